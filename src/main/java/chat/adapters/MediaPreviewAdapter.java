/*
 * Pages through a chat's media attachments, one full-screen page per ChatAttachment.
 * instantiateItem inflates a page, binds it to its attachment and adds it to the container; the
 * page view itself is the key object that isViewFromObject matches and destroyItem removes.
 * bindPage resolves the attachment's file, loads it with Glide as a GIF or a bitmap, and
 * optionally shows its caption, which showMessage formats. A tap on a page sends a local
 * "mediapreview" broadcast with opr "onSingleTouch". Any change (new list, caption toggle,
 * refresh) calls notifyDataSetChanged, and since getItemPosition returns -2, every page is
 * rebuilt.
 */
package chat.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zoho.chat.AppResources;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.utils.TouchImageView;

import java.io.File;
import java.util.Hashtable;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import cache.DiskCacheStrategy;
import app.account.ChatApplication;
import app.account.CliqUser;
import app.device3.ScreenUtils;
import app.support.EmojiProcessor;
import app.chat.model.ChatAttachment;
import mention.ChatMentionParser;
import pager.TabPagerAdapter;
import request.ImageRequestOptions;
import app.security.EncryptedFileStore;
import target.ImageTarget;
import transition.ImageTransition;
import o00.AttachmentStorage;

public class MediaPreviewAdapter extends TabPagerAdapter {

    public static class PreviewPageHolder {

        public View view;
        public TouchImageView image;
        public ImageView icon;
        public TextView caption;
        public LinearLayout captionContainer;

        public PreviewPageHolder(View view) {

            this.view = view;
            image = (TouchImageView) view.findViewById(AppResources.AppIds.preview_image);
            icon = (ImageView) view.findViewById(AppResources.AppIds.preview_gif);
            caption= (TextView) view.findViewById(AppResources.AppIds.preview_caption);
            captionContainer = (LinearLayout) view.findViewById(AppResources.AppIds.preview_caption_layout);

        }

    }

    public List<ChatAttachment> previews;
    public CliqUser cliqUser;
    public String chatId;

    public MediaPreviewAdapter(CliqUser cliqUser, String chatId, List<ChatAttachment> previews) {
        super();
        this.cliqUser = cliqUser;
        this.chatId = chatId;
        this.previews = previews;
    }

    /**
     * The broadcast goes through LocalBroadcastManager on the application context, so only
     * receivers inside this process registered for "mediapreview" get it.
     */
    public static void sendSingleTouch(View currentView) {
        Intent intent = new Intent("mediapreview");
        Bundle b = new Bundle();
        b.putString("opr", "onSingleTouch");
        intent.putExtras(b);
        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Linear scan by attachment id. When no id matches it returns 0, the same as the first page.
     */
    public int findPositionByPkid(String rowId) {
        for (int i = 0; i < previews.size(); i++) {
            if (previews.get(i).getId().equals(rowId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Message ids are matched in the form sender + "_" + time. For example, sender "123" and time
     * 1700 match msg_id "123_1700". Returns -1 when none match.
     */
    public int findPositionByMsgId(String msg_id) {
        for (int i = 0; i < previews.size(); i++) {
            ChatAttachment attachment = previews.get(i);
            if ((attachment.getSender()+"_"+attachment.getTime()).equals(msg_id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * When the meta table is absent or its revision is 0 or less, the text is treated as legacy.
     * Newlines become "<br />", and back-to-back blockquotes are joined by "<br />". For example,
     * "a\nb" with no meta becomes "a<br />b", while revision 2 leaves it unchanged. The same
     * legacy flag is passed on to the mention parser, and emoji are processed last. cText must not
     * be null.
     */
    public final void showMessage(Context context, TextView mTextView, String cText, Hashtable metaHashtable) {
        int revision =0;
        if(metaHashtable != null) {
            revision = MetaReader.getIntMeta(metaHashtable,"revision");
        }
        if(revision <= 0) {
            cText = cText.replaceAll("\n", "<br />");
            cText = cText.replaceAll("</blockquote><blockquote>", "<br />");
        }
        Spannable span = ChatMentionParser.buildMessageSpannable(cliqUser, false, context, cText, mTextView, false, true, 0, false, metaHashtable,chatId,revision <= 0);
        CharSequence emoji = EmojiProcessor.getInstance().process(span);
        mTextView.setText(emoji);
    }

    public void bindPage(final PreviewPageHolder holder, final int index) {

        try {
            ChatAttachment attachmentPreview = previews.get(index);
            File previewPath;
            // Type 1 attachments that are delivered or have status -1 are read from the chat's
            // file cache by cached name; encrypted ones also pass the file URL. Everything else
            // uses the original file name when encrypted, or the cached file name directly as a
            // path.
            if(attachmentPreview.getType()==1 && (attachmentPreview.getStatus()==-1 || attachmentPreview.getStatus()==ChatContract.SendStatus.DELIVERED.value())) {
                if(attachmentPreview.isEncrypted()) {
                    previewPath = AttachmentStorage.INSTANCE.fileCache.getEncryptedFile(cliqUser,chatId, attachmentPreview.getFileUrl(), attachmentPreview.getCachedFileName());
                } else {
                    previewPath = AttachmentStorage.INSTANCE.fileCache.getCachedFile(cliqUser,chatId, attachmentPreview.getCachedFileName());
                }
            }
            else {
                if(attachmentPreview.isEncrypted()) {
                    previewPath = AttachmentStorage.INSTANCE.fileCache.getEncryptedFile(cliqUser,chatId, attachmentPreview.getFileUrl(), attachmentPreview.getFileName());
                } else {
                    previewPath = new File(attachmentPreview.getCachedFileName());
                }
            }

            // Every page gets its own listener, and each one sends the single-touch broadcast.
            holder.view.setOnClickListener(new SingleTouchListener(0));
            if (attachmentPreview.isGif()) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                // For a GIF, the plain ImageView shows it and the TouchImageView is hidden.
                // Encrypted sources are wrapped by EncryptedFileStore and use
                // DiskCacheStrategy.NONE, and a 0.1 thumbnail is shown while the full GIF loads.
                ImageRequestOptions glideOptions =
                        new ImageRequestOptions(0).diskCacheStrategy(attachmentPreview.isEncrypted()?DiskCacheStrategy.NONE:DiskCacheStrategy.DEFAULT).skipMemoryCache(false);
                Object gifSource = attachmentPreview.isEncrypted() ? EncryptedFileStore.instance.wrapFile(previewPath) : previewPath;
                Glide.with(holder.icon.getContext()).asGif().load(gifSource).apply(glideOptions).thumbnail(0.1f).into(holder.icon);

            } else {
                holder.icon.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                DiskCacheStrategy diskCacheStrategy = attachmentPreview.isEncrypted()?DiskCacheStrategy.NONE:DiskCacheStrategy.DEFAULT;
                // Still images are capped at the screen size and skip animation and
                // transformation.
                ImageRequestOptions glideOptions = new ImageRequestOptions(0).dontAnimate().dontTransform().override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()).diskCacheStrategy(diskCacheStrategy).skipMemoryCache(false);
                if(attachmentPreview.isEncrypted()) {
                    Glide.with(holder.image.getContext()).load(EncryptedFileStore.instance.wrapFile(previewPath)).apply(glideOptions).into(holder.image);
                } else {
                    // Unencrypted images are decoded as a Bitmap into a custom target, which sets
                    // the bitmap on the TouchImageView itself.
                    Glide.with(holder.image.getContext()).asBitmap().load(previewPath).apply(glideOptions).into(new ImageTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                            holder.image.setImageBitmap(resource);
                        }
                    });
                }
            }
            // The caption row is hidden entirely unless captions are turned on. When they are on,
            // the text view is hidden only when the attachment has no comment.
            if(captionVisible) {
                holder.captionContainer.setVisibility(View.VISIBLE);
                if (attachmentPreview.getComment() != null) {
                    holder.caption.setVisibility(View.VISIBLE);
                    Context context = ChatApplication.getAppContext();
                    showMessage(context, holder.caption, attachmentPreview.getComment(), attachmentPreview.getMeta());
                } else {
                    holder.caption.setVisibility(View.GONE);
                }
            } else {
                holder.captionContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

    }

    public PreviewPageHolder createPage(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(AppResources.AppLayouts.item_media_preview, null);
        PreviewPageHolder pageHolder = new PreviewPageHolder(view);
        return pageHolder;
    }

    /**
     * Read by bindPage; it changes only through setShowCaption, which rebuilds all pages so the
     * new visibility applies.
     */
    public boolean captionVisible = false;
    public void setShowCaption(boolean flag) {
        captionVisible = flag;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Only this method tolerates a null list; the others index previews directly.
        if (previews == null) {
            return 0;
        }
        return previews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2: every page counts as changed, so pages are rebuilt on each data change
        return -2;

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PreviewPageHolder holder = createPage(container);
        bindPage(holder, position);
        // The tag records the page index on the page view.
        holder.view.setTag(position);
        container.addView(holder.view);
        return holder.view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setPreviews(List<ChatAttachment> previews) {
        this.previews = previews;
        notifyDataSetChanged();
    }

    /**
     * Only the model is changed; a page that is already shown reflects the new star once it is
     * rebuilt, for example after refresh(). Unknown ids are ignored.
     */
    public void updateStar(String msgid, int star) {
        int position = findPositionByMsgId(msgid);
        if(position != -1) {
            previews.get(position).setStarType(star);
        }
    }

    /**
     * Returns null for an index at or past the end of the list; a negative index throws from
     * List.get.
     */
    public ChatAttachment getPreview(int position) {
        if(previews.size() > position) {
            return previews.get(position);
        }
        return null;
    }

}
