/*
 * Binds search rows from a cursor to row views that hold a title and an icon. Each bind reads the
 * TYPE, SRCHSTR, ID and TITLE columns. Type 0 shows the stored search string with a recent-search
 * image. Nonzero types show the title and load an avatar chosen by type through
 * ProfileImageLoader, with a letter tile built from the title as placeholder. onCreateViewHolder
 * inflates each row and attaches the listeners given to the constructor, and setCurrentUser swaps
 * the user used for lookups and colours, then rebinds every row.
 */
package app.search2;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zoho.chat.AppResources;
import com.zoho.chat.ui.TitleTextView;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.model.BaseChat;
import app.chat.sync.ActivityViewFinder;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import o00.AttachmentStorage;
import app.chatapi.ChatRequests;
import poll.ui2.LetterTileDrawable;
import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import chat.adapters.CursorRecyclerAdapter;

public class SearchResultAdapter extends CursorRecyclerAdapter<SearchResultAdapter.SearchViewHolder> {

    /**
     * Used for every chat, bot and channel lookup and for the placeholder colour. Change it
     * through setCurrentUser so that the rows are rebound.
     */
    public CliqUser currentUser;

    public ActivityViewFinder viewFinder;
    public View.OnLongClickListener longClickListener;

    public Activity activity;

    public View.OnClickListener clickListener;

    public SearchResultAdapter(CliqUser user,Activity activity, Cursor cursor, View.OnLongClickListener ll,View.OnClickListener rl) {
        super(activity, cursor, 0);
        this.currentUser = user;
        this.viewFinder = new ActivityViewFinder(activity);
        this.longClickListener = ll;
        this.activity = activity;
        this.clickListener = rl;
    }

    @Override
    public void onDataReset() {

    }

    public void setCurrentUser(CliqUser currentUser) {
        this.currentUser = currentUser;
        // Rebinds all rows, because avatars, lookups and placeholder colours all depend on the
        // user.
        notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(SearchViewHolder holder, Cursor cursor) {
        if (holder != null && holder.itemView != null) {
            // Stores the cursor position on the row view, so code that receives only the view can
            // map it back to a cursor row.
            holder.itemView.setTag(cursor.getPosition());
            // The background is set again on each bind because row views are recycled between
            // positions.
            holder.itemView.setBackground(activity.getDrawable(AppResources.DrawableIds.search_item_background));
        }
        // Column indexes are looked up by name on every bind, so the cursor must expose the TYPE,
        // SRCHSTR, ID and TITLE columns.
        int type =  cursor.getInt(cursor.getColumnIndex("TYPE"));
        String searchStr =  cursor.getString(cursor.getColumnIndex("SRCHSTR"));
        String id =  cursor.getString(cursor.getColumnIndex("ID"));
        String title =  cursor.getString(cursor.getColumnIndex("TITLE"));

        // Type 0 marks a recent-search entry shown from SRCHSTR; any other value is a result row
        // driven by ID and TITLE.
        if(type != 0)
        {
            // A leading '#' stays in the displayed text but is removed before the letter tile is
            // built, so "#design" gets a tile made from "design".
            if(title != null && title.startsWith("#"))
            {
                holder.titleView.setText(ChatHelper.unescapeHtml(title));
                String chatName = title.substring(1,title.length());
                title = chatName;
            }
            else {
                holder.titleView.setText(ChatHelper.unescapeHtml(title));
            }
            // The placeholder is built once per bind from the title and the user's primary colour,
            // and every branch below reuses it. For a nonzero type other than 1 to 5, only the
            // title is set and the icon is left as it was.
            LetterTileDrawable placeHoldrDrawb = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(title, 36,ThemeColors.getPrimaryColorHex(currentUser));
            if(type == 1)
            {
                // Type 1 uses ID itself as the user id for the avatar URL.
                String url = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1,id);
                ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                        activity,
                        this.currentUser,
                        holder.iconView,
                        url,
                        placeHoldrDrawb,
                        id,
                        true
                );
            }
            else if(type == 2)
            {
                // Type 2 resolves the chat by ID and picks the icon source from its chat type. The
                // direct user id is used only by the final fallback branch.
                BaseChat chat = ChatUtils.getChat(currentUser,id);
                String directuserid = ChatUtils.getDirectUserId(currentUser, id);
                int chatType = chat.getChatType();
                String imageId = null;

                // Only bots and channels look up a stored photo id; other chat types leave imageId
                // null.
                if (chatType == ChatRequests.ChatType.BOT.getNumericType()) {
                    imageId = ChatUtils.getBotPhotoId(currentUser, id);
                } else if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
                    imageId = ChatUtils.getChannelPhotoId(currentUser, id);
                }

                if (chatType == ChatRequests.ChatType.BOT.getNumericType()) {
                    //Bot
                    if(imageId!=null && imageId.trim().length()==0)
                    {
                        // A blank photo id is treated as missing, so the default or suffix-based
                        // URL applies.
                        imageId = null;
                    }
                    // Starts from the default bot image URL; the id suffix may replace it below.
                    String name = ChatUtils.getDefaultBotImageUrl(currentUser);
                    boolean iszuid = false;
                    // the part after the first "-" decides where the image comes from
                    if (id != null) {
                        // For example, the id "x-b2-y" gives filename[1] = "b2". With a photo id
                        // present, the URL switches to kind 4 and iszuid becomes true, while "b1"
                        // switches to the app image URL. Ids without '-' keep the default.
                        String[] filename =  id.split("-");
                        if(filename.length>1)
                        {
                            String fileid = filename[1];
                            if("b2".equalsIgnoreCase(fileid) && imageId != null){
                                name = AvatarUrlFactory.INSTANCE.buildDefaultUrl(4,imageId);
                                iszuid = true;
                            }
                            else if("b1".equalsIgnoreCase(fileid)){
                                name = ChatUtils.getAppImageUrl(currentUser);
                            }
                        }
                    }

                    if (imageId == null) {
                        // With no photo id, the chosen URL also serves as the loader's id
                        // argument.
                        imageId = name;
                    }
                    ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                            activity,
                            this.currentUser,
                            holder.iconView,
                            name,
                            placeHoldrDrawb,
                            imageId,
                            iszuid
                    );
                } else if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
                    if(imageId!=null && imageId.trim().length()==0)
                    {
                        imageId = null;
                    }
                    // Blank photo ids were turned to null just above, so a channel without a photo
                    // shows only the letter tile.
                    if (imageId == null) {
                        // Clearing first cancels any Glide load still pending on this recycled
                        // view, so a late image from an earlier row cannot replace the
                        // placeholder.
                        Glide.with(activity).clear((holder.iconView));
                        holder.iconView.setImageDrawable(placeHoldrDrawb);
                    } else {
                        String imageUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(5,imageId);
                        ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                                activity,
                                this.currentUser,
                                holder.iconView,
                                imageUrl,
                                placeHoldrDrawb,
                                imageId,
                                true
                        );
                    }
                } else if (chatType == ChatRequests.ChatType.ENTITYCHAT.getNumericType()) {
                    // Entity chats always show only the letter tile.
                    Glide.with(activity).clear(holder.iconView);
                    holder.iconView.setImageDrawable(placeHoldrDrawb);
                } else {
                    // The remaining chat types take their avatar from the direct user id, and an
                    // empty or missing id falls back to the letter tile.
                    if (directuserid != null && directuserid.trim().length() > 0) {
                        if (directuserid.startsWith("$")) {
                            // With a leading '$', the prefix is cut off and URL kind 3 is used, so
                            // "$abc" loads with "abc". Without it, kind 1 uses the id as it is.
                            String userImageId = directuserid.substring(1);
                            String imageUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(3,userImageId);
                            ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                                    activity,
                                    this.currentUser,
                                    holder.iconView,
                                    imageUrl,
                                    placeHoldrDrawb,
                                    userImageId,
                                    true
                            );
                        } else {
                            String imageUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1,directuserid);
                            ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                                    activity,
                                    this.currentUser,
                                    holder.iconView,
                                    imageUrl,
                                    placeHoldrDrawb,
                                    directuserid,
                                    true
                            );
                        }
                    } else {
                        Glide.with(activity).clear(holder.iconView);
                        holder.iconView.setImageDrawable(placeHoldrDrawb);
                    }
                }
            }
            else if(type == 3)
            {
                // Type 3 appends the channel's unique name when one exists; for example, the title
                // "Design" becomes "Design : @design".
                String username = ChatUtils.getChannelUniqueName(currentUser, id);
                if(username!=null && !username.isEmpty())
                    holder.titleView.append(" : @"+username);
                String imageId  = ChatUtils.getChannelPhotoId(currentUser, id);
                if(imageId!=null && imageId.trim().length()==0)
                {
                    imageId = null;
                }
                if (imageId == null) {
                    Glide.with(activity).clear((holder.iconView));
                    holder.iconView.setImageDrawable(placeHoldrDrawb);
                }
                else
                {
                    String url = AvatarUrlFactory.INSTANCE.buildDefaultUrl(5,imageId);
                    ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                            activity,
                            this.currentUser,
                            holder.iconView,
                            url,
                            placeHoldrDrawb,
                            imageId,
                            true
                    );
                }
            }
            else if(type == 4)
            {
                // Type 4 follows the same rules as the bot branch of type 2, except that the id
                // split on '-' comes from getBotUniqueId rather than from ID.
                String imageId = ChatUtils.getBotPhotoId(currentUser, id);
                if(imageId!=null && imageId.trim().length()==0)
                {
                    imageId = null;
                }
                String name = ChatUtils.getDefaultBotImageUrl(currentUser);
                String id2 = ChatUtils.getBotUniqueId(currentUser,id);
                boolean iszuid = false;
                if (id2 != null) {
                    String[] filename =  id2.split("-");
                    if(filename.length>1)
                    {
                        String fileid = filename[1];
                        if("b2".equalsIgnoreCase(fileid)){
                            if(imageId!=null)
                            {
                                iszuid = true;
                                name = AvatarUrlFactory.INSTANCE.buildDefaultUrl(4,imageId);
                            }
                        }
                        else if("b1".equalsIgnoreCase(fileid)){
                            name = ChatUtils.getAppImageUrl(currentUser);
                        }
                    }
                }
                if (imageId == null) {
                    imageId = name;
                }

                // imageUrl holds the photo id, or the URL when no photo id exists. It is passed as
                // the loader's id argument, while name is passed as the URL.
                String imageUrl = imageId;

                ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                        activity,
                        this.currentUser,
                        holder.iconView,
                        name,
                        placeHoldrDrawb,
                        imageUrl,
                        iszuid
                );
            }
            else if(type == 5)
            {
                // Type 5 always shows only the letter tile.
                Glide.with(activity).clear(holder.iconView);
                holder.iconView.setImageDrawable(placeHoldrDrawb);
            }
        }
        else
        {
            // Recent searches show the stored search string with a fixed recent-search bitmap
            // sized 36 dp square.
            holder.titleView.setText(ChatHelper.unescapeHtml(searchStr));
            Bitmap img = AttachmentStorage.INSTANCE.getRecentSearchImage(currentUser,activity, ChatUtils.dpToPx(36), ChatUtils.dpToPx(36), AppResources.DrawableIds.recent_search_icon);
            // Clears before setting the bitmap, so a pending avatar load for this recycled view
            // does not overwrite it.
            Glide.with(activity).clear(holder.iconView);
            holder.iconView.setImageBitmap(img);
        }

        // The title colour is applied on every bind, whatever the type.
        holder.titleView.setTextColor(ChatUtils.resolveColor(activity, AppResources.ColorResources.search_title_text_color));
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, whatever the viewType.
        int layout = AppResources.AppLayouts.search_result_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        SearchViewHolder viewHolder = new SearchViewHolder(view);

        // The title and icon views are found once here and kept in the holder, so binding needs no
        // view lookups.
        viewHolder.titleView = (TitleTextView) this.viewFinder.findView(view, AppResources.AppIds.search_title);
        viewHolder.iconView = (ImageView) this.viewFinder.findView(view, AppResources.AppIds.search_icon);
        // Every row shares the same two listeners from the constructor. Each listener receives the
        // row view, whose tag bindViewHolder sets to the cursor position.
        view.setOnClickListener(clickListener);
        view.setOnLongClickListener(longClickListener);

        return viewHolder;
    }

    /**
     * Caches the title and icon views for one row; both are assigned in onCreateViewHolder, not in
     * this constructor.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public TitleTextView titleView;
        public ImageView iconView;

        public SearchViewHolder(View itemView) {
            super(itemView);
        }
    }


}
