/*
 * Shows FileItem entries in a RecyclerView, with one row layout for folders and another for files,
 * and keeps a multi-selection keyed by file path. Taps and long presses are forwarded to a
 * caller-supplied listener as positions. toggleSelection and clearSelection change the selected
 * paths and rebind every row, because every file row's checkbox visibility depends on whether
 * anything is selected. File rows show a size-and-date subtitle and a thumbnail chosen by MIME
 * type prefix. Image thumbnails load asynchronously.
 */
package filepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;

import app.chat.sync.ChatUtils;
import app.chat.sync.MediaUtils;
import o00.AttachmentStorage;

import imageoptions.ImageRequestOptions;

import imagetargets.ImageTarget;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.CustomCheckView;
import com.zoho.chat.ui.SubTitleTextView;
import com.zoho.chat.ui.TitleTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import compat.ContextResources;

public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, not copied. The adapter is not told when its owner changes
     * this list directly; only setFiles notifies.
     */
    private ArrayList<FileItem> files;
    private OnItemClickListener listener;
    /**
     * Selection is keyed by path, not position, so it stays with the same file when the list is
     * replaced or reordered. Items sharing a path share selection state. Every lookup scans the
     * list linearly.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private Context context;
    /**
     * Used only to build the extension-badge bitmaps for audio, application and text rows.
     */
    private CliqUser cliqUser;

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isLongClick);
    }

    public void setFiles(ArrayList<FileItem> files){
        // The selection is kept across the swap, so paths absent from the new list still count
        // toward getSelectedCount.
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // files must be non-null before the RecyclerView asks for the count; the constructor or
        // setFiles provides it.
        return files.size();
    }

    public class ViewTypes {
        public static final int VIEW_FOLDER = 1;
        public static final int VIEW_FILE = 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only FILE maps to VIEW_FILE. FOLDER and a null type both give VIEW_FOLDER, which gets
        // the folder layout in onCreateViewHolder.
        if (files.get(position).getType() == FileItem.FileType.FILE) {
            return ViewTypes.VIEW_FILE;
        } else {
            return ViewTypes.VIEW_FOLDER;
        }
    }

    /**
     * Holder for folder rows: thumbnail, title and subtitle, with no checkbox.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public SubTitleTextView subtitle;
        public TitleTextView title;
        public ImageView thumbnail;
        public FileViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(AppResources.AppIds.folderThumbnail);
            title = view.findViewById(AppResources.AppIds.folderTitle);
            subtitle = view.findViewById(AppResources.AppIds.folderSubtitle);
        }
    }

    /**
     * Holder for file rows, adding the selection checkbox to the same three views.
     */
    public static class FileCheckViewHolder extends RecyclerView.ViewHolder {
        public CustomCheckView checkBox;
        public TitleTextView title;
        public SubTitleTextView subtitle;
        public ImageView thumbnail;
        public FileCheckViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(AppResources.AppIds.fileThumbnail);
            title = view.findViewById(AppResources.AppIds.fileTitle);
            subtitle = view.findViewById(AppResources.AppIds.fileSubtitle);
            checkBox = view.findViewById(AppResources.AppIds.fileCheckBox);
        }
    }

    public FileListAdapter(CliqUser cliqUser, Context context, ArrayList<FileItem> files) {
        this.cliqUser = cliqUser;
        this.context = context;
        this.files = files;
    }

    public void clearSelection() {
        // A new list is created instead of calling clear(), so a list obtained earlier from
        // getSelectedPaths keeps its old contents.
        selectedPaths = new ArrayList<>();
        notifyDataSetChanged();
    }

    public FileItem getItem(int position) {
        return files.get(position);
    }

    public ArrayList<String> getSelectedPaths() {
        // Returns the live list. Editing it changes the selection without a notify, so rows update
        // only on their next rebind.
        return selectedPaths;
    }

    public int getSelectedCount() {
        return selectedPaths.size();
    }

    public Bitmap createVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        try {
            // Extraction runs synchronously inside onBindViewHolder for video rows. Any exception
            // it throws makes this method return null.
            bitmap = ThumbnailUtils.createVideoThumbnail(filePath, 3);
        } catch (Exception e) {
            // thumbnail is optional, fall back to no bitmap
        }
        return bitmap;
    }

    public boolean isSelected(int position) {
        String path = getItem(position).getPath();
        if (selectedPaths.contains(path)) {
            return true;
        } else {
            return false;
        }
    }

    public void toggleSelection(int position) {
        String path = getItem(position).getPath();
        // remove(Object) drops the first matching path and add appends it, so toggling the same
        // position twice restores the earlier selection.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else {
            selectedPaths.add(path);
        }
        // A full rebind is used instead of a single-item notify. Going from zero selected paths to
        // one, or back, changes checkbox visibility on every file row.
        notifyDataSetChanged();
    }


    public void setItemClickListener(OnItemClickListener mItemClickListener) {

        this.listener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {

        try {
            // The outer catch swallows any binding failure. Failures inside the file-row branch
            // are caught separately, so the click listeners below are still attached.
            FileItem file =  files.get(position);
            String fileName = file.getName();
            if (holder instanceof FileViewHolder) {

                ((FileViewHolder) holder).title.setText(fileName);
                ((FileViewHolder) holder).subtitle.setText(file.getDescription());
                // Folder rows draw the item's own icon id at 36dp square.
                Drawable transferDrawable = ContextResources.getDrawable(context,file.getIcon());
                ((FileViewHolder) holder).thumbnail.setImageBitmap(MediaUtils.createIconBitmap(context, ChatUtils.dpToPx(36), ChatUtils.dpToPx(36), transferDrawable));
            } else if (holder instanceof FileCheckViewHolder) {

                try {

                    ((FileCheckViewHolder) holder).title.setText(fileName);
                    // A new formatter is created on each bind, using the device's default locale
                    // and time zone. The pattern gives an unpadded day, short month name,
                    // four-digit year, the literal word at, a 12-hour hour, minutes and an AM/PM
                    // marker.
                    SimpleDateFormat formatter = new SimpleDateFormat("d MMM yyyy 'at' hh:mm aaa");
                    // DateFormat.format(Object) accepts a Number as milliseconds since the epoch,
                    // hence the boxing of the long.
                    String dateString = formatter.format(Long.valueOf(file.getDate())).toString();
                    ((FileCheckViewHolder) holder).subtitle.setText(MediaUtils.formatSize(file.getSize()) + ", " + dateString);

                    // Checkboxes appear on every file row as soon as one path is selected.
                    if (selectedPaths.size() > 0) {
                        ((FileCheckViewHolder) holder).checkBox.setVisibility(View.VISIBLE);
                    } else {
                        ((FileCheckViewHolder) holder).checkBox.setVisibility(View.GONE);
                    }

                    // Both branches set the checkbox and the background because holders are
                    // recycled. Without the else branch, a reused view would keep the highlight of
                    // the row it showed before.
                    if (selectedPaths.contains(file.getPath())) {
                        ((FileCheckViewHolder) holder).checkBox.setChecked(true);
                        ((FileCheckViewHolder) holder).itemView.setBackgroundColor(ChatUtils.getColor(context, AppResources.ColorResources.selectedItemColor));
                    } else {
                        ((FileCheckViewHolder) holder).checkBox.setChecked(false);
                        ((FileCheckViewHolder) holder).itemView.setBackground(context.getDrawable(AppResources.DrawableIds.itemBackground));
                    }
                    // The thumbnail is chosen by MIME prefix. A null type, or one matching none of
                    // the prefixes, falls through to the generic file icon.
                    String mimeType = MediaUtils.getMimeTypeFromUrl(file.getPath());
                    if (mimeType != null && mimeType.startsWith("image")) {
                        // A size of zero or less skips the load and shows the tinted image
                        // placeholder.
                        if (file.getSize() > 0) {
                            ImageRequestOptions options = new ImageRequestOptions(0);
                            ImageRequestOptions imageRequestOptions = options.build();
                            // The load finishes asynchronously into this holder's thumbnail. If
                            // the row now shows a different item, the late bitmap is dropped.
                            com.bumptech.glide.c_2.F(context).s().load(file.getPath()).d(imageRequestOptions).t1(new ImageTarget((View) ((FileCheckViewHolder) holder).thumbnail) {

                                @Override
                                public void onBitmapLoaded(Bitmap resource) {
                                    // The position is re-read when the bitmap arrives. NO_POSITION
                                    // covers a holder that no longer belongs to the adapter, and
                                    // the size check covers a list that shrank after setFiles.
                                    int current = holder.getAdapterPosition();
                                    if (current == RecyclerView.NO_POSITION || current >= files.size() || !java.util.Objects.equals(files.get(current).getPath(), file.getPath())) {
                                        return;
                                    }
                                    // A null or zero-byte bitmap gets the same placeholder as a
                                    // zero-size file. Otherwise the bitmap is passed on with 4dp
                                    // converted to pixels.
                                    if (resource != null && resource.getByteCount() > 0) {
                                        ((FileCheckViewHolder) holder).thumbnail.setImageBitmap(AttachmentStorage.INSTANCE.getRoundedCornerBitmap(resource, ChatUtils.dpToPx(4)));
                                    } else {
                                        Drawable transferDrawable = ContextResources.getDrawable(context, AppResources.DrawableIds.imageIcon);
                                        ((FileCheckViewHolder) holder).thumbnail.setImageBitmap(MediaUtils.createIconBitmapWithColor(context, ChatUtils.dpToPx(36), ChatUtils.dpToPx(36), transferDrawable, context.getResources().getColor(AppResources.ColorIds.imageColor)));
                                    }
                                }
                            });
                        } else {
                            Drawable transferDrawable = ContextResources.getDrawable(context, AppResources.DrawableIds.imageIcon);
                            ((FileCheckViewHolder) holder).thumbnail.setImageBitmap(MediaUtils.createIconBitmapWithColor(context, ChatUtils.dpToPx(36), ChatUtils.dpToPx(36), transferDrawable, context.getResources().getColor(AppResources.ColorIds.imageColor)));
                        }
                    } else if (mimeType != null && mimeType.startsWith("audio")) {
                        // Audio, application and text rows follow one pattern: a bitmap built from
                        // the file name's extension, a per-category colour and white.
                        Bitmap logBitmap = MediaUtils.createMimeBitmapWithColor(cliqUser, ChatUtils.dpToPx(36), ChatUtils.dpToPx(36), AttachmentStorage.INSTANCE.getFileExtension(file.getName()), context.getResources().getColor(AppResources.ColorIds.audioColor), Color.WHITE);
                        ((FileCheckViewHolder) holder).thumbnail.setImageBitmap(logBitmap);
                    } else if (mimeType != null && mimeType.startsWith("video")) {
                        // videoBitmap may be null when extraction fails. It is passed on together
                        // with the video icon and colour.
                        Bitmap videoBitmap = createVideoThumbnail(file.getPath());

                        Drawable transferDrawable = ContextResources.getDrawable(context, AppResources.DrawableIds.videoIcon);
                        ((FileCheckViewHolder) holder).thumbnail.setImageBitmap(MediaUtils.createImageIconBitmap(context, ChatUtils.dpToPx(36), ChatUtils.dpToPx(36), videoBitmap, transferDrawable, context.getResources().getColor(AppResources.ColorIds.videoColor)));
                    } else if (mimeType != null && mimeType.startsWith("application")) {
                        Bitmap docBitmap = MediaUtils.createMimeBitmapWithColor(cliqUser, ChatUtils.dpToPx(36), ChatUtils.dpToPx(36), AttachmentStorage.INSTANCE.getFileExtension(file.getName()), context.getResources().getColor(AppResources.ColorIds.documentColor), Color.WHITE);
                        ((FileCheckViewHolder) holder).thumbnail.setImageBitmap(docBitmap);
                    } else if (mimeType != null && mimeType.startsWith("text")) {
                        Bitmap textBitmap = MediaUtils.createMimeBitmapWithColor(cliqUser, ChatUtils.dpToPx(36), ChatUtils.dpToPx(36), AttachmentStorage.INSTANCE.getFileExtension(file.getName()), context.getResources().getColor(AppResources.ColorIds.textColor), Color.WHITE);
                        ((FileCheckViewHolder) holder).thumbnail.setImageBitmap(textBitmap);
                    } else {
                        // Unknown or null MIME types get the generic file icon tinted with the
                        // file colour.
                        Drawable transferDrawable = ContextResources.getDrawable(context, AppResources.DrawableIds.fileIcon);
                        ((FileCheckViewHolder) holder).thumbnail.setImageBitmap(MediaUtils.createIconBitmapWithColor(context, ChatUtils.dpToPx(36), ChatUtils.dpToPx(36), transferDrawable, context.getResources().getColor(AppResources.ColorIds.fileColor)));
                    }

                } catch (Exception e) {
                    // ignored
                }

            }

            // The listener receives the position captured at this bind, not getAdapterPosition. A
            // listener must be set before the first tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick((position), false);
                }
            });

// send a event to the listener when the item is long pressed
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Long presses on folder rows are consumed without reaching the listener.
                    // Returning true in both cases also keeps a click from firing after the long
                    // press.
                    if(getItemViewType(position) == ViewTypes.VIEW_FOLDER) {
                        return true;
                    }
                    listener.onItemClick((position), true);
                    return true;
                }
            });
        }
        catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        // Any view type other than VIEW_FOLDER gets the file layout and its checkbox holder.
        if (viewType == ViewTypes.VIEW_FOLDER) {
            View view = LayoutInflater.from(context).inflate(AppResources.AppLayouts.folderItem, parent, false);
            return new FileViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(AppResources.AppLayouts.fileItem, parent, false);
            return new FileCheckViewHolder(view);
        }
    }
}
