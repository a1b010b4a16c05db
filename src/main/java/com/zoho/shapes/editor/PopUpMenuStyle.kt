package com.zoho.shapes.editor

/**
 * Sealed so that a `when` over a popup style can be exhaustive without an else branch. A new style
 * then has to be handled at every such `when`, or the build fails. Each style is a stateless
 * object, so it can be compared by identity.
 */
sealed class PopUpMenuStyle {
    /**
     * For text popup menu
     */
    object TextPopUp : PopUpMenuStyle()

    /**
     * For chart popup menu
     */
    object ChartPopUp : PopUpMenuStyle()

    /**
     * For image popup menu
     */
    object ImagePopUp : PopUpMenuStyle()

    /**
     * For media popup menu
     */
    object MediaPopUp : PopUpMenuStyle()

    /**
     * For shape popup menu
     */
    object ShapePopUp : PopUpMenuStyle()

    /**
     * For inner shape popup menu
     */
    object InnerShapePopUp : PopUpMenuStyle()

    /**
     * For slide popup menu
     */
    object SlidePopUp : PopUpMenuStyle()

    /**
     * For table popup menu
     */
    object TablePopUp : PopUpMenuStyle()

    /**
     * For table cell popup menu
     */
    object TableCellPopUp : PopUpMenuStyle()

    /**
     * For thumbnail popup menu
     */
    object ThumbnailPopUp : PopUpMenuStyle()

    /**
     * For whiteboard-slide popup menu
     */
    object WbSlidePopUp : PopUpMenuStyle()

    /**
     * For whiteboard-shape popup menu
     */
    object WbShapePopUp : PopUpMenuStyle()

    /**
     * For Rb board popup menu
     */
    object RbBoardPopUp : PopUpMenuStyle()

    /**
     * For Rb shape popup menu
     */
    object RbShapePopUp : PopUpMenuStyle()
}
