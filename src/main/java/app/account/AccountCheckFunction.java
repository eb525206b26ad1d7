/*
 * Gates a login result on the owner's remote config. If accounts are required, profile V2 is on,
 * or the screen configurations contain a "profile" key, a result whose a_5 holds an eu.l_2.a_2 is
 * rejected with an IllegalStateException; otherwise eu.z_2.a is returned. Kind 0 and every other
 * kind run identical code, and CreateAccountPipeline applies kind 1 as the last step of its chain.
 */
package app.account;

public final class AccountCheckFunction implements lt.e_2 {
  public final int kind;
  public final LoginService owner;

  @Override
  public final Object apply(Object v) {
    switch (kind) {
      case 0:
        {
          LoginService owner = this.owner;
          eu.l_2 result = (eu.l_2) v;
          ru.l_2.g(owner, "this$0");
          // When all three config values are false, the result is never inspected, so a result
          // holding eu.l_2.a_2 passes through.
          if (owner.vennConfig.getConfig().getAccountRequired()
              || owner.vennConfig.getConfig().getProfileV2()
              || owner.vennConfig.getConfig().getScreenConfigurations()
                  .containsKey("profile")) {
            ru.l_2.f(result, "it");
            if (result.a_5 instanceof eu.l_2.a_2) {
              throw new IllegalStateException();
            }
          }

          return eu.z_2.a;
        }
      default:
        {
          LoginService owner = this.owner;
          eu.l_2 result = (eu.l_2) v;
          ru.l_2.g(owner, "this$0");
          if (owner.vennConfig.getConfig().getAccountRequired()
              || owner.vennConfig.getConfig().getProfileV2()
              || owner.vennConfig.getConfig().getScreenConfigurations()
                  .containsKey("profile")) {
            ru.l_2.f(result, "it");
            if (result.a_5 instanceof eu.l_2.a_2) {
              throw new IllegalStateException();
            }
          }

          return eu.z_2.a;
        }
    }
  }

  public AccountCheckFunction(LoginService owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
