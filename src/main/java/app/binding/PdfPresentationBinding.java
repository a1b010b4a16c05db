/*
 * Gives typed access to a presentation layout whose ConstraintLayout root holds two text views, a
 * PresentationView, a WebView, a ProgressBar and a nested ConstraintLayout. inflate creates the
 * tree without attaching, optionally adds it to the parent, then passes it to bind. bind resolves
 * the six children by id in a fixed order and returns a binding only if every one is found. It
 * carries no data variables, so once built it only holds the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.meeting.R;
import com.zoho.meeting.view.customviews.PresentationView;

public final class PdfPresentationBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView loadingText;

  @androidx.annotation.NonNull
  public final TextView pdfError;

  @androidx.annotation.NonNull
  public final PresentationView presentationView;

  @androidx.annotation.NonNull
  public final WebView presentationWebView;

  @androidx.annotation.NonNull
  public final ProgressBar progressText;

  @androidx.annotation.NonNull
  public final ConstraintLayout webViewConstraint;

  public PdfPresentationBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView loadingText, @androidx.annotation.NonNull TextView pdfError,
      @androidx.annotation.NonNull PresentationView presentationView, @androidx.annotation.NonNull WebView presentationWebView,
      @androidx.annotation.NonNull ProgressBar progressText, @androidx.annotation.NonNull ConstraintLayout webViewConstraint) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.pdfError = pdfError;
    this.presentationView = presentationView;
    this.presentationWebView = presentationWebView;
    this.progressText = progressText;
    this.webViewConstraint = webViewConstraint;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PdfPresentationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PdfPresentationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so layout params still come from the parent while attaching is done
    // separately; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.LayoutIds.pdfPresentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PdfPresentationBinding bind(@androidx.annotation.NonNull View rootView) {
    // id keeps the last looked-up view id for the error message
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id naming
    // that view. If presentationWebView is absent, for example, the three before it were found,
    // and progressText and webViewConstraint are never searched.
    missingId: {
      id = R.ViewIds.loadingText;
      TextView loadingText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.ViewIds.pdfError;
      TextView pdfError = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pdfError == null) {
        break missingId;
      }

      id = R.ViewIds.presentationView;
      PresentationView presentationView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (presentationView == null) {
        break missingId;
      }

      id = R.ViewIds.presentationWebView;
      WebView presentationWebView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (presentationWebView == null) {
        break missingId;
      }

      id = R.ViewIds.progressText;
      ProgressBar progressText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.ViewIds.webViewConstraint;
      ConstraintLayout webViewConstraint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webViewConstraint == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PdfPresentationBinding((ConstraintLayout) rootView, loadingText, pdfError,
          presentationView, presentationWebView, progressText, webViewConstraint);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
