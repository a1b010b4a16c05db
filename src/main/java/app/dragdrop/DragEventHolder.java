/*
 * Wraps an Android DragEvent so the drag callbacks can take it as one typed argument.
 */
package app.dragdrop;

import android.view.DragEvent;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class DragEventHolder {
    public static final int STABLE = 8;
    @org.jetbrains.annotations.NotNull
    public final DragEvent event;

    public DragEventHolder(@org.jetbrains.annotations.NotNull DragEvent event) {
        this.event = event;
    }

    @org.jetbrains.annotations.NotNull
    public final DragEvent getEvent() {
        return this.event;
    }
}
