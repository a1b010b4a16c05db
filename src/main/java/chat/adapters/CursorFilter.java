/*
 * Filters by handing every step to a CursorFilterClient. performFiltering asks the client for a
 * cursor matching the constraint, and Filter runs it on a worker thread. publishResults runs on
 * the UI thread and gives that cursor back to the client as a replacement.
 */
package chat.adapters;

import android.database.Cursor;
import android.widget.Filter;

/**
 * Filter that delegates querying, string conversion and cursor replacement
 * to a {@link CursorFilterClient}.
 */
public class CursorFilter extends Filter {
	
	public CursorFilterClient mClient;
	
    public interface CursorFilterClient {
    	void replaceCursor(Cursor cursor);
        Cursor getCursor();
        CharSequence convertToString(Cursor cursor);
        Cursor runQuery(CharSequence constraint);
    }
    
    public CursorFilter(CursorFilterClient client) {
        mClient = client;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return mClient.convertToString((Cursor) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = mClient.runQuery(constraint);
        FilterResults results = new FilterResults();
        // A null query result is reported as a count of zero with no values, so publishResults
        // leaves the client alone.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint,
            FilterResults results) {
        Cursor oldCursor = mClient.getCursor();

        // The cursor is replaced only when the query returned a cursor other than the current one.
        // Getting the same instance back does nothing.
        if (results.values != null && results.values != oldCursor) {
            mClient.replaceCursor((Cursor) results.values);
        }
    }
}
