/*
 * View binding for the webinar_not_started layout, holding the root ConstraintLayout and nine
 * required child views. inflate builds the tree without attaching it, adds it to the parent itself
 * when asked, and then hands the root to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when all nine are found. The first missing view stops the lookups and is
 * reported through a NullPointerException carrying that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;
import com.zoho.webinar.view.customviews.HorizontalDottedProgressBar;

public final class WebinarNotStartedBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A custom progress view type; the cast in bind fails if the layout declares another type under
   * that id.
   */
  @NonNull
  public final HorizontalDottedProgressBar autoJoinProgress;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView notStartedMessageIcon;

  @NonNull
  public final TextView notStartedMessageText;

  @NonNull
  public final TextView organizerByText;

  @NonNull
  public final TextView organizerDisplayName;

  @NonNull
  public final ImageView organizerPhoto;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView webinarTopic;

  public WebinarNotStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalDottedProgressBar autoJoinProgress, @NonNull ImageView closeButton,
      @NonNull ImageView notStartedMessageIcon, @NonNull TextView notStartedMessageText,
      @NonNull TextView organizerByText, @NonNull TextView organizerDisplayName,
      @NonNull ImageView organizerPhoto, @NonNull TextView startTime,
      @NonNull TextView webinarTopic) {
    this.rootView = rootView;
    this.autoJoinProgress = autoJoinProgress;
    this.closeButton = closeButton;
    this.notStartedMessageIcon = notStartedMessageIcon;
    this.notStartedMessageText = notStartedMessageText;
    this.organizerByText = organizerByText;
    this.organizerDisplayName = organizerDisplayName;
    this.organizerPhoto = organizerPhoto;
    this.startTime = startTime;
    this.webinarTopic = webinarTopic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The same object as getRoot, typed as the layout's root class.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static WebinarNotStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view comes back detached and unattached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebinarNotStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated view itself;
    // attaching is done by hand next, so parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(AppResources.LayoutIds.webinar_not_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebinarNotStartedBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so that the error path can name it.
    int id;
    // Any failed lookup breaks out of this block; reaching its end means every view was found, and
    // the method has already returned.
    missingId: {
      id = AppResources.ViewIds.auto_join_progress;
      HorizontalDottedProgressBar autoJoinProgress = (HorizontalDottedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (autoJoinProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      // If the close button is missing, id still holds close_button at the break, so the message
      // names it and the seven later views are never looked up.
      if (closeButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.not_started_message_icon;
      ImageView notStartedMessageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notStartedMessageIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.not_started_message_text;
      TextView notStartedMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notStartedMessageText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.organizer_by_text;
      TextView organizerByText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (organizerByText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.organizer_display_name;
      TextView organizerDisplayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (organizerDisplayName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.organizer_photo;
      ImageView organizerPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (organizerPhoto == null) {
        break missingId;
      }

      id = AppResources.ViewIds.start_time;
      TextView startTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = AppResources.ViewIds.webinar_topic;
      TextView webinarTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webinarTopic == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout.
      return new WebinarNotStartedBinding((ConstraintLayout) rootView, autoJoinProgress, closeButton,
          notStartedMessageIcon, notStartedMessageText, organizerByText, organizerDisplayName,
          organizerPhoto, startTime, webinarTopic);
    }
    // Reached only after a break; getResourceName throws Resources.NotFoundException if the id is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
