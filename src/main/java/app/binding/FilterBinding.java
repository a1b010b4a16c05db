/*
 * Binds the filter layout: a ConstraintLayout root with apply, cancel and reset buttons, a list
 * view and a title. inflate builds the view tree and hands it to bind. bind looks up each child by
 * ID and either returns a binding holding all five or throws an exception naming the first one it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.zoho.meeting.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final ListView listView;

    @NonNull
    public final MaterialButton resetButton;

    @NonNull
    public final TextView title;

    public FilterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton applyButton,
                          @NonNull MaterialButton cancelButton, @NonNull ListView listView,
                          @NonNull MaterialButton resetButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.listView = listView;
        this.resetButton = resetButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Inflated unattached so this returns the new root, not the parent. A non-null parent is
        // required when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        // Each failed null check breaks out of this block to the shared error path below; only a
        // fully successful chain returns from inside it. Lookups run in the order apply, cancel,
        // listView, reset, title, and the first absent view stops the chain.
        missingId:
        {
            id = AppResources.ViewIds.apply;
            MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton != null) {
                id = AppResources.ViewIds.cancel;
                MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    id = AppResources.ViewIds.listView;
                    ListView listView = ViewBindings.findChildViewById(rootView, id);
                    if (listView != null) {
                        id = AppResources.ViewIds.reset;
                        MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
                        if (resetButton != null) {
                            id = AppResources.ViewIds.title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                // The root is cast without a check, so a root that is not a
                                // ConstraintLayout throws ClassCastException.
                                return new FilterBinding((ConstraintLayout) rootView, applyButton,
                                        cancelButton, listView, resetButton, title);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if apply and cancel are found but listView is not, id still holds the listView
        // ID, and its full resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
