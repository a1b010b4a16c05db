package autojoin

/**
 * What a pasted webinar link turned out to be once its details were fetched; the launch screen
 * picks the next step by it.
 */
object JoinResultCodes {
    object UrlTypes {
        /** A registered attendee's join link: registration key, name and session id. */
        const val registeredCode = 1
        /** A registration page of a session: the user still has to register. */
        const val unregisteredCode = 2
        /** A co-organiser's join link: webinar key and digest. */
        const val coorgCode = 3
        /** A key or short link that opens the webinar's own join page as it is. */
        const val directRegistrationCode = 4
    }
}
