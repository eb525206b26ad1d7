/*
 * Serves as both a value mapper and a listener-event dispatcher, with kind choosing the behavior
 * in each method. apply converts an error into a wrapped failure, a product list into a cursor
 * page, tag groups into filter groups, or a basket into its total quantity. Otherwise it returns a
 * category menu's parents. invoke calls one of four wb.b callbacks on the listener passed in.
 */
package app.account;

import app.model.BasketEntry;
import app.model.PagedResult;
import app.model.Tag;
import app.model.TagGroup;
import com.dorravex.model.config.CategoryMenu;
import io.FilterGroup;
import io.FilterValue;
import java.util.ArrayList;
import java.util.List;
import product.Product;

public final class CatalogMapper implements lt.e_2, nd.o_2.a_2 {
  public final int kind;

  @Override
  public Object apply(Object it) {
    switch (kind) {
      case 0:
        {
          Throwable error = (Throwable) it;
          ru.l_2.g(error, "it");
          // The Throwable is turned into eu.l_2.a_2 by e3.b.l and wrapped, so the error is
          // returned as a value instead of being rethrown.
          eu.l_2.a_2 failure = e3.b.l(error);
          return new eu.l_2<>(failure);
        }
      case 1:
        {
          List products = (List) it;
          ru.l_2.g(products, "it");

          String cursor = null;
          // An empty page gets a null cursor. Otherwise the cursor is the shopifyCursor of the
          // product that fu.x_2.i2 picks, or null if it picks none.
          if (!products.isEmpty()) {
            Product first = (Product) fu.x_2.i2(products);
            if (first != null) {
              cursor = first.shopifyCursor;
            }
          }
          return new PagedResult(products, cursor);
        }
      case 2:
        {
          Iterable tagGroups = (List) it;
          ru.l_2.g(tagGroups, "tagGroups");

          ArrayList groups = new ArrayList<>(fu.r_2.I1(tagGroups, 10));
          for (TagGroup tagGroup : (Iterable<TagGroup>) tagGroups) {
            String name = tagGroup.name;
            Iterable tags = tagGroup.tags;
            ArrayList<FilterValue> values = new ArrayList<>(fu.r_2.I1(tags, 10));
            for (Tag tag : (Iterable<Tag>) tags) {
              // Every tag becomes a FilterValue from its value and label with false as the third
              // argument.
              values.add(new FilterValue(tag.value, tag.label, false));
            }
            // The group name is passed as both the first and second argument, with "MULTIPLE" as
            // the third.
            groups.add(new FilterGroup(name, name, "MULTIPLE", values));
          }
          return groups;
        }
      case 3:
        {
          Iterable basket = (List) it;
          ru.l_2.g(basket, "basket");

          // Sums quantities rather than counting entries: quantities 2 and 3 give 5, and an empty
          // basket gives 0.
          int sum = 0;
          for (BasketEntry item : (Iterable<BasketEntry>) basket) {
            sum += item.quantity;
          }
          return sum;
        }
      default:
        {
          CategoryMenu menu = (CategoryMenu) it;
          ru.l_2.g(menu, "brandMenuItems");

          return menu.getParents();
        }
    }
  }

  @Override
  public void invoke(Object it) {
    // kind 0 reports DRM session release, 1 a processed seek, 2 loaded DRM keys, and any other
    // value restored DRM keys.
    switch (kind) {
      case 0:
        {
          ((wb.b) it).onDrmSessionReleased();
          return;
        }
      case 1:
        {
          ((wb.b) it).onSeekProcessed();
          return;
        }
      case 2:
        {
          ((wb.b) it).onDrmKeysLoaded();
          return;
        }
      default:
        ((wb.b) it).onDrmKeysRestored();
    }
  }

  public CatalogMapper(int kind) {
    this.kind = kind;
  }

  /**
   * eventTime is not stored; only kind affects behavior.
   */
  public CatalogMapper(wb.b.a_2 eventTime, int kind) {
    this.kind = kind;
  }
}
