/*
 * Binds a list of ChatListItem profile fields to org_profile_item rows. The row's value text and
 * icon depend on the field type and tag. The click and long-click listeners passed to the
 * constructor are attached once when each holder is created. Each bind tags the clickable row with
 * its adapter position, so those shared listeners can read the tag and fetch the item with
 * getProfileField. setProfileFields swaps the whole list and redraws every row.
 */
package chat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;
import app.chat.ChatListItem;
import app.chat.ThemeColors;
import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;

import androidx.annotation.NonNull;

public class ProfileFieldAdapter extends RecyclerView.Adapter<ProfileFieldAdapter.ProfileFieldViewHolder> {

    public ArrayList<ChatListItem> profileFields;
    public Context context;
    public View.OnClickListener itemClickListener;
    public View.OnLongClickListener longClickListener;
    public CliqUser user;

    public ProfileFieldAdapter(CliqUser user,Context context, ArrayList<ChatListItem> profileFields, View.OnClickListener itemClickListener, View.OnLongClickListener longClickListener) {
        this.user = user;
        this.context = context;
        this.profileFields = profileFields;
        this.itemClickListener = itemClickListener;
        this.longClickListener = longClickListener;
    }

    public void setProfileFields(ArrayList<ChatListItem> list) {
        this.profileFields = list;
        notifyDataSetChanged();
    }

    /**
     * Throws if the index is outside the current list. A row tag from a list that has since been
     * replaced can point at a different item.
     */
    public ChatListItem getProfileField(int index)
    {
        return profileFields.get(index);
    }

    @Override
    public int getItemCount() {
        return profileFields.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileFieldViewHolder holder, int position) {
        if(holder!=null)
            holder.clickableRow.setTag(position);
        ChatListItem item = profileFields.get(position);
        if (item.isHeader()) {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText(item.getHeaderLabel());
        } else {
            holder.labelView.setVisibility(View.GONE);
        }


        holder.valueView.setText(item.getTitle());
        holder.iconView.setVisibility(View.GONE);
        // The first description is the default value text. Types such as time_zone replace it
        // below.
        holder.inputView.setText(item.getFirstDescription());

        if (item.getType().equalsIgnoreCase("text_field")) {
            holder.inputView.setText(item.getFirstDescription());
        }

        else if (item.getType().equalsIgnoreCase("phone_number")) {
            holder.iconView.setVisibility(View.VISIBLE);
            Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_phone);
            // Icons are tinted with the user's primary theme color and set as the background, not
            // as the image.
            d.setTint(Color.parseColor(ThemeColors.getPrimaryColorHex(user)));

            holder.iconView.setBackground(d);
        }

        else if (item.getType().equalsIgnoreCase("email_id")) {
            holder.iconView.setVisibility(View.VISIBLE);
            Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_email);
            d.setTint(Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
            holder.iconView.setBackground(d);
        }
        else if (item.getType().equalsIgnoreCase("drop_down")) {

            // Drop-down fields show the arrow only when the tag is department or reportingto.
            if (item.getTag().equalsIgnoreCase("department") || item.getTag().equalsIgnoreCase("reportingto")) {
                    holder.iconView.setVisibility(View.VISIBLE);
                Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right);
                d.setTint(Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
                    holder.iconView.setBackground(d);
            }
        }
        else if (item.getType().equalsIgnoreCase("time_zone")) {
                DateFormat sdf=new SimpleDateFormat("hh:mm a");
                String offset =item.getFirstDescription();
                String timeZone =item.getSecondDescription();
                if(timeZone!=null&&offset!=null) {
                    // The first description is parsed as the raw offset in milliseconds. For
                    // example, "3600000" with zone "UTC+1" shows the current time one hour ahead
                    // of UTC, such as "03:15 PM (UTC+1)". A value that is not a number throws
                    // NumberFormatException.
                    SimpleTimeZone stz = new SimpleTimeZone(Integer.valueOf(offset), timeZone);
                    Calendar cal = Calendar.getInstance(stz);
                    Date currentDate = cal.getTime();
                    sdf.setTimeZone(stz);
                    String currentTime = sdf.format(currentDate);
                    holder.inputView.setText(currentTime);
                    holder.inputView.append(" (" + timeZone + ")");
                }
        }

        // When the reporting-to entry is the signed-in user, the localized "you" string replaces
        // the value.
        if (item.getTag().equalsIgnoreCase("reportingto")) {
            if (user.getId().equalsIgnoreCase(item.getItemId())) {
                holder.inputView.setText(context.getResources().getString(R.string.you));
            }
        }

            ColorBinder.applyTextColor(user,holder.labelView);
    }

    @NonNull
    @Override
    public ProfileFieldViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.org_profile_item, parent, false);
        ProfileFieldViewHolder viewHolder = new ProfileFieldViewHolder(view);
        // The listeners are set once per holder. Recycled rows keep them and rely on the tag being
        // refreshed on each bind.
        viewHolder.clickableRow.setOnClickListener(itemClickListener);
        viewHolder.clickableRow.setOnLongClickListener(longClickListener);
        return viewHolder;
    }

    public static class ProfileFieldViewHolder extends RecyclerView.ViewHolder {
        public FontTextView labelView;
        public FontTextView valueView;

        public ImageView iconView;
        public LinearLayout clickableRow;
        public RelativeLayout rowLayout;
        public FontTextView inputView;
        public ProfileFieldViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.profile_field_header);
            valueView = itemView.findViewById(R.id.profile_field_title);
            inputView = itemView.findViewById(R.id.profile_field_value);
            rowLayout = itemView.findViewById(R.id.profile_field_row);
            clickableRow = itemView.findViewById(R.id.profile_field_parent);
            iconView = rowLayout.findViewById(R.id.profile_field_icon);
        }
    }
}
