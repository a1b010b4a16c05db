/*
 * Holds one time range, from startTime to endTime inclusive, with flags for top and synced. It is
 * built either from values or from the first row of a database cursor.
 */
package app.attachments;

import android.database.Cursor;

public class MessageTimeRecord {
    public String rowId;
    public long startTime, endTime;
    public boolean top, synced;

    public MessageTimeRecord(long startTime, long endTime, boolean top, boolean synced) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.top = top;
        this.synced = synced;
        // rowId stays null for records that were not read from the database.
        this.rowId = null;
    }

    /**
     * Reads only the first row and closes the cursor once done, so the caller must not use it
     * afterwards. An empty cursor leaves the times at 0, the flags false and rowId null. HASTOP
     * and SYNC count as true only when they equal 1.
     */
    public MessageTimeRecord(Cursor cursor){
        if(cursor.moveToFirst()) {
            this.rowId = cursor.getString(cursor.getColumnIndex("_id"));
            this.startTime = cursor.getLong(cursor.getColumnIndex("STARTTIME"));
            this.endTime = cursor.getLong(cursor.getColumnIndex("ENDTIME"));
            this.top = cursor.getInt(cursor.getColumnIndex("HASTOP")) == 1;
            this.synced = cursor.getInt(cursor.getColumnIndex("SYNC")) == 1;
        }
        cursor.close();
    }

    /**
     * Both ends are included: for a range of 100 to 200, 100 and 200 are inside and 201 is not.
     */
    public boolean contains(long messageTime){
        return (messageTime >= this.startTime) && (messageTime <= this.endTime);
    }
    public long getEndTime() {
        return endTime;
    }
    public String getRowId(){
        return this.rowId;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isTop() {
        return top;
    }
    public boolean isSynced() {
        return synced;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
