/*
 * Captures a SurfaceViewRenderer with its fit mode, its mirrored and enabled flags and a
 * UserVideoTrack. When invoked with a Context, it passes all of these to
 * ParticipantTileKt.attachRenderer.
 */
package app.meeting.components;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import org.webrtc.SurfaceViewRenderer;

import app.talk.UserVideoTrack;

public final class RendererAttachLambda implements Function1 {
   public final SurfaceViewRenderer renderer;


   public final VideoFitMode scaleType;


   public final boolean mirrored;


   public final boolean enabled;


   public final UserVideoTrack track;


   public RendererAttachLambda(SurfaceViewRenderer renderer, VideoFitMode scaleType, boolean mirrored, boolean enabled, UserVideoTrack track) {
      this.renderer = renderer;
      this.scaleType = scaleType;
      this.mirrored = mirrored;
      this.enabled = enabled;
      this.track = track;
   }

   @Override
   public final Object invoke(Object context) {
      SurfaceViewRenderer renderer = this.renderer;
      ParticipantTileKt.attachRenderer(renderer, this.scaleType, this.mirrored, this.enabled, this.track, (Context)context);
      // Returns the captured renderer itself rather than any result from attachRenderer, so every
      // call hands back the same instance.
      return renderer;
   }
}
