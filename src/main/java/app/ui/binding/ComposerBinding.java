/*
 * Holds typed references to the composer layout's root and its fifteen required children, so
 * callers reach them without repeated lookups. Both inflate methods inflate the composer layout
 * and end in bind, and bind can also be called on a view that was already inflated. bind looks up
 * each child by id in a fixed order and builds the instance only when all are present. Otherwise
 * it throws, naming the first id it did not find. The fields are final, so a binding keeps
 * pointing at the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.media.picker.ui.ComposerEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposerBinding implements ViewBinding {
    /**
     * The top view of the inflated layout. getRoot and getRootLayout both return it, typed as View
     * and as ConstraintLayout respectively.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView logoView;
    /**
     * The barrier and the two guidelines are ConstraintLayout helpers that other children are
     * positioned against; they draw no content of their own.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageButton backButton;
    /**
     * Filled from the child with id preview_image, not from an id matching the field name, so keep
     * that mapping in mind when layout ids change.
     */
    @NonNull
    public final ImageView attachIconView;
    @NonNull
    public final ImageView emojiIconView;
    @NonNull
    public final ImageView cameraIconView;
    @NonNull
    public final ImageView galleryIconView;
    @NonNull
    public final ImageView micIconView;

    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ComposerEditText inputView;
    @NonNull
    public final View divider;

    /**
     * Only assigns fields and never checks that the views sit under root. Only the path through
     * bind guarantees that they come from one inflated hierarchy.
     */
    public ComposerBinding(@NonNull ConstraintLayout root,
                           @NonNull ImageView logoView,
                           @NonNull Barrier barrier,
                           @NonNull Guideline startGuideline,
                           @NonNull Guideline endGuideline,
                           @NonNull ImageButton backButton,
                           @NonNull ImageView attachIconView,
                           @NonNull ImageView emojiIconView,
                           @NonNull ImageView cameraIconView,
                           @NonNull ImageView galleryIconView,
                           @NonNull ImageView micIconView,
                           @NonNull ViewPager2 pager,
                           @NonNull ProgressBar progressBar,
                           @NonNull RecyclerView listView,
                           @NonNull ComposerEditText inputView,
                           @NonNull View divider) {
        this.root = root;
        this.logoView = logoView;
        this.barrier = barrier;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.backButton = backButton;
        this.attachIconView = attachIconView;
        this.emojiIconView = emojiIconView;
        this.cameraIconView = cameraIconView;
        this.galleryIconView = galleryIconView;
        this.micIconView = micIconView;

        this.pager = pager;
        this.progressBar = progressBar;
        this.listView = listView;

        this.inputView = inputView;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * layout attributes take effect only once the root is added somewhere.
     */
    @NonNull
    public static ComposerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposerBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing false lets the parent supply layout params while inflate still returns the
        // inflated root rather than the parent. That keeps bind working on the root itself, and
        // attaching is done separately on the next line.
        View root = inflater.inflate(R.layout.composer, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ComposerBinding bind(@NonNull View view) {
        int id;
        // Leaving the block early keeps the id of the child view that was not found.
        missingId: {
            // Lookups run in constructor-parameter order, so when several children are missing the
            // error names the earliest one in this sequence. For example, a layout lacking both
            // barrier and mic_image reports barrier.
            id = R.id.logo_image;
            // Each cast assumes that the id holds a view of the expected class; a view of another
            // class throws ClassCastException here rather than the missing-view error.
            ImageView logoView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (logoView == null) break missingId;

            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier == null) break missingId;

            id = R.id.start_guideline;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (startGuideline == null) break missingId;

            id = R.id.end_guideline;
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (endGuideline == null) break missingId;

            id = R.id.back_button;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missingId;

            id = R.id.preview_image;
            ImageView attachIconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (attachIconView == null) break missingId;

            id = R.id.emoji_image;
            ImageView emojiIconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (emojiIconView == null) break missingId;

            id = R.id.camera_image;
            ImageView cameraIconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (cameraIconView == null) break missingId;

            id = R.id.gallery_image;
            ImageView galleryIconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (galleryIconView == null) break missingId;

            id = R.id.mic_image;
            ImageView micIconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (micIconView == null) break missingId;

            id = R.id.view_pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (pager == null) break missingId;

            id = R.id.composer_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingId;

            id = R.id.composer_list;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listView == null) break missingId;

            id = R.id.input_text;
            ComposerEditText inputView = (ComposerEditText) ViewBindings.findChildViewById(view, id);
            if (inputView == null) break missingId;

            id = R.id.composer_divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) break missingId;

            // The root is cast only after every child has been found, so a root of the wrong type
            // that also lacks a child reports the missing child first.
            return new ComposerBinding((ConstraintLayout) view, logoView, barrier, startGuideline, endGuideline, backButton,
                    attachIconView, emojiIconView, cameraIconView, galleryIconView, micIconView,
                    pager, progressBar, listView, inputView, divider);
        }

        // Reached only through a break. The message gives the full resource name of the failed id,
        // resolved from the view's own Resources.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
