/*
 * Function object whose mode, fixed at construction, selects which conversion apply performs and
 * which listener calls invoke makes. The conversions decode a JsonObject into InfoConfig, map a
 * Throwable to ProductFilterOptions.DEFAULT, wrap a pair's second value with a flag, or build a
 * ProductPage from a product list; the remaining modes check their input for null and return the
 * static eu.z_2.a value.
 */
package app.di;

import app.filters.ProductFilterOptions;
import app.model.Bookmark;
import app.model.ProductPage;
import app.retry.FirstValueWrapper;
import app.shared.image.JsonSettings;
import com.dorravex.model.config.InfoConfig;
import kotlinx.serialization.json.JsonObject;
import product.Product;

import java.util.List;

public final class ConfigMapper implements lt.e_2, nd.o_2.a_2 {
   public final int mode;

   public ConfigMapper(int mode) {
      this.mode = mode;
   }

   public ConfigMapper(int mode, wb.b.a_2 event, boolean flag) {
      this.mode = mode;
   }

   @Override
   public Object apply(Object value) {
      // Modes outside 0 to 5 all reach the default branch, which casts the value to Bookmark.
      switch(this.mode) {
         case 0: {
            JsonObject object = (JsonObject) value;
            ru.l_2.g(object, "it");
            zx.a_2 json = JsonSettings.json;
            return (InfoConfig) json.d(ck.a_2.T(json.b, ru.e0_2.f(InfoConfig.class)), object);
         }
         case 1:
            ru.l_2.g((String) value, "it");
            return eu.z_2.a;
         case 2:
            ru.l_2.g((String) value, "it");
            return eu.z_2.a;
         case 3:
            ru.l_2.g((Throwable) value, "it");
            return ProductFilterOptions.DEFAULT;
         case 4: {
            eu.k_2 pair = (eu.k_2) value;
            ru.l_2.g(pair, "it");
            Object result;
            // intValue truncates, so 1 or 1.7 gives true while 0 or 2 gives false; pair.b is
            // carried over unchanged either way.
            if (((Number) pair.a_5).intValue() == 1) {
               result = new FirstValueWrapper<>(true, pair.b);
            } else {
               result = new FirstValueWrapper<>(false, pair.b);
            }

            return result;
         }
         case 5: {
            List products = (List) value;
            ru.l_2.g(products, "it");
            // An empty list, or a null product from the pick, leaves the ProductPage with a null
            // cursor.
            String cursor = null;
            if (!products.isEmpty()) {
               Product product = (Product) fu.x_2.i2(products);
               if (product != null) {
                  cursor = product.shopifyCursor;
               }
            }

            return new ProductPage(products, cursor);
         }
         default:
            ru.l_2.g((Bookmark) value, "it");
            return eu.z_2.a;
      }
   }

   @Override
   public void invoke(Object value) {
      // Mode 0 calls only x(); every other mode calls g() and then C().
      switch(this.mode) {
         case 0:
            ((wb.b) value).x();
            return;
         default: {
            wb.b listener = (wb.b) value;
            listener.g();
            listener.C();
            return;
         }
      }
   }
}
