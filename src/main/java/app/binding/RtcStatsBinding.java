/*
 * View binding for R.layout.rtc_stats that holds the root ConstraintLayout and thirty-two child
 * views, most of them TextViews. inflate builds the layout detached, attaches it on request and
 * passes the root to bind. bind looks up each child by id, stops at the first missing one, and
 * calls the constructor only when all are found. Fields, constructor parameters and bind's lookups
 * follow one order, sorted by resource id name, and keeping the three in step is what ties each
 * view to its field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.R;

public final class RtcStatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView audioIceStatus;

  @NonNull
  public final TextView audioDataPackets;

  @NonNull
  public final TextView audioDataPacketsLost;

  @NonNull
  public final TextView audioRttStatus;

  @NonNull
  public final TextView audioUbrStatus;

  @NonNull
  public final TextView audioPackets;

  @NonNull
  public final TextView audioPacketsLost;

  /**
   * One of four children that are not TextViews, along with divider, screenSharePacketStats and
   * statsView.
   */
  @NonNull
  public final AppCompatImageView debugSwitch;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView httpsStats;

  @NonNull
  public final TextView iceType;

  @NonNull
  public final TextView inBwe;

  @NonNull
  public final TextView outBwe;

  @NonNull
  public final TextView rembStatus;

  @NonNull
  public final TextView screenShareIceStatus;

  /**
   * A LinearLayoutCompat container rather than a text view, so it takes no setText.
   */
  @NonNull
  public final LinearLayoutCompat screenSharePacketStats;

  @NonNull
  public final TextView screenShareStatus;

  /**
   * A ConstraintLayout found by id inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout statsView;

  @NonNull
  public final TextView subscriberUbrStatus;

  @NonNull
  public final TextView subscriberPackets;

  @NonNull
  public final TextView subscriberPacketsLost;

  @NonNull
  public final TextView tduStats;

  @NonNull
  public final TextView tmduStats;

  @NonNull
  public final TextView twduStats;

  @NonNull
  public final TextView videoIceStatus;

  @NonNull
  public final TextView videoDataPackets;

  @NonNull
  public final TextView videoDataPacketsLost;

  @NonNull
  public final TextView videoRttStatus;

  @NonNull
  public final TextView videoUbrStatus;

  @NonNull
  public final TextView videoPackets;

  @NonNull
  public final TextView videoPacketsLost;

  @NonNull
  public final TextView wsStatus;

  /**
   * Twenty-eight of the thirty-two child parameters are TextViews, so swapping two of them in a
   * call still compiles but wires the wrong views; the order here must match bind's call.
   */
  public RtcStatsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aIceStatus,
      @NonNull TextView adp, @NonNull TextView adpl,
      @NonNull TextView arttStatus, @NonNull TextView aubrStatus,
      @NonNull TextView aup, @NonNull TextView aupl,
      @NonNull AppCompatImageView debugSwitch, @NonNull View divider, @NonNull TextView httpsStats,
      @NonNull TextView iceType, @NonNull TextView inBwe, @NonNull TextView outBwe,
      @NonNull TextView rembStatus, @NonNull TextView ssIceStatus,
      @NonNull LinearLayoutCompat ssPktStats, @NonNull TextView ssStatus,
      @NonNull ConstraintLayout statsView, @NonNull TextView subrStatus,
      @NonNull TextView sup, @NonNull TextView supl,
      @NonNull TextView tduStats, @NonNull TextView tmduStats, @NonNull TextView twduStats,
      @NonNull TextView vIceStatus, @NonNull TextView vdp,
      @NonNull TextView vdpl, @NonNull TextView vrttStatus,
      @NonNull TextView vubrStatus, @NonNull TextView vup,
      @NonNull TextView vupl, @NonNull TextView wsStatus) {
    this.rootView = rootView;
    // Short parameter names map onto longer fields by prefix: a to audio, ss to screenShare, su or
    // subr to subscriber, and v to video. For example, adp becomes audioDataPackets and aup
    // becomes audioPackets, and a trailing l adds Lost.
    this.audioIceStatus = aIceStatus;
    this.audioDataPackets = adp;
    this.audioDataPacketsLost = adpl;
    this.audioRttStatus = arttStatus;
    this.audioUbrStatus = aubrStatus;
    this.audioPackets = aup;
    this.audioPacketsLost = aupl;
    this.debugSwitch = debugSwitch;
    this.divider = divider;
    this.httpsStats = httpsStats;
    this.iceType = iceType;
    this.inBwe = inBwe;
    this.outBwe = outBwe;
    this.rembStatus = rembStatus;
    this.screenShareIceStatus = ssIceStatus;
    this.screenSharePacketStats = ssPktStats;
    this.screenShareStatus = ssStatus;
    this.statsView = statsView;
    this.subscriberUbrStatus = subrStatus;
    this.subscriberPackets = sup;
    this.subscriberPacketsLost = supl;
    this.tduStats = tduStats;
    this.tmduStats = tmduStats;
    this.twduStats = twduStats;
    this.videoIceStatus = vIceStatus;
    this.videoDataPackets = vdp;
    this.videoDataPacketsLost = vdpl;
    this.videoRttStatus = vrttStatus;
    this.videoUbrStatus = vubrStatus;
    this.videoPackets = vup;
    this.videoPacketsLost = vupl;
    this.wsStatus = wsStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static RtcStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and the layout params it declares in XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the parent is passed only for layout params; addView then
    // attaches the root when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.rtc_stats, parent, false);
    if (attachToParent) {
      // Adding after inflation puts the root last among the parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcStatsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. For example, if ss_pkt_stats were absent, the fifteen lookups before it would
      // succeed and the message would name ss_pkt_stats.
      id = R.id.a_ice_status;
      TextView audioIceStatus = ViewBindings.findChildViewById(rootView, id);
      if (audioIceStatus == null) {
        break missingId;
      }

      id = R.id.adp;
      TextView audioDataPackets = ViewBindings.findChildViewById(rootView, id);
      if (audioDataPackets == null) {
        break missingId;
      }

      id = R.id.adpl;
      TextView audioDataPacketsLost = ViewBindings.findChildViewById(rootView, id);
      if (audioDataPacketsLost == null) {
        break missingId;
      }

      id = R.id.artt_status;
      TextView audioRttStatus = ViewBindings.findChildViewById(rootView, id);
      if (audioRttStatus == null) {
        break missingId;
      }

      id = R.id.aubr_status;
      TextView audioUbrStatus = ViewBindings.findChildViewById(rootView, id);
      if (audioUbrStatus == null) {
        break missingId;
      }

      id = R.id.aup;
      TextView audioPackets = ViewBindings.findChildViewById(rootView, id);
      if (audioPackets == null) {
        break missingId;
      }

      id = R.id.aupl;
      TextView audioPacketsLost = ViewBindings.findChildViewById(rootView, id);
      if (audioPacketsLost == null) {
        break missingId;
      }

      id = R.id.debug_switch;
      // findChildViewById is generic, so a view with this id but another type fails here with
      // ClassCastException on assignment, not with the missing-view message.
      AppCompatImageView debugSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugSwitch == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any kind of view with the divider id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.https_stats;
      // From https_stats through remb_status, each id differs from its field name only by snake
      // case versus camel case.
      TextView httpsStats = ViewBindings.findChildViewById(rootView, id);
      if (httpsStats == null) {
        break missingId;
      }

      id = R.id.ice_type;
      TextView iceType = ViewBindings.findChildViewById(rootView, id);
      if (iceType == null) {
        break missingId;
      }

      id = R.id.in_bwe;
      TextView inBwe = ViewBindings.findChildViewById(rootView, id);
      if (inBwe == null) {
        break missingId;
      }

      id = R.id.out_bwe;
      TextView outBwe = ViewBindings.findChildViewById(rootView, id);
      if (outBwe == null) {
        break missingId;
      }

      id = R.id.remb_status;
      TextView rembStatus = ViewBindings.findChildViewById(rootView, id);
      if (rembStatus == null) {
        break missingId;
      }

      id = R.id.ss_ice_status;
      TextView screenShareIceStatus = ViewBindings.findChildViewById(rootView, id);
      if (screenShareIceStatus == null) {
        break missingId;
      }

      id = R.id.ss_pkt_stats;
      // The same rule holds for containers: a view with id ss_pkt_stats that is not a
      // LinearLayoutCompat throws ClassCastException.
      LinearLayoutCompat screenSharePacketStats = ViewBindings.findChildViewById(rootView, id);
      if (screenSharePacketStats == null) {
        break missingId;
      }

      id = R.id.ss_status;
      TextView screenShareStatus = ViewBindings.findChildViewById(rootView, id);
      if (screenShareStatus == null) {
        break missingId;
      }

      id = R.id.stats_view;
      // Only reached when all seventeen earlier lookups found their views; each break skips every
      // lookup after it.
      ConstraintLayout statsView = ViewBindings.findChildViewById(rootView, id);
      if (statsView == null) {
        break missingId;
      }

      // subr_status fills subscriberUbrStatus, so here the field name does not follow the id, and
      // this line is the only place that mapping lives.
      id = R.id.subr_status;
      TextView subscriberUbrStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscriberUbrStatus == null) {
        break missingId;
      }

      id = R.id.sup;
      TextView subscriberPackets = ViewBindings.findChildViewById(rootView, id);
      if (subscriberPackets == null) {
        break missingId;
      }

      id = R.id.supl;
      TextView subscriberPacketsLost = ViewBindings.findChildViewById(rootView, id);
      if (subscriberPacketsLost == null) {
        break missingId;
      }

      id = R.id.tdu_stats;
      TextView tduStats = ViewBindings.findChildViewById(rootView, id);
      if (tduStats == null) {
        break missingId;
      }

      id = R.id.tmdu_stats;
      TextView tmduStats = ViewBindings.findChildViewById(rootView, id);
      if (tmduStats == null) {
        break missingId;
      }

      id = R.id.twdu_stats;
      TextView twduStats = ViewBindings.findChildViewById(rootView, id);
      if (twduStats == null) {
        break missingId;
      }

      // The video lookups, v_ice_status through vupl, mirror the audio ones, and each fills the
      // video field with the same suffix.
      id = R.id.v_ice_status;
      TextView videoIceStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoIceStatus == null) {
        break missingId;
      }

      id = R.id.vdp;
      TextView videoDataPackets = ViewBindings.findChildViewById(rootView, id);
      if (videoDataPackets == null) {
        break missingId;
      }

      id = R.id.vdpl;
      TextView videoDataPacketsLost = ViewBindings.findChildViewById(rootView, id);
      if (videoDataPacketsLost == null) {
        break missingId;
      }

      id = R.id.vrtt_status;
      TextView videoRttStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoRttStatus == null) {
        break missingId;
      }

      id = R.id.vubr_status;
      TextView videoUbrStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoUbrStatus == null) {
        break missingId;
      }

      id = R.id.vup;
      TextView videoPackets = ViewBindings.findChildViewById(rootView, id);
      if (videoPackets == null) {
        break missingId;
      }

      id = R.id.vupl;
      TextView videoPacketsLost = ViewBindings.findChildViewById(rootView, id);
      if (videoPacketsLost == null) {
        break missingId;
      }

      // The thirty-second and last child; control reaches the constructor only once this view is
      // found.
      id = R.id.ws_status;
      TextView wsStatus = ViewBindings.findChildViewById(rootView, id);
      if (wsStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout; the arguments follow the constructor's parameter order exactly.
      return new RtcStatsBinding((ConstraintLayout) rootView, audioIceStatus, audioDataPackets,
          audioDataPacketsLost, audioRttStatus, audioUbrStatus, audioPackets, audioPacketsLost,
          debugSwitch, divider, httpsStats, iceType, inBwe, outBwe, rembStatus, screenShareIceStatus,
          screenSharePacketStats, screenShareStatus, statsView, subscriberUbrStatus,
          subscriberPackets, subscriberPacketsLost, tduStats, tmduStats, twduStats, videoIceStatus,
          videoDataPackets, videoDataPacketsLost, videoRttStatus, videoUbrStatus, videoPackets,
          videoPacketsLost, wsStatus);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the id
    // left in id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
