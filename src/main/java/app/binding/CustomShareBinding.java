/*
 * Holds typed references to the views of the custom share screen so callers need no lookups of
 * their own. Both inflate overloads build the layout and hand its root to bind, which looks up
 * each required child by id and builds the binding only when every one is present; otherwise it
 * throws, naming the first id that was not found. The root must be a LinearLayout because bind
 * casts it, and that one object is exposed as rootView, as rootLayout and by both root getters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.zennonix.ui.ZennonixWidget;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, which stores the views as given without
 * checking them; bind is the path that checks each view before calling it.
 */
public final class CustomShareBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final AppBarLayout appBar;

   @NonNull
   public final TextView customShareCrashDesc;

   @NonNull
   public final SwitchCompat customShareCrashSwitch;

   @NonNull
   public final TextView customShareCrashTitle;

   @NonNull
   public final TextView customShareStatsDesc;

   @NonNull
   public final SwitchCompat customShareStatsSwitch;

   @NonNull
   public final TextView customShareStatsTitle;

   @NonNull
   public final ConstraintLayout guestView;

   @NonNull
   public final CustomTextView mainToolbarTitle;

   @NonNull
   public final LinearLayout rootLayout;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final ZennonixWidget zanalyticsWidget;

   public CustomShareBinding(@NonNull LinearLayout rootView,
       @NonNull AppBarLayout appBar,
       @NonNull TextView customShareCrashDesc,
       @NonNull SwitchCompat customShareCrashSwitch,
       @NonNull TextView customShareCrashTitle,
       @NonNull TextView customShareStatsDesc,
       @NonNull SwitchCompat customShareStatsSwitch,
       @NonNull TextView customShareStatsTitle,
       @NonNull ConstraintLayout guestView,
       @NonNull CustomTextView mainToolbarTitle,
       @NonNull LinearLayout rootLayout,
       @NonNull Toolbar toolbar,
       @NonNull ZennonixWidget zanalyticsWidget) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customShareCrashDesc = customShareCrashDesc;
    this.customShareCrashSwitch = customShareCrashSwitch;
    this.customShareCrashTitle = customShareCrashTitle;
    this.customShareStatsDesc = customShareStatsDesc;
    this.customShareStatsSwitch = customShareStatsSwitch;
    this.customShareStatsTitle = customShareStatsTitle;
    this.guestView = guestView;
    this.mainToolbarTitle = mainToolbarTitle;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.zanalyticsWidget = zanalyticsWidget;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false here even when a parent is given, so the inflater can still build layout
    // params from parent while the view stays detached until the explicit addView below.
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(AppResources.LayoutIds.customShare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes its id before the lookup, so a break leaves id naming exactly the view that
    // failed. Lookups run in the written order and stop at the first null: with appBar present but
    // customShareCrashDesc absent, id ends as the crash description id and no later view is
    // searched.
    missingId: {
      id = AppResources.ViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.customShareCrashDesc;
      TextView customShareCrashDesc = ViewBindings.findChildViewById(rootView, id);
      if (customShareCrashDesc == null) {
        break missingId;
      }

      id = AppResources.ViewIds.customShareCrashSwitch;
      SwitchCompat customShareCrashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customShareCrashSwitch == null) {
        break missingId;
      }

      id = AppResources.ViewIds.customShareCrashTitle;
      TextView customShareCrashTitle = ViewBindings.findChildViewById(rootView, id);
      if (customShareCrashTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.customShareStatsDesc;
      TextView customShareStatsDesc = ViewBindings.findChildViewById(rootView, id);
      if (customShareStatsDesc == null) {
        break missingId;
      }

      id = AppResources.ViewIds.customShareStatsSwitch;
      SwitchCompat customShareStatsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customShareStatsSwitch == null) {
        break missingId;
      }

      id = AppResources.ViewIds.customShareStatsTitle;
      TextView customShareStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (customShareStatsTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.guestView;
      ConstraintLayout guestView = ViewBindings.findChildViewById(rootView, id);
      if (guestView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainToolbarTitle;
      CustomTextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as rootLayout, so it can never take the missing-view
      // exit. A root that is not a LinearLayout fails here with a ClassCastException instead of
      // the NullPointerException below.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = AppResources.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.zanalyticsWidget;
      ZennonixWidget zanalyticsWidget = ViewBindings.findChildViewById(rootView, id);
      if (zanalyticsWidget == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The root is passed twice, once as
      // rootView and once as rootLayout.
      return new CustomShareBinding((LinearLayout) rootView, appBar, customShareCrashDesc,
          customShareCrashSwitch, customShareCrashTitle, customShareStatsDesc,
          customShareStatsSwitch, customShareStatsTitle, guestView, mainToolbarTitle, rootLayout,
          toolbar, zanalyticsWidget);
    }
    // Reached only through a break. getResourceName turns the id into its full package:type/entry
    // name for the message, and itself throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
