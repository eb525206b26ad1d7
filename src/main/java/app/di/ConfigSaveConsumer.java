/*
 * Consumer bound to a StartupCoordinator whose mode, fixed at construction, picks one of two jobs.
 * Mode 0 takes an InfoConfig, stores it in the coordinator's config holder, and then brings push
 * reminders in line: stored local choices win when there are any, otherwise the config's own push
 * settings decide. Every other mode takes a JsonObject and writes its JSON text to the cache's
 * private file.
 */
package app.di;

import android.content.Context;
import app.model.LocalPushSettings;
import io.reactivex.functions.Consumer;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import app.shared.image.JsonSettings;
import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.PushSettingType;
import com.dorravex.model.config.PushSettings;
import kotlinx.serialization.json.JsonObject;
import logging.Logger2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

public final class ConfigSaveConsumer implements Consumer<Object> {
   public final int mode;
   public final StartupCoordinator owner;

   public ConfigSaveConsumer(StartupCoordinator owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void accept(Object value) throws IOException {
      switch(this.mode) {
         case 0: {
            StartupCoordinator coordinator = this.owner;
            InfoConfig config = (InfoConfig) value;
            // Fails immediately if the consumer was built with a null owner.
            Intrinsics.checkNotNullParameter(coordinator, "this$0");
            Logger2.info("Saving config to memory for store " + config.getStoreKey());
            // The config is stored in memory before any reminder work, so it is saved even if
            // scheduling later throws.
            coordinator.getVennConfig().setInfo(config);
            PushNotificationScheduler scheduler = coordinator.getAutomaticPushNotificationService();
            // getClass() is used only for its null check; a null scheduler throws
            // NullPointerException here before any reminder is touched.
            scheduler.getClass();
            // Without locally stored choices, the config's push settings decide what gets scheduled
            if (scheduler.getRepository().getNotificationList().isEmpty()) {
               // In this branch reminders are only scheduled, never cancelled; an empty
               // push-settings list changes nothing, and a type listed twice schedules its
               // reminder twice.
               if (!config.getPushSettings().isEmpty()) {
                  Iterator<PushSettings> iterator = config.getPushSettings().iterator();

                  while(iterator.hasNext()) {
                     PushSettingType type = iterator.next().getType();
                     // Entries with a null type, and types without a case below, are skipped.
                     if (type != null) {
                        switch(type) {
                           case eveningReminder:
                              scheduler.scheduleEveningReminders();
                              break;
                           case morningReminder:
                              scheduler.scheduleMorningReminders();
                              break;
                           case subscriptionExpiry:
                              scheduler.scheduleSubscriptionExpiryReminders();
                              break;
                           case symptomTracking:
                              scheduler.scheduleSymptomTrackingReminders();
                              break;
                           default:
                              break;
                        }
                     }
                  }
               }
            } else {
               // Here the config's push settings are ignored: each stored entry schedules its
               // reminder when enabled and cancels it when disabled, and reminder types with no
               // stored entry are left untouched. For example, a single disabled morningReminder
               // entry only cancels morning reminders.
               for (LocalPushSettings settings : scheduler.getRepository().getNotificationList()) {
                  switch(settings.getType()) {
                     case eveningReminder:
                        if (settings.isEnable()) {
                           scheduler.scheduleEveningReminders();
                        } else {
                           scheduler.cancelEveningReminders();
                        }
                        break;
                     case morningReminder:
                        if (settings.isEnable()) {
                           scheduler.scheduleMorningReminders();
                        } else {
                           scheduler.cancelMorningReminders();
                        }
                        break;
                     case subscriptionExpiry:
                        if (settings.isEnable()) {
                           scheduler.scheduleSubscriptionExpiryReminders();
                        } else {
                           scheduler.cancelSubscriptionExpiryReminders();
                        }
                        break;
                     case symptomTracking:
                        if (settings.isEnable()) {
                           scheduler.scheduleSymptomTrackingReminders();
                        } else {
                           scheduler.cancelSymptomTrackingReminders();
                        }
                        break;
                     default:
                        break;
                  }
               }
            }
            return;
         }
         default: {
            StartupCoordinator coordinator = this.owner;
            JsonObject object = (JsonObject) value;
            // Fails immediately if the consumer was built with a null owner; the JsonObject itself
            // is checked afterwards, just before writing.
            Intrinsics.checkNotNullParameter(coordinator, "this$0");
            Logger2.info("Updating cached info config");
            InfoConfigCache cache = coordinator.getCacheClearer();
            Intrinsics.checkNotNullExpressionValue(object, "it");
            cache.getClass();
            // MODE_PRIVATE: each write replaces the file rather than appending to it.
            FileOutputStream stream = cache.getContext().openFileOutput(cache.getFileName(), Context.MODE_PRIVATE);

            try {
               // The object is encoded with the JsonSettings Json instance and written as UTF-8
               // bytes, so the file holds exactly that JSON text.
               byte[] bytes = JsonSettings.INSTANCE.getJson().encodeToString(JsonObject.Companion.serializer(), object).getBytes(Charsets.UTF_8);
               Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
               stream.write(bytes);
            } catch (Throwable error) {
               // On failure the original throwable is rethrown after closeFinally runs with the stream
               // and that throwable.
               try {
                  throw error;
               } finally {
                  CloseableKt.closeFinally(stream, error);
               }
            }

            // Reached only after a successful write, so closeFinally gets a null throwable here.
            CloseableKt.closeFinally(stream, null);
            return;
         }
      }
   }
}
