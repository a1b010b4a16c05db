/*
 * Two shared string constants holding the type values bot and taz.
 */
package app.chat;

public class BotConstants {
	public static final String BOT_TYPE = "bot";
	public static final String TAZ_TYPE = "taz";
}
