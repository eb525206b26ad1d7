/*
 * Serves two roles keyed by one int: accept logs a Throwable as a failed page load using the int
 * as page number, while apply uses the same int as a mode. Mode 0 decodes a JsonObject into
 * InfoConfig, mode 4 lowercases a country code from a ProIpResponse, the default mode picks a
 * Category from a list, and modes 1 to 3 only check their input for null.
 */
package app.di;

import app.core.TextHelpers;
import app.currency.ProIpService;
import app.model.Bookmark;
import app.model.Category;
import app.model.Customer;
import app.shared.image.JsonSettings;
import com.dorravex.model.config.InfoConfig;
import kotlinx.serialization.json.JsonObject;
import logging.Logger2;

import java.util.List;
import java.util.Locale;

public final class PageResultHandler implements lt.e_2, lt.d_2 {
   public final int pageIndex;

   public PageResultHandler(int pageIndex) {
      this.pageIndex = pageIndex;
   }

   @Override
   public void accept(Object value) {
      int page = this.pageIndex;
      Logger2.error((Throwable) value, TextHelpers.concat("Failed to load page ", page, " results"));
   }

   @Override
   public Object apply(Object value) {
      // Any value other than 0 to 4, including a negative page index, reaches the default branch
      // and expects a List.
      switch(this.pageIndex) {
         case 0: {
            JsonObject object = (JsonObject) value;
            ru.l_2.g(object, "it");
            zx.a_2 json = JsonSettings.json;
            return (InfoConfig) json.d(ck.a_2.T(json.b, ru.e0_2.f(InfoConfig.class)), object);
         }
         case 1:
            ru.l_2.g((Throwable) value, "it");
            return eu.z_2.a;
         case 2:
            ru.l_2.g((Bookmark) value, "it");
            return eu.z_2.a;
         case 3: {
            Customer customer = (Customer) value;
            ru.l_2.g(customer, "it");
            return eu.z_2.a;
         }
         case 4: {
            ProIpService.ProIpResponse response = (ProIpService.ProIpResponse) value;
            ru.l_2.g(response, "it");
            String countryCode = response.countryCode;
            Locale locale = Locale.ROOT;
            ru.l_2.f(locale, "getDefault()");
            // Lowercased with Locale.ROOT so the result does not depend on the device locale; "GB" becomes "gb".
            String lowerCode = countryCode.toLowerCase(locale);
            ru.l_2.f(lowerCode, "this as java.lang.String).toLowerCase(locale)");
            return lowerCode;
         }
         default: {
            List categories = (List) value;
            ru.l_2.g(categories, "it");
            Category category = (Category) fu.x_2.a2(categories);
            // This branch never returns null: an empty list or a null pick yields a new Category
            // built from null arguments and 1023.
            return category == null ? new Category(null, null, null, null, null, null, null, null, 1023) : category;
         }
      }
   }
}
