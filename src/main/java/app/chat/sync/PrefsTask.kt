package app.chat.sync

import java.lang.reflect.Field

/**
 * Class to be used for importing and usage on Java
 */
class PrefsTask {
    companion object {
        /**
         * Lets Java call PrefsTask.makeAccessible without Companion; returns the same field for
         * chaining.
         */
        @JvmStatic
        fun makeAccessible(field: Field): Field {
            field.setAccessible(true)

            return field
        }
    }
}
