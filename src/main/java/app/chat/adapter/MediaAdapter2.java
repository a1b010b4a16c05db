/*
 * Shows a media grid from a MediaStore cursor, with a camera tile always at adapter position 0.
 * Every media tile therefore reads cursor row position minus one. Selection is tracked by file
 * path in selectedPaths: toggleSelection flips one path and rebinds its tile, and binding shows
 * the selection overlay when the tile's path is in the list. Taps and long taps on media tiles
 * pass the adapter position and path to the listener, and taps on the camera tile call
 * onCameraClick. Every tile is sized square from the static thumbnailSize set by the constructor.
 */
package app.chat.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import app.attachments.AttachmentUtils;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.zoho.chat.AppResources;

import java.io.File;
import java.util.ArrayList;

public class MediaAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MediaClickListener {
        void onMediaClick(int position, String path, boolean isLongClick);
        void onCameraClick();
    }

    /**
     * The camera type is used only for position 0, and every other position uses the item type.
     */
    public class ViewType {
        public static final int VIEW_TYPE_CAMERA = 1;
        public static final int VIEW_TYPE_ITEM = 2;
    }

    /**
     * This field is static, so the size from the most recently constructed adapter applies to the
     * tiles of every instance. The static holder classes read it as well.
     */
    public static int thumbnailSize;
    public CliqUser cliqUser;
    public Context context;
    public Cursor cursor;
    public MediaClickListener listener;
    /**
     * Holds file paths in the order they were selected. Checking membership is a linear scan.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    public MediaAdapter2(CliqUser cliqUser, Context context, Cursor cursor, int size) {
        this.cliqUser = cliqUser;
        this.context = context;
        this.cursor = cursor;
        this.thumbnailSize = size;
    }

    public void swapCursor(Cursor newCursor) {
        this.cursor = newCursor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = (cursor != null) ? cursor.getCount() : 0;
        // The extra item is the camera tile, so a null or empty cursor still gives a count of 1.
        count += 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ViewType.VIEW_TYPE_CAMERA;
        }
        return ViewType.VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.VIEW_TYPE_CAMERA) {
            View view = LayoutInflater.from(context)
                    .inflate(AppResources.AppLayouts.cameraItem, parent, false);
            return new CameraViewHolder(view);
        }else {
            View view = LayoutInflater.from(context)
                    .inflate(AppResources.AppLayouts.mediaItem, parent, false);
            return new MediaItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The camera tile gets only a click listener and reads no cursor data.
        if (holder instanceof CameraViewHolder) {
            CameraViewHolder cameraHolder = (CameraViewHolder) holder;
            cameraHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCameraClick();
                    }
                }
            });

            return;
        }else {
            // This converts the adapter position to a cursor row. For example, adapter position 5
            // reads cursor row 4.
            int cursorPosition = position - 1;

            if (cursorPosition == -1) {
                return;
            }

            MediaItemViewHolder viewHolder = (MediaItemViewHolder) holder;

            cursor.moveToPosition(cursorPosition);

            // The DATA path is used three ways: as the thumbnail source, as the file to read the
            // duration from, and as the selection key.
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            String mediaType;

            // Glide skips its disk cache but keeps the memory cache. A thumbnail evicted from
            // memory is decoded again from the local file.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false);
            Glide.with(viewHolder.itemView.getContext())
                    .load(new File(path))
                    .apply(options)
                    .into(viewHolder.thumbnail);


            int type = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE));

            // Only rows whose MEDIA_TYPE is video show the duration badge.
            if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {

                viewHolder.durationContainer.setVisibility(View.VISIBLE);

                File mediaFile = new File(path);

                // Any exception while reading the duration leaves the value null. The bind goes on
                // and that null is passed to formatDuration.
                try {
                    mediaType = AttachmentUtils.getDuration(mediaFile);
                } catch (Exception e) {
                    mediaType = null;
                }
                String videoDuration = AttachmentUtils.formatDuration(mediaType);

                viewHolder.durationText.setText(videoDuration);
            } else {
                // Holders are recycled, so the badge must be hidden explicitly. Without this, a
                // tile last bound to a video would keep the badge.
                viewHolder.durationContainer.setVisibility(View.GONE);
            }

            // The overlay is set in both states for the same recycling reason.
            if (selectedPaths.contains(path)) {
                viewHolder.selectionOverlay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectionOverlay.setVisibility(View.GONE);
            }

            // The listener gets the adapter position, which includes the camera offset, not the
            // cursor row.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMediaClick(position, path, false);
                    }
                }
            });

            // The long press is consumed only when a listener exists. With no listener it returns
            // false, and normal click handling follows.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onMediaClick(position, path, true);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Assigns a new list instead of clearing the old one. A list already returned by
     * getSelectedPaths keeps its entries.
     */
    public void clearSelection() {
        selectedPaths = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made by the caller change which tiles
     * bind as selected.
     */
    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public int getSelectedCount() {
        return selectedPaths.size();
    }

    /**
     * Expects the adapter position of a media tile, that is 1 or higher, and checks that row's
     * path against the selection.
     */
    public boolean isSelected(int position) {
        cursor.moveToPosition(position - 1);
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));

        if (selectedPaths.contains(path)) {
            return true;
        } else {
            return false;
        }
    }

    public void setListener(MediaClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes an adapter position. For example, position 3 reads cursor row 2, and that row's path
     * is removed if present or appended if not. Only that tile is rebound, which refreshes its
     * overlay.
     */
    public void toggleSelection(int position) {
        cursor.moveToPosition(position - 1);
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else {
            selectedPaths.add(path);
        }
        notifyItemChanged(position);
    }

    /**
     * An inner class, because the font and the theme tint both need the adapter's cliqUser.
     */
    public class MediaItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemContainer;
        public RelativeLayout durationContainer;
        public RelativeLayout selectionOverlay;
        public ImageView thumbnail;
        public ImageView selectionIcon;
        public ImageView typeIcon;
        public TextView durationText;

        public MediaItemViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(AppResources.AppIds.mediaThumbnail);
            typeIcon = itemView.findViewById(AppResources.AppIds.mediaTypeIcon);
            durationContainer = itemView.findViewById(AppResources.AppIds.durationContainer);
            durationText = itemView.findViewById(AppResources.AppIds.durationText);
            ChatUtils.applyFont(cliqUser,durationText, FontProvider.getFont("Roboto-Medium"));
            selectionOverlay = itemView.findViewById(AppResources.AppIds.selectionOverlay);
            selectionIcon = itemView.findViewById(AppResources.AppIds.selectionIcon);
            // SRC_IN recolors the selection icon's background with the user's primary color while
            // keeping its shape.
            selectionIcon.getBackground().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.SRC_IN);
            itemContainer = itemView.findViewById(AppResources.AppIds.mediaContainer);
            // The tile container is forced to a square of thumbnailSize by thumbnailSize pixels,
            // so every tile has the same size.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    thumbnailSize,
                    thumbnailSize
            );
            itemContainer.setLayoutParams(params);
        }
    }


    /**
     * A static class, so it can read only static state, here the shared thumbnailSize.
     */
    public static class CameraViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;

        public CameraViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(AppResources.AppIds.tileContainer);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    thumbnailSize,
                    thumbnailSize
            );
            container.setLayoutParams(params);
        }
    }

    public static class SpacerViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;

        public SpacerViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(AppResources.AppIds.tileContainer);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    thumbnailSize,
                    thumbnailSize
            );
            container.setLayoutParams(params);
        }
    }
}
