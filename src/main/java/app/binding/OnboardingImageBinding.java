/*
 * View binding for the onboarding_image layout: inflate creates the layout and passes its root to
 * bind. bind looks up the one required image view and throws when it is absent. The root must be a
 * RelativeLayout, because bind casts it without checking.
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

public final class OnboardingImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView onboardingImage;

  public OnboardingImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOnboarding1) {
    this.rootView = rootView;
    this.onboardingImage = ivOnboarding1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so bind gets the layout's own
    // root rather than parent. parent must then be non-null, or addView throws.
    View root = inflater.inflate(AppResources.LayoutIds.onboarding_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingImageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to one error path. That path turns the id
    // into its resource name for the exception message.
    missingId: {
      id = AppResources.ViewIds.iv_onboarding1;
      ImageView onboardingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      return new OnboardingImageBinding((RelativeLayout) rootView, onboardingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
