/*
 * Shows mention suggestions from a database cursor in a RecyclerView and binds each row by its
 * TYPE column. Types 0 and 1 get email or status subtitles and presence badges, type 4 picks a
 * photo from PROTOCOL and SCODE, type 2 hides the subtitle, type 3 shows NAME with a leading "#",
 * and types 6 and 7 show a fixed icon. A section header appears where PARTICIPANT or TYPE changes
 * from the row above, so the cursor is expected to arrive grouped by those columns. Each tap
 * passes a display name, an id and the type to the click listener, which is set through a setter
 * and can change after rows are bound.
 */
package app.chat.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import poll.ui2.LetterTileDrawable;
import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import app.device3.ScreenUtils;

public class MentionAdapter extends RecyclerView.Adapter<MentionAdapter.MentionViewHolder> {

    public Context context;
    public Cursor cursor;
    public CliqUser cliqUser;
    /**
     * Every row's tap handler reads this field when the tap happens, so it can be set after
     * binding. While it is null, taps do nothing.
     */
    public OnMentionClickListener clickListener;
    /**
     * When true, the first row gets 4dp of top padding in onBindViewHolder.
     */
    public boolean specialMentionEnabled;

    /**
     * Receives the row's display name, an id and its TYPE value. The id is ZUID for most types and
     * OCID for type 3.
     */
    public interface OnMentionClickListener {
        void onMentionClick(String displayName, String id, int type);
    }

    public MentionAdapter(CliqUser cliqUser, Context context, Cursor cursor) {
        this.cliqUser = cliqUser;
        this.context = context;
        this.cursor = cursor;
    }

    /**
     * Swaps in a new cursor without closing the previous one and rebinds all rows; a null cursor
     * gives an empty list.
     */
    public void swapCursor(Cursor newCursor) {
        this.cursor = newCursor;
        notifyDataSetChanged();
    }

    @Override
    public MentionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mention_holder, parent, false);
        return new MentionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MentionViewHolder holder, int position) {
        // The cursor is shared across rows, so every bind first moves it to its own position
        // before reading.
        cursor.moveToPosition(position);
        int type = cursor.getInt(cursor.getColumnIndex("TYPE"));
        int participant = cursor.getInt(cursor.getColumnIndex("PARTICIPANT"));

        if (position == 0) {
            if (type != 3 && type != 6 && type != 7) {
                holder.sectionHeader.setVisibility(View.VISIBLE);
            } else {
                holder.sectionHeader.setVisibility(View.GONE);
            }
        } else {
            // Reads the row above, then steps forward again so that the later reads in this method
            // see the current row. Without moveToNext, the rest of the bind would use the previous
            // row's data.
            cursor.moveToPrevious();
            int previousParticipant = cursor.getInt(cursor.getColumnIndex("PARTICIPANT"));
            int previousType = cursor.getInt(cursor.getColumnIndex("TYPE"));
            cursor.moveToNext();

            // A row with PARTICIPANT -1 never gets a header; otherwise a header starts where
            // PARTICIPANT or TYPE changes. For rows with (PARTICIPANT, TYPE) of (1,0), (1,0),
            // (0,1), the second row hides its header and the third shows one.
            if (participant == -1) {
                holder.sectionHeader.setVisibility(View.GONE);
            } else if (participant != previousParticipant) {
                holder.sectionHeader.setVisibility(View.VISIBLE);
            } else if (previousType != type) {
                holder.sectionHeader.setVisibility(View.VISIBLE);
            } else {
                holder.sectionHeader.setVisibility(View.GONE);
            }
        }

        // PARTICIPANT 0 picks the non-participants title whatever the type. Otherwise types 0, 4,
        // 1 and 2 pick their own titles, and other types set no text here. The title is set even
        // when the header is hidden.
        if (participant == 0) {
            holder.headerView.setText(context.getResources().getString(R.string.mention_header_non_participants));
        } else if (type == 0) {
            holder.headerView.setText(context.getResources().getString(R.string.mention_header_participants));
        } else if (type == 4) {
            holder.headerView.setText(context.getResources().getString(R.string.mention_header_bots));
        } else if (type == 1) {
            holder.headerView.setText(context.getResources().getString(R.string.mention_header_users));
        } else if (type == 2) {
            holder.headerView.setText(context.getResources().getString(R.string.mention_header_groups));
        }

        // Types 0 and 1 share this branch, which is the only one that can show the presence badge.
        if (type == 1 || type == 0) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            String email = cursor.getString(cursor.getColumnIndex("EMAIL"));
            String name = ChatHelper.unescapeHtml(cursor.getString(cursor.getColumnIndex("DNAME")));
            String zuid = cursor.getString(cursor.getColumnIndex("ZUID"));

            holder.nameView.setText(name);

            String photoUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, zuid);
            String memberCacheKey = zuid;
            LetterTileDrawable placeholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(name, 40, ThemeColors.getPrimaryColorHex(cliqUser));
            ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(context, cliqUser, holder.avatarView, photoUrl, placeholder, memberCacheKey, true);

            int statusType = ChatUtils.getStatusCode(cliqUser, zuid);
            int color = ChatUtils.getStatusColor(cliqUser, zuid);
            String statusMessage = ChatUtils.getStatusMessage(cliqUser, zuid);
            // An empty status message counts as none, so the subtitle falls back to the email. Any
            // non-empty status replaces the email.
            if (statusMessage != null && statusMessage.isEmpty()) {
                statusMessage = null;
            }

            if (statusMessage == null) {
                holder.subtitleView.setText(email);
            } else {
                holder.subtitleView.setText(statusMessage);
            }

            // Hides the container and caps the subtitle width, then invalidates and re-lays out
            // the status layout so the new text and width apply to this recycled view.
            holder.containerView.setVisibility(View.GONE);
            holder.subtitleView.setMaxWidth(ScreenUtils.getMaxTextWidth());
            holder.statusLayout.invalidate();
            holder.statusLayout.requestLayout();

            // A negative status code hides the badge. Otherwise the badge is 14dp by 14dp with a
            // 7dp corner radius, half its side, so its background draws as a circle behind the
            // status icon.
            if (statusType >= 0) {
                holder.badgeLayout.setVisibility(View.VISIBLE);
                Drawable drawable = ChatUtils.getStatusDrawable(context, color, statusType, 1);
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(ChatUtils.getAttributeColor(context, R.attr.status_badge_background));

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.badgeLayout.getLayoutParams();
                params.width = ChatUtils.dpToPx(14);
                params.height = ChatUtils.dpToPx(14);
                shape.setCornerRadius(ChatUtils.dpToPx(7));

                holder.badgeLayout.setBackground(shape);
                holder.badgeIcon.setImageDrawable(drawable);
            } else {
                holder.badgeLayout.setVisibility(View.GONE);
            }

            // The listener captures this bind's name, ZUID and type. A tap therefore reports these
            // values, not whatever row the shared cursor has moved to since.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMentionClick(name, zuid, type);
                    }
                }
            });
        } else if (type == 4) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            String email = cursor.getString(cursor.getColumnIndex("EMAIL"));
            String name = ChatHelper.unescapeHtml(cursor.getString(cursor.getColumnIndex("DNAME")));
            String zuid = cursor.getString(cursor.getColumnIndex("ZUID"));

            holder.nameView.setText(name);
            holder.badgeLayout.setVisibility(View.GONE);
            holder.containerView.setVisibility(View.GONE);

            // A blank SCODE counts as absent, so it neither selects the code-based photo nor
            // becomes the cache key.
            String scode = cursor.getString(cursor.getColumnIndex("SCODE"));
            String protocol = cursor.getString(cursor.getColumnIndex("PROTOCOL"));
            if (scode != null && scode.trim().length() == 0) {
                scode = null;
            }

            String photoUrl = ChatUtils.getDefaultBotPhotoUrl(cliqUser);
            boolean isScode = false;
            // The photo depends on the second "-"-separated part of PROTOCOL. "b2" in any case,
            // together with a code, builds the URL from SCODE and sets isScode; "b1" uses the
            // alternate bot photo. Anything else, or no "-", keeps the default bot photo. For
            // "x-B2" with SCODE "abc", the URL is built from "abc".
            if (protocol != null) {
                String[] protocolParts = protocol.split("-");
                if (protocolParts.length > 1) {
                    String protocolSuffix = protocolParts[1];
                    if ("b2".equalsIgnoreCase(protocolSuffix) && scode != null) {
                        photoUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(4, scode);
                        isScode = true;
                    } else if ("b1".equalsIgnoreCase(protocolSuffix)) {
                        photoUrl = ChatUtils.getAlternateBotPhotoUrl(cliqUser);
                    }
                }
            }

            // Without a code, the photo URL itself becomes the cache key.
            String memberCacheKey = (scode != null ? scode : photoUrl);
            LetterTileDrawable placeholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(name, 40, ThemeColors.getPrimaryColorHex(cliqUser));
            ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(context, cliqUser, holder.avatarView, photoUrl, placeholder, memberCacheKey, isScode);

            // This check is case-sensitive and looks at the end of PROTOCOL. "x-B1" gets the bot
            // subtitle, while "x-b1", which took the alternate photo above, shows the email.
            if (protocol != null && protocol.endsWith("B1")) {
                holder.subtitleView.setText(context.getResources().getString(R.string.mention_bot_subtitle));
            } else {
                holder.subtitleView.setText(email);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMentionClick(name, zuid, type);
                    }
                }
            });
        } else if (type == 2) {
            // Type 2 rows hide the subtitle, and their avatar URL is built from the row's ZUID.
            String name = ChatHelper.unescapeHtml(cursor.getString(cursor.getColumnIndex("DNAME")));
            String zuid = cursor.getString(cursor.getColumnIndex("ZUID"));
            holder.nameView.setText(name);
            holder.badgeLayout.setVisibility(View.GONE);
            holder.containerView.setVisibility(View.GONE);

            String photoUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(6, zuid);
            String memberCacheKey = zuid;
            LetterTileDrawable placeholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(name, 40, ThemeColors.getPrimaryColorHex(cliqUser));
            ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(context, cliqUser, holder.avatarView, photoUrl, placeholder, memberCacheKey, true);

            holder.subtitleView.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMentionClick(name, zuid, type);
                    }
                }
            });
        } else if (type == 3) {
            holder.badgeLayout.setVisibility(View.GONE);
            holder.containerView.setVisibility(View.GONE);
            holder.subtitleView.setVisibility(View.GONE);

            // Type 3 reads NAME, PHOTOID and OCID instead of DNAME and ZUID, and its tap reports
            // the OCID value as the id.
            String name = ChatHelper.unescapeHtml(cursor.getString(cursor.getColumnIndex("NAME")));
            String photoId = cursor.getString(cursor.getColumnIndex("PHOTOID"));
            String cid = cursor.getString(cursor.getColumnIndex("OCID"));
            String updatedName = name;

            if (name != null) {
                updatedName = name.replaceAll("&lt;", "<")
                        .replaceAll("&gt;", ">")
                        .replaceAll("&quot;", "\"")
                        .replaceAll("&apos;", "'")
                        .replaceAll("&amp;", "&")
                        .replace("&#39;", "'");
                // The shown name gains a leading "#" when it lacks one: "general" becomes
                // "#general" and "#general" stays as it is.
                if (!name.startsWith("#")) {
                    updatedName = "#" + name;
                } else if (name.startsWith("#")) {
                    updatedName = "#" + name.substring(1);
                }
            }
            holder.nameView.setText(updatedName);

            // A blank PHOTOID counts as absent, so the row shows the letter tile instead of
            // loading a photo.
            if (photoId != null && photoId.trim().length() == 0) {
                photoId = null;
            }

            String placeholderText = updatedName;
            if (updatedName != null && updatedName.startsWith("#")) {
                // The placeholder takes its text from the display name with the leading "#"
                // removed. For "general" this gives "general".
                placeholderText = updatedName.substring(1);
            }

            LetterTileDrawable placeholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(placeholderText, 40, ThemeColors.getPrimaryColorHex(cliqUser));

            // Load avatar
            if (photoId != null) {
                String photoUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(5, photoId);
                String memberCacheKey = photoId;
                ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(context, cliqUser, holder.avatarView, photoUrl, placeholder, memberCacheKey, true);
            } else {
                // With no photo id, the placeholder tile becomes the avatar's final image.
                Glide.F(context).w(holder.avatarView);
                holder.avatarView.setImageDrawable(placeholder);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMentionClick(name, cid, type);
                    }
                }
            });
        } else if (type == 6) {
            // Types 6 and 7 show a fixed icon instead of a loaded avatar. Their subtitle is the
            // description of the special-mention info fetched for the row's type.
            String name = ChatHelper.unescapeHtml(cursor.getString(cursor.getColumnIndex("DNAME")));
            String zuid = ChatHelper.unescapeHtml(cursor.getString(cursor.getColumnIndex("ZUID")));
            holder.nameView.setText(name);
            holder.badgeLayout.setVisibility(View.GONE);
            holder.containerView.setVisibility(View.GONE);
            holder.avatarView.setImageDrawable(context.getDrawable(R.drawable.ic_special_mention));
            holder.subtitleView.setVisibility(View.VISIBLE);

            holder.subtitleView.setText(ChatUtils.getSpecialMentionDescription(cliqUser, ChatUtils.getSpecialMentionInfo(cliqUser, 6)));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMentionClick(name, zuid, type);
                    }
                }
            });
        } else if (type == 7) {
            String name = ChatHelper.unescapeHtml(cursor.getString(cursor.getColumnIndex("DNAME")));
            String zuid = ChatHelper.unescapeHtml(cursor.getString(cursor.getColumnIndex("ZUID")));
            holder.nameView.setText(name);
            holder.badgeLayout.setVisibility(View.GONE);
            holder.containerView.setVisibility(View.GONE);
            holder.avatarView.setImageDrawable(context.getDrawable(R.drawable.ic_special_mention));
            holder.subtitleView.setVisibility(View.VISIBLE);

            holder.subtitleView.setText(ChatUtils.getSpecialMentionDescription(cliqUser, ChatUtils.getSpecialMentionInfo(cliqUser, 7)));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMentionClick(name, zuid, type);
                    }
                }
            });
        }

        // Padding is set on every bind, including the reset to zero, because recycled holders keep
        // the padding of the row they showed before.
        if (specialMentionEnabled && position == 0) {
            holder.itemView.setPadding(0, ChatUtils.dpToPx(4), 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        // A null cursor reports no rows, so the adapter can be attached before data arrives.
        if (cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    /**
     * Non-static so its constructor can read the adapter's cliqUser when applying fonts. This
     * happens once per created view, not on every bind.
     */
    public class MentionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView subtitleView;
        public ImageView avatarView;
        public LinearLayout containerView;
        public RelativeLayout sectionHeader;
        public TextView headerView;
        public FontTextView titleView;
        public RelativeLayout statusLayout;
        public RelativeLayout badgeLayout;
        public ImageView badgeIcon;

        public MentionViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.mention_name);
            subtitleView = itemView.findViewById(R.id.mention_subtitle);
            avatarView = itemView.findViewById(R.id.mention_avatar);
            containerView = itemView.findViewById(R.id.mention_container);
            titleView = itemView.findViewById(R.id.mention_title);
            statusLayout = itemView.findViewById(R.id.mention_status_layout);
            badgeLayout = itemView.findViewById(R.id.mention_badge_layout);
            badgeIcon = itemView.findViewById(R.id.mention_badge_icon);
            sectionHeader = itemView.findViewById(R.id.mention_section_header);
            headerView = itemView.findViewById(R.id.mention_header_text);

            ChatUtils.applyFont(cliqUser, nameView, FontProvider.getFont("Roboto-Medium"));
            ChatUtils.applyFont(cliqUser, subtitleView, FontProvider.secondary);
            ChatUtils.applyFont(cliqUser, titleView, FontProvider.primary);
            ChatUtils.applyFont(cliqUser, headerView, FontProvider.primary);
        }
    }

    /**
     * Also affects rows already bound, because their tap handlers read the field when the tap
     * happens.
     */
    public void setOnMentionClickListener(OnMentionClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Only rows bound after this call see the change, because the adapter does not rebind on its
     * own here.
     */
    public void setSpecialMentionEnabled(boolean enabled) {
        this.specialMentionEnabled = enabled;
    }
}
