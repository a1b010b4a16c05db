/*
 * Holds typed references to the views of the player error layout. These are a player, a loading
 * overlay with a progress bar and text, an error message with an icon, and a retry button. inflate
 * creates the layout from its resource and passes the root to bind. bind looks up each required
 * child by id and builds the binding only when all of them are found. If any is absent, bind
 * throws with that view's resource name instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerErrorBinding implements ViewBinding {
  /**
   * The layout's root, returned by both getRootLayout and getRoot. bind casts the given view to
   * ConstraintLayout, so a root of another type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ConstraintLayout exoplayerProgressbar;

  @NonNull
  public final ProgressBar exoplayerProgressbarLoad;

  @NonNull
  public final TextView exoplayerProgressbarText;

  @NonNull
  public final TextView playerSourceError;

  @NonNull
  public final AppCompatImageView playerSourceErrorIcon;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Button retry;

  public PlayerErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout errorLayout,
      @NonNull ConstraintLayout exoplayerProgressbar, @NonNull ProgressBar exoplayerProgressbarLoad,
      @NonNull TextView exoplayerProgressbarText, @NonNull TextView playerSourceError,
      @NonNull AppCompatImageView playerSourceErrorIcon, @NonNull PlayerView playerView,
      @NonNull Button retry) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.exoplayerProgressbar = exoplayerProgressbar;
    this.exoplayerProgressbarLoad = exoplayerProgressbarLoad;
    this.exoplayerProgressbarText = exoplayerProgressbarText;
    this.playerSourceError = playerSourceError;
    this.playerSourceErrorIcon = playerSourceErrorIcon;
    this.playerView = playerView;
    this.retry = retry;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that was
    // missing. The first absent view in this order is the one reported.
    missingId: {
      id = com.zoho.meeting.AppResources.ViewIds.error_layout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.exoplayer_progressbar;
      ConstraintLayout exoplayerProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerProgressbar == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.exoplayer_progressbar_load;
      ProgressBar exoplayerProgressbarLoad = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerProgressbarLoad == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.exoplayer_progressbar_text;
      TextView exoplayerProgressbarText = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerProgressbarText == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.player_source_error;
      TextView playerSourceError = ViewBindings.findChildViewById(rootView, id);
      if (playerSourceError == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.player_source_error_icon;
      AppCompatImageView playerSourceErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerSourceErrorIcon == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every reference passed here is non-null.
      return new PlayerErrorBinding((ConstraintLayout) rootView, errorLayout, exoplayerProgressbar,
          exoplayerProgressbarLoad, exoplayerProgressbarText, playerSourceError,
          playerSourceErrorIcon, playerView, retry);
    }
    // getResourceName turns the numeric id into its resource name for the message. A missing view
    // is reported as a NullPointerException, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root. With true,
    // LayoutInflater would return the parent and bind would search the wrong view, so attachment
    // is done by hand below.
    View root = inflater.inflate(com.zoho.meeting.AppResources.LayoutIds.player_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated root, so a layout lacking any required child throws here.
    return bind(root);
  }
}
