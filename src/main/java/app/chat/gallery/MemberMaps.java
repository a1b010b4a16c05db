package app.chat.gallery;

import java.util.HashMap;

import app.chat.sync.ChatHelper;

/**
 * Attribute readers for HashMap-based member data.
 */
public final class MemberMaps {

    /**
     * Reads an int attribute from a map.
     */
    @SuppressWarnings("rawtypes")
    public static int readIntField(HashMap m, String key) {
        // Delegates the conversion to ChatHelper.toInteger, so a missing key converts in whatever
        // way that helper defines.
        return ChatHelper.toInteger(m.get(key));
    }
}
