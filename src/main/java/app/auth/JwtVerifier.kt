/*
 * Bundles RSA signature checking. parsePublicKey turns PEM-style text into a key, verifySignature
 * checks a SHA256withRSA signature with such a key, and fetchKey gets key text for a key id from
 * the well-known keys path on the app's domain, blocking its caller for up to five seconds.
 * Alongside these are index and range guards, a layout-mode parser whose result of 1 or 2 matches
 * the orientations the card composable switches on, and a suspend wrapper that turns await
 * failures into null. Instances create a fresh StateHolder, read config from the service
 * registry's supplier, and look up entity keys in a map context.
 */
package app.auth

import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import app.dispatch2.AppContextHolder
import app.net.body.ProductHelpers
import app.productcard.ProductCardKt
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import app.ui.state.ValueMapper
import plp.ProductCellTheme
import cards.LandscapeProductCard
import co.tapcart.app.store.R
import flags.AccountFragment
import flags.ViewFlagsHolder
import providers.ConfigProvider
import reactive.Single
import schema.Entity
import services.ConfigSource
import services.ServiceInit
import services.ServiceRegistry
import states.StateHolder
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

class JwtVerifier() : AccountFragment, ValueMapper<Any?>, ConfigProvider {

    constructor(flag: Int) : this() {
        // Reading the field makes sure its class is initialised.
        ServiceInit.instance
    }

    companion object {
        /**
         * Built once, when the companion is initialised, with a null argument.
         */
        @JvmField
        val DEFAULTS = LandscapeProductCard(null)

        @JvmField
        val ATTRIBUTE_IDS = intArrayOf(
            R.attr.ambientEnabled,
            io.intercom.android.R.attr.backgroundColor,
            R.attr.cameraBearing,
            R.attr.cameraMaxZoomPreference,
            R.attr.cameraMinZoomPreference,
            R.attr.cameraTargetLat,
            R.attr.cameraTargetLng,
            R.attr.cameraTilt,
            R.attr.cameraZoom,
            R.attr.latLngBoundsNorthEastLatitude,
            R.attr.latLngBoundsNorthEastLongitude,
            R.attr.latLngBoundsSouthWestLatitude,
            R.attr.latLngBoundsSouthWestLongitude,
            R.attr.liteMode,
            R.attr.mapId,
            R.attr.mapType,
            R.attr.uiCompass,
            R.attr.uiMapToolbar,
            R.attr.uiRotateGestures,
            R.attr.uiScrollGestures,
            R.attr.uiScrollGesturesDuringRotateOrZoom,
            R.attr.uiTiltGestures,
            R.attr.uiZoomControls,
            R.attr.uiZoomGestures,
            R.attr.useViewLifecycle,
            R.attr.zOrderOnTop,
        )

        @JvmField
        val INSTANCE = JwtVerifier()

        // Orientation 1 shows the regular product card, 2 the landscape one.
        @Composable
        @JvmStatic
        fun MapSurface(
            modifier: Modifier = Modifier,
            state: ProductState,
            interactionListener: CardInteractionListener,
            orientation: Int,
            options: ProductCellOptions,
            theme: ProductCellTheme?,
            enabled: Boolean,
        ) {
            // Any orientation other than 1 or 2 emits nothing; parseLayoutMode only ever yields 1
            // or 2.
            when (orientation) {
                1 -> ProductCardKt.productCardContent(modifier, options, theme, state, interactionListener)
                2 -> LandscapeProductCard.e(modifier, options, theme, state, interactionListener)
            }
        }

        // Returns null when awaiting fails.
        @JvmStatic
        suspend fun runSuspend(single: Single<*>): Any? {
            return try {
                ProductHelpers.awaitCallback(single)
            } catch (e: Exception) {
                // Every Exception from the awaited work ends here, so callers get null and never
                // see the cause.
                null
            }
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Valid indices run from 0 to size - 1: with size 3, index 2 passes and 3 throws, and
            // a size of 0 rejects every index.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkIndex, index == size is accepted, so with size 3 position 3 passes; it
            // is the slot after the last element.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRange(start: Int, end: Int, size: Int) {
            // Bounds are checked before order, so start -1 with end -2 reports IndexOutOfBounds
            // rather than IllegalArgument; end == size passes because the range excludes its end.
            if (start < 0 || end > size) {
                throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
            }
            if (start > end) {
                // start == end passes as an empty range; only inversions such as start 4, end 2
                // reach this throw.
                throw IllegalArgumentException("fromIndex: $start > toIndex: $end")
            }
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(value: String): PublicKey {
            // Leaves only the Base64 body by removing line breaks and the PEM header and footer
            // lines.
            val stripped = value
                .replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
            val decoded = Base64.decode(stripped, 0)
            val spec = X509EncodedKeySpec(decoded)
            // The decoded bytes must describe an RSA key; any other key type fails here with
            // InvalidKeySpecException.
            return KeyFactory.getInstance("RSA").generatePublic(spec)
        }

        // Fetches the key on the executor and waits up to five seconds for the result.
        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchKey(kid: String): String? {
            val hostname = "www." + AppContextHolder.domain
            val url = URL("https", hostname, "/.well-known/oauth/openid/keys/")

            val lock = ReentrantLock()
            val condition = lock.newCondition()
            // The task gets this holder along with the lock and condition; the result is whatever
            // it has put into element by the time the wait ends.
            val holder = Ref.ObjectRef<Any?>()

            AppContextHolder.getExecutor().execute(
                KeyFetchTask(url, holder, kid, lock, condition),
            )

            lock.lock()
            try {
                // await returns either on a signal or after 5000 ms, and its boolean result is
                // ignored, so a timeout still goes on to read the holder. The holder is null if
                // nothing was stored.
                condition.await(5000L, TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }

            // If the task stored a value that is not a String, this cast throws
            // ClassCastException.
            return holder.element as String?
        }

        @JvmStatic
        fun parseLayoutMode(mode: String): Int =
            if (mode.lowercase(Locale.UK) == "single") 1 else 2

        @JvmStatic
        fun verifySignature(key: PublicKey?, data: String, signature: String): Boolean {
            // Any failure (unknown algorithm, unusable key, bad Base64 in the signature) returns
            // false, just like a signature that does not match.
            return try {
                val sig = Signature.getInstance("SHA256withRSA")
                sig.initVerify(key)
                sig.update(data.toByteArray(Charsets.UTF_8))
                // The signature is decoded with flag 8, unlike the flag 0 used for the key text,
                // and checked against the UTF-8 bytes of data.
                sig.verify(Base64.decode(signature, 8))
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Creates a new StateHolder on every call; nothing is cached.
     */
    override fun createState(): Any = StateHolder()

    override fun currentConfig(): Any {
        val config = ViewFlagsHolder.flags
        // The registry's supplier must produce a ConfigSource or this cast throws; read() is
        // called again on each invocation.
        val source = ServiceRegistry.shared.supplier.get() as ConfigSource
        return source.read()
    }

    override fun lookupValue(entity: Entity, context: Any?): Any? {
        // context must be a non-null Map, or the cast fails; a key that is not present yields
        // null.
        return (context as Map<*, *>)[entity.key]
    }
}
