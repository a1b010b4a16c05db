package app.biometric;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for a biometric prompt that ends without a result, either by an error or by the user
 * cancelling.
 */
public interface ResultCallback2 {

    /**
     * On Error
     * @param errorMsgId  error msg id
     * @param errorMsg error msg
     */
    void onError( int errorMsgId, @NotNull String errorMsg);

    /**
     * On Cancelled
     */
    void onCancel();
}
