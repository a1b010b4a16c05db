/*
 * Builds the slash command suggestion rows from a database Cursor, one row per cursor position,
 * reading the PHOTOID, NAME, HINT, ID and EXTENSION columns. Every bind moves the single shared
 * cursor to the row's position before reading, so the cursor has to stay open while the list is
 * shown, and setCursor swaps it and redraws everything. A row shows the command as "/name" with
 * its unescaped hint, an optional tag badge taken from the EXTENSION JSON, and an icon whose
 * source depends on the sign of the ID. A tap logs an analytics event and passes the ID to the
 * listener.
 */
package app.chat.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Hashtable;

import app.account.CliqUser;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.ThemeColors;
import app.chat.sync.FontProvider;
import app.glide.ProfileImageLoader;
import app.glide.AvatarUrlFactory;
import app.attachments.CommandRepository;
import app.route.JsonParser2;
import app.analytics.Analytics;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.zoho.chat.R;

//This is the Slash command suggestion list adapter

public class SlashCommandAdapter extends RecyclerView.Adapter<SlashCommandAdapter.SlashCommandViewHolder> {

    public CliqUser cliqUser;
    public Cursor cursor;
    public Context context;
    public SlashCommandClickListener clickListener;

    public interface SlashCommandClickListener {
        void onCommandClick(long botId);
    }

    public class SlashCommandViewHolder extends RecyclerView.ViewHolder {

        public TextView commandName, commandHint,tagText;
        public ImageView icon,badge;
        public SlashCommandViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.sc_provider_icon);
            commandName = v.findViewById(R.id.sc_command);
            ChatUtils.applyFont(cliqUser,commandName,FontProvider.getFont("Roboto-Medium"));
            commandHint = v.findViewById(R.id.sc_command_hint);
            badge = v.findViewById(R.id.sc_tag_icon);
            tagText = v.findViewById(R.id.sc_tag_text);
            ChatUtils.applyFont(cliqUser,tagText,FontProvider.defaultFont);
        }
    }

    public SlashCommandAdapter(CliqUser cliqUser1,Context context, Cursor rows) {
        this.cliqUser = cliqUser1;
        cursor = rows;
        this.context = context;
    }

    /**
     * Only the reference changes here; closing the previous cursor is left to the caller.
     */
    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final SlashCommandViewHolder holder, int position) {
        // All rows share one cursor, so it must be repositioned on every bind before any column is
        // read.
        cursor.moveToPosition(position);
        String photoId = cursor.getString(cursor.getColumnIndex("PHOTOID"));
        String name = cursor.getString(cursor.getColumnIndex("NAME"));
        String hint = cursor.getString(cursor.getColumnIndex("HINT"));
        final long botid = cursor.getLong(cursor.getColumnIndex("ID"));
        String extension = cursor.getString(cursor.getColumnIndex("EXTENSION"));
        // Hidden first because holders are reused; they become visible again only when the
        // extension carries a non-blank name.
        holder.tagText.setVisibility(View.GONE);
        holder.badge.setVisibility(View.GONE);
        if (extension != null && extension.trim().length() > 0) {
            // The EXTENSION value is parsed as JSON; a non-blank "name" entry becomes the tag
            // text, and both text and badge take the user's primary color.
            Hashtable<String, String> data = (Hashtable) JsonParser2.parseJsonValue(extension);
            if (data != null && data.size() > 0) {
                String tag = data.get("name");
                if (tag != null && tag.trim().length() > 0) {
                    holder.tagText.setText(tag);
                    holder.tagText.setVisibility(View.VISIBLE);
                    holder.tagText.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
                    Drawable d = ChatUtils.getTintedDrawable(R.drawable.tag_badge, Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
                    holder.badge.setImageDrawable(d);
                    holder.badge.setVisibility(View.VISIBLE);
                }
            }
        }
        String path = null;
        boolean isUser = false;
        // A negative ID uses a default image URL keyed by that ID; a positive ID with a non-blank
        // PHOTOID uses an avatar URL and flags the load as a user image; an ID of 0, or a positive
        // one without PHOTOID, leaves path null and falls through to the placeholder.
        if(botid < 0){
            path = CommandRepository.getDefaultImageUrl(cliqUser,String.valueOf(botid));
        }
        else if(botid > 0 && photoId != null && photoId.trim().length() > 0) {
            path = AvatarUrlFactory.INSTANCE.buildDefaultUrl(9,photoId);
            isUser = true;
        }

        Drawable drw= ContextCompat.getDrawable(context, R.drawable.slash_command_placeholder);
        if (path != null && path.trim().length() > 0) {
            // Passes the photo id, or the command ID as text when PHOTOID is null, along with the
            // placeholder shown while loading.
            ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(context,cliqUser,holder.icon,path,drw,photoId == null?String.valueOf(botid):photoId,isUser);
        } else {
            // Clearing cancels any load still aimed at this recycled view, so an older image
            // cannot land over the placeholder.
            Glide.with(context).clear(holder.icon);
            holder.icon.setImageDrawable(drw);
        }
        holder.commandName.setText("/" + name);
        holder.commandHint.setText(ChatHelper.unescapeHtml(hint));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(cliqUser, "Suggestions", "Slash command");
                // The ID was captured at bind time, so where the cursor points when the tap
                // happens does not matter.
                clickListener.onCommandClick(botid);
            }
        });
    }

    @NonNull
    @Override
    public SlashCommandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.slash_command_item, parent, false);
        return new SlashCommandViewHolder(view);
    }

    public void setClickListener(SlashCommandClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
