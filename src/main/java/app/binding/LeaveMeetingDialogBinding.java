/*
 * Gives typed access to the views of the leave-meeting dialog layout. inflate builds the layout
 * from its resource and passes the root to bind. bind looks up each required child by id and hands
 * them all to the constructor. A missing child stops the lookup with a NullPointerException that
 * names that id. The root CoordinatorLayout is stored twice, as rootView and as
 * bottomSheetDialogLayout. Every field is final, so one binding describes one inflated tree for
 * its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding through getRoot, so generic code can reach the dialog's root without
 * knowing this class.
 */
public final class LeaveMeetingDialogBinding implements ViewBinding {
    /**
     * When built through bind this is the same object as bottomSheetDialogLayout, because bind
     * passes the root for both constructor parameters.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    public final com.zoho.meeting.view.customviews.CustomMaterialButton cancelButton;
    /**
     * Stored from the twelfth constructor parameter, sheet, not from the first, so a binding built
     * by hand can hold a different view here than in rootView.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheetDialogLayout;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final com.zoho.meeting.view.customviews.CustomMaterialButton endMeetingButton;
    @NonNull
    public final com.zoho.meeting.view.customviews.CustomMaterialButton extendButton;
    @NonNull
    public final com.zoho.meeting.view.customviews.CustomMaterialButton leaveMeetingButton;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final com.zoho.meeting.view.customviews.CustomMaterialButton okButton;
    @NonNull
    public final android.widget.ImageView redirectAppIcon;
    @NonNull
    public final android.widget.LinearLayout redirectionContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView urlDirectText;

    /**
     * The parameter order differs from the field order: the sheet comes twelfth, after
     * redirectionConatiner, and titleText and urlDirectText follow it. A caller building a binding
     * by hand must keep those positions, or views land in the wrong fields with no error.
     */
    public LeaveMeetingDialogBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView
        , @NonNull com.zoho.meeting.view.customviews.CustomMaterialButton cancel
        , @NonNull android.widget.CheckBox checkBox
        , @NonNull android.widget.ImageView close
        , @NonNull com.zoho.meeting.view.customviews.CustomMaterialButton endMeeting
        , @NonNull com.zoho.meeting.view.customviews.CustomMaterialButton extendButton
        , @NonNull com.zoho.meeting.view.customviews.CustomMaterialButton leaveMeeting
        , @NonNull android.widget.TextView msg
        , @NonNull com.zoho.meeting.view.customviews.CustomMaterialButton okButton
        , @NonNull android.widget.ImageView redirAppIcon
        , @NonNull android.widget.LinearLayout redirectionConatiner
        , @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout sheet
        , @NonNull android.widget.TextView title
        , @NonNull android.widget.TextView urlDirect
    ) {
        this.rootView = rootView;
        this.cancelButton = cancel;
        this.bottomSheetDialogLayout = sheet;
        this.checkBox = checkBox;
        this.closeButton = close;
        this.endMeetingButton = endMeeting;
        this.extendButton = extendButton;
        this.leaveMeetingButton = leaveMeeting;
        this.messageText = msg;
        this.okButton = okButton;
        this.redirectAppIcon = redirAppIcon;
        this.redirectionContainer = redirectionConatiner;
        this.titleText = title;
        this.urlDirectText = urlDirect;
    }

    /**
     * Returns the root typed as CoordinatorLayout, so callers need no cast; getRoot returns the
     * same object typed as View to satisfy ViewBinding.
     */
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach, so the root gets no layout params from a
     * container and is not placed in any view tree.
     */
    @NonNull
    public static LeaveMeetingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeaveMeetingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, and the root is added by hand below. When
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(com.zoho.meeting.AppResources.LayoutIds.leaveMeetingDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when it is attached the root is already in the parent
        // when its children are looked up.
        return bind(root);
    }

    @NonNull
    public static LeaveMeetingDialogBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here before searching. When a search returns null and the
        // labeled block is left, id still holds the id of the missing view for the message below.
        int id;
        missingId: {
            // The searches run in a fixed order and stop at the first absent view, so only that
            // one is reported even if several are missing.
            id = com.zoho.meeting.AppResources.ViewIds.cancelButton;
            com.zoho.meeting.view.customviews.CustomMaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = com.zoho.meeting.AppResources.ViewIds.checkBox;
            android.widget.CheckBox checkBox = (android.widget.CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = com.zoho.meeting.AppResources.ViewIds.closeButton;
            android.widget.ImageView closeButton = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = com.zoho.meeting.AppResources.ViewIds.endMeetingButton;
            com.zoho.meeting.view.customviews.CustomMaterialButton endMeetingButton = ViewBindings.findChildViewById(rootView, id);
            if (endMeetingButton == null) {
                break missingId;
            }
            id = com.zoho.meeting.AppResources.ViewIds.extendButton;
            com.zoho.meeting.view.customviews.CustomMaterialButton extendButton = ViewBindings.findChildViewById(rootView, id);
            if (extendButton == null) {
                break missingId;
            }
            id = com.zoho.meeting.AppResources.ViewIds.leaveMeetingButton;
            com.zoho.meeting.view.customviews.CustomMaterialButton leaveMeetingButton = ViewBindings.findChildViewById(rootView, id);
            if (leaveMeetingButton == null) {
                break missingId;
            }
            id = com.zoho.meeting.AppResources.ViewIds.messageText;
            android.widget.TextView messageText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = com.zoho.meeting.AppResources.ViewIds.okButton;
            com.zoho.meeting.view.customviews.CustomMaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }
            id = com.zoho.meeting.AppResources.ViewIds.redirectAppIcon;
            android.widget.ImageView redirectAppIcon = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (redirectAppIcon == null) {
                break missingId;
            }
            id = com.zoho.meeting.AppResources.ViewIds.redirectionContainer;
            android.widget.LinearLayout redirectionContainer = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (redirectionContainer == null) {
                break missingId;
            }
            // the root view itself is the bottom sheet layout
            androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheetDialogLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) rootView;
            id = com.zoho.meeting.AppResources.ViewIds.titleText;
            android.widget.TextView titleText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = com.zoho.meeting.AppResources.ViewIds.urlDirectText;
            android.widget.TextView urlDirectText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (urlDirectText == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and in the sheet position, so both fields
            // refer to one CoordinatorLayout.
            return new LeaveMeetingDialogBinding(bottomSheetDialogLayout, cancelButton,
                checkBox, closeButton, endMeetingButton,
                extendButton, leaveMeetingButton, messageText, okButton,
                redirectAppIcon, redirectionContainer, bottomSheetDialogLayout, titleText, urlDirectText);
        }
        // Reached only by a break out of missingId. getResourceName turns the numeric id into its
        // resource name for the message, and it throws Resources.NotFoundException if the
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
