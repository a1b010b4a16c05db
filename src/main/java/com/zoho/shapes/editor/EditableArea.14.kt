package com.zoho.shapes.editor

import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import android.widget.FrameLayout
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.PictureView
import com.zoho.shapes.view.ShapeView

class EditableArea(context: Context) : FrameLayout(context), ShapeEventListener,
        ZoomViewListener, SlideRenderer, ShapeView.AutoFitListener {

    private lateinit var currentSlideState: SlideState

    override fun updateHighlightedShapes() {
        val highlightContainer = getHighlightContainer()
        highlightContainer.apply {
            // Every call rebuilds the overlay from scratch, so highlights for ids no longer in
            // highlightedShapesList disappear and none pile up across calls.
            removeAllViews()
            // Clipping is turned off so motion-path previews and rotated outlines that reach past
            // a child's bounds, or the container's padding, are still drawn.
            this.clipChildren = false
            this.clipToPadding = false
            // One HighlightView outline is added per highlighted id; for shape, connector, picture
            // and group views, extra full-size path views may be added for matching path-preview
            // animations.
            currentSlideState.highlightedShapesList.forEach { id ->
                val highlightPath = HighlightView(this@EditableArea.context, Path(), PointF(0f, 0f))
                // An id equal to the current slide's id means the slide itself is highlighted; a
                // null slide id sends every id through the shape lookup.
                if (currentSlideState.currentSlideID == null || currentSlideState.currentSlideID != id) {
                    // A highlighted id with no matching shape view is treated as a broken state
                    // and fails loudly rather than being skipped.
                    val shapeView = getShapeByID(id, true) ?: throw NullPointerException("The shape is missing...  $id")
                    var centerX: Float
                    var centerY: Float
                    if (shapeView is ShapeView) {
                        shapeView.apply {
                            // The center is left plus half the width; for a shape at left 100 with
                            // width 40, centerX is 120. The path previews are anchored to this
                            // point.
                            centerX = this.getShapeLeft() + this.getShapeWidth().div(2)
                            centerY = this.getShapeTop() + this.getShapeHeight().div(2)
                        }
                        // The preview is matched against three sources, so one id can add up to
                        // three path views if it appears in the shape's animation data, its
                        // animation list and its paragraph animations.
                        currentSlideState.pathPreviewAnimList.forEach { id ->
                            shapeView.shape.props.animDataList.forEach { animationData ->
                                if (animationData.id == id) {
                                    val path = animationData.emphasis.path
                                    generatePath(path).let {
                                        HighlightView(this@EditableArea.context, it, PointF(centerX, centerY)).apply {
                                            this.clipToOutline = false
                                            // Path previews take the container's full layout size,
                                            // not the shape's, because the motion path can leave
                                            // the shape's bounds.
                                            this.width = highlightContainer.layoutParams.width.toFloat()
                                            this.height = highlightContainer.layoutParams.height.toFloat()
                                            highlightContainer.addView(
                                                    this,
                                                    LayoutParams(width.toInt(), height.toInt())
                                            )
                                        }
                                    }
                                }
                            }
                            shapeView.shape.props.animList.forEach { paraAnimation ->
                                if (paraAnimation.data.id == id) {
                                    val path = paraAnimation.data.emphasis.path
                                    generatePath(path).let {
                                        HighlightView(this@EditableArea.context, it, PointF(centerX, centerY)).apply {
                                            this.clipToOutline = false
                                            this.width = highlightContainer.layoutParams.width.toFloat()
                                            this.height = highlightContainer.layoutParams.height.toFloat()
                                            highlightContainer.addView(
                                                    this,
                                                    LayoutParams(width.toInt(), height.toInt())
                                            )
                                        }
                                    }
                                }
                            }
                            // Paragraph-level animations carry their own ids, so a path preview
                            // can belong to a single paragraph of text; it still uses the whole
                            // shape's center.
                            shapeView.shape.textBody.parasList.forEach {
                                it.animationDatasList.forEach {
                                    if (it.id == id) {
                                        val path = it.emphasis.path
                                        generatePath(path).let {
                                            HighlightView(this@EditableArea.context, it, PointF(centerX, centerY)).apply {
                                                this.clipToOutline = false
                                                this.width = highlightContainer.layoutParams.width.toFloat()
                                                this.height = highlightContainer.layoutParams.height.toFloat()
                                                highlightContainer.addView(
                                                        this,
                                                        LayoutParams(width.toInt(), height.toInt())
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else if (shapeView is ConnectorView) {
                        // For connectors, pictures and groups the center is computed inside the
                        // loop, so it stays unset and unused when pathPreviewAnimList is empty.
                        currentSlideState.pathPreviewAnimList.forEach { id ->
                            shapeView.apply {
                                centerX = this.getShapeLeft() + this.getShapeWidth().div(2)
                                centerY = this.getShapeTop() + this.getShapeHeight().div(2)
                            }
                            shapeView.connector.props.animList.forEach { paraAnimation ->
                                if (paraAnimation.data.id == id) {
                                    val path = paraAnimation.data.emphasis.path
                                    generatePath(path).let {
                                        HighlightView(this@EditableArea.context, it, PointF(centerX, centerY)).apply {
                                            this.clipToOutline = false
                                            this.width = highlightContainer.layoutParams.width.toFloat()
                                            this.height = highlightContainer.layoutParams.height.toFloat()
                                            highlightContainer.addView(
                                                    this,
                                                    LayoutParams(width.toInt(), height.toInt())
                                            )
                                        }
                                    }
                                }
                            }
                        }

                    } else if (shapeView is PictureView) {
                        currentSlideState.pathPreviewAnimList.forEach { id ->
                            shapeView.apply {
                                centerX = this.getShapeLeft() + this.getShapeWidth().div(2)
                                centerY = this.getShapeTop() + this.getShapeHeight().div(2)
                            }
                            shapeView.picture.props.animList.forEach { paraAnimation ->
                                if (paraAnimation.data.id == id) {
                                    val path = paraAnimation.data.emphasis.path
                                    generatePath(path).let {
                                        HighlightView(this@EditableArea.context, it, PointF(centerX, centerY)).apply {
                                            this.clipToOutline = false
                                            this.width = highlightContainer.layoutParams.width.toFloat()
                                            this.height = highlightContainer.layoutParams.height.toFloat()
                                            highlightContainer.addView(
                                                    this,
                                                    LayoutParams(width.toInt(), height.toInt())
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else if (shapeView is GroupShapeView) {
                        currentSlideState.pathPreviewAnimList.forEach { id ->
                            shapeView.apply {
                                centerX = this.getShapeLeft() + this.getShapeWidth().div(2)
                                centerY = this.getShapeTop() + this.getShapeHeight().div(2)
                            }
                            shapeView.groupShape.props.animList.forEach { paraAnimation ->
                                if (paraAnimation.data.id == id) {
                                    val path = paraAnimation.data.emphasis.path
                                    generatePath(path).let {
                                        HighlightView(this@EditableArea.context, it, PointF(centerX, centerY)).apply {
                                            this.clipToOutline = false
                                            this.width = highlightContainer.layoutParams.width.toFloat()
                                            this.height = highlightContainer.layoutParams.height.toFloat()
                                            highlightContainer.addView(
                                                    this,
                                                    LayoutParams(width.toInt(), height.toInt())
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    highlightPath.apply {
                        // Connectors are sized by their view bounds and position; other shapes by
                        // their shape size multiplied by the view's scale, so the outline follows
                        // zoom.
                        this.width = if (shapeView is ConnectorView) shapeView.width.toFloat() else shapeView.getShapeWidth() * shapeView.scale
                        this.height = if (shapeView is ConnectorView) shapeView.height.toFloat() else shapeView.getShapeHeight() * shapeView.scale
                        val shapeLeft = if (shapeView is ConnectorView) shapeView.translationX else getShapeLeft(shapeView)
                        val shapeTop = if (shapeView is ConnectorView) shapeView.translationY else getShapeTop(shapeView)
                        this.translationX = shapeLeft
                        this.translationY = shapeTop
                        // The pivot is put at the center so the rotation below turns the outline
                        // about the shape's middle, matching how the shape itself is rotated.
                        this.pivotX = this.width.div(2)
                        this.pivotY = this.height.div(2)
                        this.rotation = shapeView.getShapeRotation()

                    }
                } else {
                    // The current slide itself is highlighted: cover the whole container
                    highlightPath.width = highlightContainer.layoutParams.width.toFloat()
                    highlightPath.height = highlightContainer.layoutParams.height.toFloat()
                }
                // The outline is added after any path previews, so it is drawn above them.
                addView(
                        highlightPath,
                        LayoutParams(
                                highlightPath.width.toInt(),
                                highlightPath.height.toInt()
                        )
                )
            }
        }
    }

    override fun updateMenuState(prompt: Boolean) {
        // The work is posted so it runs after the current layout and selection changes have
        // settled, reading the final selected view.
        post {
            // A selected shape is preferred over a selected connector; if neither exists,
            // selectedShape is null and the else branch resets the menu flags.
            val selectedShape = getSelectedShapeView() ?: getSelectedConnectorView()
            PopupTextEditorUtil.onSelectionChanged()
            // Views that are not BaseShapeView count as text-editable here, so the cast below
            // assumes every such selection is in fact a BaseShapeView.
            if (selectedShape != null && if (selectedShape is BaseShapeView) selectedShape.isTextEditAvailable() else true) {
                refUtil.isTextEditor.value = true
                refUtil.isFormatPainterEnable.value = true
                val shapeView = selectedShape as BaseShapeView
                // A missing lock flag counts as unlocked, and delete is enabled exactly when the
                // shape is not locked.
                refUtil.isShapeLocked.value = shapeView.shape.props.isLockEnabled ?: false
                refUtil.isDeleteEnabled.value = !(shapeView.shape.props.isLockEnabled ?: false)
                    	// With prompt set, the selection manager is left alone and only the menu
                    	// state is refreshed.
                    	if (!prompt) {
                        zDocView.currentSlideView!!.shapeSelectionManager.setShapeView(selectedShape)
                    }
                // createShape() is called up to three times; the url is published only when one is
                // present and non-empty, otherwise null clears it.
                refUtil.shapeData.value = if (selectedShape.createShape().hyperlink.hasUrl() && !selectedShape.createShape().hyperlink.url.isNullOrEmpty()) selectedShape.createShape().hyperlink.url else null
            } else {
                refUtil.isTextEditor.value = false
                refUtil.isFormatPainterEnable.value = false
                refUtil.isDeleteEnabled.value = false
                refUtil.isShapeLocked.value = false
                if (!prompt) {
                    zDocView.currentSlideView!!.shapeSelectionManager.setShapeView(null)
                }
                refUtil.shapeData.value = null
            }
            if (!prompt) {
                // Pictures, tables, connectors and groups never open the shape editor; groups
                // still allow the format painter.
                if (selectedShape == null || (selectedShape is PictureView || selectedShape is TableView || selectedShape is ConnectorView || selectedShape is GroupShapeView)) {
                    refUtil.isShapeEditor.value = false
                    if (selectedShape is GroupShapeView)
                        refUtil.isFormatPainterEnable.value = true
                } else {
                    refUtil.isShapeEditor.value = true
                    refUtil.isFormatPainterEnable.value = true
                    // Inside a group with a child selected by selectedID, the format painter is
                    // turned off for the group.
                    if (selectedShape is GroupShapeView && !selectedShape.selectedID.isNullOrBlank())
                        refUtil.isFormatPainterEnable.value = false
                }

                // Insertion is turned off while a table is selected, and again below whenever text
                // is selected.
                val isInsertEnable = selectedShape !is TableView
                refUtil.isInsertEnabled.value = isInsertEnable

                val isBold = mzDocView.isBold
                // isBold is a tri-state int: 1 means bold, 0 falls back to the last stored bold
                // state, and any other value means not bold.
                fontBoldTO.value = isBold == 1 || (isBold == 0 && refUtil.isBold.value == true)
                fontItalicTO.value = mzDocView.isItalic == 1
                fontUnderlineTO.value = mzDocView.isUnderline == 1

                // If text is selected, then read the font size
                if (!mzDocView.textSelection.isNullOrEmpty()) {
                    // The font size comes back as a string; "mixed" stands for a selection with
                    // several sizes.
                    val fontSize = zDocView.getZDocObject(mzDocView.currentSlideIndex, SlideBaseView.TAG_FONT_SIZE) as? String
                    // Update font size only if the value returned is non-null
                    fontSize?.let {
                        if (it == "mixed")
                            // Zero stands for "no single size", both for mixed selections and for
                            // no text selection.
                            fontSizeTO.value = 0
                        else
                            fontSizeTO.value = it.toFloat().toInt()
                    }

                    refUtil.isTextEditor.value = true
                    refUtil.isInsertEnabled.value = false

                    fontFamilyTO.value = mzDocView.fontName
                } else
                //If text is deselected, then update font size state to initial value which is 0
                    fontSizeTO.value = 0


            }
            else{
                // With prompt set, a non-picture, non-table, non-connector child inside a group
                // still enables the format painter.
                if ((selectedShape is BaseShapeView && selectedShape.getParentShape() is GroupShapeView)) {
					if ((selectedShape !is PictureView)&&( selectedShape !is TableView)&&(selectedShape !is ConnectorView)) {
                        refUtil.isFormatPainterEnable.value = true
                    }
				}
            }

            // The invalidate listener is attached on every call, so whatever it does runs once per
            // menu update for the same view.
            if(selectedShape!=null)
                selectedShape.attachOnInvalidateListener(this)
        }
    }

    companion object
}
