/*
 * Binds the color picker panel layout: a ScrollView root holding a WhiteBoardColorPicker, its
 * label, an included app bar, an update button and several plain views. bind resolves seven
 * required descendants by ID in a fixed order and throws a NullPointerException naming the first
 * one that is missing. The included app bar view is handed to AppBarBinding2.bind, so any failure
 * inside that nested layout comes from there. The root is cast to ScrollView and the binding is
 * built only after every lookup succeeds, and inflate always goes through bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zoho.whiteboardeditor.colorPalette.WhiteBoardColorPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorPickerPanelBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final WhiteBoardColorPicker colorPicker;

    @NonNull
    public final TextView colorPickerLabel;

    /**
     * Holds the binding of the included app bar, not the view itself; the views inside it are
     * reached through this object.
     */
    @NonNull
    public final AppBarBinding2 appBar;

    @NonNull
    public final View divForBackground;

    @NonNull
    public final MaterialButton updateColorBtn;

    @NonNull
    public final View viewEmpty;

    @NonNull
    public final RelativeLayout viewPaletteBottom;

    /**
     * Stores the given references as they are; unlike bind, it performs no lookups or null checks.
     */
    public ColorPickerPanelBinding(@NonNull ScrollView root, @NonNull WhiteBoardColorPicker colorPicker, @NonNull TextView colorPickerLabel, @NonNull AppBarBinding2 appBar, @NonNull View divForBackground, @NonNull MaterialButton updateColorBtn, @NonNull View viewEmpty, @NonNull RelativeLayout viewPaletteBottom) {
        this.root = root;
        this.colorPicker = colorPicker;
        this.colorPickerLabel = colorPickerLabel;
        this.appBar = appBar;
        this.divForBackground = divForBackground;
        this.updateColorBtn = updateColorBtn;
        this.viewEmpty = viewEmpty;
        this.viewPaletteBottom = viewPaletteBottom;
    }

    @NonNull
    public static ColorPickerPanelBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.colorPicker;
        // findChildViewById searches the children of rootView and their subtrees, and returns null
        // when no view carries the ID.
        WhiteBoardColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
        if (colorPicker == null) {
            // getResourceName turns the numeric ID into its resource name for the message, and
            // throws its own exception if the ID is not a known resource.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.colorPickerLabel;
        TextView colorPickerLabel = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.appBar;
        // Fetched as a plain View because only its subtree matters; AppBarBinding2.bind below
        // resolves the views inside it.
        View appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        AppBarBinding2 appBar = AppBarBinding2.bind(appBarLayout);
        id = AppResources.ViewIds.divForBackground;
        View divForBackground = ViewBindings.findChildViewById(rootView, id);
        if (divForBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.updateColorBtn;
        MaterialButton updateColorBtn = ViewBindings.findChildViewById(rootView, id);
        if (updateColorBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.viewEmpty;
        View viewEmpty = ViewBindings.findChildViewById(rootView, id);
        if (viewEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.viewPaletteBottom;
        RelativeLayout viewPaletteBottom = ViewBindings.findChildViewById(rootView, id);
        if (viewPaletteBottom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the root is not a ScrollView; this line runs only after all
        // seven lookups have succeeded.
        return new ColorPickerPanelBinding((ScrollView) rootView, colorPicker, colorPickerLabel, appBar, divForBackground, updateColorBtn, viewEmpty, viewPaletteBottom);
    }

    @NonNull
    public static ColorPickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPickerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind expects; attaching
        // happens below.
        View view = inflater.inflate(AppResources.LayoutIds.colorPickerPanel, parent, false);
        // With attachToParent true, parent must be non-null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same object as getRoot, typed as ScrollView so callers need no cast.
     */
    @NonNull
    public ScrollView getRootScroll() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
