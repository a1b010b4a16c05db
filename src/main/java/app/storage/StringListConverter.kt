/*
 * Room converters between a string list and one comma-joined string.
 */
package app.storage

import androidx.room.TypeConverter

internal class StringListConverter {

    @TypeConverter
    fun join(list: ArrayList<String>): String {
        return list.mapIndexed {
            i, it -> if (list.size - 1 == i) it else it + ","
        }.joinToString("")
    }

    @TypeConverter
    fun split(commaString: String): ArrayList<String> {
        val list = ArrayList<String>()

        // An empty string gives an empty list, not a list with one empty item.
        commaString.takeIf { it.isNotEmpty() }?.split(",")?.let { list.addAll(it) }

        return list
    }
}
