/*
 * Binds a dropdown item layout whose ConstraintLayout root holds one required TextView. inflate
 * hands the new view to bind, which looks up the text view by id and throws, naming the id, if it
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;

public final class DropdownItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dropdownText;
    public DropdownItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dropdownText) {
        this.rootView = rootView;
        this.dropdownText = dropdownText;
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

    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root to parent only when asked, so parent must be
        // non-null in that case.
        View root = inflater.inflate(AppResources.LayoutIds.dropdownItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropdownItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup so that the throw below can name the view that was not
        // found.
        missingId:
        {
            id = AppResources.ViewIds.dropdownText;
            TextView dropdownText = ViewBindings.findChildViewById(rootView, id);
            if (dropdownText == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout for this cast to succeed.
            return new DropdownItemBinding((ConstraintLayout) rootView, dropdownText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
