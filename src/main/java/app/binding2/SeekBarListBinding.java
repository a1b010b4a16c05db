/*
 * Binds a ConstraintLayout screen that combines a button, a RecyclerView list, a SeekBar with
 * label and value text, and several text and container views. bind resolves nine required
 * descendants by ID in a fixed order, and each lookup fails fast with a NullPointerException that
 * names the missing ID. It then casts the root and passes the views to the constructor in the same
 * order as the fields. Each found view is assigned to a typed local, so an ID sitting on a view of
 * another type fails with ClassCastException at that step rather than later.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeekBarListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView mText;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView seekBarLabel;

    @NonNull
    public final TextView seekBarValue;

    /**
     * Bound from the emptyLayout ID, not from an ID named viewEmpty.
     */
    @NonNull
    public final RelativeLayout viewEmpty;

    /**
     * Declared and looked up as a TextView despite its name, so the layout must put a TextView
     * under this ID.
     */
    @NonNull
    public final TextView viewLottie;

    @NonNull
    public final View viewPalette;

    /**
     * Parameter order must match the argument order in bind's final call; the constructor stores
     * the views as given, without checks.
     */
    public SeekBarListBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button, @NonNull RecyclerView list, @NonNull TextView mText, @NonNull SeekBar seekBar, @NonNull TextView seekBarLabel, @NonNull TextView seekBarValue, @NonNull RelativeLayout viewEmpty, @NonNull TextView viewLottie, @NonNull View viewPalette) {
        this.root = root;
        this.button = button;
        this.list = list;
        this.mText = mText;
        this.seekBar = seekBar;
        this.seekBarLabel = seekBarLabel;
        this.seekBarValue = seekBarValue;
        this.viewEmpty = viewEmpty;
        this.viewLottie = viewLottie;
        this.viewPalette = viewPalette;
    }

    @NonNull
    public static SeekBarListBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.button;
        // findChildViewById searches below rootView, so the root itself is never matched even if
        // it carries this ID.
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.mText;
        TextView mText = ViewBindings.findChildViewById(rootView, id);
        if (mText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.seekBar;
        SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
        if (seekBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.seekBarLabel;
        TextView seekBarLabel = ViewBindings.findChildViewById(rootView, id);
        if (seekBarLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.seekBarValue;
        TextView seekBarValue = ViewBindings.findChildViewById(rootView, id);
        if (seekBarValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The only ID here that differs from its field name; renaming either side must keep this
        // pairing.
        id = AppResources.ViewIds.emptyLayout;
        RelativeLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
        if (viewEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.viewLottie;
        TextView viewLottie = ViewBindings.findChildViewById(rootView, id);
        if (viewLottie == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.viewPalette;
        View viewPalette = ViewBindings.findChildViewById(rootView, id);
        if (viewPalette == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reached only when all nine lookups succeed; the root must be a ConstraintLayout or the
        // cast throws.
        return new SeekBarListBinding((ConstraintLayout) rootView, button, list, mText, seekBar, seekBarLabel, seekBarValue, viewEmpty, viewLottie, viewPalette);
    }

    @NonNull
    public static SeekBarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekBarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; parent supplies layout params and
        // must be non-null when attachToParent is true.
        View view = inflater.inflate(AppResources.LayoutIds.seekBarList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
