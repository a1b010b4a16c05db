package app.composeui;

import w3.tg_2;

/**
 * Toolbar actions, each pairing a string resource label with an icon.
 */
public enum ToolbarAction {
    DELETE(com.zoho.meeting.sdk.android.R.string.res_0x7f14015b_chat_menu_item_delete, tg_2.a(o3.a_2.c_2.a));

    private final int labelRes;
    @org.jetbrains.annotations.NotNull
    private final j5.d_2 icon;
    /**
     * Built once from values(), so getEntries returns the same list on every call without copying
     * the array.
     */
    private static final re0.a_2 ENTRIES = re0.c_2.c(values());

    @org.jetbrains.annotations.NotNull
    public static re0.a_2<ToolbarAction> getEntries() {
        return ENTRIES;
    }

    ToolbarAction(int labelRes, j5.d_2 icon) {
        this.labelRes = labelRes;
        this.icon = icon;
    }

    @org.jetbrains.annotations.NotNull
    public final j5.d_2 getIcon() {
        return this.icon;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
