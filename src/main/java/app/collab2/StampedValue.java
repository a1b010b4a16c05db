/*
 * A Payload pairing a kind and a position with a millisecond timestamp, taken from the wall clock
 * unless the caller passes one.
 */
package app.collab2;

public class StampedValue implements Payload{

    public int kind;
    public int position;
    public long timestamp;

    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;

    public StampedValue(int kind, int position) {
        this.kind = kind;
        this.position = position;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Keeps the caller's timestamp as given, with no check against the current clock.
     */
    public StampedValue(int kind, int position, long timestamp) {
        this.kind = kind;
        this.position = position;
        this.timestamp = timestamp;
    }

    public int getKind() {
        return kind;
    }

    public int getPosition() {
        return position;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
