package pager;

/**
 * The chat-info pager's word to its host (ChatPagerAdapter to ActionsBaseFragment): the one-on-one
 * chat's other user, for whom a profile tab was added (the host keeps the id and the name for its
 * call menu and title).
 */
public interface ChatPagerCallbacks {
    void onProfileUser(String userId, String userName);
}
