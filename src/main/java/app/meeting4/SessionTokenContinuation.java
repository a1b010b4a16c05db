/*
 * Continuation for the static ClientAccessTokenManager.refreshAccessToken. On resume,
 * invokeSuspend stores the value, sets the top bit of flags, and calls refreshAccessToken again
 * with three null arguments and this object.
 */
package app.meeting4;

public final class SessionTokenContinuation extends qe0.d_2 {
    public String spilledText;
    public Object spilledFirst;
    public Object spilledSecond;
    public ig0.a_2 spilledLock;
    public int spilledInt;
    public Object result;
    public int flags;

    public SessionTokenContinuation(qe0.d_2 continuation) {
        super(continuation);
        // Reads the singleton so that its class is initialized.
        ClientAccessTokenManager instance = ClientAccessTokenManager.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        flags |= 0x80000000;
        return ClientAccessTokenManager.refreshAccessToken(null, null, null, this);
    }
}
