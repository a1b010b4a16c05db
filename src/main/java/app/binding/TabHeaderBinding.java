/*
 * Binds the tab_header layout: a LinearLayout root holding two CustomTextViews, one at tab_count
 * and one at tab_title_text. inflate builds the tree and passes it to bind. bind checks tab_count
 * first, then tab_title_text, and throws with the full resource name of the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TabHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView tabCount;

  @NonNull
  public final CustomTextView tabTitleText;

  public TabHeaderBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tabCount,
      @NonNull CustomTextView tabTitleText) {
    this.rootView = rootView;
    this.tabCount = tabCount;
    this.tabTitleText = tabTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does, and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If both children are absent, only tab_count is reported, because its lookup runs first and
    // breaks out with id still set to it.
    missingId: {
      id = AppResources.ViewIds.tab_count;
      CustomTextView tabCount = ViewBindings.findChildViewById(rootView, id);
      if (tabCount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tab_title_text;
      CustomTextView tabTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleText == null) {
        break missingId;
      }

      // Both children are CustomTextView, so swapping tabCount and tabTitleText here would compile
      // but bind each field to the other view. A root that is not a LinearLayout throws
      // ClassCastException.
      return new TabHeaderBinding((LinearLayout) rootView, tabCount, tabTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
