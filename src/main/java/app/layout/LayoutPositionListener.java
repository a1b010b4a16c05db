/*
 * Modifier-node contract told when a layout is positioned, along with a function that yields
 * bounds on demand. The trailing Continuation makes onLayoutPositioned a Kotlin suspend call, so
 * it may return the coroutine-suspended marker instead of a result.
 */
package app.layout;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;

import androidx.compose.ui.geometry.Rect;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.compose.ui.node.DelegatableNode;

public interface LayoutPositionListener extends DelegatableNode {
   @Nullable
   Object onLayoutPositioned(@NonNull LayoutCoordinates coordinates, @NonNull Function0<Rect> boundsProvider, @NonNull Continuation<? super Unit> continuation);
}
