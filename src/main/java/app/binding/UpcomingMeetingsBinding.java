/*
 * Wraps the upcoming meetings layout in a view-binding holder whose root is a CardView and which
 * exposes twenty-nine required child views. inflate builds the tree detached, optionally attaches
 * it to the parent, and hands it to bind. bind resolves every child by id in a fixed order and
 * either builds the holder or throws, naming the first id it could not find. The holder is
 * immutable once built, so any layout change means editing the fields, the constructor parameters
 * and bind together, in the same order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.skyfishjy.library.RippleBackground;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

public final class UpcomingMeetingsBinding implements ViewBinding {
  /**
   * The layout's own root view; bind casts the view it is given to CardView and stores it here.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView cancelButton;

  /**
   * contentContainer, resumeMeetingContainer and returnToMeetingContainer share the CardView type
   * with rootView, so only their ids tell them apart.
   */
  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final CustomTextView errorMeeting;

  @NonNull
  public final TextView joinRecentMeetingButton;

  @NonNull
  public final TextView lastMeetingNotCompleteContent;

  @NonNull
  public final ProgressBar listProgressbar;

  @NonNull
  public final SpinKitView loadmoreProgressBar;

  @NonNull
  public final RippleBackground meetingLogoRipple;

  @NonNull
  public final CustomTextView noMeetings;

  @NonNull
  public final TextView recentMeetingTitle;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CardView resumeMeetingContainer;

  @NonNull
  public final TextView returnToMeetingButton;

  @NonNull
  public final TextView returnToMeetingButtonWithoutDetails;

  @NonNull
  public final CardView returnToMeetingContainer;

  @NonNull
  public final ImageView returnToMeetingDotDivider;

  @NonNull
  public final RippleBackground returnToMeetingLogoRipple;

  /**
   * A ConstraintLayout Group is a helper that changes visibility for the views it references, not
   * a container that holds them.
   */
  @NonNull
  public final Group returnToMeetingParticipantsGroup;

  @NonNull
  public final ImageView returnToMeetingParticipantsIcon;

  @NonNull
  public final TextView returnToMeetingParticipantsText;

  @NonNull
  public final ImageView returnToMeetingTimerIcon;

  @NonNull
  public final TextView returnToMeetingTimerText;

  @NonNull
  public final TextView returnToMeetingTitle;

  @NonNull
  public final TextView returnToMeetingTitleWithoutDetails;

  @NonNull
  public final LinearLayout returnToMeetingWithoutDetailsView;

  /**
   * Separate from rootView: this is a descendant LinearLayout found by the id named root, while
   * rootView is the CardView the binding wraps.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatButton scheduleMeet;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView upcomingListRecyclerview;

  /**
   * Takes every view already resolved. bind passes them in this exact order, so if the order
   * changed, two adjacent parameters of the same type would be swapped without any error.
   */
  public UpcomingMeetingsBinding(@NonNull CardView rootView, @NonNull ImageView cancelButton,
      @NonNull CardView contentContainer, @NonNull CustomTextView errorMeeting,
      @NonNull TextView joinRecentMeetingButton, @NonNull TextView lastMeetingNotCompleteContent,
      @NonNull ProgressBar listProgressbar, @NonNull SpinKitView loadmoreProgressBar,
      @NonNull RippleBackground meetingLogoRipple, @NonNull CustomTextView noMeetings,
      @NonNull TextView recentMeetingTitle, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CardView resumeMeetingContainer, @NonNull TextView returnToMeetingButton,
      @NonNull TextView returnToMeetingButtonWithoutDetails,
      @NonNull CardView returnToMeetingContainer, @NonNull ImageView returnToMeetingDotDivider,
      @NonNull RippleBackground returnToMeetingLogoRipple,
      @NonNull Group returnToMeetingParticipantsGroup,
      @NonNull ImageView returnToMeetingParticipantsIcon,
      @NonNull TextView returnToMeetingParticipantsText,
      @NonNull ImageView returnToMeetingTimerIcon, @NonNull TextView returnToMeetingTimerText,
      @NonNull TextView returnToMeetingTitle, @NonNull TextView returnToMeetingTitleWithoutDetails,
      @NonNull LinearLayout returnToMeetingWithoutDetailsView, @NonNull LinearLayout root,
      @NonNull AppCompatButton scheduleMeet, @NonNull TextView title,
      @NonNull RecyclerView upcomingListRecyclerview) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentContainer = contentContainer;
    this.errorMeeting = errorMeeting;
    this.joinRecentMeetingButton = joinRecentMeetingButton;
    this.lastMeetingNotCompleteContent = lastMeetingNotCompleteContent;
    this.listProgressbar = listProgressbar;
    this.loadmoreProgressBar = loadmoreProgressBar;
    this.meetingLogoRipple = meetingLogoRipple;
    this.noMeetings = noMeetings;
    this.recentMeetingTitle = recentMeetingTitle;
    this.refreshLayout = refreshLayout;
    this.resumeMeetingContainer = resumeMeetingContainer;
    this.returnToMeetingButton = returnToMeetingButton;
    this.returnToMeetingButtonWithoutDetails = returnToMeetingButtonWithoutDetails;
    this.returnToMeetingContainer = returnToMeetingContainer;
    this.returnToMeetingDotDivider = returnToMeetingDotDivider;
    this.returnToMeetingLogoRipple = returnToMeetingLogoRipple;
    this.returnToMeetingParticipantsGroup = returnToMeetingParticipantsGroup;
    this.returnToMeetingParticipantsIcon = returnToMeetingParticipantsIcon;
    this.returnToMeetingParticipantsText = returnToMeetingParticipantsText;
    this.returnToMeetingTimerIcon = returnToMeetingTimerIcon;
    this.returnToMeetingTimerText = returnToMeetingTimerText;
    this.returnToMeetingTitle = returnToMeetingTitle;
    this.returnToMeetingTitleWithoutDetails = returnToMeetingTitleWithoutDetails;
    this.returnToMeetingWithoutDetailsView = returnToMeetingWithoutDetailsView;
    this.root = root;
    this.scheduleMeet = scheduleMeet;
    this.title = title;
    this.upcomingListRecyclerview = upcomingListRecyclerview;
  }

  @NonNull
  public CardView getRootCardView() {
    // Returns the same object as getRoot, typed as CardView so callers skip the cast.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachToRoot false. When
    // attachToParent is true, a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(AppResources.LayoutIds.upcoming_meetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static UpcomingMeetingsBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block acts as a single exit. Each failed lookup breaks out with id still holding
    // the id that failed, and only a complete set of views reaches the return inside the block.
    missingId: {
      id = AppResources.ViewIds.cancel_button;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast at this assignment, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.content_container;
      // Example: if cancel_button is found but content_container is absent, id now holds
      // content_container, the break skips the remaining twenty-seven lookups, and the message
      // names content_container.
      CardView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.error_meeting;
      CustomTextView errorMeeting = ViewBindings.findChildViewById(rootView, id);
      if (errorMeeting == null) {
        break missingId;
      }

      id = AppResources.ViewIds.join_recent_meeting_button;
      TextView joinRecentMeetingButton = ViewBindings.findChildViewById(rootView, id);
      if (joinRecentMeetingButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.last_meeting_not_complete_content;
      TextView lastMeetingNotCompleteContent = ViewBindings.findChildViewById(rootView, id);
      if (lastMeetingNotCompleteContent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.list_progressbar;
      ProgressBar listProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (listProgressbar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.loadmore_progress_bar;
      SpinKitView loadmoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreProgressBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.meeting_logo_ripple;
      // meetingLogoRipple and returnToMeetingLogoRipple are both RippleBackground views resolved
      // by their own ids, so swapping those ids in the layout would swap the fields here without
      // error.
      RippleBackground meetingLogoRipple = ViewBindings.findChildViewById(rootView, id);
      if (meetingLogoRipple == null) {
        break missingId;
      }

      id = AppResources.ViewIds.no_meetings;
      CustomTextView noMeetings = ViewBindings.findChildViewById(rootView, id);
      if (noMeetings == null) {
        break missingId;
      }

      id = AppResources.ViewIds.recent_meeting_title;
      TextView recentMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentMeetingTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.refresh_layout;
      // Every view is required; there is no optional lookup, so a layout variant that omits any of
      // these ids cannot be bound.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.resume_meeting_container;
      CardView resumeMeetingContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumeMeetingContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.return_to_meeting_button;
      TextView returnToMeetingButton = ViewBindings.findChildViewById(rootView, id);
      if (returnToMeetingButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.return_to_meeting_button_without_details;
      // The WithoutDetails button shares its type with returnToMeetingButton and differs only by
      // id. Both must exist in the layout.
      TextView returnToMeetingButtonWithoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (returnToMeetingButtonWithoutDetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.return_to_meeting_container;
      CardView returnToMeetingContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnToMeetingContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.return_to_meeting_dot_divider;
      ImageView returnToMeetingDotDivider = ViewBindings.findChildViewById(rootView, id);
      if (returnToMeetingDotDivider == null) {
        break missingId;
      }

      id = AppResources.ViewIds.return_to_meeting_logo_ripple;
      RippleBackground returnToMeetingLogoRipple = ViewBindings.findChildViewById(rootView, id);
      if (returnToMeetingLogoRipple == null) {
        break missingId;
      }

      id = AppResources.ViewIds.return_to_meeting_participants_group;
      // Group is looked up like any view because ConstraintLayout helpers are views that carry
      // their own id.
      Group returnToMeetingParticipantsGroup = ViewBindings.findChildViewById(rootView, id);
      if (returnToMeetingParticipantsGroup == null) {
        break missingId;
      }

      id = AppResources.ViewIds.return_to_meeting_participants_icon;
      ImageView returnToMeetingParticipantsIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnToMeetingParticipantsIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.return_to_meeting_participants_text;
      TextView returnToMeetingParticipantsText = ViewBindings.findChildViewById(rootView, id);
      if (returnToMeetingParticipantsText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.return_to_meeting_timer_icon;
      ImageView returnToMeetingTimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnToMeetingTimerIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.return_to_meeting_timer_text;
      TextView returnToMeetingTimerText = ViewBindings.findChildViewById(rootView, id);
      if (returnToMeetingTimerText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.return_to_meeting_title;
      TextView returnToMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnToMeetingTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.return_to_meeting_title_without_details;
      TextView returnToMeetingTitleWithoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (returnToMeetingTitleWithoutDetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.return_to_meeting_without_details_view;
      LinearLayout returnToMeetingWithoutDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (returnToMeetingWithoutDetailsView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.root;
      // The id here is root, a child id. Because the search skips rootView itself, the root
      // CardView cannot satisfy this lookup even if it carried the same id.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = AppResources.ViewIds.schedule_meet;
      AppCompatButton scheduleMeet = ViewBindings.findChildViewById(rootView, id);
      if (scheduleMeet == null) {
        break missingId;
      }

      id = AppResources.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.ViewIds.upcoming_list_recyclerview;
      // This is the last lookup; reaching it means twenty-eight views were already found.
      RecyclerView upcomingListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (upcomingListRecyclerview == null) {
        break missingId;
      }

      // The CardView cast on rootView happens only here, after all lookups succeed, so a missing
      // child is reported before a wrong root type would be. The arguments follow the
      // constructor's order exactly.
      return new UpcomingMeetingsBinding((CardView) rootView, cancelButton, contentContainer,
          errorMeeting, joinRecentMeetingButton, lastMeetingNotCompleteContent, listProgressbar,
          loadmoreProgressBar, meetingLogoRipple, noMeetings, recentMeetingTitle, refreshLayout,
          resumeMeetingContainer, returnToMeetingButton, returnToMeetingButtonWithoutDetails,
          returnToMeetingContainer, returnToMeetingDotDivider, returnToMeetingLogoRipple,
          returnToMeetingParticipantsGroup, returnToMeetingParticipantsIcon,
          returnToMeetingParticipantsText, returnToMeetingTimerIcon, returnToMeetingTimerText,
          returnToMeetingTitle, returnToMeetingTitleWithoutDetails,
          returnToMeetingWithoutDetailsView, root, scheduleMeet, title, upcomingListRecyclerview);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    // The method throws rather than returning null, so callers never receive a partly built
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
