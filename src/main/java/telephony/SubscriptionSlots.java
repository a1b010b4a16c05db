/*
 * Maps a subscription id to the SIM slot it occupies, returning INVALID_SIM_SLOT_INDEX for an
 * invalid id or a failed lookup. From API 29 the public call is made through Modern. Earlier
 * versions reach the hidden static getSlotIndex by reflection and cache the Method in a static
 * field, so the lookup happens once.
 */
package telephony;

import android.os.Build;
import android.telephony.SubscriptionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.annotation.RequiresApi;

@RequiresApi(22)
public class SubscriptionSlots {

    public static int slotIndexOf(int subscriptionId) {
        if (subscriptionId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            return SubscriptionManager.INVALID_SIM_SLOT_INDEX;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Modern.slotIndexOf(subscriptionId);
        }
        // Hidden before API 29, so it is looked up by reflection.
        try {
            if (getSlotIndexMethod == null) {
                getSlotIndexMethod = SubscriptionManager.class.getDeclaredMethod("getSlotIndex", Integer.TYPE);
                getSlotIndexMethod.setAccessible(true);
            }
            // A null receiver works because getSlotIndex is static; a null result falls through to
            // the invalid index.
            Integer slotIndex = (Integer) getSlotIndexMethod.invoke(null, subscriptionId);
            if (slotIndex != null) {
                return slotIndex;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }
        return SubscriptionManager.INVALID_SIM_SLOT_INDEX;
    }

    public static Method getSlotIndexMethod;

    @RequiresApi(29)
    public static class Modern {
        public static int slotIndexOf(int subscriptionId) {
            return SubscriptionManager.getSlotIndex(subscriptionId);
        }
    }
}
