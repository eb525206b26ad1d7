package host

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.StrictMode
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.network.ApiHost
import com.dorravex.android.application.MessagingService
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.subtree
import com.dorravex.android.ui.views
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer
import java.io.File
import java.nio.file.Paths

/**
 * The start command's host (README, "Start"): boots MainApplication under Robolectric, starts the
 * stub server on loopback and points the app at it, launches SplashActivity (with the deep link
 * given in -Dhost.uri), lets the app run, then prints the texts of the visible screen and writes a
 * PNG of it (-Dhost.data names another data file for the stub server). -Dhost.steps takes the steps a person's fingers would take, separated by " ; ":
 * `tap:<text>` or `tap:#<id>` (the shown view on top; a list scrolls down until the text shows, and up from under a view drawn over
 * it), `tap:<x>,<y>` (a point of the screenshot), `swipe:<left|right|up|down>[@<x>,<y>]`, `type:<field hint or #id>=<text>`,
 * `enter[:<field hint or #id>]` (the keyboard's action key), `back`; each step is followed by
 * the same print and screenshot (with the toasts shown); a dialog over the screen is printed and drawn, a popup menu printed, and each takes the
 * taps first. As Play services does, the host hands the app a push token before it starts, and the launcher starts the app
 * again when it ends its process. Robolectric's WebView loads nothing: the host plays the web engine's part for a page the app opens (it
 * loads it, prints its texts and fields, fills a field, posts a form by its button, and tells the app's WebViewClient as
 * a WebView would); it draws none. It is the host's part only: it adds nothing to the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val out = File(System.getProperty("host.out") ?: "target/host").apply { mkdirs() }
    private var shot = 0
    private val pages = java.util.WeakHashMap<WebView, Page>()
    private var toasts = 0
    @Volatile private var exited = false

    /** The page a WebView shows: the address the app asked for, the one it is at, its HTML and the fields typed into. */
    private class Page(val asked: String, var url: String = asked, var html: String = "", val typed: MutableMap<String, String> = HashMap())

    @Test
    fun run() {
        host.keystore.AndroidKeyStoreStandIn.install()
        // Android grants the manifest's network permission when it installs the app (the Facebook log in checks it).
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        // -Dhost.stub=off: no stub server answers (a closed loopback port), to see what the app does when it cannot load
        val server = if (System.getProperty("host.stub") == "off") null
        else System.getProperty("host.data")?.let { StubServer.start(Paths.get(it)) } ?: StubServer.start()
        System.setProperty(ApiHost.PROPERTY, server?.baseUrl() ?: "http://127.0.0.1:9")
        println("host: stub server on ${server?.baseUrl() ?: "none (127.0.0.1:9 answers nothing)"}")
        // Play services hands the app its push token through the app's own messaging service, as on a phone.
        Robolectric.buildService(MessagingService::class.java).create().apply { get().onNewToken(TOKEN) }.destroy()
        // The app ends its process with exit(0) to restart (a store change); the host sees it go, as a phone does.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkPermission(perm: java.security.Permission, context: Any?) {}
            override fun checkExit(status: Int) { exited = true; throw SecurityException("the app's exit($status)") }
        })
        try {
            play()
        } finally {
            System.setSecurityManager(null)
        }
    }

    /** The start (with the deep link of -Dhost.uri), then each step, each followed by a print and a screenshot. */
    private fun play() {
        val intent = Intent(app, Class.forName(SPLASH))
        System.getProperty("host.uri")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        launch(intent)
        show("start")
        val steps = System.getProperty("host.steps").orEmpty().split(" ; ").map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            try {
                when {
                    step == "back" -> popup()?.let { menu ->
                        // back closes a popup menu first, as on a phone
                        for (action in intArrayOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
                            menu.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))
                    } ?: dialog()?.let { (it as? androidx.activity.ComponentDialog)?.onBackPressedDispatcher?.onBackPressed() ?: it.onBackPressed() }
                        ?: top()?.onBackPressedDispatcher()
                    step.startsWith("tap:") -> tap(step.removePrefix("tap:"))
                    step.startsWith("type:") -> step.removePrefix("type:").split("=", limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
                    step == "enter" || step.startsWith("enter:") -> enter(step.substringAfter(":", ""))
                    step.startsWith("swipe:") -> swipe(step.removePrefix("swipe:"))
                    else -> println("host: unknown step '$step'")
                }
                settle()
            } catch (e: Throwable) {
                if (!exited) throw e
            }
            if (exited) restart()
            show(step)
        }
    }

    private companion object {
        // named, not imported, so that the host builds while the start is still on the not-built list
        const val SPLASH = "com.dorravex.android.ui.SplashActivity"
        const val TOKEN = "host-push-token"
    }

    /** Starts [intent]'s screen and waits, as a person does, until the splash hands over (or host.wait runs out). */
    private fun launch(intent: Intent) {
        stack += Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        settle { top()?.javaClass?.name != SPLASH }
    }

    /**
     * After the app's exit(0) its screens go with its process, and the launcher starts it again: a new MainApplication
     * over the preferences and files that the app stored.
     */
    private fun restart() {
        println("host: the app ended its process; the launcher starts it again")
        exited = false
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        stack.clear()
        shadowOf(app).clearNextStartedActivities()
        // what the process held goes with it: the video cache's folder (one cache a folder in a process)
        ReflectionHelpers.getStaticField<MutableSet<File>>(SimpleCache::class.java, "lockedCacheDirs").clear()
        val base = app.baseContext
        val fresh = app.javaClass.getDeclaredConstructor().newInstance()
        ReflectionHelpers.callInstanceMethod<Any>(base, "setOuterContext", ReflectionHelpers.ClassParameter.from(Context::class.java, fresh))
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(base, "mPackageInfo"), "mApplication", fresh)
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInitialApplication", fresh)
        RuntimeEnvironment.application = fresh
        shadowOf(fresh).callAttach(base)
        fresh.onCreate()
        toasts = 0
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private fun Activity.onBackPressedDispatcher() {
        (this as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: onBackPressed()
    }

    private fun top(): Activity? = stack.lastOrNull()?.get()

    /** A dialog shown over the screen (a person sees and taps it first). */
    private fun dialog(): android.app.Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** A popup window over the screen (a dropdown menu opens in one of its own), the last one shown. */
    private fun popup(): View? {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return windows.lastOrNull { it.isShown && "Popup" in it.javaClass.name }
    }

    private fun root(): View? = popup() ?: dialog()?.window?.decorView ?: top()?.window?.decorView

    /** Runs the main looper until the app is quiet and [done], starting the activities it starts. */
    private fun settle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + (System.getProperty("host.wait")?.toLong() ?: 20000L)
        var quiet = 0
        while (System.currentTimeMillis() < end && !exited && (quiet < 100 || !done())) {
            idle()
            val next = shadowOf(app).nextStartedActivity
            val finished = stack.filter { it.get().isFinishing }
            when {
                next != null && next.component == null && app.packageManager.resolveActivity(next, 0) == null ->
                    println("host: the app hands '${next.action} ${next.data ?: ""}' to another app")
                next != null -> {
                    top()?.let { stack.last().pause().stop() }
                    val name = next.component?.className ?: app.packageManager.resolveActivity(next, 0)!!.activityInfo.name
                    val cls = Class.forName(name).asSubclass(Activity::class.java)
                    val started = Robolectric.buildActivity(cls, next)
                    // A screen started for a result knows its caller, as on Android (the Facebook log in's screen checks it).
                    top()?.let { below ->
                        val request = generateSequence { shadowOf(below).nextStartedActivityForResult }.firstOrNull { it.intent === next }
                        if ((request?.requestCode ?: -1) >= 0) shadowOf(started.get()).setCallingActivity(below.componentName)
                    }
                    stack += started.setup()
                    quiet = 0
                }
                finished.isNotEmpty() -> {
                    finished.forEach { done ->
                        // A screen started for a result hands it to the one below, as Android does.
                        stack.getOrNull(stack.indexOf(done) - 1)?.get()?.let { below ->
                            val result = shadowOf(done.get())
                            runCatching { shadowOf(below).receiveResult(done.get().intent, result.resultCode, result.resultIntent) }
                        }
                        done.pause().stop().destroy(); stack.remove(done)
                    }
                    stack.lastOrNull()?.restart()?.resume()
                    quiet = 0
                }
                // The app's clock moves on while it is quiet, so its short delays (a list's item click) run.
                loadPages() -> quiet = 0
                else -> { quiet++; Thread.sleep(50); org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(10)); layOut() }
            }
        }
    }

    /**
     * A Compose screen asks for its next layout by invalidating itself and runs it in the next frame's draw,
     * which Robolectric never draws on its own: the host runs that layout, as the screen's next frame would.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOut() {
        listOfNotNull(top()?.window?.decorView, dialog()?.window?.decorView, popup()).forEach { root ->
            views(root).filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        }
    }

    /**
     * Runs the main looper's due tasks. An endless animation (a payment spinner) posts a frame for ever, so
     * idle() would never return: at most 1,000 tasks a turn.
     */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(1000) { if (looper.isIdle) return; looper.runOneTask() }
    }

    private fun show(label: String) {
        val activity = top()
        shot++
        println("==== host: after '$label' — ${activity?.javaClass?.name ?: "the app has closed"}")
        shadowOf(app).shownToasts.drop(toasts).forEach { println("  [toast] ${ReflectionHelpers.getField<String>(shadowOf(it), "text")}") }
        toasts = shadowOf(app).shownToasts.size
        if (activity == null) return
        val root = activity.window.decorView
        texts(root).forEach { println("  $it") }
        val over = dialog()?.window?.decorView
        if (over != null) texts(over).forEach { println("  [dialog] $it") }
        val menu = popup()
        if (menu != null) texts(menu).forEach { println("  [popup] $it") }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            if (over != null && over.width > 0) {
                canvas.drawARGB(0x80, 0, 0, 0)
                canvas.translate((root.width - over.width) / 2f, (root.height - over.height) / 2f)
                over.draw(canvas)
            }
            val file = File(out, "screen-%02d.png".format(shot))
            // The app's StrictMode policy counts a compression on the main thread as a slow call
            // and ends the process; the host's own screenshot is not the app's call.
            val policy = StrictMode.getThreadPolicy()
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
            try {
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } finally {
                StrictMode.setThreadPolicy(policy)
            }
            println("  [screenshot ${file.path}]")
        }
    }

    /**
     * Loads the page that each WebView on screen was last asked for, as its engine would (a hidden one too: the Facebook
     * log in's dialog shows its web view once the page has loaded); true when one was loaded.
     */
    private fun loadPages(): Boolean {
        val webs = listOfNotNull(top()?.window?.decorView, dialog()?.window?.decorView).flatMap { views(it).filterIsInstance<WebView>().toList() }
        val web = webs.firstOrNull { it.isAttachedToWindow && shadowOf(it).lastLoadedUrl?.startsWith("http") == true && pages[it]?.asked != shadowOf(it).lastLoadedUrl } ?: return false
        pages[web] = Page(shadowOf(web).lastLoadedUrl)
        open(web, shadowOf(web).lastLoadedUrl, null)
        return true
    }

    /** Fetches [url] (posting [form] when given) into [web]'s page, then tells the app's WebViewClient that it started and finished. */
    private fun open(web: WebView, url: String, form: String?) {
        val page = pages.getValue(web)
        // the app's StrictMode policy ends the process on network use on the main thread; the engine's is not the app's
        val policy = StrictMode.getThreadPolicy()
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
        try {
            // a page outside the stub (a sign-in service's) is named, not fetched: no run reaches a real service
            if (java.net.URL(url).host != java.net.URL(System.getProperty(ApiHost.PROPERTY)).host) throw java.io.IOException("outside the stub, not loaded")
            val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
            if (form == null) shadowOf(web).lastAdditionalHttpHeaders?.forEach { (k, v) -> connection.setRequestProperty(k, v) }
            else connection.apply { doOutput = true; outputStream.write(form.toByteArray()) }
            page.html = ((if (connection.responseCode < 400) connection.inputStream else connection.errorStream)?.readBytes() ?: ByteArray(0)).decodeToString()
            page.url = connection.url.toString()
            page.typed.clear()
        } catch (e: java.io.IOException) {
            page.html = "<p>Web page not available: ${e.message}</p>"
        } finally {
            StrictMode.setThreadPolicy(policy)
        }
        shadowOf(web).webViewClient?.let { it.onPageStarted(web, page.url, null); it.onPageFinished(web, page.url) }
        println("host: the web view is at ${page.url}")
    }

    /** A page's texts in order; a field as `[field placeholder] value`. */
    private fun pageTexts(page: Page): List<String> =
        Regex("<(script|style)[^>]*>.*?</\\1>|<input([^>]*)>|<[^>]*>|([^<]+)", RegexOption.DOT_MATCHES_ALL).findAll(page.html).mapNotNull { m ->
            val input = m.groupValues[2]
            when {
                m.value.startsWith("<input") -> attr(input, "type").takeIf { it != "hidden" && it != "submit" }?.let { "[field ${attr(input, "placeholder")}] ${page.typed[attr(input, "name")] ?: attr(input, "value")}" }
                    ?: attr(input, "value").takeIf { attr(input, "type") == "submit" }
                m.groupValues[3].isNotBlank() -> decode(m.groupValues[3].trim())
                else -> null
            }
        }.toList()

    private fun attr(tag: String, name: String): String = Regex("\\b$name=\"([^\"]*)\"").find(tag)?.groupValues?.get(1)?.let(::decode) ?: ""

    private fun decode(text: String) = text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&")

    private fun shownPages(root: View): List<Pair<WebView, Page>> =
        views(root).filterIsInstance<WebView>().filter { it.isShown }.mapNotNull { web -> pages[web]?.let { web to it } }.toList()

    /** A tap on a page's submit button posts its form with its fields, as a browser does, and the web view moves to the answer. */
    private fun tapPage(root: View, target: String): Boolean {
        for ((web, page) in shownPages(root)) {
            val form = Regex("<form([^>]*)>(.*?)</form>", RegexOption.DOT_MATCHES_ALL).findAll(page.html).firstOrNull { f ->
                Regex("<button[^>]*>(.*?)</button>", RegexOption.DOT_MATCHES_ALL).findAll(f.groupValues[2]).any { decode(it.groupValues[1].replace(Regex("<[^>]*>"), "").trim()) == target } ||
                    Regex("<input([^>]*)>").findAll(f.groupValues[2]).any { attr(it.groupValues[1], "type") == "submit" && attr(it.groupValues[1], "value") == target }
            } ?: continue
            val fields = Regex("<input([^>]*)>").findAll(form.groupValues[2]).map { it.groupValues[1] }.filter { attr(it, "name").isNotEmpty() && attr(it, "type") != "submit" }
                .joinToString("&") { val name = attr(it, "name"); name + "=" + java.net.URLEncoder.encode(page.typed[name] ?: attr(it, "value"), "UTF-8") }
            val action = java.net.URL(java.net.URL(page.url), attr(form.groupValues[1], "action").ifEmpty { page.url }).toString()
            if (attr(form.groupValues[1], "method").equals("post", true)) open(web, action, fields) else open(web, "${action.substringBefore('?')}?$fields", null)
            return true
        }
        return false
    }

    private fun SemanticsNode.label(): String? =
        (config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "))?.takeIf { it.isNotBlank() }

    private fun texts(root: View): List<String> =
        views(root).filter { it.isShown }.mapNotNull { v ->
            when (v) {
                is WebView -> pages[v]?.let { pageTexts(it).joinToString("\n  ") }?.takeIf { it.isNotBlank() }
                is EditText -> "[field ${v.hint ?: ""}] ${v.text}"
                is TextView -> v.text?.toString()?.takeIf { it.isNotBlank() }
                else -> v.contentDescription?.toString()?.takeIf { it.isNotBlank() }?.let { "($it)" }
            }
        }.toList() + composeNodes(root).mapNotNull { it.label() }.toList()

    /** A row below the fold is reached as a finger reaches it: the screen scrolls down until the row shows. */
    private fun tap(target: String) {
        point(target)?.let { return finger(listOf(it, it)) }
        repeat(20) {
            if (tapShown(target)) return
            if (!scrollDown()) return println("host: nothing to tap shows '$target'")
            settle()
        }
        println("host: nothing to tap shows '$target'")
    }

    /** Scrolls the innermost list on top that can go further down by [part] of its height; false when none can. */
    private fun scrollDown(part: Float = 2 / 3f): Boolean {
        val root = root() ?: return false
        val node = composeNodes(root).lastOrNull { n -> n.config.getOrNull(SemanticsActions.ScrollBy) != null &&
            n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { it.value() < it.maxValue() } == true }
        if (node != null) return node.config[SemanticsActions.ScrollBy].action?.invoke(0f, node.size.height * part) == true
        val list = views(root).lastOrNull { it.isShown && it !is androidx.compose.ui.platform.ComposeView && it.canScrollVertically(1) &&
            it.javaClass.name != "androidx.compose.ui.platform.AndroidComposeView" } ?: return false
        list.scrollBy(0, (list.height * part).toInt())
        return true
    }

    private fun tapShown(target: String): Boolean {
        val root = root() ?: return true
        val view = if (target.startsWith("#")) idView(root, target.drop(1))
        else views(root).filter { it.isShown && ((it as? TextView)?.text?.toString() == target || it.contentDescription?.toString() == target) }
            .let { shown -> shown.firstOrNull { onTop(root, it) } ?: shown.firstOrNull() }
        if (view != null) {
            reveal(root, view)
            // A wrapper (VennButton) passes the tap to the clickable view inside it.
            val own = if (view.isClickable) view else views(view).firstOrNull { it.isClickable }
            var v: View? = own ?: view
            while (v != null && !v.isClickable) v = v.parent as? View
            // a row of a list (a spinner's dropdown, a dialog's choices) is picked through its list, as a finger's tap is
            var item: View? = view
            while (item != null && item.parent !is android.widget.AbsListView) item = item.parent as? View
            val list = item?.parent as? android.widget.AbsListView
            when {
                // a plain label on screen takes a finger's touch, which reaches the button drawn under it (a variant button's label)
                own == null && list == null && onTop(root, view, passing = true) -> touch(root, view)
                v != null && v !== list -> v.performClick()
                item != null && list != null -> {
                    val at = list.getPositionForView(item)
                    list.performItemClick(item, at, list.getItemIdAtPosition(at))
                }
                else -> touch(root, view)
            }
            return true
        }
        if (tapPage(root, target)) return true
        var n: SemanticsNode? = composeNodes(root).firstOrNull { it.label() == target } ?: return target.startsWith("#").also { if (it) println("host: no view $target") }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: println("host: '$target' shows but takes no tap")
        return true
    }

    /**
     * Whether a finger at the middle of [view] lands on it, not on a screen drawn over it (a later fragment); [passing]:
     * a view over it that takes no touch (an empty overlay) passes the touch on, as Android's dispatch does.
     */
    private fun onTop(root: View, view: View, passing: Boolean = false): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2
        val y = at[1] + view.height / 2
        var v: View = root
        while (v !== view) {
            val group = v as? android.view.ViewGroup ?: return false
            v = (group.childCount - 1 downTo 0).map { group.getChildAt(it) }.firstOrNull { c ->
                val p = IntArray(2).also { c.getLocationInWindow(it) }
                c.visibility == View.VISIBLE && x >= p[0] && x < p[0] + c.width && y >= p[1] && y < p[1] + c.height &&
                    (!passing || views(c).any { it === view || it.isClickable })
            } ?: return false
        }
        return true
    }

    /** A row under a view drawn over it (the tab bar) comes up into view as a finger scrolls the list, a third at a time. */
    private fun reveal(root: View, view: View) {
        repeat(6) { if (onTop(root, view, passing = true) || !scrollDown(1 / 3f)) return; idle(); layOut() }
    }

    /** A finger's touch at the middle of [view]: the view on top there takes it (a label over a button). */
    private fun touch(root: View, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val middle = at[0] + view.width / 2f to at[1] + view.height / 2f
        touch(root, listOf(middle, middle))
    }

    /** A finger put down on [root] at the first point, moved through the others 10 ms apart and lifted at the last. */
    private fun touch(root: View, points: List<Pair<Float, Float>>) {
        val time = android.os.SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> android.view.MotionEvent.ACTION_DOWN; points.lastIndex -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
            val event = android.view.MotionEvent.obtain(time, time + 10L * i, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private fun point(text: String): Pair<Float, Float>? = Regex("(\\d+),(\\d+)").matchEntire(text)?.let { it.groupValues[1].toFloat() to it.groupValues[2].toFloat() }

    /** A finger on the screenshot's points: a dialog, drawn over the screen's middle, takes it first. */
    private fun finger(points: List<Pair<Float, Float>>) {
        val screen = top()?.window?.decorView ?: return
        val over = dialog()?.window?.decorView
        val dx = if (over == null) 0f else (screen.width - over.width) / 2f
        val dy = if (over == null) 0f else (screen.height - over.height) / 2f
        touch(over ?: screen, points.map { (x, y) -> x - dx to y - dy })
    }

    /** A finger drawn a third of the screen toward [how]'s side, across its point (`left@<x>,<y>`) or the screen's middle. */
    private fun swipe(how: String) {
        val screen = top()?.window?.decorView ?: return
        val (x, y) = point(how.substringAfter("@", "")) ?: (screen.width / 2f to screen.height / 2f)
        val (dx, dy) = when (how.substringBefore("@")) {
            "left" -> -1 to 0
            "right" -> 1 to 0
            "up" -> 0 to -1
            "down" -> 0 to 1
            else -> return println("host: unknown swipe '$how'")
        }
        finger((-5..5).map { x + dx * it * screen.width / 30f to y + dy * it * screen.height / 30f })
    }

    private fun editText(root: View, field: String): EditText? = if (field.startsWith("#")) idView(root, field.drop(1)) as? EditText
        else views(root).filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == field }

    /** A Compose field found by its label, or by the label or placeholder drawn inside it when it is empty. */
    private fun composeField(root: View, field: String): SemanticsNode? = composeNodes(root).firstOrNull { node -> node.config.getOrNull(SemanticsActions.SetText) != null &&
        (node.label() == field || subtree(node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == field } == true }) }

    /** The keyboard's action key in the field named by its hint or #id, or in the focused one: Enter in a view, the IME's action in Compose. */
    private fun enter(field: String) {
        val root = root() ?: return
        val edit = if (field.isEmpty()) root.findFocus() as? EditText else editText(root, field)
        if (edit != null) {
            for (action in intArrayOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
                edit.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_ENTER))
            return
        }
        val node = if (field.isNotEmpty()) composeField(root, field) else composeNodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
        node?.config?.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke() ?: println("host: no field '$field' takes the keyboard's action")
    }

    private fun type(field: String, text: String) {
        val root = root() ?: return
        val edit = editText(root, field)
        if (edit != null) {
            edit.requestFocus()
            edit.setText(text)
            return
        }
        // a web page's field, by its placeholder or name
        shownPages(root).firstNotNullOfOrNull { (_, page) -> Regex("<input([^>]*)>").findAll(page.html).map { it.groupValues[1] }
            .firstOrNull { attr(it, "placeholder") == field || attr(it, "name") == field }?.let { page to attr(it, "name") } }
            ?.let { (page, name) -> page.typed[name] = text; return }
        // A person's tap focuses the field before typing; some screens (the smart search) open on focus.
        composeField(root, field)?.config?.let { it.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke(); it[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) }
            ?: println("host: no field '$field'")
    }

    private fun idView(root: View, name: String): View? {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        // the shown one on top, as a finger finds it (a hidden twin under a later screen is not tapped)
        return if (id == 0) null else views(root).filter { it.id == id && it.isShown }.let { shown -> shown.firstOrNull { onTop(root, it) } ?: shown.firstOrNull() }
    }
}
