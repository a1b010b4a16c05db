/*
 * Drives a text formatting panel for the selected shapes. It observes selected text items from
 * editorViewModel, mirrors their computed styles into buttons, toggles, a size picker and a colour
 * palette, and turns user input into actions passed to editorViewModel.handleAction. The binding
 * lives from onCreateView to onDestroyView, click listeners are wired in onViewCreated, and the
 * items observer and font size streams are attached in onStart. Typed sizes pass through a
 * debounce into applyFontSizeChange, which rebuilds each shape's paragraphs with resized portions
 * and measures autofit effects before dispatching. lastShapeStyleState and lastSpanStyleState
 * cache the latest styles so unchanged ones cause no control updates.
 */
package com.zoho.whiteboardeditor.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obtato.EditorBaseFragment
import ui.colorpalette.ColorPaletteAdapter
import app.colors.ColorPalette
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import com.zoho.shapes.AutoFitProtos
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.PortionProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.util.Constants
import com.zoho.shapes.util.PaintUtil
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.util.TextBodyUtils
import com.zoho.shapes.view.data.TextRender
import app.binding2.ToolSettingsBinding
import inject.Injectable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.canvas.event.EditorAction.ShapeAction
import app.canvas.event.EditorAction.ShapeAction.TextUpdateAction
import app.canvas.event.WhiteboardState
import app.insert.TextAlignOperation.TextOpType as AlignOpType
import app.insert.TextStyleOperation.TextOpType as StyleOpType
import resources.AppResources
import app.shape.selection.ShapeSelectionUiModel
import app.shape.selection.TextIndexUtil
import app.shape.selection.TextUIState
import app.shape.selection.TextUtil
import app.document.operations.TextRange
import app.document.operations.TextRangeUtil
import v80.TextStyleConstants
import app.whiteboard.ColorPickerLaunch
import app.whiteboard.Whiteboard
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * editorViewModel and disposables are used throughout but not declared in this class; changes to
 * shapes are handed to editorViewModel.handleAction rather than applied here.
 */
@Injectable
class TextFormatFragment : EditorBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! access assumes the view has
     * been inflated and not yet destroyed.
     */
    private var binding: ToolSettingsBinding? = null
    /** The items LiveData observed since onStart (getShapeItemsFlow makes a new one each call). */
    private var shapeItems: LiveData<List<TextIndexUtil.UiComponentData>>? = null

    /**
     * Holds DEBOUNCE_MILLIS, the pause setupFontSizeDebounce waits for after the last keystroke in
     * the size field before applyFontSizeChange runs; typing 1 then 8 within 600 ms yields a
     * single event for 18.
     */
    companion object {
        const val DEBOUNCE_MILLIS = 600 // debounce window in ms
    }

    /**
     * Style of the whole-shape selections as last pushed to the buttons and size picker by
     * updateSelectionState. applyFontSizeChange compares typed text against its fontSize, so a
     * typed value equal to the shown size sends nothing. It starts as a default TextUIState, so a
     * first computed state equal to that default does not refresh the controls.
     */
    private var lastShapeStyleState: TextUIState = TextUIState()
    /**
     * Style of the per-paragraph spans as last pushed to the toggles through
     * updateExtraStyleCheckboxes; it is compared by equality, so an unchanged span style leaves
     * the toggles alone.
     */
    private var lastSpanStyleState: TextUIState = TextUIState()

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned root to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ToolSettingsBinding.inflate(inflater, container, false)
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after super.onDestroyView(), so any later binding!! call throws.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart with the view lifecycle and removed in onStop, so a restart adds no second one.
        // The list is asserted non-null, so a null emission throws.
        shapeItems = editorViewModel.getShapeItemsFlow().apply {
            // Each emission goes to updateSelectionState. The LiveData instance is stored in
            // shapeItems so onStop detaches from the very object observed here rather than from a
            // new one.
            observe(viewLifecycleOwner) { updateSelectionState(it!!) }
        }

        // Must run after onViewCreated because it reads binding!!.numberPicker.valueView.
        setupFontSizeDebounce()
        // Sets the immediate picker listener. Unlike the debounced text stream above, it reacts to
        // every picker value, so a size change is reported at once as a fake update and later,
        // after the debounce, as a full UpdateTextFontSize.
        setupFontSizeListener()
    }

    /**
     * Removes every observer this view lifecycle owner holds on shapeItems before super.onStop, so
     * no selection update reaches updateSelectionState while the fragment is stopped. A null
     * shapeItems (onStart never ran) is skipped by the safe call.
     */
    override fun onStop() {
        shapeItems?.removeObservers(viewLifecycleOwner)
        super.onStop()
    }

    /**
     * Click listeners are wired here rather than in onStart because they belong to the inflated
     * views and stay attached across stop and start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The six generic buttons map in order to bold, italic, underline, strikethrough,
        // superscript and subscript; each handler sends one UpdateTextFontWeight action.
        binding!!.firstButton.setOnClickListener { onBoldClick(it) }
        binding!!.secondButton.setOnClickListener { onItalicClick(it) }
        binding!!.thirdButton.setOnClickListener { onUnderlineClick(it) }
        binding!!.fourthButton.setOnClickListener { onStrikethroughClick(it) }
        binding!!.fifthButton.setOnClickListener { onSuperscriptClick(it) }
        binding!!.sixthButton.setOnClickListener { onSubscriptClick(it) }

        // The three toggles send left, centre and right horizontal alignment respectively.
        binding!!.firstToggle.setOnClickListener { onAlignLeftClick(it) }
        binding!!.secondToggle.setOnClickListener { onAlignCenterClick(it) }
        binding!!.thirdToggle.setOnClickListener { onAlignRightClick(it) }

        // Looked up by id from the root rather than through binding; the !! makes a layout without
        // customColorText throw here at view creation.
        view.findViewById<TextView>(AppResources.ViewIds.customColorText)!!.setOnClickListener { onCustomColorPickerClick(it) }
    }

    /**
     * May only be called while binding is set. Each picker value arrives as a Double and goes to
     * dispatchFontSize.
     */
    fun setupFontSizeListener() {
        binding!!.numberPicker.setListener { dispatchFontSize(it) }
    }

    /**
     * Sends TextFontSizeFakeUpdate with the value truncated toward zero by toInt, so 12.7 becomes
     * 12. No shape objects are rebuilt here; rebuilding and autofit measurement happen only in
     * applyFontSizeChange.
     */
    private fun dispatchFontSize(it: Double) {
            editorViewModel.handleAction(
                ShapeAction.FakeUpdateAction.TextFontSizeFakeUpdate(it.toInt())
            )
    }

    /**
     * Called from updateSelectionState only when the span style differs from lastSpanStyleState,
     * and requires binding to be set.
     */
    fun updateExtraStyleCheckboxes(extraStyleUIModel: TextUIState) {
        binding!!.firstToggle.isChecked = extraStyleUIModel.fitShape
        binding!!.secondToggle.isChecked = extraStyleUIModel.wrapText
        binding!!.thirdToggle.isChecked = extraStyleUIModel.clipText

    }

    /**
     * Subscribes to text changes of the picker's value field. RxBinding's textChangeEvents emits
     * the current text as soon as it subscribes, and skip(1) drops the first debounced event,
     * which normally is that initial text, so opening the panel resizes nothing. debounce delivers
     * on RxJava's computation scheduler, hence observeOn(mainThread) before touching views and the
     * view model. Each onStart call adds one more Disposable to disposables.
     */
    fun setupFontSizeDebounce() {
        disposables.add(
            RxTextView.textChangeEvents(binding!!.numberPicker.valueView)
                .debounce(DEBOUNCE_MILLIS.toLong(), TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { evt ->
                    applyFontSizeChange(evt)
                }
        )
    }

    /**
     * Applies a typed font size to the selected text of each selected SHAPE node. For each one it
     * clones the shape, clears its paragraphs and re-adds them in original order, with setSize
     * applied only to portions inside the selection, splitting a portion where the selection
     * starts or ends inside it. A caret goes to getCurrentSelectedParagraph, a full-text selection
     * resizes every portion, and any other range is walked paragraph by paragraph. Results and
     * autofit measurements are collected per shape id and sent in one UpdateTextFontSize action.
     * The text must parse as a number for toFloat.
     */
    private fun applyFontSizeChange(evt: TextViewTextChangeEvent) {
        val textStyleNewValue = evt.text().toString()
        // An empty field is ignored, as is a value equal to the size already shown: with
        // lastShapeStyleState.fontSize 18.0, typing 18 gives 18.0f and nothing is sent.
        if (textStyleNewValue.isNotEmpty() && lastShapeStyleState.fontSize != textStyleNewValue.toFloat()) {
            // All four maps are keyed by shape id and filled in the loop below: possibleHeight and
            // heightDifference for SHAPE autofit, normalAutofitFittingScale for NORMAL autofit,
            // and shapeObjectMapMap for every rebuilt object.
            val possibleHeight = HashMap<String, Float>()
            val shapeObjectMapMap = HashMap<String, ShapeObjectProtos.ShapeObject>()
            val heightDifference = HashMap<String, Float>()
            val normalAutofitFittingScale = HashMap<String, Pair<Float, Float>>()
            // The cast to a non-null WhiteboardState throws if the state value is null or of
            // another type.
            val whiteboardState = editorViewModel.getState().value as WhiteboardState

            // One entry per selection, each carrying its shapeObject and the start and end
            // character indexes of the selected text that the branches below compare and map.
            val selectionList = TextIndexUtil.buildTextSelections(
                whiteboardState.slideState.selectedShapesList.toList(),
                whiteboardState.getCurrentDocumentData().document.elementsList, whiteboardState.slideState
            )

            selectionList.forEach { shapeUiModel ->
                if(shapeUiModel.shapeObject.type==ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
                    // After clearParas, the branches below must re-add all paragraphs in their
                    // original order; a paragraph that no branch adds would disappear from the
                    // rebuilt shape.
                    val shapeObjectBuilder = shapeUiModel.shapeObject.toBuilder().clone()
                    shapeObjectBuilder.shapeBuilder.textBodyBuilder.clearParas()
                    // Equal indexes mean a caret with no selected characters;
                    // getCurrentSelectedParagraph decides which paragraph receives the size.
                    if (shapeUiModel.startIndex == shapeUiModel.endIndex) {
                        getCurrentSelectedParagraph(shapeUiModel, shapeObjectBuilder, textStyleNewValue)
                    } else {
                        val textBody = shapeUiModel.shapeObject.shape.textBody
                        // A selection as long as the plain text covers everything, e.g. indexes 0
                        // and 11 over an 11-character body, so every portion of every paragraph is
                        // resized without splitting.
                        if (shapeUiModel.endIndex - shapeUiModel.startIndex == TextRangeUtil.getPlainText(
                                textBody
                            ).length
                        ) {
                            for (i in 0 until textBody.parasCount) {
                                val processedParagraph =
                                    textBody.getParas(
                                        i
                                    )
                                val paragraphBuilder =
                                    processedParagraph.toBuilder().clone()
                                // Portions are cleared on the paragraph clone and re-added one by
                                // one so each carries the new size while keeping its other props
                                // and its text.
                                paragraphBuilder.clearPortions()
                                processedParagraph.portionsList.forEach { portion ->
                                    val portionBuilder = portion.toBuilder().clone()
                                    portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                    paragraphBuilder.addPortions(portionBuilder)
                                }
                                shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(
                                    paragraphBuilder
                                )
                            }
                        } else {
                            // Maps the character indexes to paragraph, portion and char positions.
                            // Throughout this method a position's charIndex names the last
                            // character before the boundary, so substring(0, charIndex + 1) is the
                            // text before it, and portionIndex and charIndex both -1 mean the
                            // start of the paragraph.
                            val textRange = TextRangeUtil.getRange(
                                shapeUiModel.startIndex,
                                shapeUiModel.endIndex, textBody
                            )
                            // Paragraphs before the start paragraph are copied unchanged while
                            // beforeTextCount sums their characters plus one per paragraph break;
                            // with paragraphs "ab" and "cde" before the start it reaches 2 + 1 + 3
                            // + 1 = 7.
                            var beforeTextCount = 0
                            var paragraphIndex = 0
                            while (textRange.start.paragraphIndex > paragraphIndex) {
                                shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(shapeUiModel.shapeObject.shape.textBody.getParas(paragraphIndex))
                                textBody.getParas(paragraphIndex).portionsList.forEach { portion ->
                                    beforeTextCount += TextBodyUtils.getText(portion).length
                                }
                                beforeTextCount++ // new line char count
                                paragraphIndex++
                            }
                            val currentParagraph =
                                textBody.getParas(
                                    paragraphIndex
                                )
                            val prevParagraphText = StringBuilder()
                            currentParagraph.portionsList.forEach { portion ->
                                beforeTextCount += TextBodyUtils.getText(portion).length
                            }
                            var startParagraphIndex = textRange.start.paragraphIndex
                            var startPortionIndex = textRange.start.portionIndex
                            var startCharIndex = textRange.start.charIndex
                            if (((paragraphIndex == textRange.start.paragraphIndex) && ((textRange.start.portionIndex + 1) == currentParagraph.portionsCount) && prevParagraphText.isNotEmpty()) && (prevParagraphText.length + beforeTextCount == shapeUiModel.startIndex)) {
                                startParagraphIndex = textRange.start.paragraphIndex + 1
                                startPortionIndex = -1
                                startCharIndex = -1
                            }
                            // The end position is adjusted when the range crosses paragraphs and
                            // ends exactly at the start of a paragraph, that is right after a
                            // paragraph break.
                            var updatedEndParaIndex = textRange.end.paragraphIndex
                            var updatedEndPortionIndex = textRange.end.portionIndex
                            var updatedEndCharIndex = textRange.end.charIndex

                            if ((textRange.start.paragraphIndex != textRange.end.paragraphIndex) && (textRange.end.portionIndex == -1 && textRange.end.charIndex == -1)) {
                                val endParagraph = textBody.parasList[textRange.end.paragraphIndex]
                                val endParaText = StringBuilder()
                                endParagraph.portionsList.forEach { portion ->
                                    endParaText.append(TextBodyUtils.getText(portion))
                                }
                                // An empty end paragraph keeps the start-of-paragraph end, so that
                                // paragraph itself is resized; otherwise the end moves back onto
                                // the last character of the previous paragraph, e.g. selecting
                                // "ab" plus the break before "cd" ends at charIndex 1 of "ab" and
                                // leaves "cd" untouched.
                                if (endParaText.isEmpty()) {
                                    updatedEndParaIndex = textRange.end.paragraphIndex
                                    updatedEndPortionIndex = -1
                                    updatedEndCharIndex = -1
                                } else {
                                    updatedEndParaIndex = textRange.end.paragraphIndex - 1
                                    updatedEndPortionIndex = textBody.parasList[updatedEndParaIndex].portionsCount - 1
                                    val lastPortion = textBody.parasList[updatedEndParaIndex].portionsList.last()
                                    updatedEndCharIndex = TextBodyUtils.getText(lastPortion).length - 1
                                }
                            }

                            // Calculate newline count
                            val newlineCount = textRange.end.paragraphIndex - textRange.start.paragraphIndex

                            // newlineCount is the number of paragraph breaks inside the original
                            // range; with at least one, the start and end may be moved again when
                            // the range begins at the end of a paragraph.
                            if (newlineCount >= 1) {
                                val currentSelectedParagraphText = StringBuilder()
                                val currentSelectedParagraph =
                                    textBody.parasList[textRange.start.paragraphIndex]
                                currentSelectedParagraph.portionsList.forEach { portion ->
                                    currentSelectedParagraphText.append(
                                        TextBodyUtils.getText(
                                            portion
                                        )
                                    )
                                }

                                val lastSelectedParagraphText = StringBuilder()
                                textBody.parasList[textRange.end.paragraphIndex].portionsList.forEach { portion ->
                                    lastSelectedParagraphText.append(
                                        TextBodyUtils.getText(
                                            portion
                                        )
                                    )
                                }
                                val noOfNewline = textRange.end.paragraphIndex - textRange.start.paragraphIndex
                                // With exactly one break, both ends can be moved to the start of
                                // the end paragraph, which turns the final range into a single
                                // paragraph handled by the same-paragraph branch below.
                                if (noOfNewline == 1) {
                                    if ((textRange.start.portionIndex == currentSelectedParagraph.portionsCount - 1) && currentSelectedParagraphText.isNotEmpty() && textRange.start.charIndex == TextBodyUtils.getText(currentSelectedParagraph.portionsList.last()).length - 1 && textRange.start.charIndex == 0) {
                                        if (textRange.end.portionIndex == -1 && textRange.end.charIndex == -1 && lastSelectedParagraphText.length >= 0) {
                                            startParagraphIndex = textRange.start.paragraphIndex + 1
                                            startPortionIndex = -1
                                            startCharIndex = -1
                                            updatedEndParaIndex = textRange.end.paragraphIndex
                                            updatedEndPortionIndex = -1
                                            updatedEndCharIndex = -1
                                        }
                                    }
                                } else {
                                    // With more breaks, a start after the last character of its
                                    // paragraph moves to the beginning of the next paragraph, and
                                    // an empty start paragraph is kept as the start, provided the
                                    // end sits at the start of its paragraph.
                                    if (((textRange.start.portionIndex == currentSelectedParagraph.portionsCount - 1) && currentSelectedParagraphText.isNotEmpty() && textRange.start.charIndex == TextBodyUtils.getText(currentSelectedParagraph.portionsList.last()).length - 1) || currentSelectedParagraphText.isEmpty()) {
                                        if (textRange.end.portionIndex == -1 && textRange.end.charIndex == -1) {
                                            startParagraphIndex = if (currentSelectedParagraphText.isEmpty()) textRange.start.paragraphIndex else textRange.start.paragraphIndex + 1
                                            startPortionIndex = -1
                                            startCharIndex = -1
                                            // If the end paragraph has text, the end moves back to
                                            // the last character of the previous paragraph; when
                                            // that paragraph has no text, both portionIndex and
                                            // charIndex become -1, its start.
                                            if (lastSelectedParagraphText.isNotEmpty()) {
                                                updatedEndParaIndex = textRange.end.paragraphIndex - 1
                                                val previousParagraphText = StringBuilder()
                                                textBody.parasList[updatedEndParaIndex].portionsList.forEach { portion ->
                                                    previousParagraphText.append(TextBodyUtils.getText(portion))
                                                }
                                                updatedEndPortionIndex = if (previousParagraphText.isEmpty()) -1 else textBody.parasList[updatedEndParaIndex].portionsCount - 1
                                                val lastPortion = textBody.parasList[updatedEndParaIndex].portionsList.last()
                                                updatedEndCharIndex = TextBodyUtils.getText(lastPortion).length - 1
                                            } else {
                                                updatedEndParaIndex = textRange.end.paragraphIndex
                                                updatedEndPortionIndex = -1
                                                updatedEndCharIndex = -1
                                            }
                                        }
                                    }
                                }
                            }
                            // The adjusted bounds are copied into a new TextRange; textRange keeps
                            // the original positions, and both are consulted below.
                            val finalTextRange = TextRange()
                            val startPosition = TextRange.Position()
                            val endPosition = TextRange.Position()
                            startPosition.paragraphIndex = startParagraphIndex
                            startPosition.portionIndex = startPortionIndex
                            startPosition.charIndex = startCharIndex
                            endPosition.paragraphIndex = updatedEndParaIndex
                            endPosition.portionIndex = updatedEndPortionIndex
                            endPosition.charIndex = updatedEndCharIndex
                            finalTextRange.start = startPosition
                            finalTextRange.end = endPosition
                            val parasList = textBody.parasList
                            // The adjusted range lies in one paragraph. Paragraphs before the
                            // original start were already added by the copy loop above, and those
                            // after updatedEndParaIndex are appended after this block.
                            if (finalTextRange.start.paragraphIndex == finalTextRange.end.paragraphIndex) {
                                val startParagraph = textBody.parasList[textRange.start.paragraphIndex]
                                startParagraph.portionsList.forEach { portion ->
                                    TextBodyUtils.getText(portion)
                                }
                                // This branch covers an original range that went from after the
                                // last character of one paragraph to the start of the next, so
                                // only the paragraph break was selected.
                                if (textRange.end.paragraphIndex - textRange.start.paragraphIndex == 1 && textRange.start.portionIndex == startParagraph.portionsCount - 1 && TextBodyUtils.getText(startParagraph.portionsList.last()).length == textRange.start.charIndex + 1 && textRange.end.portionIndex == -1 && textRange.end.charIndex == -1) {
                                    val endParagraph = textBody.parasList[finalTextRange.end.paragraphIndex]
                                    val endParagraphText = StringBuilder()
                                    endParagraph.portionsList.forEach { portion ->
                                        endParagraphText.append(TextBodyUtils.getText(portion))
                                    }
                                    // When the paragraph after the break has no text, the
                                    // paragraph before it is copied unchanged and the empty
                                    // paragraph's portions are re-added with the new size.
                                    if (endParagraphText.isEmpty()) {
                                        shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(
                                            shapeUiModel.shapeObject.shape.textBody.parasList[finalTextRange.start.paragraphIndex]
                                        )
                                        val emptyParagraph = textBody.parasList[finalTextRange.end.paragraphIndex]
                                        val paragraphBuilder = emptyParagraph.toBuilder().clone()
                                        paragraphBuilder.clearPortions()
                                        emptyParagraph.portionsList.forEach { portion ->
                                            val portionBuilder = portion.toBuilder().clone()
                                            portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                            paragraphBuilder.addPortions(portionBuilder.build())
                                        }
                                        shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(paragraphBuilder.build())
                                    } else {
                                        shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(
                                            shapeUiModel.shapeObject.shape.textBody.parasList[finalTextRange.start.paragraphIndex - 1]
                                        )
                                        shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(
                                            shapeUiModel.shapeObject.shape.textBody.parasList[finalTextRange.start.paragraphIndex]
                                        )
                                    }
                                } else {
                                    // Rebuilds one paragraph in three parts: portions before the
                                    // first selected portion are copied, the selected portions are
                                    // resized, and portions after the last one are copied.
                                    val paragraph = textBody.parasList[finalTextRange.start.paragraphIndex]
                                    paragraph.portionsList.forEach { portion ->
                                        TextBodyUtils.getText(portion)
                                    }
                                    val paragraphBuilder = paragraph.toBuilder().clone()
                                    paragraphBuilder.clearPortions()
                                    var firstPortionIndex = finalTextRange.start.portionIndex
                                    val firstCharIndex: Int
                                    // A start of (-1, -1) means the paragraph start:
                                    // firstCharIndex -1 makes the head text substring(0, 0) empty,
                                    // so no part of the first portion keeps its old size.
                                    if (firstPortionIndex == -1 && finalTextRange.start.charIndex == -1) {
                                        firstCharIndex = -1
                                        firstPortionIndex = 0
                                    } else {
                                        firstCharIndex = finalTextRange.start.charIndex
                                    }
                                    var lastPortionIndex = finalTextRange.end.portionIndex
                                    val lastCharIndex: Int
                                    if (lastPortionIndex == -1 && finalTextRange.end.charIndex == -1) {
                                        lastCharIndex = 0
                                        lastPortionIndex = 0
                                    } else {
                                        lastCharIndex = finalTextRange.end.charIndex
                                    }
                                    for (i in 0 until firstPortionIndex) {
                                        paragraphBuilder.addPortions(paragraph.portionsList[i])
                                    }
                                    for (i in firstPortionIndex..lastPortionIndex) {
                                        val portion = paragraph.portionsList[i]
                                        // Start and end fall in one portion, which is split in up
                                        // to three pieces. For "hello" with firstCharIndex 0 and
                                        // lastCharIndex 2 this gives "h" kept, "el" resized and
                                        // "lo" kept; empty pieces are not added.
                                        if (firstPortionIndex == lastPortionIndex) {
                                            val text = TextBodyUtils.getText(portion)
                                            val startText = text.substring(0, firstCharIndex + 1)
                                            val selectedText = text.substring(firstCharIndex + 1, lastCharIndex + 1)
                                            val endText = text.substring(lastCharIndex + 1, text.length)
                                            if (startText.isNotEmpty()) {
                                                val portionBuilder = portion.toBuilder()
                                                portionBuilder.clearT()
                                                portionBuilder.setT(startText)
                                                paragraphBuilder.addPortions(portionBuilder.build())
                                            }
                                            if (selectedText.isNotEmpty()) {
                                                val portionBuilder = portion.toBuilder()
                                                portionBuilder.clearT()
                                                portionBuilder.setT(selectedText)
                                                portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                                paragraphBuilder.addPortions(portionBuilder.build())
                                            }
                                            if (endText.isNotEmpty()) {
                                                val portionBuilder = portion.toBuilder()
                                                portionBuilder.clearT()
                                                portionBuilder.setT(endText)
                                                paragraphBuilder.addPortions(portionBuilder.build())
                                            }
                                        } else if (i == firstPortionIndex) {
                                            // First portion of a multi-portion range: -1 resizes
                                            // it whole, a start on its last character leaves it
                                            // unchanged because the range begins with the next
                                            // portion, and otherwise it is split, so "hello" with
                                            // firstCharIndex 1 gives "he" kept and "llo" resized.
                                            val length = TextBodyUtils.getText(portion).length
                                            if (firstCharIndex == -1) {
                                                val portionBuilder = portion.toBuilder()
                                                portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                                paragraphBuilder.addPortions(portionBuilder)
                                            } else if (firstCharIndex == length - 1) {
                                                paragraphBuilder.addPortions(portion)
                                            } else {
                                                val text = TextBodyUtils.getText(portion)
                                                val startText = text.substring(0, firstCharIndex + 1)
                                                if (startText.isNotEmpty()) {
                                                    val portionBuilder = portion.toBuilder()
                                                    portionBuilder.clearT()
                                                    portionBuilder.setT(startText)
                                                    paragraphBuilder.addPortions(portionBuilder.build())
                                                }
                                                val selectedText = text.substring(firstCharIndex + 1, text.length)
                                                if (selectedText.isNotEmpty()) {
                                                    val portionBuilder = portion.toBuilder()
                                                    portionBuilder.clearT()
                                                    portionBuilder.setT(selectedText)
                                                    portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                                    paragraphBuilder.addPortions(portionBuilder.build())
                                                }
                                            }
                                        } else if (i == lastPortionIndex) {
                                            // Last portion: ending on its last character resizes
                                            // it whole, otherwise it is split, so "hello" with
                                            // lastCharIndex 1 gives "he" resized and "llo" kept.
                                            if (lastCharIndex == TextBodyUtils.getText(portion).length - 1) {
                                                val portionBuilder = portion.toBuilder()
                                                portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                                paragraphBuilder.addPortions(portionBuilder.build())
                                            } else {
                                                val text = TextBodyUtils.getText(portion)
                                                val selectedText = text.substring(0, lastCharIndex + 1)
                                                val endText = text.substring(lastCharIndex + 1, text.length)
                                                if (selectedText.isNotEmpty()) {
                                                    val portionBuilder = portion.toBuilder()
                                                    portionBuilder.clearT()
                                                    portionBuilder.setT(selectedText)
                                                    portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                                    paragraphBuilder.addPortions(portionBuilder.build())
                                                }
                                                if (endText.isNotEmpty()) {
                                                    val portionBuilder = portion.toBuilder()
                                                    portionBuilder.clearT()
                                                    portionBuilder.setT(endText)
                                                    paragraphBuilder.addPortions(portionBuilder.build())
                                                }
                                            }
                                        } else {
                                            // Portions strictly between the first and last
                                            // selected portions lie fully inside the range.
                                            val portionBuilder = portion.toBuilder()
                                            portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                            paragraphBuilder.addPortions(portionBuilder.build())
                                        }
                                    }
                                    // Trailing portions after the range keep their size.
                                    for (i in lastPortionIndex + 1 until paragraph.portionsCount) {
                                        paragraphBuilder.addPortions(paragraph.portionsList[i])
                                    }
                                    shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(paragraphBuilder.build())
                                }
                            } else {
                                // If the start was moved past the original start paragraph, that
                                // paragraph has not been added yet, because the copy loop above
                                // stopped before it, so it is copied unchanged here.
                                if (textRange.start.paragraphIndex != finalTextRange.start.paragraphIndex && finalTextRange.start.portionIndex == -1 && finalTextRange.start.charIndex == -1) {
                                    shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(parasList[textRange.start.paragraphIndex])
                                }
                                // Each paragraph from the adjusted start to the adjusted end is
                                // rebuilt: the first from its start position on, the last up to
                                // its end position, and those in between resized completely.
                                for (paraIndex in finalTextRange.start.paragraphIndex..finalTextRange.end.paragraphIndex) {
                                    if (paraIndex == finalTextRange.start.paragraphIndex) {
                                        val paragraph = parasList[paraIndex]
                                        val paragraphBuilder = paragraph.toBuilder().clone()
                                        paragraphBuilder.clearPortions()
                                        paragraph.portionsList.forEach { portion ->
                                            TextBodyUtils.getText(portion)
                                        }
                                        // A concrete start copies the portions before it, splits
                                        // the start portion at charIndex + 1 and resizes
                                        // everything after it; a start of (-1, -1) resizes the
                                        // whole paragraph.
                                        if (finalTextRange.start.portionIndex != -1 || finalTextRange.start.charIndex != -1) {
                                            for (i in 0 until finalTextRange.start.portionIndex) {
                                                paragraphBuilder.addPortions(paragraph.portionsList[i])
                                            }
                                            for (portionIndex in finalTextRange.start.portionIndex until paragraph.portionsCount) {
                                                val portion = paragraph.portionsList[portionIndex]
                                                if (portionIndex == finalTextRange.start.portionIndex) {
                                                    // A start on the portion's last character means the
                                                    // range begins with the next portion, so this one is
                                                    // kept as is.
                                                    if (finalTextRange.start.charIndex == TextBodyUtils.getText(portion).length - 1) {
                                                        paragraphBuilder.addPortions(paragraph.portionsList[portionIndex])
                                                    } else {
                                                        val startText = TextBodyUtils.getText(portion)
                                                            .substring(0, finalTextRange.start.charIndex + 1)
                                                        val selectedText = TextBodyUtils.getText(portion)
                                                            .substring(finalTextRange.start.charIndex + 1, TextBodyUtils.getText(portion).length)
                                                        if (startText.isNotEmpty()) {
                                                            val portionBuilder = portion.toBuilder().clone()
                                                            portionBuilder.clearT()
                                                            portionBuilder.setT(startText)
                                                            paragraphBuilder.addPortions(portionBuilder)
                                                        }
                                                        if (selectedText.isNotEmpty()) {
                                                            val portionBuilder = portion.toBuilder().clone()
                                                            portionBuilder.clearT()
                                                            portionBuilder.setT(selectedText)
                                                            portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                                            paragraphBuilder.addPortions(portionBuilder)
                                                        }
                                                    }
                                                } else {
                                                    val portionBuilder = portion.toBuilder().clone()
                                                    portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                                    paragraphBuilder.addPortions(portionBuilder)
                                                }
                                            }
                                        } else {
                                            parasList[paraIndex].portionsList.forEach { portion ->
                                                val portionBuilder = portion.toBuilder().clone()
                                                portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                                paragraphBuilder.addPortions(portionBuilder.build())
                                            }
                                        }
                                        shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(paragraphBuilder.build())
                                    } else if (paraIndex == finalTextRange.end.paragraphIndex) {
                                        val paragraph = parasList[paraIndex]
                                        val paragraphBuilder = paragraph.toBuilder().clone()
                                        paragraphBuilder.clearPortions()
                                        // True when the end sits on the last character of the
                                        // paragraph, so the paragraph is resized up to its end
                                        // with no split.
                                        val endsAtParagraphEnd = finalTextRange.end.portionIndex == paragraph.portionsCount - 1 &&
                                            TextBodyUtils.getText(paragraph.portionsList.last()).length == finalTextRange.end.charIndex + 1
                                        // An end inside the paragraph resizes the portions before
                                        // the end portion, resizes or splits the end portion, and
                                        // copies the rest unchanged; "world" ending at charIndex 2
                                        // splits into "wor" resized and "ld" kept.
                                        if (!endsAtParagraphEnd && finalTextRange.end.portionIndex != -1) {
                                            val endParagraph = parasList[paraIndex]
                                            var portionIndex = 0
                                            while (portionIndex < finalTextRange.end.portionIndex) {
                                                val portionBuilder = endParagraph.portionsList[portionIndex].toBuilder().clone()
                                                portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                                paragraphBuilder.addPortions(portionBuilder)
                                                portionIndex++
                                            }
                                            if (portionIndex == finalTextRange.end.portionIndex) {
                                                if (finalTextRange.end.charIndex + 1 == TextBodyUtils.getText(endParagraph.portionsList[portionIndex]).length) {
                                                    val portionBuilder = endParagraph.portionsList[portionIndex].toBuilder().clone()
                                                    portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                                    paragraphBuilder.addPortions(portionBuilder)
                                                } else {
                                                    val portion = endParagraph.portionsList[portionIndex]
                                                    val selectedText = TextBodyUtils.getText(portion)
                                                        .substring(0, finalTextRange.end.charIndex + 1)
                                                    val endText = TextBodyUtils.getText(portion)
                                                        .substring(finalTextRange.end.charIndex + 1, TextBodyUtils.getText(portion).length)
                                                    if (selectedText.isNotEmpty()) {
                                                        val portionBuilder = portion.toBuilder().clone()
                                                        portionBuilder.clearT()
                                                        portionBuilder.setT(selectedText)
                                                        portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                                        paragraphBuilder.addPortions(portionBuilder)
                                                    }
                                                    if (endText.isNotEmpty()) {
                                                        val portionBuilder = portion.toBuilder().clone()
                                                        portionBuilder.clearT()
                                                        portionBuilder.setT(endText)
                                                        paragraphBuilder.addPortions(portionBuilder)
                                                    }
                                                }
                                            }
                                            for (i in finalTextRange.end.portionIndex + 1 until endParagraph.portionsCount) {
                                                paragraphBuilder.addPortions(endParagraph.portionsList[i])
                                            }
                                            shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(paragraphBuilder.build())
                                        } else {
                                            // For an end of (-1, -1) only the first portion is
                                            // re-added, with the new size; otherwise every portion
                                            // is resized.
                                            if (finalTextRange.end.portionIndex == -1 && finalTextRange.end.charIndex == -1) {
                                                val portionBuilder = paragraph.portionsList[0].toBuilder().clone()
                                                portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                                paragraphBuilder.addPortions(portionBuilder.build())
                                            } else {
                                                paragraph.portionsList.forEach { portion ->
                                                    val portionBuilder = portion.toBuilder().clone()
                                                    portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                                    paragraphBuilder.addPortions(portionBuilder)
                                                }
                                            }
                                            shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(paragraphBuilder.build())
                                        }
                                    } else {
                                        // Paragraphs strictly inside the range are resized in
                                        // full.
                                        val paragraph = parasList[paraIndex]
                                        val paragraphBuilder = paragraph.toBuilder().clone()
                                        paragraphBuilder.clearPortions()
                                        paragraph.portionsList.forEach { portion ->
                                            val portionBuilder = portion.toBuilder()
                                            portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                            paragraphBuilder.addPortions(portionBuilder.build())
                                        }
                                        shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(paragraphBuilder.build())
                                    }
                                }
                            }
                            // Paragraphs after the adjusted end are copied unchanged, completing
                            // the rebuilt text body.
                            for (i in updatedEndParaIndex + 1..shapeUiModel.shapeObject.shape.textBody.parasList.size - 1) {
                                shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(shapeUiModel.shapeObject.shape.textBody.getParas(i))
                            }
                        }
                    }
                    // The rebuilt object is stored under its shape id for the action.
                    val processedShapeObject: ShapeObjectProtos.ShapeObject = shapeObjectBuilder.build()
                    val objectKey = ShapeObjectUtil.getShapeId(processedShapeObject)
                    shapeObjectMapMap[objectKey] = processedShapeObject
                    // The original shape's autofit type selects what is measured: SHAPE records
                    // how the text height changes, NORMAL records the scale pair that fits the
                    // box, and other types send only the rebuilt object.
                    when (ShapeObjectUtil.getAutoFitType(shapeUiModel.shapeObject)) {
                        AutoFitProtos.AutoFit.AutoFitType.SHAPE -> {
                            // Both heights are measured at scale 1; a body going from 40 to 52
                            // stores 12 in heightDifference and 52 in possibleHeight.
                            val heightAfter = TextRender.getTextBodyHeight(context, processedShapeObject, 1.0f).y
                            val heightBefore = TextRender.getTextBodyHeight(context, shapeUiModel.shapeObject, 1.0f).y
                            heightDifference[ShapeObjectUtil.getShapeId(shapeUiModel.shapeObject)] = heightAfter - heightBefore
                            possibleHeight[ShapeObjectUtil.getShapeId(shapeUiModel.shapeObject)] = heightAfter
                        }

                        AutoFitProtos.AutoFit.AutoFitType.NORMAL -> {
                            // The box comes from the rebuilt shape's props and text rotation;
                            // findFittingScale then scans the scale list from index 0 for the
                            // first pair whose rendered height fits that box.
                            val updatedBox = TextRender.getTextBox(
                                ShapeObjectUtil.getShapeProps(processedShapeObject),
                                TextBodyUtils.getTextRotation(processedShapeObject.shape)
                            )
                            val newFittingScale = findFittingScale(
                                updatedBox.height(),
                                processedShapeObject,
                                0,
                                TextRender.getScaleList()
                            )
                            normalAutofitFittingScale[ShapeObjectUtil.getShapeId(shapeUiModel.shapeObject)] = newFittingScale
                        }

                        else -> {}
                    }
                }
            }
            // Sent even when no SHAPE node was rebuilt, in which case all four maps are empty. The
            // typed text is passed as an Int.
            editorViewModel.handleAction(
                TextUpdateAction.UpdateTextFontSize(
                    textStyleNewValue.toInt(),
                    possibleHeight, normalAutofitFittingScale, shapeObjectMapMap, heightDifference
                )
            )

        }
    }

    /**
     * Walks fittingScaleList from index, rendering the shape with autofit type NORMAL and each
     * pair as lineSpaceScale and fontScale, and returns the first pair whose measured height is
     * not above updatedHeight. Each step clears the autofit props before applying the next pair,
     * so earlier pairs do not carry over. With a box of 100, a height of 120 at index 0 and 95 at
     * index 1, the index-1 pair is returned.
     */
    fun findFittingScale(
        updatedHeight: Float,
        shapeObject: ShapeObjectProtos.ShapeObject,
        index: Int,
        fittingScaleList: ArrayList<Pair<Float, Float>>
    ): Pair<Float, Float> {
        if (index < fittingScaleList.size) {
            val shapeBuilder = shapeObject.toBuilder()
            shapeBuilder.shapeBuilder.textBodyBuilder.propsBuilder.clearAutoFit()
            shapeBuilder.shapeBuilder.textBodyBuilder.propsBuilder.autoFitBuilder.type =
                AutoFitProtos.AutoFit.AutoFitType.NORMAL
            shapeBuilder.shapeBuilder.textBodyBuilder.propsBuilder.autoFitBuilder.normalBuilder.lineSpaceScale =
                fittingScaleList[index].first
            shapeBuilder.shapeBuilder.textBodyBuilder.propsBuilder.autoFitBuilder.normalBuilder.fontScale =
                fittingScaleList[index].second
            val newShapeObject = shapeBuilder.build()
            val propHeight =
                TextRender.getTextBodyHeight(context, newShapeObject, 1f)
            val top = newShapeObject.shape.textBody.props.inset.top
            val bottom = newShapeObject.shape.textBody.props.inset.bottom
            // The inset sum is subtracted and added back, so this compares the full measured
            // height y with updatedHeight.
            if (propHeight.y - (top + bottom) + (top + bottom) > updatedHeight) {
                return findFittingScale(
                    updatedHeight,
                    newShapeObject, index + 1, fittingScaleList
                )
            } else return fittingScaleList[index]
        }
        // Reached once index passes the list end without a fit, giving the last pair.
        return fittingScaleList[fittingScaleList.size - 1]

    }

    /**
     * Handles a caret with no selected characters. It finds the caret's paragraph, takes a second
     * index pair from TextUtil.getSelectionRange and maps it to updatedRange, copies paragraphs
     * before that range unchanged, rebuilds the caret paragraph with the size applied within
     * updatedRange, and copies the later paragraphs.
     */
    private fun getCurrentSelectedParagraph(
        shapeUiModel: TextIndexUtil.UiComponentData,
        shapeObjectBuilder: ShapeObjectProtos.ShapeObject.Builder,
        textStyleNewValue: String
    ) {
        // The paragraph being rebuilt is taken from this caret range, while the copying of
        // surrounding paragraphs is bounded by updatedRange.
        val textRange = TextRangeUtil.getRange(shapeUiModel.startIndex,shapeUiModel.endIndex  ,shapeUiModel.shapeObject.shape.textBody)
            val processedParagraph = shapeUiModel.shapeObject.shape.textBody.getParas(textRange.start.paragraphIndex)
            // builder collects the caret paragraph's plain text so the branches below can tell an
            // empty paragraph apart.
            val builder = StringBuilder()
            processedParagraph.portionsList.forEach { portion ->
                builder.append(TextBodyUtils.getText(portion))
            }
            val indexPair = TextUtil.getSelectionRange(shapeUiModel)
            val updatedRange =
                TextRangeUtil.getRange(indexPair[0], indexPair[1], shapeUiModel.shapeObject.shape.textBody)
            // Add paragraphs before the current paragraph
            for (i in 0 until updatedRange.start.paragraphIndex) {
                shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(
                    shapeUiModel.shapeObject.shape.textBody.getParas(i)
                )
            }
            // A range whose start paragraph lies after its end paragraph only rebuilds an empty
            // caret paragraph that has a single portion, which gets the new size; otherwise
            // nothing is added for it here.
            if (updatedRange.start.paragraphIndex > updatedRange.end.paragraphIndex) {
                if (builder.isEmpty()) {
                    val paragraphBuilder = processedParagraph.toBuilder().clone()
                    paragraphBuilder.clearPortions()
                    if (updatedRange.start.portionIndex == -1 && processedParagraph.portionsCount == 1) {
                        val portionBuilder: PortionProtos.Portion.Builder =
                            processedParagraph.portionsList[0].toBuilder().clone()
                        portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                        paragraphBuilder.addPortions(portionBuilder.build())
                        shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(
                            paragraphBuilder.build()
                        )
                    }
                }
            } else {
                // Within one paragraph, a non-empty range is applied to the selected portions,
                // while an empty range copies the paragraph unchanged.
                if (updatedRange.start.paragraphIndex == updatedRange.end.paragraphIndex) {
                    if ((updatedRange.start.portionIndex != updatedRange.end.portionIndex) || (updatedRange.start.charIndex != updatedRange.end.charIndex)) {
                        val paragraphBuilder = processedParagraph.toBuilder().clone()
                        paragraphBuilder.clearPortions()
                        for (i in 0 until updatedRange.start.portionIndex) {
                            paragraphBuilder.addPortions(processedParagraph.portionsList[i])
                        }

                        if (updatedRange.start.portionIndex == updatedRange.end.portionIndex) {
                            // Single portion selected
                            val singlePortionBuilder = processedParagraph.toBuilder().clone()
                            singlePortionBuilder.clearPortions()
                            for (i in 0 until updatedRange.start.portionIndex) {
                                singlePortionBuilder.addPortions(processedParagraph.portionsList[i])
                            }
                            // Start and end lie in one portion; a -1 portion or char index is read
                            // as 0 for choosing the portion and for the length test.
                            var portionIndex = updatedRange.start.portionIndex
                            if (portionIndex == -1) {
                                portionIndex = 0
                            }
                            var startCharIndex = updatedRange.start.charIndex
                            if (startCharIndex == -1) {
                                startCharIndex = 0
                            }
                            val portion = processedParagraph.portionsList[portionIndex]
                            // When the range does not span the whole portion, it is split into
                            // head, resized middle and tail; "hello" from charIndex 0 to 3 gives
                            // "h", "ell" resized, and "o".
                            if (TextBodyUtils.getText(portion).length != updatedRange.end.charIndex + 1 - startCharIndex) {
                                val remainingText = TextBodyUtils.getText(portion)
                                    .substring(0, updatedRange.start.charIndex + 1)
                                if (remainingText.isNotEmpty()) {
                                    val remainingPortion = portion.toBuilder().clone()
                                    remainingPortion.setT(remainingText)
                                    singlePortionBuilder.addPortions(remainingPortion)
                                }
                                val selectedPortionBuilder = portion.toBuilder().clone()
                                val selectedText = TextBodyUtils.getText(portion)
                                    .substring(updatedRange.start.charIndex + 1, updatedRange.end.charIndex + 1)
                                selectedPortionBuilder.setT(selectedText)
                                selectedPortionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                singlePortionBuilder.addPortions(selectedPortionBuilder)
                                if (TextBodyUtils.getText(portion).length - 1 != updatedRange.end.charIndex) {
                                    val endPortionBuilder = portion.toBuilder().clone()
                                    val endText = TextBodyUtils.getText(portion)
                                        .substring(updatedRange.end.charIndex + 1, TextBodyUtils.getText(portion).length)
                                    endPortionBuilder.setT(endText)
                                    singlePortionBuilder.addPortions(endPortionBuilder)
                                }
                            }
                            // Portions after the end portion are copied unchanged.
                            for (i in updatedRange.end.portionIndex + 1 until processedParagraph.portionsCount) {
                                singlePortionBuilder.addPortions(processedParagraph.portionsList[i])
                            }
                            shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(
                                singlePortionBuilder
                            )

                        } else {
                            val rangeParagraphBuilder = processedParagraph.toBuilder().clone()
                            rangeParagraphBuilder.clearPortions()
                            // A start of (-1, -1) means the range begins at the paragraph start.
                            if (updatedRange.start.portionIndex == -1 && updatedRange.start.charIndex == -1) {
                                // Ending in portion 0: it is resized whole when the end is its
                                // last character, otherwise split so "hello" ending at charIndex 1
                                // becomes "he" resized and "llo" kept.
                                if (updatedRange.end.portionIndex == 0) {
                                    if (updatedRange.end.charIndex + 1 == TextBodyUtils.getText(processedParagraph.portionsList[0]).length) {
                                        val portionBuilder: PortionProtos.Portion.Builder =
                                            processedParagraph.portionsList[0].toBuilder().clone()
                                        portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                        rangeParagraphBuilder.addPortions(portionBuilder)
                                    } else {
                                        val portionBuilder: PortionProtos.Portion.Builder =
                                            processedParagraph.portionsList[0].toBuilder().clone()
                                        val remainingText = TextBodyUtils.getText(portionBuilder.build())
                                            .substring(0, updatedRange.end.charIndex + 1)
                                        val endText = TextBodyUtils.getText(portionBuilder.build())
                                            .substring(updatedRange.end.charIndex + 1, TextBodyUtils.getText(portionBuilder.build()).length)
                                        val newPortionBuilder: PortionProtos.Portion.Builder = portionBuilder.clone()
                                        newPortionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                        newPortionBuilder.clearT()
                                        newPortionBuilder.setT(remainingText)
                                        rangeParagraphBuilder.addPortions(newPortionBuilder.build())
                                        val endPortionBuilder = portionBuilder.clone()
                                        endPortionBuilder.clearT()
                                        endPortionBuilder.setT(endText)
                                        rangeParagraphBuilder.addPortions(endPortionBuilder.build())
                                    }
                                    for (i in updatedRange.end.portionIndex + 1 until processedParagraph.portionsCount) {
                                        rangeParagraphBuilder.addPortions(processedParagraph.portionsList[i])
                                    }
                                    shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(rangeParagraphBuilder)
                                } else {
                                    // Ending in a later portion: every portion before it is
                                    // resized, then the end portion is resized whole or split the
                                    // same way.
                                    var portionIndex = 0
                                    while (portionIndex < updatedRange.end.portionIndex) {
                                        val portionBuilder: PortionProtos.Portion.Builder =
                                            processedParagraph.portionsList[portionIndex].toBuilder().clone()
                                        portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                        rangeParagraphBuilder.addPortions(portionBuilder)
                                        portionIndex++
                                    }
                                    if (updatedRange.end.charIndex + 1 == TextBodyUtils.getText(processedParagraph.portionsList[portionIndex]).length) {
                                        val portionBuilder: PortionProtos.Portion.Builder =
                                            processedParagraph.portionsList[portionIndex].toBuilder().clone()
                                        portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                        rangeParagraphBuilder.addPortions(portionBuilder)
                                    } else {
                                        val portionBuilder: PortionProtos.Portion.Builder =
                                            processedParagraph.portionsList[updatedRange.end.portionIndex].toBuilder()
                                                .clone()
                                        val remainingText = TextBodyUtils.getText(portionBuilder.build())
                                            .substring(0, updatedRange.end.charIndex + 1)
                                        val endText = TextBodyUtils.getText(portionBuilder.build())
                                            .substring(updatedRange.end.charIndex + 1, TextBodyUtils.getText(portionBuilder.build()).length)
                                        val newPortionBuilder: PortionProtos.Portion.Builder = portionBuilder.clone()
                                        newPortionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                        newPortionBuilder.clearT()
                                        newPortionBuilder.setT(remainingText)
                                        rangeParagraphBuilder.addPortions(newPortionBuilder.build())
                                        val endPortionBuilder = portionBuilder.clone()
                                        endPortionBuilder.clearT()
                                        endPortionBuilder.setT(endText)
                                        rangeParagraphBuilder.addPortions(endPortionBuilder.build())
                                    }
                                    for (i in updatedRange.end.portionIndex + 1 until processedParagraph.portionsCount) {
                                        rangeParagraphBuilder.addPortions(processedParagraph.portionsList[i])
                                    }
                                    shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(rangeParagraphBuilder)
                                }
                            } else {
                                // A concrete start: earlier portions are copied, the start portion
                                // is split at charIndex + 1 with its tail resized, portions in
                                // between are resized, and the end portion is resized whole or
                                // split.
                                var portionIndex = 0
                                while (portionIndex < updatedRange.start.portionIndex) {
                                    rangeParagraphBuilder.addPortions(processedParagraph.portionsList[portionIndex].toBuilder().clone())
                                    portionIndex++
                                }
                                if (updatedRange.start.charIndex == TextBodyUtils.getText(processedParagraph.portionsList[portionIndex]).length) {
                                    rangeParagraphBuilder.addPortions(processedParagraph.portionsList[portionIndex].toBuilder().clone())
                                } else {
                                    val portionBuilder: PortionProtos.Portion.Builder =
                                        processedParagraph.portionsList[updatedRange.start.portionIndex].toBuilder()
                                            .clone()
                                    val remainingText = TextBodyUtils.getText(portionBuilder.build())
                                        .substring(0, updatedRange.start.charIndex + 1)
                                    val endText = TextBodyUtils.getText(portionBuilder.build())
                                        .substring(updatedRange.start.charIndex + 1, TextBodyUtils.getText(portionBuilder.build()).length)
                                    val newPortionBuilder: PortionProtos.Portion.Builder = portionBuilder.clone()
                                    newPortionBuilder.clearT()
                                    newPortionBuilder.setT(remainingText)
                                    rangeParagraphBuilder.addPortions(newPortionBuilder.build())
                                    val endPortionBuilder = portionBuilder.clone()
                                    endPortionBuilder.clearT()
                                    endPortionBuilder.setT(endText)
                                    endPortionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                    rangeParagraphBuilder.addPortions(endPortionBuilder.build())
                                }
                                for (i in updatedRange.start.portionIndex + 1 until updatedRange.end.portionIndex) {
                                    val portionBuilder: PortionProtos.Portion.Builder =
                                        processedParagraph.portionsList[i].toBuilder().clone()
                                    portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                    rangeParagraphBuilder.addPortions(portionBuilder)
                                }
                                if (updatedRange.end.charIndex + 1 == TextBodyUtils.getText(processedParagraph.portionsList[updatedRange.end.portionIndex]).length) {
                                    val portionBuilder: PortionProtos.Portion.Builder =
                                        processedParagraph.portionsList[updatedRange.end.portionIndex].toBuilder()
                                            .clone()
                                    portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                    rangeParagraphBuilder.addPortions(portionBuilder)
                                } else {
                                    val portionBuilder: PortionProtos.Portion.Builder =
                                        processedParagraph.portionsList[updatedRange.end.portionIndex].toBuilder()
                                            .clone()
                                    val remainingText = TextBodyUtils.getText(portionBuilder.build())
                                        .substring(0, updatedRange.end.charIndex + 1)
                                    val endText = TextBodyUtils.getText(portionBuilder.build())
                                        .substring(updatedRange.end.charIndex + 1, TextBodyUtils.getText(portionBuilder.build()).length)
                                    val newPortionBuilder: PortionProtos.Portion.Builder = portionBuilder.clone()
                                    newPortionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                                    newPortionBuilder.clearT()
                                    newPortionBuilder.setT(remainingText)
                                    rangeParagraphBuilder.addPortions(newPortionBuilder.build())
                                    val endPortionBuilder = portionBuilder.clone()
                                    endPortionBuilder.clearT()
                                    endPortionBuilder.setT(endText)
                                    rangeParagraphBuilder.addPortions(endPortionBuilder.build())
                                }
                                for (i in updatedRange.end.portionIndex + 1 until processedParagraph.portionsCount) {
                                    rangeParagraphBuilder.addPortions(processedParagraph.portionsList[i].toBuilder().clone())
                                }
                                shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(rangeParagraphBuilder)
                            }
                        }
                    } else {
                        shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(processedParagraph)
                    }
                } else if (updatedRange.end.paragraphIndex > updatedRange.start.paragraphIndex) {
                    // The range reaches into the next paragraph: the caret paragraph is rebuilt,
                    // with its portion resized, only when it has exactly one portion.
                    val paragraphBuilder = processedParagraph.toBuilder().clone()
                    paragraphBuilder.clearPortions()

                    if (processedParagraph.portionsCount == 1) {
                        val portionBuilder: PortionProtos.Portion.Builder =
                            processedParagraph.portionsList[0].toBuilder().clone()
                        portionBuilder.propsBuilder.setSize(textStyleNewValue.toFloat())
                        paragraphBuilder.addPortions(portionBuilder.build())
                        shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(
                            paragraphBuilder.build()
                        )
                    }
                }
                // An empty line selection keeps the end paragraph itself, otherwise copying starts after it
                var firstRemainingParagraph = updatedRange.end.paragraphIndex + 1
                // For example, start (2, -1, -1) and end (3, -1, -1) copy from paragraph 3 on
                // instead of 4.
                if (updatedRange.end.paragraphIndex - updatedRange.start.paragraphIndex == 1 && updatedRange.start.portionIndex == -1 && updatedRange.end.portionIndex == -1 && updatedRange.start.charIndex == -1 && updatedRange.end.charIndex == -1) {
                    firstRemainingParagraph = updatedRange.end.paragraphIndex
                }
                for (i in firstRemainingParagraph until shapeUiModel.shapeObject.shape.textBody.parasCount) {
                    shapeObjectBuilder.shapeBuilder.textBodyBuilder.addParas(shapeUiModel.shapeObject.shape.textBody.getParas(i))
                }
            }

    }

    /**
     * Throws if called outside the window between onCreateView and onDestroyView.
     */
    fun getBinding(): ToolSettingsBinding {
        return binding!!
    }

    /**
     * Left empty; selection updates reach this fragment through the items LiveData observed in
     * onStart.
     */
    override fun onSelectionChanged(shapeSelectionUiModel: ShapeSelectionUiModel) {

    }

    /**
     * Builds two views of the selection from each item: one whole-shape entry with indexes from
     * computeTextIndexData and the item's wholeText, and one entry per paragraph span from
     * splitByParagraph. Styles computed from them drive the buttons, size picker and palette
     * (whole-shape) and the toggles (spans). An empty list, or one that yields no spans, changes
     * nothing, so the controls keep showing the previous selection.
     */
    fun updateSelectionState(selectedShapes: List<TextIndexUtil.UiComponentData>) {
        val shapeSelectionUiModelList = ArrayList<TextIndexUtil.UiComponentData>()
        val spanSelectionList = ArrayList<TextIndexUtil.UiComponentData>()
        if (selectedShapes.isNotEmpty()) {
            selectedShapes.forEach {
                val selectionIndexPair = TextIndexUtil.computeTextIndexData(it)
                val selection = TextIndexUtil.UiComponentData(it.shapeObject)
                selection.startIndex = selectionIndexPair.startIndex
                selection.endIndex = selectionIndexPair.endIndex
                selection.wholeText = it.wholeText
                shapeSelectionUiModelList.add(selection)
                TextIndexUtil.splitByParagraph(it).forEach { pair ->
                    val spanSelection =
                        TextIndexUtil.UiComponentData(it.shapeObject)
                    spanSelection.startIndex = pair.startIndex
                    spanSelection.endIndex = pair.endIndex
                    spanSelectionList.add(spanSelection)
                }
            }
        }

        if (shapeSelectionUiModelList.isNotEmpty() && spanSelectionList.isNotEmpty()) {
            val shapeStyleState = TextUtil.computeTextStyle(shapeSelectionUiModelList)
            // The text colour (tabStops: hue, saturation, brightness) is treated as HSV components and converted to RGB floats in 0..1. The
            // result is asserted non-null.
            val fontColorHsv = PaintUtil.HSVtoRGB(
                shapeStyleState.tabStops[0], shapeStyleState.tabStops[1],
                shapeStyleState.tabStops[2]
            )
            // Each component is scaled and truncated, so 0.5 becomes 127 and 1.0 becomes 255.
            val rgbColors = fontColorHsv!!
                .map { (it * 255f).toInt() } // Scale RGB to 0–255
            val rgbColor = Color.rgb(rgbColors[0], rgbColors[1], rgbColors[2])

            // The lookup goes through view, so it yields null once the view is gone. An adapter
            // already set only gets new data with this colour marked; otherwise setup is posted to
            // the view's queue.
            val recycler = view?.findViewById<RecyclerView>(AppResources.ViewIds.colorPaletteRecyclerView)
            if (recycler?.adapter != null) {
                (recycler.adapter as ColorPaletteAdapter).setData(
                    ColorPalette.colors(),
                    ColorPalette.hsvPresets, rgbColor, ColorPaletteAdapter.FillMode.FILL,true
                )
            } else {
                // view?.post does nothing when the view is null. Until the posted setup runs the
                // adapter stays null, so emissions arriving meanwhile post again.
                view?.post {
                    setupColorPalette(recycler, rgbColor)
                }
            }
            val spanStyleState = TextUtil.computeTextStyle(spanSelectionList)

            // lastShapeStyleState is assigned before updateStyleControls, so any text change the
            // picker makes while showing the new size is compared in applyFontSizeChange against
            // the state just shown.
            if (lastShapeStyleState != shapeStyleState) {
                lastShapeStyleState = shapeStyleState
                updateStyleControls(shapeStyleState)
            }
            if (lastSpanStyleState != spanStyleState) {
                lastSpanStyleState = spanStyleState
                updateExtraStyleCheckboxes(spanStyleState)
            }
        }
    }

    /**
     * Mirrors the whole-shape style into the six buttons and the size picker, and requires binding
     * to be set. roundToInt rounds ties upward, so a fontSize of 10.5 shows 11 and 10.4 shows 10.
     */
    fun updateStyleControls(shapeStyleUIModel: TextUIState) {
        binding!!.firstButton.isChecked = shapeStyleUIModel.fontFamily==Constants.BOLD
        binding!!.secondButton.isChecked  = shapeStyleUIModel.autoSize
        binding!!.thirdButton.isChecked  = shapeStyleUIModel.bold
        binding!!.fourthButton.isChecked  = shapeStyleUIModel.italic
        binding!!.sixthButton.isChecked  = shapeStyleUIModel.shadow
        binding!!.fifthButton.isChecked  = shapeStyleUIModel.outline
        binding!!.numberPicker.applyIntValue(shapeStyleUIModel.fontSize.roundToInt())

    }

    /**
     * Builds the palette grid: the column count from FillColorFragment.columnCount becomes the
     * GridLayoutManager span count, and a new ColorPaletteAdapter reports picks to
     * onPaletteColorSelected. The cast to ViewGroup throws if recyclerView is null.
     */
    private fun setupColorPalette(recyclerView: RecyclerView?, currentColor: Int) {
        // Calculate span count dynamically
        val colorsPerRow = FillColorFragment.columnCount(recyclerView as ViewGroup, recyclerView.context)
        val paletteColors = ColorPalette.colors()
        // Setup RecyclerView with GridLayoutManager
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, colorsPerRow)
        recyclerView.adapter = ColorPaletteAdapter(::onPaletteColorSelected)
        (recyclerView.adapter as ColorPaletteAdapter).setData(
            paletteColors,
            ColorPalette.hsvPresets, currentColor, ColorPaletteAdapter.FillMode.FILL,true
        )
    }

    /**
     * The float list from the adapter is forwarded unchanged as the custom font colour.
     */
    private fun onPaletteColorSelected(it: List<Float>) {
        editorViewModel.handleAction(TextUpdateAction.UpdateCustomFontColor(it))
    }

    /**
     * Each alignment toggle sends one UpdateTextHalign carrying its horizontal alignment.
     */
    private fun onAlignLeftClick(it: View) {
        editorViewModel.handleAction(TextUpdateAction.UpdateTextHalign(AlignOpType.TEXT_HORIZONTAL_LEFT_ALIGN))
    }

    private fun onAlignCenterClick(it: View) {
        editorViewModel.handleAction(TextUpdateAction.UpdateTextHalign(AlignOpType.TEXT_HORIZONTAL_CENTER_ALIGN))
    }

    private fun onAlignRightClick(it: View) {
        editorViewModel.handleAction(TextUpdateAction.UpdateTextHalign(AlignOpType.TEXT_HORIZONTAL_RIGHT_ALIGN))
    }

    private fun onCustomColorPickerClick(it: View) {
        // The argument chooses between signalling the host through Whiteboard.errorState and
        // navigating to the picker fragment. A missing argument, or missing arguments altogether,
        // gives false.
        val shouldShowColorPicker = arguments?.getBoolean("customColorPicker", false)
        if(shouldShowColorPicker == true) {
            // Copies the current error state with launchColorPicker set to TEXT; if the value is
            // null, the safe call yields null and null is stored.
            Whiteboard.getErrorState().value =
                Whiteboard.getErrorState().value?.copy(launchColorPicker = ColorPickerLaunch.TEXT)
        } else {
            // Navigates only while this fragment is the current destination, so a second tap after
            // navigation has started does not push the picker twice.
            if(requireView().findNavController().currentBackStackEntry?.destination?.id == AppResources.ViewIds.textFormatFragment) {
                requireView().findNavController().navigate(AppResources.ViewIds.textColorPickerFragment)
            }
        }
    }

    /**
     * All six style handlers send UpdateTextFontWeight with their own StyleOpType and the same
     * TextStyleConstants.textStyleName.
     */
    private fun onBoldClick(it: View) {
        editorViewModel.handleAction(TextUpdateAction.UpdateTextFontWeight(
            StyleOpType.BOLD,
            TextStyleConstants.textStyleName))
    }

    private fun onItalicClick(it: View) {
        editorViewModel.handleAction(TextUpdateAction.UpdateTextFontWeight(
            StyleOpType.ITALIC,
            TextStyleConstants.textStyleName))
    }

    private fun onUnderlineClick(it: View) {
        editorViewModel.handleAction(TextUpdateAction.UpdateTextFontWeight(
            StyleOpType.UNDERLINE,
            TextStyleConstants.textStyleName))
    }

    private fun onStrikethroughClick(it: View) {
        editorViewModel.handleAction(TextUpdateAction.UpdateTextFontWeight(
            StyleOpType.STRIKETHROUGH,
            TextStyleConstants.textStyleName))
    }

    private fun onSuperscriptClick(it: View) {
        editorViewModel.handleAction(TextUpdateAction.UpdateTextFontWeight(
            StyleOpType.SUPERSCRIPT,
            TextStyleConstants.textStyleName))
    }

    private fun onSubscriptClick(it: View) {
        editorViewModel.handleAction(TextUpdateAction.UpdateTextFontWeight(
            StyleOpType.SUBSCRIPT,
            TextStyleConstants.textStyleName))
    }

}
