/*
 * Test helpers that read and drive a screen as a person would, across both classic Views and
 * Compose. Each helper walks the view tree from a root and skips views that are not shown. At each
 * Compose host (a ViewRootForTest) it forces a measure and layout, then reads the host's unmerged
 * semantics tree. visibleTexts collects text; clickText, tapText and typeText find a semantics
 * node and invoke its own OnClick or SetText action, and tapText and typeText then drain the main
 * looper so the work they posted has run.
 */
package com.calbetor.tourneymachine_android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf

/** The texts a person sees under [root]: shown TextViews and Compose text nodes, in order. */
fun visibleTexts(root: View): List<String> {
    val texts = mutableListOf<String>()
    fun walkSemantics(node: SemanticsNode) {
        // The Text property is a list, so one node can add several entries; the unmerged tree
        // keeps each text on the node that holds it rather than merging it into a parent.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach(::walkSemantics)
    }
    fun walk(view: View) {
        // isShown is false when this view or any of its ancestors is not visible, so a hidden
        // subtree adds nothing.
        if (!view.isShown) return
        when {
            view is ViewRootForTest -> {
                // Robolectric never draws, and Compose measures (e.g. a lazy list's new rows) in
                // its draw pass: do that pass first, as a frame on a device would.
                @OptIn(ExperimentalComposeUiApi::class) view.measureAndLayoutForTest()
                walkSemantics(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            // Blank texts are dropped, so empty TextViews add no entries.
            view is TextView && view.text.isNotBlank() -> texts += view.text.toString()
            // Children are walked in index order, so texts come out in the order the views sit in
            // their parents.
            view is ViewGroup -> for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
    }
    walk(root)
    return texts
}

/**
 * Taps the shown Compose node under [root] whose text or content description is [label] (a
 * person's tap: the node's own click action); fails when none is clickable.
 */
fun clickText(root: View, label: String) {
    // Depth-first, parent before children, and the first match wins; the node must carry label
    // itself and also have its own OnClick, so a label on a child of the clickable node does not
    // match.
    fun find(node: SemanticsNode): SemanticsNode? {
        val labels = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        if (label in labels && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
        return node.children.firstNotNullOfOrNull(::find)
    }
    fun walk(view: View): SemanticsNode? = when {
        !view.isShown -> null
        view is ViewRootForTest -> {
            @OptIn(ExperimentalComposeUiApi::class) view.measureAndLayoutForTest()
            // A host with no match returns null, so the search goes on to later siblings.
            find(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { walk(view.getChildAt(it)) }
        else -> null
    }
    // When no shown Compose node matched, the failure message names the label.
    val node = checkNotNull(walk(root)) { "nothing clickable shows \"$label\"" }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * Collects every Compose root under view in child order, without the isShown check or the measure
 * pass that the helpers above do.
 */
private fun semanticsRoots(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { semanticsRoots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun findNode(root: View, match: (SemanticsNode) -> Boolean): SemanticsNode {
    fun find(node: SemanticsNode): SemanticsNode? = if (match(node)) node else node.children.firstNotNullOfOrNull(::find)
    // The same depth-first, first-match search as in clickText, run across each root in turn;
    // error() names the root when nothing matches.
    return semanticsRoots(root).firstNotNullOfOrNull(::find) ?: error("not found under $root")
}

/**
 * Taps the Compose element under [root] showing [text], or the clickable element around it, and
 * lets the main looper run what the tap posted.
 */
fun tapText(root: View, text: String) {
    var node = findNode(root) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    // Climbs parents until one has OnClick, so text inside a clickable row or button taps that
    // row; reaching the top without finding one fails.
    while (SemanticsActions.OnClick !in node.config) node = node.parent ?: error("\"$text\" is not clickable")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types [text] into the Compose text field under [root], replacing what it held. */
fun typeText(root: View, text: String) {
    // The first node in tree order with a SetText action gets the whole text, so with several
    // fields only the first one is filled.
    findNode(root) { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    shadowOf(Looper.getMainLooper()).idle()
}
