/*
 * Maps meeting view kinds to their wire strings and to share-material types. fromValue falls back
 * to USER for any unknown string. fromMaterialType maps each of the four ShareType cases shown to
 * a view type. toMaterialType returns null for USER and SCREEN_SHARE, so the two material mappings
 * round-trip only for the four material kinds.
 */
package meeting

import app.session.model.SignalingConstants

enum class ViewType(
    val value: String,
) {
    USER("user"),
    SCREEN_SHARE("screen_share"),
    SHARE_MATERIAL_PPT("share_material_ppt"),
    SHARE_MATERIAL_VIDEO("share_material_video"),
    SHARE_MATERIAL_PDF("share_material_pdf"),
    WHITEBOARD("whiteboard"),
    ;

    /**
     * Any view that is not a user or screen-share view counts as material, so a newly added entry
     * is material by default.
     */
    fun isShareMaterial() = this != USER && this != SCREEN_SHARE

    /**
     * For the current entries, this is the exact complement of isShareMaterial.
     */
    val isVideoTrack
        get() = this == USER || this == SCREEN_SHARE

    companion object {
        /**
         * Matching is exact and case-sensitive. "whiteboard" gives WHITEBOARD, while "user",
         * "Whiteboard" or any unrecognised text gives USER.
         */
        fun fromValue(value: String): ViewType =
            when (value) {
                SCREEN_SHARE.value -> SCREEN_SHARE
                SHARE_MATERIAL_PPT.value -> SHARE_MATERIAL_PPT
                SHARE_MATERIAL_VIDEO.value -> SHARE_MATERIAL_VIDEO
                SHARE_MATERIAL_PDF.value -> SHARE_MATERIAL_PDF
                WHITEBOARD.value -> WHITEBOARD
                else -> USER
            }

        /**
         * The when is used as an expression with no else branch, so it must stay exhaustive over
         * ShareType to compile.
         */
        fun fromMaterialType(type: SignalingConstants.ShareType) =
            when (type) {
                SignalingConstants.ShareType.PPT -> SHARE_MATERIAL_PPT
                app.session.model.SignalingConstants.ShareType.VIDEO -> SHARE_MATERIAL_VIDEO
                app.session.model.SignalingConstants.ShareType.PDF -> SHARE_MATERIAL_PDF
                app.session.model.SignalingConstants.ShareType.WHITEBOARD -> WHITEBOARD
            }

        fun toMaterialType(viewType: ViewType) =
            when (viewType) {
                SHARE_MATERIAL_PPT -> app.session.model.SignalingConstants.ShareType.PPT
                SHARE_MATERIAL_VIDEO -> app.session.model.SignalingConstants.ShareType.VIDEO
                SHARE_MATERIAL_PDF -> app.session.model.SignalingConstants.ShareType.PDF
                WHITEBOARD -> app.session.model.SignalingConstants.ShareType.WHITEBOARD
                else -> null
            }
    }
}
