/*
 * Holds the whiteboard editor's UI state as one immutable WhiteboardState in LiveData and changes
 * it only by copying. Actions enter through handleAction and gestures through handleViewEvent.
 * Each handler rewrites the state, builds a DocumentOperation that sendCommand runs against
 * stateReader and hands to the repository, or pushes a CanvasEvent through subject for renderer
 * previews. Repository deltas return through applyDelta, which installs the new project data,
 * drops selected ids missing from the document and refreshes menus and undo flags. Almost every
 * read uses state.value!!, so the default state set in init must exist before any handler runs.
 */
package whiteboard.editor.viewmodel

import Show.Fields

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.canvas.event.CanvasEvent
import app.canvas.event.ClipboardPayload
import app.canvas.event.ContentKind
import app.canvas.event.DefaultBullet
import app.canvas.event.DefaultIndent
import app.canvas.event.DefaultOutline
import app.canvas.event.DefaultShadow
import app.canvas.event.DefaultSpacing
import app.canvas.event.DrawingTool
import app.canvas.event.EditorAction
import app.canvas.event.EditorAction.ShapeAction
import app.canvas.event.EditorAction.ShapeAction.ClipboardAction
import app.canvas.event.EditorAction.ShapeAction.InsertFlowChartAction
import app.canvas.event.EditorAction.ShapeAction.CropAction
import app.canvas.event.EditorAction.ShapeAction.FakeUpdateAction
import app.canvas.event.EditorAction.ShapeAction.SelectionAction
import app.canvas.event.EditorAction.ShapeAction.TextUpdateAction
import app.canvas.event.EditorAction.ToolbarAction
import app.canvas.event.ElementRef
import app.canvas.event.FlowChartShape
import app.canvas.event.LabeledItems
import app.canvas.event.PartyRole
import app.canvas.event.ObjectName
import app.canvas.event.ObjectDimensions
import app.canvas.event.ToolState
import app.canvas.event.PictureFormat
import app.canvas.event.ScribbleModes
import app.canvas.event.SingletonModes
import app.canvas.event.WhiteboardState
import app.canvas.event.BottomMenu
import app.canvas.event.unwrapProjectData
import app.collab.delta.CompositeDeltaData
import app.collab.delta.DeltaSource
import app.element.ElementInfo
import app.insert.ConnectorModifierOperation
import app.insert.ConnectorShapeInsert
import app.insert.ConnectorUseCase
import app.insert.CropPictureUseCase
import app.insert.CropToShapeUseCase
import app.insert.DeleteShapesUseCase
import app.insert.DocumentOperation
import app.insert.EditTextUseCase
import app.insert.FlowChartShapeInsert
import app.insert.InsertPictureUseCase
import app.insert.InsertScribbleUseCase
import app.insert.InsertShapeUseCase
import app.insert.InsertTextUseCase
import app.insert.PasteShapeUseCase
import app.insert.PictureTransparencyUseCase
import app.insert.TextAlignOperation
import app.insert.TextClipUseCase
import app.insert.TextStyleOperation
import app.insert.UpdateFillColorUseCase
import app.insert.UpdateStrokeColorUseCase
import app.insert.UpdateStrokeTypeUseCase
import app.insert.UpdateStrokeWidthUseCase
import app.insert.UpdateTextPropertiesUseCase
import app.insert.UpdateTransformUseCase
import pipeline.buffer.EventSubject
import app.route.ShortCode
import app.shape.selection.Result2
import app.shape.selection.SelectedTextExtractor
import app.shape.selection.ShapeSelectionUiModel
import app.shape.selection.ShapeUiUtil
import app.shape.selection.TextIndexUtil
import app.shape.selection.UiState
import app.shape.selection.WhiteBoardShapeUtil
import app.shape.selection.isPictureOnly
import app.document.operations.TextRangeUtil
import com.zoho.shapes.editor.PopupTextEditorUtil
import editor.repository.EditorRepository

import com.zoho.shapes.NonVisualConnectorDrawingPropsProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.editor.PopUpMenuStyle
import com.zoho.shapes.editor.ViewEventType
import com.zoho.shapes.editor.renderer.PictureViewType
import com.zoho.shapes.editor.renderer.SelectionType
import com.zoho.shapes.editor.renderer.SlidePopupVisibility
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.editor.renderer.TextSelection
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.whiteboard.build.DocumentDataProtos
import com.zoho.whiteboard.build.ProjectDataProtos

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel of the whiteboard editor.
 *
 * Keeps the editor state (selection, popups, crop mode, tools, bottom menu), turns
 * UI actions into [DocumentOperation]s handed to the repository and forwards view
 * events to the rendering layer through [getEvents].
 */
class EditorState(editorRepository: EditorRepository) : ViewModel() {

    /**
     * The one place for project loading, document operations, undo and redo, picture registration
     * and the delta stream that feeds applyDelta.
     */
    private val repository = editorRepository

    // Mutable for internal setter — consumers observe the immutable `state` LiveData
    private val mutableState = MutableLiveData<WhiteboardState>()
    /**
     * Same object as mutableState, so state.value and mutableState.value always return the same
     * value; the handlers use the two names interchangeably.
     */
    private val state: LiveData<WhiteboardState> = mutableState

    /**
     * Outgoing channel for gestures, previews, clipboard contents and crop frames; handlers call
     * accept on it, and events is the same object typed as Observable, so getEvents callers can
     * subscribe but not emit.
     */
    private val subject = EventSubject<CanvasEvent>()
    private val events: Observable<CanvasEvent> = subject

    // Read access to the current state for the document operations
    private val stateReader = ViewModelStateReader()

    /**
     * Holds the delta subscription made in init; onCleared disposes it before clearing the
     * repository.
     */
    private val disposables = CompositeDisposable()

    init {
        // setValue stores the default synchronously, so every later state.value!! finds a value;
        // LiveData allows setValue only on the main thread, so construction must happen there.
        mutableState.setValue(WhiteboardState.createDefault())

        // Every delta published by the repository updates the projected document and the selection.
        viewModelScope.launch {
            // viewModelScope.launch uses the main dispatcher, so subscribe is called there;
            // applyDelta ends in setValue, so the repository must deliver deltas on the main
            // thread as well.
            disposables.add(repository.deltas().subscribe { applyDelta(it) })
        }
    }

    // Internal setter for WhiteboardState
    private fun setState(value: WhiteboardState?) {
        // setValue replaces the value at once, so a state read right after setState in the same
        // handler already sees the change; several handlers rely on this when they call setState
        // more than once in a row.
        mutableState.setValue(value)
    }

    /**
     * Accept and apply a CompositeDeltaData, managing UI selection and state.
     */
    private fun applyDelta(delta: CompositeDeltaData) {
        // Starting values are the current selection and modes; a delta from another source keeps
        // them all, and only the pruning below changes its selection.
        var prevSelection = state.value!!.slideState.selectedShapesList
        var targetPictureViewType = state.value!!.slideState.pictureViewType
        var targetShapeSelectionType = state.value!!.shapeSelectionType
        var targetSelectionType = state.value!!.slideState.selectionType
        var targetContextPopupVisibility = state.value!!.slideState.contextPopupVisibility

        // Own changes carry the selection that belongs to them
        if (delta.editType == DeltaSource.OWN_DELTA) {
            // An own delta supplies the selection that follows it, replacing whatever the state
            // held.
            prevSelection = delta.uiState.updatedSelectedShapesList
            // An empty selection switches to SingletonModeB and two or more ids switch to
            // SingletonModeA, e.g. {a, b} gives SingletonModeA; exactly one id keeps the mode the
            // state already had.
            if (prevSelection.isEmpty()) {
                targetShapeSelectionType = SingletonModes.SingletonModeB
            } else if (prevSelection.size > 1) {
                targetShapeSelectionType = SingletonModes.SingletonModeA
            }

            // Picture view type based on crop mode
            targetPictureViewType = if (mutableState.value!!.slideState.isCropModeEnabled()) {
                // computeCropData reads the first shape of the selection still held in the state,
                // not the delta's selection; when that picture is not in the new project data the
                // view returns to normal mode.
                computeCropData(delta.projectData)?.let { PictureViewType.CropMode(it) } ?: PictureViewType.NormalMode
            } else {
                // Outside crop mode every own delta returns the picture view to normal; a delta
                // from another source leaves the picture view untouched.
                PictureViewType.NormalMode
            }
        }

        // Drop selected shapes that are no longer in the document
        val documentElements = delta.projectData.docDatasList[0].document.elementsList
        // Only the first document's element list is searched, so docDatasList must hold at least
        // one entry; getShapeId maps each element's shape object to the id used in the selection.
        val documentShapeIds = documentElements.map { ShapeObjectUtil.getShapeId(it.shapeObject) }
        // Pruning example: selection {a, b, c} and document ids {a, c, d} give missing {b} and
        // localSelection {a, c}. The sets are hash based, so the result does not keep the order in
        // which shapes were selected.
        val prevSelectionSet = prevSelection.toHashSet()
        val missingShapes = prevSelectionSet.subtract(documentShapeIds.toHashSet())
        val localSelection = prevSelectionSet.subtract(missingShapes.toHashSet())

        // The outline, bullet and flow chart menus stay open; any other menu follows the selection.
        var targetBottomMenu = state.value!!.visibleBottomMenu
        if (targetBottomMenu != DefaultOutline
            && targetBottomMenu != DefaultBullet
            && targetBottomMenu !is FlowChartShape
        ) {
            // Any other menu is chosen again from the pruned selection, so an empty selection
            // falls back to DefaultOutline and a changed mix of shapes can swap the menu.
            targetBottomMenu = resolveSelectionMode(localSelection, state.value!!.visibleBottomMenu)
        }

        // With nothing left selected, an active text cursor also ends, because the selection type
        // returns to Shape.
        if (localSelection.isEmpty()) {
            targetShapeSelectionType = SingletonModes.SingletonModeB
            targetSelectionType = SelectionType.Shape
            // The slide popup (WbSlidePopUp) stays open because it does not depend on a selected
            // shape; any other visible popup is hidden.
            if (targetContextPopupVisibility is SlidePopupVisibility.Visible &&
                targetContextPopupVisibility.menuStyle !is PopUpMenuStyle.WbSlidePopUp) {
                // Dismiss shape popups once nothing is selected
                targetContextPopupVisibility = SlidePopupVisibility.Invisible
            }
        }

        // The bounding-box effect is on only when something is still selected and a bottom sheet
        // other than DefaultOutline is open; the undo and redo flags are read fresh from the
        // repository for every delta.
        val baseline = state.value!!
        setState(baseline.copy(
            projectData = UiState.Content(delta.projectData),
            slideState = state.value!!.slideState.copy(
                selectedShapesList = localSelection.toMutableSet(),
                contextPopupVisibility = targetContextPopupVisibility,
                pictureViewType = targetPictureViewType,
                selectionType = targetSelectionType,
                isBBoxEffectEnabled = localSelection.isNotEmpty() && targetBottomMenu != DefaultOutline
            ),
            shapeSelectionType = targetShapeSelectionType,
            visibleBottomMenu = targetBottomMenu,
            isUndoEnabled = repository.canUndo(),
            isRedoEnabled = repository.canRedo()
        ))
    }

    /**
     * Loads a project by its resource id and moves the state to Loading while it is fetched.
     * Nothing happens when the same project is already loaded or loading.
     */
    fun loadProject(resourceId: String, wmsService: ShortCode = ShortCode("WB"), clientId: String? = null) {
        // Loading and Content count as already busy with a project; only they reach the id
        // comparison below.
        val projectData = state.value!!.projectData
        // A reload of the same id is skipped only while it is loading or loaded; after Empty or
        // Error the same id is fetched again.
        if (projectData !is UiState.Empty && projectData !is UiState.Error) {
            // projectId is written only when a load succeeds, so during Loading this compares with
            // the id of the last successful load, not with the one being fetched.
            if (state.value!!.projectId == resourceId) return
        }

        // The Loading state is set synchronously on the calling thread before the work moves to
        // the IO dispatcher; from there the code can only use postValue.
        setState(state.value!!.copy(projectData = UiState.Loading))
        viewModelScope.launch(Dispatchers.IO) {
            // The repository call runs on the IO dispatcher, and its Result2 decides which state
            // is posted.
            when (val result = repository.loadProject(resourceId, wmsService, clientId)) {
                is Result2.Success -> {
                    // The first document's id becomes the current slide, so docDatasList must not
                    // be empty.
                    val firstSlideId = result.data.docDatasList[0].document.id
                    // Fresh slide state, showing the first slide
                    val settledSlideState = SlideState(currentSlideID = firstSlideId)
                    // postValue hands the new state to the main thread; the copy is built from the
                    // state as read on this IO thread, and any selection, popup or crop mode of an
                    // earlier project is replaced by the new SlideState.
                    mutableState.postValue(
                        state.value!!.copy(
                            projectId = resourceId,
                            projectData = UiState.Content(result.data),
                            slideState = settledSlideState
                        )
                    )
                }
                is Result2.Error -> {
                    // The error message is kept in the state and projectId is not changed, so a
                    // later loadProject with the same id is fetched again.
                    mutableState.postValue(state.value!!.copy(projectData = UiState.Error(result.errorMessage)))
                }
                is Result2.Loading -> {
                    // State stays at Loading
                }
            }
        }
    }

    /**
     * Observers receive every setValue and postValue made by the handlers; the two derived flows
     * below are built on this LiveData.
     */
    fun getState(): LiveData<WhiteboardState> {
        return state
    }

    /**
     * Returns the subject as a read-only Observable of every CanvasEvent the handlers accept.
     */
    fun getEvents(): Observable<CanvasEvent> {
        return events
    }

    /**
     * Turns a [DocumentOperation] into document operations and hands them to the repository.
     *
     * Operations without content components are dropped; nothing is sent when none remain.
     */
    private fun sendCommand(op: DocumentOperation) {
        // Commands need a loaded document; while Empty, Loading or Error every command is
        // ignored.
        if (state.value!!.projectData !is UiState.Content) return

        // The operation reads selection, elements and insert position through stateReader while it
        // runs, so the state must already reflect what the command applies to; a command issued
        // right after a setState sees the new values.
        val batch = op.execute(stateReader)
        // An operation that produced no document operations stops here, leaving undo history and
        // other clients untouched.
        if (batch.docOpsList.isEmpty()) return

        // Drops the operations whose content op has no components. Example: in a batch of three
        // where only the second is empty, two operations remain; if all three are empty, nothing
        // is applied or sent.
        val filtered = batch.docOpsList.toMutableList()
        for (operation in batch.docOpsList) {
            if (operation.mutateDocument.contentOp.componentList.isEmpty()) {
                filtered.remove(operation)
            }
        }
        if (filtered.isEmpty()) return

        // copy keeps every other field of the batch and replaces only its operation list.
        val composite = batch.copy(docOpsList = filtered)
        // Recorded for undo before it is applied and sent, so the undo flags read on its own delta
        // include it.
        repository.applyOperations(composite)
        // The same filtered batch is published, so local history and what is sent always match.
        repository.publishOperations(composite)
    }

    /**
     * The parameter only decides whether a document is loaded; ids and elements come from
     * state.value, which is the same value while LiveData.map runs the transform.
     */
    private fun buildSelectionInfo(whiteboardState: WhiteboardState): ShapeSelectionUiModel {
        val shapeObjects = LinkedHashSet<ShapeObjectProtos.ShapeObject>()
        if (whiteboardState.projectData is UiState.Content) {
            for (shapeId in state.value!!.slideState.selectedShapesList) {
                val element = state.value!!.findElement(shapeId)

                // Ids that no longer resolve, and frame elements, are skipped; only single shapes
                // feed the summary.
                if (element is ElementInfo.SingleShapeElement)
                    shapeObjects.add(element.shapeObject)

            }
            // LinkedHashSet keeps the selection's iteration order and drops equal shape objects
            // before ShapeUiUtil computes the summary.
            return ShapeUiUtil.computeSelectionState(shapeObjects)
        }
        // Before a document is loaded, the summary is an empty ShapeSelectionUiModel.
        return ShapeSelectionUiModel()
    }

    /**
     * The ids are the keys of the summary's shapeObjects, so this list follows the selection
     * summary rather than reading the selection directly.
     */
    private fun mapShapeElements(info: ShapeSelectionUiModel): List<TextIndexUtil.UiComponentData> {
        val changedIds = info.shapeObjects.keys.toList()
        // Components are resolved against the current document's elements and the slide state,
        // which also carries the text selection.
        val elements = state.value!!.getCurrentDocumentData().document.elementsList
        return TextIndexUtil.buildTextSelections(changedIds, elements, state.value!!.slideState)
    }

    /** Returns LiveData of the selection summary, derived from the state. */
    fun getShapeInfoFlow(): LiveData<ShapeSelectionUiModel> = state.map { buildSelectionInfo(it) }

    /** Returns LiveData of the components of the selected shapes. */
    fun getShapeItemsFlow(): LiveData<List<TextIndexUtil.UiComponentData>> =
        getShapeInfoFlow().map { mapShapeElements(it) }

    /**
     * Entry point for all semantic actions dispatched from the UI layer.
     */
    fun handleAction(whiteBoardActionType: EditorAction) {
        // Also called from inside this class, for DismissPopup, DismissBottomSheet, the selection
        // actions behind Delete, Cut and Copy, and the flow chart connector insert, so those
        // actions take the same path as UI input.
        when (whiteBoardActionType) {
            is ToolbarAction -> handleSessionAction(whiteBoardActionType)
            is ShapeAction -> handleEditAction(whiteBoardActionType)
        }
    }

    /**
     * Routes a view event (shape, bounding box or slide) to its handler.
     */
    fun handleViewEvent(viewEventType: ViewEventType) {
        // View event types other than these three are ignored.
        when (viewEventType) {
            is ViewEventType.Shape -> handleShapeEvent(viewEventType)
            is ViewEventType.BBox -> handleBBoxEvent(viewEventType)
            is ViewEventType.Slide -> handleSlideEvent(viewEventType)
            else -> Unit
        }
    }


    /**
     * Updates the state for slide level events and forwards them to the event subject.
     */
    private fun handleSlideEvent(action: ViewEventType.Slide) {
        when (action) {
            is ViewEventType.Slide.DragSelectionDown -> {
                // emitCropEvent reads crop mode and the selected picture from the current state,
                // so it must run before the selection is cleared and the picture view reset below.
                emitCropEvent()
                // Starting a marquee drag clears the selection, leaves scribble mode and closes
                // any bottom sheet by setting DefaultOutline.
                setState(mutableState.value?.copy(
                    slideState = mutableState.value?.slideState!!.copy(
                        selectedShapesList = HashSet(),
                        contextPopupVisibility = SlidePopupVisibility.Invisible,
                        pictureViewType = PictureViewType.NormalMode,
                        selectionType = SelectionType.Shape
                    ),
                    currentEditState = ScribbleModes.ScribbleModeNone,
                    shapeSelectionType = SingletonModes.SingletonModeB,
                    visibleBottomMenu = DefaultOutline
                ))
                // The gesture is forwarded only after the state has been cleared.
                subject.accept(CanvasEvent.SlideEvent(action))
            }
            is ViewEventType.Slide.DragSelectionMove -> {
                // Drag moves change no state; subscribers get each one.
                subject.accept(CanvasEvent.SlideEvent(action))
            }
            is ViewEventType.Slide.DoubleTapConfirmed -> {
                // Dismiss popup
                setState(mutableState.value?.copy(
                    slideState = mutableState.value?.slideState!!.copy(
                        contextPopupVisibility = SlidePopupVisibility.Invisible
                    )
                ))

                subject.accept(CanvasEvent.SlideEvent(action))
            }
            is ViewEventType.Slide.DragSelectionUp -> {
                // The marquee result is added to the selection held at drag end. Example: held {a}
                // with marquee {b, c} gives {a, b, c} and SingletonModeA; held {} with marquee {a}
                // gives SingletonModeB.
                val prevSlideState = mutableState.value?.slideState!!
                // Merge marquee result with any shapes selected before drag started
                val mergedSet = prevSlideState.selectedShapesList.union(action.selectedShape)
                val selectionMode = if (mergedSet.size > 1) SingletonModes.SingletonModeA else SingletonModes.SingletonModeB
                // The bottom sheet closes and the popup hides; the picture view and selection type
                // are left as they were.
                setState(mutableState.value?.copy(
                    slideState = mutableState.value?.slideState!!.copy(
                        selectedShapesList = mergedSet.toMutableSet(),
                        contextPopupVisibility = SlidePopupVisibility.Invisible
                    ),
                    shapeSelectionType = selectionMode,
                    visibleBottomMenu = DefaultOutline
                ))
                subject.accept(CanvasEvent.SlideEvent(action))
            }
            is ViewEventType.Slide.LongPressDown -> {
                // A long press on the empty slide clears the selection but, unlike a drag, keeps
                // the bottom menu and the drawing mode.
                setState(mutableState.value?.copy(
                    slideState = mutableState.value?.slideState!!.copy(
                        selectedShapesList = HashSet(),
                        contextPopupVisibility = SlidePopupVisibility.Invisible
                    ),
                    shapeSelectionType = SingletonModes.SingletonModeB
                ))
                subject.accept(CanvasEvent.SlideEvent(action))
            }
            is ViewEventType.Slide.LongPressAndDrag -> {
                subject.accept(CanvasEvent.SlideEvent(action))
            }
            is ViewEventType.Slide.LongPressDragUp -> {
                subject.accept(CanvasEvent.SlideEvent(action))
            }
            is ViewEventType.Slide.SingleTapConfirmed -> {
                // A tap outside the slide only dismisses the context popup and, when closePopup is
                // set, the popup text editor, then returns without forwarding the tap.
                if (!action.isInsideSlide) {
                    handleAction(ToolbarAction.DismissPopup)
                    PopupTextEditorUtil.closePopup?.invoke()
                    return
                }
                // This snapshot is taken before any of the three blocks below calls setState, so
                // both popup checks use the visibility from before the tap. Example: with shapes
                // selected and the popup hidden, the first block clears them and the third then
                // opens the slide popup; with the popup visible, the blocks above hide it and the
                // third is skipped.
                val slideState = state.value!!.slideState
                // A tap on the slide clears the selection
                if ((state.value!!.shapeSelectionType == SingletonModes.SingletonModeA)
                    || slideState.selectionType is SelectionType.Cursor
                    || slideState.selectedShapesList.isNotEmpty()
                ) {
                    // Same order as for DragSelectionDown: the crop frame is emitted before crop
                    // mode is cleared.
                    emitCropEvent()
                    // Clears selection, highlights, text cursor and bounding-box effect, and
                    // closes any bottom sheet.
                    setState(state.value!!.copy(
                        slideState = state.value!!.slideState.copy(
                            selectedShapesList = LinkedHashSet(),
                            highlightedShapesList = LinkedHashSet(),
                            contextPopupVisibility = SlidePopupVisibility.Invisible,
                            pictureViewType = PictureViewType.NormalMode,
                            selectionType = SelectionType.Shape,
                            textSelection = TextSelection(),
                            isBBoxEffectEnabled = false
                        ),
                        shapeSelectionType = SingletonModes.SingletonModeB,
                        visibleBottomMenu = DefaultOutline
                    ))
                }
                // Tests the snapshot, so it runs even after the block above; it repeats the
                // clearing and hides the popup without touching the bottom menu.
                if (slideState.contextPopupVisibility is SlidePopupVisibility.Visible) {
                    // Dismiss the open popup
                    setState(state.value!!.copy(
                        slideState = state.value!!.slideState.copy(
                            selectedShapesList = LinkedHashSet(),
                            highlightedShapesList = LinkedHashSet(),
                            contextPopupVisibility = SlidePopupVisibility.Invisible,
                            selectionType = SelectionType.Shape,
                            textSelection = TextSelection()
                        ),
                        shapeSelectionType = SingletonModes.SingletonModeB)
                    )
                }
                // No popup was open: show the slide popup at the tap position
                if (slideState.contextPopupVisibility is SlidePopupVisibility.Invisible) {
                    // xPer and yPer from the tap are passed positionally as the popup position.
                    setState(state.value!!.copy(
                        slideState = state.value!!.slideState.copy(
                            selectedShapesList = LinkedHashSet(),
                            highlightedShapesList = LinkedHashSet(),
                            contextPopupVisibility = SlidePopupVisibility.Visible(
                                action.xPer,
                                action.yPer,
                                PopUpMenuStyle.WbSlidePopUp
                            ),
                            selectionType = SelectionType.Shape,
                            textSelection = TextSelection()
                        ))
                    )
                }
                // Every tap inside the slide is forwarded, whichever blocks ran.
                subject.accept(CanvasEvent.SlideEvent(action))
            }
            else -> Unit
        }

    }


    private fun handleShapeEvent(action: ViewEventType.Shape) {
        when (action) {
            is ViewEventType.Shape.SingleTapUp -> {
                // Working copy of the selection; the set held in the state is only replaced
                // through setState.
                var newSelection = state.value!!.slideState.selectedShapesList.toMutableSet()

                val slideState = state.value!!.slideState
                if (!slideState.selectedShapesList.contains(action.id)) {
                    // Tapping an unselected shape selects it; in single mode it replaces the selection
                    emitCropEvent()
                    // Example: SingletonModeB with {a} and a tap on b gives {b} and stays
                    // SingletonModeB; SingletonModeA with {a} gives {a, b}.
                    var selectionMode: SingletonModes = SingletonModes.SingletonModeB
                    if (state.value!!.shapeSelectionType == selectionMode) newSelection.clear()

                    newSelection.add(action.id)

                    if (newSelection.size > 1) selectionMode = SingletonModes.SingletonModeA

                    // DefaultBullet, the menu InsertShapeButtonClicked opens, and DefaultOutline
                    // both stay; any other sheet is chosen again for the new selection.
                    val menu =
                        if (state.value!!.visibleBottomMenu == DefaultBullet) DefaultBullet
                        else if (state.value!!.visibleBottomMenu != DefaultOutline) resolveSelectionMode(newSelection, state.value!!.visibleBottomMenu)
                        else state.value!!.visibleBottomMenu

                    setState(mutableState.value!!.copy(
                        slideState = slideState.copy(
                            selectedShapesList = newSelection,
                            contextPopupVisibility = SlidePopupVisibility.Invisible,
                            pictureViewType = PictureViewType.NormalMode,
                            selectionType = SelectionType.Shape,
                            textSelection = TextSelection(-1, -1)
                        ),
                        shapeSelectionType = selectionMode,
                        visibleBottomMenu = menu
                    ))
                    // Returning here means a tap on an unselected shape never reaches the deselect
                    // branch below.
                    return
                }

                var selectionMode: SingletonModes = SingletonModes.SingletonModeA
                // A tap on an already selected shape deselects it only in SingletonModeA with two
                // or more shapes; in single selection such a tap changes nothing here.
                if (state.value!!.shapeSelectionType == selectionMode && slideState.selectedShapesList.size > 1) {
                    // Deselect shape if clicked shape is already selected and type is Multi
                    emitCropEvent()
                    newSelection = state.value!!.slideState.selectedShapesList.toMutableSet()
                    // Example: {a, b} and a tap on b leave {a}, with the mode still
                    // SingletonModeA.
                    newSelection.remove(action.id)

                    if (newSelection.isEmpty()) selectionMode = SingletonModes.SingletonModeB

                    val menu =
                        if (state.value!!.visibleBottomMenu == DefaultBullet) DefaultBullet
                        else if (state.value!!.visibleBottomMenu != DefaultOutline) resolveSelectionMode(newSelection, state.value!!.visibleBottomMenu)
                        else state.value!!.visibleBottomMenu

                    setState(mutableState.value!!.copy(
                        slideState = slideState.copy(
                            selectedShapesList = newSelection,
                            contextPopupVisibility = SlidePopupVisibility.Invisible,
                            pictureViewType = PictureViewType.NormalMode,
                            selectionType = SelectionType.Shape,
                            textSelection = TextSelection()
                        ),
                        shapeSelectionType = selectionMode,
                        visibleBottomMenu = menu
                        )
                    )
                }
            }

            is ViewEventType.Shape.SingleTapConfirmed -> {
                // Only taps on a shape that is currently selected are handled; a tap on any other
                // shape changes nothing here.
                val popupVisibility = mutableState.value?.slideState?.contextPopupVisibility
                val selectedShapes = mutableState.value?.slideState?.selectedShapesList
                if (selectedShapes!!.contains(action.id)) {
                    // A tap on a selected shape toggles its popup
                    if (popupVisibility is SlidePopupVisibility.Visible) {
                        setState(state.value!!.copy(
                            slideState = state.value!!.slideState.copy(
                                contextPopupVisibility = SlidePopupVisibility.Invisible
                            )
                        ))
                        return
                    }
                    if (popupVisibility is SlidePopupVisibility.Invisible) {
                        // The shape popup opens only for a single selected shape and only while no
                        // bottom sheet is open (DefaultOutline).
                        if (mutableState.value!!.slideState.selectedShapesList.size == 1
                            && state.value!!.visibleBottomMenu == DefaultOutline
                        ) {
                            // Only the menu style is given; the popup position takes Visible's
                            // defaults.
                            setState(state.value!!.copy(
                                slideState = state.value!!.slideState.copy(
                                    contextPopupVisibility = SlidePopupVisibility.Visible(
                                        menuStyle = PopUpMenuStyle.WbShapePopUp
                                    )
                                )
                            ))
                        }
                    }
                }
            }

            is ViewEventType.Shape.Move -> {
                // Dragging a shape hides the context popup; the move itself is forwarded for
                // drawing.
                setState(state.value!!.copy(
                    slideState = state.value!!.slideState.copy(
                        contextPopupVisibility = SlidePopupVisibility.Invisible
                    )
                ))
                subject.accept(CanvasEvent.SlideEvent(action))
            }

            is ViewEventType.Shape.Up -> {
                // Resolve to Base Ancestor ID if clicking inside a group
                val clickedShapeId = action.baseParentShapeId ?: action.id

                // Only signal Up if the resolved entry point is selected
                if (state.value!!.slideState.selectedShapesList.contains(clickedShapeId)) {
                    subject.accept(CanvasEvent.SlideEvent(action))
                }
            }

            is ViewEventType.Shape.Down -> subject.accept(CanvasEvent.SlideEvent(action))

            is ViewEventType.Shape.Cancel -> {
                subject.accept(CanvasEvent.SlideEvent(action))
            }

            is ViewEventType.Shape.LongPressDown -> {
                // Long press adds the shape to the selection and switches to multi selection
                val selectedItems = state.value?.slideState?.selectedShapesList?.toMutableSet()
                // selectedItems is computed for every long press but stored only when the mode is
                // not already SingletonModeA.
                selectedItems?.add(action.id)

                val localSlideState = state.value?.slideState

                val type = state.value!!.shapeSelectionType

                // In SingletonModeA the long press changes nothing, so the shape is not added;
                // otherwise the shape is added and the mode becomes SingletonModeA even if it is
                // the only shape.
                if (type != SingletonModes.SingletonModeA) {
                    emitCropEvent()
                    // DefaultOutline stays; any other open sheet is chosen for the selection that
                    // includes the new shape.
                    val outline =
                        if (state.value!!.visibleBottomMenu == DefaultOutline) DefaultOutline
                        else resolveSelectionMode(selectedItems!!.toSet(), state.value!!.visibleBottomMenu)

                    setState(mutableState.value!!.copy(
                        slideState = localSlideState!!.copy(
                            selectedShapesList = selectedItems!!,
                            contextPopupVisibility = SlidePopupVisibility.Invisible,
                            pictureViewType = PictureViewType.NormalMode,
                            selectionType = SelectionType.Shape,
                            textSelection = TextSelection(-1, -1)
                        ),
                        shapeSelectionType = SingletonModes.SingletonModeA,
                        visibleBottomMenu = outline
                    ))
                }
            }

            is ViewEventType.Shape.DoubleTapConfirmed -> {
                // An id that is not found (null) and frames fall through to nothing.
                val shape = state.value!!.findElement(action.id)

                when (shape) {
                    is ElementInfo.SingleShapeElement -> {
                        // Text editing is entered only on plain SHAPE nodes whose geometry is not
                        // CUSTOM; pictures, connectors and custom geometries ignore the double
                        // tap.
                        if (shape.shapeObject.hasShape() && shape.shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE
                            && shape.shapeObject.shape.props.geom.type != Fields.GeometryField.ShapeGeometryType.CUSTOM
                        ) {
                            // The crop frame is emitted before the placeholder check, so it is
                            // sent even when that check then rejects the shape.
                            emitCropEvent()

                            // Text editing is not offered for picture placeholders
                            if (shape.shapeObject.shape.hasNvOProps()
                                && (!shape.shapeObject.shape.nvOProps.hasNvProps()
                                        || shape.shapeObject.shape.nvOProps.nvProps.placeHolder.type != Fields.ShapeField.PlaceHolderType.PICT)
                            ) {
                                // Reached only with nvOProps present and either no nvProps or a
                                // placeholder type other than PICT; the double-tapped shape
                                // becomes the only selection, while shapeSelectionType is left
                                // unchanged.
                                val newSelection: HashSet<String> = LinkedHashSet()
                                newSelection.add(action.id)

                                setState(mutableState.value!!.copy(
                                    slideState = mutableState.value!!.slideState.copy(
                                        selectedShapesList = newSelection,
                                        contextPopupVisibility = SlidePopupVisibility.Invisible,
                                        pictureViewType = PictureViewType.NormalMode,
                                        selectionType = SelectionType.Shape,
                                        isBBoxEffectEnabled = false,
                                        isShapeInsertionShortcutEnabled = true
                                    ),
                                    visibleBottomMenu = DefaultOutline
                                ))

                                // The double tap is forwarded only when text editing was entered.
                                subject.accept(CanvasEvent.SlideEvent(action))
                            }
                        }
                    }

                    is ElementInfo.Frame, null -> Unit
                }
            }

            is ViewEventType.Shape.Rotate -> {
                // Rotation is handled only for a selected shape outside text cursor mode;
                // otherwise the gesture is neither applied to the state nor forwarded.
                if (mutableState.value!!.slideState.selectedShapesList.contains(action.id)
                    && mutableState.value!!.slideState.selectionType !is SelectionType.Cursor
                ) {
                    // Dismiss selection popup during rotation
                    if (mutableState.value!!.slideState.contextPopupVisibility != SlidePopupVisibility.Invisible) {
                        // setState runs only while a popup is showing, so ordinary rotation steps
                        // cause no state emission.
                        setState(mutableState.value!!.copy(
                            slideState = mutableState.value!!.slideState.copy(
                                contextPopupVisibility = SlidePopupVisibility.Invisible
                            )
                        ))
                    }
                    subject.accept(CanvasEvent.SlideEvent(action))
                }
            }
            is ViewEventType.Shape.ZoomBegin -> {
                // Zoom gestures are forwarded without any state change.
                subject.accept(CanvasEvent.SlideEvent(action))
            }
            is ViewEventType.Shape.ZoomEnd -> {
                subject.accept(CanvasEvent.SlideEvent(action))
            }
            else -> Unit
        }
    }

    private fun handleBBoxEvent(action: ViewEventType.BBox) {
        // Taps and downs on the bounding box need no state change; only the connector handle
        // gestures below matter.
        when (action) {
            is ViewEventType.BBox.SingleTapConfirmed,
            is ViewEventType.BBox.DoubleTapConfirmed,
            is ViewEventType.BBox.LongPressDown,
            is ViewEventType.BBox.Down -> {
                // No action needed
            }
            is ViewEventType.BBox.ConnectorPointDown -> {
                // Hide the popup while a connector point is dragged
                setState(state.value!!.copy(
                    slideState = state.value!!.slideState.copy(
                        contextPopupVisibility = SlidePopupVisibility.Invisible
                    )
                ))
            }

            is ViewEventType.BBox.ConnectorPointUp -> {
                // Dropping a connector handle on empty space stores every connector detail in the
                // FlowChartShape menu, which applyDelta keeps open across deltas until
                // DismissBottomSheet or another menu change; dropping it on a shape dispatches
                // InsertFlowChartConnectorToExistingShape, which runs ConnectorShapeInsert through
                // sendCommand.
                when (action) {
                    is ViewEventType.BBox.ConnectorPointUp.NewShapeFromUI -> {
                        // Connector dropped on empty space: open the flow chart menu to pick the new shape
                        setState(mutableState.value?.copy(
                            slideState = state.value!!.slideState.copy(
                                isBBoxEffectEnabled = true
                            ),
                            currentEditState = ScribbleModes.ScribbleModeNone,
                            visibleBottomMenu = FlowChartShape(
                                action.rawX,
                                action.rawY,
                                action.connectorTransform,
                                action.connectorPresetType,
                                action.connectorModifiersList,
                                action.startConnectedConnectorInfo,
                                action.endPointX,
                                action.endPointY,
                                action.angleOfAttachment
                            )
                        ))
                    }

                    is ViewEventType.BBox.ConnectorPointUp.ExistingShape -> {
                        // Connector dropped on a shape
                        handleAction(InsertFlowChartAction.InsertFlowChartConnectorToExistingShape(
                            action.connectorTransform,
                            action.connectorPresetType,
                            action.connectorModifiersList,
                            action.startConnectedConnectorInfo,
                            action.endConnectedConnectorInfo
                        ))
                    }
                }
            }
        }

    }


    /**
     * Delegates straight to the repository; no editor state changes.
     */
    fun stopEditing() {
        repository.stopEditing()
    }

    /**
     * Handles crop actions: entering crop mode, leaving it and applying crops.
     */
    private fun handleSelectionAction(action: CropAction) {
        when (action) {
            // CropCancelAction turns crop mode on. It needs exactly one selected element, that
            // element must be a PICTURE, and computeCropData must find it in the loaded project;
            // otherwise nothing changes.
            CropAction.CropCancelAction -> {
                val slideState = state.value!!.slideState
                // Enter crop mode for a single selected picture
                if (slideState.selectedShapesList.isNotEmpty() && slideState.selectedShapesList.size == 1) {
                    val activeShape = state.value!!.findElement(slideState.selectedShapesList.first())
                    if (activeShape is ElementInfo.SingleShapeElement && activeShape.shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.PICTURE) {
                        // computeCropData reads the first selected id itself, which here is the
                        // single picture just checked.
                        val cropData = computeCropData(state.value!!.projectData.unwrapProjectData())
                        if (cropData != null) {
                            val prevState = mutableState.value!!
                            // Crop mode forces single selection and closes any bottom sheet.
                            setState(prevState.copy(
                                slideState = mutableState.value!!.slideState.copy(
                                    pictureViewType = PictureViewType.CropMode(cropData),
                                    isBBoxEffectEnabled = false,
                                    isShapeInsertionShortcutEnabled = true
                                ),
                                shapeSelectionType = SingletonModes.SingletonModeB,
                                visibleBottomMenu = DefaultOutline
                            ))
                        }
                    }
                }
            }
            // CropResetAction leaves crop mode; emitCropEvent runs first because it only acts
            // while crop mode is still on.
            CropAction.CropResetAction -> {
                // Leave crop mode
                emitCropEvent()
                val prevState = mutableState.value!!

                setState(prevState.copy(slideState = mutableState.value!!.slideState.copy(
                    pictureViewType = PictureViewType.NormalMode
                )))
            }
            is CropAction.CropToShape -> {
                // Crop changes go through sendCommand; when an own delta arrives while crop mode
                // is on, applyDelta recomputes the crop frame shown afterwards.
                sendCommand(CropToShapeUseCase(action.presetShapeGeometry))
            }
            is CropAction.CropBboxDragEnd -> {
                sendCommand(CropPictureUseCase(action.cropData))
            }
        }
    }

    /**
     * Handles the shape actions: editing, inserting, styling, selection and preview actions.
     */
    private fun handleEditAction(whiteBoardActionType: ShapeAction) {
        when (whiteBoardActionType) {
            is ClipboardAction -> {
                // A visible popup is closed before any clipboard action runs.
                if (state.value!!.slideState.contextPopupVisibility is SlidePopupVisibility.Visible) {
                    setState(state.value!!.copy(
                        slideState = state.value!!.slideState.copy(
                            contextPopupVisibility = SlidePopupVisibility.Invisible
                        )
                    ))
                }
                handleTextCommand(whiteBoardActionType)
            }
            is CropAction -> {
                handleSelectionAction(whiteBoardActionType)
            }
            is ShapeAction.ShapeModified -> {
                // The transform and connector data from the gesture become a document operation;
                // no view state changes here.
                sendCommand(UpdateTransformUseCase(whiteBoardActionType.updatedTransform, whiteBoardActionType.updatedConnectorData))
            }

            is ShapeAction.InsertShape -> {
                // The insert uses the current shapeInsertPosition, and then the position grows by
                // 20 so that consecutive inserts do not land on the same spot. Example: 100 for
                // this shape, 120 for the next.
                sendCommand(InsertShapeUseCase(whiteBoardActionType.presetType, whiteBoardActionType.connectorType,
                    state.value!!.shapeInsertPosition))
                // The next inserted shape is placed further along
                setState(mutableState.value!!.copy(
                    slideState = state.value!!.slideState.copy(isBBoxEffectEnabled = false),
                    shapeInsertPosition = state.value!!.shapeInsertPosition + 20f,
                    visibleBottomMenu = DefaultOutline
                ))
            }

            is ShapeAction.InsertImage -> {
                // The picture is registered with the repository under clientKey for the first
                // document before the insert command refers to that key.
                val documentId = state.value!!.projectData.unwrapProjectData().docDatasList[0].document.id
                repository.registerPicture(whiteBoardActionType.clientKey, whiteBoardActionType.filePath,
                    whiteBoardActionType.fileName, documentId, whiteBoardActionType.shouldAddedToLibrary,
                    whiteBoardActionType.clientParams)
                sendCommand(InsertPictureUseCase(whiteBoardActionType.picId,
                    whiteBoardActionType.clientKey, whiteBoardActionType.fileName,
                    whiteBoardActionType.width, whiteBoardActionType.height,
                    whiteBoardActionType.ratio))
                // Same follow-up as a shape insert: insert position plus 20, bounding-box effect
                // off, sheet closed.
                setState(state.value!!.copy(
                    slideState = state.value!!.slideState.copy(isBBoxEffectEnabled = false),
                    shapeInsertPosition = mutableState.value!!.shapeInsertPosition + 20f,
                    visibleBottomMenu = DefaultOutline
                ))
            }

            is ShapeAction.InsertTextShapeObject -> {
                // An active text cursor is turned back into shape selection before the insert
                // runs.
                if (state.value!!.slideState.selectionType == SelectionType.Cursor()) {
                    setState(state.value!!.copy(
                        slideState = state.value!!.slideState.copy(selectionType = SelectionType.Shape)
                    ))
                }
                sendCommand(InsertTextUseCase(whiteBoardActionType.textType, Color.BLACK))
                // Put the cursor over the whole text of the new text box
                val element = state.value!!.findElement(state.value!!.slideState.selectedShapesList.last())
                        as ElementInfo.SingleShapeElement
                // The element read here is the last id of the selection as it stands after
                // sendCommand, so the selection must be non-empty and its last id must be a single
                // shape. Its plain text length sets the cursor range; for example, a text of
                // length 9 gives TextSelection(0, 9).
                val length = TextRangeUtil.getPlainText(element.shapeObject.shape.textBody).length
                setState(state.value!!.copy(
                    slideState = state.value!!.slideState.copy(
                        selectionType = SelectionType.Cursor(),
                        textSelection = TextSelection(0, length),
                        isBBoxEffectEnabled = false,
                        isShapeInsertionShortcutEnabled = true
                    ),
                    shapeInsertPosition = mutableState.value!!.shapeInsertPosition + 20f,
                    visibleBottomMenu = DefaultOutline
                ))
            }

            is ShapeAction.InsertLibraryImage -> {
                // The upload is prepared on the IO dispatcher under a fresh random client key;
                // only when the repository accepts it is PictureUploadReady emitted, back on the
                // main dispatcher, carrying the key and the original action.
                viewModelScope.launch(Dispatchers.IO) {
                    val clientKey = UUID.randomUUID().toString()
                    val accepted = repository.preparePictureUpload(clientKey, whiteBoardActionType.libraryImageId,
                        state.value!!.projectId)
                    if (accepted) {
                        viewModelScope.launch(Dispatchers.Main) {
                            subject.accept(CanvasEvent.PictureUploadReady(clientKey, whiteBoardActionType))
                        }
                    }
                }
                // The state is updated at once, without waiting for the upload, and the insert
                // position grows by 20 whether or not the upload is accepted.
                setState(state.value!!.copy(
                    slideState = state.value!!.slideState.copy(isBBoxEffectEnabled = false),
                    shapeInsertPosition = mutableState.value!!.shapeInsertPosition + 20f,
                    visibleBottomMenu = DefaultOutline
                ))
            }

            is ShapeAction.UpdateFillColor -> sendCommand(UpdateFillColorUseCase(whiteBoardActionType.color))
            is ShapeAction.UpdateStrokeColor -> sendCommand(UpdateStrokeColorUseCase(whiteBoardActionType.color))
            is ShapeAction.UpdateStrokeType -> sendCommand(
                UpdateStrokeTypeUseCase(Fields.FillField.FillType.SOLID, whiteBoardActionType.strokeType)
            )
            is ShapeAction.UpdateStrokeFillType -> sendCommand(
                UpdateStrokeTypeUseCase(whiteBoardActionType.strokeFillType, Fields.StrokeField.StrokeType.SOLID)
            )
            is ShapeAction.UpdateStrokeWidth -> sendCommand(UpdateStrokeWidthUseCase(whiteBoardActionType.strokeWidth))

            is ShapeAction.InsertScribble -> {
                val drawingTool = state.value!!.currentEditState
                // Scribbles are inserted only while a scribble mode is active; the pen or marker
                // comes from currentEditState, not from the action.
                if (drawingTool is ScribbleModes.ScribbleMode) {
                    sendCommand(InsertScribbleUseCase(drawingTool.scribbleType, Color.BLACK, Color.BLACK,
                        whiteBoardActionType.ScribbleData))
                }
            }

            is TextUpdateAction.TextSelectionChanged -> {
                // A changed text selection only switches to cursor mode with the new range; no
                // document operation is sent.
                setState(mutableState.value!!.copy(
                    slideState = mutableState.value!!.slideState.copy(
                        selectionType = SelectionType.Cursor(),
                        textSelection = TextSelection(whiteBoardActionType.selStart, whiteBoardActionType.selEnd)
                    )
                ))
            }
            is TextUpdateAction.TextModified -> sendCommand(EditTextUseCase(whiteBoardActionType.textAction))
            is TextUpdateAction.UpdateTextFontWeight -> sendCommand(
                TextStyleOperation(whiteBoardActionType.textOpType, whiteBoardActionType.fontVal)
            )
            is TextUpdateAction.UpdateTextHalign -> sendCommand(TextAlignOperation(whiteBoardActionType.textOpType))
            is ShapeAction.UpdateModifiers -> sendCommand(
                ConnectorModifierOperation(whiteBoardActionType.shapeID, whiteBoardActionType.modifiersList,
                    whiteBoardActionType.updatedConnectorData)
            )
            is TextUpdateAction.UpdateCustomFontColor -> sendCommand(UpdateTextPropertiesUseCase(whiteBoardActionType.color))
            is TextUpdateAction.UpdateTextFontSize -> sendCommand(
                UpdateTextPropertiesUseCase(whiteBoardActionType.size, whiteBoardActionType.newHeightList,
                    whiteBoardActionType.scaleMap, whiteBoardActionType.newShapeObjects, whiteBoardActionType.heightDiff)
            )
            is TextUpdateAction.ApplyAutoFit -> sendCommand(
                UpdateTextPropertiesUseCase(whiteBoardActionType.newHeightList, whiteBoardActionType.scaleMap,
                    whiteBoardActionType.newShapeObjects)
            )

            is ShapeAction.ConnectorModified -> {
                // Each connector end becomes a Connection proto holding the attached shape id and
                // the index of the connection point on that shape.
                val startBuilder = NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.Connection.newBuilder()
                startBuilder.setId(whiteBoardActionType.startConnectedConnectorInfo.shapeId)
                startBuilder.setIndex(whiteBoardActionType.startConnectedConnectorInfo.connectorIndex)
                val endBuilder = NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.Connection.newBuilder()
                endBuilder.setId(whiteBoardActionType.endConnectedConnectorInfo.shapeId)
                endBuilder.setIndex(whiteBoardActionType.endConnectedConnectorInfo.connectorIndex)
                // Both ends are always sent, built from the action's start and end info.
                sendCommand(ConnectorUseCase(whiteBoardActionType.shapeId, whiteBoardActionType.transform,
                    whiteBoardActionType.presetType, whiteBoardActionType.modifiersList,
                    startBuilder.build(), endBuilder.build()))
            }

            is InsertFlowChartAction.InsertFlowChartConnectorToExistingShape -> {
                sendCommand(ConnectorShapeInsert(
                    whiteBoardActionType.connectorTransform, whiteBoardActionType.connectorPresetType,
                    whiteBoardActionType.connectorModifiersList, whiteBoardActionType.startConnectedConnectorInfo,
                    whiteBoardActionType.endConnectedConnectorInfo))
            }
            is InsertFlowChartAction.InsertFlowChartShapeObject -> {
                sendCommand(FlowChartShapeInsert(
                    whiteBoardActionType.connectorTransform, whiteBoardActionType.connectorPresetType,
                    whiteBoardActionType.connectorModifiersList, whiteBoardActionType.startConnectedConnectorInfo,
                    whiteBoardActionType.left, whiteBoardActionType.top,
                    FlowChartShapeInsert.ShapeType.PresetShapeType(whiteBoardActionType.presetShapeGeometry),
                    whiteBoardActionType.color, whiteBoardActionType.angleOfAttachment))
                // After a flow chart shape is inserted, the FlowChartShape sheet is closed through
                // the normal DismissBottomSheet path, which also turns the bounding-box effect
                // off.
                handleAction(ToolbarAction.DismissBottomSheet)
            }
            is InsertFlowChartAction.InsertFlowChartTextBox -> {
                sendCommand(FlowChartShapeInsert(
                    whiteBoardActionType.connectorTransform, whiteBoardActionType.connectorPresetType,
                    whiteBoardActionType.connectorModifiersList, whiteBoardActionType.startConnectedConnectorInfo,
                    whiteBoardActionType.left, whiteBoardActionType.top,
                    FlowChartShapeInsert.ShapeType.TextShapeType(whiteBoardActionType.textType),
                    whiteBoardActionType.color, whiteBoardActionType.angleOfAttachment))
                // Same closing step as for the flow chart shape.
                handleAction(ToolbarAction.DismissBottomSheet)
            }

            is ShapeAction.UpdatePictureTransparency -> sendCommand(PictureTransparencyUseCase(whiteBoardActionType.alpha))

            is FakeUpdateAction.Connector -> {
                // Fake updates are previews: they only emit events for drawing and send no
                // document operation, so they leave no undo entry.
                subject.accept(CanvasEvent.ShapeEvent.ConnectorEvent(
                    whiteBoardActionType.shapeID, whiteBoardActionType.left, whiteBoardActionType.top,
                    whiteBoardActionType.width, whiteBoardActionType.height, whiteBoardActionType.flipH,
                    whiteBoardActionType.flipV, whiteBoardActionType.rotation, whiteBoardActionType.presetType,
                    whiteBoardActionType.modifiersList))
            }

            is SelectionAction.DeSelectAllShapes -> {
                var selectedShapes = mutableState.value!!.slideState.selectedShapesList
                var selectionType = mutableState.value!!.slideState.selectionType
                var textSelection = mutableState.value!!.slideState.textSelection
                // The selection is kept while cropping or editing text
                if (!mutableState.value!!.slideState.isCropModeEnabled()
                    && mutableState.value!!.slideState.selectionType !is SelectionType.Cursor
                ) {
                    selectedShapes = mutableSetOf()
                    selectionType = SelectionType.Shape
                    textSelection = TextSelection()
                }
                // Mode, bounding-box effect and bottom sheet are reset in every case, even when
                // the selection itself is kept.
                setState(mutableState.value?.copy(
                    slideState = mutableState.value!!.slideState.copy(
                        selectedShapesList = selectedShapes,
                        selectionType = selectionType,
                        textSelection = textSelection,
                        isBBoxEffectEnabled = false
                    ),
                    shapeSelectionType = SingletonModes.SingletonModeB,
                    visibleBottomMenu = DefaultOutline
                ))
            }
            is SelectionAction.ResetShapeActionMode -> {
                // The crop frame is emitted before crop mode and the selection are cleared.
                emitCropEvent()
                val slideState = mutableState.value!!.slideState
                val highlighted = slideState.highlightedShapesList.toMutableList()
                for (shapeId in slideState.selectedShapesList) {
                    if (highlighted.contains(shapeId)) {
                        highlighted.remove(shapeId)
                    }
                }
                // Selection and highlights are emptied, the popup is hidden and the picture view
                // reset; shapeSelectionType is left unchanged.
                setState(mutableState.value?.copy(
                    slideState = slideState.copy(
                        selectedShapesList = LinkedHashSet(),
                        highlightedShapesList = LinkedHashSet(),
                        contextPopupVisibility = SlidePopupVisibility.Invisible,
                        pictureViewType = PictureViewType.NormalMode,
                        selectionType = SelectionType.Shape,
                        textSelection = TextSelection()
                    ),
                    visibleBottomMenu = DefaultOutline
                ))
            }
            is SelectionAction.DeleteShapes -> {
                setState(mutableState.value?.copy(
                    slideState = mutableState.value!!.slideState.copy(
                        contextPopupVisibility = SlidePopupVisibility.Invisible
                    )
                ))
                // DeleteShapesUseCase reads the selection through stateReader; removing the
                // deleted ids from the selection is left to the pruning in applyDelta.
                sendCommand(DeleteShapesUseCase())
            }
            is SelectionAction.CopyAndDeleteShapes -> {
                setState(mutableState.value?.copy(
                    slideState = mutableState.value!!.slideState.copy(
                        contextPopupVisibility = SlidePopupVisibility.Invisible
                    )
                ))
                // Copying runs first because it reads the shapes from the current state, which the
                // delete then changes.
                copySelectedShapes()
                sendCommand(DeleteShapesUseCase())
            }
            is SelectionAction.SelectAllShapes -> {
                // Select all takes every shape object of the state and enters SingletonModeA, even
                // when there is only one shape.
                val shapeIds = mutableState.value!!.getShapeObjects().map { ShapeObjectUtil.getShapeId(it) }
                if (shapeIds.isNotEmpty()) {
                    setState(mutableState.value?.copy(
                        slideState = mutableState.value!!.slideState.copy(
                            selectedShapesList = shapeIds.toHashSet(),
                            contextPopupVisibility = SlidePopupVisibility.Invisible
                        ),
                        shapeSelectionType = SingletonModes.SingletonModeA
                    ))
                    return
                }
                // With no shapes, only the popup is hidden.
                setState(mutableState.value?.copy(
                    slideState = mutableState.value!!.slideState.copy(
                        contextPopupVisibility = SlidePopupVisibility.Invisible
                    )
                ))
            }

            is FakeUpdateAction.PictureCropFakeUpdate -> {
                // The preview carries the full crop frame in the event; the state is not changed.
                subject.accept(CanvasEvent.ShapeEvent.PictureCropEvent(
                    whiteBoardActionType.shapeId, whiteBoardActionType.left, whiteBoardActionType.top,
                    whiteBoardActionType.width, whiteBoardActionType.height, whiteBoardActionType.cropLeft,
                    whiteBoardActionType.cropTop, whiteBoardActionType.cropRight, whiteBoardActionType.cropBottom,
                    whiteBoardActionType.flipH, whiteBoardActionType.flipV, whiteBoardActionType.geom))
            }
            is FakeUpdateAction.ShapeFillFakeUpdate -> {
                // Fill, stroke and transparency previews emit one event per selected shape; with
                // nothing selected, no event is sent.
                for (shapeId in state.value!!.slideState.selectedShapesList) {
                    subject.accept(CanvasEvent.ShapeEvent.ShapeFillEvent(whiteBoardActionType.color, shapeId))
                }
            }
            is FakeUpdateAction.StrokeColorFakeUpdate -> {
                for (shapeId in state.value!!.slideState.selectedShapesList) {
                    subject.accept(CanvasEvent.ShapeEvent.StrokeColorEvent(whiteBoardActionType.color, shapeId))
                }
            }
            is FakeUpdateAction.StorkeWidthFakeOpType -> {
                for (shapeId in state.value!!.slideState.selectedShapesList) {
                    subject.accept(CanvasEvent.ShapeEvent.StrokeWidthEvent(whiteBoardActionType.size, shapeId))
                }
            }
            is FakeUpdateAction.TextColorFakeUpdate -> {
                // Text previews go to the text being edited, not to each shape, so only one event is sent.
                subject.accept(CanvasEvent.ShapeEvent.TextColorEvent(whiteBoardActionType.color))
            }
            is FakeUpdateAction.TextFontSizeFakeUpdate -> {
                // Font size previews, like text color, go out as a single event without a shape
                // id.
                subject.accept(CanvasEvent.ShapeEvent.TextFontSizeEvent(whiteBoardActionType.textSize))
            }
            is FakeUpdateAction.PictureTransparency -> {
                for (shapeId in state.value!!.slideState.selectedShapesList) {
                    subject.accept(CanvasEvent.ShapeEvent.PictureTransparencyEvent(whiteBoardActionType.alpha, shapeId))
                }
            }
            is FakeUpdateAction.Modifiers -> {
                // Modifier previews name their shape in the action, so exactly one event is sent.
                subject.accept(CanvasEvent.ShapeEvent.ModifiersEvent(whiteBoardActionType.shapeID,
                    whiteBoardActionType.modifiersList))
            }
        }
    }

    /**
     * Handles clipboard actions: copying and cutting shapes or text, and pasting.
     */
    private fun handleTextCommand(whiteBoardActionType: ClipboardAction) {
        when (whiteBoardActionType) {

            is ClipboardAction.PasteTextInShapes -> {
                val payload = whiteBoardActionType.textClip
                val start: Int = whiteBoardActionType.startIndex
                val end: Int = whiteBoardActionType.endIndex
                // The clip and the start and end indices come from the action, not from the text
                // selection held in the state.
                sendCommand(TextClipUseCase(payload, start, end))
            }

            is ClipboardAction.PasteShapes -> {
                // The first clipboard item must exist and carry content; its kind decides the
                // follow-up below.
                sendCommand(PasteShapeUseCase(whiteBoardActionType.wbClips))
                // When the clip starts with a shape, any text cursor ends and the selection type
                // returns to Shape.
                if (whiteBoardActionType.wbClips.items[0].content!!.type == ContentKind.SHAPE) {
                    setState(state.value!!.copy(
                        slideState = state.value!!.slideState.copy(
                            selectionType = SelectionType.Shape
                        )))
                    return
                }
            }

            is ClipboardAction.PasteStringFromClipboard -> {
                // Null, empty and whitespace-only strings are ignored; anything else is pasted
                // through the same PasteShapeUseCase, built from the string.
                val pastedText = whiteBoardActionType.copiedString
                if (pastedText.isNullOrEmpty()) return

                // Check for blank text
                if (pastedText.toString().trim { it <= ' ' }.isEmpty()) return

                sendCommand(PasteShapeUseCase(pastedText))
            }

            is ClipboardAction.CopyAction -> {
                // Shares copySelectedShapes with CopyAndDeleteShapes.
                copySelectedShapes()
            }

            is ClipboardAction.CutText -> {
                val currentState = state.value!!
                val shapeIds = currentState.slideState.selectedShapesList
                // Nothing is cut without a selected shape.
                if (shapeIds.isEmpty()) return


                val tSelection = state.value!!.slideState.textSelection
                val start: Int = tSelection.startIndex
                // The range comes from the state's text selection, as last set by
                // TextSelectionChanged.
                val end: Int = tSelection.endIndex

                val selectedShapes = state.value!!.slideState.selectedShapesList
                val mergedShapeMap = state.value!!.buildElementMap()
                // A current slide id is required; extraction works on every selected shape over
                // the merged element map.
                val slideId = state.value!!.slideState.currentSlideID!!
                // extractText returns the formatted spans and the plain text of the range.
                val (textSpanData, plainText) = SelectedTextExtractor
                    .extractText(selectedShapes, mergedShapeMap, slideId, start, end)

                // The clipboard item is a TEXT payload carrying the spans, wrapped as the
                // PRINCIPAL entry of a labelled list with a fresh random label.
                val contentKind = ClipboardPayload()
                contentKind.type = ContentKind.TEXT
                contentKind.formatting = textSpanData

                val elementRef = ElementRef()
                elementRef.kind = PartyRole.PRINCIPAL
                elementRef.content = contentKind
                val payload = LabeledItems()
                payload.label = UUID.randomUUID().toString()
                payload.items.add(elementRef)

                // The plain text travels beside the payload in the event.
                val clipBoardEvent = CanvasEvent.ClipBoardEvent(payload, plainText)
                subject.accept(clipBoardEvent)
                // The text edit comes after the clipboard event, so the text is extracted before
                // the edit changes it; textAction must be set.
                sendCommand(EditTextUseCase(mutableListOf(whiteBoardActionType.textAction!!)))
            }

            is ClipboardAction.PasteAction -> {

                // Builds the same text clipboard event as CutText from the selected range, but
                // sends no document operation, so the text stays.
                val currentState = state.value!!
                val shapeIds = currentState.slideState.selectedShapesList
                if (shapeIds.isEmpty()) return


                val tSelection = state.value!!.slideState.textSelection
                val start: Int = tSelection.startIndex
                val end: Int = tSelection.endIndex

                val selectedShapes = state.value!!.slideState.selectedShapesList
                val mergedShapeMap = state.value!!.buildElementMap()
                val slideId = state.value!!.slideState.currentSlideID!!
                val (textSpanData, plainText) = SelectedTextExtractor
                    .extractText(selectedShapes, mergedShapeMap, slideId, start, end)

                val contentKind = ClipboardPayload()
                contentKind.type = ContentKind.TEXT
                contentKind.formatting = textSpanData

                val elementRef = ElementRef()
                elementRef.kind = PartyRole.PRINCIPAL
                elementRef.content = contentKind
                val payload = LabeledItems()
                payload.label = UUID.randomUUID().toString()
                payload.items.add(elementRef)

                val clipBoardEvent = CanvasEvent.ClipBoardEvent(payload, plainText)
                subject.accept(clipBoardEvent)

            }
        }
    }

    /**
     * Handles toolbar actions: drawing tools, undo and redo, menus and popups.
     */
    private fun handleSessionAction(whiteBoardActionType: ToolbarAction) {
        // Both values are read once before the branches, so every branch compares against the mode
        // and slide state from before this action.
        val drawingTool = mutableState.value?.currentEditState
        val slideState = mutableState.value?.slideState!!
        when (whiteBoardActionType) {
            is ToolbarAction.SwitchToPenScribbleMode -> {
                // Entering pen mode from a non-scribble mode clears the selection, hides the popup
                // and closes any sheet.
                if (drawingTool !is ScribbleModes.ScribbleMode) {
                    setState(mutableState.value?.copy(
                        slideState = slideState.copy(
                            selectedShapesList = mutableSetOf(),
                            contextPopupVisibility = SlidePopupVisibility.Invisible,
                            isBBoxEffectEnabled = false
                        ),
                        currentEditState = ScribbleModes.ScribbleMode(DrawingTool.PenTool(whiteBoardActionType.size)),
                        shapeSelectionType = SingletonModes.SingletonModeB,
                        visibleBottomMenu = DefaultOutline
                    ))
                    return
                }
                val mode = drawingTool.scribbleType
                // Switching from marker to pen resets the state the same way.
                if (mode !is DrawingTool.PenTool) {
                    setState(mutableState.value?.copy(
                        slideState = slideState.copy(
                            selectedShapesList = mutableSetOf(),
                            contextPopupVisibility = SlidePopupVisibility.Invisible,
                            isBBoxEffectEnabled = false
                        ),
                        currentEditState = ScribbleModes.ScribbleMode(DrawingTool.PenTool(whiteBoardActionType.size)),
                        shapeSelectionType = SingletonModes.SingletonModeB,
                        visibleBottomMenu = DefaultOutline
                    ))
                    return
                }
                // Example: pen 4 followed by pen 4 returns here unchanged; pen 4 followed by pen 6
                // swaps in PenTool(6) and keeps the slide state.
                if (mode.size == whiteBoardActionType.size) return
                setState(mutableState.value?.copy(
                    currentEditState = ScribbleModes.ScribbleMode(DrawingTool.PenTool(whiteBoardActionType.size))
                ))
            }
            is ToolbarAction.SwitchToMarkerScribbleMode -> {
                // Mirrors the pen branch for the marker tool.
                if (drawingTool !is ScribbleModes.ScribbleMode) {
                    setState(mutableState.value?.copy(
                        slideState = slideState.copy(
                            selectedShapesList = mutableSetOf(),
                            contextPopupVisibility = SlidePopupVisibility.Invisible,
                            isBBoxEffectEnabled = false
                        ),
                        currentEditState = ScribbleModes.ScribbleMode(DrawingTool.MarkerTool(whiteBoardActionType.size)),
                        shapeSelectionType = SingletonModes.SingletonModeB,
                        visibleBottomMenu = DefaultOutline
                    ))
                    return
                }
                val mode = drawingTool.scribbleType
                if (mode !is DrawingTool.MarkerTool) {
                    setState(mutableState.value?.copy(
                        slideState = slideState.copy(
                            selectedShapesList = mutableSetOf(),
                            contextPopupVisibility = SlidePopupVisibility.Invisible,
                            isBBoxEffectEnabled = false
                        ),
                        currentEditState = ScribbleModes.ScribbleMode(DrawingTool.MarkerTool(whiteBoardActionType.size)),
                        shapeSelectionType = SingletonModes.SingletonModeB,
                        visibleBottomMenu = DefaultOutline
                    ))
                    return
                }
                // Example: marker 8 again changes nothing; a new size replaces only the tool.
                if (mode.size == whiteBoardActionType.size) return
                setState(mutableState.value?.copy(
                    currentEditState = ScribbleModes.ScribbleMode(DrawingTool.MarkerTool(whiteBoardActionType.size))
                ))
            }
            ToolbarAction.SwitchToSelectionMode -> {
                // Leaving scribble mode keeps selection and menus; the check avoids a state
                // emission when scribble mode is already off.
                if (drawingTool !is ScribbleModes.ScribbleModeNone) {
                    setState(mutableState.value?.copy(currentEditState = ScribbleModes.ScribbleModeNone))
                }
            }
            // Undo and redo only call the repository; the undo and redo flags in the state are
            // read again in applyDelta.
            ToolbarAction.Undo -> repository.undo()
            ToolbarAction.Redo -> repository.redo()
            ToolbarAction.InsertShapeButtonClicked -> {
                // Opens the DefaultBullet sheet, which taps and applyDelta keep open, and leaves
                // scribble mode.
                setState(state.value!!.copy(
                    slideState = state.value!!.slideState.copy(isBBoxEffectEnabled = true),
                    currentEditState = ScribbleModes.ScribbleModeNone,
                    visibleBottomMenu = DefaultBullet
                ))
            }
            ToolbarAction.FormatButtonClicked -> {
                // The sheet is chosen from the selection snapshot through resolveSelectionMode:
                // DefaultOutline when nothing is selected, otherwise the menu matching the
                // selected shapes; the bounding-box effect is on only with a selection.
                setState(mutableState.value?.let { current ->
                    val menu = resolveSelectionMode(slideState.selectedShapesList, state.value!!.visibleBottomMenu)
                    current.copy(
                        slideState = state.value!!.slideState.copy(
                            isBBoxEffectEnabled = state.value!!.slideState.selectedShapesList.isNotEmpty()
                        ),
                        currentEditState = ScribbleModes.ScribbleModeNone,
                        visibleBottomMenu = menu
                    )
                })
            }
            ToolbarAction.DismissBottomSheet -> {
                // Closes any sheet, including FlowChartShape and DefaultBullet, which applyDelta
                // would keep open.
                setState(mutableState.value?.copy(
                    slideState = state.value!!.slideState.copy(isBBoxEffectEnabled = false),
                    visibleBottomMenu = DefaultOutline
                ))
            }
            // Delete, cut and copy are re-dispatched as the matching selection and clipboard
            // actions; cut copies before it deletes.
            ToolbarAction.Delete -> handleAction(SelectionAction.DeleteShapes)
            ToolbarAction.Cut -> handleAction(SelectionAction.CopyAndDeleteShapes)
            ToolbarAction.Copy -> handleAction(ClipboardAction.CopyAction)
            ToolbarAction.DismissPopup -> {
                val current = state.value
                // Null-safe, and no emission happens when the popup is already hidden.
                if (current != null && current.slideState.contextPopupVisibility is SlidePopupVisibility.Visible) {
                    setState(current.copy(
                        slideState = current.slideState.copy(
                            contextPopupVisibility = SlidePopupVisibility.Invisible
                        )
                    ))
                }
            }
        }
    }


    /**
     * Resets the editor state to its defaults and clears the repository.
     */
    fun reset() {
        // The default state is set before the repository is cleared.
        setState(WhiteboardState.createDefault())
        repository.clear()
    }

    /**
     * Computes the crop frame of the selected picture in [projectData]: the position of
     * the uncropped picture and the position of the visible part.
     * Returns null if the picture is not found.
     */
    private fun computeCropData(projectData: ProjectDataProtos.ProjectData): PictureViewType.CropData? {
        // Uses the first selected id, so at least one shape must be selected; first() throws on an
        // empty set.
        val shapeId = state.value!!.slideState.selectedShapesList.first()
        // A picture missing from projectData gives null, which the callers treat as leaving, or
        // not entering, crop mode.
        val shapeObject = WhiteBoardShapeUtil.findShapeById(shapeId, WhiteBoardShapeUtil.getShapeObjects(projectData))
            ?: return null

        val transform = shapeObject.picture.props.transform
        val cropLeft = shapeObject.picture.crop.left
        val cropRight = shapeObject.picture.crop.right
        val cropTop = shapeObject.picture.crop.top
        val cropBottom = shapeObject.picture.crop.bottom
        val left = transform.pos.left
        val top = transform.pos.top
        val width = transform.dim.width
        val height = transform.dim.height
        val pictureFlipH = shapeObject.picture.pictureProps.fliph
        val pictureFlipV = shapeObject.picture.pictureProps.flipv

        // Size and position of the whole, uncropped picture
        val one = 1f
        // Crop values are fractions of the full picture, so the visible width is the share that
        // remains. Example: width 60 with cropLeft 0.2 and cropRight 0.2 gives 60 / 0.6 = 100.
        val fullWidth = width / (one - (cropLeft + cropRight))
        val fullHeight = height / (one - (cropTop + cropBottom))
        // The full picture starts left of the visible part by the cropped share; when the shape is
        // flipped horizontally, the right crop lies on the left. Example: left 50, cropLeft 0.2
        // and fullWidth 100 give 30.
        val fullLeft = left - (if (transform.fliph) cropRight * fullWidth else cropLeft * fullWidth)
        // Same rule vertically, with flipv choosing cropBottom.
        val fullTop = top - (if (transform.flipv) cropBottom * fullHeight else cropTop * fullHeight)

        // Offset of the uncropped picture's centre from the visible part's centre, rotated with the shape
        val offsetX: Float
        val offsetY: Float
        // Both branches compute the same offset and differ only in the angle: rotAngle truncated
        // to Int when present, otherwise the integer rotate field.
        if (transform.hasRotAngle()) {
            val two = 2f
            // Example: left 50, width 60, cropLeft 0.4 and cropRight 0 give fullWidth 100 and
            // fullLeft 10; the full centre is at 60 and the visible centre at 80, so centreDx is
            // -20. A symmetric crop gives 0.
            val centreDx = fullWidth / two + fullLeft - (width / two + left)
            val centreDy = fullHeight / two + fullTop - (height / two + top)
            // CropPictureUseCase rotates the centre offset by the shape's angle.
            offsetX = CropPictureUseCase.rotateX(centreDx, centreDy, transform.rotAngle.toInt())
            offsetY = CropPictureUseCase.rotateY(centreDx, centreDy, transform.rotAngle.toInt())
        } else {
            val two = 2f
            val centreDx = fullWidth / two + fullLeft - (width / two + left)
            val centreDy = fullHeight / two + fullTop - (height / two + top)
            offsetX = CropPictureUseCase.rotateX(centreDx, centreDy, transform.rotate)
            offsetY = CropPictureUseCase.rotateY(centreDx, centreDy, transform.rotate)
        }

        // The full position uses the picture's own flip flags and is shifted by the rotated
        // offset; the visible position below keeps the transform's flags and values.
        val fullPosition = PictureViewType.CropPosition(pictureFlipH, pictureFlipV,
            fullLeft + offsetX, fullTop + offsetY, fullWidth, fullHeight)
        val visiblePosition = PictureViewType.CropPosition(transform.fliph, transform.flipv,
            left, top, width, height)
        // The picture's geometry is passed along with both positions unchanged.
        val geometry = shapeObject.picture.props.geom
        return PictureViewType.CropData(geometry, fullPosition, visiblePosition)
    }

    /**
     * Puts the selected shapes, connectors and pictures on the clipboard.
     */
    private fun copySelectedShapes() {
        val selectedShapes = state.value!!.slideState.selectedShapesList
        // Each copy gets a fresh random UUID as its label.
        val payload = LabeledItems()
        val label = UUID.randomUUID().toString()
        payload.label = label
        // An empty selection emits nothing.
        if (selectedShapes.isEmpty()) return

        for (shapeId in selectedShapes) {
            val element = state.value!!.findElement(shapeId)
            // Frames and ids that no longer resolve are left out.
            if (element is ElementInfo.SingleShapeElement) {
                val shapeObject = element.shapeObject
                // && binds tighter than ||, so this means either a shape body on a SHAPE node or a
                // connector body on a CONNECTOR node; such elements are copied whole as PRINCIPAL
                // SHAPE entries.
                if (shapeObject.hasShape() && shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE
                    || shapeObject.hasConnector() && shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR
                ) {
                    val role = PartyRole.PRINCIPAL
                    val contentKind = ClipboardPayload()
                    contentKind.type = ContentKind.SHAPE
                    contentKind.items.add(shapeObject)
                    val elementRef = ElementRef()
                    elementRef.kind = role
                    elementRef.content = contentKind
                    payload.items.add(elementRef)
                    continue
                }
                // Pictures are added as DEPENDENTS entries that hold the picture resource id, its
                // size and its name instead of the shape object.
                if (shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.PICTURE) {
                    // Pictures go by reference to their resource
                    val picture = shapeObject.picture
                    val role = PartyRole.DEPENDENTS
                    val resource = ToolState()
                    resource.kind = PictureFormat.PICT
                    resource.label = shapeObject.picture.value.id
                    val props = ObjectDimensions()
                    props.dimension = shapeObject.picture.props.transform.dim
                    val info = ObjectName()
                    info.name = picture.value.pictureName
                    props.name = info
                    resource.dimensions = props
                    val elementRef = ElementRef()
                    elementRef.kind = role
                    elementRef.detail = resource
                    payload.items.add(elementRef)
                }
            }
        }
        // One event carries every copied shape and picture.
        subject.accept(CanvasEvent.ClipBoardEvent(payload, ""))
    }

    /**
     * Emits a crop event for the selected picture if crop mode is active, carrying its
     * position, size, crop offsets, flip state and geometry.
     *
     * No-op if crop mode is not active or no shape is selected.
     */
    fun emitCropEvent() {
        val prevState = mutableState.value!!
        // stateReader.selectedShapeIds reads the same selection as the state.
        if (prevState.slideState.isCropModeEnabled() && stateReader.selectedShapeIds().isNotEmpty()) {
            val shapeId = stateReader.selectedShapeIds().first()
            // In crop mode the first selected id must resolve to a shape object of the current
            // state.
            val shapeObject = WhiteBoardShapeUtil.findShapeById(shapeId, state.value!!.getShapeObjects())!!

            // The builder is only read from; nothing is built or stored.
            val builder = shapeObject.toBuilder()
            val props = builder.picture.props
            val transform = props.transform
            val crop = builder.picture.crop
            val pictureProps = builder.picture.pictureProps
            val geometry = props.geom
            val position = transform.pos
            val dim = transform.dim
            val left = position.left
            val top = position.top
            val width = dim.width
            val height = dim.height

            val cropLeft = crop.left
            val cropTop = crop.top
            val cropRight = crop.right
            val cropBottom = crop.bottom
            val isFliPH = pictureProps.fliph
            val isFliPV = pictureProps.flipv
            // Unlike computeCropData, the raw transform and crop fractions are sent as stored,
            // together with the picture flip flags.
            val cropEvent = CanvasEvent.ShapeEvent.PictureCropEvent(shapeId, left, top, width, height, cropLeft, cropTop, cropRight, cropBottom, isFliPH, isFliPV, geometry)
            subject.accept(cropEvent)

        }
    }

    /**
     * The delta subscription is disposed before the repository is cleared, so no delta reaches
     * applyDelta after clearing.
     */
    override fun onCleared() {
        disposables.dispose()
        repository.clear()
        super.onCleared()
    }

    /**
     * Determines which bottom menu to show for the given selection:
     *
     * | Selection                        | Menu             |
     * |----------------------------------|------------------|
     * | One shape                        | [DefaultShadow], [DefaultSpacing] for custom shapes |
     * | One connector                    | [DefaultSpacing] |
     * | One picture                      | [DefaultIndent]  |
     * | Several pictures only            | [DefaultIndent]  |
     * | Several, with connector/picture/custom shape/text box | [DefaultSpacing] |
     * | Several plain shapes             | [DefaultShadow]  |
     * | Empty selection                  | [DefaultOutline] |
     *
     * Any other single element keeps [bottomMenu].
     */
    private fun resolveSelectionMode(
        selectedShapeIds: Set<String>,
        bottomMenu: BottomMenu
    ): BottomMenu {
        // Empty input returns DefaultOutline without touching the document.
        if (selectedShapeIds.isEmpty()) return DefaultOutline

        val selectedShapes = LinkedHashSet<ShapeObjectProtos.ShapeObject>()
        // Without loaded content the loop is skipped and the summary is built from an empty set.
        if (state.value!!.projectData is UiState.Content) {
            for (shapeId in selectedShapeIds) {
                val element = state.value!!.findElement(shapeId)
                when (element) {
                    is ElementInfo.SingleShapeElement ->
                        selectedShapes.add(element.shapeObject)
                    null, is ElementInfo.Frame -> Unit
                }
            }
        }

        val info = ShapeUiUtil.computeSelectionState(selectedShapes)
        // The checks run in order, so a single element whose summary sets hasShape never reaches
        // the connector or picture checks.
        return if (info.shapeObjects.size == 1) {
            when {
                info.hasShape -> if (info.hasCustomShape) DefaultSpacing else DefaultShadow
                info.hasConnector -> DefaultSpacing
                info.hasPicture -> DefaultIndent
                else -> bottomMenu
            }
        } else {
            // For several elements the order decides: pictures only comes first, then any
            // connector or picture, then custom shapes or text boxes, and otherwise DefaultShadow.
            when {
                info.isPictureOnly() -> DefaultIndent
                info.hasConnector || info.hasPicture -> DefaultSpacing
                info.hasCustomShape || info.hasTextBox -> DefaultSpacing
                else -> DefaultShadow
            }
        }
    }

    /**
     * Read access to the editor state for document operations.
     */
    interface StateProvider {
        /**
         * Operations receive only this interface, so they read the editor state without touching
         * the ViewModel's LiveData.
         */
        fun components(): List<TextIndexUtil.UiComponentData>

        fun findElement(elementId: String): ElementInfo?

        fun insertPosition(): Float

        fun selectedShapeIds(): MutableSet<String>

        fun documentData(): DocumentDataProtos.DocumentData

        fun projectData(): ProjectDataProtos.ProjectData

        fun elementMap(): Map<String, ElementInfo>

        fun currentSlideId(): String
    }

    /**
     * [StateProvider] backed by the current [WhiteboardState].
     */
    inner class ViewModelStateReader : StateProvider {
        /**
         * As an inner class, each call reads state.value at that moment, so operations see updates
         * made just before sendCommand; this builds the same components as mapShapeElements, but
         * from the selection ids directly.
         */
        override fun components(): List<TextIndexUtil.UiComponentData> {
            val shapeIds = selectedShapeIds().toList()
            return TextIndexUtil.buildTextSelections(shapeIds, documentData().document.elementsList, state.value!!.slideState)
        }
        override fun findElement(elementId: String): ElementInfo? = state.value!!.findElement(elementId)
        override fun insertPosition(): Float = state.value!!.shapeInsertPosition
        override fun selectedShapeIds(): MutableSet<String> = state.value!!.slideState.selectedShapesList
        override fun documentData(): DocumentDataProtos.DocumentData = state.value!!.getCurrentDocumentData()
        override fun projectData(): ProjectDataProtos.ProjectData = state.value!!.projectData.unwrapProjectData()
        override fun elementMap(): Map<String, ElementInfo> = state.value!!.buildElementMap()
        /**
         * Requires a current slide id, which loadProject sets on success.
         */
        override fun currentSlideId(): String = state.value!!.slideState.currentSlideID!!
    }
}
