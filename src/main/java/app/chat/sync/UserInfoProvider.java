/*
 * Supplies account details by zuid. isValidUser is the only abstract method, so a lambda can
 * implement it; every other method has a default that returns null, false or a new empty map, or
 * does nothing.
 */
package app.chat.sync;

import java.util.HashMap;

@FunctionalInterface
public interface UserInfoProvider {

    public boolean isValidUser(String zuid);

    default String getDisplayName(String zuid) {
        return null;
    }

    default String getEmail(String zuid) {
        return null;
    }

    default String getCurrentUserId() {
        return null;
    }

    default boolean isEnabled() {
        return false;
    }

    default HashMap<String, String> getExtraParams() {
        return new HashMap<String, String>();
    }

    /**
     * The default does nothing, so the callback never runs unless an implementation overrides
     * this.
     */
    default void requestTokenRefresh(String zuid, SsoTokenManager.TokenCallback tokenCallback) {
    }

    default void requestAuthToken(String zuid, SsoTokenManager.AuthListener listener) {
    }

    default String getPhotoUrl(String zuid) {
        return null;
    }

    default String getOrgId(String zuid) {
        return null;
    }

    default String getDomain(String zuid) {
        return null;
    }

}
