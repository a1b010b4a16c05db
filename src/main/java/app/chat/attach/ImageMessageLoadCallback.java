package app.chat.attach;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;

import app.attachments.AttachmentDownloader;
import app.chat.callback.ChatActionCallbacks;
import app.chat.databinding.MessageViewHolder;
import app.chat.sync.ChatUtils;

/**
 * Binds a downloaded image into a message row, once the download finishes, if that row still shows
 * the same item.
 */
public class ImageMessageLoadCallback implements AttachmentDownloader.DownloadCallback {
    /**
     * The context is cast to Activity on download, so it must be an Activity or onDownloaded
     * throws.
     */
    public final Context context;
    public final boolean circular;
    public final boolean clickable;
    public final ImageView imageView;

    public final ChatActionCallbacks itemClickListener;
    public final HashMap messageMap;
    public final MessageViewHolder holder;
    /**
     * This is the adapter position at request time, compared later to detect a recycled holder.
     */
    public final int position;
    public ImageMessageLoadCallback(Context context, MessageViewHolder holder, int position,  boolean circular, ImageView imageIV, boolean clickable, ChatActionCallbacks itemClickListener, HashMap messageMap) {
        this.context = context;
        this.holder = holder;
        this.position = position;
        this.circular = circular;
        this.imageView = imageIV;
        this.clickable = clickable;
        this.itemClickListener = itemClickListener;
        this.messageMap = messageMap;
    }
    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloaded(File file) {
        // Only bind when the holder still shows the same item
        if(ChatUtils.isActivityAlive((Activity) context) && holder.getAdapterPosition() == position) {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().dontAnimate().skipMemoryCache(false);
            // Circular cropping is added on top of the shared options only when requested.
            if(circular) {
                requestOptions = requestOptions.apply(RequestOptions.circleCropTransform());
            }
            Glide.with(context).load(file).apply(requestOptions).thumbnail(0.1f).into(imageView);
            // The touch listener is attached only after a successful bind, so a stale or inactive
            // row gets no handler.
            if(clickable) {
                imageView.setOnTouchListener(new ImageMessageTouchListener(this,file));
            }
        }
    }
}
