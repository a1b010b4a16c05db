/*
 * Presents several cursors as one sequence of rows, placed end to end in array order. onMove maps
 * the combined position handled by AbstractCursor to one underlying cursor and a local offset, and
 * makes that cursor current. Every column getter then reads from current. Count, close, requery
 * and observer registration are passed on to every non-null cursor.
 */
package app.chat.helper;

import android.database.AbstractCursor;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;

public class CombinedCursor extends AbstractCursor {

    /**
     * May hold null entries, which the counting and forwarding loops skip; the array needs at
     * least one element because the constructor reads index 0.
     */
    public Cursor[] cursors;
    /**
     * The cursor holding the row at the combined position; the column getters use it directly, so
     * a move must have succeeded before they are called.
     */
    public Cursor current;

    public CombinedCursor(Cursor[] cursors){
        this.cursors = cursors;
        // Until the first move, column names come from the first cursor.
        current = cursors[0];
        for(Cursor cursor:cursors){
        }
    }

    public Cursor[] getCursors(){
        return this.cursors;
    }

    @Override
    public void close() {
        for(Cursor cursor:cursors)if(cursor != null)cursor.close();
    }

    @Override
    public void deactivate() {

    }

    @Override
    public byte[] getBlob(int column) {
        return current.getBlob(column);
    }

    @Override
    public String[] getColumnNames() {
        // Column names come from whichever cursor is current, so all cursors are expected to share
        // one column layout; with no current cursor this returns an empty array.
        return current != null ? current.getColumnNames() : new String[] {};
    }

    @Override
    public int getCount() {
        int total = 0;
        for(Cursor cursor:cursors)if(cursor != null) total += cursor.getCount();
        return total;
    }

    @Override
    public double getDouble(int column) {
        return current.getDouble(column);
    }

    @Override
    public float getFloat(int column) {
        return current.getFloat(column);
    }

    @Override
    public int getInt(int column) {
        return current.getInt(column);
    }

    @Override
    public long getLong(int column) {
        return current.getLong(column);
    }

    @Override
    public short getShort(int column) {
        return current.getShort(column);
    }

    @Override
    public String getString(int column) {
        return current.getString(column);
    }

    @Override
    public int getType(int column) {
        return current.getType(column);
    }

    @Override
    public boolean isNull(int column) {
        return current.isNull(column);
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        // Cleared first, so a position past the end of every cursor leaves current null and the
        // move reports failure.
        current = null;
        int totalCount = 0;
        for(int i = 0;i<cursors.length;i++) {
            if(cursors[i] != null){
                // Example: with counts 3 and 5 and newPosition 4, the first cursor covers rows 0
                // to 2, so totalCount becomes 3; 4 is below 3 + 5, so the second cursor is chosen
                // and moved to its row 1.
                if (newPosition < totalCount + cursors[i].getCount()) {
                    current = cursors[i];
                    break;
                } else {
                    totalCount += cursors[i].getCount();
                }
            }
        }
        return current != null && current.moveToPosition(newPosition - totalCount);
    }

    @Override
    public void registerContentObserver(ContentObserver observer) {
        for(Cursor cursor:cursors)if(cursor != null)cursor.registerContentObserver(observer);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        for(Cursor cursor:cursors)if(cursor != null)cursor.registerDataSetObserver(observer);
    }

    @Override
    public boolean requery() {
        // Stops at the first cursor that fails to requery and returns false; cursors later in the
        // array are not requeried.
        for(Cursor cursor:cursors)if(cursor != null && !cursor.requery()) return false;
        return true;
    }

    @Override
    public void unregisterContentObserver(ContentObserver observer) {
        for(Cursor cursor:cursors)if(cursor != null)cursor.unregisterContentObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        for(Cursor cursor:cursors)if(cursor != null)cursor.unregisterDataSetObserver(observer);
    }
}
