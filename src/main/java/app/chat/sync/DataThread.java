/*
 * Thread subclass that carries a user, a string payload and a nullToken flag, which callers can
 * switch on through setNullToken before starting it.
 */
package app.chat.sync;

import app.account.CliqUser;

public class DataThread extends Thread {
    public String payload;
    public CliqUser user;
    public boolean nullToken=false;

    public DataThread(CliqUser user, String payload) {
        this.payload = payload;
        this.user=user;
    }

    public void setNullToken(boolean nullToken) {
        this.nullToken = nullToken;
    }

    @Override
    public void run() {

    }

}
