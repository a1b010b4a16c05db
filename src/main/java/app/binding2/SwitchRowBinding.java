/*
 * Binds a ConstraintLayout row whose one required child is a SwitchCompat. bind looks the switch
 * up by ID, throws a NullPointerException naming the ID when it is absent, and then casts the
 * root. inflate creates the layout and always finishes in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SwitchCompat switchToggle;

    public SwitchRowBinding(@NonNull ConstraintLayout root, @NonNull SwitchCompat switchToggle) {
        this.root = root;
        this.switchToggle = switchToggle;
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.switchToggle;
        // A view under this ID that is not a SwitchCompat fails here with ClassCastException.
        SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, id);
        if (switchToggle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root must be a ConstraintLayout or this cast throws.
        return new SwitchRowBinding((ConstraintLayout) rootView, switchToggle);
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the row root; parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(AppResources.LayoutIds.switchRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
