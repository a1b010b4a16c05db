/*
 * Maps the string codes "1", "2" and "3" to the star-rating, single-choice and multiple-choice
 * poll categories.
 */
package poll

enum class PollCategory(val category: String) {
    STAR_RATING("1"),
    SINGLE_CHOICE("2"),
    MULTIPLE_CHOICE("3");

    companion object {
        /**
         * The code must match exactly, so "01" or " 1" is not read as STAR_RATING; any code not
         * listed throws a plain Exception.
         */
        fun fromCategory(category: String): PollCategory {
            return when (category) {
                STAR_RATING.category -> STAR_RATING
                SINGLE_CHOICE.category -> SINGLE_CHOICE
                MULTIPLE_CHOICE.category -> MULTIPLE_CHOICE
                else -> throw Exception("Undefined poll category")
            }
        }
    }
}
