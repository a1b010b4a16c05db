/*
 * Three-step page lifecycle, with getEntries returning a Kotlin EnumEntries list built once from
 * values().
 */
package app.chat;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PageState {
	IDLE, STARTED, DONE
	;

	@NotNull
	public static EnumEntries<PageState> getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries<PageState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
