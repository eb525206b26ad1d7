/*
 * Null-checks the incoming String, then returns the captured MultipassResponse, so a step that
 * produced a token hands the response on. Both kinds run the same code.
 */
package app.account;

import app.model.MultipassResponse;

public final class ResponseIdentity implements lt.e_2 {
  public final int kind;
  public final MultipassResponse response;

  @Override
  public final Object apply(Object it) {
    switch (kind) {
      case 0:
        {
          MultipassResponse response = this.response;
          String it1 = (String) it;
          ru.l_2.g(response, "$response");
          ru.l_2.g(it1, "it");
          return response;
        }
      default:
        {
          MultipassResponse response = this.response;
          String it1 = (String) it;
          ru.l_2.g(response, "$response");
          ru.l_2.g(it1, "it");
          return response;
        }
    }
  }

  public ResponseIdentity(MultipassResponse response, int kind) {
    this.kind = kind;
    this.response = response;
  }
}
