/*
 * Binds the single image view of the onboardingImage2 layout. inflate inflates the layout and
 * hands its root to bind, which looks up ivOnboarding3 and stores it as onboardingImage. If that
 * view is absent, bind throws an exception naming the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;

public final class OnboardingImageBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView onboardingImage;

  /**
   * The ivOnboarding3 argument becomes the onboardingImage field; no check is made here.
   */
  public OnboardingImageBinding2(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOnboarding3) {
    this.rootLayout = rootView;
    this.onboardingImage = ivOnboarding3;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardingImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects. parent,
    // when given, only supplies layout params; attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.LayoutIds.onboardingImage2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingImageBinding2 bind(@NonNull View rootView) {
    // The id is kept so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reports the id that was not found.
    missingId: {
      id = AppResources.ViewIds.ivOnboarding3;
      ImageView ivOnboarding3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboarding3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new OnboardingImageBinding2((RelativeLayout) rootView, ivOnboarding3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
