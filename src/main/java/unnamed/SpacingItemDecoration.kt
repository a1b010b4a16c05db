/*
 * Adds the same horizontal padding on both sides of every RecyclerView item, with the size read
 * once from a dimension resource.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    context: Context,
    @DimenRes dimenRes: Int
) : RecyclerView.ItemDecoration() {

    /**
     * getDimension returns pixels as a float and toInt truncates, so 7.9 px becomes 7.
     */
    private val spacing = context.resources.getDimension(dimenRes).toInt()

    override fun getItemOffsets(outRect: Rect, 
                              view: View, 
                              parent: RecyclerView, 
                              state: RecyclerView.State) {
        // Top and bottom stay unchanged, so neighbouring items end up two spacings apart.
        outRect.left = spacing
        outRect.right = spacing

    }
}
