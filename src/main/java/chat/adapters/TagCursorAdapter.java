/*
 * Binds the TAG column of a cursor to a list of tag titles. Each row's child views are looked up
 * once and kept in a holder stored in the row view's tag.
 */
package chat.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import app.chat.sync.FontProvider;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.SubTitleTextView;

public class TagCursorAdapter extends CursorAdapter {

    public Typeface typeface = FontProvider.getTypeface("Roboto-Medium");
    /**
     * Points to the holder of the most recently bound row, not to one per row.
     */
    public TagHolder holder;

    public TagCursorAdapter(Context context, Cursor c) {
        // autoRequery is false, so the adapter does not requery the cursor when its content
        // changes.
        super(context, c, false);
    }

    public static class TagHolder {
        public SubTitleTextView titleView;
        public View separator;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        holder = (TagHolder) view.getTag();
        // On the first bind of a newly inflated row, the child views are looked up and cached in
        // the row's tag.
        if (holder == null) {

            holder = new TagHolder();
            holder.titleView = (SubTitleTextView) view.findViewById(AppResources.AppIds.tag_title);
            holder.separator = view.findViewById(AppResources.AppIds.tag_separator);
            view.setTag(holder);
        }
        // Reset on every bind because row views are recycled.
        holder.separator.setVisibility(View.VISIBLE);
        // The cursor must contain a TAG column.
        String title = cursor.getString(cursor.getColumnIndex("TAG"));
        // The title view's tag carries the row's cursor position.
        holder.titleView.setTag(cursor.getPosition());
        holder.titleView.setText(title);

    }

    @Override
    public int getCount() {
        return getCursor().getCount();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with the parent for layout params but not attached, as CursorAdapter expects.
        View view = inflater.inflate(AppResources.AppLayouts.tag_list_item, parent, false);
        return view;
    }

}
