package app.meeting.request

/**
 * A join request with the user type fixed to PRESENTER; org is passed on as isImport.
 */
class PresenterRoleRequest(
    confId: String,
    zuid: String,
    org: Boolean? = null
) : JoinRequest(confId, UserType.PRESENTER, zuid = zuid, isImport = org)
