/*
 * Holds an immutable set of 27 boolean flags that turn meeting toolbar buttons, participant
 * options and preview behaviours on or off. Two constructors fill the flags. One takes a presence
 * bitmask and forces to false any flag whose bit is clear. The other copies every argument as
 * given. equals and hashCode both cover all 27 flags, so two instances match exactly when every
 * flag matches, and toString renders each flag as name=value inside braces.
 */
package app.meeting4;

import app.compat.ToStringBuilderEnd;
import kotlinx.serialization.Serializable;
import app.text2.BooleanAppender;
import app.zennonix.util.TextJoiner;

/**
 * Configuration for meeting toolbar buttons and options.
 */
@Serializable
public final class BeltaRaConfig {

    /**
     * Created once at class initialization from ChannelProvider's int constructor with argument 0,
     * and held as a static final reference.
     */
    public static final ChannelProvider DEFAULT = new ChannelProvider(0);

    /**
     * Presence bit 0x1 (bit 0) in the masked constructor; the first flag compared in equals and
     * the one multiplied by 31 to seed hashCode.
     */
    public final boolean showBtnPreviewClose;

    /**
     * Presence bit 0x2; the first flag passed through AnimationMath.mixValues in hashCode.
     */
    public final boolean showBtnScreenShare;

    /**
     * Presence bit 0x4; its value is the first one appendStringBoolString adds in toString.
     */
    public final boolean showBtnMuteAudio;

    /**
     * Presence bit 0x8 in the masked constructor.
     */
    public final boolean showOptionMakeHost;

    /**
     * Presence bit 0x10; kept only when that bit is set, otherwise false.
     */
    public final boolean showTitleInConference;

    /**
     * Presence bit 0x20 in the masked constructor.
     */
    public final boolean showOptionPinVideo;

    /**
     * Presence bit 0x40 in the masked constructor.
     */
    public final boolean showBtnMinimize;

    /**
     * Presence bit 0x80 in the masked constructor.
     */
    public final boolean showBtnStageView;

    /**
     * Presence bit 0x100 (bit 8) in the masked constructor.
     */
    public final boolean showBtnDisplayNameInPreview;

    /**
     * Presence bit 0x200 in the masked constructor.
     */
    public final boolean showEndBtn;

    /**
     * Presence bit 0x400 in the masked constructor.
     */
    public final boolean showBtnMuteVideo;

    /**
     * Presence bit 0x800 in the masked constructor.
     */
    public final boolean showBtnChat;

    /**
     * Presence bit 0x1000 (bit 12) in the masked constructor.
     */
    public final boolean showBtnStartStreaming;

    /**
     * Presence bit 0x2000; toString prints it at the start of a new tab-indented line.
     */
    public final boolean allowAssignAndLeave;

    /**
     * Presence bit 0x4000 in the masked constructor.
     */
    public final boolean showBtnSettings;

    /**
     * Presence bit 0x8000 (bit 15); from here on the constructor writes the mask before the field
     * in each test.
     */
    public final boolean showBtnGridView;

    /**
     * Presence bit 0x10000 in the masked constructor.
     */
    public final boolean showOptionMakeCoHost;

    /**
     * Presence bit 0x20000; unlike its neighbours this flag's name starts with edit, not show.
     */
    public final boolean editDisplayNameInPreview;

    /**
     * Presence bit 0x40000 in the masked constructor.
     */
    public final boolean showBackBtn;

    /**
     * Presence bit 0x80000 in the masked constructor.
     */
    public final boolean showOptionSpotlight;

    /**
     * Presence bit 0x100000 (bit 20) in the masked constructor.
     */
    public final boolean showBtnStartRecording;

    /**
     * Presence bit 0x200000 in the masked constructor.
     */
    public final boolean showAudioOutputDropdown;

    /**
     * Presence bit 0x400000 in the masked constructor.
     */
    public final boolean showUserOptionMute;

    /**
     * Presence bit 0x800000 in the masked constructor.
     */
    public final boolean showBtnParticipants;

    /**
     * Presence bit 0x1000000 (bit 24) in the masked constructor.
     */
    public final boolean showActiveSpeakerGridView;

    /**
     * Presence bit 0x2000000; the last flag hashed through mixValues.
     */
    public final boolean showOptionUpdateRole;

    /**
     * Presence bit 0x4000000 (bit 26), the highest bit used; hashCode adds its Boolean.hashCode
     * without multiplying.
     */
    public final boolean showSmileyBtn;

    // Bit n of seenFields is set when property n was present; missing ones become false.
    public BeltaRaConfig(int seenFields,
            boolean showBtnPreviewClose,
            boolean showBtnScreenShare,
            boolean showBtnMuteAudio,
            boolean showOptionMakeHost,
            boolean showTitleInConference,
            boolean showOptionPinVideo,
            boolean showBtnMinimize,
            boolean showBtnStageView,
            boolean showBtnDisplayNameInPreview,
            boolean showEndBtn,
            boolean showBtnMuteVideo,
            boolean showBtnChat,
            boolean showBtnStartStreaming,
            boolean allowAssignAndLeave,
            boolean showBtnSettings,
            boolean showBtnGridView,
            boolean showOptionMakeCoHost,
            boolean editDisplayNameInPreview,
            boolean showBackBtn,
            boolean showOptionSpotlight,
            boolean showBtnStartRecording,
            boolean showAudioOutputDropdown,
            boolean showUserOptionMute,
            boolean showBtnParticipants,
            boolean showActiveSpeakerGridView,
            boolean showOptionUpdateRole,
            boolean showSmileyBtn) {

        // Each block tests one bit, rising in parameter order from 0x1 to 0x4000000, and keeps the
        // argument only when that bit is set. For example, seenFields = 0x5 keeps
        // showBtnPreviewClose and showBtnMuteAudio as passed. The other 25 flags stay false even
        // if true was passed for them. Bits above bit 26 are never tested.
        if ((seenFields & 1) == 0) {
            this.showBtnPreviewClose = false;
        } else {
            this.showBtnPreviewClose = showBtnPreviewClose;
        }
        if ((seenFields & 2) == 0) {
            this.showBtnScreenShare = false;
        } else {
            this.showBtnScreenShare = showBtnScreenShare;
        }
        if ((seenFields & 4) == 0) {
            this.showBtnMuteAudio = false;
        } else {
            this.showBtnMuteAudio = showBtnMuteAudio;
        }
        if ((seenFields & 8) == 0) {
            this.showOptionMakeHost = false;
        } else {
            this.showOptionMakeHost = showOptionMakeHost;
        }
        if ((seenFields & 0x10) == 0) {
            this.showTitleInConference = false;
        } else {
            this.showTitleInConference = showTitleInConference;
        }
        if ((seenFields & 0x20) == 0) {
            this.showOptionPinVideo = false;
        } else {
            this.showOptionPinVideo = showOptionPinVideo;
        }
        if ((seenFields & 0x40) == 0) {
            this.showBtnMinimize = false;
        } else {
            this.showBtnMinimize = showBtnMinimize;
        }
        if ((seenFields & 0x80) == 0) {
            this.showBtnStageView = false;
        } else {
            this.showBtnStageView = showBtnStageView;
        }
        if ((seenFields & 0x100) == 0) {
            this.showBtnDisplayNameInPreview = false;
        } else {
            this.showBtnDisplayNameInPreview = showBtnDisplayNameInPreview;
        }
        if ((seenFields & 0x200) == 0) {
            this.showEndBtn = false;
        } else {
            this.showEndBtn = showEndBtn;
        }
        if ((seenFields & 0x400) == 0) {
            this.showBtnMuteVideo = false;
        } else {
            this.showBtnMuteVideo = showBtnMuteVideo;
        }
        if ((seenFields & 0x800) == 0) {
            this.showBtnChat = false;
        } else {
            this.showBtnChat = showBtnChat;
        }
        if ((seenFields & 0x1000) == 0) {
            this.showBtnStartStreaming = false;
        } else {
            this.showBtnStartStreaming = showBtnStartStreaming;
        }
        if ((seenFields & 0x2000) == 0) {
            this.allowAssignAndLeave = false;
        } else {
            this.allowAssignAndLeave = allowAssignAndLeave;
        }
        if ((seenFields & 0x4000) == 0) {
            this.showBtnSettings = false;
        } else {
            this.showBtnSettings = showBtnSettings;
        }
        // The operands of the AND are swapped from here on; the test is the same as in the blocks
        // above.
        if ((0x8000 & seenFields) == 0) {
            this.showBtnGridView = false;
        } else {
            this.showBtnGridView = showBtnGridView;
        }
        if ((0x10000 & seenFields) == 0) {
            this.showOptionMakeCoHost = false;
        } else {
            this.showOptionMakeCoHost = showOptionMakeCoHost;
        }
        if ((0x20000 & seenFields) == 0) {
            this.editDisplayNameInPreview = false;
        } else {
            this.editDisplayNameInPreview = editDisplayNameInPreview;
        }
        if ((0x40000 & seenFields) == 0) {
            this.showBackBtn = false;
        } else {
            this.showBackBtn = showBackBtn;
        }
        if ((0x80000 & seenFields) == 0) {
            this.showOptionSpotlight = false;
        } else {
            this.showOptionSpotlight = showOptionSpotlight;
        }
        if ((0x100000 & seenFields) == 0) {
            this.showBtnStartRecording = false;
        } else {
            this.showBtnStartRecording = showBtnStartRecording;
        }
        if ((0x200000 & seenFields) == 0) {
            this.showAudioOutputDropdown = false;
        } else {
            this.showAudioOutputDropdown = showAudioOutputDropdown;
        }
        if ((0x400000 & seenFields) == 0) {
            this.showUserOptionMute = false;
        } else {
            this.showUserOptionMute = showUserOptionMute;
        }
        if ((0x800000 & seenFields) == 0) {
            this.showBtnParticipants = false;
        } else {
            this.showBtnParticipants = showBtnParticipants;
        }
        if ((0x1000000 & seenFields) == 0) {
            this.showActiveSpeakerGridView = false;
        } else {
            this.showActiveSpeakerGridView = showActiveSpeakerGridView;
        }
        if ((0x2000000 & seenFields) == 0) {
            this.showOptionUpdateRole = false;
        } else {
            this.showOptionUpdateRole = showOptionUpdateRole;
        }
        // The early return comes only after the last flag is set to false, so each final field is
        // still assigned exactly once on every path, as Java requires.
        if ((seenFields & 0x4000000) == 0) {
            this.showSmileyBtn = false;
            return;
        }
        this.showSmileyBtn = showSmileyBtn;
    }

    /**
     * Copies all 27 arguments with no presence mask, so the caller supplies every flag. The result
     * is the same as the masked constructor with all 27 bits set, 0x7FFFFFF.
     */
    public BeltaRaConfig(boolean showBtnPreviewClose,
            boolean showBtnScreenShare,
            boolean showBtnMuteAudio,
            boolean showOptionMakeHost,
            boolean showTitleInConference,
            boolean showOptionPinVideo,
            boolean showBtnMinimize,
            boolean showBtnStageView,
            boolean showBtnDisplayNameInPreview,
            boolean showEndBtn,
            boolean showBtnMuteVideo,
            boolean showBtnChat,
            boolean showBtnStartStreaming,
            boolean allowAssignAndLeave,
            boolean showBtnSettings,
            boolean showBtnGridView,
            boolean showOptionMakeCoHost,
            boolean editDisplayNameInPreview,
            boolean showBackBtn,
            boolean showOptionSpotlight,
            boolean showBtnStartRecording,
            boolean showAudioOutputDropdown,
            boolean showUserOptionMute,
            boolean showBtnParticipants,
            boolean showActiveSpeakerGridView,
            boolean showOptionUpdateRole,
            boolean showSmileyBtn) {

        this.showBtnPreviewClose = showBtnPreviewClose;
        this.showBtnScreenShare = showBtnScreenShare;
        this.showBtnMuteAudio = showBtnMuteAudio;
        this.showOptionMakeHost = showOptionMakeHost;
        this.showTitleInConference = showTitleInConference;
        this.showOptionPinVideo = showOptionPinVideo;
        this.showBtnMinimize = showBtnMinimize;
        this.showBtnStageView = showBtnStageView;
        this.showBtnDisplayNameInPreview = showBtnDisplayNameInPreview;
        this.showEndBtn = showEndBtn;
        this.showBtnMuteVideo = showBtnMuteVideo;
        this.showBtnChat = showBtnChat;
        this.showBtnStartStreaming = showBtnStartStreaming;
        this.allowAssignAndLeave = allowAssignAndLeave;
        this.showBtnSettings = showBtnSettings;
        this.showBtnGridView = showBtnGridView;
        this.showOptionMakeCoHost = showOptionMakeCoHost;
        this.editDisplayNameInPreview = editDisplayNameInPreview;
        this.showBackBtn = showBackBtn;
        this.showOptionSpotlight = showOptionSpotlight;
        this.showBtnStartRecording = showBtnStartRecording;
        this.showAudioOutputDropdown = showAudioOutputDropdown;
        this.showUserOptionMute = showUserOptionMute;
        this.showBtnParticipants = showBtnParticipants;
        this.showActiveSpeakerGridView = showActiveSpeakerGridView;
        this.showOptionUpdateRole = showOptionUpdateRole;
        this.showSmileyBtn = showSmileyBtn;
    }

    /**
     * Identity returns true at once, and instanceof rejects null and any other type. The 27 flags
     * are then compared in declaration order, and the first mismatch returns false, so equality
     * means every flag matches.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeltaRaConfig)) {
            return false;
        }
        BeltaRaConfig other = (BeltaRaConfig) obj;
        if (showBtnPreviewClose != other.showBtnPreviewClose) {
            return false;
        }
        if (showBtnScreenShare != other.showBtnScreenShare) {
            return false;
        }
        if (showBtnMuteAudio != other.showBtnMuteAudio) {
            return false;
        }
        if (showOptionMakeHost != other.showOptionMakeHost) {
            return false;
        }
        if (showTitleInConference != other.showTitleInConference) {
            return false;
        }
        if (showOptionPinVideo != other.showOptionPinVideo) {
            return false;
        }
        if (showBtnMinimize != other.showBtnMinimize) {
            return false;
        }
        if (showBtnStageView != other.showBtnStageView) {
            return false;
        }
        if (showBtnDisplayNameInPreview != other.showBtnDisplayNameInPreview) {
            return false;
        }
        if (showEndBtn != other.showEndBtn) {
            return false;
        }
        if (showBtnMuteVideo != other.showBtnMuteVideo) {
            return false;
        }
        if (showBtnChat != other.showBtnChat) {
            return false;
        }
        if (showBtnStartStreaming != other.showBtnStartStreaming) {
            return false;
        }
        if (allowAssignAndLeave != other.allowAssignAndLeave) {
            return false;
        }
        if (showBtnSettings != other.showBtnSettings) {
            return false;
        }
        if (showBtnGridView != other.showBtnGridView) {
            return false;
        }
        if (showOptionMakeCoHost != other.showOptionMakeCoHost) {
            return false;
        }
        if (editDisplayNameInPreview != other.editDisplayNameInPreview) {
            return false;
        }
        if (showBackBtn != other.showBackBtn) {
            return false;
        }
        if (showOptionSpotlight != other.showOptionSpotlight) {
            return false;
        }
        if (showBtnStartRecording != other.showBtnStartRecording) {
            return false;
        }
        if (showAudioOutputDropdown != other.showAudioOutputDropdown) {
            return false;
        }
        if (showUserOptionMute != other.showUserOptionMute) {
            return false;
        }
        if (showBtnParticipants != other.showBtnParticipants) {
            return false;
        }
        if (showActiveSpeakerGridView != other.showActiveSpeakerGridView) {
            return false;
        }
        if (showOptionUpdateRole != other.showOptionUpdateRole) {
            return false;
        }
        return showSmileyBtn == other.showSmileyBtn;
    }

    /**
     * Seeds with Boolean.hashCode of the first flag times 31: 1231 * 31 = 38161 when true, 1237 *
     * 31 = 38347 when false. Threads the running value through AnimationMath.mixValues with factor
     * 31 for each of the next 25 flags, then adds the last flag's Boolean.hashCode without a
     * further multiply. Only the flags feed in, so configs equal under equals get equal hashes.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(showBtnPreviewClose) * 31;
        result = AnimationMath.mixValues(showBtnScreenShare, result, 31);
        result = AnimationMath.mixValues(showBtnMuteAudio, result, 31);
        result = AnimationMath.mixValues(showOptionMakeHost, result, 31);
        result = AnimationMath.mixValues(showTitleInConference, result, 31);
        result = AnimationMath.mixValues(showOptionPinVideo, result, 31);
        result = AnimationMath.mixValues(showBtnMinimize, result, 31);
        result = AnimationMath.mixValues(showBtnStageView, result, 31);
        result = AnimationMath.mixValues(showBtnDisplayNameInPreview, result, 31);
        result = AnimationMath.mixValues(showEndBtn, result, 31);
        result = AnimationMath.mixValues(showBtnMuteVideo, result, 31);
        result = AnimationMath.mixValues(showBtnChat, result, 31);
        result = AnimationMath.mixValues(showBtnStartStreaming, result, 31);
        result = AnimationMath.mixValues(allowAssignAndLeave, result, 31);
        result = AnimationMath.mixValues(showBtnSettings, result, 31);
        result = AnimationMath.mixValues(showBtnGridView, result, 31);
        result = AnimationMath.mixValues(showOptionMakeCoHost, result, 31);
        result = AnimationMath.mixValues(editDisplayNameInPreview, result, 31);
        result = AnimationMath.mixValues(showBackBtn, result, 31);
        result = AnimationMath.mixValues(showOptionSpotlight, result, 31);
        result = AnimationMath.mixValues(showBtnStartRecording, result, 31);
        result = AnimationMath.mixValues(showAudioOutputDropdown, result, 31);
        result = AnimationMath.mixValues(showUserOptionMute, result, 31);
        result = AnimationMath.mixValues(showBtnParticipants, result, 31);
        result = AnimationMath.mixValues(showActiveSpeakerGridView, result, 31);
        result = AnimationMath.mixValues(showOptionUpdateRole, result, 31);
        return Boolean.hashCode(showSmileyBtn) + result;
    }

    /**
     * The string arguments are the labels and the booleans are the values, interleaved in field
     * order across TextJoiner.join, the appendStringBoolString calls and buildToString.
     * buildToString supplies the last value and the closing brace.
     */
    @Override
    public final String toString() {
        StringBuilder builder = TextJoiner.join("{showBtnPreviewClose=", showBtnPreviewClose, ", showBtnScreenShare=", showBtnScreenShare, ", showBtnMuteAudio=");
        BooleanAppender.appendStringBoolString(builder, showBtnMuteAudio, ", showOptionMakeHost=", showOptionMakeHost, ", showTitleInConference=");
        BooleanAppender.appendStringBoolString(builder, showTitleInConference, ", showOptionPinVideo=", showOptionPinVideo, ", showBtnMinimize=");
        BooleanAppender.appendStringBoolString(builder, showBtnMinimize, ", showBtnStageView=", showBtnStageView, ", showBtnDisplayNameInPreview=");
        BooleanAppender.appendStringBoolString(builder, showBtnDisplayNameInPreview, ", showEndBtn=", showEndBtn, ", showBtnMuteVideo=");
        BooleanAppender.appendStringBoolString(builder, showBtnMuteVideo, ", showBtnChat=", showBtnChat, ", showBtnStartStreaming=");
        // The label before allowAssignAndLeave begins with a newline and tab, so the rendered text
        // breaks onto a second line there.
        BooleanAppender.appendStringBoolString(builder, showBtnStartStreaming, ",\n\tallowAssignAndLeave=", allowAssignAndLeave, ", showBtnSettings=");
        BooleanAppender.appendStringBoolString(builder, showBtnSettings, ", showBtnGridView=", showBtnGridView, ", showOptionMakeCoHost=");
        BooleanAppender.appendStringBoolString(builder, showOptionMakeCoHost, ", editDisplayNameInPreview=", editDisplayNameInPreview, ", showBackBtn=");
        BooleanAppender.appendStringBoolString(builder, showBackBtn, ", showOptionSpotlight=", showOptionSpotlight, ", showBtnStartRecording=");
        BooleanAppender.appendStringBoolString(builder, showBtnStartRecording, ", showAudioOutputDropdown=", showAudioOutputDropdown, ", showUserOptionMute=");
        BooleanAppender.appendStringBoolString(builder, showUserOptionMute, ", showBtnParticipants=", showBtnParticipants, ", showActiveSpeakerGridView=");
        BooleanAppender.appendStringBoolString(builder, showActiveSpeakerGridView, ", showOptionUpdateRole=", showOptionUpdateRole, ", showSmileyBtn=");
        return ToStringBuilderEnd.buildToString(builder, showSmileyBtn, "}");
    }
}
