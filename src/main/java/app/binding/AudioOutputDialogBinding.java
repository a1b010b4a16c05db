/*
 * Wraps the audio output dialog layout, whose root is a LinearLayout, and holds direct references
 * to its title text, cancel text and option list so callers skip repeated view lookups. Either
 * inflate overload inflates the layout and hands the new root to bind. bind finds each required
 * child and builds the instance through the constructor, and it can also be called on a view tree
 * that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;

public final class AudioOutputDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView audioOutputTitle;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final RecyclerView outputAudioOptions;

    public AudioOutputDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView audioOutputTitle, @NonNull TextView cancel,
            @NonNull RecyclerView outputAudioOptions) {
        this.rootView = rootView;
        this.audioOutputTitle = audioOutputTitle;
        this.cancel = cancel;
        this.outputAudioOptions = outputAudioOptions;
    }

    /**
     * Same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks the three children up in a fixed order, searching below rootView. The first one not
     * found breaks out of the labelled block with id still holding its resource id, which becomes
     * the exception message. rootView itself must be a LinearLayout or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static AudioOutputDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.ViewIds.audioOutputTitle;
            TextView audioOutputTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (audioOutputTitle == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cancel;
            TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.outputAudioOptions;
            RecyclerView outputAudioOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (outputAudioOptions == null) {
                break missingId;
            }

            return new AudioOutputDialogBinding((LinearLayout) rootView, audioOutputTitle, cancel,
                    outputAudioOptions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AudioOutputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioOutputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent, when given, supply layout params, and
        // attaching is then done by hand. A true attachToParent with a null parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(AppResources.LayoutIds.audio_output_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
