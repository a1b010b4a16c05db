/*
 * Wraps the webinar detail layout in typed references to ten TextViews under a LinearLayout root.
 * inflate builds the hierarchy and hands its root to bind, which looks the views up one after
 * another and builds an instance only when all ten are found. The first lookup that fails ends the
 * chain and throws with that view's resource name. The fields are final and set once in the
 * constructor, so a binding never changes which views it points to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;

public final class WebinarDetailBinding implements ViewBinding {

    @NonNull
    public final TextView dateTime;
    @NonNull
    public final TextView presenter;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView webinarAgenda;
    @NonNull
    public final TextView webinarTopic;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Parameters follow the lookup order in bind (root, the five numbered views, then dateTime,
     * presenter, status, webinarAgenda, webinarTopic), not the field declaration order, so callers
     * must match this list.
     */
    public WebinarDetailBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView10,
                                @NonNull TextView textView4, @NonNull TextView textView6, @NonNull TextView textView7,
                                @NonNull TextView textView8, @NonNull TextView dateTime,
                                @NonNull TextView presenter, @NonNull TextView status,
                                @NonNull TextView webinarAgenda, @NonNull TextView webinarTopic) {
        rootView = linearLayout;
        this.textView10 = textView10;
        this.textView4 = textView4;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.dateTime = dateTime;
        this.presenter = presenter;
        this.status = status;
        this.webinarAgenda = webinarAgenda;
        this.webinarTopic = webinarTopic;
    }

    @NonNull
    public static WebinarDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means no parent layout params are applied and the view is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WebinarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // false makes inflate return the layout's own root instead of parent, which is the view
        // bind needs; parent still supplies layout params, and attaching is done by hand only when
        // requested.
        View root = inflater.inflate(AppResources.LayoutIds.webinarDetailLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebinarDetailBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a failed lookup reports its resource name
        int id = AppResources.ViewIds.textView10;
        TextView textView10 = ViewBindings.findChildViewById(rootView, id);
        if (textView10 != null) {
            id = AppResources.ViewIds.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 != null) {
                id = AppResources.ViewIds.textView6;
                TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                if (textView6 != null) {
                    id = AppResources.ViewIds.textView7;
                    TextView textView7 = ViewBindings.findChildViewById(rootView, id);
                    if (textView7 != null) {
                        id = AppResources.ViewIds.textView8;
                        TextView textView8 = ViewBindings.findChildViewById(rootView, id);
                        if (textView8 != null) {
                            // From here the resource ids carry a tv prefix that the fields drop:
                            // tvDateTime fills dateTime, and so on through tvWebinarTopic.
                            id = AppResources.ViewIds.tvDateTime;
                            TextView dateTime = ViewBindings.findChildViewById(rootView, id);
                            if (dateTime != null) {
                                id = AppResources.ViewIds.tvPresenter;
                                TextView presenter = ViewBindings.findChildViewById(rootView, id);
                                if (presenter != null) {
                                    id = AppResources.ViewIds.tvStatus;
                                    TextView status = ViewBindings.findChildViewById(rootView, id);
                                    if (status != null) {
                                        id = AppResources.ViewIds.tvWebinarAgend;
                                        TextView webinarAgenda = ViewBindings.findChildViewById(rootView, id);
                                        if (webinarAgenda != null) {
                                            id = AppResources.ViewIds.tvWebinarTopic;
                                            TextView webinarTopic = ViewBindings.findChildViewById(rootView, id);
                                            if (webinarTopic != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root is cast to LinearLayout, which throws
                                                // ClassCastException for another root type.
                                                return new WebinarDetailBinding((LinearLayout) rootView, textView10,
                                                        textView4, textView6, textView7, textView8, dateTime,
                                                        presenter, status, webinarAgenda, webinarTopic);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup: e.g. with textView10 and textView4 found but
        // textView6 absent, id still holds textView6's id, so the message names that resource and
        // the later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
