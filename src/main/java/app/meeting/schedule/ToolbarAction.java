/*
 * Pairs each toolbar entry's string resource with an icon stored as a plain Object.
 */
package app.meeting.schedule;

import com.zoho.meeting.sdk.android.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import w3.ab0_2;

public enum ToolbarAction {
    COHOST(R.string.cohost, R.drawable.ic_cohost),
    /**
     * COHOST's int drawable id is boxed into the Object field, while REMAINDER's icon is whatever
     * ab0_2.a returns, computed once at enum initialisation.
     */
    REMAINDER(R.string.reminder, ab0_2.a(o3.a_2.c_2.a));

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ToolbarAction> getEntries() {
        return $ENTRIES;
    }
    private final int action;

    @NotNull
    private final Object iconDrawable;

    ToolbarAction(final int action, final Object iconDrawable) {
        this.action = action;
        this.iconDrawable = iconDrawable;
    }

    public final int getAction() {
        return this.action;
    }

    @NotNull
    public final Object getIconDrawable() {
        return this.iconDrawable;
    }
}
