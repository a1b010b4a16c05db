/*
 * Holds a row that shows only a label: the constructor looks up one FontTextView by its id and
 * keeps it in labelText for binding code.
 */
package app.chat.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;

public class LabelViewHolder extends RecyclerView.ViewHolder {
    public FontTextView labelText;

    public LabelViewHolder(View itemView) {
        super(itemView);
        labelText = itemView.findViewById(AppResources.AppIds.label_text);
    }
}
