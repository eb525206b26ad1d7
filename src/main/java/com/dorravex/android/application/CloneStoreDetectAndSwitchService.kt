/*
 * Decides at startup whether the app should move to another clone store, emitting true when it
 * switched and false otherwise. It predicts the country from the IP endpoint and saves the
 * prediction in LocaleSharedPreferences. It then fetches the info config and matches the country
 * against countryMappings. When the clone-store flag is off, or a prediction is already saved, all
 * of this is skipped.
 */
package com.dorravex.android.application

import com.dorravex.android.data.LocaleSharedPreferences
import com.dorravex.android.model.config.InfoConfig
import com.dorravex.android.network.ProIPEndpoint
import com.dorravex.android.network.VennEndpoint
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

class CloneStoreDetectAndSwitchService @Inject constructor(
  private val constants: Constants,
  private val appConstants: AppConstants,
  private val localeUtil: LocaleUtil,
  private val vennEndpoint: VennEndpoint,
  private val localeSharedPreferences: LocaleSharedPreferences,
  private val proIPEndpoint: ProIPEndpoint
) {

  fun detectCloneStoreAndSwitch(): Observable<Boolean> {
    // Detection runs once: after a non-empty country has been saved, later launches take the else
    // branch and emit false.
    return if (appConstants.isCloneStoreEnabled &&
               localeSharedPreferences.countryDetected.isEmpty()
    ) {
      Timber.i("Doing clone store detection")
      proIPEndpoint.fetchCountryCodePrediction()
        .doOnNext { countryDetected ->
          localeSharedPreferences.countryDetected = countryDetected
        }
        .onErrorReturnItem("")
        .flatMap({ vennEndpoint.info() }) { countryDetected, infoConfig: InfoConfig ->
          return@flatMap if (countryDetected.isNotEmpty() &&
                             infoConfig.countryMappings.containsKey(countryDetected)
          ) {
            Timber.i("Country code available as clone store")
            val storeCode = infoConfig.countryMappings[countryDetected]
            if (constants.storeKey != storeCode) {
              Timber.i("Switching to store $countryDetected")
              localeUtil.switchToCloneStoreOnStartup(infoConfig, countryDetected)
              true
            } else {
              Timber.i("Already in correct store")
              false
            }
          } else {
            Timber.i("Country code not available as clone store, attempting to switch to default")
            val storeCode = constants.storeKey
            // Falls back to the mapping stored under the "default" key; if there is no such entry,
            // no switch happens.
            val defaultStoreCode = infoConfig.countryMappings["default"]
            if (defaultStoreCode == null) {
              Timber.i("Could not find default store")
              false
            } else if (storeCode != defaultStoreCode) {
              Timber.i("Switching to store $countryDetected")
              localeUtil.switchToCloneStoreOnStartup(infoConfig, countryDetected)
              true
            } else {
              Timber.i("Already in correct store")
              false
            }
          }
        }
    } else {
      Timber.i("Skipping clone store detection")
      Observable.just(false)
    }
  }
}
