/*
 * Shows a grid of emoji icons in one of two modes, chosen by categoryId: -1 reads the recents
 * list, and any other value reads the string array. Each bound cell gets its drawable from
 * BrisalixManager's getSample lookup. Each cell also gets a click handler that logs an analytics
 * event named after the hosting activity type, then hands an emoji string to the
 * EmojiClickListener. RecentChangeListener lets a BrisalixListener callback redraw a single cell
 * by its index.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.R;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.chatview.ui.FileUploadPreviewActivity;

import app.account.CliqUser;
import app.analytics.Analytics;
import app.brisalix.BrisalixListener;
import app.brisalix.BrisalixManager;
import app.support.EmojiProcessor;

import java.util.ArrayList;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

    public CliqUser user;
    public String[] emojis;
    public Context context;
    public EmojiClickListener listener;
	// Category -1 shows the recently used emojis.
	public int categoryId;
    /**
     * Starts empty, so an adapter built with the array constructor still holds a non-null recents
     * list.
     */
    public ArrayList<String> recentEmojis = new ArrayList<>();

    /**
     * Array constructor; recentEmojis keeps its empty default.
     */
    public EmojiAdapter(CliqUser cliqUser, Context context, int categoryid, String[] emojicons,EmojiClickListener clickListener) {

    	this.user = cliqUser;
    	this.context = context;
		this.categoryId = categoryid;
		this.emojis = emojicons;
		this.listener = clickListener;
    }

    /**
     * List constructor; emojis stays unset, and getItemCount and onBindViewHolder read it only
     * when categoryId is not -1.
     */
    public EmojiAdapter(CliqUser cliqUser, Context context, int categoryid, ArrayList<String> recentemojis, EmojiClickListener clickListener) {

    	this.user = cliqUser;
    	this.context = context;
		this.categoryId = categoryid;
		this.recentEmojis = recentemojis;
		this.listener = clickListener;
    }


    public static class EmojiViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public ImageView icon;


        public EmojiViewHolder(View v) {
            super(v);
			label =  v.findViewById(R.id.label);
			icon =  v.findViewById(R.id.icon);
        }
    }

    @Override
    public int getItemCount() {
    	// In recents mode the count comes from the list; otherwise it is the array length.
    	if(categoryId == -1)
    		return this.recentEmojis.size();
        return emojis.length;
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, final int position) {
    	if(categoryId == -1)
        {
			final String emoji = recentEmojis.get(position);
			// A null entry skips the drawable update, but the click handler below is still
			// attached and forwards that null.
			if (emoji != null) {
				holder.icon.setImageDrawable(BrisalixManager.getInstance().getSample(emoji));
			}
			holder.icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// The event label depends on the host activity type; any other context
						// logs nothing, but the click is still forwarded.
						if (context instanceof ChatViewActivity) {
							Analytics.trackEvent(user, "Bento menu", "Animated zomoji");
						} else if (context instanceof FileUploadPreviewActivity) {
							Analytics.trackEvent(user, "Media file", "Animated zomoji");
						}
						listener.onEmojiClick(emoji);
					}
				}
			});
		}
		else
		{
			holder.icon.setImageDrawable(BrisalixManager.getInstance().getSample(emojis[position]));
			holder.icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						if (context instanceof ChatViewActivity) {
							Analytics.trackEvent(user, "Bento menu", "Animated zomoji");
						} else if (context instanceof FileUploadPreviewActivity) {
							Analytics.trackEvent(user, "Media file", "Animated zomoji");
						}
						// The forwarded string comes from EmojiProcessor.emojisByCategory, not
						// from the emojis array that supplied the drawable, so categoryId must be
						// a valid row of that table and position a valid index within it.
						listener.onEmojiClick(EmojiProcessor.emojisByCategory[categoryId][position]);
					}
				}
			});
		}

    }



    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.brisalix_adapter_layout, viewGroup, false);
        return new EmojiViewHolder(view);
    }



    public class RecentChangeListener implements BrisalixListener
	{
		@Override
		public void onSmileyUpdate(String emojiName) {
			// The callback's string is parsed as an adapter position, so a non-numeric value
			// throws NumberFormatException; -1 means no cell needs refreshing.
			int previousIndex = Integer.parseInt(emojiName);
			if(previousIndex != -1)
				notifyItemChanged(previousIndex);
		}
	}

	public interface EmojiClickListener
	{
		void onEmojiClick(String emoji);
	}
}
