package app.meeting4

/**
 * Where in its category or sub category a call-log entry stands.
 */
enum class SubCategoryEvent {
    CATEGORY_START,
    SUB_CATEGORY_START,
    SUB_CATEGORY_END,
    CATEGORY_END,
}
