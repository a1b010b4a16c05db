/*
 * Holds shared size limits and a timeout in milliseconds, plus a DEFAULT instance. Both
 * constructors are empty, so instances carry no state.
 */
package app.chat;

import org.jetbrains.annotations.NotNull;

public final class LimitConstants {

	public static final int SIZE_63 = 63;
	public static final int SIZE_64 = 64;

	public static final int TIMEOUT_MS = 5000;

	@NotNull
	public static final LimitConstants DEFAULT = new LimitConstants(0);

	public LimitConstants() {

	}

	public LimitConstants(int i) {
	}
}
