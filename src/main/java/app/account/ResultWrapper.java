/*
 * Adapts values by kind. Kinds 0 and 1 wrap a Customer in eu.l_2, kind 2 returns eu.z_2.a, and any
 * other kind builds eu.k_2 from 1 and the unchanged input.
 */
package app.account;

import app.model.Customer;

public final class ResultWrapper implements lt.e_2 {
  public final int kind;

  @Override
  public final Object apply(Object it) {
    switch (kind) {
      case 0:
        {
          Customer it1 = (Customer) it;
          ru.l_2.g(it1, "it");
          return new eu.l_2<>(it1);
        }
      case 1:
        {
          Customer it1 = (Customer) it;
          ru.l_2.g(it1, "it");
          return new eu.l_2<>(it1);
        }
      case 2:
        {
          // The cast still throws for a non-Customer input even though the value is discarded.
          ru.l_2.g((Customer) it, "it");
          return eu.z_2.a;
        }
      default:
        {
          return new eu.k_2<>(1, it);
        }
    }
  }

  public ResultWrapper(int kind) {
    this.kind = kind;
  }
}
