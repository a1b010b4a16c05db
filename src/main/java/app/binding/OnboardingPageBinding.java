/*
 * Plain view binding for an onboarding page. inflate builds the layout and passes its root to
 * bind, which requires a RelativeLayout root with one ImageView child and throws if that child is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zoho.meeting.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingPageBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final ImageView ivOnboarding2;

   public OnboardingPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOnboarding2) {
    this.rootView = rootView;
    this.ivOnboarding2 = ivOnboarding2;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so inflation can still use parent for layout params.
    // Calling this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(AppResources.LayoutIds.onboardingPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      // With only one lookup, id can hold nothing but this view's id when the break is taken.
      id = AppResources.ViewIds.ivOnboarding2;
      ImageView ivOnboarding2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboarding2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new OnboardingPageBinding((RelativeLayout) rootView, ivOnboarding2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
