package meeting

/**
 * Which members' notices filteredNotifierFlow() passes on; no caller builds one yet.
 */
sealed class MemberFilter
