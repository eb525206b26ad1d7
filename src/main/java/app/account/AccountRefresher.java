/*
 * Maps an incoming value to owner.sessionRefresher.refresh(). Kind 0 casts the input to String and
 * any other kind casts it to eu.z_2; in both cases the input is only null-checked and then
 * discarded.
 */
package app.account;

public final class AccountRefresher implements lt.e_2 {
  public final int kind;
  public final LoginService owner;

  @Override
  public final Object apply(Object it) {
    switch (kind) {
      case 0:
        {
          LoginService owner = this.owner;
          String it1 = (String) it;
          ru.l_2.g(owner, "this$0");
          ru.l_2.g(it1, "it");
          return owner.sessionRefresher.refresh();
        }
      default:
        {
          LoginService owner = this.owner;
          eu.z_2 it1 = (eu.z_2) it;
          ru.l_2.g(owner, "this$0");
          ru.l_2.g(it1, "it");
          return owner.sessionRefresher.refresh();
        }
    }
  }

  public AccountRefresher(LoginService owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
