/*
 * Holds typed references to the screen share onboarding layout. It covers a toggle area with a
 * floating button and progress bar, an info card with title, description and image, a got-it
 * action, and helper views such as an anchor, an aligner and a divider. inflate creates the layout
 * from its resource and hands the root to bind. bind looks up each child by id in a fixed order
 * and returns a binding only when all are present. A missing view stops the lookup and raises an
 * exception naming that view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ScreenShareOnboardingBinding implements ViewBinding {
  /**
   * The layout root. getRootLayout returns it typed as RelativeLayout, and getRoot returns it as a
   * plain View for the ViewBinding interface.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View aligner;

  @NonNull
  public final AppCompatImageView anchor;

  @NonNull
  public final RelativeLayout btnScreenShareToggle;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fabScreenShareToggle;

  @NonNull
  public final AppCompatTextView gotIt;

  @NonNull
  public final ConstraintLayout obContainer;

  /**
   * Refers to the same object as rootView, since bind sets it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout obRootView;

  @NonNull
  public final ProgressBar pbScreenShareToggle;

  @NonNull
  public final CardView ssCard;

  @NonNull
  public final AppCompatTextView ssDesc;

  @NonNull
  public final AppCompatImageView ssImg;

  @NonNull
  public final ConstraintLayout ssInfoCard;

  @NonNull
  public final AppCompatTextView ssTitle;

  public ScreenShareOnboardingBinding(@NonNull RelativeLayout rootView, @NonNull View aligner,
      @NonNull AppCompatImageView anchor, @NonNull RelativeLayout btnScreenShareToggle,
      @NonNull View divider, @NonNull FloatingActionButton fabScreenShareToggle,
      @NonNull AppCompatTextView gotIt, @NonNull ConstraintLayout obContainer,
      @NonNull RelativeLayout obRootView, @NonNull ProgressBar pbScreenShareToggle,
      @NonNull CardView ssCard, @NonNull AppCompatTextView ssDesc, @NonNull AppCompatImageView ssImg,
      @NonNull ConstraintLayout ssInfoCard, @NonNull AppCompatTextView ssTitle) {
    this.rootView = rootView;
    this.aligner = aligner;
    this.anchor = anchor;
    this.btnScreenShareToggle = btnScreenShareToggle;
    this.divider = divider;
    this.fabScreenShareToggle = fabScreenShareToggle;
    this.gotIt = gotIt;
    this.obContainer = obContainer;
    this.obRootView = obRootView;
    this.pbScreenShareToggle = pbScreenShareToggle;
    this.ssCard = ssCard;
    this.ssDesc = ssDesc;
    this.ssImg = ssImg;
    this.ssInfoCard = ssInfoCard;
    this.ssTitle = ssTitle;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenShareOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. When a lookup returns null and breaks out, id still holds
    // the missing view's id for the message below.
    missingId: {
      id = com.zoho.meeting.AppResources.ViewIds.aligner;
      View aligner = ViewBindings.findChildViewById(rootView, id);
      if (aligner == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.anchor;
      AppCompatImageView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.btn_screen_share_toggle;
      RelativeLayout btnScreenShareToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenShareToggle == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.fab_screen_share_toggle;
      FloatingActionButton fabScreenShareToggle = ViewBindings.findChildViewById(rootView, id);
      if (fabScreenShareToggle == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.got_it;
      AppCompatTextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.ob_container;
      ConstraintLayout obContainer = ViewBindings.findChildViewById(rootView, id);
      if (obContainer == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so it cannot be missing. A root that
      // is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout obRootView = (RelativeLayout) rootView;

      id = com.zoho.meeting.AppResources.ViewIds.pb_screen_share_toggle;
      ProgressBar pbScreenShareToggle = ViewBindings.findChildViewById(rootView, id);
      if (pbScreenShareToggle == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.ss_card;
      CardView ssCard = ViewBindings.findChildViewById(rootView, id);
      if (ssCard == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.ss_desc;
      AppCompatTextView ssDesc = ViewBindings.findChildViewById(rootView, id);
      if (ssDesc == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.ss_img;
      AppCompatImageView ssImg = ViewBindings.findChildViewById(rootView, id);
      if (ssImg == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.ss_info_card;
      ConstraintLayout ssInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (ssInfoCard == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.ss_title;
      AppCompatTextView ssTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssTitle == null) {
        break missingId;
      }

      // Every local here has passed its null check. The root is cast again for the rootView field,
      // so rootView and obRootView end up being the same view.
      return new ScreenShareOnboardingBinding((RelativeLayout) rootView, aligner, anchor,
          btnScreenShareToggle, divider, fabScreenShareToggle, gotIt, obContainer, obRootView,
          pbScreenShareToggle, ssCard, ssDesc, ssImg, ssInfoCard, ssTitle);
    }
    // Example: if ss_card is absent, the lookups before it succeed, id holds the ss_card id, and
    // the message names that resource. Views after it in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScreenShareOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenShareOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. The root is added to parent afterwards only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(com.zoho.meeting.AppResources.LayoutIds.screen_share_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the inflated root for every required child, so a layout missing one throws here
    // instead of returning a binding.
    return bind(root);
  }
}
