/*
 * Binds the privacy_policy layout, whose LinearLayout root holds an app bar with a toolbar and
 * title, a progress bar, a spinner and a WebView. inflate creates the tree without attaching it,
 * adds it to the parent on request, and calls bind. bind checks six child ids in a fixed order and
 * fails on the first one missing with a NullPointerException naming that id. The root itself fills
 * both rootView and webViewLayout, so after bind the two fields refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

public final class PrivacyPolicyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CustomTextView mainToolbarTitle;

    @NonNull
    public final ProgressBar privacyPolicyProgress;

    @NonNull
    public final WebView privacyPolicyWv;

    @NonNull
    public final Spinner privacySpinner;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout webViewLayout;

    /**
     * Takes all eight views without checks; bind is what makes them come from one tree and makes
     * webViewLayout equal rootView.
     */
    public PrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
                                @NonNull CustomTextView mainToolbarTitle,
                                @NonNull ProgressBar privacyPolicyProgress,
                                @NonNull WebView privacyPolicyWv,
                                @NonNull Spinner privacySpinner, @NonNull Toolbar toolbar,
                                @NonNull LinearLayout webViewLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.mainToolbarTitle = mainToolbarTitle;
        this.privacyPolicyProgress = privacyPolicyProgress;
        this.privacyPolicyWv = privacyPolicyWv;
        this.privacySpinner = privacySpinner;
        this.toolbar = toolbar;
        this.webViewLayout = webViewLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped and the caller has to attach
        // the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the layout root, which bind needs,
        // rather than the parent.
        View root = inflater.inflate(AppResources.LayoutIds.privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyPolicyBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so that the code after the labeled block can report
        // which view was absent.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = AppResources.ViewIds.main_toolbar_title;
            CustomTextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbarTitle == null) {
                break missingId;
            }
            id = AppResources.ViewIds.privacy_policy_progress;
            ProgressBar privacyPolicyProgress = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyProgress == null) {
                break missingId;
            }
            id = AppResources.ViewIds.privacy_policy_wv;
            WebView privacyPolicyWv = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyWv == null) {
                break missingId;
            }
            id = AppResources.ViewIds.privacy_spinner;
            Spinner privacySpinner = ViewBindings.findChildViewById(rootView, id);
            if (privacySpinner == null) {
                break missingId;
            }
            // toolbar is the last lookup; if it and each earlier one succeed, the block returns
            // and the throw below is not reached.
            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root layout doubles as the web view container.
            LinearLayout webViewLayout = (LinearLayout) rootView;
            return new PrivacyPolicyBinding((LinearLayout) rootView, appBar, mainToolbarTitle,
                    privacyPolicyProgress, privacyPolicyWv, privacySpinner, toolbar, webViewLayout);
        }
        // Example: with all views present except privacy_spinner, the four earlier lookups
        // succeed, id is left at privacy_spinner, and getResourceName builds the message from it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
