/*
 * Single-method listener that receives a system time value on each tick.
 */
package app.pex;

public interface TimeCallback {
	public void onTick(long sysTime);
}
