/*
 * Binds the loading layout: a LinearLayout root with a TextView and a ProgressBar found by id
 * beneath it. Inflation goes through inflateWithParent to bind. bind looks up each child in turn
 * and either returns a binding holding all three views or throws, naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.meeting.R;

public final class LoadingLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView loadingTextview;
    @NonNull
    public final ProgressBar progressBar;

    public LoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingTextview, @NonNull ProgressBar rProgressBar) {
        this.root = rootView;
        this.loadingTextview = loadingTextview;
        this.progressBar = rProgressBar;
    }

    @NonNull
    public static LoadingLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so when the block is left it names the view that was
        // missing.
        int id;
        // Leaves the block with the id of the first required child view that is missing
        missingId:
        {
            id = R.id.loadingTextview;
            TextView loadingTextview = ViewBindings.findChildViewById(rootView, id);
            if (loadingTextview != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    return new LoadingLayoutBinding((LinearLayout) rootView, loadingTextview, progressBar);
                }
            }
            // Reached when either lookup returned null. For example, with the TextView present and
            // the ProgressBar absent, id already holds R.id.progressBar.
            break missingId;
        }
        // Turns the numeric id into its resource name for the error message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LoadingLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. Attaching, if requested, happens next and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
