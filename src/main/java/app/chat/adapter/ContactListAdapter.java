/*
 * Shows a list of contact fields, each as a name, a value and a checkbox, and lets the user tick
 * fields on or off by tapping the row. The adapter keeps the caller's list by reference and does
 * not copy it, so a tap writes the new choice straight into that ContactField and the caller can
 * read the selection back from its own list. Fonts and checkbox tint are set once per holder when
 * it is created, while onBindViewHolder refills the text and checked state each time a holder is
 * reused.
 */
package app.chat.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.ContactField;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import com.zoho.chat.R;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ContactViewHolder> {

    public CliqUser cliqUser;
    public ArrayList<ContactField> contacts;
    public Context context;

    /**
     * Non-static so the constructor can read the adapter's cliqUser for fonts and the theme color;
     * the adapter constructor sets cliqUser before any holder can be created.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        public TextView name, detail;
        public AppCompatCheckBox checkBox;

        public ContactViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.contact_field_name);
            ChatUtils.applyFont(cliqUser,name,FontProvider.getFont("Roboto-Regular"));
            detail = v.findViewById(R.id.contact_field_value);
            ChatUtils.applyFont(cliqUser,detail,FontProvider.defaultFont);
            checkBox = v.findViewById(R.id.contact_field_checkbox);
            // ColorStateList picks the first state set that matches, and the empty set matches any
            // state, so the checked entry must stay first or every box would take the unchecked
            // color.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // checked
                    new int[]{}                              // unchecked
            };

            int[] colors = new int[]{
                    Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), // checked
                    checkBox.getContext().getResources().getColor(R.color.checkbox_unchecked)
            };

            ColorStateList colorStateList = new ColorStateList(states,colors);
            checkBox.setButtonTintList(colorStateList);
        }

    }

    public ContactListAdapter(CliqUser cliqUser1, Context context, ArrayList<ContactField> contacts) {
        this.cliqUser = cliqUser1;
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        final ContactField field = contacts.get(position);
        holder.name.setText(field.getName());
        // Only Birthday values pass through unescapeHtml; every other type is shown exactly as
        // stored.
        if ("Birthday".equals(field.getType())) {
            holder.detail.setText(ChatHelper.unescapeHtml(field.getValue()));
        } else {
            holder.detail.setText(field.getValue());
        }
        // Set on every bind because holders are reused, so the state comes from this field and not
        // from whatever row the holder showed before.
        holder.checkBox.setChecked(field.isSelected());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the box's current state, then writes the result back to the field so a
                // later rebind after scrolling shows the same choice.
                boolean isSelected = !holder.checkBox.isChecked();
                holder.checkBox.setChecked(isSelected);
                field.setSelected(isSelected);
            }
        });
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.contact_field_item, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return contacts != null ? contacts.size() : 0;
    }

}
