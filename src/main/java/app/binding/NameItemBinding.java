package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.meeting.AppResources;

import n.o0_2;
import n.q0_2;
import vg.b_2;
import vg.c_2;

/**
 * View binding for a single name row whose root must be a LinearLayout.
 */
public final class NameItemBinding implements b_2 {

    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final AppCompatTextView name;

    public NameItemBinding(@o0_2 LinearLayout rootView, @o0_2 AppCompatTextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static NameItemBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static NameItemBinding inflate(@o0_2 LayoutInflater inflater,
                                          @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches manually only when asked; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.nameItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static NameItemBinding bind(@o0_2 View rootView) {
        int id;
        missingId:
        {
            id = AppResources.ViewIds.name;
            AppCompatTextView name = c_2.a(rootView, id);
            if (name != null) {
                return new NameItemBinding((LinearLayout) rootView, name);
            }
            break missingId;
        }
        // Resolves the id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
