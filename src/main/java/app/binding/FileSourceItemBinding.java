/*
 * Binds the file_source_item layout, a LinearLayout row holding an icon ImageView and a name
 * TextView. Both inflate overloads create the view tree and hand it to bind, which resolves the
 * two children by id in order and either returns the binding or throws, naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;

public final class FileSourceItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView fileSourceIcon;

    @NonNull
    public final TextView fileSourceName;

    public FileSourceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileSourceIcon,
                                 @NonNull TextView fileSourceName) {
        this.rootView = rootView;
        this.fileSourceIcon = fileSourceIcon;
        this.fileSourceName = fileSourceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's XML layout attributes get no
        // params until some container adds the row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileSourceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here; when attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(AppResources.LayoutIds.file_source_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileSourceItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The layout must use these two ids.
            id = AppResources.ViewIds.file_source_icon;
            ImageView fileSourceIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileSourceIcon == null) {
                break missingId;
            }
            id = AppResources.ViewIds.file_source_name;
            TextView fileSourceName = ViewBindings.findChildViewById(rootView, id);
            if (fileSourceName == null) {
                break missingId;
            }
            return new FileSourceItemBinding((LinearLayout) rootView, fileSourceIcon, fileSourceName);
        }
        // Reached only through a break, with id set to the lookup that returned null;
        // getResourceName turns it into a readable resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
