/*
 * Implements many single-method callback interfaces in one class, with the constructor's kind
 * choosing which branch of accept, apply, fromBundle, onCompleted and invoke runs, so an instance
 * only serves the role its kind was built for. The methods extract, evaluate and createExtractors
 * ignore kind. The conversions turn cursor rows into event contexts, messages into bytes, and
 * bundles into player value objects, while onCompleted queues report listeners, requests remote
 * settings or starts ANR monitoring. A kind that a method does not name falls to that method's
 * else branch.
 */
package app.dispatch3

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import app.anr.AnrDetector
import app.anr.AnrReportUploader
import cloudbridge.CloudBridge
import cloudbridge.CloudBridgeCallback
import container.ContainerExtractor
import core.CommonDialogs
import diagnostics.ErrorReporter
import encoding.ProtoEncoders
import events.Tagged
import extractor.Extractor2
import extractor.ExtractorProvider
import features.ConfigRegistry
import features.ConfigStore
import features.ListenerBinding
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit
import logging.Logger2
import metadata.Loader
import org.json.JSONException
import platform.Scanner
import playback.ApiClient
import playback.Emitter
import playback.ParcelHelper
import player.MediaItemData
import player.PlayerConfig
import player.PlayerEvents
import player.TrackFormat
import primitives.Ranges
import priorities.PriorityMapping
import proto.Message
import app.rx.function.ConsumerWithException
import sdk.ApiRequest
import app.dispatch2.AppContextHolder
import sdk.AppFlags
import sdk.HttpMethod
import sdk.LogCategory
import selection.TrackSelection
import session.SessionData
import session.SessionEvents
import source.ActionTarget
import source.TrackGroup
import storage.Registry
import tags.Attachment
import transport.EventContext
import video.ColorData
import video.FrameSize

/**
 * kind is fixed at construction and read on every dispatching call; a value no branch names, such
 * as 0, takes each method's else branch.
 */
class ActionDispatcher2(@JvmField val kind: Int) : CommonDialogs, ConfigRegistry.Listener, Registry.Listener,
    Emitter.EmitterListener, PlayerConfig.Listener, ApiClient, ExtractorProvider, Loader.Listener, Scanner.Listener,
    Tagged, ConsumerWithException {

    /**
     * Builds a new array with a new ContainerExtractor on each call, so two callers never get the
     * same extractor instance.
     */
    fun createExtractors(): Array<Extractor2> {
        return arrayOf(ContainerExtractor())
    }

    /**
     * kind 13 notifies a dispatcher, kind 18 releases an entry's resource, and any other kind
     * treats the argument as a Throwable and logs it; an argument of another type throws
     * ClassCastException.
     */
    override fun accept(o: Any?) {
        when (kind) {
            13 -> (o as SessionEvents.Dispatcher).notifyEvent()
            18 -> (o as ActionTarget.Entry).resource.release()
            else -> {
                val e = o as Throwable
                Logger2.error(e)
            }
        }
    }

    /**
     * kind 5 turns cursor rows into a list of event contexts, and every other kind encodes a
     * Message into a byte array.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            5 -> {
                val cursor = o as Cursor
                val list = ArrayList<Any?>()
                // Reading starts from the cursor's current position, so a cursor still before its
                // first row yields every row, and an empty cursor yields an empty list.
                while (cursor.moveToNext()) {
                    val builder = EventContext.builder()
                    // Columns are read by index: 1 holds the name, 2 an int priority code mapped
                    // through PriorityMapping, and 3 optional Base64 extras.
                    builder.setName(cursor.getString(1))
                    builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)))
                    val string = cursor.getString(3)
                    // A null column leaves extras null instead of decoding; flag 0 is
                    // Base64.DEFAULT, so the standard alphabet with padding is expected.
                    builder.extras = if (string == null) null else Base64.decode(string, 0)
                    list.add(builder.build())
                }
                return list
            }
            else -> {
                val message = o as Message
                val encoder = ProtoEncoders.ENCODER
                // The encoded bytes collect in memory and are copied out by toByteArray once
                // encoding stops.
                val stream = ByteArrayOutputStream()
                try {
                    encoder.encode(message, stream)
                } catch (e: IOException) {
                    // errors keep the bytes written so far
                }
                return stream.toByteArray()
            }
        }
    }

    /**
     * Features are checked in a fixed order and the first match wins, so a device that reports
     * both television and watch yields "tv".
     */
    override fun extract(context: Context): String {
        val sdkInt = Build.VERSION.SDK_INT
        return when {
            context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
            context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
            context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
            // The embedded feature is queried only on API 26 and later, so on older releases such
            // a device falls through to the last branch.
            sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
            else -> ""
        }
    }

    /**
     * uri and headers are ignored, and the result is the same single-extractor array the
     * no-argument overload builds.
     */
    override fun createExtractors(uri: Uri, headers: Map<String, List<String>>): Array<Extractor2> {
        return createExtractors()
    }

    /**
     * kind 8 rebuilds a TrackFormat, 9 a live config, 20 a track selection, 21 color data, and any
     * other kind a FrameSize; most missing keys fall back to defaults instead of failing.
     */
    override fun fromBundle(bundle: Bundle): PlayerConfig {
        when (kind) {
            8 -> {
                val builder = TrackFormat.Builder()
                if (bundle != null) {
                    // The class loader is set before any getParcelable call, so Attachment and
                    // SessionData values can be unmarshalled with the loader that loaded
                    // ParcelHelper.
                    bundle.classLoader = ParcelHelper::class.java.classLoader
                }
                // A missing key falls back to the matching field of TrackFormat.DEFAULT; for
                // strings and parcelables a stored null falls back too, because both cases return
                // null.
                val defaults = TrackFormat.DEFAULT
                builder.id = bundle.getString(TrackFormat.keyForField(0)) ?: defaults.id
                builder.label = bundle.getString(TrackFormat.keyForField(1)) ?: defaults.label
                builder.language = bundle.getString(TrackFormat.keyForField(2)) ?: defaults.language
                builder.selectionFlags = bundle.getInt(TrackFormat.keyForField(3), defaults.selectionFlags)
                builder.roleFlags = bundle.getInt(TrackFormat.keyForField(4), defaults.roleFlags)
                builder.averageBitrate = bundle.getInt(TrackFormat.keyForField(5), defaults.averageBitrate)
                builder.peakBitrate = bundle.getInt(TrackFormat.keyForField(6), defaults.peakBitrate)
                builder.codecs = bundle.getString(TrackFormat.keyForField(7)) ?: defaults.codecs
                builder.metadata = bundle.getParcelable<Attachment>(TrackFormat.keyForField(8)) ?: defaults.metadata
                builder.containerMimeType = bundle.getString(TrackFormat.keyForField(9)) ?: defaults.containerMimeType
                builder.sampleMimeType = bundle.getString(TrackFormat.keyForField(10)) ?: defaults.sampleMimeType
                builder.maxInputSize = bundle.getInt(TrackFormat.keyForField(11), defaults.maxInputSize)
                // entries are stored under numbered keys until the first missing one
                val initializationData = ArrayList<ByteArray>()
                var i = 0
                while (true) {
                    // The index is written in base 36, so the eleventh entry (i = 10) sits under
                    // the field 12 key plus "_a".
                    val byteArray = bundle.getByteArray(TrackFormat.keyForField(12) + "_" + i.toString(36)) ?: break
                    initializationData.add(byteArray)
                    i++
                }
                builder.initializationData = initializationData
                // Unlike the fields around them, drmInitData and projectionData have no default
                // and stay null when their keys are absent.
                builder.drmInitData = bundle.getParcelable<SessionData>(TrackFormat.keyForField(13))
                builder.subsampleOffsetUs = bundle.getLong(TrackFormat.keyForField(14), defaults.subsampleOffsetUs)
                builder.width = bundle.getInt(TrackFormat.keyForField(15), defaults.width)
                builder.height = bundle.getInt(TrackFormat.keyForField(16), defaults.height)
                builder.frameRate = bundle.getFloat(TrackFormat.keyForField(17), defaults.frameRate)
                builder.rotationDegrees = bundle.getInt(TrackFormat.keyForField(18), defaults.rotationDegrees)
                builder.pixelWidthHeightRatio =
                    bundle.getFloat(TrackFormat.keyForField(19), defaults.pixelWidthHeightRatio)
                builder.projectionData = bundle.getByteArray(TrackFormat.keyForField(20))
                builder.stereoMode = bundle.getInt(TrackFormat.keyForField(21), defaults.stereoMode)
                // Color info is set only when its nested bundle exists and is parsed by
                // ColorData's own factory; otherwise the builder keeps the value it started with.
                val colorBundle = bundle.getBundle(TrackFormat.keyForField(22))
                if (colorBundle != null) {
                    builder.colorInfo = ColorData.FACTORY.fromBundle(colorBundle) as ColorData
                }
                builder.channelCount = bundle.getInt(TrackFormat.keyForField(23), defaults.channelCount)
                builder.sampleRate = bundle.getInt(TrackFormat.keyForField(24), defaults.sampleRate)
                builder.pcmEncoding = bundle.getInt(TrackFormat.keyForField(25), defaults.pcmEncoding)
                builder.encoderDelay = bundle.getInt(TrackFormat.keyForField(26), defaults.encoderDelay)
                builder.encoderPadding = bundle.getInt(TrackFormat.keyForField(27), defaults.encoderPadding)
                builder.accessibilityChannel =
                    bundle.getInt(TrackFormat.keyForField(28), defaults.accessibilityChannel)
                builder.cryptoType = bundle.getInt(TrackFormat.keyForField(29), defaults.cryptoType)
                return TrackFormat(builder)
            }
            // Keys are the single base-36 digits "0" to "4", and any missing key yields the fixed
            // default shown instead of failing.
            9 -> return MediaItemData.LiveConfig(
                bundle.getLong(0.toString(36), -9223372036854775807L),
                bundle.getLong(1.toString(36), -9223372036854775807L),
                bundle.getLong(2.toString(36), -9223372036854775807L),
                bundle.getFloat(3.toString(36), -3.4028235E38f),
                bundle.getFloat(4.toString(36), -3.4028235E38f)
            )
            20 -> {
                // Both keys are required here: a missing group bundle or int array throws
                // NullPointerException through !!, unlike the branches that fall back to defaults.
                val groupBundle = bundle.getBundle(0.toString(36))!!
                val trackGroup = TrackGroup.FACTORY.fromBundle(groupBundle) as TrackGroup
                val intArray = bundle.getIntArray(1.toString(36))!!
                return TrackSelection(
                    trackGroup,
                    if (intArray.isEmpty()) Collections.emptyList() else Ranges.IntList(0, intArray.size, intArray)
                )
            }
            // Missing int keys become -1, and a missing byte array stays null.
            21 -> return ColorData(
                bundle.getInt(0.toString(36), -1),
                bundle.getInt(1.toString(36), -1),
                bundle.getInt(2.toString(36), -1),
                bundle.getByteArray(3.toString(36))
            )
            else -> {
                // The defaults are 0 for the three ints and 1.0 for the ratio, so an empty bundle
                // gives FrameSize(0, 0, 0, 1.0).
                val first = bundle.getInt(0.toString(36), 0)
                val second = bundle.getInt(1.toString(36), 0)
                val third = bundle.getInt(2.toString(36), 0)
                val ratio = bundle.getFloat(3.toString(36), 1.0f)
                return FrameSize(first, second, third, ratio)
            }
        }
    }

    /**
     * Nothing happens when enabled is false, whatever the kind; otherwise kind 1 queues report
     * listeners, kind 3 requests settings, and any other kind starts ANR monitoring.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            1 -> {
                // Both the callback's flag and the global AppFlags check must pass before any
                // listener is queued.
                if (enabled && AppFlags.isEnabled()) {
                    val crashReport = ConfigRegistry.Feature.CrashReport
                    val crashListener = ActionDispatcher(3)
                    // Each binding pairs a listener with the feature it waits on; they are queued
                    // as crash, error, then ANR, and the ANR listener is this class with kind 4,
                    // whose onCompleted takes the else branch.
                    ConfigStore.enqueue(ListenerBinding(crashListener, crashReport))
                    val errorReport = ConfigRegistry.Feature.ErrorReport
                    val errorListener = CallbackDispatcher(3)
                    ConfigStore.enqueue(ListenerBinding(errorListener, errorReport))
                    val anrReport = ConfigRegistry.Feature.AnrReport
                    val anrListener = ActionDispatcher2(4)
                    ConfigStore.enqueue(ListenerBinding(anrListener, anrReport))
                }
            }
            3 -> if (enabled) {
                val category = LogCategory.APP_EVENTS
                try {
                    val callback = CloudBridgeCallback()
                    // GET request to the application id path followed by "/cloudbridge_settings".
                    val request = ApiRequest(
                        null,
                        "/" + AppContextHolder.applicationId() + "/cloudbridge_settings",
                        null,
                        HttpMethod.GET,
                        callback
                    )
                    // throws if the tag is not set
                    CloudBridge.tag as String
                    AppContextHolder.isLoggingEnabled(category)
                    // sendAsync runs only after the tag cast succeeds; an exception from that cast
                    // is not a JSONException, so it leaves onCompleted and nothing is sent.
                    request.sendAsync()
                } catch (e: JSONException) {
                    // Only a JSONException is handled, and it is logged through ErrorReporter; the
                    // tag cast repeated here can itself throw.
                    CloudBridge.tag as String
                    ErrorReporter.log(e)
                    AppContextHolder.isLoggingEnabled(category)
                }
            }
            else -> if (enabled) {
                // The class-level lock together with getAndSet(true) lets only the first caller
                // that flips started run this body, and later callers on any thread skip it.
                synchronized(AnrReportUploader::class.java) {
                    if (!AnrReportUploader.started.getAndSet(true)) {
                        if (AppFlags.isEnabled()) {
                            AnrReportUploader.sendReports()
                        }
                        // The check task runs at once and then every 500 ms; it is scheduled even
                        // when AppFlags is off, which only stops stored reports from being sent.
                        AnrDetector.executor.scheduleAtFixedRate(AnrDetector.checkTask, 0L, 500L, TimeUnit.MILLISECONDS)
                    }
                }
            }
        }
    }

    /**
     * kind is ignored; the ids are compared as character codes, and id3 is not checked at all when
     * majorVersion is 2.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // matches the ids COMM and MLLT (COM and MLL when majorVersion is 2)
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) ||
            (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
    }

    /**
     * kind 6 reports a processed seek and every other kind a first rendered frame, both on the
     * same listener type.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            6 -> (o as PlayerEvents.Listener).onSeekProcessed()
            else -> (o as PlayerEvents.Listener).onRenderedFirstFrame()
        }
    }
}
