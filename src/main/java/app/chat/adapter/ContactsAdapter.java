/*
 * Shows device contacts from a Cursor as RecyclerView rows, each with a display name and a round
 * avatar. For each row, binding moves the cursor to the row, reads the contact id and name, and
 * looks up a photo Uri. When a Uri exists, Glide loads the photo as a circular drawable, with an
 * initial-letter bitmap as the placeholder. When there is none, the initial-letter bitmap is shown
 * directly. A tap reports the row's contact id to the registered listener.
 */
package app.chat.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import o00.AttachmentStorage;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import com.zoho.chat.AppResources;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {

    /**
     * Callback that receives the _ID value of the tapped contact row.
     */
    public interface OnContactClickListener {
        void onContactClick(long contactId);
    }

    public Context context;
    public Cursor cursor;
    public OnContactClickListener listener;
    public CliqUser cliqUser;

    public ContactsAdapter(CliqUser cliqUser, Context context, Cursor cursor) {
        this.cliqUser = cliqUser;
        this.context = context;
        this.cursor = cursor;
    }

    /**
     * Replaces the data and redraws every row. The old cursor is not closed here, so whoever
     * opened it still owns it.
     */
    public void swapCursor(Cursor newCursor) {
        this.cursor = newCursor;
        notifyDataSetChanged();
    }

    /**
     * Changes the cursor without notifying, so the rows already bound still show the old data
     * until the caller triggers a notify.
     */
    public void setCursorNoNotify(Cursor newCursor) {
        this.cursor = newCursor;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(AppResources.AppLayouts.contactItem, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        // Adapter positions map one to one onto cursor rows, so the column reads below refer to
        // this position's contact.
        cursor.moveToPosition(position);

        // The cursor's projection must include the _ID and DISPLAY_NAME columns for these lookups
        // to find them.
        final long contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        final String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

        holder.nameView.setText(name);

        // A null Uri selects the branch that shows only the generated placeholder and makes no
        // Glide request.
        Uri photoUri = ChatHelper.getContactPhotoUri(contactId);

        if (photoUri != null) {

            // The placeholder uses the name's first character, or "NA" when the name is null or
            // empty.
            Bitmap placeholderBitmap = AttachmentStorage.INSTANCE.getDefaultBitmap(cliqUser,name!=null&&!name.isEmpty()?name.substring(0,1):"NA", ChatUtils.dpToPx(40),ChatUtils.dpToPx(40));
            BitmapDrawable placeholderDrawable = new BitmapDrawable(context.getResources(),placeholderBitmap);
            RequestOptions options = new RequestOptions().dontAnimate().placeholder(placeholderDrawable);
            // The loaded photo is drawn as a circle through RoundedBitmapDrawableFactory instead of
            // being set as is.
            Glide.with(context).asBitmap().load(photoUri).apply(options).into(new BitmapImageViewTarget(holder.avatarView) {
                @Override
                protected void setResource(Bitmap resource) {
                    // The Resources come from the adapter's context so that the rounded drawable
                    // is sized for that context's display density.
                    Resources res = ContactsAdapter.this.context.getResources();

                    RoundedBitmapDrawable imageDrawableBuilder = RoundedBitmapDrawableFactory.create(res, resource);
                    imageDrawableBuilder.setCircular(true);

                    holder.avatarView.setImageDrawable(imageDrawableBuilder);
                }
            });
        } else {
            // This uses the same 40dp initial-letter bitmap as the placeholder above, with "NA"
            // when there is no name.
            Bitmap placeholderBitmap = AttachmentStorage.INSTANCE.getDefaultBitmap(cliqUser,name!=null&&!name.isEmpty()?name.substring(0,1):"NA", ChatUtils.dpToPx(40),ChatUtils.dpToPx(40));
            holder.avatarView.setImageBitmap(placeholderBitmap);
        }

        // The listener is set again on every bind and captures this row's contactId, so a recycled
        // view reports its current contact. The listener is read at click time, so it may be
        // registered after the rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContactClick(contactId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null cursor gives zero rows, so the adapter can exist before any data has loaded.
        return cursor != null ? cursor.getCount() : 0;
    }

    public void setOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    /**
     * This is an inner class because applying the font needs the adapter's cliqUser.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView avatarView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(AppResources.AppIds.contactName);
            ChatUtils.applyFont(cliqUser,nameView, FontProvider.getFont("Roboto-Medium"));
            avatarView = itemView.findViewById(AppResources.AppIds.contactPhoto);
        }
    }
}
