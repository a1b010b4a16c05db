/*
 * Holds a single integer identifier in a nested, mutable static field.
 */
package app.res4;

public final class AppResources {

	public static final class Ids {

		public static int value = 2131364915;

	}

}
