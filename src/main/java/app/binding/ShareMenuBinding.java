/*
 * Binds the share_menu layout, a NestedScrollView panel with buttons, option rows with icons and
 * tick marks, one switch, and several text labels and dividers. inflate builds the tree and passes
 * it to bind. bind looks up the 29 child views by id in a fixed order, stops on the first absent
 * one and reports its resource name. A finished instance holds 30 final references, the 29
 * children plus the root, and getRoot exposes the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.zoho.meeting.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Every field is final and set once in the constructor, so an instance never points at different
 * views later. Inflating again yields a new instance.
 */
public final class ShareMenuBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView closeMenu;

  @NonNull
  public final Button copyLinkButton;

  /**
   * Typed as TextView, so any TextView subclass under copy_link_edit_text passes the lookup;
   * methods specific to a subclass need a cast at the call site.
   */
  @NonNull
  public final TextView copyLinkEditText;

  @NonNull
  public final ConstraintLayout copyTextOption;

  @NonNull
  public final TextView doShareText;

  @NonNull
  public final TextView dontShareText;

  /**
   * The three divider fields are plain View, so their lookups accept any view type and only check
   * that something exists under the id.
   */
  @NonNull
  public final View lineBreak;

  @NonNull
  public final View lineBreakCopyText;

  @NonNull
  public final View lineBreakLink;

  @NonNull
  public final TextView linkSettingText;

  @NonNull
  public final TextView manageAccessText;

  @NonNull
  public final ImageView orgOnIcon;

  @NonNull
  public final ConstraintLayout orgOnOption;

  /**
   * The option rows keep the same triple of fields: an icon, a ConstraintLayout container and an
   * ImageView tick.
   */
  @NonNull
  public final ImageView orgOnOptionTick;

  @NonNull
  public final ImageView orgRecordingAccessIcon;

  @NonNull
  public final ConstraintLayout orgRecordingAccessOption;

  /**
   * Unlike the other tick fields, which are ImageViews, this one is a SwitchCompat, so it carries
   * a checked state of its own.
   */
  @NonNull
  public final SwitchCompat orgRecordingAccessOptionTick;

  @NonNull
  public final TextView orgRecordingAccessText;

  @NonNull
  public final TextView orgShareText;

  @NonNull
  public final ImageView publicOffIcon;

  @NonNull
  public final ConstraintLayout publicOffOption;

  @NonNull
  public final ImageView publicOffOptionTick;

  @NonNull
  public final ImageView publicOnIcon;

  @NonNull
  public final ConstraintLayout publicOnOption;

  @NonNull
  public final ImageView publicOnOptionTick;

  @NonNull
  public final ImageView refreshShareMenu;

  /**
   * Typed as LinearLayout; a different container class under share_buttons fails the cast in bind.
   */
  @NonNull
  public final LinearLayout shareButtons;

  @NonNull
  public final Button shareLinkButton;

  @NonNull
  public final TextView shareRecordingText;

  /**
   * Argument order must match the call at the end of bind. Nine parameters are ImageView and eight
   * are TextView, so swapping two of the same type still compiles but puts the wrong view in a
   * field.
   */
  public ShareMenuBinding(@NonNull NestedScrollView rootView, @NonNull ImageView closeMenu,
      @NonNull Button copyLinkButton, @NonNull TextView copyLinkEditText,
      @NonNull ConstraintLayout copyTextOption, @NonNull TextView doShareText,
      @NonNull TextView dontShareText, @NonNull View lineBreak, @NonNull View lineBreakCopyText,
      @NonNull View lineBreakLink, @NonNull TextView linkSettingText,
      @NonNull TextView manageAccessText, @NonNull ImageView orgOnIcon,
      @NonNull ConstraintLayout orgOnOption, @NonNull ImageView orgOnOptionTick,
      @NonNull ImageView orgRecordingAccessIcon,
      @NonNull ConstraintLayout orgRecordingAccessOption,
      @NonNull SwitchCompat orgRecordingAccessOptionTick,
      @NonNull TextView orgRecordingAccessText, @NonNull TextView orgShareText,
      @NonNull ImageView publicOffIcon, @NonNull ConstraintLayout publicOffOption,
      @NonNull ImageView publicOffOptionTick, @NonNull ImageView publicOnIcon,
      @NonNull ConstraintLayout publicOnOption, @NonNull ImageView publicOnOptionTick,
      @NonNull ImageView refreshShareMenu, @NonNull LinearLayout shareButtons,
      @NonNull Button shareLinkButton, @NonNull TextView shareRecordingText) {
    // Plain assignments with no null checks. The @NonNull contract holds because bind only calls
    // this after every lookup has returned a view.
    this.rootView = rootView;
    this.closeMenu = closeMenu;
    this.copyLinkButton = copyLinkButton;
    this.copyLinkEditText = copyLinkEditText;
    this.copyTextOption = copyTextOption;
    this.doShareText = doShareText;
    this.dontShareText = dontShareText;
    this.lineBreak = lineBreak;
    this.lineBreakCopyText = lineBreakCopyText;
    this.lineBreakLink = lineBreakLink;
    this.linkSettingText = linkSettingText;
    this.manageAccessText = manageAccessText;
    this.orgOnIcon = orgOnIcon;
    this.orgOnOption = orgOnOption;
    this.orgOnOptionTick = orgOnOptionTick;
    this.orgRecordingAccessIcon = orgRecordingAccessIcon;
    this.orgRecordingAccessOption = orgRecordingAccessOption;
    this.orgRecordingAccessOptionTick = orgRecordingAccessOptionTick;
    this.orgRecordingAccessText = orgRecordingAccessText;
    this.orgShareText = orgShareText;
    this.publicOffIcon = publicOffIcon;
    this.publicOffOption = publicOffOption;
    this.publicOffOptionTick = publicOffOptionTick;
    this.publicOnIcon = publicOnIcon;
    this.publicOnOption = publicOnOption;
    this.publicOnOptionTick = publicOnOptionTick;
    this.refreshShareMenu = refreshShareMenu;
    this.shareButtons = shareButtons;
    this.shareLinkButton = shareLinkButton;
    this.shareRecordingText = shareRecordingText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is used only for layout parameters.
    // Attaching happens in the explicit addView below, which fails with NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(AppResources.LayoutIds.share_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // All 29 lookups share this labelled block. Each one first stores its id in id, so a break
    // leaves id on the lookup that failed, and the code after the block only ever sees the id of
    // an absent view.
    missingId: {
      id = AppResources.ViewIds.close_menu;
      // The result is cast to the local's type at this assignment. A view of another class under
      // close_menu throws ClassCastException here, not the missing-view message.
      ImageView closeMenu = ViewBindings.findChildViewById(rootView, id);
      if (closeMenu == null) {
        break missingId;
      }

      id = AppResources.ViewIds.copy_link_button;
      Button copyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.copy_link_edit_text;
      TextView copyLinkEditText = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkEditText == null) {
        break missingId;
      }

      // Example: if every view up to copy_link_edit_text is present but copy_text_option is
      // absent, id stays at copy_text_option. The message then ends with that entry's full
      // resource name, and no later lookup runs.
      id = AppResources.ViewIds.copy_text_option;
      ConstraintLayout copyTextOption = ViewBindings.findChildViewById(rootView, id);
      if (copyTextOption == null) {
        break missingId;
      }

      id = AppResources.ViewIds.do_share_text;
      TextView doShareText = ViewBindings.findChildViewById(rootView, id);
      if (doShareText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.dont_share_text;
      TextView dontShareText = ViewBindings.findChildViewById(rootView, id);
      if (dontShareText == null) {
        break missingId;
      }

      // The three divider lookups only test presence, since a View-typed local matches any view
      // class.
      id = AppResources.ViewIds.line_break;
      View lineBreak = ViewBindings.findChildViewById(rootView, id);
      if (lineBreak == null) {
        break missingId;
      }

      id = AppResources.ViewIds.line_break_copy_text;
      View lineBreakCopyText = ViewBindings.findChildViewById(rootView, id);
      if (lineBreakCopyText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.line_break_link;
      View lineBreakLink = ViewBindings.findChildViewById(rootView, id);
      if (lineBreakLink == null) {
        break missingId;
      }

      id = AppResources.ViewIds.link_setting_text;
      TextView linkSettingText = ViewBindings.findChildViewById(rootView, id);
      if (linkSettingText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.manage_access_text;
      TextView manageAccessText = ViewBindings.findChildViewById(rootView, id);
      if (manageAccessText == null) {
        break missingId;
      }

      // The org option group resolves its icon, container and tick in that order. If the whole
      // group is absent, only org_on_icon is named.
      id = AppResources.ViewIds.org_on_icon;
      ImageView orgOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (orgOnIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.org_on_option;
      ConstraintLayout orgOnOption = ViewBindings.findChildViewById(rootView, id);
      if (orgOnOption == null) {
        break missingId;
      }

      id = AppResources.ViewIds.org_on_option_tick;
      ImageView orgOnOptionTick = ViewBindings.findChildViewById(rootView, id);
      if (orgOnOptionTick == null) {
        break missingId;
      }

      id = AppResources.ViewIds.org_recording_access_icon;
      ImageView orgRecordingAccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (orgRecordingAccessIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.org_recording_access_option;
      ConstraintLayout orgRecordingAccessOption = ViewBindings.findChildViewById(rootView, id);
      if (orgRecordingAccessOption == null) {
        break missingId;
      }

      // This lookup expects a SwitchCompat; an ImageView placed here, as for the other ticks,
      // would fail the cast rather than report a missing view.
      id = AppResources.ViewIds.org_recording_access_option_tick;
      SwitchCompat orgRecordingAccessOptionTick = ViewBindings.findChildViewById(rootView, id);
      if (orgRecordingAccessOptionTick == null) {
        break missingId;
      }

      id = AppResources.ViewIds.org_recording_access_text;
      TextView orgRecordingAccessText = ViewBindings.findChildViewById(rootView, id);
      if (orgRecordingAccessText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.org_share_text;
      TextView orgShareText = ViewBindings.findChildViewById(rootView, id);
      if (orgShareText == null) {
        break missingId;
      }

      // The public groups follow the same icon, container, tick order: the off group first, then
      // the on group.
      id = AppResources.ViewIds.public_off_icon;
      ImageView publicOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (publicOffIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.public_off_option;
      ConstraintLayout publicOffOption = ViewBindings.findChildViewById(rootView, id);
      if (publicOffOption == null) {
        break missingId;
      }

      id = AppResources.ViewIds.public_off_option_tick;
      ImageView publicOffOptionTick = ViewBindings.findChildViewById(rootView, id);
      if (publicOffOptionTick == null) {
        break missingId;
      }

      id = AppResources.ViewIds.public_on_icon;
      ImageView publicOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (publicOnIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.public_on_option;
      ConstraintLayout publicOnOption = ViewBindings.findChildViewById(rootView, id);
      if (publicOnOption == null) {
        break missingId;
      }

      id = AppResources.ViewIds.public_on_option_tick;
      ImageView publicOnOptionTick = ViewBindings.findChildViewById(rootView, id);
      if (publicOnOptionTick == null) {
        break missingId;
      }

      // The last lookups cover the refresh icon, the button row, the share-link button and the
      // recording label.
      id = AppResources.ViewIds.refresh_share_menu;
      ImageView refreshShareMenu = ViewBindings.findChildViewById(rootView, id);
      if (refreshShareMenu == null) {
        break missingId;
      }

      id = AppResources.ViewIds.share_buttons;
      LinearLayout shareButtons = ViewBindings.findChildViewById(rootView, id);
      if (shareButtons == null) {
        break missingId;
      }

      id = AppResources.ViewIds.share_link_button;
      Button shareLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButton == null) {
        break missingId;
      }

      // Passing this check means every one of the 29 lookups has returned a view, so the
      // constructor call below gets no nulls.
      id = AppResources.ViewIds.share_recording_text;
      TextView shareRecordingText = ViewBindings.findChildViewById(rootView, id);
      if (shareRecordingText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // NestedScrollView. The children are passed in the same order the constructor declares.
      return new ShareMenuBinding((NestedScrollView) rootView, closeMenu, copyLinkButton,
          copyLinkEditText, copyTextOption, doShareText, dontShareText, lineBreak, lineBreakCopyText,
          lineBreakLink, linkSettingText, manageAccessText, orgOnIcon, orgOnOption, orgOnOptionTick,
          orgRecordingAccessIcon, orgRecordingAccessOption, orgRecordingAccessOptionTick,
          orgRecordingAccessText, orgShareText, publicOffIcon, publicOffOption, publicOffOptionTick,
          publicOnIcon, publicOnOption, publicOnOptionTick, refreshShareMenu, shareButtons,
          shareLinkButton, shareRecordingText);
    }
    // Turns the numeric id into its full resource name, so the exception text identifies which
    // view was absent instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
