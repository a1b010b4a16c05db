/*
 * Binds a one-row layout whose LinearLayout root holds a single name text view. inflate creates
 * the row and bind locates the text view, failing with the missing ID's resource name if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.meeting.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NameItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView name;

    public NameItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NameItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so the result is the row rather than the parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.nameItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here to the error path below, where id still names the missing
        // view; success returns from inside the block.
        missingId:
        {
            id = AppResources.ViewIds.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                return new NameItemBinding((LinearLayout) rootView, name);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
