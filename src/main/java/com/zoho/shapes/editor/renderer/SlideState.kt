package com.zoho.shapes.editor.renderer

import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer

/**
 * A class to handle all the states in the slide.
 */
data class SlideState(

        val selectedShapesList: MutableSet<String> = mutableSetOf(),

        val cellSelectedList: MutableSet<String> = mutableSetOf(),

        val selectedInnerShapeID: String? = null,

        val snapdetails: SnapDetails = SnapDetails(),

        val isGridVisible: Boolean = true,

        val contextPopupVisibility: SlidePopupVisibility = SlidePopupVisibility.Invisible,

        val pictureViewType: PictureViewType = PictureViewType.NormalMode,

        val scribbleStack: ScribbleStack = ScribbleStack(),

        val selectionType: SelectionType=SelectionType.Shape,

        val textSelection: TextSelection = TextSelection(-1,-1),

        /** pass the current slide id to record the state changes of the corresponding slides */
        val currentSlideID: String? = null,

        val highlightedShapesList: MutableSet<String> = mutableSetOf(),

        val textHighlightList: MutableSet<TextHighlight> = mutableSetOf(),

        /**
         * This variable is used as a flag to align the slide with the grid again.
         * */
        val shouldSlideBeShrunk: Boolean = false,

        /**
         * it is used to allow keyBoard input on the activity.
         * */
        val isAllowKeyboard: Boolean = false,

        /**
         * The shapes which are currently in preview mode to animate are included in the [pathPreviewAnimList].
         * The shapes should be added/removed from the list accordingly when the preview is started/stopped.
         */
        val pathPreviewAnimList: MutableSet<String> = mutableSetOf(),

        /**To convert String inserts into messageDiff or message chunks*/
        val textUpdateType: TextUpdateType = TextUpdateType.UPDATE_TEXT_DIFF_MATCH,

        val guideAndGridsValue: GuideAndGridsValue = GuideAndGridsValue(),

        val isMediaInPreviewState: Boolean = false,

        val isStylusModeOn: HashMap<String, Boolean> = HashMap(),

        /** The whiteboard editor's bounding-box effect on the selection (off while a menu or insert is in progress). */
        val isBBoxEffectEnabled: Boolean = false,

        /** Set once a text box is inserted and its text selected, so typing goes straight into it. */
        val isShapeInsertionShortcutEnabled: Boolean = false
) {

    /**
     * Only whether the set is empty matters here, not which cells are in it.
     */
    val isCellSelected get() = cellSelectedList.isNotEmpty()

    /**
     * True for either crop variant, so code that only needs to know whether some crop is active
     * can use this instead of checking each picture view type.
     */
    fun isCropModeEnabled(): Boolean =
            isNormalPictureCropModeEnabled() || isPictureCustomCropModeEnabled()

    fun isNormalPictureCropModeEnabled(): Boolean = pictureViewType is PictureViewType.CropMode

    fun isPictureCustomCropModeEnabled(): Boolean = pictureViewType is PictureViewType.CustomCropMode

    /**
     * Any scribble mode other than InvisibleMode counts as scribbling, and the check inherits the
     * non-empty undo stack rule from currentScribbledPath.
     */
    fun isScribbleMode() =
            currentScribbledPath.scribbleMode != ScribbleContainer.ScribbleMode.InvisibleMode
    
    /**
     * Snapping is on if any one of grid, guide or object snapping is enabled.
     */
    val isSnapEnabled get() =
            snapdetails.isGridEnabled || snapdetails.isGuideEnabled
                || snapdetails.isObjectEnabled

    /**
     * Reads the top of the undo stack, so the stack must hold at least one entry; last() throws on
     * an empty list, and the !! throws if that top entry is null.
     */
    val currentScribbledPath: ScribbleContainer.ScribbledData
        get() = scribbleStack.undoStack.last()!!
}
