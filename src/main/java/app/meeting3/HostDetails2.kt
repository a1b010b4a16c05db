package app.meeting3

/**
 * Host name and id are both nullable, so either may be missing.
 */
data class HostDetails2(val name: String?, val id: String?)
