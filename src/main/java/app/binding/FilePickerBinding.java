/*
 * Wraps the file_picker layout in a view binding that exposes its ConstraintLayout root and two
 * MaterialButtons, done and dismiss. inflate builds the view tree and passes it to bind, which
 * looks up each required child by id and throws if one is absent, so every binding that bind
 * returns holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.meeting.AppResources;

public final class FilePickerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final MaterialButton filePickerDismissButton;

    public FilePickerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton done,
                             @NonNull MaterialButton filePickerDismissView) {
        this.rootView = rootView;
        this.doneButton = done;
        this.filePickerDismissButton = filePickerDismissView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilePickerBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent with attach set to false so the root still gets layout params
        // from parent; attaching, when asked, is done by addView below, which needs a non-null
        // parent.
        View root = inflater.inflate(AppResources.LayoutIds.file_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilePickerBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a lookup fails and breaks out of this block it
        // still holds the missing id; for example it is file_picker_dismiss_view if done was found
        // but the dismiss button was not.
        missingId:
        {
            id = AppResources.ViewIds.done;
            MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            id = AppResources.ViewIds.file_picker_dismiss_view;
            MaterialButton filePickerDismissButton = ViewBindings.findChildViewById(rootView, id);
            if (filePickerDismissButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new FilePickerBinding((ConstraintLayout) rootView, doneButton, filePickerDismissButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
