package com.zoho.shapes.editor

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class ViewEventType {

    sealed class Anchor : ViewEventType() {

        object Down : Anchor()

        data class EditingStarted(
            val anchorId: String
        ) : Anchor()

        data class EditingClosed(
            val anchorId: String
        ) : Anchor()

        data class EditAnchorPositionAndText(
            val posX: Float,
            val posY: Float,
            val title: String,
            val anchorId: String
        ) : Anchor()

    }





    sealed class BBox(
        val currentSlideId: String,) : ViewEventType() {

        /**
         * The slide id given here becomes the base currentSlideId, so both properties always hold
         * the same value.
         */
        data class ConnectorPointDown(val slideId: String) : BBox(slideId)


    }


}
