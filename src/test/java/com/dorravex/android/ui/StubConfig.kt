package com.dorravex.android.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * Makes the next stub server (AppStart) serve a copy of stubs/server/data.json whose config [edit]
 * changed; [clearStubConfig] goes back to the data file itself.
 */
fun useStubConfig(edit: JsonObject.() -> Unit) = useStubData { getAsJsonObject("config").edit() }

/** As [useStubConfig], for a copy of the whole data file (products, categories ...). */
fun useStubData(edit: JsonObject.() -> Unit) {
    var dir: File? = File("").absoluteFile
    while (dir != null && !File(dir, "stubs/server/data.json").exists()) dir = dir.parentFile
    val data = JsonParser.parseString(File(dir, "stubs/server/data.json").readText()).asJsonObject
    data.edit()
    val file = File.createTempFile("data", ".json").apply { deleteOnExit() }
    file.writeText(data.toString())
    System.setProperty("stubserver.data", file.path)
}

fun clearStubConfig() {
    System.clearProperty("stubserver.data")
}

/** The tab bar items of the config, each given as its type and title. */
fun JsonObject.tabs(vararg items: Pair<String, String>) {
    add("vennTabBarItems", JsonParser.parseString(items.joinToString(",", "[", "]") { (type, title) ->
        """{"tabBarType": "$type", "title": "$title"}"""
    }))
}

fun views(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
}

/** [node] and every node below it. */
fun subtree(node: SemanticsNode): Sequence<SemanticsNode> = sequence {
    yield(node)
    node.children.forEach { yieldAll(subtree(it)) }
}

/** Every Compose node under [root]. */
fun composeNodes(root: View): Sequence<SemanticsNode> =
    views(root).filterIsInstance<ViewRootForTest>().flatMap { subtree(it.semanticsOwner.unmergedRootSemanticsNode) }

/** The Compose nodes under [root] that show [text] or are described by it. */
fun composeNodes(root: View, text: String): List<SemanticsNode> =
    composeNodes(root)
        .filter { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        }
        .toList()

/** Taps the Compose node that shows [text] or is described by it (the nearest clickable node around it). */
fun composeTap(root: View, text: String) {
    var node: SemanticsNode? = composeNodes(root, text).first()
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}
