/*
 * Sets up the app's process-wide services once, when the process starts. The Coil image loader is
 * registered first. The login plug-ins, the RxJava error handler and a strict thread policy come
 * next. ChannelIO, the notification channel, Firebase messaging and LiveChat follow, each behind
 * its own condition. The notification channel created here uses the app name from AppNameProvider
 * as its id, and MessagingService posts pushes to that same id. The FCM token is saved through the
 * same AppSettings call that MessagingService uses for refreshed tokens. WorkManager gets its
 * workers from the Hilt factory supplied below.
 */
package com.dorravex.android.application

import app.google.signin.GoogleSso
import app.wechat.WeChatLogin
import android.os.StrictMode
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.chat.ChatSessionHolder
import chat.ChatSession
import co.tapcart.app.id_QaPyGxehK5.R
import coil.Coil
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import app.di.AppNameProvider
import app.di.GeneratedApplication
import app.dispatch2.TaskDispatcher
import io.reactivex.plugins.RxJavaPlugins
import logging.Logger2
import app.venn.core.AppSettings
import javax.inject.Inject

class MainApplication : GeneratedApplication(), Configuration.Provider {
    @Inject
    lateinit var vennSharedPreferences: AppSettings

    @Inject
    lateinit var appConstants: AppNameProvider

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // The loader is passed as a factory, so Coil builds it when an image is first requested,
        // not during this call.
        Coil.setImageLoader(
            ImageLoaderFactory {
                ImageLoader.Builder(this@MainApplication)
                    .memoryCache(MemoryCacheFactory(this@MainApplication))
                    .diskCache(DiskCacheFactory(this@MainApplication))
                    .components {
                        // From API 28 the platform ImageDecoder handles animated images. Older
                        // versions fall back to Coil's GifDecoder, which only covers GIFs.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .build()
            },
        )

        // The login plug-ins start their sign-in screens from the application context; Google's
        // shows its button once it has the client id that its sign-in screen asks for.
        GoogleSso.appContext = this
        GoogleSso.clientId = getString(R.string.google_sso_client_id)
        WeChatLogin.appContext = this

        // Registers the global RxJava handler for errors that no subscriber receives.
        RxJavaPlugins.setErrorHandler(TaskDispatcher(18))
        // The policy covers only this thread, and only calls made after this point. Any custom
        // slow call, network access or resource mismatch is logged and then crashes the process,
        // so the setup below must not break these rules.
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .detectCustomSlowCalls()
                .detectNetwork()
                .detectResourceMismatches()
                .penaltyLog()
                .penaltyDeath()
                .build(),
        )
        val channelIOPluginKey = resources.getString(R.string.channel_io_plugin_key)
        // Runs only when the plug-in key resource is non-empty. It initializes ChannelIO, boots it
        // with that key, then shows the chat button.
        if (channelIOPluginKey.isNotEmpty()) {
            Log.d("INTEGRATIONS", "ChannelIO Initialized")
            ChannelIO.initialize(this)
            val bootConfig = BootConfig.create(channelIOPluginKey)
            ChannelIO.boot(bootConfig)
            ChannelIO.showChannelButton()
        }

        // Setup notification channel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Logger2.info("Setting up notification channel")
            val name = getString(R.string.app_name)
            val descriptionText = appConstants.getAppName()
            val importance = android.app.NotificationManager.IMPORTANCE_DEFAULT
            // The arguments are id, name and importance. For example, if getAppName() returns
            // "Shop", the channel id is "Shop", and its visible name comes from the app_name
            // resource.
            val channel =
                android.app.NotificationChannel(descriptionText, name, importance)
            val notificationManager: android.app.NotificationManager =
                getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // FirebaseInitProvider does this first where the library manifests are merged.
        FirebaseApp.initializeApp(this)
        // Every launch subscribes this install to the topic "all".
        FirebaseMessaging.getInstance().subscribeToTopic("all")

        // The FCM token is requested here only while none is stored.
        if (vennSharedPreferences.fcmToken.isNullOrEmpty()) {
            // The token arrives asynchronously, so the listener may run after onCreate has
            // returned.
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener { task ->
                    // A failed task is only logged; a token is stored as the FCM token.
                    if (!task.isSuccessful) {
                        task.exception?.let { Logger2.errorWithMessage(it, "getInstanceId failed") }
                    } else {
                        task.result?.let { vennSharedPreferences.setLastSearch(it) }
                    }
                }
        }

        val livechatKey = getString(R.string.livechat_key)
        // isBlank also rejects a key made only of whitespace, while the ChannelIO check above
        // rejects only an empty key.
        if (!livechatKey.isBlank()) {
            Log.d("INTEGRATIONS", "LiveChat Initialized")
            ChatSessionHolder.chatSession = ChatSession(getString(R.string.livechat_key), HashMap())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
