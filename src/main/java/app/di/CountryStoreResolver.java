/*
 * Given a country code and an InfoConfig, moves the store location when the config maps the
 * country, or failing that its default entry, to a store other than the current one, and returns a
 * Boolean. A switch alone makes the result true. Without one, the result is true only if a locale
 * for the country has a currency that the config lists, and that listed code is then saved through
 * setSessionId.
 */
package app.di;

import app.core.NameMappers;
import com.dorravex.model.config.InfoConfig;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

import java.util.Currency;
import java.util.Iterator;
import java.util.Locale;

public final class CountryStoreResolver implements BiFunction<String, InfoConfig, Boolean> {
   public final LocaleSetup owner;

   @Override
   public final Boolean apply(String countryCode, InfoConfig config) {
      LocaleSetup setup = this.owner;
      Intrinsics.checkNotNullParameter(setup, "this$0");
      Intrinsics.checkNotNullParameter(countryCode, "countryCode");
      Intrinsics.checkNotNullParameter(config, "infoConfig");
      // Starts true and is cleared only when no switch happens and no listed currency matches.
      boolean result = true;
      boolean switched;
      // An empty country code always takes the default-store path, even if the mappings contain an
      // empty key.
      if (countryCode.length() > 0 && config.getCountryMappings().containsKey(countryCode)) {
         Logger2.info("Country code available as clone store");
         if (Intrinsics.areEqual(setup.getStoreKeyProvider().getStoreKey(), (String) config.getCountryMappings().get(countryCode))) {
            Logger2.info("Already in correct store");
            switched = false;
         } else {
            Logger2.info(NameMappers.concat("Switching to store ", countryCode));
            setup.getLocaleUtil().setStoreLocation(config, countryCode);
            switched = true;
         }
      } else {
         Logger2.info("Country code not available as clone store, attempting to switch to default");
         String currentStore = setup.getStoreKeyProvider().getStoreKey();
         String defaultStore = (String) config.getCountryMappings().get("default");
         // With no default entry nothing is switched, so the outcome rests on the currency lookup
         // alone.
         if (defaultStore == null) {
            Logger2.info("Could not find default store");
            switched = false;
         } else if (Intrinsics.areEqual(currentStore, defaultStore)) {
            Logger2.info("Already in correct store");
            switched = false;
         } else {
            // setStoreLocation receives the requested country code here too, not the default store
            // key.
            Logger2.info(NameMappers.concat("Switching to store ", countryCode));
            setup.getLocaleUtil().setStoreLocation(config, countryCode);
            switched = true;
         }
      }

      // Without a store switch, the result depends on finding a configured currency for the country
      if (!switched) {
         Locale[] availableLocales = Locale.getAvailableLocales();
         Intrinsics.checkNotNullExpressionValue(availableLocales, "getAvailableLocales()");
         Boolean currencySet = null;
         Locale match = null;

         // Takes the first available locale whose country equals the upper-cased code; case
         // conversion uses Locale.UK so the device's default locale cannot change it.
         for (Locale locale : availableLocales) {
            String country = locale.getCountry();
            Locale uk = Locale.UK;
            Intrinsics.checkNotNullExpressionValue(uk, "UK");
            String upperCode = countryCode.toUpperCase(uk);
            Intrinsics.checkNotNullExpressionValue(upperCode, "this as java.lang.String).toUpperCase(locale)");
            if (Intrinsics.areEqual(country, upperCode)) {
               match = locale;
               break;
            }
         }

         boolean currencyFound;
         if (match != null) {
            String currencyCode = Currency.getInstance(match).getCurrencyCode();
            Iterable currencyCodes = config.getCurrencyCodes();
            if (currencyCodes != null) {
               Object matchedCode = null;
               Iterator iterator = currencyCodes.iterator();

               while(iterator.hasNext()) {
                  Object candidate = iterator.next();
                  Locale uk = Locale.UK;
                  Intrinsics.checkNotNullExpressionValue(uk, "UK");
                  String lowerCandidate = ((String) candidate).toLowerCase(uk);
                  Intrinsics.checkNotNullExpressionValue(lowerCandidate, "this as java.lang.String).toLowerCase(locale)");
                  Intrinsics.checkNotNullExpressionValue(currencyCode, "currencyCode");
                  Locale ukForCurrency = Locale.UK;
                  Intrinsics.checkNotNullExpressionValue(ukForCurrency, "UK");
                  String lowerCurrency = currencyCode.toLowerCase(ukForCurrency);
                  Intrinsics.checkNotNullExpressionValue(lowerCurrency, "this as java.lang.String).toLowerCase(locale)");
                  // Compared case-insensitively, and the config's own spelling is saved: for
                  // country DE the locale's currency EUR matches a listed eur, and eur is stored.
                  if (Intrinsics.areEqual(lowerCandidate, lowerCurrency)) {
                     matchedCode = candidate;
                     break;
                  }
               }

               String code = (String) matchedCode;
               if (code != null) {
                  setup.getVennSharedPreferences().setSessionId(code);
                  currencySet = Boolean.TRUE;
               }
            }

            // No matching locale, a null currency list or no matching code all give false.
            if (currencySet != null) {
               currencyFound = currencySet;
            } else {
               currencyFound = false;
            }
         } else {
            currencyFound = false;
         }

         if (!currencyFound) {
            result = false;
         }
      }

      // For example, code de mapped to the current store means no switch, so the result hinges on
      // whether the config lists the currency of DE.
      return result;
   }

   public CountryStoreResolver(LocaleSetup owner) {
      this.owner = owner;
   }
}
