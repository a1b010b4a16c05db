/*
 * Holds the two layout modes and their string forms, used for parsing incoming layout values.
 */
package app.meeting3

enum class LayoutMode(val value: String) {
    STAGE("stage"),
    GRID("grid");

    companion object {
        /**
         * Exact, case-sensitive match; any other string, including empty, yields STAGE.
         */
        fun parse(value: String): LayoutMode {
            return when (value) {
                STAGE.value -> STAGE
                GRID.value -> GRID
                else -> STAGE
            }
        }
    };

}
