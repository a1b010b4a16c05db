/*
 * Shows local files as swipeable preview pages and builds a new page view for each position from
 * the path list. instantiateItem inflates a holder, fills it in bindPreview, tags the view with
 * its position and adds it to the container. The page key is that same View, so isViewFromObject
 * compares by identity and destroyItem removes the key directly. bindPreview chooses a layout from
 * the file's MIME type: images and GIFs, videos, or a file card for any other type.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import imaging.ImageRequestOptions;

import transitions.ImageTransition;

import java.io.File;
import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import o00.AttachmentStorage;
import app.chat.sync.MediaUtils;

import formatting.SizeFormatter;

import app.device3.ScreenUtils;

import com.zoho.chat.AppResources;

import pager.TabPagerAdapter;

import cache.CacheStrategy;

import targets.ImageTarget;

public class PreviewPagerAdapter extends TabPagerAdapter {

    public PreviewPagerAdapter(Context context, ArrayList<String> previewPaths) {
        this.previewPaths = previewPaths;
        this.context = context;
    }

    /**
     * Finds the page widgets once per page. extraLayout is hidden on every new page, and nothing
     * in this class shows it again.
     */
    public static class PreviewViewHolder {
        public View itemView;
        public ImageView imageView;
        public ImageView gifView;
        public LinearLayout extraLayout;
        public RelativeLayout fileLayout;
        public TextView extensionText;
        public TextView nameText;
        public TextView sizeText;

        public PreviewViewHolder(View itemView) {
            this.itemView = itemView;
            imageView = (ImageView) itemView.findViewById(AppResources.AppIds.preview_image);
            gifView = (ImageView) itemView.findViewById(AppResources.AppIds.preview_gif);
            extraLayout = (LinearLayout) itemView.findViewById(AppResources.AppIds.preview_extra_layout);
            extraLayout.setVisibility(View.GONE);
            fileLayout = (RelativeLayout) itemView.findViewById(AppResources.AppIds.preview_file_layout);
            extensionText = (TextView) itemView.findViewById(AppResources.AppIds.preview_file_ext);
            nameText = (TextView) itemView.findViewById(AppResources.AppIds.preview_file_name);
            sizeText = (TextView) itemView.findViewById(AppResources.AppIds.preview_file_size);
        }
    }

    public ArrayList<String> previewPaths;
    public Context context;

    @Override
    public int getCount() {
        return previewPaths == null ? 0 : previewPaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return (view == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PreviewViewHolder holder = createHolder(container);
        bindPreview(holder, position);
        holder.itemView.setTag(position);
        container.addView(holder.itemView);
        return holder.itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setPreviewPaths(ArrayList<String> previewPaths) {
        this.previewPaths = previewPaths;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException when the position is outside previewPaths.
     */
    public String getPreviewPath(int position){return this.previewPaths.get(position);}

    public PreviewViewHolder createHolder(ViewGroup parent){
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         // The view is inflated with no parent, so the layout's root layout parameters are not
         // applied; when addView runs, the container gives the page its own default parameters.
         View view =  inflater.inflate(AppResources.AppLayouts.preview_pager_item, null);
        PreviewViewHolder holder = new PreviewViewHolder(view);
        return holder;
    }

    /**
     * An unknown type, including one from a failed lookup, falls through to the file card.
     */
    public void bindPreview(final PreviewViewHolder holder, int position) {
        final String path = previewPaths.get(position);
        final File file = new File(path);
        String mimeType = null;
        try {
            mimeType = MediaUtils.getMimeTypeFromUri(context, Uri.fromFile(file));
        } catch (Exception e) {
            // type stays unknown, so the file is shown as a plain file below
        }

        // This test ignores case and also accepts types that mention jpg, jpeg, gif or png. For
        // "image/gif" it passes, and so does the gif check below.
        if ((mimeType != null && (mimeType.toLowerCase().contains("image") || mimeType.toLowerCase().contains("jpg") || mimeType.toLowerCase().contains("jpeg") || mimeType.toLowerCase().contains("gif") || mimeType.toLowerCase().contains("png")))) {
            holder.fileLayout.setVisibility(View.GONE);
            if (mimeType.toLowerCase().contains("gif")) {
                holder.gifView.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
                // GIFs are neither transformed nor resized and are loaded straight into gifView.
                ImageRequestOptions coverImageOptions = new ImageRequestOptions(0).dontTransform().diskCacheStrategy(CacheStrategy.PREVIEW).skipMemoryCache(false).build();
                com.bumptech.glide.c_2.F(holder.gifView.getContext()).b(file).Q1(0.1f).d(coverImageOptions).w1(holder.gifView);
            } else {
                holder.gifView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                // Still images are limited to the screen's width and height and arrive as a
                // Bitmap, which the target places on imageView.
                ImageRequestOptions coverImageOptions = new ImageRequestOptions(0).overrideSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()).diskCacheStrategy(CacheStrategy.PREVIEW).skipMemoryCache(false).build();
                com.bumptech.glide.c_2.F(holder.imageView.getContext()).s().b(file).Q1(0.1f).d(coverImageOptions).t1(new ImageTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition transition) {
                        holder.imageView.setImageBitmap(resource);
                    }

                });
            }

        } else if (mimeType != null && mimeType.contains("video")) {
            // The "video" check is case-sensitive. The file is loaded into imageView as a Bitmap,
            // and the file card is hidden.
            holder.imageView.setVisibility(View.VISIBLE);
            holder.fileLayout.setVisibility(View.GONE);
            ImageRequestOptions imageRequestOptions = new ImageRequestOptions(0).skipMemoryCache(false).diskCacheStrategy(CacheStrategy.PREVIEW).build();
            com.bumptech.glide.c_2.F(holder.imageView.getContext()).s().b(file).d(imageRequestOptions).Q1(0.1f).t1(new ImageTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition transition) {
                    holder.imageView.setImageBitmap(resource);
                }
            });
        } else {
            // The extension is shown only when it is 1 to 4 characters after trimming, so "pdf"
            // appears but "backup" does not. The name is always shown. The size appears in
            // parentheses only when the formatter returns non-empty text; otherwise the layout's
            // default text stays.
            holder.imageView.setVisibility(View.GONE);
            holder.fileLayout.setVisibility(View.VISIBLE);
            String fileExt = AttachmentStorage.INSTANCE.getFileExtension(file.getName());
            if (fileExt != null && fileExt.trim().length() > 0 && fileExt.trim().length() <= 4) {
                holder.extensionText.setText(fileExt);
            }
            holder.nameText.setText(file.getName());
            String size = SizeFormatter.formatSize(file.length());
            if (size != null && size.length() > 0) {
                holder.sizeText.setText("(" + size + ")");
            }
        }
    }

    // -2 (no fixed position): pages are rebuilt whenever the data changes
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
