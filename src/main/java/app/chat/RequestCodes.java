/*
 * Three integer request codes; each value equals the number in its name.
 */
package app.chat;

public class RequestCodes {

    public static final int REQUEST_CODE_45 = 45;
    public static final int REQUEST_CODE_56 = 56;
    public static final int REQUEST_CODE_57 = 57;

}
