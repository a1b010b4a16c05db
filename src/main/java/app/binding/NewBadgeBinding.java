package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zoho.meeting.AppResources;

/**
 * Represents references to the views inside the new badge layout.
 */
public final class NewBadgeBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final MaterialCardView badge;

    public NewBadgeBinding(@NonNull MaterialCardView rootView,
                            @NonNull MaterialCardView badge) {
        this.root = rootView;
        this.badge = badge;
    }

    /**
     * The layout has no child views to look up. The badge is the root card itself.
     */
    @NonNull
    public static NewBadgeBinding bind(@NonNull View rootView) {
        // An explicit null check, because no child lookup would fail first. Without it, a null
        // root would reach the constructor as a null field.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields refer to the same MaterialCardView. A root of another type throws
        // ClassCastException.
        MaterialCardView badge = (MaterialCardView) rootView;
        return new NewBadgeBinding((MaterialCardView) rootView, badge);
    }

    /**
     * Returns an instance of NewBadgeBinding as if you inflated
     * the layout resource AppResources.LayoutIds.new_badge
     */
    @NonNull
    public static NewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Returns an instance of NewBadgeBinding as if you inflated
     * the layout resource AppResources.LayoutIds.new_badge, and adds
     * the root layout to the parent ViewGroup when attachToParent is true.
     */
    @NonNull
    public static NewBadgeBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached manually so the returned binding wraps the card itself rather than
        // the parent. A null parent with attachToParent true throws NullPointerException.
        View view = inflater.inflate(AppResources.LayoutIds.new_badge, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public MaterialCardView getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
