/*
 * Decides whether a user action is blocked, using two sources. The first is the Android managed
 * app restrictions bundle, read through RestrictionsManager. The second, used when that bundle has
 * no entry for the action, is a per-user permission checked by ChatPermissions.isRestrictedAction.
 * Before that check, each known action key is mapped to a permission module and key. A missing
 * RestrictionsManager or an unmapped action yields false, so an unknown action counts as not
 * restricted.
 */
package app.chat.sync;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.BaseBundle;

import java.util.Objects;

import com.zoho.chat.AppResources.StringIds;

import app.account.CliqUser;
import app.account.ChatApplication;

public class AppRestrictions{
        public static void logRestrictions() {
            Context context = ChatApplication.getAppContext();
            RestrictionsManager restrictionsManager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
            if (restrictionsManager != null) {
                BaseBundle restrictions = restrictionsManager.getApplicationRestrictions();
                for (String key : restrictions.keySet()) {
                    Object value = restrictions.get(key);
                    Objects.toString(value);
                }
            }
        }

        /**
         * A managed restriction decides the answer only when its value is a Boolean. A key that is
         * present but holds any other type returns false without consulting ChatPermissions.
         */
        public static boolean isRestrictionEnabled(CliqUser currentuser,String action_key) {
            Context context = ChatApplication.getAppContext();
            RestrictionsManager restrictionsManager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);

            if (restrictionsManager != null) {
                BaseBundle restrictions = restrictionsManager.getApplicationRestrictions();
                // A null bundle also takes the else branch, so the mapping below still runs when
                // no managed restrictions exist.
                if (restrictions != null && restrictions.containsKey(action_key)) {
                    Object value = restrictions.get(action_key);
                    if (value instanceof Boolean) {
                        return (boolean) value;
                    }
                } else {
                    // Passed as the last argument to isRestrictedAction, and set true only for the
                    // enforce-passcode action.
                    boolean description = false;

                    String key = null;
                    String module = null;
                    // Matching is case-insensitive against localized string resources.
                    // voice_message and storage_access are the exceptions: they are matched as
                    // literals and forward the caller's key exactly as given.
                    if(action_key.equalsIgnoreCase(context.getString(StringIds.restriction_copy_data))) {
                        module = "mobile_data_protection";
                        key = "copy_data";
                    }else if(action_key.equalsIgnoreCase(context.getString(StringIds.restriction_screen_share))) {
                        module = "mobile_data_protection";
                        key = "screen_share";
                    }else if(action_key.equalsIgnoreCase(context.getString(StringIds.restriction_file_download))) {
                        module = "mobile_data_protection";
                        key = "file_download";
                    }else if(action_key.equalsIgnoreCase("voice_message")) {
                        module = "mobile_share_restriction";
                        key = action_key;
                    }else if(action_key.equalsIgnoreCase("storage_access")) {
                        module = "mobile_share_restriction";
                        key = action_key;
                    }else if(action_key.equalsIgnoreCase(context.getString(StringIds.restriction_enforce_passcode))) {
                        module = "mobile_privacy";
                        key = "enforce_passcode";
                        description = true;
                    }

                    // If no action matched or the user is null, control falls through to the final
                    // false.
                    if(module!=null && !module.isEmpty() && key!=null && !key.isEmpty() && currentuser!=null) {
                        return ChatPermissions.isRestrictedAction(currentuser,module,key,description);
                    }

                }
            }
            return false;
        }
}
