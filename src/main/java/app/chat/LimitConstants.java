package app.chat;

import pi0.l_2;

public final class LimitConstants {

	public static final int SIZE_63 = 63;
	public static final int SIZE_64 = 64;

	public static final int TIMEOUT_MS = 5000;

	@l_2
	public static final LimitConstants DEFAULT = new LimitConstants(0);

	public LimitConstants() {

	}

	/**
	 * The int argument is not stored, so DEFAULT carries no state.
	 */
	public LimitConstants(int i) {
	}
}
