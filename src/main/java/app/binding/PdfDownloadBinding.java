/*
 * Wraps the PDF download layout, a ConstraintLayout with a download area and icons, loading and
 * progress indicators, an error text, a retry button and an AndroidPdfView. Inflating builds the
 * tree and passes its root to bind, which finds nine required children and calls the constructor;
 * bind can also be used on a tree that already exists. Several fields have different names from
 * their view ids: downloadLayout, progressBar, progressText and retryButton are found by the ids
 * dldLayout, progress, progresstext and retry.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.AndroidPdfView;

public final class PdfDownloadBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout downloadLayout;

    @NonNull
    public final AppCompatImageView downloadIcon;

    @NonNull
    public final AppCompatImageView downloadIconBg;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final TextView pdfError;

    @NonNull
    public final AndroidPdfView pdfView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final Button retryButton;

    /**
     * Parameter names follow the view ids while the fields use longer names; the assignments below
     * are the only link between them.
     */
    public PdfDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dldLayout,
            @NonNull AppCompatImageView downloadIcon, @NonNull AppCompatImageView downloadIconBg, @NonNull TextView loadingText,
            @NonNull TextView pdfError, @NonNull AndroidPdfView pdfView, @NonNull ProgressBar progress,
            @NonNull TextView progresstext, @NonNull Button retry) {
        this.rootView = rootView;
        this.downloadLayout = dldLayout;
        this.downloadIcon = downloadIcon;
        this.downloadIconBg = downloadIconBg;
        this.loadingText = loadingText;
        this.pdfError = pdfError;
        this.pdfView = pdfView;
        this.progressBar = progress;
        this.progressText = progresstext;
        this.retryButton = retry;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Nine lookups run in a fixed order and stop at the first missing child, whose id is then
     * reported. Later views are not checked once an earlier one is missing, so each call reports
     * only one missing id.
     */
    @NonNull
    public static PdfDownloadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.ViewIds.dldLayout;
            ConstraintLayout dldLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dldLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.downloadIcon;
            AppCompatImageView downloadIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (downloadIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.downloadIconBg;
            AppCompatImageView downloadIconBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (downloadIconBg == null) {
                break missingId;
            }

            id = AppResources.ViewIds.loadingText;
            TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.pdfError;
            TextView pdfError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pdfError == null) {
                break missingId;
            }

            id = AppResources.ViewIds.pdfView;
            // The view at this id must be an AndroidPdfView or its subclass, or the cast throws
            // ClassCastException.
            AndroidPdfView pdfView = (AndroidPdfView) ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progresstext;
            TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.retry;
            Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; rootView must itself be a
            // ConstraintLayout.
            return new PdfDownloadBinding((ConstraintLayout) rootView, dldLayout, downloadIcon,
                    downloadIconBg, loadingText, pdfError, pdfView, progressBar, progressText,
                    retryButton);
        }
        // getResourceName turns the saved id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PdfDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent can supply layout params, then attached by hand
        // below.
        View root = inflater.inflate(AppResources.LayoutIds.pdf_download, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
