/*
 * Keeps one vertical column of comment icons per shape on a frame layout, and tags each column
 * with its shape id so later calls can find it again. Columns are built from CommentThreadPosition
 * entries, placed at the shape's right edge and top, and sized from 48dp passed through
 * divideByZoomScale with the zoom view. reRender replaces all columns and
 * insertNewCommentListPosition only appends, while reScaleCommentsLayout and
 * reRenderCommentListPosition adjust columns that already exist after a zoom or a shape move. A
 * failed lookup is caught, so deleting or moving the column of an unknown shape leaves the
 * container unchanged.
 */
package com.zoho.shapes.editor.container

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.CommentThreadPosition
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.divideByZoomScale
import com.zoho.shapes.view.CommentDrawableView

class CommentsContainer(context: Context, private val iTalkToZoomView: ITalkToZoomView) : FrameLayout(context) {
    /**
     * Scans the children in order and returns the first whose tag equals the shape id, so if two
     * columns share an id only the first is ever found. It throws when none matches, and both
     * public callers catch that.
     */
    private fun indexOfCommentListLayout(shapeId: String): Int {
        for (index in 0 until childCount) {
            val childAt = getChildAt(index)
            if (childAt.tag == shapeId) {
                return index
            }
        }
        throw Exception("no commentList Layout found for shapeId: $shapeId")
    }

    fun deleteCommentListPosition(shapeId: String) {
        try {
            removeViewAt(indexOfCommentListLayout(shapeId))
        } catch (exception: Exception) {
            exception.toString()
        }
    }

    private fun renderCommentsForSingleShape(
        listItem: CommentThreadPosition,
        onCommentIconClicked: (threadId: String, shapeId: String) -> Unit
    ) {
        val linearLayout = LinearLayout(context)
        linearLayout.tag = listItem.shapeId
        // On a display with density 2, 48dp becomes 96f before divideByZoomScale is applied, and
        // toInt truncates the result.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, linearLayout.context.resources.displayMetrics)
            .divideByZoomScale(iTalkToZoomView).toInt()
        linearLayout.layoutParams = ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT)
        linearLayout.orientation = LinearLayout.VERTICAL

        // The column sits just right of the shape: left 100 and width 50 give x 150, and y lines
        // up with the shape's top.
        linearLayout.x = listItem.transform.pos.left + listItem.transform.dim.width
        linearLayout.y = listItem.transform.pos.top

        for (threadId in listItem.commentThreadIds) {
            val commentView = CommentDrawableView(linearLayout.context, iTalkToZoomView)
            // Each listener captures its own threadId, so tapping the n-th icon reports the n-th
            // id in commentThreadIds together with the shape id.
            commentView.setOnClickListener {
                onCommentIconClicked(threadId, listItem.shapeId)
            }

            linearLayout.addView(commentView)
        }

        addView(linearLayout)
    }

    /**
     * Existing columns are not removed first, so calling this for a shape that already has a
     * column adds a second one, which tag lookups will never reach.
     */
    fun insertNewCommentListPosition(commentThreadsPosition: List<CommentThreadPosition>, onCommentIconClicked: (threadId: String, shapeId: String) -> Unit) {
        for (listItem in commentThreadsPosition) {
            renderCommentsForSingleShape(listItem, onCommentIconClicked)
        }
    }

    fun reRender(commentThreadsPosition: List<CommentThreadPosition>, onCommentIconClicked: (threadId: String, shapeId: String) -> Unit) {
        removeAllViews()

        for (listItem in commentThreadsPosition) {
            renderCommentsForSingleShape(listItem, onCommentIconClicked)
        }
    }

    fun reScaleCommentsLayout() {
        for (index in 0 until childCount) {
            // The cast holds only while every child is a column built by
            // renderCommentsForSingleShape.
            val linearLayout = getChildAt(index) as LinearLayout

            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics)
                .divideByZoomScale(iTalkToZoomView).toInt()
            linearLayout.layoutParams = LayoutParams(size, LayoutParams.WRAP_CONTENT)

            for (rowIndex in 0 until linearLayout.childCount) {
                val commentView = linearLayout.getChildAt(rowIndex) as CommentDrawableView
                // Each icon becomes a size by size square by changing its existing params in
                // place, while the column keeps a wrap-content height.
                commentView.layoutParams.width = size
                commentView.layoutParams.height = size
            }
        }
    }

    fun reRenderCommentListPosition(shapeId: String, transform: TransformProtos.Transform) {
        try {
            val commentList = getChildAt(indexOfCommentListLayout(shapeId))
            // Uses the same placement rule as rendering, so a moved shape keeps its column at its
            // right edge.
            commentList.x = transform.pos.left + transform.dim.width
            commentList.y = transform.pos.top
        } catch (exception: Exception) {
            exception.toString()
        }
    }
}
