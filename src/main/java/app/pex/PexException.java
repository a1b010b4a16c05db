/*
 * Throwable carrying a numeric code and a message; getMessage returns the stored message, not one
 * passed to the Throwable superclass.
 */
package app.pex;

public class PexException extends Throwable {
    public static final long serialVersionUID = 1;
    public int code;
    public String message;

    public PexException(int code2, String message2) {
        code = code2;
        message = message2;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
