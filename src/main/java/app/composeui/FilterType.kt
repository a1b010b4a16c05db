package app.composeui

/**
 * The participants panel's filter option; NONE lists everyone, PHONE_DIAL_IN only the members who
 * joined by phone.
 */
enum class FilterType {
    NONE,
    PHONE_DIAL_IN
}
