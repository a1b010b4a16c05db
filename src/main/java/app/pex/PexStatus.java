/*
 * Status constants wrapping integers: idle 0 up to done 4, and error -1. PexTiming keeps only the
 * integer, so compare getValue results rather than instances.
 */
package app.pex;

public class PexStatus {

	public int value;

    public static final PexStatus STATE_IDLE = new PexStatus(0);
    public static final PexStatus STATE_RUNNING = new PexStatus(1);
    public static final PexStatus STATE_PAUSED = new PexStatus(2);
    public static final PexStatus STATE_STOPPED = new PexStatus(3);
    public static final PexStatus STATE_DONE = new PexStatus(4);
    public static final PexStatus STATE_ERROR = new PexStatus(-1);

    public PexStatus(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "" + value;
    }

}
