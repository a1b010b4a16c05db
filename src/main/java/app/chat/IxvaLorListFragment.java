package app.chat;

/**
 * The list screen that ChatState.listener holds while it is shown; nothing is called on it yet.
 */
public interface IxvaLorListFragment {
}
