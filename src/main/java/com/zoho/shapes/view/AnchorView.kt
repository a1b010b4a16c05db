/*
 * Shows a draggable, editable label on a LinearLayout: a pin icon, a single-line title field, a
 * pencil button and a hidden group of tick and cancel buttons, laid out left to right in that
 * order. render builds the children and sets the mode, and reRender clears every child and builds
 * them again. Clicks and touches are reported to the EditorEventListener as ViewEventType.Anchor
 * events. The pencil only reports EditingStarted, so the editing layout appears only when
 * reRender(true) is called. While editing, the field is enabled and dragging moves the view by
 * translation; otherwise dragging does nothing.
 */
package com.zoho.shapes.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.zoho.shapes.editor.EditorEventListener
import com.zoho.shapes.editor.ViewEventType
import androidx.core.content.ContextCompat
import resources.R

class AnchorView(
    private val context1: Context,
    val left: Float,
    val top: Float,
    var title: String,
    val anchorId: String,
    val anchorType: AnchorType
) : LinearLayout(context1), View.OnTouchListener {
    private var tickImageView: ImageView? = null
    private var editImageView: ImageView? = null
    private var cancelImageview: ImageView? = null
    private var editText: EditText? = null
    /**
     * Raw screen coordinates of the previous touch event, overwritten at the end of every onTouch
     * call so each move applies only the distance since the last event.
     */
    var initX: Float = 0f
    var initY: Float = 0f
    private var pinImageView: ImageView? = null
    /**
     * True only in the editing state; it gates both dragging and the position report on finger up.
     */
    private var shouldMove = false
    /**
     * Starts as DEFAULT, which enableDisableViews ignores; addImageview always replaces it with
     * EDIT_START or EDIT_CLOSE.
     */
    private var action = Action.DEFAULT
    private var editorEventListener: EditorEventListener? = null
    private var id = ""

    // Holds the tick and cancel buttons, shown only while editing.
    private var linearLayout: LinearLayout? = null

    /**
     * Builds the children in the non-editing state, then places the view at (left, top) through
     * translation rather than layout position, with a fixed height of 60 pixels.
     */
    init {
        linearLayout = LinearLayout(context1)
        linearLayout?.orientation = LinearLayout.HORIZONTAL
        render(false)
        this.background = ContextCompat.getDrawable(context1, R.drawable.anchor_background)
        this.orientation = LinearLayout.HORIZONTAL
        val params: ViewGroup.LayoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 60)

        translationX = left
        setOnTouchListener(this)
        translationY = top
        id = anchorId
        // ELEMENT_BASED anchors start INVISIBLE, which keeps their layout space; POSITION_BASED
        // ones are shown at once.
        if (anchorType == AnchorType.ELEMENT_BASED) {
            this.visibility = INVISIBLE
        } else {
            this.visibility = VISIBLE
        }
        this.layoutParams = params
    }

    /**
     * The field starts with the current title, is capped at 200 pixels wide and is cut with an
     * ellipsis at the end; whether it is enabled is set later by enableDisableViews.
     */
    private fun addEditText() {
        editText = EditText(context1)
        val params = LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        params.gravity = Gravity.CENTER_VERTICAL
        editText?.layoutParams = params
        editText?.setText(title)
        editText?.gravity = Gravity.CENTER
        editText?.setTextColor(Color.WHITE)
        editText?.textSize = 8f
        editText?.background = null
        editText?.ellipsize = TextUtils.TruncateAt.END
        editText?.setSingleLine()
        editText?.maxWidth = 200
        editText!!.setPadding(0, 12, 12, 12)
        editText!!.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        addView(editText)
    }

    private fun addImageview(startEditing: Boolean) {
        editImageView = ImageView(context1)
        editImageView?.layoutParams = ViewGroup.LayoutParams(
            WRAP_CONTENT,
            MATCH_PARENT
        )
        val editPencil = ContextCompat.getDrawable(context1, R.drawable.edit_pencil)
        editImageView!!.setImageDrawable(editPencil)
        addView(editImageView)

        // The tick/cancel group is reused across reRender calls, so its old buttons are cleared
        // first to avoid adding a second pair.
        linearLayout?.removeAllViews()

        tickImageView = ImageView(context1)
        tickImageView?.layoutParams = ViewGroup.LayoutParams(
            WRAP_CONTENT,
            MATCH_PARENT
        )
        val tickMark = ContextCompat.getDrawable(context1, R.drawable.tick_mark)
        this.gravity = Gravity.CENTER
        tickImageView!!.setImageDrawable(tickMark)
        linearLayout!!.addView(tickImageView)

        cancelImageview = ImageView(context1)
        this.gravity = Gravity.CENTER
        cancelImageview!!.layoutParams = ViewGroup.LayoutParams(
            WRAP_CONTENT,
            MATCH_PARENT
        )
        // Commits the typed text to title, reports the current translation with that title, then
        // reports EditingClosed; the click itself does not leave editing mode.
        tickImageView?.setOnClickListener {
            val editedText = editText?.text.toString()
            if (title != editedText) {
                title = editedText
                editText?.setText(editedText)
            }
            editorEventListener?.onEventTriggered(
                ViewEventType.Anchor.EditAnchorPositionAndText(
                    translationX,
                    translationY,
                    title,
                    anchorId
                )
            )
            editorEventListener?.onEventTriggered(ViewEventType.Anchor.EditingClosed(anchorId))
        }
        // Discards the typed text by restoring the last committed title.
        cancelImageview?.setOnClickListener {
            editorEventListener?.onEventTriggered(ViewEventType.Anchor.EditingClosed(anchorId))
            editText?.setText(title)
        }
        val closeCross = ContextCompat.getDrawable(context1, R.drawable.close_cross)
        cancelImageview!!.setImageDrawable(closeCross)
        linearLayout!!.addView(cancelImageview)

        // A child can have only one parent, so the group is detached before it is added; after
        // reRender it is already detached by removeAllViews and removeView does nothing.
        removeView(linearLayout)
        addView(linearLayout)

        linearLayout!!.visibility = GONE
        editImageView?.setOnClickListener {
            editorEventListener?.onEventTriggered(ViewEventType.Anchor.EditingStarted(anchorId))
        }
        if (startEditing) {
            action = Action.EDIT_START
            enableDisableViews()
        } else {
            action = Action.EDIT_CLOSE
            enableDisableViews()
        }
    }

    private fun addPinButton() {
        pinImageView = ImageView(context1)
        pinImageView?.layoutParams = ViewGroup.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT
        )
        this.gravity = Gravity.CENTER
        val location = ContextCompat.getDrawable(context1, R.drawable.pin_location)
        pinImageView!!.setImageDrawable(location)
        addView(pinImageView)
    }

    /**
     * EDIT_START focuses the field with the cursor after the title, shows tick and cancel, hides
     * the pencil and allows dragging; EDIT_CLOSE does the reverse; DEFAULT changes nothing.
     */
    private fun enableDisableViews() {
        when (action) {
            Action.EDIT_START -> {
                editText?.requestFocus()
                editText!!.setSelection(title.length)
                editText?.isCursorVisible = true
                editText?.isEnabled = true
                linearLayout?.visibility = VISIBLE
                editImageView?.visibility = GONE
                shouldMove = true
            }

            Action.EDIT_CLOSE -> {
                linearLayout?.visibility = GONE
                editImageView?.visibility = VISIBLE
                editText?.isCursorVisible = false
                editText?.isEnabled = false
                shouldMove = false
            }

            else -> {

            }

        }
    }

    /**
     * Children are added in this order, which fixes their left-to-right placement in the
     * horizontal layout.
     */
    private fun render(startEditing: Boolean) {
        addPinButton()
        addEditText()
        addImageview(startEditing)
    }

    /**
     * Consumes every event it receives. Example: translationX 100 and last rawX 50, then a move to
     * rawX 60, gives translationX 110 and stores 60 as the new start. On finger up the reported
     * position is the translation plus the final delta, which is not applied to the view itself.
     * Down is sent on every press, even when not editing.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                editorEventListener?.onEventTriggered(ViewEventType.Anchor.Down)
            }

            MotionEvent.ACTION_MOVE -> {
                if (shouldMove) {
                    this.translationX += (event.rawX - initX)
                    this.translationY += (event.rawY - initY)
                }
            }

            MotionEvent.ACTION_UP -> {
                if (shouldMove) {
                    val screenWidth = this.translationX + (event.rawX - initX)
                    val screenHeight = this.translationY + (event.rawY - initY)
                    editorEventListener?.onEventTriggered(
                        ViewEventType.Anchor.EditAnchorPositionAndText(
                            screenWidth,
                            screenHeight,
                            editText?.text.toString(),
                            anchorId
                        )
                    )
                }
            }
        }
        initX = event.rawX
        initY = event.rawY
        return true
    }

    /**
     * Builds a fresh set of children, so the title field shows the current title and startEditing
     * chooses the mode.
     */
    fun reRender(startEditing: Boolean) {
        this.removeAllViews()
        render(startEditing)
    }

    fun setEditorEventListener(editorEventListener: EditorEventListener) {
        this.editorEventListener = editorEventListener
    }

    enum class AnchorType {
        POSITION_BASED,
        ELEMENT_BASED
    }

    /**
     * Holds the same values the constructor takes.
     */
    data class AnchorData(
        val left: Float,
        val top: Float,
        val title: String,
        val anchorId: String,
        val anchorType: AnchorType
    )

    enum class Action {
        EDIT_START,
        EDIT_CLOSE,
        DEFAULT
    }
}
