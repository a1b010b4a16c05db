package app.chat;

import org.jetbrains.annotations.NotNull;
import re0.EnumEntries;
import re0.c_2;

/**
 * Load progress. getEntries returns a list built once from values().
 */
public enum PageState {
	IDLE, STARTED, DONE
	;

	@NotNull
	public static EnumEntries<PageState> getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries<PageState> $ENTRIES = c_2.c(values());
}
