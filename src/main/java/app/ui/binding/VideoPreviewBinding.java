/*
 * Collects typed references to the video preview layout under a ConstraintLayout root. It covers a
 * texture view, thumbnail and icon images, control images, a button, text views for title,
 * subtitle, status and timing, two ConstraintLayout groups, two guidelines and five dividers.
 * inflate inflates the video preview layout and passes the root to bind, and bind can also take a
 * view the caller inflated. bind checks the twenty-three children one at a time in constructor
 * order and builds the instance only when all are present. On the first missing id it stops and
 * throws, naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.zoho.media.picker.ui.customviews.ZTextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Custom texture view class. bind casts the child under video_texture_view to it, so the
     * layout must declare that class or a subclass.
     */
    @NonNull
    public final ZTextureView videoView;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleView;

    /**
     * ConstraintLayout Groups apply visibility to the views they reference rather than holding
     * children. Which views each group controls is set in the layout, not in this class.
     */
    @NonNull
    public final Group mediaGroup;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Group controlsGroup;
    /**
     * Read from video_start_guideline and video_end_guideline, not from the start_guideline and
     * end_guideline ids the composer and paint bindings use.
     */
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    /**
     * Uses id preview_image, the same id name ComposerBinding reads into attachIconView; each
     * binding searches only its own layout.
     */
    @NonNull
    public final ImageView previewView;
    @NonNull
    public final ImageView infoView;
    @NonNull
    public final ImageView playView;
    @NonNull
    public final ImageView closeView;

    /**
     * Filled from id status_text, not from an id named after mute.
     */
    @NonNull
    public final TextView muteView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView durationView;

    /**
     * Five plain View dividers kept as separate fields. bind requires each one, so removing any of
     * them from the layout makes bind throw.
     */
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final View dividerFive;

    /**
     * Only stores its twenty-four arguments and checks none of them. Callers other than bind must
     * supply views from the same hierarchy themselves.
     */
    public VideoPreviewBinding(@NonNull ConstraintLayout root,
                               @NonNull ZTextureView videoView,
                               @NonNull ImageView thumbnailView,
                               @NonNull ProgressBar progressBar,
                               @NonNull Button actionButton,
                               @NonNull TextView titleView,
                               @NonNull Group mediaGroup,
                               @NonNull ImageView iconView,
                               @NonNull TextView subtitleView,
                               @NonNull Group controlsGroup,
                               @NonNull Guideline startGuideline,
                               @NonNull Guideline endGuideline,
                               @NonNull ImageView previewView,
                               @NonNull ImageView infoView,
                               @NonNull ImageView playView,
                               @NonNull ImageView closeView,
                               @NonNull TextView muteView,
                               @NonNull TextView timeView,
                               @NonNull TextView durationView,
                               @NonNull View dividerOne,
                               @NonNull View dividerTwo,
                               @NonNull View dividerThree,
                               @NonNull View dividerFour,
                               @NonNull View dividerFive) {
        this.root = root;
        this.videoView = videoView;
        this.thumbnailView = thumbnailView;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.mediaGroup = mediaGroup;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.controlsGroup = controlsGroup;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.previewView = previewView;
        this.infoView = infoView;
        this.playView = playView;
        this.closeView = closeView;
        this.muteView = muteView;
        this.timeView = timeView;
        this.durationView = durationView;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are applied only once it is later added
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with false returns the layout root itself for bind, and attaching is done
        // separately afterwards. That step requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.video_preview, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VideoPreviewBinding bind(@NonNull View view) {
        int id;
        // Leaving the block early keeps the id of the child view that was not found.
        missingId: {
            // Lookup order matches the constructor. For example, a layout missing both
            // thumbnail_image and divider_five reports thumbnail_image, because it is checked
            // second.
            id = R.id.video_texture_view;
            ZTextureView videoView = (ZTextureView) ViewBindings.findChildViewById(view, id);
            if (videoView == null) break missingId;

            id = R.id.thumbnail_image;
            ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (thumbnailView == null) break missingId;

            id = R.id.video_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingId;

            id = R.id.action_button;
            // The cast is to android.widget.Button, so any subclass of Button under this id
            // passes.
            Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) break missingId;

            id = R.id.title_text;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) break missingId;

            id = R.id.media_group;
            // The Group cast fails with ClassCastException if a different view class holds this
            // id.
            Group mediaGroup = (Group) ViewBindings.findChildViewById(view, id);
            if (mediaGroup == null) break missingId;

            id = R.id.icon_image;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconView == null) break missingId;

            id = R.id.subtitle_text;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) break missingId;

            id = R.id.controls_group;
            Group controlsGroup = (Group) ViewBindings.findChildViewById(view, id);
            if (controlsGroup == null) break missingId;

            id = R.id.video_start_guideline;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (startGuideline == null) break missingId;

            id = R.id.video_end_guideline;
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (endGuideline == null) break missingId;

            id = R.id.preview_image;
            ImageView previewView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (previewView == null) break missingId;

            id = R.id.info_image;
            ImageView infoView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (infoView == null) break missingId;

            id = R.id.play_image;
            ImageView playView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (playView == null) break missingId;

            id = R.id.close_image;
            ImageView closeView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeView == null) break missingId;

            id = R.id.status_text;
            TextView muteView = (TextView) ViewBindings.findChildViewById(view, id);
            if (muteView == null) break missingId;

            id = R.id.time_text;
            TextView timeView = (TextView) ViewBindings.findChildViewById(view, id);
            if (timeView == null) break missingId;

            id = R.id.duration_text;
            TextView durationView = (TextView) ViewBindings.findChildViewById(view, id);
            if (durationView == null) break missingId;

            id = R.id.divider_one;
            View dividerOne = ViewBindings.findChildViewById(view, id);
            if (dividerOne == null) break missingId;

            id = R.id.divider_two;
            View dividerTwo = ViewBindings.findChildViewById(view, id);
            if (dividerTwo == null) break missingId;

            id = R.id.divider_three;
            View dividerThree = ViewBindings.findChildViewById(view, id);
            if (dividerThree == null) break missingId;

            id = R.id.divider_four;
            View dividerFour = ViewBindings.findChildViewById(view, id);
            if (dividerFour == null) break missingId;

            id = R.id.divider_five;
            View dividerFive = ViewBindings.findChildViewById(view, id);
            if (dividerFive == null) break missingId;

            // The root is cast to ConstraintLayout only after every one of the twenty-three
            // children has been found.
            return new VideoPreviewBinding((ConstraintLayout) view, videoView, thumbnailView, progressBar, actionButton, titleView,
                    mediaGroup, iconView, subtitleView, controlsGroup, startGuideline, endGuideline, previewView,
                    infoView, playView, closeView, muteView, timeView, durationView, dividerOne, dividerTwo,
                    dividerThree, dividerFour, dividerFive);
        }

        // Reached only by a break. id still holds the failed lookup, whose full resource name
        // becomes the exception message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same root as getRootLayout, typed as View as ViewBinding requires.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
