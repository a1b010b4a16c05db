/*
 * Builds the list of camera2 quirk objects that apply to one camera and wraps it in an x2_2.
 * createQuirks reads a QuirkSettings from v2_2.b().a(). For each quirk class it calls that class's
 * static check, mostly with cameraProperties, and passes the class and the check's result to
 * quirkSettings.d. It appends a new instance only when d returns true. The finished x2_2 goes
 * through x2_2.e before it is returned, the same two steps that DeviceQuirks.initialize performs
 * for its own x2_2.
 */
package app.camera.quirks;

import androidx.camera.camera2.internal.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureNoResponseQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk;
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk;
import androidx.camera.camera2.internal.compat.quirk.IncorrectCaptureStateQuirk;
import androidx.camera.camera2.internal.compat.quirk.JpegCaptureDownsizingQuirk;
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk;
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraOutputConfigNullPointerQuirk;
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraSurfaceCleanupQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.internal.compat.quirk.TemporalNoiseQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettings;
import androidx.camera.core.impl.v2_2;
import androidx.camera.core.impl.x2_2;

import java.util.ArrayList;

import androidx.annotation.NonNull;

import p0.x_2;

/**
 * Keeps no state between calls, so every createQuirks call builds a fresh list and a fresh x2_2.
 */
public class CameraQuirksLoader {
    public static final String TAG = "CameraQuirks";

    /**
     * Calling this twice for the same camera gives two separate x2_2 objects, and each of them is
     * passed through x2_2.e.
     */
    @NonNull
    public static x2_2 createQuirks(@NonNull String str, @NonNull x_2 cameraProperties) {
        // Read once per call, so every check below is judged against this same QuirkSettings
        // reference, even if v2_2 later hands out another one.
        QuirkSettings quirkSettings = v2_2.b().a();
        // Insertion order follows the if blocks below. If no block passes, the list stays empty
        // and an x2_2 is still built from it.
        ArrayList<Quirk> arrayList = new ArrayList<>();
        // Every block follows one pattern: the class object and the result of its static check
        // both go to d, so the final choice for each quirk rests with d, not with the check alone.
        // Example: when AeFpsRangeLegacyQuirk.h returns true for this camera, the quirk is still
        // added only if d also returns true for that pair.
        if (quirkSettings.d(AeFpsRangeLegacyQuirk.class, AeFpsRangeLegacyQuirk.h(cameraProperties))) {
            // One of three quirks in this method whose constructor receives cameraProperties,
            // along with CamcorderProfileResolutionQuirk and TorchFlashRequiredFor3aUpdateQuirk.
            // The others are built with no arguments.
            arrayList.add(new AeFpsRangeLegacyQuirk(cameraProperties));
        }
        if (quirkSettings.d(AspectRatioLegacyApi21Quirk.class, AspectRatioLegacyApi21Quirk.g(cameraProperties))) {
            arrayList.add(new AspectRatioLegacyApi21Quirk());
        }
        if (quirkSettings.d(JpegHalCorruptImageQuirk.class, JpegHalCorruptImageQuirk.f(cameraProperties))) {
            arrayList.add(new JpegHalCorruptImageQuirk());
        }
        if (quirkSettings.d(JpegCaptureDownsizingQuirk.class, JpegCaptureDownsizingQuirk.f(cameraProperties))) {
            arrayList.add(new JpegCaptureDownsizingQuirk());
        }
        if (quirkSettings.d(CamcorderProfileResolutionQuirk.class, CamcorderProfileResolutionQuirk.g(cameraProperties))) {
            arrayList.add(new CamcorderProfileResolutionQuirk(cameraProperties));
        }
        if (quirkSettings.d(CaptureNoResponseQuirk.class, CaptureNoResponseQuirk.f(cameraProperties))) {
            arrayList.add(new CaptureNoResponseQuirk());
        }
        if (quirkSettings.d(LegacyCameraOutputConfigNullPointerQuirk.class, LegacyCameraOutputConfigNullPointerQuirk.f(cameraProperties))) {
            arrayList.add(new LegacyCameraOutputConfigNullPointerQuirk());
        }
        if (quirkSettings.d(LegacyCameraSurfaceCleanupQuirk.class, LegacyCameraSurfaceCleanupQuirk.g(cameraProperties))) {
            arrayList.add(new LegacyCameraSurfaceCleanupQuirk());
        }
        if (quirkSettings.d(ImageCaptureWashedOutImageQuirk.class, ImageCaptureWashedOutImageQuirk.f(cameraProperties))) {
            arrayList.add(new ImageCaptureWashedOutImageQuirk());
        }
        if (quirkSettings.d(CameraNoResponseWhenEnablingFlashQuirk.class, CameraNoResponseWhenEnablingFlashQuirk.f(cameraProperties))) {
            arrayList.add(new CameraNoResponseWhenEnablingFlashQuirk());
        }
        if (quirkSettings.d(YuvImageOnePixelShiftQuirk.class, YuvImageOnePixelShiftQuirk.l(cameraProperties))) {
            arrayList.add(new YuvImageOnePixelShiftQuirk());
        }
        if (quirkSettings.d(FlashTooSlowQuirk.class, FlashTooSlowQuirk.g(cameraProperties))) {
            arrayList.add(new FlashTooSlowQuirk());
        }
        if (quirkSettings.d(AfRegionFlipHorizontallyQuirk.class, AfRegionFlipHorizontallyQuirk.f(cameraProperties))) {
            arrayList.add(new AfRegionFlipHorizontallyQuirk());
        }
        if (quirkSettings.d(ConfigureSurfaceToSecondarySessionFailQuirk.class, ConfigureSurfaceToSecondarySessionFailQuirk.f(cameraProperties))) {
            arrayList.add(new ConfigureSurfaceToSecondarySessionFailQuirk());
        }
        if (quirkSettings.d(PreviewOrientationIncorrectQuirk.class, PreviewOrientationIncorrectQuirk.f(cameraProperties))) {
            arrayList.add(new PreviewOrientationIncorrectQuirk());
        }
        if (quirkSettings.d(CaptureSessionStuckQuirk.class, CaptureSessionStuckQuirk.f(cameraProperties))) {
            arrayList.add(new CaptureSessionStuckQuirk());
        }
        if (quirkSettings.d(ImageCaptureFlashNotFireQuirk.class, ImageCaptureFlashNotFireQuirk.f(cameraProperties))) {
            arrayList.add(new ImageCaptureFlashNotFireQuirk());
        }
        if (quirkSettings.d(ImageCaptureWithFlashUnderexposureQuirk.class, ImageCaptureWithFlashUnderexposureQuirk.f(cameraProperties))) {
            arrayList.add(new ImageCaptureWithFlashUnderexposureQuirk());
        }
        if (quirkSettings.d(ImageCaptureFailWithAutoFlashQuirk.class, ImageCaptureFailWithAutoFlashQuirk.f(cameraProperties))) {
            arrayList.add(new ImageCaptureFailWithAutoFlashQuirk());
        }
        if (quirkSettings.d(IncorrectCaptureStateQuirk.class, IncorrectCaptureStateQuirk.f(cameraProperties))) {
            arrayList.add(new IncorrectCaptureStateQuirk());
        }
        // No check reads arrayList, so reordering these blocks changes only the order of the list,
        // not which quirks end up in it.
        if (quirkSettings.d(TorchFlashRequiredFor3aUpdateQuirk.class, TorchFlashRequiredFor3aUpdateQuirk.k(cameraProperties))) {
            arrayList.add(new TorchFlashRequiredFor3aUpdateQuirk(cameraProperties));
        }
        // This check takes no camera properties, and neither do the later checks for preview
        // delay, capture failure with video bound, video snapshot and ImageAnalysis with the
        // record template. None of their results can come from cameraProperties.
        if (quirkSettings.d(PreviewStretchWhenVideoCaptureIsBoundQuirk.class, PreviewStretchWhenVideoCaptureIsBoundQuirk.l())) {
            arrayList.add(new PreviewStretchWhenVideoCaptureIsBoundQuirk());
        }
        if (quirkSettings.d(PreviewDelayWhenVideoCaptureIsBoundQuirk.class, PreviewDelayWhenVideoCaptureIsBoundQuirk.f())) {
            arrayList.add(new PreviewDelayWhenVideoCaptureIsBoundQuirk());
        }
        if (quirkSettings.d(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.class, ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.m())) {
            arrayList.add(new ImageCaptureFailedWhenVideoCaptureIsBoundQuirk());
        }
        if (quirkSettings.d(TemporalNoiseQuirk.class, TemporalNoiseQuirk.g(cameraProperties))) {
            arrayList.add(new TemporalNoiseQuirk());
        }
        if (quirkSettings.d(ImageCaptureFailedForVideoSnapshotQuirk.class, ImageCaptureFailedForVideoSnapshotQuirk.h())) {
            arrayList.add(new ImageCaptureFailedForVideoSnapshotQuirk());
        }
        if (quirkSettings.d(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.class, AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.f())) {
            arrayList.add(new AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk());
        }
        // The list is handed to the x2_2 constructor and is not touched again in this method.
        x2_2 quirks = new x2_2(arrayList);
        // DeviceQuirks.initialize makes the same call on its own x2_2. Here it runs before the
        // caller receives the object.
        x2_2.e(quirks);
        return quirks;
    }
}
