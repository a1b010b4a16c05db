/*
 * Declares a suspend-style contract in which each call takes a Kotlin Continuation. It covers
 * registering SyncListener callbacks, looking up and changing ZennonixUserInfo records, and
 * running a sync with a retry count that resolves to an ApiResponse. The sync counter is exposed
 * as a mutable AtomicInteger through a getter and setter pair. The nested defaults class supplies
 * default-argument bridges for addUser and syncUserWithRetry.
 */
package app.zennonix.user;

import api.ApiResponse;

import app.theme.ZennonixUser;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Perform the user Api calls and maintain the zennonix user information in DB
 */
public interface UserSyncRepository {
    void init();

    void addListener(@NotNull SyncListener listener);

    void removeListener(@NotNull SyncListener listener);

    Object hasCurrentUser(@NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object findCurrent(@NotNull Continuation<? super ZennonixUserInfo> continuation);

    @Nullable
    Object findByUserIdAndOrgId(
            @NotNull String userId,
            @Nullable String orgId,
            @NotNull Continuation<? super ZennonixUserInfo> continuation);

    @Nullable
    Object findByRowId(int rowId, @NotNull Continuation<? super ZennonixUserInfo> continuation);

    @Nullable
    Object findByZennonixId(@NotNull String zennonixId, @NotNull Continuation<? super ZennonixUserInfo> continuation);

    @Nullable
    Object addUser(
            @NotNull String userId,
            @Nullable String orgId,
            @Nullable ZennonixUser.UserProperty userProperty,
            @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateUser(
            @NotNull String userId,
            @Nullable String orgId,
            @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateCurrentUser(
            boolean flag,
            @Nullable ZennonixUserInfo zennonixUserInfo,
            @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object clearUser(
            @NotNull String userId,
            @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object syncUserWithRetry(
            int retryCount,
            boolean force,
            @NotNull Continuation<? super ApiResponse> continuation);

    @NotNull
    AtomicInteger getSyncCounter();

    void setSyncCounter(@NotNull AtomicInteger counter);

    /**
     * Provides Kotlin-style default-argument bridges. Each set bit in mask marks a parameter the
     * caller omitted, counting the first parameter after the receiver as value 1. A non-null
     * marker means a super call, which these bridges reject with UnsupportedOperationException.
     */
    final class UserSyncRepositoryDefaults {
        public static Object addUser$default(UserSyncRepository userSyncRepository, String userId, String orgId,
                ZennonixUser.UserProperty userProperty, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: addUser");
            } else {
                // Value 2 is orgId and value 4 is userProperty, so mask 6 sets both to null and
                // mask 0 passes the caller's values through; userId has no default.
                if ((mask & 2) != 0) {
                    orgId = null;
                }
                if ((mask & 4) != 0) {
                    userProperty = null;
                }
                return userSyncRepository.addUser(userId, orgId, userProperty, continuation);
            }
        }

        public static Object syncUserWithRetry$default(UserSyncRepository userSyncRepository, int retryCount,
                boolean force, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: syncUserWithRetry");
            } else {
                // Value 2 is force, and retryCount has no default, so mask 2 with retryCount 3
                // ends up calling syncUserWithRetry(3, false, continuation).
                if ((mask & 2) != 0) {
                    force = false;
                }
                return userSyncRepository.syncUserWithRetry(retryCount, force, continuation);
            }
        }
    }
}
