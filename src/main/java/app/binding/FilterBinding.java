package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.zoho.meeting.AppResources;

import n.o0_2;
import n.q0_2;
import vg.b_2;
import vg.c_2;

/**
 * View binding for the filter layout; every child view it looks up is required.
 */
public final class FilterBinding implements b_2 {

    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final MaterialButton applyButton;

    @o0_2
    public final MaterialButton cancelButton;

    @o0_2
    public final ListView listView;

    @o0_2
    public final MaterialButton resetButton;

    @o0_2
    public final TextView title;

    public FilterBinding(@o0_2 ConstraintLayout rootView, @o0_2 MaterialButton applyButton,
                          @o0_2 MaterialButton cancelButton, @o0_2 ListView listView,
                          @o0_2 MaterialButton resetButton, @o0_2 TextView title) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.listView = listView;
        this.resetButton = resetButton;
        this.title = title;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static FilterBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static FilterBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
                                        boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand afterwards, so the returned
        // root is the inflated view and not the parent; a null parent with attachToParent true
        // throws.
        View root = inflater.inflate(AppResources.LayoutIds.filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static FilterBinding bind(@o0_2 View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the view id that was not found, so
        // the error names exactly that view.
        missingId:
        {
            // Lookups run in a fixed order; the first missing view is the one reported even if
            // several are absent.
            id = AppResources.ViewIds.apply;
            MaterialButton applyButton = c_2.a(rootView, id);
            if (applyButton != null) {
                id = AppResources.ViewIds.cancel;
                MaterialButton cancelButton = c_2.a(rootView, id);
                if (cancelButton != null) {
                    id = AppResources.ViewIds.listView;
                    ListView listView = c_2.a(rootView, id);
                    if (listView != null) {
                        id = AppResources.ViewIds.reset;
                        MaterialButton resetButton = c_2.a(rootView, id);
                        if (resetButton != null) {
                            id = AppResources.ViewIds.title;
                            TextView title = c_2.a(rootView, id);
                            if (title != null) {
                                // The root cast assumes the layout's top-level element is a
                                // ConstraintLayout.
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
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
