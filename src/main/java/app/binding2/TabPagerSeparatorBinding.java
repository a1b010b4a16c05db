/*
 * Binds R.layout.tab_pager_separator, an ImageButton, a TabLayout, a separator view and a
 * ViewPager under a ConstraintLayout root. bind looks up the four ids in order and builds the
 * instance only when all exist; otherwise it throws naming the first missing one. The inflate
 * overloads create the layout and route its root through bind. The TabLayout and ViewPager are
 * only located here, not connected to each other.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import editor.R;

public final class TabPagerSeparatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton button;

  /**
   * Comes from id R.id.tab_strip, unlike TabPagerBinding, which uses R.id.tab_layout for its
   * tabLayout field.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Looked up as a plain View by id R.id.separator, so any view type with that id satisfies bind.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ViewPager viewPager;

  public TabPagerSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton button, @NonNull TabLayout tabLayout, @NonNull View separatorView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.button = button;
    this.tabLayout = tabLayout;
    this.separatorView = separatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerSeparatorBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps to the throw with id unchanged; for example, a missing
    // R.id.separator skips the R.id.view_pager lookup and names R.id.separator in the message.
    missingId: {
      id = R.id.image_button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tab_strip;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabPagerSeparatorBinding((ConstraintLayout) rootView, button, tabLayout,
          separatorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TabPagerSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; it is added to parent only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.tab_pager_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
