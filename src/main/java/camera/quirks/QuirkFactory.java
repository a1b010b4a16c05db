/*
 * Builds the list of video-related device quirks for a given QuirkSettings. listQuirks runs twenty
 * independent checks, one per quirk class. Each check passes the class and a boolean to
 * settings.d, and a true result adds a fresh instance of that class. No state is kept between
 * calls, so every call returns a new list. QuirkManager.init is the caller shown here and wraps
 * the result in its global holder.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettings;
import androidx.camera.video.internal.compat.quirk.AudioEncoderIgnoresInputTimestampQuirk;
import androidx.camera.video.internal.compat.quirk.AudioTimestampFramePositionIncorrectQuirk;
import androidx.camera.video.internal.compat.quirk.CameraUseInconsistentTimebaseQuirk;
import androidx.camera.video.internal.compat.quirk.CodecStuckOnFlushQuirk;
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;
import androidx.camera.video.internal.compat.quirk.EncoderNotUsePersistentInputSurfaceQuirk;
import androidx.camera.video.internal.compat.quirk.ExcludeStretchedVideoQualityQuirk;
import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk;
import androidx.camera.video.internal.compat.quirk.ExtraSupportedResolutionQuirk;
import androidx.camera.video.internal.compat.quirk.MediaCodecInfoReportIncorrectInfoQuirk;
import androidx.camera.video.internal.compat.quirk.MediaFormatMustNotUseFrameRateToFindEncoderQuirk;
import androidx.camera.video.internal.compat.quirk.MediaStoreVideoCannotWrite;
import androidx.camera.video.internal.compat.quirk.NegativeLatLongSavesIncorrectlyQuirk;
import androidx.camera.video.internal.compat.quirk.ReportedVideoQualityNotSupportedQuirk;
import androidx.camera.video.internal.compat.quirk.SignalEosOutputBufferNotComeQuirk;
import androidx.camera.video.internal.compat.quirk.SizeCannotEncodeVideoQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk;
import androidx.camera.video.internal.compat.quirk.VideoEncoderCrashQuirk;
import androidx.camera.video.internal.compat.quirk.VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

    /**
     * Has no fields and exposes only the static listQuirks, so there is nothing to set up before
     * calling it.
     */
    public class QuirkFactory {

        /**
         * Returns a new mutable ArrayList in the fixed order of the checks below. The list is
         * empty when no check passes, and it holds at most one instance of each of the twenty
         * classes.
         */
        @NonNull
        public static List<Quirk> listQuirks(@NonNull QuirkSettings settings) {
            ArrayList<Quirk> quirks = new ArrayList<>();

            // Here the second argument is the constant false, as it is for
            // DeactivateEncoderSurfaceBeforeStopEncoderQuirk. The other eighteen checks pass the
            // result of a static method on the quirk class itself.
            if (settings.d(MediaFormatMustNotUseFrameRateToFindEncoderQuirk.class, false)) {
                quirks.add(new MediaFormatMustNotUseFrameRateToFindEncoderQuirk());
            }
            // Java evaluates arguments before the call, so
            // MediaCodecInfoReportIncorrectInfoQuirk.p() runs on every listQuirks call, whatever
            // settings.d then returns; the same holds for each static-method argument below.
            if (settings.d(MediaCodecInfoReportIncorrectInfoQuirk.class, MediaCodecInfoReportIncorrectInfoQuirk.p())) {
                quirks.add(new MediaCodecInfoReportIncorrectInfoQuirk());
            }
            if (settings.d(DeactivateEncoderSurfaceBeforeStopEncoderQuirk.class, false)) {
                quirks.add(new DeactivateEncoderSurfaceBeforeStopEncoderQuirk());
            }
            if (settings.d(CameraUseInconsistentTimebaseQuirk.class, CameraUseInconsistentTimebaseQuirk.h())) {
                quirks.add(new CameraUseInconsistentTimebaseQuirk());
            }
            if (settings.d(ReportedVideoQualityNotSupportedQuirk.class, ReportedVideoQualityNotSupportedQuirk.k())) {
                quirks.add(new ReportedVideoQualityNotSupportedQuirk());
            }
            if (settings.d(EncoderNotUsePersistentInputSurfaceQuirk.class, EncoderNotUsePersistentInputSurfaceQuirk.f())) {
                quirks.add(new EncoderNotUsePersistentInputSurfaceQuirk());
            }
            if (settings.d(VideoEncoderCrashQuirk.class, VideoEncoderCrashQuirk.g())) {
                quirks.add(new VideoEncoderCrashQuirk());
            }
            if (settings.d(ExcludeStretchedVideoQualityQuirk.class, ExcludeStretchedVideoQualityQuirk.m())) {
                quirks.add(new ExcludeStretchedVideoQualityQuirk());
            }
            // MediaStoreVideoCannotWrite lacks the Quirk suffix, but adding it to a List of Quirk
            // means it is a Quirk subtype like the rest.
            if (settings.d(MediaStoreVideoCannotWrite.class, MediaStoreVideoCannotWrite.h())) {
                quirks.add(new MediaStoreVideoCannotWrite());
            }
            if (settings.d(AudioEncoderIgnoresInputTimestampQuirk.class, AudioEncoderIgnoresInputTimestampQuirk.f())) {
                quirks.add(new AudioEncoderIgnoresInputTimestampQuirk());
            }
            if (settings.d(VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk.class, VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk.f())) {
                quirks.add(new VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk());
            }
            if (settings.d(NegativeLatLongSavesIncorrectlyQuirk.class, NegativeLatLongSavesIncorrectlyQuirk.f())) {
                quirks.add(new NegativeLatLongSavesIncorrectlyQuirk());
            }
            if (settings.d(AudioTimestampFramePositionIncorrectQuirk.class, AudioTimestampFramePositionIncorrectQuirk.m())) {
                quirks.add(new AudioTimestampFramePositionIncorrectQuirk());
            }
            if (settings.d(ExtraSupportedResolutionQuirk.class, ExtraSupportedResolutionQuirk.g())) {
                quirks.add(new ExtraSupportedResolutionQuirk());
            }
            if (settings.d(StretchedVideoResolutionQuirk.class, StretchedVideoResolutionQuirk.h())) {
                quirks.add(new StretchedVideoResolutionQuirk());
            }
            if (settings.d(CodecStuckOnFlushQuirk.class, CodecStuckOnFlushQuirk.f())) {
                quirks.add(new CodecStuckOnFlushQuirk());
            }
            if (settings.d(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class, StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.g())) {
                quirks.add(new StopCodecAfterSurfaceRemovalCrashMediaServerQuirk());
            }
            if (settings.d(ExtraSupportedQualityQuirk.class, ExtraSupportedQualityQuirk.j())) {
                quirks.add(new ExtraSupportedQualityQuirk());
            }
            if (settings.d(SignalEosOutputBufferNotComeQuirk.class, SignalEosOutputBufferNotComeQuirk.g())) {
                quirks.add(new SignalEosOutputBufferNotComeQuirk());
            }
            // An entry's position in this sequence fixes its index in the returned list, so a
            // check appended after this one lands last.
            if (settings.d(SizeCannotEncodeVideoQuirk.class, SizeCannotEncodeVideoQuirk.j())) {
                quirks.add(new SizeCannotEncodeVideoQuirk());
            }
            // The caller gets this list object itself, and QuirkManager.init passes it straight to
            // the x2_2 constructor.
            return quirks;
        }
    }
