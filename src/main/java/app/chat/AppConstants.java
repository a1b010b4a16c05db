/*
 * Holds the application's display name as a single shared string constant.
 */
package app.chat;

public class AppConstants {

	public static final String APP_NAME = "ExampleChat";

}
