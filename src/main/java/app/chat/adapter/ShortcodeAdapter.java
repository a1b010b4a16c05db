/*
 * Each row shows an icon and a label for one shortcode string and reports the tapped string to a
 * listener. Items containing '!' get their drawable from BrisalixManager, the rest resolve a
 * resource id through EmojiProcessor, and both build the label by dropping the first character and
 * a fixed number of trailing characters. The adapter copies the given strings into its own list,
 * so later changes to the caller's list do not show until replaceItems is called.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.account.CliqUser;
import app.brisalix.BrisalixManager;
import app.support.EmojiProcessor;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import com.zoho.chat.R;

/**
 * Lists shortcodes.
 */

public class ShortcodeAdapter extends RecyclerView.Adapter<ShortcodeAdapter.ShortcodeViewHolder> {

    public CliqUser cliqUser;
    public Context context;
    /**
     * Owned by the adapter; the constructor and replaceItems copy into it instead of keeping the
     * caller's list.
     */
    public ArrayList<String> items = new ArrayList<String>();
    public ShortcodeClickListener clickListener;

    public interface ShortcodeClickListener {
        void onItemSelected(String shortcode);
    }

    public class ShortcodeViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public ImageView icon;
        public TextView label;

        public ShortcodeViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.shortcode_icon);
            label = itemView.findViewById(R.id.item_search_term);
            container = itemView.findViewById(R.id.container);
            ChatUtils.applyFont(cliqUser,label,FontProvider.getFont("Roboto-Regular"));
        }
    }

    public ShortcodeAdapter(CliqUser cliqUser1, Context context, ArrayList<String> dataSet) {
        this.cliqUser = cliqUser1;
        this.context = context;
        if(dataSet != null) {
            items.addAll(dataSet);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * A null dataSet leaves the current items in place and skips the refresh.
     */
    public void replaceItems(ArrayList dataSet) {
        if(dataSet != null) {
            items.clear();
            items.addAll(dataSet);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ShortcodeViewHolder holder, int position) {
        final String item = items.get(position);
        String label;
        if (item.contains("!")) {
            Drawable drawable = BrisalixManager.getInstance().getDrawable(item);
            holder.icon.setImageDrawable(drawable);
            // Drops the first character and the last two and capitalises the second: ":wave!:"
            // gives "Wave".
            label = item.substring(1, 2).toUpperCase() + item.substring(2, item.length() - 2);
        }
        else {
            Drawable drawable = context.getDrawable(EmojiProcessor.getInstance().getResourceId(item));
            holder.icon.setImageDrawable(drawable);
            // Drops the first and last character and capitalises the second: ":smile:" gives
            // "Smile".
            label = item.substring(1, 2).toUpperCase() + item.substring(2, item.length() - 1);
        }
        holder.label.setText(label);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Reports the full item string, not the shortened label shown on screen.
                    clickListener.onItemSelected(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public ShortcodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shortcode_for_emoji_item, parent, false);
        return new ShortcodeViewHolder(view);
    }

    public void setClickListener(ShortcodeClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
