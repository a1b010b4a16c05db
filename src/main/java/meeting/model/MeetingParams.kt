/*
 * Holds the settings one client needs to join a meeting: identity and role, conference code and
 * password, TURN and STUN servers for audio/video and screen share, media and SIP URIs, and the
 * websocket URL. The secondary constructor copies these from an auth-params network response. The
 * companion `create` builds a blank placeholder instead. `equals`, `hashCode` and `toString` are
 * written by hand over all 24 properties, so each new property must be added to all three.
 */
package meeting.model

import network.parsers.GetAuthParamsNetworkResponse
import network.parsers.StunServer
import network.parsers.TurnServer
import network.parsers.WmsMobileDomain

/**
 * Because the three overrides below are declared explicitly, the compiler uses them instead of
 * generating its own, while `copy` and the `componentN` functions are still generated. Most
 * properties are `var`, so an instance can be edited after it is built; the accelerated TURN
 * servers, the two accl flags, `webGrid` and `wmsMobileDomain` are fixed once built.
 */
data class MeetingParams(
    var clientid: String,
    var role: String,
    var conferenceCode: String,
    var password: String,
    var android: Boolean,
    var avTurns : TurnServer,
    var ssTurns : TurnServer,
    var avStuns : StunServer,
    var ssStuns : StunServer,
    var username: String,
    var audioUri: String,
    var videoUri: String,
    var screenShareUri: String,
    var conferencePin: Int,
    var sipUri: String,
    var wsUrl: String,
    var forceTurn: Boolean,
    var avUri: String,
    val avTurnAcclServers: TurnServer,
    val ssTurnAcclServers: TurnServer,
    val acclControlOrg:Boolean = false,
    val acclControlCountry:Boolean = false,
    val webGrid:String? = null,
    val wmsMobileDomain: WmsMobileDomain,
) {
    /**
     * Copies the response one field at a time; only `ssUri` is renamed, to `screenShareUri`. The
     * three properties that have defaults are passed explicitly here, so the response values
     * always replace those defaults.
     */
    constructor(data: GetAuthParamsNetworkResponse): this(
        clientid = data.clientid,
        role = data.role,
        conferenceCode = data.conferenceCode,
        password = data.password,
        android = data.android,
        avTurns = data.avTurns,
        ssTurns = data.ssTurns,
        avStuns = data.avStuns,
        ssStuns = data.ssStuns,
        username = data.username,
        audioUri = data.audioUri,
        videoUri = data.videoUri,
        screenShareUri = data.ssUri,
        conferencePin = data.conferencePin,
        sipUri = data.sipUri,
        wsUrl = data.wsUrl,
        forceTurn = data.forceTurn,
        avUri = data.avUri,
        avTurnAcclServers = data.avTurnAcclServers,
        ssTurnAcclServers = data.ssTurnAcclServers,
        acclControlOrg = data.acclControlOrg,
        acclControlCountry = data.acclControlCountry,
        webGrid = data.webGrid,
        wmsMobileDomain = data.wmsMobileDomain
    )
    companion object {
        // Builds an instance for when no auth response is at hand. For example, `create("abc")`
        // gives clientid "abc", pin 0, both booleans false, and blank strings and empty server
        // lists everywhere else, with the caller's or a fresh `WmsMobileDomain`.
        fun create(
            clientId: String = "",
            wmsMobileDomain: WmsMobileDomain = WmsMobileDomain(),
        ): MeetingParams {
            // `acclControlOrg`, `acclControlCountry` and `webGrid` are left out here, so they take
            // their defaults: false, false and null.
            return MeetingParams(
                clientid = clientId,
                role = "",
                conferenceCode = "",
                password = "",
                android = false,
                avTurns = TurnServer(emptyList(),"",""),
                ssTurns = TurnServer(emptyList(),"",""),
                avStuns = StunServer(emptyList()),
                ssStuns = StunServer(emptyList()),
                username = "",
                audioUri = "",
                videoUri = "",
                screenShareUri = "",
                conferencePin = 0,
                sipUri = "",
                wsUrl = "",
                forceTurn = false,
                avUri = "",
                avTurnAcclServers = TurnServer(emptyList(), "", ""),
                ssTurnAcclServers = TurnServer(emptyList(), "", ""),
                wmsMobileDomain = wmsMobileDomain,
            )
        }
    }

    /**
     * Compares all 24 properties in declaration order and returns false at the first one that
     * differs. Server and domain objects are compared through their own `equals`.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check also smart-casts `other`, so the comparisons below can read its properties
        // directly.
        if (other !is MeetingParams) return false

        if (clientid != other.clientid) return false
        if (role != other.role) return false
        if (conferenceCode != other.conferenceCode) return false
        if (password != other.password) return false
        if (android != other.android) return false
        if (avTurns != other.avTurns) return false
        if (ssTurns != other.ssTurns) return false
        if (avStuns != other.avStuns) return false
        if (ssStuns != other.ssStuns) return false
        if (username != other.username) return false
        if (audioUri != other.audioUri) return false
        if (videoUri != other.videoUri) return false
        if (screenShareUri != other.screenShareUri) return false
        if (conferencePin != other.conferencePin) return false
        if (sipUri != other.sipUri) return false
        if (wsUrl != other.wsUrl) return false
        if (forceTurn != other.forceTurn) return false
        if (avUri != other.avUri) return false
        if (avTurnAcclServers != other.avTurnAcclServers) return false
        if (ssTurnAcclServers != other.ssTurnAcclServers) return false
        if (acclControlOrg != other.acclControlOrg) return false
        if (acclControlCountry != other.acclControlCountry) return false
        if (webGrid != other.webGrid) return false
        if (wmsMobileDomain != other.wmsMobileDomain) return false

        return true
    }

    /**
     * Folds each property hash into the running value as `31 * result + next`, so for two
     * properties the result is 31*h1 + h2. Int overflow wraps around without any error.
     */
    override fun hashCode(): Int {
        var result = clientid.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + conferenceCode.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + android.hashCode()
        result = 31 * result + avTurns.hashCode()
        result = 31 * result + ssTurns.hashCode()
        // Only the `urls` list of each STUN server is hashed here, while `equals` compares the
        // whole `StunServer` objects. Any change must keep equal instances producing equal hashes.
        result = 31 * result + avStuns.urls.hashCode()
        result = 31 * result + ssStuns.urls.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + audioUri.hashCode()
        result = 31 * result + videoUri.hashCode()
        result = 31 * result + screenShareUri.hashCode()
        result = 31 * result + conferencePin.hashCode()
        result = 31 * result + sipUri.hashCode()
        result = 31 * result + wsUrl.hashCode()
        result = 31 * result + forceTurn.hashCode()
        result = 31 * result + avUri.hashCode()
        result = 31 * result + avTurnAcclServers.hashCode()
        result = 31 * result + ssTurnAcclServers.hashCode()
        result = 31 * result + acclControlOrg.hashCode()
        result = 31 * result + acclControlCountry.hashCode()
        // A null `webGrid` adds 0, so null and a missing value hash the same way.
        result = 31 * result + (webGrid?.hashCode() ?: 0)
        result = 31 * result + wmsMobileDomain.hashCode()
        return result
    }

    /**
     * Prints all 24 properties in constructor order, the password in plain text among them, and
     * relies on the nested server and domain objects for their own text.
     */
    override fun toString(): String {
        return "MeetingParams(" +
                "clientid=$clientid, role=$role, conferenceCode=$conferenceCode, " +
                "password=$password, android=$android, avTurns=$avTurns, " +
                "ssTurns=$ssTurns, avStuns=$avStuns, ssStuns=$ssStuns, " +
                "username=$username, audioUri=$audioUri, videoUri=$videoUri, " +
                "screenShareUri=$screenShareUri, conferencePin=$conferencePin, " +
                "sipUri=$sipUri, wsUrl=$wsUrl, forceTurn=$forceTurn, avUri=$avUri" +
                ", avTurnAcclServers=$avTurnAcclServers, ssTurnAcclServers=$ssTurnAcclServers, " +
                "acclControlOrg=$acclControlOrg, acclControlCountry=$acclControlCountry, webGrid=$webGrid" +
                ", wmsMobileDomain=$wmsMobileDomain" +
                ")"
    }
}
