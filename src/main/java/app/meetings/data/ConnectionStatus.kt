package app.meetings.data

/**
 * The outcome a meeting API response carries (BaseResponse.status); ResponseStatus gives its
 * values.
 */
interface ConnectionStatus
