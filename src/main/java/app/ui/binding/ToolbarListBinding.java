/*
 * Binds the toolbar list layout: a toolbar and its title, a recycler list, a status text view, a
 * progress bar and two floating action buttons under a ConstraintLayout root. inflate creates the
 * layout and passes its root to bind. bind looks up the seven children in order and either returns
 * a complete instance or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final FloatingActionButton sendButton;
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView listView;
    /**
     * Filled from id status_text, an id name VideoPreviewBinding also reads into muteView. Each
     * bind searches only below the view it is given, so the two bindings never pick up each
     * other's child.
     */
    @NonNull
    public final TextView emptyView;

    /**
     * Only stores the arguments; only bind confirms that they come from one inflated toolbar list
     * layout.
     */
    public ToolbarListBinding(@NonNull ConstraintLayout root,
                              @NonNull FloatingActionButton addButton,
                              @NonNull FloatingActionButton sendButton,
                              @NonNull ProgressBar progressBar,
                              @NonNull Toolbar toolbar,
                              @NonNull TextView titleView,
                              @NonNull RecyclerView listView,
                              @NonNull TextView emptyView) {
        this.root = root;
        this.addButton = addButton;
        this.sendButton = sendButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.listView = listView;
        this.emptyView = emptyView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root keeps no layout params until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root that bind expects; a
        // true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.toolbar_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ToolbarListBinding bind(@NonNull View view) {
        int id;
        // Leaving the block early keeps the id of the child view that was not found.
        missingId: {
            // Checks children in constructor order, so if add_button and status_text are both
            // missing, the error names add_button.
            id = R.id.add_button;
            FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (addButton == null) break missingId;

            id = R.id.send_button;
            FloatingActionButton sendButton = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (sendButton == null) break missingId;

            id = R.id.list_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingId;

            id = R.id.toolbar;
            // The cast targets the AppCompat Toolbar, so a platform android.widget.Toolbar under
            // this id would throw ClassCastException.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;

            id = R.id.toolbar_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) break missingId;

            id = R.id.list_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listView == null) break missingId;

            id = R.id.status_text;
            TextView emptyView = (TextView) ViewBindings.findChildViewById(view, id);
            if (emptyView == null) break missingId;

            // The root is cast only after the seven child lookups succeed.
            return new ToolbarListBinding((ConstraintLayout) view, addButton, sendButton, progressBar,
                    toolbar, titleView, listView, emptyView);
        }

        // Only reached by a break, with id naming the child that was not found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
