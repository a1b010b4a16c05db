/*
 * Stores a lazily created ListenerHolder in a view tag so that listeners can be added, removed and
 * fired across a view tree. A separate Boolean tag marks views so that descendants can find a
 * flagged ancestor.
 */
package ui.viewlisteners

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children

private val listenersTagKey: Int = Tags.listenerHolderTag
private val flagTagKey: Int = Tags.flagTag

@SuppressLint("ExecutorRegistration")
fun View.addListener(listener: ViewDetachListener) {
    getListenerHolder().addListener(listener)
}

fun View.dispatchDetachToTree() {
    // allViews covers this view and every descendant; children covers direct children only.
    allViews.forEach { it.getListenerHolder().dispatchDetach() }
}

fun ViewGroup.dispatchDetachToChildren() {
    children.forEach { it.getListenerHolder().dispatchDetach() }
}

private fun View.getListenerHolder(): ListenerHolder {
    // Created on first access, so any call on an untagged view attaches an empty holder.
    var listenerHolder = getTag(listenersTagKey) as ListenerHolder?
    if (listenerHolder == null) {
        listenerHolder = ListenerHolder()
        setTag(listenersTagKey, listenerHolder)
    }

    return listenerHolder
}

fun View.isFlagSet(): Boolean {
    // A missing or non-Boolean tag reads as false.
    return getTag(flagTagKey) as? Boolean ?: false
}

fun View.hasFlaggedAncestor(): Boolean {
    // Only parents are checked, not the view itself.
    return ancestors.any { it is View && it.isFlagSet() }
}

@SuppressLint("ExecutorRegistration")
fun View.removeListener(listener: ViewDetachListener) {
    getListenerHolder().removeListener(listener)
}

fun View.setFlag(isOverlay: Boolean) {
    setTag(flagTagKey, isOverlay)
}
