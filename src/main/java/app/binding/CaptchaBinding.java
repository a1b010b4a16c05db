/*
 * Wraps the captcha card layout, whose root is a CardView, and exposes its seven child views as
 * non-null fields. inflate builds the view tree and hands it to bind, which looks up each child by
 * id. bind either returns a complete binding or throws, so no partly filled instance comes out of
 * it. getRoot and getRootView return the same card, the first typed as a plain View for the
 * ViewBinding interface.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CaptchaBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout captchaParentLayout;

  @NonNull
  public final TextInputEditText captchaEdittext;

  @NonNull
  public final AppCompatImageView captchaErrorImage;

  @NonNull
  public final AppCompatImageView captchaImage;

  @NonNull
  public final TextInputLayout captchaLayout;

  @NonNull
  public final ProgressBar captchaProgressbar;

  @NonNull
  public final AppCompatImageView captchaRefresh;

  /**
   * Stores the views as passed without any lookup or check; bind is the path that finds them all
   * under one root.
   */
  public CaptchaBinding(@NonNull CardView rootView, @NonNull LinearLayout capchaParentLayout,
      @NonNull TextInputEditText captchaEdittext, @NonNull AppCompatImageView captchaErrorImage,
      @NonNull AppCompatImageView captchaImage, @NonNull TextInputLayout captchaLayout,
      @NonNull ProgressBar captchaProgressbar, @NonNull AppCompatImageView captchaRefresh) {
    this.rootView = rootView;
    this.captchaParentLayout = capchaParentLayout;
    this.captchaEdittext = captchaEdittext;
    this.captchaErrorImage = captchaErrorImage;
    this.captchaImage = captchaImage;
    this.captchaLayout = captchaLayout;
    this.captchaProgressbar = captchaProgressbar;
    this.captchaRefresh = captchaRefresh;
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without adding the view. When
    // attachToParent is true the view is added explicitly afterwards, so bind always receives the
    // card itself rather than the parent.
    View root = inflater.inflate(R.layout.captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptchaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of the labelled block on the first null, leaving id set to the view
    // that failed; the block returns only if all seven are found. For example, if the first three
    // are found but captcha_image is not, the block exits with id equal to R.id.captcha_image and
    // the last three are never searched.
    missingId: {
      id = R.id.capcha_parent_layout;
      LinearLayout capchaParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (capchaParentLayout == null) {
        break missingId;
      }

      id = R.id.captcha_edittext;
      TextInputEditText captchaEdittext = ViewBindings.findChildViewById(rootView, id);
      if (captchaEdittext == null) {
        break missingId;
      }

      id = R.id.captcha_error_image;
      AppCompatImageView captchaErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaErrorImage == null) {
        break missingId;
      }

      id = R.id.captcha_image;
      AppCompatImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.captcha_layout;
      TextInputLayout captchaLayout = ViewBindings.findChildViewById(rootView, id);
      if (captchaLayout == null) {
        break missingId;
      }

      id = R.id.captcha_progressbar;
      ProgressBar captchaProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (captchaProgressbar == null) {
        break missingId;
      }

      id = R.id.captcha_refresh;
      AppCompatImageView captchaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (captchaRefresh == null) {
        break missingId;
      }

      // The cast assumes the root is the card from this layout; any other root type fails here
      // with ClassCastException.
      return new CaptchaBinding((CardView) rootView, capchaParentLayout, captchaEdittext,
          captchaErrorImage, captchaImage, captchaLayout, captchaProgressbar, captchaRefresh);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
