/*
 * Shows contacts from a database cursor as RecyclerView rows, reading the ZUID, DNAME and EMAIL
 * columns of the cursor's current row in bindView. onCreateViewHolder inflates each row, caches
 * its name, avatar and subtitle views, and attaches the one click listener given to the
 * constructor. bindView then fills those views: it tags the row with its cursor position, loads an
 * avatar keyed by ZUID over a placeholder drawn from the name, and picks a subtitle.
 */
package chat.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.SubTitleTextView;

import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import app.account.CliqUser;
import app.chat.ThemeColors;
import util.ChatServiceUtil;

public class ContactCursorAdapter extends CursorRecyclerAdapter<ContactCursorAdapter.ContactViewHolder> {

    public CliqUser cliqUser;
    public View.OnClickListener clickListener;
    /**
     * Kept for string lookups and for the image loader in bindView.
     */
    public Context context2;

    public ContactCursorAdapter(CliqUser cliqUser, Context context, Cursor cursor, View.OnClickListener l) {
        super(context, cursor, 0);
        this.cliqUser = cliqUser;
        this.clickListener = l;
        this.context2 = context;
    }

    @Override
    public void onDataReset() {

    }

    @Override
    public void bindView(ContactCursorAdapter.ContactViewHolder viewHolder, Cursor cursor) {
        // The cursor position is stored as the row's tag, so anything that gets the view back,
        // such as the shared click listener, can map it to its cursor row.
        int pos = cursor.getPosition() ;
        if(viewHolder != null && viewHolder.itemView != null) {
            viewHolder.itemView.setTag(pos);
        }

        String idColIndex = cursor.getString(cursor.getColumnIndex("ZUID"));
        String displayNameColIndex = cursor.getString(cursor.getColumnIndex("DNAME"));
        String emailColIndex = cursor.getString(cursor.getColumnIndex("EMAIL"));
        // HTML entities in the name are turned back into characters; "&amp;" is replaced after the
        // others, so "&amp;lt;" becomes "&lt;", not "<".
        if (displayNameColIndex != null && displayNameColIndex.trim().length() > 0) {
            displayNameColIndex = displayNameColIndex.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&quot;", "\"").replaceAll("&apos;", "'").replaceAll("&amp;", "&").replace("&#39;","'");
        }

        // The avatar URL is built from the ZUID; the placeholder uses the decoded name, size 46
        // and the user's theme primary color.
        String imageUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, idColIndex);
        Drawable placeholderDrawable = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(displayNameColIndex, 46, ThemeColors.getPrimaryColorHex(cliqUser));
        ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(context2, cliqUser, viewHolder.avatar, imageUrl, placeholderDrawable, idColIndex, true);

        viewHolder.name.setText(displayNameColIndex);
        // Subtitle precedence: a dashboard title for the ZUID wins, then the email, then the
        // contact_no_email string. For example, with no dashboard title and EMAIL null, the row
        // shows the contact_no_email text.
        String dashboardTitle = ChatServiceUtil.getDashboardTitle(cliqUser,idColIndex);
        if(dashboardTitle == null) {
            if(emailColIndex == null) {
                viewHolder.subtitle.setText(context2.getString(AppResources.StringIds.contact_no_email));
            }
            else {
                viewHolder.subtitle.setText(emailColIndex);
            }
        }
        else {
            viewHolder.subtitle.setText(dashboardTitle);
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.item_contact, parent, false);
        ContactViewHolder contactHolder = new ContactViewHolder(view, 0);
        contactHolder.name = (TextView) view.findViewById(AppResources.AppIds.contact_name);
        contactHolder.avatar = (ImageView) view.findViewById(AppResources.AppIds.contact_avatar);
        contactHolder.subtitle = (SubTitleTextView) view.findViewById(AppResources.AppIds.contact_subtitle);
        contactHolder.avatar.setAlpha(1f);
        // All rows share this one listener, so it tells rows apart only through the position tag
        // set in bindView.
        view.setClickable(true);
        view.setOnClickListener(this.clickListener);
        return contactHolder;
    };



    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView avatar;
        public SubTitleTextView subtitle;
        public ContactViewHolder(View itemView) {
            super(itemView);
        }

        public ContactViewHolder(View itemView, int ignored) {
            super(itemView);
        }
    }
}
