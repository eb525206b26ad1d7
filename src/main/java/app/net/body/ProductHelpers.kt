/*
 * Collects unrelated helpers in one class: interface callbacks on each instance, and static
 * utilities in the companion object for views, Compose product and brand UI, coroutine resumption,
 * type substitution, date patterns and message formatting. The instance methods implement the
 * declared interfaces: one parses a Tink AES-CMAC key serialization, and others return fixed or
 * delegated values. The only shared mutable state is the reflective field cache used by
 * setViewFlags, which is looked up on first use and reused by every instance afterwards. The
 * companion also holds several ready-made instances and two marker objects.
 */
package app.net.body

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import brands.Brand
import brands.FavouriteBrandItem
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.theme.brands.BrandsTheme
import com.dorravex.model.config.theme.brands.BrameLorTheme
import com.dorravex.presentation.product.card.ProductQuantityState
import app.product3.ProductState
import dagger.hilt.android.internal.managers.ViewComponentManager
import events.ProductScreenEventHandler
import hf.r1_2
import hf.t1_2
import app.meta.descriptors.w0_2
import java.lang.reflect.Field
import java.security.GeneralSecurityException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import jx.b2_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine
import options.ProductScreenOptions
import styles.ProductCardTheme
import proto.g8_2
import proto.ie_2
import proto.m7_2
import proto.n1_2
import proto.o8_2
import proto.o9_2
import proto.r8_2
import proto.s8_2
import proto.u8_2
import u0.d3_2
import ui.LocalThemeConfig
import ui.ThemedText
import ui.backgroundColor
import ve.qa_2
import ww.g1_2
import ww.k1_2
import ww.o0_2
import ww.x0_2

class ProductHelpers : UrlListener, hf.e_2, r1_2, yh.e_2, m7_2 {

    /**
     * Writes into View's private mViewFlags field by reflection. The field lookup runs once for
     * the whole process and is cached in the companion. If the field does not exist, the lookup
     * logs once, and this call and every later one leave the view untouched.
     */
    fun setViewFlags(flag: Int, view: View) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").apply {
                    isAccessible = true
                }
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            // Set even when the lookup failed, so a missing field is not searched for again on
            // later calls.
            viewFlagsFetched = true
        }
        viewFlagsField?.let { field ->
            try {
                // Reads the current flags, clears the masked bits and ORs in the new value, so all
                // other bits survive; for example flags 0x1F with flag 4 gives (0x1F and 0x13) or
                // 4 = 0x17.
                val flags = field.getInt(view)
                // Clears the visibility bits before the new ones are applied
                val mask = 0xc.inv()
                field.setInt(view, (flags and mask) or flag)
            } catch (e: IllegalAccessException) {
            }
        }
    }

    /**
     * Asks the container for the value registered under the a_3 class and wraps whatever it
     * returns in a new a_2.
     */
    override fun S(container: yh.v_2): Any {
        val registrations = container.f(com.google.mlkit.vision.common.internal.a_2.a_3::class.java)
        return com.google.mlkit.vision.common.internal.a_2(registrations)
    }

    /**
     * The bare static read runs before the call chain, so the class it touches is initialized
     * before qa_2.b.b().f() is evaluated and returned.
     */
    override fun b(): Any? {
        // Static read that loads the holder class
        t1_2.a_5
        return qa_2.b.b().f()
    }

    /**
     * Turns a Tink proto key serialization into an AES-CMAC key object. It checks the type URL,
     * parses the key proto from serialization.c, accepts only version 0, and copies two parameter
     * values plus the output prefix into a parameters builder. It then builds the key from those
     * parameters, the key bytes and serialization.f.
     */
    @Throws(GeneralSecurityException::class)
    override fun c(serialization: g8_2): te.c0_2 {
        // Static read that loads the serialization class
        u8_2.a
        // This check sits before the try block, so a wrong URL escapes as IllegalArgumentException
        // rather than being turned into GeneralSecurityException.
        if (serialization.a != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
        }
        try {
            val aesCmacKey: o9_2 = o9_2.y(serialization.c, te.u0_2.b)
            // Any version other than 0 is rejected before anything is built.
            if (aesCmacKey.v() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val parametersBuilder = r8_2()
            parametersBuilder.a(aesCmacKey.A().g())
            parametersBuilder.b(aesCmacKey.z().v())
            val outputPrefixType = serialization.e
            // Maps the code from e0.i_2.c to one of four s8_2 prefix constants; any other code
            // throws, naming the prefix type through d0.g_2.a.
            parametersBuilder.c = when (e0.i_2.c(outputPrefixType)) {
                1 -> s8_2.b
                2 -> s8_2.d
                3 -> s8_2.e
                4 -> s8_2.c
                else -> throw GeneralSecurityException(
                    "Unable to parse OutputPrefixType: " + d0.g_2.a(outputPrefixType)
                )
            }
            val keyBuilder = o8_2()
            keyBuilder.a = parametersBuilder.c()
            // The raw key bytes are wrapped by ie_2.a and d3_2 before they reach the key builder;
            // serialization.f is copied as given.
            val keyBytes = aesCmacKey.A().G()
            keyBuilder.b = d3_2(ie_2.a(keyBytes))
            keyBuilder.c = serialization.f
            return keyBuilder.a()
        } catch (e: n1_2) {
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        }
    }

    /**
     * Both URL callbacks do nothing with the events they receive.
     */
    override fun onUrlChanged(url: PageUrl, list: List<*>) {
    }

    override fun onUrlSelected(url: PageUrl) {
    }

    /**
     * Returns null for every pair of inputs, including nulls.
     */
    override fun f(first: String?, second: String?): String? = null

    companion object {
        /**
         * Reflective handle to mViewFlags, shared by all instances; it stays null until a lookup
         * succeeds.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Becomes true after the first lookup attempt, whatever its outcome.
         */
        @JvmField
        var viewFlagsFetched = false

        @JvmField
        val instanceOne = ProductHelpers()

        @JvmField
        val instanceTwo = ProductHelpers()

        @JvmField
        val instanceThree = ProductHelpers()

        @JvmField
        val undefinedMarker = ox.w_2("UNDEFINED")

        @JvmField
        val reusableClaimedMarker = ox.w_2("REUSABLE_CLAIMED")

        @JvmField
        val instanceFour = ProductHelpers()

        @JvmField
        val styleAttrs = intArrayOf(
            R.attr.bookmarkViewStyle,
            R.attr.sizeOverride
        )

        /**
         * Draws a vertical list of brands styled by the brameLor theme taken from
         * LocalThemeConfig. With no theme, the background color passed is null and every padding
         * side is 0 dp. It creates one FavouriteBrandItem per brand and passes both click
         * callbacks through unchanged.
         */
        @Composable
        @JvmStatic
        fun BrameLorList(
            modifier: Modifier = Modifier,
            brands: List<Brand>,
            onItemClick: (Brand) -> Unit,
            onFavouriteIconClicked: (Brand) -> Unit
        ) {
            val theme: BrandsTheme? = LocalThemeConfig.current.brandsTheme
            val brameLorTheme: BrameLorTheme? = theme?.brameLor
            LazyColumn(
                modifier = modifier.backgroundColor(brameLorTheme?.backgroundColor),
                contentPadding = PaddingValues(
                    start = (brameLorTheme?.list?.padding?.start ?: 0f).dp,
                    top = (brameLorTheme?.list?.padding?.top ?: 0f).dp,
                    end = (brameLorTheme?.list?.padding?.end ?: 0f).dp,
                    bottom = (brameLorTheme?.list?.padding?.bottom ?: 0f).dp
                )
            ) {
                // No key is given, so items are identified by their position in the list.
                items(brands) { brand ->
                    FavouriteBrandItem(
                        brand = brand,
                        theme = brameLorTheme,
                        onItemClick = onItemClick,
                        onFavouriteIconClicked = onFavouriteIconClicked
                    )
                }
            }
        }

        /**
         * Puts ProductCardBody inside a BoxWithConstraints. The modifier applies to the box, and
         * the body receives its default Modifier.
         */
        @Composable
        @JvmStatic
        fun ProductDetailContent(
            modifier: Modifier = Modifier,
            options: ProductScreenOptions,
            theme: ProductCardTheme?,
            state: ProductState,
            interactionListener: ProductScreenEventHandler
        ) {
            BoxWithConstraints(modifier = modifier) {
                ProductCardBody(
                    options = options,
                    theme = theme,
                    state = state,
                    interactionListener = interactionListener
                )
            }
        }

        /**
         * Stacks up to four texts vertically: an optional charity title from the meta fields, the
         * product title, the quantity label, and an optional bid time. The title wraps to at most
         * two lines, and the quantity label keeps to one line, styled with the title theme.
         */
        @Composable
        @JvmStatic
        fun ProductCardBody(
            modifier: Modifier = Modifier,
            options: ProductScreenOptions,
            theme: ProductCardTheme?,
            state: ProductState,
            interactionListener: ProductScreenEventHandler
        ) {
            Column(modifier = modifier) {
                Row {
                    // Uses only the first meta field with this key; a missing key or a null value
                    // leaves the Row empty.
                    state.metaFields.firstOrNull { it.key == "product-charity-key-title" }?.value?.let {
                        ThemedText(text = it, textTheme = theme?.metaFieldText, allCaps = false)
                    }
                }
                ThemedText(
                    text = state.title,
                    textTheme = theme?.titleText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    allCaps = false
                )
                val quantity = state.quantity
                // Copying to a local val allows the smart cast; any quantity state other than
                // Known shows no label.
                if (quantity is ProductQuantityState.Known) {
                    ThemedText(
                        text = quantity.label,
                        textTheme = theme?.titleText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        allCaps = false
                    )
                }
                // Same lookup rule as the charity title: first match only, nothing shown when
                // absent or null.
                state.metaFields.firstOrNull { it.key == "user-bid-time" }?.value?.let {
                    ThemedText(text = it, textTheme = theme?.metaFieldText, allCaps = false)
                }
            }
        }

        /**
         * Same structure as ProductDetailContent: the modifier goes to the box and the body is
         * drawn with its defaults.
         */
        @Composable
        @JvmStatic
        fun ProductCardContainer(
            modifier: Modifier = Modifier,
            options: ProductScreenOptions,
            theme: ProductCardTheme?,
            state: ProductState,
            interactionListener: ProductScreenEventHandler
        ) {
            BoxWithConstraints(modifier = modifier) {
                ProductCardBody(
                    options = options,
                    theme = theme,
                    state = state,
                    interactionListener = interactionListener
                )
            }
        }

        /**
         * Suspends until the callback object built from the continuation is resumed by call.a,
         * then returns the value it was resumed with. Cancellation support comes from
         * suspendCancellableCoroutine.
         */
        @JvmStatic
        suspend fun awaitCallback(call: ft.h_2): Any? =
            suspendCancellableCoroutine<Any?> { continuation ->
                call.a(qx.a_2(continuation, null))
            }

        /**
         * Builds a substitutor from the given type constructors and applies it to the first upper
         * bound with OUT variance. When substitution yields null, builtIns.n() is returned
         * instead. An empty upperBounds list makes first() throw NoSuchElementException.
         */
        @JvmStatic
        fun buildSubstitutedType(
            constructors: ArrayList<x0_2>,
            upperBounds: List<ww.a0_2>,
            builtIns: ev.j_2
        ): ww.a0_2 {
            val substituted = g1_2.e(o0_2(constructors)).k(upperBounds.first(), k1_2.OUT_VARIANCE)
            return substituted ?: builtIns.n()
        }

        /**
         * Prefers the lifecycleScope of the Fragment that holds the view. findFragment throws
         * IllegalStateException when there is none, and the code then falls back to the activity
         * from the view's context. For the Hilt fragment wrapper, the baseContext is cast to
         * AppCompatActivity, so a base context of another type throws ClassCastException. Any
         * other context throws IllegalStateException.
         */
        @JvmStatic
        fun getLifecycleScope(v: View): LifecycleCoroutineScope = try {
            FragmentManager.findFragment<Fragment>(v).lifecycleScope
        } catch (e: IllegalStateException) {
            when {
                v.context is ViewComponentManager.FragmentContextWrapper ->
                    ((v.context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity).lifecycleScope
                v.context is AppCompatActivity ->
                    (v.context as AppCompatActivity).lifecycleScope
                else -> throw IllegalStateException("Unknown context")
            }
        }

        /**
         * Builds a fixed US pattern from two DateFormat styles. For example MEDIUM and SHORT give
         * "MMM d, yyyy h:mm a". FULL and LONG share the time pattern with a zone, and an unknown
         * style for either argument throws IllegalArgumentException.
         */
        @JvmStatic
        fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val datePattern: String = when (dateStyle) {
                DateFormat.FULL -> "EEEE, MMMM d, yyyy"
                DateFormat.LONG -> "MMMM d, yyyy"
                DateFormat.MEDIUM -> "MMM d, yyyy"
                DateFormat.SHORT -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            val timePattern =
                if (timeStyle == DateFormat.FULL || timeStyle == DateFormat.LONG) "h:mm:ss a z"
                else if (timeStyle == DateFormat.MEDIUM) "h:mm:ss a"
                else if (timeStyle == DateFormat.SHORT) "h:mm a"
                else throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            // Locale.US keeps month and day names and the AM/PM marker in English whatever the
            // device locale is.
            return SimpleDateFormat("$datePattern $timePattern", Locale.US)
        }

        /**
         * Inflates with attachToRoot false, so the inflated root is returned, not the parent. The
         * parent is still used to create fitting layout params.
         */
        @JvmStatic
        fun inflateView(parent: ViewGroup, layoutRes: Int): View =
            LayoutInflater.from(parent.context)
                .inflate(layoutRes, parent, false)

        /**
         * Continuations of type ox.f_2 are resumed through their dispatcher or the thread's event
         * loop; any other continuation gets plain resumeWith. A success value is wrapped with the
         * cancellation handler when one is given, and a failure is wrapped by jx.u_2. If the
         * dispatcher's b0 returns true, the work is handed to Z. Otherwise it is queued on an
         * active event loop or run right away inside an f0(true)/d0(true) bracket.
         */
        @JvmStatic
        fun <T> resumeCancellableWith(
            continuation: Continuation<T>,
            result: Result<T>,
            onCancellation: ((cause: Throwable) -> Unit)?
        ) {
            if (continuation is ox.f_2) {
                val exception = result.exceptionOrNull()
                var cancelled = false
                val state: Any? = if (exception == null) {
                    if (onCancellation != null) {
                        jx.v_2(result.getOrNull(), onCancellation)
                    } else {
                        result.getOrNull()
                    }
                } else {
                    jx.u_2(exception, false)
                }
                // The state and mode 1 are stored on the continuation before it is handed to Z, so
                // they are in place when the dispatched task runs.
                if (continuation.d.b0(continuation.context)) {
                    continuation.f = state
                    continuation.c = 1
                    continuation.d.Z(continuation.context, continuation)
                } else {
                    val eventLoop = b2_2.a()
                    // When g0 is true, the continuation is queued with e0 rather than run now,
                    // after the same state and mode are stored.
                    if (eventLoop.g0()) {
                        continuation.f = state
                        continuation.c = 1
                        eventLoop.e0(continuation)
                    } else {
                        eventLoop.f0(true)
                        try {
                            val job = continuation.context[jx.h1_2.b.a]
                            // A job that is no longer active wins over the given result:
                            // continuation.a receives the state and the job's cause, and the
                            // continuation fails with that cause.
                            if (job != null && !job.isActive) {
                                val cause = job.o()
                                continuation.a(state, cause)
                                continuation.resumeWith(Result.failure(cause))
                                cancelled = true
                            }
                            if (!cancelled) {
                                val delegate = continuation.e
                                val countOrElement = continuation.g
                                val context = delegate.context
                                // Installs this continuation's thread context value before
                                // resuming. The finally block restores the old value only when no
                                // completion was created or C0() returns true.
                                val oldValue = ox.y_2.c(context, countOrElement)
                                val completion = if (oldValue !== ox.y_2.a_5) {
                                    jx.y_2.c(delegate, context, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    // The delegate receives the original result, not the wrapped
                                    // state built above.
                                    continuation.e.resumeWith(result)
                                } finally {
                                    if (completion == null || completion.C0()) {
                                        ox.y_2.a(context, oldValue)
                                    }
                                }
                            }
                            // Runs the queued unconfined tasks
                            while (eventLoop.i0()) {
                            }
                        } catch (e: Throwable) {
                            try {
                                continuation.g(e, null)
                            } catch (fatal: Throwable) {
                                eventLoop.d0(true)
                                throw fatal
                            }
                        }
                        eventLoop.d0(true)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        /**
         * Same as resumeCancellableWith without a cancellation handler.
         */
        @JvmStatic
        fun <T> resume(continuation: Continuation<T>, result: Result<T>) =
            resumeCancellableWith(continuation, result, null)

        /**
         * Changes only the height. A view with no layout params gets new ones whose width stays
         * MATCH_PARENT. Assigning the params back is what makes the view apply the change.
         */
        @JvmStatic
        fun setViewHeight(height: Int, view: View) {

            val params = view.layoutParams
                ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            params.height = height
            view.layoutParams = params
        }

        /**
         * Copies the layout's current constraints, changes the dimension ratio of one child, and
         * applies the copy back. The stored ratio is the reciprocal of the given one: 2.0 becomes
         * "0.5", and 0.0 becomes "Infinity".
         */
        @JvmStatic
        fun ConstraintLayout.setAspectRatio(@IdRes viewId: Int, ratio: Double) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.getConstraint(viewId).layout.dimensionRatio = (1 / ratio).toString()
            constraintSet.applyTo(this)

        }

        /**
         * Changes only the width; missing layout params are created with height MATCH_PARENT.
         */
        @JvmStatic
        fun setViewWidth(width: Int, view: View) {

            val params = view.layoutParams
                ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            params.width = width
            view.layoutParams = params
        }

        /**
         * Collects the type constructors of the parameters of the descriptor that owns this type
         * parameter. For hv.h_2 they come from descriptor.k().parameters, and for hv.u_2 from its
         * typeParameters; any other owner throws. It then substitutes the parameter's first upper
         * bound with them.
         */
        @JvmStatic
        fun getStarProjectionType(typeParameter: w0_2): ww.a0_2 {
            val descriptor = typeParameter.b_4()
            return if (descriptor is hv.h_2) {
                val parameters = descriptor.k().parameters
                val constructors = parameters.mapTo(ArrayList<x0_2>(parameters.size)) { it.k() }
                buildSubstitutedType(constructors, typeParameter.upperBounds, mw.a_2.e(typeParameter))
            } else {
                if (descriptor !is hv.u_2) {
                    throw IllegalArgumentException(
                        "Unsupported descriptor type to build star projection type based on type parameters of it"
                    )
                }
                val typeParameters = descriptor.typeParameters
                val constructors = typeParameters.mapTo(ArrayList<x0_2>(typeParameters.size)) { it.k() }
                buildSubstitutedType(constructors, typeParameter.upperBounds, mw.a_2.e(typeParameter))
            }
        }

        @JvmStatic
        fun setVisibleOrGone(view: View?, visible: Boolean) {
            // A null view is ignored; GONE also removes the view's space from layout.
            view?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun setVisibleOrInvisible(view: View?, visible: Boolean) {
            // INVISIBLE hides the view but keeps its space in the layout.
            view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Encodes a nullable Boolean as 1, 0 or -1; byteToBoolean maps these back, so the two
         * round-trip.
         */
        @JvmStatic
        fun toTriStateByte(value: Boolean?): Byte =
            when (value) {
                true -> 1.toByte()
                false -> 0.toByte()
                else -> (-1).toByte()
            }

        /**
         * Replaces each `%s` in [template] with the next argument. Arguments left over once the
         * placeholders run out are appended in square brackets, so `formatMessage("Whoops! %s %s",
         * "expected one", "but got", "two")` gives `"Whoops! expected one but got [two]"`.
         * Each element of the argument array is replaced by its string form.
         */
        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            // Works on the vararg array in place, so a Java caller that passes its own array finds
            // each element replaced by a string afterwards.
            val templateSafe = template
            @Suppress("UNCHECKED_CAST")
            val argsSafe = args as Array<Any?>

            for (index in argsSafe.indices) {
                val arg = argsSafe[index]
                argsSafe[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // When toString throws, the class name and identity hash stand in for the
                        // text, and a warning is logged. The exception does not propagate, so one
                        // bad argument never stops the message from being built.
                        val objectToString =
                            "${arg.javaClass.name}@${Integer.toHexString(System.identityHashCode(arg))}"
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for $objectToString",
                                e
                            )
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }

            // Sixteen characters per argument is only a capacity estimate; the builder grows if
            // needed.
            val builder = StringBuilder(templateSafe.length + 16 * argsSafe.size)
            var templateStart = 0
            var i = 0
            while (i < argsSafe.size) {
                // Each search starts just past the last replaced placeholder. For "a %s b %s" with
                // two arguments, the searches find index 2 and then index 7.
                val placeholderStart = templateSafe.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(templateSafe, templateStart, placeholderStart)
                builder.append(argsSafe[i])
                // Skips the two characters of "%s" so the placeholder itself is not copied.
                templateStart = placeholderStart + 2
                i++
            }
            // Copies the rest of the template verbatim, so unused placeholders stay:
            // formatMessage("a %s %s", "x") gives "a x %s".
            builder.append(templateSafe, templateStart, templateSafe.length)

            // if we run out of placeholders, append the extra remaining arguments in square brackets
            if (i < argsSafe.size) {
                builder.append(" [")
                builder.append(argsSafe[i])
                i++
                while (i < argsSafe.size) {
                    builder.append(", ")
                    builder.append(argsSafe[i])
                    i++
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Only 1 and 0 map to true and false; every other byte, including -1, gives null.
         */
        @JvmStatic
        fun byteToBoolean(byte: Byte): Boolean? =
            when (byte) {
                1.toByte() -> true
                0.toByte() -> false
                else -> null
            }
    }
}
