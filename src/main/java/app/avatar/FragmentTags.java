/*
 * String tags for fragments. Each value is its constant's name with the underscores removed, e.g.
 * RECENT_CHATS_FRAGMENT is "RECENTCHATSFRAGMENT", so the tags stay distinct as long as the names
 * do.
 */
package app.avatar;

public class FragmentTags {

    public static final String PROFILE_FRAGMENT = "PROFILEFRAGMENT";
    public static final String DETAILS_FRAGMENT = "DETAILSFRAGMENT";
    public static final String RECENT_CHATS_FRAGMENT = "RECENTCHATSFRAGMENT";
    public static final String PARTICIPANT_FRAGMENT = "PARTICIPANTFRAGMENT";
    public static final String STAR_MESSAGE_FRAGMENT = "STARMESSAGEFRAGMENT";
    public static final String MEDIA_BASE_FRAGMENT = "MEDIABASEFRAGMENT";
    public static final String ACTIONS_FRAGMENT = "ACTIONSFRAGMENT";
    public static final String PINNED_FRAGMENT = "PINNEDFRAGMENT";
    public static final String CHATS_FRAGMENT = "CHATSFRAGMENT";
    public static final String CHANNEL_FRAGMENT = "CHANNELFRAGMENT";
    public static final String APPLETS_FRAGMENT = "APPLETSFRAGMENT";
}
