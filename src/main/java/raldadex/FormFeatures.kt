/*
 * Collects a mixed set of static helpers in one companion object, plus a class whose instance
 * methods each implement one of several unrelated single-method interfaces. The largest part turns
 * a JSON view hierarchy into a 30-slot float vector. loadRules must run first: it parses a JSON
 * rules file and fills the lookup maps. extractFeatures then copies and prunes the hierarchy, sums
 * keyword and input-type flags over it, and adds regex-rule flags for the interacted view, its
 * siblings and the screen text. The other helpers cover binary searches, pointer bounds and
 * movement, index checks, hex digits, packed offsets, bitmaps, keyset info, and composable
 * wrappers that resolve defaults from bit masks before delegating.
 */
package raldadex

import alpha.AlphaDefaults
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.IBinder
import android.os.IInterface
import android.util.DisplayMetrics
import android.util.Patterns
import apptheme.AppTheme
import assetpacks.AssetModuleService
import assetpacks.AssetModuleServiceProxy
import assetpacks.BinderAdapter
import barcode.EncoderUtils
import borders.Border
import carousels.CarouselKit
import plp.ProductCellTheme
import colorspaces.ColorSpaceSpecs
import com.google.gson.internal.ObjectConstructor
import com.dordavel.channel.plugin.android.activity.lounge.d_2
import components.ComponentCreator
import components.ComponentLookup
import content.ComposableContent
import datamatrix.EncodingState
import datamatrix.SymbolEncoder
import drawing.DrawElement
import flags.FlagSupplier
import focus.FocusElement
import fonts.FontSettings
import fonts.FontWeightSpec
import fonts.ResourceFont
import fonts.TextTransform
import geometry.PackedOffset
import geometry.PackedSize
import graphics.Api26Bitmaps
import graphics.BitmapHelpers
import graphics.BitmapImage
import graphics.CanvasHolder
import graphics.ColorValue
import graphics.ShapeSpec
import graphics.ShapeSpecs
import heartbeat.VersionPublisher
import imagecache.ImageMemoryCache
import imagecache.MemoryCacheLayer
import interaction.InteractionSource
import interaction.InteractionSourceImpl
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.ConcurrentMap
import java.util.regex.Pattern
import keysets.KeyEntry
import keysets.KeyPrimitiveSet
import keysets.KeyStatus
import keysets.KeyTypeHolder
import keysets.KeysetAnnotations
import keysets.KeysetInfo
import keysets.KeysetInfoBuilder
import keysets.KeysetInfoEntry
import layoutmods.AlignmentLineKey
import layoutmods.HorizontalLineKey
import layoutmods.LayoutElement
import layoutmods.LookaheadElement
import layoutmods.ParentDataElement
import layoutmods.PlacedElement
import layoutmods.PositionedElement
import layoutmods.RemeasureElement
import layoutmods.RemeasuredElement
import layoutnode.LayoutNodeItem
import layoutnode.LayoutWrapper
import messages.Messages
import modifiers.UiModifier
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import paragraphs.ParagraphInfo
import pointer.PointerChange
import pointer.PointerInputElement
import app.cards.ui.CardInteractionListener
import app.storeinfo.ProductCellOptions
import productlayouts.ProductGridLayoutRestart
import productlayouts.ProductListLayoutRestart
import app.product3.ProductState
import runtime.ComposerApi
import screens.ScreenKit
import semantics.SemanticsElement
import services.DefaultServiceProvider
import services.ServiceProvider
import sizing.SizeModifiers
import statecache.StateCache
import strings.IntConcat
import strings.MessageConcat
import suppliers.ValueSupplier
import surfaces.ColorDefaults
import surfaces.RadioColors
import surfaces.SurfaceKit
import units.PackedIntOffset
import units.PackedIntSize
import vectors.GrowableArray

/**
 * Implements six interfaces at once; each override below serves one of them, and none of them
 * reads or writes the companion's shared state.
 */
class FormFeatures() : ComponentCreator, ObjectConstructor<Any>, ValueSupplier, SymbolEncoder, MemoryCacheLayer,
    BinderAdapter {

    /**
     * Takes an Int only to match a constructor shape and discards it, delegating to the
     * no-argument constructor.
     */
    constructor(ignored: Int) : this()

    companion object {
        // Created on first use by getProvider and then shared by every later caller in the
        // process.
        @JvmField
        var provider: DefaultServiceProvider? = null

        @JvmField
        var modelState: ModelState? = null

        // languageInfo, eventInfo and textTypeInfo map rule names to the string keys used inside
        // the rules JSON; only loadRules assigns them, so reading them before a successful load
        // throws.
        lateinit var languageInfo: Map<String, String>
        lateinit var eventInfo: Map<String, String>
        lateinit var textTypeInfo: Map<String, String>
        // loadRules first sets this to an empty object and then replaces it with the parsed file.
        lateinit var rules: JSONObject

        // Set to true only at the very end of a successful loadRules; extractFeatures returns null
        // while it is false.
        @JvmField
        var rulesLoaded = false

        @JvmField
        var instance: FormFeatures? = null

        @JvmField
        var stateCache: StateCache? = null

        // DEFAULT, SHARED and COMMON are three separate instances, not aliases of one object.
        @JvmField
        val DEFAULT = FormFeatures()

        // Zero-length arrays cannot be modified, so each of these three can be handed out wherever
        // an empty array is needed.
        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_LONGS = LongArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

        @JvmField
        val SHARED = FormFeatures()

        @JvmField
        val KEY_TYPE_HOLDER = KeyTypeHolder(0)

        @JvmField
        val COMMON = FormFeatures()

        // Lower-case digits; the array index equals the nibble value, so HEX_DIGITS[11] is 'b'.
        @JvmField
        val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        // Bits of mask choose which arguments fall back to their defaults.
        @JvmStatic
        fun joinList(list: ArrayList<*>, separator: String, transform: TextTransform?, mask: Int): String {
            // Trace with all six mask bits set (0x3F) over [a, b, c]: separator ", ", empty prefix
            // and postfix, no limit and no transform, giving "a, b, c".
            var separatorText = separator
            if (mask and 1 != 0) {
                separatorText = ", "
            }
            val prefix = if (mask and 2 != 0) "" else null
            val postfix = if (mask and 4 != 0) "" else null
            // A limit of -1 switches truncation off; when bit 8 is clear the limit is 0, so the
            // first element already breaks the loop and only prefix, truncated text and postfix
            // are emitted.
            val limit = if (mask and 8 != 0) -1 else 0
            val truncated = if (mask and 0x10 != 0) "..." else null
            var transformer = transform
            if (mask and 0x20 != 0) {
                transformer = null
            }
            val builder = StringBuilder()
            builder.append(prefix!!)
            val size = list.size
            var count = 0
            for (index in 0 until size) {
                val element = list[index]
                // count is raised before the limit test, so the separator is appended ahead of the
                // element that trips the limit and the truncation text follows a separator.
                count++
                if (count > 1) {
                    builder.append(separatorText)
                }
                if (limit >= 0 && count > limit) {
                    break
                }
                // A transform takes precedence over every type check; without one, CharSequence
                // and null are appended as is, Char as a character, and anything else through
                // toString.
                if (transformer != null) {
                    builder.append(transformer.invoke(element) as CharSequence?)
                } else if (element == null || element is CharSequence) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString())
                }
            }
            if (limit >= 0 && count > limit) {
                builder.append(truncated!!)
            }
            builder.append(postfix!!)
            return builder.toString()
        }

        @JvmStatic
        fun findParagraphByIndex(index: Int, paragraphInfoList: ArrayList<*>): Int {
            var high = paragraphInfoList.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val info = paragraphInfoList[mid] as ParagraphInfo
                val comparison = if (info.startIndex > index) {
                    1
                } else if (info.endIndex <= index) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        @JvmStatic
        fun findParagraphByLineIndex(lineIndex: Int, paragraphInfoList: ArrayList<*>): Int {
            var high = paragraphInfoList.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val info = paragraphInfoList[mid] as ParagraphInfo
                val comparison = if (info.startLineIndex > lineIndex) {
                    1
                } else if (info.endLineIndex <= lineIndex) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        @JvmStatic
        fun findParagraphByY(paragraphInfoList: ArrayList<*>, y: Float): Int {
            var high = paragraphInfoList.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val info = paragraphInfoList[mid] as ParagraphInfo
                val comparison = if (info.top > y) {
                    1
                } else if (info.bottom <= y) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        @JvmStatic
        fun extractFeatures(oJSON: JSONObject, eText: String): FloatArray? {
            if (rulesLoaded) {
                val fv = FloatArray(30)
                var i = 0
                while (i < 30) {
                    fv[i] = 0F
                    i++
                }
                try {
                    val et = eText.lowercase(Locale.getDefault())
                    // The toString round trip makes a separate copy, so the pruning below, which
                    // rewrites childviews, leaves the caller's JSON untouched.
                    val vroot_dup = JSONObject(oJSON.optJSONObject("view").toString())
                    val screenName = oJSON.optString("screenname")
                    val nodes = JSONArray()
                    // Must run before the two feature passes: it fills nodes with the interacted
                    // view's siblings and trims the copy so that view features are summed only
                    // along the interacted branch.
                    pruneUninteractedViews(vroot_dup, nodes)
                    addFeatureVector(fv, extractViewFeatures(vroot_dup))
                    val vnode = findInteractedView(vroot_dup) ?: return null
                    val pageContent = vroot_dup.toString()
                    addFeatureVector(fv, computeRuleFeatures(vnode, nodes, screenName, pageContent, et))
                } catch (ignore: JSONException) {
                }
                return fv
            }
            return null
        }

        @JvmStatic
        fun findInteractedView(ovroot: JSONObject): JSONObject? {
            try {
                if (ovroot.optBoolean("is_interacted")) {
                    return ovroot
                }
                val children = ovroot.optJSONArray("childviews") ?: return null
                val childcount = children.length()
                var i = 0
                while (i < childcount) {
                    val n = children.getJSONObject(i)
                    val v = findInteractedView(n)
                    if (v != null) {
                        return v
                    }
                    i++
                }
            } catch (ignore: JSONException) {
            }
            return null
        }

        @JvmStatic
        fun getProvider(): ServiceProvider {
            if (provider == null) {
                provider = DefaultServiceProvider()
            }
            return provider!!
        }

        @JvmStatic
        fun buildScreenName(cname: String?, activityName: String, pname: String?): String {
            val buf = StringBuilder()
            buf.append(pname).append(" | ")
            buf.append(activityName)
            buf.append(", ")
            buf.append(cname)
            return buf.toString().lowercase(Locale.getDefault())
        }

        @JvmStatic
        fun loadRules(file: File?) {
            try {
                rules = JSONObject()
                val fin: InputStream = FileInputStream(file)
                val buffer = fin.use {
                    // The buffer is sized from available() and filled with a single read call, and
                    // those bytes are then decoded as UTF-8.
                    val length = it.available()
                    val bytes = ByteArray(length)
                    it.read(bytes)
                    bytes
                }
                val res = String(buffer, Charsets.UTF_8)
                rules = JSONObject(res)
            } catch (ignored: Exception) {
                return
            }
            // Assigned only after parsing succeeds; these values are the keys matchesRule uses to
            // walk into the rules JSON, such as "6" for PURCHASE.
            languageInfo = mapOf("ENGLISH" to "1", "GERMAN" to "2", "SPANISH" to "3", "JAPANESE" to "4")
            eventInfo = mapOf(
                "VIEW_CONTENT" to "0", "SEARCH" to "1", "ADD_TO_CART" to "2", "ADD_TO_WISHLIST" to "3",
                "INITIATE_CHECKOUT" to "4", "ADD_PAYMENT_INFO" to "5", "PURCHASE" to "6", "LEAD" to "7",
                "COMPLETE_REGISTRATION" to "8"
            )
            textTypeInfo =
                mapOf("BUTTON_TEXT" to "1", "PAGE_TITLE" to "2", "RESOLVED_DOCUMENT_LINK" to "3", "BUTTON_ID" to "4")
            rulesLoaded = true
        }

        @JvmStatic
        fun isOutOfBounds(change: PointerChange, size: Long): Boolean {
            val position = change.position
            val x = PackedOffset.x(position)
            val y = PackedOffset.y(position)
            val height = PackedIntSize.height(size)
            return x < 0F || x > (size shr 32).toInt() || y < 0F || y > height
        }

        // Only touch pointers (type 1) get the extended touch padding.
        @JvmStatic
        fun isOutOfBoundsWithPadding(change: PointerChange, size: Long, extendedTouchPadding: Long): Boolean {
            if (change.type != 1) {
                return isOutOfBounds(change, size)
            }
            val position = change.position
            val x = PackedOffset.x(position)
            val y = PackedOffset.y(position)
            // Padding widens the box on all four sides. Example: with width 100 and horizontal
            // padding 10, x may range from -10 to 110 without being out of bounds.
            val minX = -PackedSize.width(extendedTouchPadding)
            val maxX = PackedSize.width(extendedTouchPadding) + (size shr 32).toInt()
            val minY = -PackedSize.height(extendedTouchPadding)
            val height = PackedIntSize.height(size).toFloat()
            val maxY = PackedSize.height(extendedTouchPadding) + height
            return x < minX || x > maxX || y < minY || y > maxY
        }

        @JvmStatic
        fun isSpecified(offset: Long): Boolean {
            return offset != PackedOffset.UNSPECIFIED
        }

        @JvmStatic
        fun containsAnyMatch(keywords: Array<String>, texts: Array<String>): Boolean {
            for (keyword in keywords) {
                for (text in texts) {
                    if (text.contains(keyword)) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun computeRuleFeatures(
            oJSON: JSONObject, parentArr: JSONArray, screenName: String, screenContent: String, eText: String,
        ): FloatArray {
            val features = FloatArray(30)
            var i = 0
            while (i < 30) {
                features[i] = 0F
                i++
            }
            val childrenCount = parentArr.length()
            // Example: four entries in parentArr give 3, while a single entry, or none, gives 0.
            features[3] = if (childrenCount > 1) childrenCount - 1F else 0F
            try {
                val siblingCount = parentArr.length()
                i = 0
                while (i < siblingCount) {
                    val sibling = parentArr.getJSONObject(i)
                    // Infix calls group left to right before the comparison, so this tests only
                    // bit 0 of classtypebitmask.
                    if ((sibling.optInt("classtypebitmask") and 1) shl 5 > 0) {
                        features[9] += 1F
                    }
                    i++
                }
            } catch (ignore: JSONException) {
            }
            features[13] = -1F
            features[14] = -1F
            // The page title passed to the PAGE_TITLE rules is produced by d_2.a from the screen
            // name, a '|' separator and the event text.
            val pageTitle = d_2.a(screenName, '|', eText)
            val rsb_hint = StringBuilder()
            val rsb_text = StringBuilder()
            // Gathers the interacted subtree's texts and hints separately, so BUTTON_TEXT rules
            // see text and BUTTON_ID rules see hints.
            collectTexts(oJSON, rsb_text, rsb_hint)
            val textHint = rsb_hint.toString()
            val textText = rsb_text.toString()
            features[15] =
                if (matchesRule("COMPLETE_REGISTRATION", "BUTTON_TEXT", textText)) 1F else 0F
            features[16] =
                if (matchesRule("COMPLETE_REGISTRATION", "PAGE_TITLE", pageTitle)) 1F else 0F
            features[17] =
                if (matchesRule("COMPLETE_REGISTRATION", "BUTTON_ID", textHint)) 1F else 0F
            features[18] =
                if (screenContent.contains("password")) 1F else 0F
            // The fixed regexes use the inline (?i) flag and are searched with find, so a match
            // anywhere in the content sets the slot to 1.
            features[19] =
                if (matchesRegex("(?i)(confirm.*password)|(password.*(confirmation|confirm)|confirmation)", screenContent)) 1F else 0F
            features[20] =
                if (matchesRegex("(?i)(sign in)|login|signIn", screenContent)) 1F else 0F
            features[21] =
                if (matchesRegex("(?i)(sign.*(up|now)|registration|register|(create|apply).*(profile|account)|open.*account|account.*(open|creation|application)|enroll|join.*now)", screenContent)) 1F else 0F
            features[22] =
                if (matchesRule("PURCHASE", "BUTTON_TEXT", textText)) 1F else 0F
            features[24] =
                if (matchesRule("PURCHASE", "PAGE_TITLE", pageTitle)) 1F else 0F
            features[25] =
                if (matchesRegex("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart", textText)) 1F else 0F
            features[27] =
                if (matchesRegex("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart|shop|buy", pageTitle)) 1F else 0F
            features[28] =
                if (matchesRule("LEAD", "BUTTON_TEXT", textText)) 1F else 0F
            features[29] =
                if (matchesRule("LEAD", "PAGE_TITLE", pageTitle)) 1F else 0F
            return features
        }

        @JvmStatic
        fun extractViewFeatures(oJSON: JSONObject): FloatArray {
            val features = FloatArray(30)
            var i = 0
            while (i < 30) {
                features[i] = 0F
                i++
            }
            val text = oJSON.optString("text").lowercase(Locale.getDefault())
            val hint = oJSON.optString("hint").lowercase(Locale.getDefault())
            val cname = oJSON.optString("classname").lowercase(Locale.getDefault())
            // Defaults to -1 when inputtype is absent, which keeps slot 5 at zero for nodes
            // without that field.
            val inputType = oJSON.optInt("inputtype", -1)
            val textHint = arrayOf(text, hint)
            if (containsAnyMatch(arrayOf("$", "amount", "price", "total"), textHint)) ++features[0]
            if (containsAnyMatch(arrayOf("password", "pwd"), textHint)) ++features[1]
            if (containsAnyMatch(arrayOf("tel", "phone"), textHint)) ++features[2]
            if (containsAnyMatch(arrayOf("search"), textHint)) ++features[4]
            if (inputType >= 0) ++features[5]
            if (inputType == 3 || inputType == 2) ++features[6]
            // Slot 7 is raised when the input type is 32 or when the whole text, not a substring,
            // matches the platform's email-address pattern.
            if (inputType == 32 || Patterns.EMAIL_ADDRESS.matcher(text).matches()) ++features[7]
            if (cname.contains("checkbox")) ++features[8]
            // Unlike the other keyword checks, this one looks only at the text and ignores the
            // hint.
            if (containsAnyMatch(arrayOf("complete", "confirm", "done", "submit"), arrayOf(text))) ++features[10]
            if (cname.contains("radio") && cname.contains("button")) ++features[12]
            try {
                val children = oJSON.optJSONArray("childviews")
                val childcount = children.length()
                i = 0
                while (i < childcount) {
                    addFeatureVector(features, extractViewFeatures(children.getJSONObject(i)))
                    i++
                }
            } catch (ignore: JSONException) {
            }
            return features
        }

        @JvmStatic
        fun positionChange(change: PointerChange): Long {
            return positionChangeInternal(change, false)
        }

        @JvmStatic
        fun positionChangeInternal(change: PointerChange, ignoreConsumed: Boolean): Long {
            val previousPosition = change.previousPosition
            var offset = PackedOffset.minus(change.position, previousPosition)
            if (!ignoreConsumed && change.isConsumed()) {
                offset = PackedOffset.ZERO
            }
            return offset
        }

        // Keeps only the branches leading to the interacted view; the siblings of that view go into siblings.
        @JvmStatic
        fun pruneUninteractedViews(node: JSONObject, siblings: JSONArray): Boolean {
            try {
                if (node.optBoolean("is_interacted")) {
                    return true
                }
                val children = node.optJSONArray("childviews")
                var isChildInteracted = false
                for (i in 0 until children.length()) {
                    if (children.getJSONObject(i).optBoolean("is_interacted")) {
                        isChildInteracted = true
                        break
                    }
                }
                val interactedChildren = JSONArray()
                if (isChildInteracted) {
                    for (i in 0 until children.length()) {
                        siblings.put(children.getJSONObject(i))
                    }
                } else {
                    for (i in 0 until children.length()) {
                        val child = children.getJSONObject(i)
                        if (pruneUninteractedViews(child, siblings)) {
                            interactedChildren.put(child)
                            isChildInteracted = true
                        }
                    }
                    node.put("childviews", interactedChildren)
                }
                return isChildInteracted
            } catch (e: JSONException) {
                return false
            }
        }

        @JvmStatic
        fun matchesRegex(regex: String?, string: String?): Boolean {
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(string)
            return matcher.find()
        }

        @JvmStatic
        fun matchesRule(event: String, textType: String, str: String): Boolean {
            val rulesForEvent = rules.optJSONObject("rulesForLanguage")
                ?.optJSONObject(languageInfo["ENGLISH"])?.optJSONObject("rulesForEvent")
                ?.optJSONObject(eventInfo[event])
            val value = rulesForEvent?.optJSONObject("positiveRules")?.optString(textTypeInfo[textType]) ?: return false
            return matchesRegex(value, str)
        }

        @JvmStatic
        fun stringResource(id: Int, composer: ComposerApi): String {
            return ScreenKit.getResources(composer).getString(id)
        }

        @JvmStatic
        fun stringResourceFormat(id: Int, formatArgs: Array<Any?>, composer: ComposerApi): String {
            return ScreenKit.getResources(composer).getString(id, *formatArgs)
        }

        @JvmStatic
        fun addFeatureVector(features: FloatArray, other: FloatArray) {
            for (i in features.indices) {
                features[i] += other[i]
            }
        }

        @JvmStatic
        fun copyToCharArray(destinationOffset: Int, startIndex: Int, s: String, destination: CharArray, endIndex: Int) {
            s.toCharArray(destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun collectTexts(view: JSONObject, textBuilder: StringBuilder, hintBuilder: StringBuilder) {
            val text = view.optString("text", "").lowercase(Locale.getDefault())
            val hint = view.optString("hint", "").lowercase(Locale.getDefault())
            if (text.isNotEmpty()) {
                textBuilder.append(text)
                textBuilder.append(" ")
            }
            if (hint.isNotEmpty()) {
                hintBuilder.append(hint)
                hintBuilder.append(" ")
            }
            val children = view.optJSONArray("childviews") ?: return
            val childCount = children.length()
            for (i in 0 until childCount) {
                try {
                    val currentChildView = children.getJSONObject(i)
                    collectTexts(currentChildView, textBuilder, hintBuilder)
                } catch (e: JSONException) {
                }
            }
        }

        @JvmStatic
        fun buildKeysetInfo(primitiveSet: KeyPrimitiveSet): KeysetInfo {
            val builder = KeysetInfoBuilder()
            val annotations = primitiveSet.annotations as KeysetAnnotations
            if (builder.entries == null) {
                throw IllegalStateException("setAnnotations cannot be called after build()")
            }
            builder.annotations = annotations
            val iterator = (primitiveSet.primitives as ConcurrentMap<*, *>).values.iterator()
            while (iterator.hasNext()) {
                @Suppress("UNCHECKED_CAST")
                for (entry in iterator.next() as List<KeyEntry>) {
                    // Stored statuses are offset by 2, so 3, 4 and 5 map to enabled, disabled and
                    // destroyed; any other value throws.
                    val status = when (entry.status - 2) {
                        1 -> KeyStatus.ENABLED
                        2 -> KeyStatus.DISABLED
                        3 -> KeyStatus.DESTROYED
                        else -> throw IllegalStateException("Unknown key status")
                    }
                    val keyId = entry.keyId
                    val parameters = entry.key.getParameters()
                    @Suppress("UNCHECKED_CAST")
                    val entries = builder.entries as ArrayList<KeysetInfoEntry>?
                        ?: throw IllegalStateException("addEntry cannot be called after build()")
                    entries.add(KeysetInfoEntry(status, keyId, parameters))
                }
            }
            // The primary key id is set only when the set has a primary entry; otherwise the
            // builder keeps its default.
            val primary = primitiveSet.primary as KeyEntry?
            if (primary != null) {
                val primaryId = primary.keyId
                if (builder.entries == null) {
                    throw IllegalStateException("setPrimaryKeyId cannot be called after build()")
                }
                builder.primaryKeyId = primaryId
            }
            try {
                return builder.build()
            } catch (e: GeneralSecurityException) {
                throw IllegalStateException(e)
            }
        }

        @JvmStatic
        fun createCanvas(image: BitmapImage): CanvasHolder {
            val holder = CanvasHolder()
            holder.canvas = Canvas(BitmapHelpers.toBitmap(image))
            return holder
        }

        @JvmStatic
        fun AppSurface(
            modifier: UiModifier?, shape: ShapeSpec?, color: Long, border: Border?, elevation: Float,
            content: ComposableContent, composer: ComposerApi, changed: Int, defaults: Int,
        ) {
            composer.startReplaceableGroup(1956755640)
            // Each set bit in defaults replaces one argument with a default. Bits 1, 2 and 4
            // select the empty modifier, the theme's medium shape and the surface color; bit 8
            // derives the content color from the background, and otherwise it is 0; bit 0x10 drops
            // the border and 0x20 sets elevation to 1.
            val resolvedModifier = if (defaults and 1 != 0) UiModifier.Empty else modifier
            val resolvedShape = if (defaults and 2 != 0) AppTheme.shapes(composer).medium else shape
            var backgroundColor = color
            if (defaults and 4 != 0) {
                backgroundColor = AppTheme.colors(composer).surface()
            }
            val contentColor = if (defaults and 8 != 0) ColorDefaults.contentColorFor(backgroundColor, composer) else 0L
            val resolvedBorder = if (defaults and 0x10 != 0) null else border
            val resolvedElevation = if (defaults and 0x20 != 0) 1F else elevation
            SurfaceKit.drawSurface(
                resolvedModifier, resolvedShape, backgroundColor, contentColor, resolvedBorder, resolvedElevation,
                content, composer,
                (changed and 0xe) or (changed and 0x70) or (changed and 0x380) or (changed and 0x1c00) or
                    (0xe000 and changed) or (0x70000 and changed) or (changed and 0x380000),
                0
            )
            composer.endReplaceableGroup()
        }

        @JvmStatic
        fun ClickableAppSurface(
            onClick: () -> Unit, modifier: UiModifier?, shape: ShapeSpecs.Rectangle?, elevation: Float,
            content: ComposableContent, composer: ComposerApi, changed: Int, defaults: Int,
        ) {
            composer.startReplaceableGroup(778538979)
            val resolvedModifier = if (defaults and 2 != 0) UiModifier.Empty else modifier
            // enabled is true only when bit 4 of defaults is set; no separate enabled argument
            // exists.
            val enabled = defaults and 4 != 0
            val resolvedShape = if (defaults and 8 != 0) AppTheme.shapes(composer).medium else shape
            var contentColor = 0L
            // Without bit 0x10 the color stays 0, and the content color is derived from it only
            // when bit 0x20 is set.
            val color = if (defaults and 0x10 != 0) AppTheme.colors(composer).surface() else 0L
            if (defaults and 0x20 != 0) {
                contentColor = ColorDefaults.contentColorFor(color, composer)
            }
            val resolvedElevation = if (defaults and 0x80 != 0) 1F else elevation
            val interactionSource: InteractionSource?
            if (defaults and 0x100 != 0) {
                composer.startReplaceableGroup(-492369756)
                var value = composer.rememberedValue()
                if (value === ComposerApi.Slots.EMPTY) {
                    value = InteractionSourceImpl()
                    composer.updateRememberedValue(value)
                }
                composer.endReplaceableGroup()
                interactionSource = value as InteractionSource
            } else {
                interactionSource = null
            }
            SurfaceKit.drawClickableSurface(
                onClick, resolvedModifier, enabled, resolvedShape, color, contentColor, null, resolvedElevation,
                interactionSource, content, composer,
                (changed and 0xe) or (changed and 0x70) or (changed and 0x380) or (changed and 0x1c00) or
                    (0xe000 and changed) or (0x70000 and changed) or (0x380000 and changed) or
                    (0x1c00000 and changed) or (0xe000000 and changed) or (changed and 0x70000000),
                0
            )
            composer.endReplaceableGroup()
        }

        @JvmStatic
        fun createFont(resId: Int, weight: FontWeightSpec, style: Int): ResourceFont {
            // Pairs the resource with fresh default FontSettings and a 0 for the last constructor
            // argument.
            return ResourceFont(resId, weight, style, FontSettings(), 0)
        }

        // orientation 1 lays the products out in a column, 2 in a horizontal row.
        @JvmStatic
        fun ProductListLayout(
            modifier: UiModifier?, state: ProductState, interactionListener: CardInteractionListener, orientation: Int,
            options: ProductCellOptions, theme: ProductCellTheme?, scrollEnabled: Boolean, composer: ComposerApi,
            changed: Int, defaults: Int,
        ) {
            val restartComposer = composer.startRestartGroup(1934142554)
            val resolvedModifier = if (defaults and 1 != 0) UiModifier.Empty else modifier
            // Any orientation other than 1 or 2 opens and closes an empty group, so nothing is
            // drawn.
            when (orientation - 1) {
                0 -> {
                    restartComposer.startReplaceableGroup(1497628648)
                    ScreenKit.ProductColumn(
                        (0x70000 and (changed shr 3)) or (0x9040 or (changed and 0xe) or (changed and 0x380)), 0,
                        restartComposer, resolvedModifier, options, theme, state, interactionListener, scrollEnabled
                    )
                    restartComposer.endGroup(false)
                }
                1 -> {
                    restartComposer.startReplaceableGroup(1497628938)
                    // The row variant always fills the available width and does not take
                    // scrollEnabled.
                    CarouselKit.ProductRow(
                        (changed and 0x380) or 0x9040, 0, restartComposer, SizeModifiers.fillWidth(resolvedModifier),
                        options, theme, state, interactionListener
                    )
                    restartComposer.endGroup(false)
                }
                else -> {
                    restartComposer.startReplaceableGroup(1497629187)
                    restartComposer.endGroup(false)
                }
            }
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                // Storing the captured arguments lets the runtime call this layout again with the
                // same inputs when the restart scope is invalidated.
                scope.updateBlock = ProductListLayoutRestart(
                    resolvedModifier, state, interactionListener, orientation, options, theme, scrollEnabled,
                    changed, defaults
                )
            }
        }

        @JvmStatic
        fun createImageBitmap(width: Int, height: Int, config: Int, defaults: Int): BitmapImage {
            var configId = config
            var hasAlpha = false
            if (defaults and 4 != 0) {
                configId = 0
            }
            if (defaults and 8 != 0) {
                hasAlpha = true
            }
            val colorSpace = (if (defaults and 0x10 != 0) ColorSpaceSpecs.standard else null)!!
            val bitmapConfig = BitmapHelpers.toConfig(configId)
            val bitmap: Bitmap
            // API 26 and later create the bitmap together with its color space; older versions
            // ignore the color space and set hasAlpha on the bitmap afterwards.
            if (Build.VERSION.SDK_INT >= 26) {
                bitmap = Api26Bitmaps.createBitmap(width, height, configId, hasAlpha, colorSpace)
            } else {
                bitmap = Bitmap.createBitmap(null as DisplayMetrics?, width, height, bitmapConfig)
                bitmap.setHasAlpha(hasAlpha)
            }
            return BitmapImage(bitmap)
        }

        // Packs x into the high and y into the low 32 bits.
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val xBits = x.toBits().toLong()
            return (y.toBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        @JvmStatic
        fun ProductGridLayout(
            modifier: UiModifier?, state: ProductState, interactionListener: CardInteractionListener, orientation: Int,
            options: ProductCellOptions, theme: ProductCellTheme?, scrollEnabled: Boolean, composer: ComposerApi,
            changed: Int, defaults: Int,
        ) {
            val restartComposer = composer.startRestartGroup(1095972840)
            val resolvedModifier = if (defaults and 1 != 0) UiModifier.Empty else modifier
            when (orientation - 1) {
                0 -> {
                    restartComposer.startReplaceableGroup(-180068187)
                    ScreenKit.ProductGrid(
                        (0x70000 and (changed shr 3)) or (0x9040 or (changed and 0xe) or (changed and 0x380)), 0,
                        restartComposer, resolvedModifier, options, theme, state, interactionListener, scrollEnabled
                    )
                    restartComposer.endGroup(false)
                }
                1 -> {
                    restartComposer.startReplaceableGroup(-180067901)
                    CarouselKit.ProductGridRow(
                        (changed and 0x380) or 0x9040, 0, restartComposer, SizeModifiers.fillWidth(resolvedModifier),
                        options, theme, state, interactionListener
                    )
                    restartComposer.endGroup(false)
                }
                else -> {
                    restartComposer.startReplaceableGroup(-180067656)
                    restartComposer.endGroup(false)
                }
            }
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ProductGridLayoutRestart(
                    resolvedModifier, state, interactionListener, orientation, options, theme, scrollEnabled,
                    changed, defaults
                )
            }
        }

        @JvmStatic
        fun calculateAlignmentLine(wrapper: LayoutWrapper, alignmentLine: AlignmentLineKey): Int {
            val child = wrapper.getWrappedChild()
            if (child == null) {
                val message = "Child of $wrapper cannot be null when calculating alignment line"
                throw IllegalStateException(message)
            }
            val containsKey = wrapper.getMeasureResult().getAlignmentLines().containsKey(alignmentLine)
            var position = Int.MIN_VALUE
            if (containsKey) {
                val value = wrapper.getMeasureResult().getAlignmentLines()[alignmentLine] as Int?
                if (value != null) {
                    position = value
                }
            } else {
                val childPosition = child.getAlignmentLinePosition(alignmentLine)
                if (childPosition != Int.MIN_VALUE) {
                    // Both flags are raised only for the placeSelf call, so this placement updates
                    // the child's position for the alignment read without counting as a normal
                    // placement, and the flags are cleared again right after.
                    child.isShallowPlacing = true
                    wrapper.isPlacingForAlignment = true
                    wrapper.placeSelf()
                    child.isShallowPlacing = false
                    wrapper.isPlacingForAlignment = false
                    val offset = if (alignmentLine is HorizontalLineKey) {
                        PackedIntOffset.y(child.getPosition())
                    } else {
                        (child.getPosition() shr 32).toInt()
                    }
                    // Example: a child baseline at 12 and a child placed at y = 30 give 42 for a
                    // horizontal line.
                    position = offset + childPosition
                }
            }
            return position
        }

        @JvmStatic
        fun checkElementIndex(index: Int, list: List<*>) {
            val size = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(
                    Messages.concatParts("Index ", index, " is out of bounds. The list has ", size, " elements.")
                )
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, list: List<*>) {
            val size = list.size
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(
                    Messages.concatParts(
                        "Indices are out of order. fromIndex (", fromIndex, ") is greater than toIndex (", toIndex,
                        ")."
                    )
                )
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException(IntConcat.concat("fromIndex (", fromIndex, ") is less than 0."))
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ")")
            }
        }

        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            val value: Int
            if (c in '0'..'9') {
                value = c.code - 48
            } else {
                var base = 97
                if (c !in 'a'..'f') {
                    base = 65
                    if (c !in 'A'..'F') {
                        throw IllegalArgumentException(Messages.concatChar("Unexpected hex digit: ", c))
                    }
                }
                value = c.code - base + 10
            }
            return value
        }

        // Overwrites or appends one transformed value per child, then drops the surplus entries.
        @JvmStatic
        fun fillChildValues(node: LayoutNodeItem, values: GrowableArray, transform: (LayoutNodeItem) -> Any?) {
            val children = node.getChildrenVector()
            val size = children.size
            if (size > 0) {
                var i = 0
                val content = children.content
                do {
                    val child = content[i] as LayoutNodeItem
                    if (values.size <= i) {
                        values.add(transform(child))
                    } else {
                        val value = transform(child)
                        values.content[i] = value
                    }
                } while (++i < size)
            }
            values.removeRange(node.getChildren().size, values.size)
        }

        @JvmStatic
        fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                    continue
                }
                if (midValue <= value) {
                    return mid
                }
                high = mid - 1
            }
            return low.inv()
        }

        @JvmStatic
        fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                    continue
                }
                if (midValue <= value) {
                    return mid
                }
                high = mid - 1
            }
            return low.inv()
        }

        @JvmStatic
        fun calculateNodeKindSet(element: UiModifier.Element): Int {
            var kinds = if (element is LayoutElement) 3 else 1
            if (element is ParentDataElement) {
                kinds = kinds or 0x200
            }
            if (element is DrawElement) {
                kinds = kinds or 4
            }
            if (element is SemanticsElement) {
                kinds = kinds or 8
            }
            if (element is PointerInputElement) {
                kinds = kinds or 0x10
            }
            if (element is modifiers.ModifierLocalConsumer || element is modifiers.ModifierLocalProvider ||
                element is FocusElement
            ) {
                kinds = kinds or 0x20
            }
            if (element is RemeasureElement) {
                kinds = kinds or 0x100
            }
            if (element is PositionedElement) {
                kinds = kinds or 0x40
            }
            return if (element is PlacedElement || element is RemeasuredElement || element is LookaheadElement) {
                kinds or 0x80
            } else {
                kinds
            }
        }

        @JvmStatic
        fun changedToDownIgnoreConsumed(change: PointerChange): Boolean {
            return !change.previousPressed && change.pressed
        }

        @JvmStatic
        fun changedToUpIgnoreConsumed(change: PointerChange): Boolean {
            return change.previousPressed && !change.pressed
        }

        @JvmStatic
        fun radioButtonColors(
            selectedColor: Long, unselectedColor: Long, disabledColor: Long, composer: ComposerApi, defaults: Int,
        ): RadioColors {
            composer.startReplaceableGroup(1370708026)
            val selected = if (defaults and 1 != 0) AppTheme.colors(composer).primary() else selectedColor
            val unselected = if (defaults and 2 != 0) {
                ColorValue.withAlpha(AppTheme.colors(composer).onSurface(), 0.6F)
            } else {
                unselectedColor
            }
            val disabled = if (defaults and 4 != 0) {
                ColorValue.withAlpha(AppTheme.colors(composer).onSurface(), AlphaDefaults.disabledAlpha(composer))
            } else {
                disabledColor
            }
            val selectedKey = ColorValue(selected)
            val unselectedKey = ColorValue(unselected)
            val disabledKey = ColorValue(disabled)
            composer.startReplaceableGroup(1618982084)
            // A non-short-circuit or is used, so all three changed calls run on every composition
            // and each records its key.
            val changed = composer.changed(selectedKey) or composer.changed(unselectedKey) or
                composer.changed(disabledKey)
            var value = composer.rememberedValue()
            if (changed || value === ComposerApi.Slots.EMPTY) {
                value = RadioColors(selected, unselected, disabled)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            val colors = value as RadioColors
            composer.endReplaceableGroup()
            return colors
        }

        // scaleMode 1 fills the destination, 2 fits inside it.
        @JvmStatic
        fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scaleMode: Int): Double {
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (scaleMode - 1) {
                0 -> Math.max(widthPercent, heightPercent)
                1 -> Math.min(widthPercent, heightPercent)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun consumePositionChange(change: PointerChange) {
            val offset = positionChange(change)
            if (!PackedOffset.areEqual(offset, PackedOffset.ZERO)) {
                change.consume()
            }
        }

        @JvmStatic
        fun isFlagSet(value: Int): Boolean {
            return (value and 0x80) != 0
        }
    }

    override fun create(container: ComponentLookup): Any {
        // Gathers every registered LibraryVersion from the container into the set handed to the
        // new VersionPublisher.
        val versions = container.setOf(VersionPublisher.LibraryVersion::class.java)
        return VersionPublisher(versions)
    }

    override fun get(): Any? {
        return FlagSupplier.instance.get().value()
    }

    /**
     * Returns a new, empty ArrayDeque on each call, so callers never share one instance.
     */
    override fun construct(): Any {
        return ArrayDeque<Any>()
    }

    // Two or more digits are packed into one codeword; otherwise a mode switch or a single character is written.
    override fun encode(context: EncodingState) {
        val message = context.message
        val start = context.position
        val length = message.length
        var index = start
        while (index < length && EncoderUtils.isDigit(message[index])) {
            index++
        }
        if (index - start >= 2) {
            var first = context.message[context.position].code
            val second = context.message[context.position + 1]
            if (!EncoderUtils.isDigit(first.toChar()) || !EncoderUtils.isDigit(second)) {
                throw IllegalArgumentException("not digits: " + first.toChar() + second)
            }
            first -= 48
            // The two digit values are combined into one codeword through the d_2.j helper, and
            // the position then moves past both digits.
            context.writeCodeword(androidx.appcompat.widget.d_2.j(second, -48, first * 10, 130).toChar())
            context.position += 2
        } else {
            var current = context.currentChar().code
            // Mode 0 writes one character as its code plus one and advances the position. Any
            // other mode writes that mode's switch codeword, sets newMode and leaves the position
            // unchanged, so the next encoder in the new mode starts at the same character.
            val mode = EncoderUtils.lookAheadMode(context.message, context.position, 0)
            when (mode) {
                // A character above the basic range is written as a prefix codeword followed by
                // its code minus 128, plus one.
                0 -> if (EncoderUtils.isExtendedAscii(current.toChar())) {
                    context.writeCodeword('\u00eb')
                    current -= 128
                    context.writeCodeword((current + 1).toChar())
                    context.position++
                } else {
                    context.writeCodeword((current + 1).toChar())
                    context.position++
                }
                1 -> {
                    context.writeCodeword('\u00e6')
                    context.newMode = 1
                }
                2 -> {
                    context.writeCodeword('\u00ef')
                    context.newMode = 2
                }
                3 -> {
                    context.writeCodeword('\u00ee')
                    context.newMode = 3
                }
                4 -> {
                    context.writeCodeword('\u00f0')
                    context.newMode = 4
                }
                5 -> {
                    context.writeCodeword('\u00e7')
                    context.newMode = 5
                }
                else -> throw IllegalStateException(MessageConcat.concat("Illegal mode: ", mode))
            }
        }
    }

    override fun asInterface(binder: IBinder?): Any? {
        // A null binder yields null. A binder already holding the service in this process returns
        // that object directly; otherwise calls go through a proxy that wraps the binder.
        val service: AssetModuleService?
        if (binder == null) {
            service = null
        } else {
            val local: IInterface? =
                binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
            service = if (local is AssetModuleService) local else AssetModuleServiceProxy(binder)
        }
        return service
    }

    /**
     * This cache layer keeps nothing: lookup always returns null, and store and trimMemory do
     * nothing.
     */
    override fun lookup(key: ImageMemoryCache.Key): ImageMemoryCache.Entry? {
        return null
    }

    override fun store(key: ImageMemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, size: Int) {}

    override fun trimMemory(level: Int) {}
}
