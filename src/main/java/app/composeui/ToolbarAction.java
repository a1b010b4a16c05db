/*
 * Lists toolbar actions, each pairing a string resource for its label with a Material outlined
 * icon. DELETE is the only constant.
 */
package app.composeui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DeleteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public enum ToolbarAction {
    /**
     * The icon vector is resolved once, when the enum class initialises, rather than on each
     * getIcon call.
     */
    DELETE(com.zoho.meeting.sdk.android.R.string.chat_menu_item_delete, DeleteKt.getDelete(Icons.Outlined.INSTANCE));

    private final int labelRes;
    @org.jetbrains.annotations.NotNull
    private final ImageVector icon;
    /**
     * Built once from values(), so getEntries returns the same read-only list on every call
     * instead of a fresh array copy.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries<ToolbarAction> getEntries() {
        return ENTRIES;
    }

    ToolbarAction(int labelRes, ImageVector icon) {
        this.labelRes = labelRes;
        this.icon = icon;
    }

    @org.jetbrains.annotations.NotNull
    public final ImageVector getIcon() {
        return this.icon;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
