/*
 * Receives the result of a camera switch, records the new facing on the controller, and resumes
 * the waiting continuation, with Unit on success or with a CameraSwitchException on error.
 */
package app.media.webrtc;

import com.zoho.rtcp_core.connection.CustomVideoCapturerManager;

import app.meta3.ResultKt;
import app.meta3.Unit;
import ne0.m_2;
import org.webrtc.CameraVideoCapturer;
import text.StringUtils;

public final class CameraSwitchCallback implements CameraVideoCapturer.CameraSwitchHandler {
    public final CameraCapturerController owner;
    public final m_2 continuation;

    public CameraSwitchCallback(CameraCapturerController cameraCapturerController, m_2 continuation) {
        this.owner = cameraCapturerController;
        this.continuation = continuation;
    }

    @Override
    public final void onCameraSwitchDone(boolean z) {
        CameraCapturerController owner = this.owner;
        String unused = owner.tag;
        // The flag reported by WebRTC is stored as is, unless a custom capturer is set and no
        // facing has been recorded yet, in which case the capturer manager is asked instead.
        Boolean switched = z;
        // With a custom capturer and no facing recorded yet, ask the capturer manager
        owner.frontFacing = owner.customCapturer != null && owner.frontFacing == null
                ? Boolean.valueOf(CustomVideoCapturerManager.INSTANCE.isFrontCam$meeting_core_release()) : switched;
        // The continuation is resumed only after the facing field is written, so the suspended
        // switch sees the updated value when it continues.
        this.continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public final void onCameraSwitchError(String str) {
        // For an error text of "timeout", the failure message becomes "Switch camera failed:
        // timeout".
        String message = StringUtils.concat("Switch camera failed: ", str);
        String unused = this.owner.tag;
        this.continuation.resumeWith(ResultKt.createFailure(new CameraSwitchException(message)));
    }
}
