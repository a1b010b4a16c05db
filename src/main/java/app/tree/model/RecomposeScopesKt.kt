/*
 * Extensions that register a listener or observer and return a ResourceHandle, with null possible
 * only from findRecomposeScope.
 */
package app.tree.model

import androidx.compose.runtime.RecomposeScopeImpl
import g4.b4_2
import g4.c0_2
import g4.f0_2
import g4.h1_2
import g4.y3_2

@h1_2
fun c0_2.findRecomposeScope(listener: SnapshotListener): ResourceHandle? =
    f0_2.h(this, f0_2.b)?.e0(listener)

/**
 * Throws ClassCastException unless the receiver is a RecomposeScopeImpl.
 */
@h1_2
fun y3_2.attachRecomposeScope(observer: EventObserver): ResourceHandle =
    (this as RecomposeScopeImpl).B(observer)

@h1_2
fun b4_2.observeComposition(item: ItemListener): ResourceHandle = this.q0(item)
