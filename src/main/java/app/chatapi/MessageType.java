package app.chatapi;

/**
 * The kinds of frame the WMS server pushes, by the numeric "mtype" each frame carries. The tree
 * holds no table of the server's codes, so these are the project's own numbering: a server
 * stand-in must send the same numbers. They stay clear of the codes WmsLibrary reads directly (0
 * for the handshake, the negative control codes, 250 to 253).
 */
public enum MessageType {
    WM_JOIN(1),
    WM_TXT_MSG(2),
    WM_NFY_ATTACH(3),
    WM_NFY_USERSTATUS(4),
    WM_NFY_MEMBERADD(5),
    WM_NFY_MEMBERDELETE(6),
    WM_NFY_INVITE(7),
    WM_NFY_REMOVE(8),
    WM_NFY_INFOMSG(9),
    WM_NFY_TYPING(10),
    WM_NFY_IDLE(11),
    WM_NFY_TXTENTRD(12),
    WM_NFY_TITLECHANGE(13),
    WM_CONTACTS_MSG(14),
    WM_STATUS_CHANGE(15),
    WM_CUSTOM_MSG(16),
    WM_CROSSPRD_MSG(17),
    WM_PRODUCT_MSG(18),
    WM_ACS_MSG(19),
    WM_CONTACTS_UPDATE(20),
    WM_CONTACTS_DETAILS(21);

    private final int type;

    MessageType(int type) {
        this.type = type;
    }

    public int getNumericType() {
        return type;
    }
}
