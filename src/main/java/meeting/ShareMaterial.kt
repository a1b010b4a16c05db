/*
 * Describes one shared material item as an immutable value: its playback action, URLs, position,
 * resource id and optional slide data. Only action, animationIndex, slideData, clientParams and
 * useNewImplementationForPPT have defaults, so the other seven must be passed.
 */
package meeting

import androidx.compose.runtime.Stable
import app.session.model.SignalingConstants
import kotlinx.serialization.json.JsonElement

/**
 * Material shared in a session.
 * */
@Stable
data class ShareMaterial(
    val action: SignalingConstants.PlaybackEvent? = null,
    val domainUrl: String,
    val cliMessage: String,
    val position: String,
    val animationIndex: String? = null,
    val slideData: JsonElement? = null,
    val isTPMaterial: Boolean,
    val previewUrl: String,
    val previewCDNUrl: String,
    val resId: String,
    val clientParams: String? = null,
    val useNewImplementationForPPT: Boolean = false,
) {

    /**
     * Output is labelled ZMShareMaterial rather than the class name. Nullable fields print as
     * null, and slideData prints through JsonElement's own toString, e.g. slideData=null when it
     * is absent.
     */
    override fun toString(): String {
        val action1 = action
        val domainUrl1 = domainUrl
        val cliMessage1 = cliMessage
        val position1 = position
        val animationIndex1 = animationIndex
        val slideData1 = slideData
        val isTPMaterial1 = isTPMaterial
        val previewUrl1 = previewUrl
        val previewCDNUrl1 = previewCDNUrl
        val resId1 = resId
        val clientParams1 = clientParams
        val useNewImplementationForPPT1 = useNewImplementationForPPT
        return "ZMShareMaterial(action=$action1, domainUrl=$domainUrl1, cliMessage=$cliMessage1, position=$position1, animationIndex=$animationIndex1, slideData=$slideData1, isTPMaterial=$isTPMaterial1, previewUrl=$previewUrl1, previewCDNUrl=$previewCDNUrl1, resId=$resId1, clientParams=$clientParams1, useNewImplementationForPPT=$useNewImplementationForPPT1)"
    }
}
