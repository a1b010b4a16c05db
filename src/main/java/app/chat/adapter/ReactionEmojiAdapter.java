/*
 * Shows one row for each reaction in the given list of hashtables. Each row renders the reaction's
 * ZOMOJI_CODE through the emoji processor and its REACTED_TIME formatted in DateFormat.LONG style.
 * Each holder inflates the reaction item layout and finds its two text views once, so binding a
 * row only sets text.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import app.attachments.AttachmentUtils;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.support.EmojiProcessor;

/**
 * The reactions sheet's list: each of one person's reactions to a message (its ZOMOJI_CODE) and
 * when it was made (REACTED_TIME), as ReactionsFragment's query gives them.
 */
public class ReactionEmojiAdapter extends RecyclerView.Adapter<ReactionEmojiAdapter.EmojiViewHolder> {

    public final Context context;
    /**
     * Held by reference: changes to the caller's list show only after the adapter is notified.
     */
    public final ArrayList<Hashtable> emojis;

    public ReactionEmojiAdapter(Context context, ArrayList<Hashtable> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }

    @NonNull
    @Override
    public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(AppResources.AppLayouts.reactionEmojiItem, parent, false);
        return new EmojiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiViewHolder holder, int position) {
        Hashtable emoji = emojis.get(position);
        String code = ChatHelper.toStringOrDefault(emoji.get("ZOMOJI_CODE"), "");
        // The emoji is drawn at 22 dp, converted to pixels for this display.
        holder.emojiView.setText(EmojiProcessor.getInstance().process(holder.emojiView, code, ChatUtils.dpToPx(22)));
        holder.timeView.setText(AttachmentUtils.formatTime(ChatHelper.toLong(emoji.get("REACTED_TIME")), DateFormat.LONG));
    }

    public static class EmojiViewHolder extends RecyclerView.ViewHolder {
        public final TextView emojiView;
        public final TextView timeView;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            // The two text views are looked up once per holder, so rebinding a recycled row skips
            // findViewById.
            emojiView = itemView.findViewById(AppResources.AppIds.reactionEmojiCode);
            timeView = itemView.findViewById(AppResources.AppIds.reactionEmojiTime);
        }
    }
}
