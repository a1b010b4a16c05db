/*
 * Gives typed access to the paint layout: a paint view, a Compose host, five colour image views, a
 * stroke width selector, a divider and the ConstraintLayout helpers that position them. inflate
 * inflates the paint layout and hands its root to bind, and bind can also be called directly on an
 * inflated view. bind resolves the twelve children in a fixed order and throws, naming the first
 * id not found, so a returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zoho.media.picker.ui.customviews.StrokeWidthSelector;
import com.zoho.media.picker.ui.customviews.ZPaintView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Barrier barrier;
    /**
     * A ComposeView hosting Compose content inside this view hierarchy; this class only holds it
     * and sets no content on it.
     */
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ZPaintView paintView;

    /**
     * Five separate colour views held in the order one to five; nothing in this class ties any of
     * them to a particular colour.
     */
    @NonNull
    public final ImageView colorOneView;
    @NonNull
    public final ImageView colorTwoView;
    @NonNull
    public final ImageView colorThreeView;
    @NonNull
    public final ImageView colorFourView;
    @NonNull
    public final ImageView colorFiveView;
    /**
     * Filled in bind from a local named widthView, found under the id stroke_width_selector.
     */
    @NonNull
    public final StrokeWidthSelector strokeSelector;

    @NonNull
    public final View divider;

    /**
     * Only assigns fields and does not check that the views belong to root; bind is the path that
     * guarantees they do.
     */
    public PaintBinding(@NonNull ConstraintLayout root,
                        @NonNull Barrier barrier,
                        @NonNull ComposeView composeView,
                        @NonNull Guideline startGuideline,
                        @NonNull Guideline endGuideline,
                        @NonNull ZPaintView paintView,
                        @NonNull ImageView colorOneView,
                        @NonNull ImageView colorTwoView,
                        @NonNull ImageView colorThreeView,
                        @NonNull ImageView colorFourView,
                        @NonNull ImageView colorFiveView,
                        @NonNull StrokeWidthSelector strokeSelector,
                        @NonNull View divider) {
        this.root = root;
        this.barrier = barrier;
        this.composeView = composeView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.paintView = paintView;

        this.colorOneView = colorOneView;
        this.colorTwoView = colorTwoView;
        this.colorThreeView = colorThreeView;
        this.colorFourView = colorFourView;
        this.colorFiveView = colorFiveView;
        this.strokeSelector = strokeSelector;

        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static PaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout attributes take effect only once the root is
        // later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaintBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root for bind, while the
        // parent still supplies layout params. A true attachToParent with a null parent fails at
        // addView on the next line.
        View root = inflater.inflate(R.layout.paint, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PaintBinding bind(@NonNull View view) {
        int id;
        // Leaving the block early keeps the id of the child view that was not found.
        missingId: {
            // Lookup starts at barrier because that is the first constructor parameter after root.
            // The order matters only for which id the error names when several are missing.
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier == null) break missingId;

            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (composeView == null) break missingId;

            id = R.id.start_guideline;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (startGuideline == null) break missingId;

            id = R.id.end_guideline;
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (endGuideline == null) break missingId;

            id = R.id.paint_view;
            ZPaintView paintView = (ZPaintView) ViewBindings.findChildViewById(view, id);
            if (paintView == null) break missingId;

            id = R.id.color_one_image;
            ImageView colorOneView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (colorOneView == null) break missingId;

            id = R.id.color_two_image;
            ImageView colorTwoView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (colorTwoView == null) break missingId;

            id = R.id.color_three_image;
            ImageView colorThreeView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (colorThreeView == null) break missingId;

            id = R.id.color_four_image;
            ImageView colorFourView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (colorFourView == null) break missingId;

            id = R.id.color_five_image;
            ImageView colorFiveView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (colorFiveView == null) break missingId;

            id = R.id.stroke_width_selector;
            // Cast to the custom StrokeWidthSelector class, so any other view class under this id
            // throws ClassCastException.
            StrokeWidthSelector widthView = (StrokeWidthSelector) ViewBindings.findChildViewById(view, id);
            if (widthView == null) break missingId;

            id = R.id.paint_divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) break missingId;

            // The root is cast only after all twelve children are found, so a missing child is
            // reported before a wrong root type.
            return new PaintBinding((ConstraintLayout) view, barrier, composeView, startGuideline, endGuideline, paintView,
                    colorOneView, colorTwoView, colorThreeView, colorFourView, colorFiveView, widthView, divider);
        }

        // id holds the last assigned lookup, which is the one that broke out; getResourceName
        // turns it into the full name shown in the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
