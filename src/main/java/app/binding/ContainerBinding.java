package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zoho.meeting.AppResources;

import n.o0_2;
import n.q0_2;
import vg.b_2;

/**
 * Binding for a layout with no required children, so only the root is kept.
 */
public final class ContainerBinding implements b_2 {

    @o0_2
    public final LinearLayout rootView;

    public ContainerBinding(@o0_2 LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static ContainerBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ContainerBinding inflate(@o0_2 LayoutInflater inflater,
                                           @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then attaches by hand when requested; a null parent with
        // attachToParent true throws.
        View root = inflater.inflate(AppResources.LayoutIds.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ContainerBinding bind(@o0_2 View rootView) {
        // Unlike the child-lookup bindings, this is the only check made, since there are no child
        // ids to verify.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast assumes the root element of this layout is a LinearLayout.
        return new ContainerBinding((LinearLayout) rootView);
    }
}
