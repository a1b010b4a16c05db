package com.zoho.shapes.editor

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.collaboration.CollaborationProtos
import com.zoho.shapes.AutoFitProtos
import com.zoho.shapes.ConnectorProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.editor.container.AnchorContainer
import com.zoho.shapes.editor.container.CommentsContainer
import com.zoho.shapes.editor.container.EditorContainer
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.editor.renderer.TextHighlight
import com.zoho.shapes.text.FilterData
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.view.AnchorView
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView
import kotlin.Pair
import java.util.ArrayList
import java.util.HashMap

class EditableArea @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), ZoomViewListener, SlideRenderer, ShapeView.AutoFitListener, ShapeEventListener {

    /**
     * Supplies the view to be used for a connector
     */
    lateinit var getConnectorView: (ConnectorProtos.Connector) -> BaseShapeView

    private lateinit var currentSlideState: SlideState

    /**
     * EditorEventListener is used to pass changes done by User to Presenter
     */
    private lateinit var editorEventListener: EditorEventListener

    /**
     * ITalkToZoomView is used to AutoScroll the current focused Cursor position from Renderer to the focused View
     */
    private lateinit var iTalkToZoomView: ITalkToZoomView

    /**
     * SlideState holding the current slide id
     */
    private val slideState: SlideState

    /**
     *  This method returns the ViewGroup of EditorContainer in EditableArea
     *  @return EditorContainer view group hosting all views from children to grand children.
     */
    val editorContainer: EditorContainer
        get() = getChildAt(0) as EditorContainer

    /**
     *  This method returns the ViewGroup of AnchorContainer in EditableArea
     *  @return AnchorContainer view group hosting all anchor tags.
     */
    val anchorContainer: AnchorContainer
        get() = getChildAt(1) as AnchorContainer

    /**
     * This method returns the ViewGroup of CommentsContainer in EditableArea
     *  @return CommentsContainer view group hosting all comment tags.
     */
    val commentsContainer: CommentsContainer
        get() = getChildAt(2) as CommentsContainer

    /**
     * This method returns the HighLightContainer in EditableArea
     */
    val highlightContainer: HighLightContainer
        get() = getChildAt(5) as HighLightContainer

    // Re-renders the text of all shapes, then applies the background span of each text highlight
    private fun updateTextHighLight() {
        // Every shape's text is rendered again first. This clears earlier highlight spans before
        // the current list is applied.
        val childCount = editorContainer.childCount
        for (i in 0 until childCount) {
            val view = editorContainer.getChildAt(i) as BaseShapeView
            if (view is ShapeView) {
                view.textContainer.renderText()
            }
        }
        for (highlight: TextHighlight in currentSlideState.textHighlightList) {
            // Each highlight must refer to a ShapeView that is present. A missing or non-text
            // shape makes this cast throw.
            val shapeView = getShapeByID(highlight.shapeID, true) as ShapeView
            // Start and end indices must lie inside the editable text, or setSpan throws.
            shapeView.textContainer.editText.editableText
                    .setSpan(BackgroundColorSpan(Color.parseColor("#CCF57F17")), highlight.startIndex,
                            highlight.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun addComment() {
        editorEventListener.addComment()
    }

    override fun getEditorContainerLocationOnScreen(): IntArray {
        val location = intArrayOf(0, 0)
        editorContainer.getLocationOnScreen(location)
        return location
    }


    override fun filter(attachedShapeView: ShapeView, filterData: FilterData): CharSequence? {
        // Edits are turned into operations only while some shape is selected. Otherwise the input
        // passes through untouched.
        if (currentSlideState.selectedShapesList.isNotEmpty()) {
            filterData.start
            filterData.end
            filterData.dStart
            filterData.dEnd
            filterData.source
            filterData.destString
            filterData.source.toString()
            val cursorPosition = attachedShapeView.textContainer.cursorPosition

            // Keeps the caret in view by auto-scrolling before the edit is turned into operations.
            // This happens even when the edit later proves to be empty.
            if (cursorPosition != null) {
                iTalkToZoomView.updateViewOnKeyStroke(cursorPosition)
            }
            // Empty source and destination ranges carry no change, so no operation is built.
            // Returning null accepts the input unchanged.
            if (filterData.start == filterData.end && filterData.dStart == filterData.dEnd) {
                return null
            }
            var index1 = filterData.start
            var index2 = filterData.dStart

            // Skips the leading run where the new and old text agree, walking both from their own
            // start. Stops at whichever range ends first. The resulting indices are not read later
            // in this method.
            while (index1 != filterData.end && index2 != filterData.dEnd && filterData.source[index1] - filterData.destString[index2] == 0) {
                index1++
                index2++
            }
            val shapeObject = ShapeObjectProtos.ShapeObject.newBuilder()
            val operationList = ArrayList<TextAction>()

            var parent = attachedShapeView.parent

            var autoFitType: AutoFitProtos.AutoFit.AutoFitType? = null
            // A table cell's parent is the TableView, so the operation carries the whole graphic
            // frame. The edited cell is recorded as the child shape.
            if (parent is TableView) {
                shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME)
                shapeObject.setGraphicframe(parent.graphicFrame)
                autoFitType = ShapeObjectUtil.getAutoFitType(shapeObject.build())
                // Text rendering is switched on for the container so the typed text shows in the
                // cell.
                parent.renderText = true //Make Text Visible
                parent.selectedCell = attachedShapeView
            } else {
                // Outside a table, the first selected shape decides the context. If it is a group,
                // `parent` is rebound to it, so later checks send the child shape ID along with
                // the group.
                val parentShape = getShapeByID(currentSlideState.selectedShapesList.first(), true)
                if (parentShape is GroupShapeView) {
                    shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE)
                    shapeObject.setGroupshape(parentShape.groupShape)
                    parentShape.renderText = true //Make Text Visible
                    parentShape.selectedInnerShape = attachedShapeView
                    autoFitType = ShapeObjectUtil.getAutoFitType(shapeObject.build())
                    parent = parentShape
                } else {
                    shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.SHAPE)
                    shapeObject.setShape(attachedShapeView.shape)
                    autoFitType = ShapeObjectUtil.getAutoFitType(shapeObject.build())
                }
            }

            val sourceText = filterData.source.subSequence(filterData.start, filterData.end).toString()
            val destString = filterData.destString.substring(filterData.dStart, filterData.dEnd)

            // The source and destination slices are compared by length. Longer means insertion,
            // shorter means removal, and equal length means in-place replacement. Each branch
            // fills the operation list that is sent at the end.
            if (sourceText.length > destString.length) {//Insertion
                val insertionString = sourceText.substring(0, destString.length)
                // Pure insertion happens when the new text starts with the old text, so only the
                // tail is inserted at dStart plus the old length. For example, old "ab" at dStart
                // 4 and new "abcd" give an INSERT at 6..6.
                if (insertionString == destString) {
                    val startIndex = filterData.dStart + destString.length
                    val endIndex = filterData.dStart + destString.length
                    val replacedString = sourceText.substring(destString.length, filterData.end)
                    //Insertion
                    val operation = TextAction(startIndex, endIndex, replacedString, CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT, autoFitType, shapeObject.build())
                    // Inner shapes of a table or group are addressed by their own shape ID inside
                    // the container object.
                    if (parent is TableView)
                        operation.setChildShapeID(attachedShapeView.shapeId)
                    else if (parent is GroupShapeView)
                        operation.setChildShapeID(attachedShapeView.shapeId)
                    operationList.add(operation)
                } else {
                    val beforeInsertionString = sourceText.substring(0, destString.length)
                    if (beforeInsertionString != destString) {
                        //Replace with removal of old text
                        //OldText Removal
                        val operation = TextAction(filterData.dStart, filterData.dEnd, destString, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, autoFitType, shapeObject.build())
                        if (parent is TableView)
                            operation.setChildShapeID(attachedShapeView.shapeId)
                        else if (parent is GroupShapeView)
                            operation.setChildShapeID(attachedShapeView.shapeId)
                        operationList.add(operation)
                        //Add new Text
                        val insertOperation = TextAction(filterData.dStart, filterData.dStart, sourceText, CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT, autoFitType, shapeObject.build())
                        if (parent is TableView)
                            insertOperation.setChildShapeID(attachedShapeView.shapeId)
                        else if (parent is GroupShapeView)
                            insertOperation.setChildShapeID(attachedShapeView.shapeId)
                        operationList.add(insertOperation)
                    }
                }
            } else if (sourceText.length < destString.length) {
                //Removal
                if (filterData.start == filterData.end && filterData.source.length == 0) {
                    val operation = TextAction(filterData.dStart, filterData.dEnd, destString, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, autoFitType, shapeObject.build())
                    if (parent is TableView)
                        operation.setChildShapeID(attachedShapeView.shapeId)
                    else if (parent is GroupShapeView)
                        operation.setChildShapeID(attachedShapeView.shapeId)
                    operationList.add(operation)
                } else {
                    //remove afterinsertion only
                    val removeStringBefore = destString.substring(0, sourceText.length)
                    // The new text matches the front of the old slice, so only the trailing part
                    // of the old text is removed.
                    if (sourceText == removeStringBefore) {
                        val startIndex = filterData.dStart + filterData.end
                        val endIndex = filterData.dEnd
                        val modifiedString = filterData.destString.substring(startIndex, endIndex)
                        val operation = TextAction(startIndex, endIndex, modifiedString, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, autoFitType, shapeObject.build())
                        if (parent is TableView)
                            operation.setChildShapeID(attachedShapeView.shapeId)
                        else if (parent is GroupShapeView)
                            operation.setChildShapeID(attachedShapeView.shapeId)
                        operationList.add(operation)
                    } else {
                        val removeTextBefore = destString.substring(0, sourceText.length)
                        if (sourceText != removeTextBefore) {
                            //replacement with removal of old and addition of new
                            val replaceOperation = TextAction(filterData.dStart, filterData.dEnd, destString, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, autoFitType, shapeObject.build())
                            if (parent is TableView)
                                replaceOperation.setChildShapeID(attachedShapeView.shapeId)
                            else if (parent is GroupShapeView)
                                replaceOperation.setChildShapeID(attachedShapeView.shapeId)
                            operationList.add(replaceOperation)
                            //Add new Text
                            val addSTringOperation = TextAction(filterData.dStart, filterData.dStart, sourceText, CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT, autoFitType, shapeObject.build())
                            if (parent is TableView)
                                addSTringOperation.setChildShapeID(attachedShapeView.shapeId)
                            else if (parent is GroupShapeView)
                                addSTringOperation.setChildShapeID(attachedShapeView.shapeId)
                            operationList.add(addSTringOperation)
                        }
                    }
                }
            } else
            {
                //Replacement of same text
                if (sourceText != destString) {
                    //replacement with removal of old and addition of new
                    val replaceOperation = TextAction(filterData.dStart, filterData.dEnd, destString, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, autoFitType, shapeObject.build())
                    if (parent is TableView)
                        replaceOperation.setChildShapeID(attachedShapeView.shapeId)
                    else if (parent is GroupShapeView)
                        replaceOperation.setChildShapeID(attachedShapeView.shapeId)
                    operationList.add(replaceOperation)
                    //Add new Text
                    val addSTringOperation = TextAction(filterData.dStart, filterData.dStart, sourceText, CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT, autoFitType, shapeObject.build())
                    if (parent is TableView)
                        addSTringOperation.setChildShapeID(attachedShapeView.shapeId)
                    else if (parent is GroupShapeView)
                        addSTringOperation.setChildShapeID(attachedShapeView.shapeId)
                    operationList.add(addSTringOperation)
                }
            }
            // Send This operation list to Presenter
            if (parent is TableView)
                editorEventListener.onTableTextModified(operationList)
            else
                editorEventListener.onTextModified(operationList)
        }
        // Always returns null, so the framework keeps the typed text as is. The edit is only
        // mirrored as operations.
        return null
    }

    override fun deleteCommentListPosition(shapeId: String) {
        commentsContainer.deleteCommentListPosition(shapeId)
    }

    override fun addInnerViewToParentView(innerShapeView: BaseShapeView, innerIndex: Int, parentShapeView: BaseShapeView) {
        editorContainer.addInnerView(innerShapeView, innerIndex, parentShapeView)
    }

    override fun changeFocusCursorToShape() {
        editorEventListener.changeFocusCursorToShape()
    }

    override fun applyAutoFitData(shapeSizeArray: HashMap<String, Float>?, shapeArray: HashMap<String, ShapeObjectProtos.ShapeObject>?, shapemapForSlideWidthUpdate: HashMap<String, Pair<Float, Float>>?) {
        // Auto-fit data is forwarded only when the first key of the shape map is a selected shape.
        // A null or empty map is ignored.
        if (shapeArray?.keys?.isNotEmpty() == true && currentSlideState.selectedShapesList.contains(shapeArray.keys.first()))
            editorEventListener.applyAutoFitData(shapeSizeArray, shapeArray, shapemapForSlideWidthUpdate)
    }

    override fun getShapeByID(selectedShapeID: String, isShapeId: Boolean): BaseShapeView? {
        return getShapeInformation(selectedShapeID, isShapeId).shapeView
    }

    override fun getShapeByIndex(index: Int): BaseShapeView? {
        // A null child means the index is out of range, and null is returned instead of a cast
        // failure.
        return editorContainer.getChildAt(index)?.let { editorContainer.getChildAt(index) as BaseShapeView }
    }

    override fun getAnchorById(selectedShapeID: String): AnchorView? {
        return anchorContainer.getShapeByID(selectedShapeID)
    }

    override fun getAnchorByIndex(index: Int): AnchorView? {
        return anchorContainer.getChildAt(index)?.let { anchorContainer.getChildAt(index) as AnchorView }
    }

    /**
     * Both scale getters report the same zoom scale of the zoom view.
     */
    override fun getCurrentSlideScale(): Float {
        return iTalkToZoomView.zoomScale.toFloat()
    }

    override fun getEditorScale(): Float {
        return iTalkToZoomView.zoomScale.toFloat()
    }

    override fun getSlideID(): String {
        // Throws if no slide ID has been set yet.
        return slideState.currentSlideID!!
    }

    override fun getLayoutHeight(): Int {
        return height
    }

    override fun getLayoutWidth(): Int {
        return width
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Six fixed containers are the only children allowed. Once they are attached, any further
        // addView throws. The child indices 0, 1, 2 and 5 used by the getters depend on this fixed
        // order.
        if (childCount == 6) {
            throw UnsupportedOperationException("Cannot add views to Editable Area")
        } else
            super.addView(child, index, params)
    }

    override fun addViewToEditorContainer(shapeView: BaseShapeView, index: Int) {
        editorContainer.addView(shapeView, index)
    }

    override fun addViewToAnchorContainer(anchorView: AnchorView, index: Int) {
        anchorContainer.addView(anchorView, index)
    }
}
