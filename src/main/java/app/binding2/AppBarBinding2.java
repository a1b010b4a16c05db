/*
 * Wraps the views of the app_bar layout so callers get typed references instead of repeated
 * findViewById calls. The inflate overloads build the view tree from R.layout.app_bar and pass its
 * root to bind. bind finds the toolbar child and pairs it with the root cast to AppBarLayout. Code
 * that already holds an inflated tree can call bind directly and goes through the same lookup.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarBinding2 implements ViewBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  public AppBarBinding2(
      @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar) {
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public AppBarLayout getAppBar() {
    return appBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return appBar;
  }

  @NonNull
  public static AppBarBinding2 inflate(@NonNull LayoutInflater inflator) {
    return inflate(inflator, null, false);
  }

  @NonNull
  public static AppBarBinding2 inflate(@NonNull LayoutInflater inflator, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, and addView below attaches it instead, so bind always
    // receives the layout root itself; when attachToParent is true, parent must be non-null.
    View root = inflator.inflate(R.layout.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding2 bind(@NonNull View rootview) {
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.toolbar_id;
      Toolbar toolbar = ViewBindings.findChildViewById(rootview, id);
      if (toolbar == null) {
        break missingId;
      }
      return new AppBarBinding2((AppBarLayout) rootview, toolbar);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/toolbar_id
    // for the exception message.
    String missingId = rootview.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
