/*
 * Builds the ordered list of meeting settings to show, mixing the four caller flags with global
 * FeatureFlags settings and the chat config from featureFlag. The list is remembered with only the
 * four parameters as keys. A change in FeatureFlags or featureFlag alone therefore does not
 * rebuild it.
 */
package app.meeting.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.config.FeatureUtil
import app.meeting.action.MeetingSetting
import app.session.FeatureFlags

@Composable
fun rememberSessionPreferenceListState(
    isHostControlsEnabled: Boolean,
    isHighPassFilterControlEnabled: Boolean,
    isAllowToUnMuteABVisible: Boolean,
    isAllowSSABEnabled: Boolean
): List<MeetingSetting> {
    val featureFlag= FeatureUtil.localSheetParams().current
    return remember(isHostControlsEnabled, isHighPassFilterControlEnabled, isAllowToUnMuteABVisible, isAllowSSABEnabled) {
        // Insertion order is display order. The join voice notification setting adds both the
        // entry/exit sound item and the entry/exit notification item, with the chat sound item
        // between them.
        buildList {

            if (FeatureFlags.settings().isMeetingJoinVoiceNotificationSettingEnabled) {
                add(MeetingSetting.ATTENDEE_ENTRY_EXIT_SOUND)
            }

            if (FeatureUtil.isEnabled(featureFlag.chatConfig)) {
                add(MeetingSetting.CHAT_SOUND)
            }
            if (FeatureFlags.settings().isMeetingJoinVoiceNotificationSettingEnabled) {
                add(MeetingSetting.ATTENDEE_ENTRY_EXIT_NOTIFICATION)
            }
            // The three host-only items need both isHostControlsEnabled and the host controls
            // section setting to be true, and then their own parameter.
            if (isHostControlsEnabled) {
                if (FeatureFlags.settings().isHostControlsSectionEnabled) {
                    if (isAllowToUnMuteABVisible) {
                        add(MeetingSetting.ALLOW_ATTENDEES_TO_UNMUTE)
                    }
                    if (isAllowSSABEnabled) {
                        add(MeetingSetting.LIVE_TRANSCRIPTION)
                    }
                    if (isAllowToUnMuteABVisible) {
                        add(MeetingSetting.ALLOW_ATTENDEES_TO_SS)
                    }
                }
            }

            if (! isHighPassFilterControlEnabled) {
                add(MeetingSetting.IS_HIGH_PASS_FILTER_ENABLED)
            }
        }
    }
}
