/*
 * Three fixed string keys, one per bot list: new, all, subscribed.
 */
package app.chat;

public class BotFragmentKeys {
    public static final String BOT_NEW = "BOTFRAGMENT_NEW";
    public static final String BOT_ALL = "BOTFRAGMENT_ALL";
    public static final String BOT_SUBSCRIBED = "BOTFRAGMENT_SUBSCRIBED";
}
