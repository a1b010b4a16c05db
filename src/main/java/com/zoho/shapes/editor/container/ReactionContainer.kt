/*
 * Draws reaction badges under shapes and frames. reRenderReactions clears every child view, then
 * handles each ReactionsPosition in list order. For each one it finds, or creates, a GridLayout
 * tagged with the owning shape or frame id and placed just below that target's transform rect. It
 * then appends a badge to that grid: a LinearLayout holding one TextView with the emoji and the
 * count. The container's own child list, keyed by tag, is the only state, so reactions on the same
 * target share one grid. Badge clicks and long clicks hand the position back to the caller's
 * callbacks.
 */
package com.zoho.shapes.editor.container

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.common.ReactionProtos.Reaction
import com.zoho.shapes.editor.ReactionType
import com.zoho.shapes.editor.ReactionsPosition
import androidx.core.content.ContextCompat
import resources.AppResources

/**
 * Class that contains reaction count view
 */
class ReactionContainer(context: Context) : FrameLayout(context) {

    /**
     * Gives the emoji text for a badge; NO_REACTION yields an empty string, so its badge shows
     * only the space and the count.
     */
    private fun getEmojiUnicode(status: Reaction.ReactionStatus): String {
        return when (status) {
            Reaction.ReactionStatus.DISLIKE -> "\uD83D\uDC4E" // 👎
            Reaction.ReactionStatus.LIKE -> "\uD83D\uDC4D" // 👍
            Reaction.ReactionStatus.SMILE -> "\uD83D\uDE42" // 🙂
            Reaction.ReactionStatus.WINK -> "\uD83D\uDE09" // 😉
            Reaction.ReactionStatus.ANGUISH -> "\uD83D\uDE1F" // 😟
            Reaction.ReactionStatus.HEART_BROKEN -> "\uD83D\uDC94" // 💔
            Reaction.ReactionStatus.PRAY -> "\uD83D\uDE4F" // 🙏
            Reaction.ReactionStatus.CALM -> "\uD83D\uDE0C" // 😌
            Reaction.ReactionStatus.SHOUT_OUT -> "\uD83E\uDD2C" // 🤬
            Reaction.ReactionStatus.SAD -> "\uD83D\uDE1E" // 😞
            Reaction.ReactionStatus.TEARS -> "\uD83D\uDE2D" // 😭
            Reaction.ReactionStatus.AGAINST_MINUS -> "\u2796" // ➖
            Reaction.ReactionStatus.FOR_PLUS -> "\u2795" // ➕
            Reaction.ReactionStatus.SUPER -> "\uD83D\uDC4C" // 👌
            Reaction.ReactionStatus.CONGRATS -> "\uD83C\uDF8A" // 🎊
            Reaction.ReactionStatus.LOVE -> "\uD83D\uDE0D" // 😍
            Reaction.ReactionStatus.COOL -> "\uD83D\uDE0E" // 😎
            Reaction.ReactionStatus.LAUGH -> "\uD83D\uDE02" // 😂
            Reaction.ReactionStatus.ANGRY -> "\uD83D\uDE21" // 😡
            Reaction.ReactionStatus.THINK -> "\uD83E\uDD14" // 🤔
            Reaction.ReactionStatus.CLAP -> "\uD83D\uDC4F" // 👏
            Reaction.ReactionStatus.IRRITATED -> "\uD83D\uDE24" // 😤
            Reaction.ReactionStatus.NO_REACTION -> ""
            Reaction.ReactionStatus.DISAPPROVE -> TODO()
            else -> TODO()
        }
    }

    /**
     * Adds one badge for one position. The SHAPE and FRAME branches differ only in the grid's
     * lookup key (shapeId or frameID), the width divisor for columns (72 or 96), and the SHAPE
     * grid's clipChildren setting.
     */
    private fun renderReactionForSingleShape(
        reactionPosition: ReactionsPosition,
        reactionStatusClicked: (ReactionsPosition) -> Unit, onReactionLongClicked: (ReactionsPosition) -> Unit
    ) {
        when (reactionPosition.reactionType) {
            ReactionType.SHAPE -> {
                val rect = reactionPosition.reaction.transform
                var reactionList: GridLayout? = null
                // Linear scan of direct children by tag (compared with equals). The first match is
                // reused, so a second reaction on the same shape lands in the existing grid
                // instead of a new one.
                for (i in 0 until childCount) {
                    if (getChildAt(i).tag == reactionPosition.reaction.shapeId) {
                        // The cast holds for children this class adds, since every view it adds
                        // directly to itself is a GridLayout.
                        reactionList = getChildAt(i) as GridLayout
                        break
                    }
                }
                if (reactionList == null) {
                    reactionList = GridLayout(context).also {
                        it.tag = reactionPosition.reaction.shapeId
                        // Column count is the rect width divided by 72, truncated: a width of 360
                        // gives 5 columns, so a sixth badge wraps to a second row, and a width of
                        // 400 still gives 5.
                        val number = (rect.getDim().getWidth() / 72).toInt()
                        it.orientation = GridLayout.HORIZONTAL
                        it.columnCount = number
                        it.x = rect.getPos().getLeft()
                        it.clipChildren = false
                        // Top edge sits on the rect's bottom edge: a top of 100 with a height of
                        // 50 puts the grid at y = 150.
                        it.y = rect.getPos().getTop() + rect.getDim().getHeight()
                        // Grid width equals the rect width; its height grows with the number of
                        // badge rows.
                        it.layoutParams = ViewGroup.LayoutParams(
                            rect.getDim().getWidth().toInt(),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        addView(it)
                    }
                }
                LinearLayout(context).apply {
                    tag = reactionPosition.reaction.status
                    // A fixed height of 48 raw pixels, since ViewGroup.LayoutParams sizes are in
                    // pixels.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        48
                    )
                    orientation = LinearLayout.HORIZONTAL
                    // The user's own reaction gets a distinct background so it stands out from
                    // others' reactions.
                    background = if (reactionPosition.reaction.ownReaction) {
                        ContextCompat.getDrawable(context, AppResources.DrawableIds.ownReactionBackground)
                    } else {
                        ContextCompat.getDrawable(context, AppResources.DrawableIds.reactionBackground)
                    }
                    setOnClickListener { reactionStatusClicked(reactionPosition) }
                    // Returning true consumes the long press, so the click callback does not also
                    // fire for the same press.
                    setOnLongClickListener {
                        onReactionLongClicked(reactionPosition)
                        true
                    }
                }.also {
                    val emojiTv: TextView = TextView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            48
                        )
                        // Text size is in dp, while the padding on the next line is in raw pixels.
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                        setPadding(5, 5, 5, 0)
                        // The label is the emoji, a space, then the number of reacting people:
                        // LIKE with three ids reads "👍 3".
                        text = getEmojiUnicode(reactionPosition.reaction.status) + " " +
                                reactionPosition.reaction.reactedPeopleId.size
                    }
                    it.addView(emojiTv)
                }.also { reactionList.addView(it) }
            }

            ReactionType.FRAME -> {
                val rect = reactionPosition.reaction.transform
                var gridLayout: GridLayout? = null
                for (i in 0 until childCount) {
                    if (getChildAt(i).tag == reactionPosition.reaction.frameID) {
                        gridLayout = getChildAt(i) as GridLayout
                        break
                    }
                }
                if (gridLayout == null) {
                    gridLayout = GridLayout(context).also {
                        it.tag = reactionPosition.reaction.frameID
                        // Frames use a divisor of 96: a width of 480 gives 480 / 96 = 5 columns.
                        val number = (rect.getDim().getWidth() / 96).toInt()
                        it.orientation = GridLayout.HORIZONTAL
                        it.columnCount = number
                        it.x = rect.getPos().getLeft()
                        it.y = rect.getPos().getTop() + rect.getDim().getHeight()
                        it.layoutParams = ViewGroup.LayoutParams(
                            rect.getDim().getWidth().toInt(),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        addView(it)
                    }
                }
                LinearLayout(context).apply {
                    tag = reactionPosition.reaction.status
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        48
                    )
                    orientation = LinearLayout.HORIZONTAL
                    background = if (reactionPosition.reaction.ownReaction) {
                        ContextCompat.getDrawable(context, AppResources.DrawableIds.ownReactionBackground)
                    } else {
                        ContextCompat.getDrawable(context, AppResources.DrawableIds.reactionBackground)
                    }
                    setOnClickListener { reactionStatusClicked(reactionPosition) }
                    setOnLongClickListener {
                        onReactionLongClicked(reactionPosition)
                        true
                    }
                }.also {
                    val emojiTv: TextView = TextView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            48
                        )
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                        setPadding(5, 5, 5, 0)
                        text = getEmojiUnicode(reactionPosition.reaction.status) + " " +
                                reactionPosition.reaction.reactedPeopleId.size
                    }
                    it.addView(emojiTv)
                }.also { gridLayout.addView(it) }
            }
        }
    }

    /**
     * Public entry point that rebuilds everything each call. removeAllViews drops old grids along
     * with their listeners, so no stale badge survives. An empty list leaves the container empty.
     * List order decides badge order within each grid.
     */
    fun reRenderReactions(
        reactionsPosition: List<ReactionsPosition>,
        reactionStatusClicked: (ReactionsPosition) -> Unit,
        onReactionLongClicked: (ReactionsPosition) -> Unit
    ) {
        removeAllViews()
        reactionsPosition.forEach {
            renderReactionForSingleShape(it, reactionStatusClicked, onReactionLongClicked)
        }
    }
}
