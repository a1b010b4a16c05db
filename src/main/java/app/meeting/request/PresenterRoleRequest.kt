package app.meeting.request

/**
 * A join request with the user type fixed to PRESENTER; org is passed on as rememberMe, the one flag a presenter's join sends.
 */
class PresenterRoleRequest(
    confId: String,
    zuid: String,
    org: Boolean? = null
) : JoinRequest(confId, UserType.PRESENTER, zuid = zuid, rememberMe = org)
