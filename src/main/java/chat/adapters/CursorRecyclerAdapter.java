package chat.adapters;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.Log;
import android.widget.Filter;
import android.widget.FilterQueryProvider;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.helper.CombinedCursor;

/**
 * RecyclerView adapter over a Cursor whose rows must have an "_id" column, used for stable item
 * ids.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable, CursorFilter.CursorFilterClient {
    /**
     * Constructor flag: register content and data set observers on the cursor.
     */
    public static final int FLAG_REGISTER_CONTENT_OBSERVER = 2;
	
	/**
	 * dataValid tracks whether the cursor may be read; it is cleared on swap to null and on
	 * invalidation.
	 */
	public boolean dataValid;
    public int rowIdColumn;
    public Cursor cursor;
    public CursorChangeObserver changeObserver;
    public DataSetObserver dataSetObserver;
    public CursorFilter filter;
    public FilterQueryProvider filterQueryProvider;
    
    public Context context;


    /**
     * The provided cursor is not required, and can be null.
     *
     * @param c The cursor from which to get the data.
     */
    public CursorRecyclerAdapter(Context context,Cursor c, int flags) {
        init(context,c, flags);
    }
    
    
    /**
     * Returns the cursor.
     * @return the cursor.
     */
    @Override
    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public int getItemCount() {
    	// Any exception while counting, such as on a cursor closed concurrently, yields a count of
    	// zero.
    	try{
    		 if (dataValid && cursor != null && !cursor.isClosed()) {
    	            return cursor.getCount();
    		 } else {
    	            return 0;
    	     }
    	}
    	catch(Exception e){
    		// This only builds the stack trace string and discards it; nothing is logged.
    		Log.getStackTraceString(e);
    	}
    	return 0;
       
    }

    @Override
    public long getItemId(int position) {
        // Moves the shared cursor as a side effect; returns 0 when the position cannot be reached.
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn);
        } else {
            return 0;
        }
    }
    
    public abstract void onDataReset();



    /**
     * Swap in a new Cursor, returning the old Cursor.  Unlike
     * {@link #replaceCursor(Cursor)}, the returned old Cursor is <em>not</em>
     * closed.
     *
     * @param newCursor The new cursor to be used.
     * @return Returns the previously set Cursor, or null if there was not one.
     * If the given new Cursor is the same instance is the previously set
     * Cursor, null is also returned.
     */
    public Cursor swapCursor(Cursor newCursor) {
        // Swapping in the current cursor is a no-op and returns null, so callers must not close
        // the result in that case.
        if (newCursor == cursor) {
            return null;
        }
        Cursor oldCursor = cursor;
        if (oldCursor != null) {
            if (changeObserver != null) oldCursor.unregisterContentObserver(changeObserver);
            if (dataSetObserver != null) oldCursor.unregisterDataSetObserver(dataSetObserver);
        }

        // A cursor with no columns is treated like null: the adapter becomes empty.
        if (newCursor != null && newCursor.getColumnCount()>0) {
            cursor = newCursor;
            if (changeObserver != null) newCursor.registerContentObserver(changeObserver);
            if (dataSetObserver != null) newCursor.registerDataSetObserver(dataSetObserver);
            // Throws IllegalArgumentException when the new cursor has no "_id" column, after it
            // has already been installed and observers registered.
            rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            dataValid = true;
          
            // notify the observers about the new cursor
            notifyDataSetChanged();
        } else {
            cursor = null;
            rowIdColumn = -1;
            dataValid = false;
        
            // notify the observers about the lack of a data set
            notifyDataSetChanged();
        }
        return oldCursor;
    }

    @Override
    public void replaceCursor(Cursor cursor) {
        // Plain old cursors are closed after the swap; CombinedCursor instances are never closed
        // here.
        Cursor oldCursor = swapCursor(cursor);
        if (oldCursor != null) {
        	if (oldCursor instanceof CombinedCursor){
	        	try {
	        		Cursor[] prevCursors = ((CombinedCursor)oldCursor).getCursors();
	        		// The new cursor is cast to CombinedCursor as well; a cast failure or null is
	        		// caught by the surrounding try.
	        		Cursor[] curCursors = ((CombinedCursor)cursor).getCursors();
	        		if(prevCursors!=null && curCursors!=null){
	        			// The sub-cursors are compared but none of them is closed here.
	            		for(int count=0;count<prevCursors.length;count++){
	            			for(int inncount=0;inncount<curCursors.length;inncount++){
	            				// The result of equals is discarded, so this loop has no effect
	            				// beyond possible exceptions.
	            				curCursors[inncount].equals(prevCursors[count]);
	            			}
	            		}
	            	}
	        	} catch (Exception e) {
	        		Log.getStackTraceString(e);
				}
        	}else{
        		oldCursor.close();
        	}
        }
    }
    
    /**
     * <p>Converts the cursor into a CharSequence. The default implementation
     * returns an empty String for null values or the default String
     * representation of the value.</p>
     *
     * @param cursor the cursor to convert to a CharSequence
     * @return a CharSequence representing the value
     */
    @Override
    public CharSequence convertToString(Cursor cursor) {
        // Returns "" for a null cursor, otherwise the cursor object's toString.
        return cursor == null ? "" : cursor.toString();
    }
    
    @Override
    public Cursor runQuery(CharSequence constraint) {
        if (filterQueryProvider != null) {
            return filterQueryProvider.runQuery(constraint);
        }

        // Without a query provider the filter returns the current cursor, which CursorFilter then
        // ignores as unchanged.
        return cursor;
    }
    
    public FilterQueryProvider getFilterQueryProvider(){
    	return filterQueryProvider;
    }
    
   
    /**
     * Returns an item from the adapter's data set.
     * 
     * @param position
     *            The position of the item within the adapter's data set.
     * @return An object representing an item.
     */
    public Cursor getItem(final int position) {
        if (dataValid && cursor != null) {
            // Returns the shared cursor itself positioned at the row; the move result is not
            // checked, so an out-of-range position leaves it before the first row or after the
            // last.
            cursor.moveToPosition(position);
            return cursor;
        } else {
            return null;
        }
    }
    
  
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CursorFilter(this);
        }
        return filter;
    }
    
    
    /**
     * <p>Sets the {@link FilterQueryProvider} to be used when a subset of 
     * the cursor is desired.</p>
     *
     * @param filterQueryProvider the filter query provider.
     */
    public void setFilterQueryProvider(FilterQueryProvider filterQueryProvider) {
        this.filterQueryProvider = filterQueryProvider;
    }
    
	public void init(Context context,Cursor c, int flags) {
        boolean cursorPresent = c != null;
        cursor = c;
        dataValid = cursorPresent;
        this.context = context;
        // Throws if a non-null initial cursor has no "_id" column.
        rowIdColumn = cursorPresent ? c.getColumnIndexOrThrow("_id") : -1;
        if ((flags & FLAG_REGISTER_CONTENT_OBSERVER) == FLAG_REGISTER_CONTENT_OBSERVER) {
            changeObserver = new CursorChangeObserver();
            dataSetObserver = new CursorDataObserver();
        } else {
            changeObserver = null;
            dataSetObserver = null;
        }

        if (cursorPresent) {
            if (changeObserver != null) c.registerContentObserver(changeObserver);
            if (dataSetObserver != null) c.registerDataSetObserver(dataSetObserver);
        }
        // Stable ids rely on the "_id" values being unique per row.
        setHasStableIds(true);
    }
	
	/**
	 * A MUST Override method to bind your Holder with Cursor data
	 *
	 * @param hold
	 * @param cursor
	 */
	public abstract void bindViewHolder(VH hold, Cursor cursor);
	
	
	/**
	 * Mirrors cursor validity into dataValid and refreshes the whole list on every change.
	 */
	public class CursorDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            dataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataValid = false;
            notifyDataSetChanged();
        }
    }
	
	public class CursorChangeObserver extends ContentObserver {
        public CursorChangeObserver() {
            // new Handler() binds to the constructing thread's Looper, so the adapter must be
            // built on a thread that has one.
            super(new Handler());
        }
        
        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            // Content changes are not acted on; data set changes go through CursorDataObserver.
        }
    }


    @Override
	public void onBindViewHolder(VH hold, int position) {
        // Binding after invalidation or with no cursor throws; the cursor is moved to the bound
        // position before it is passed to bindViewHolder.
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
		cursor.moveToPosition(position);
		bindViewHolder(hold, cursor);
	}
}
