/*
 * Carries one shared material and the playback action applied to it: file and preview links,
 * token, position, animation step, and who shared it.
 */
package meeting

import app.session.model.SignalingConstants
import kotlinx.serialization.json.JsonElement as SlideData

/**
 * slideData and clientParams may stay null; useNewImplementationForPPT is false unless set.
 */
data class ShareMaterialData(
    val fileName: String,
    val position: String,
    val animationIndex: String,
    val isTPMaterial: Boolean,
    val previewUrl: String,
    val previewCDNUrl: String,
    val type: SignalingConstants.ShareType,
    val token: String,
    val materialId: String,
    val resId: String,
    val userId: String,
    val username: String,
    val userRole: CallRole,
    val slideData:SlideData? = null,
    val clientParams : String? = null,
    val action: SignalingConstants.PlaybackEvent,
    val useNewImplementationForPPT: Boolean = false
)
