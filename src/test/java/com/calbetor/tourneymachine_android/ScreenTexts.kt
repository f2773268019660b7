package com.calbetor.tourneymachine_android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts a person sees under [root]: shown TextViews and Compose text nodes, in order. */
fun visibleTexts(root: View): List<String> {
    val texts = mutableListOf<String>()
    fun walkSemantics(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach(::walkSemantics)
    }
    fun walk(view: View) {
        if (!view.isShown) return
        when {
            view is ViewRootForTest -> walkSemantics(view.semanticsOwner.unmergedRootSemanticsNode)
            view is TextView && view.text.isNotBlank() -> texts += view.text.toString()
            view is ViewGroup -> for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
    }
    walk(root)
    return texts
}
