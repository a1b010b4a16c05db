/*
 * Binds a ConstraintLayout screen that mixes direct views with three included sub-layouts. bind
 * walks the IDs in a fixed order. For byImageId, includeViewPalette and toolOptionLayout it
 * fetches the included view as a plain View and hands it to ImageOptionsBinding.bind,
 * ColorPaletteBinding2.bind or ToolIconsBinding.bind, so a missing view inside an include is
 * reported by that nested bind before later IDs here are checked. The result holds nested binding
 * objects for the includes and direct references for the rest. The root is cast only after every
 * step passes.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.whiteboardeditor.view.MovableFloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the nested binding for the included image options, whose views are reached as
     * byImageId.byImage and so on.
     */
    @NonNull
    public final ImageOptionsBinding byImageId;

    @NonNull
    public final AppCompatImageView imageViewQrCode;

    /**
     * Typed as ShimmerFrameLayout directly, so this ID must sit on that view class itself.
     */
    @NonNull
    public final ShimmerFrameLayout includeShimmerLayout;

    @NonNull
    public final ColorPaletteBinding2 includeViewPalette;

    @NonNull
    public final MovableFloatingActionButton scratchBtn;

    @NonNull
    public final ToolIconsBinding toolOptionLayout;

    @NonNull
    public final FrameLayout viewDraw;

    /**
     * Takes binding objects rather than views for the three includes; argument order must match
     * bind's final call.
     */
    public ShimmerLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageOptionsBinding byImageId, @NonNull AppCompatImageView imageViewQrCode, @NonNull ShimmerFrameLayout includeShimmerLayout, @NonNull ColorPaletteBinding2 includeViewPalette, @NonNull MovableFloatingActionButton scratchBtn, @NonNull ToolIconsBinding toolOptionLayout, @NonNull FrameLayout viewDraw) {
        this.root = root;
        this.byImageId = byImageId;
        this.imageViewQrCode = imageViewQrCode;
        this.includeShimmerLayout = includeShimmerLayout;
        this.includeViewPalette = includeViewPalette;
        this.scratchBtn = scratchBtn;
        this.toolOptionLayout = toolOptionLayout;
        this.viewDraw = viewDraw;
    }

    @NonNull
    public static ShimmerLayoutBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.byImageId;
        // A plain View is enough here because ImageOptionsBinding.bind casts it to LinearLayout
        // and looks up its four ImageViews.
        View byImageId = ViewBindings.findChildViewById(rootView, id);
        if (byImageId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Runs before the next lookup, so an incomplete include stops bind here; for example, a
        // missing qrImage inside it throws before imageViewQrCode is searched.
        ImageOptionsBinding byImageIdBinding = ImageOptionsBinding.bind(byImageId);

        id = AppResources.ViewIds.imageViewQrCode;
        AppCompatImageView imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
        if (imageViewQrCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.includeShimmerLayout;
        ShimmerFrameLayout includeShimmerLayout = ViewBindings.findChildViewById(rootView, id);
        if (includeShimmerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.includeViewPalette;
        View includeViewPalette = ViewBindings.findChildViewById(rootView, id);
        if (includeViewPalette == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The checks on the included palette view happen inside ColorPaletteBinding2.bind.
        ColorPaletteBinding2 includeViewPaletteBinding = ColorPaletteBinding2.bind(includeViewPalette);

        id = AppResources.ViewIds.scratchBtn;
        MovableFloatingActionButton scratchBtn = ViewBindings.findChildViewById(rootView, id);
        if (scratchBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = AppResources.ViewIds.toolOptionLayout;
        View toolOptionLayout = ViewBindings.findChildViewById(rootView, id);
        if (toolOptionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Follows the same pattern for the tool icons include.
        ToolIconsBinding toolOptionLayoutBinding = ToolIconsBinding.bind(toolOptionLayout);

        id = AppResources.ViewIds.viewDraw;
        FrameLayout viewDraw = ViewBindings.findChildViewById(rootView, id);
        if (viewDraw == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reached only after all seven top-level lookups and the three nested binds succeed.
        return new ShimmerLayoutBinding((ConstraintLayout) rootView, byImageIdBinding, imageViewQrCode, includeShimmerLayout, includeViewPaletteBinding, scratchBtn, toolOptionLayoutBinding, viewDraw);
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(AppResources.LayoutIds.shimmerLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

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
