/*
 * Shows a list of label and value pairs in a RecyclerView, one row for each table, reading its
 * "label" and "value" keys and drawing the value in Roboto-Medium. The list is kept by reference
 * and has no setter, so the caller must notify the adapter after changing it.
 */
package app.chat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;

import java.util.ArrayList;
import java.util.Hashtable;

import app.account.CliqUser;

import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;

public class UrlFieldsAdapter extends RecyclerView.Adapter<UrlFieldsAdapter.FieldViewHolder> {

    public ArrayList<Hashtable> commonFields=new ArrayList<Hashtable>();
    public Activity activity;
    public CliqUser cliqUser;

    public UrlFieldsAdapter(CliqUser cliqUser, Activity activity,ArrayList<Hashtable> url_common_fields) {
        this.cliqUser=cliqUser;
        this.activity=activity;
        // The given list is stored as it is; a null list is allowed and shows no rows.
        this.commonFields=url_common_fields;
    }

    @Override
    public void onBindViewHolder(final FieldViewHolder contentViewHolder, final int pos) {
        final Hashtable fields=commonFields.get(pos);
        String label= ChatHelper.toStringOrDefault(fields.get("label"),"");
        String value=ChatHelper.toStringOrDefault(fields.get("value"),"");
        if(label!=null) {
            contentViewHolder.labelView.setText(label);
        }
        if(value!=null) {
            contentViewHolder.valueView.setText(value);
        }
        // The font is applied again on every bind, so a recycled row always gets it, whatever it
        // showed before.
        ChatUtils.applyFont(cliqUser,contentViewHolder.valueView, FontProvider.getFont("Roboto-Medium"));
    }

    @Override
    public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(AppResources.AppLayouts.url_field_item, parent, false);
        FieldViewHolder viewHolder = new FieldViewHolder(contentView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        if (commonFields != null) {
            return commonFields.size();
        } else {
            return 0;
        }
    }

     public static class FieldViewHolder extends RecyclerView.ViewHolder {
        public FontTextView labelView;
        public FontTextView valueView;

        public FieldViewHolder(View itemView) {
            super(itemView);
            labelView = (FontTextView) itemView.findViewById(AppResources.AppIds.field_label);
            valueView = (FontTextView) itemView.findViewById(AppResources.AppIds.field_value);
        }
    }
}
