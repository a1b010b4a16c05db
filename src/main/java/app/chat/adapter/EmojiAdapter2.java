/*
 * Fills an emoji keyboard page with image cells and reports the tapped emoji's shortname to a
 * listener. A categoryId of -1 means the recent page, backed by the recentEmojis list of
 * shortnames whose images are looked up through EmojiProcessor. Any other id is a category backed
 * by an int array of drawable ids, whose shortnames come from EmojiProcessor.shortnames at the
 * same category and position. Each tap with a listener set also logs an analytics event whose
 * label depends on which screen hosts the adapter.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.chatview.ui.FileUploadPreviewActivity;

import java.util.ArrayList;

import app.account.CliqUser;
import app.support.EmojiProcessor;
import com.zoho.chat.R;
import app.analytics.Analytics;

public class EmojiAdapter2 extends RecyclerView.Adapter<EmojiAdapter2.EmojiViewHolder> {

    public CliqUser cliqUser;
    public int[] emojis;
    public Context context;
    public int categoryId;
    public EmojiClickListener clickListener;
    /**
     * Starts as an empty list; only the list constructor replaces it.
     */
    public ArrayList<String> recentEmojis = new ArrayList<String>();;

    public interface EmojiClickListener {
        void onEmojiSelected(String shortname);
    }

    public static class EmojiViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public EmojiViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.emoji_icon);
        }
    }

    /**
     * For the recent page: pass categoryId -1, since only this constructor fills recentEmojis, and
     * emojis stays null.
     */
    public EmojiAdapter2(CliqUser cliqUser1,Context context, int categoryId, ArrayList<String> recentEmojis, EmojiClickListener clickListener) {
        cliqUser = cliqUser1;
        this.context = context;
        this.categoryId = categoryId;
        this.recentEmojis = recentEmojis;
        this.clickListener = clickListener;
    }

    /**
     * For a category page: the order of emojicons must match the shortnames row for categoryId,
     * because a tap at position p reports shortnames[categoryId][p].
     */
    public EmojiAdapter2(CliqUser cliqUser1,Context context, int categoryId, int[] emojicons, EmojiClickListener clickListener) {
        cliqUser = cliqUser1;
        this.context = context;
        this.categoryId = categoryId;
        this.emojis = emojicons;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Counts the list on the recent page and the drawable array otherwise; for example 12
        // recent shortnames give 12 cells.
        if (categoryId == -1) {
            return recentEmojis.size();
        }
        return emojis.length;
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, final int position) {

        if (categoryId == -1) {
            final String str = recentEmojis.get(position);
            int resid = EmojiProcessor.getInstance().getResourceId(str);
            holder.icon.setImageResource(resid);

            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The event label follows the hosting screen: chat view and upload preview
                        // each have their own, and any other context logs nothing but still
                        // reports the emoji.
                        if (context instanceof ChatViewActivity) {
                            Analytics.trackEvent(cliqUser, "Bento menu", "Zomojis");
                        } else if (context instanceof FileUploadPreviewActivity) {
                            Analytics.trackEvent(cliqUser, "Media file", "Zomojis");
                        }
                        clickListener.onEmojiSelected(str);
                    }
                }
            });

        } else {
            holder.icon.setImageResource(emojis[position]);

            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        if (context instanceof ChatViewActivity) {
                            Analytics.trackEvent(cliqUser, "Bento menu", "Zomojis");
                        } else if (context instanceof FileUploadPreviewActivity) {
                            Analytics.trackEvent(cliqUser, "Media file", "Zomojis");
                        }
                        clickListener.onEmojiSelected(EmojiProcessor.shortnames[categoryId][position]);
                    }
                }
            });
        }

    }


    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.keyboard_item_emoji, parent, false);
        return new EmojiViewHolder(view);
    }


}
