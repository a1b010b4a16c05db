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

/**
 * View binding without bound variables: it only holds views found by id and exposes the root.
 */
public final class PdfPresentationBinding implements vg.b_2 {
  @n.o0_2
  public final ConstraintLayout rootView;

  @n.o0_2
  public final TextView loadingText;

  @n.o0_2
  public final TextView pdfError;

  @n.o0_2
  public final PresentationView presentationView;

  @n.o0_2
  public final WebView presentationWebView;

  @n.o0_2
  public final ProgressBar progressText;

  @n.o0_2
  public final ConstraintLayout webViewConstraint;

  public PdfPresentationBinding(@n.o0_2 ConstraintLayout rootView,
      @n.o0_2 TextView loadingText, @n.o0_2 TextView pdfError,
      @n.o0_2 PresentationView presentationView, @n.o0_2 WebView presentationWebView,
      @n.o0_2 ProgressBar progressText, @n.o0_2 ConstraintLayout webViewConstraint) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.pdfError = pdfError;
    this.presentationView = presentationView;
    this.presentationWebView = presentationWebView;
    this.progressText = progressText;
    this.webViewConstraint = webViewConstraint;
  }

  @Override
  @n.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @n.o0_2
  public static PdfPresentationBinding inflate(@n.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n.o0_2
  public static PdfPresentationBinding inflate(@n.o0_2 LayoutInflater inflater,
      @n.q0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so the returned root
    // is the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.LayoutIds.pdfPresentation, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order and stops at the first one missing.
   */
  @n.o0_2
  public static PdfPresentationBinding bind(@n.o0_2 View rootView) {
    // id keeps the last looked-up view id for the error message
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id still
    // holding the failing view's id.
    missingId: {
      id = R.ViewIds.loadingText;
      TextView loadingText = vg.c_2.a(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.ViewIds.pdfError;
      TextView pdfError = vg.c_2.a(rootView, id);
      if (pdfError == null) {
        break missingId;
      }

      id = R.ViewIds.presentationView;
      PresentationView presentationView = vg.c_2.a(rootView, id);
      if (presentationView == null) {
        break missingId;
      }

      id = R.ViewIds.presentationWebView;
      WebView presentationWebView = vg.c_2.a(rootView, id);
      if (presentationWebView == null) {
        break missingId;
      }

      id = R.ViewIds.progressText;
      ProgressBar progressText = vg.c_2.a(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.ViewIds.webViewConstraint;
      ConstraintLayout webViewConstraint = vg.c_2.a(rootView, id);
      if (webViewConstraint == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new PdfPresentationBinding((ConstraintLayout) rootView, loadingText, pdfError,
          presentationView, presentationWebView, progressText, webViewConstraint);
    }
    // The resource name makes the exception name the exact missing view, such as the pdfError
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
