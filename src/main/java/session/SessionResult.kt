package session

/**
 * What a session callback delivers to its listener under a name (the messaging connection's token
 * properties, for one); listeners read it as the type they asked for.
 */
interface SessionResult
