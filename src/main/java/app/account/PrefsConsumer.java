/*
 * Writes login data into the owner's Shopify session preferences through a9.b.a0. Kind 1 stores
 * the MultipassResponse's email under "username". Kind 0 and every kind other than 1 store the
 * incoming String as "customerShopifyAccessToken".
 */
package app.account;

import app.model.MultipassResponse;
import app.preferences.ShopifySessionStore;

public final class PrefsConsumer implements lt.d_2 {
  public final int kind;
  public final LoginService owner;

  @Override
  public final void accept(Object it) {
    switch (kind) {
      case 0:
        {
          LoginService owner = this.owner;
          String it1 = (String) it;
          ru.l_2.g(owner, "this$0");
          a9.b.a0(owner.shopifySharedPreferences.preferences,
              "customerShopifyAccessToken", it1);
          return;
        }
      case 1:
        {
          LoginService owner = this.owner;
          MultipassResponse it1 = (MultipassResponse) it;
          ru.l_2.g(owner, "this$0");
          ShopifySessionStore store = owner.shopifySharedPreferences;
          // The email is passed on without a null check.
          String email = it1.email;
          a9.b.a0(store.preferences, "username", email);
          return;
        }
      default:
        {
          LoginService owner = this.owner;
          String it1 = (String) it;
          ru.l_2.g(owner, "this$0");
          a9.b.a0(owner.shopifySharedPreferences.preferences,
              "customerShopifyAccessToken", it1);
          return;
        }
    }
  }

  public PrefsConsumer(LoginService owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
