package app.layout;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;

import geometry.Bounds;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import modifier.ModifierNode;

public interface LayoutPositionListener extends ModifierNode {
   /**
    * A suspend function seen from Java. It may return COROUTINE_SUSPENDED and later resume through
    * the continuation.
    */
   @Nullable
   Object onLayoutPositioned(@NonNull LayoutCoordinates coordinates, @NonNull Function0<Bounds> boundsProvider, @NonNull Continuation<? super Unit> continuation);
}
