/*
 * Gathers request parameter names used across calls, such as action, token, room, status and zuid.
 * Each is available as a constant and through a getter on one INSTANCE, and every getter reads its
 * constant through INSTANCE, which gives the same value as reading the static field directly.
 */
package app.meeting.api;

import org.jetbrains.annotations.NotNull;

public final class CommonParams {
    @NotNull
    public static final String actionParam = "action";
    @NotNull
    public static final String addToChatParam = "addToChat";
    @NotNull
    public static final String eSysIdParam = "eSysId";
    @NotNull
    public static final String meetingKeyParam = "meetingKey";
    @NotNull
    public static final CommonParams INSTANCE;
    @NotNull
    public static final String roomParam = "room";
    @NotNull
    public static final String statusParam = "status";
    /**
     * The value is all lowercase sysid, while eSysIdParam keeps a capital I. getSysId returns this
     * one.
     */
    @NotNull
    public static final String sysIdParam = "sysid";
    @NotNull
    public static final String tokenParam = "token";
    @NotNull
    public static final String zuidParam = "zuid";

    static {
        CommonParams localCommonParams = new CommonParams(0);
        INSTANCE = localCommonParams;
    }

    public CommonParams() {
    }

    @NotNull
    public String getAction() {
        // Reading a static field through an instance expression never dereferences that instance,
        // so this returns action even if INSTANCE is still null while the class is being set up.
        return INSTANCE.actionParam;
    }

    @NotNull
    public String getAddToChat() {
        return INSTANCE.addToChatParam;
    }

    @NotNull
    public String getESysId() {
        return INSTANCE.eSysIdParam;
    }

    @NotNull
    public String getSysId() {
        return INSTANCE.sysIdParam;
    }

    @NotNull
    public String getMeetingKey() {
        return INSTANCE.meetingKeyParam;
    }

    @NotNull
    public String getRoom() {
        return INSTANCE.roomParam;
    }

    @NotNull
    public String getStatus() {
        return INSTANCE.statusParam;
    }

    @NotNull
    public String getToken() {
        return INSTANCE.tokenParam;
    }

    @NotNull
    public String getZuid() {
        return INSTANCE.zuidParam;
    }

    public CommonParams(int i) {
    }
}
