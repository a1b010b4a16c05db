/*
 * Wraps an inflated chat item layout with direct, non-null references to its root ConstraintLayout
 * and ten child views. inflate builds the view hierarchy and passes it to bind. bind looks up each
 * child by id in a fixed order, then either builds the binding or throws, naming the first id it
 * could not find. getRootLayout and getRoot return the same root, typed as ConstraintLayout and as
 * View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;

public final class ChatItemBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View chatItemRootBgView;

    @NonNull
    public final LinearLayout contentview;

    @NonNull
    public final TextView msgText;

    @NonNull
    public final RelativeLayout msgTextView;

    @NonNull
    public final RelativeLayout resendLayout;

    @NonNull
    public final ImageView resendLayoutImage;

    @NonNull
    public final TextView timestampText;

    @NonNull
    public final LinearLayout typesHolder;

    @NonNull
    public final LinearLayout typesholderParent;

    @NonNull
    public final TextView youTextCtv;
    /**
     * Only stores the references. bind is the path that checks every child exists before calling
     * this.
     */
    public ChatItemBinding2(@NonNull ConstraintLayout rootView,
        @NonNull View chatItemRootBgView,
        @NonNull LinearLayout contentview,
        @NonNull TextView msgText,
        @NonNull RelativeLayout msgTextView,
        @NonNull RelativeLayout resendLayout,
        @NonNull ImageView resendLayoutImage,
        @NonNull TextView timestampText,
        @NonNull LinearLayout typesHolder,
        @NonNull LinearLayout typesholderParent,
        @NonNull TextView youTextCtv) {
        this.rootView = rootView;
        this.chatItemRootBgView = chatItemRootBgView;
        this.contentview = contentview;
        this.msgText = msgText;
        this.msgTextView = msgTextView;
        this.resendLayout = resendLayout;
        this.resendLayoutImage = resendLayoutImage;
        this.timestampText = timestampText;
        this.typesHolder = typesHolder;
        this.typesholderParent = typesholderParent;
        this.youTextCtv = youTextCtv;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the same object as getRoot, without the cast a caller of the interface method
        // would need.
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout parameters and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below, so the returned root
        // is the item's ConstraintLayout rather than the parent. parent is still passed so its
        // layout parameters apply. It must be non-null when attachToParent is true, because
        // addView is called on it.
        View root = inflater.inflate(AppResources.LayoutIds.chatItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a failed lookup breaks out with id holding that
        // view's id. Example: if msgText is absent, the first two lookups succeed, id becomes the
        // msgText id, and the exception below names msgText.
        missingId:
        {
            id = AppResources.ViewIds.chatItemRootBgView;
            View chatItemRootBgView = ViewBindings.findChildViewById(rootView, id);
            if (chatItemRootBgView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.contentview;
            LinearLayout contentview = ViewBindings.findChildViewById(rootView, id);
            if (contentview == null) {
                break missingId;
            }

            id = AppResources.ViewIds.msgText;
            TextView msgText = ViewBindings.findChildViewById(rootView, id);
            if (msgText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.msgTextView;
            RelativeLayout msgTextView = ViewBindings.findChildViewById(rootView, id);
            if (msgTextView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.resendLayout;
            RelativeLayout resendLayout = ViewBindings.findChildViewById(rootView, id);
            if (resendLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.resendLayoutImage;
            ImageView resendLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (resendLayoutImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.timestampText;
            TextView timestampText = ViewBindings.findChildViewById(rootView, id);
            if (timestampText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.typesHolder;
            LinearLayout typesHolder = ViewBindings.findChildViewById(rootView, id);
            if (typesHolder == null) {
                break missingId;
            }

            id = AppResources.ViewIds.typesholderParent;
            LinearLayout typesholderParent = ViewBindings.findChildViewById(rootView, id);
            if (typesholderParent == null) {
                break missingId;
            }

            id = AppResources.ViewIds.youTextCtv;
            TextView youTextCtv = ViewBindings.findChildViewById(rootView, id);
            if (youTextCtv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new ChatItemBinding2((ConstraintLayout) rootView, chatItemRootBgView, contentview,
                msgText, msgTextView, resendLayout, resendLayoutImage, timestampText, typesHolder,
                typesholderParent, youTextCtv);
        }
        // Reached only through a break. The numeric id is turned back into its resource name so
        // the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
