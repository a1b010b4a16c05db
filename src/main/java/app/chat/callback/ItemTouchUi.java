/*
 * Declares hooks for a dragged or swiped item view: on selection, drawing it beneath and above the
 * list at offset dX, dY, and resetting it afterwards.
 */
package app.chat.callback;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchUi {
    void clearView(View view);

    void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive);

    void onDrawOver(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive);

    void onSelected(View view);
}
