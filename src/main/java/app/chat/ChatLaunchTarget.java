/*
 * Enum of four launch targets; ordinals follow declaration order.
 */
package app.chat;

public enum ChatLaunchTarget {
        CreateChannelActivity,
        ActionsFragment,
        MyBaseActivity,
        ChatActivity
    }
