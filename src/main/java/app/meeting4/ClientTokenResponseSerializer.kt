/*
 * Converts ConferenceInfo2 to and from a 26-element structure whose keys are the names added to
 * the descriptor below. childSerializers lists one serializer per index in the same order.
 * deserialize fills one local and one mask bit per element it meets, then passes both to the
 * ConferenceInfo2 constructor, and serialize writes the elements back by the same indices. Only
 * indices 0, 1, 2, 15 and 22 are marked optional. Index positions, not variable names, tie the
 * descriptor, childSerializers, deserialize and serialize together, so all four must change in
 * step.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ClientTokenResponseSerializer : GeneratedSerializer<ConferenceInfo2> {
    private val _descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.data.remote.entities.ClientTokenResponse", this, 26).apply {
        // The Boolean argument marks an element optional. It is true for clientAccessToken,
        // refreshToken, expiresIn, recordingenabled and isIxvaLorActiveUser, and false for every
        // other key.
        addElement("clientAccessToken", true)
        addElement("refreshToken", true)
        addElement("expiresIn", true)
        addElement("chatid", false)
        addElement("confid", false)
        addElement("eventchatid", false)
        addElement("sessionid", false)
        addElement("subdomain", false)
        addElement("user", false)
        addElement("wssurl", false)
        addElement("wmssubdomain", false)
        addElement("wmsdomain", false)
        addElement("time", false)
        // The key "conferenceACL" at index 13 is decoded into the variable conferencerole and
        // passed to the constructor parameter of that name. The key, not the variable, is what
        // appears in the input.
        addElement("conferenceACL", false)
        addElement("userroles", false)
        addElement("recordingenabled", true)
        addElement("globalsettings", false)
        addElement("uipreference", false)
        addElement("maxactivespeaker", false)
        addElement("clientstats", false)
        addElement("conferenceDetails", false)
        addElement("rtcp_csrf_token", false)
        addElement("isIxvaLorActiveUser", true)
        addElement("cdndomain", false)
        addElement("ipversionDomain", false)
        // "clientaccesstoken" at index 25 and "clientAccessToken" at index 0 are separate elements
        // with separate indices. Index 25 feeds accessToken, while index 0 feeds
        // clientAccessToken.
        addElement("clientaccesstoken", false)
    }
    /**
     * The public descriptor returns the one built above, so desc in each method and the
     * _descriptor passed to decodeElementIndex are the same object.
     */
    override val descriptor: SerialDescriptor
        get() {
            return _descriptor
        }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i must be the serializer for descriptor index i. The plain BooleanSerializer
        // entries at 15 and 22 are the only non-nullable ones, matching the non-null Boolean
        // locals in deserialize.
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            UserResponse.Companion.serializer().nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            IntSerializer.nullable,
            UserRolesResponse.Companion.serializer().nullable,
            BooleanSerializer,
            MetricsHolder.nullable,
            UiPreferenceResponse.Companion.serializer().nullable,
            IntSerializer.nullable,
            ClientStatsResponse.Companion.serializer().nullable,
            MeetingDetailsResponse.Companion.serializer().nullable,
            StringSerializer.nullable,
            BooleanSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }
    /**
     * Builds ConferenceInfo2 in one pass over the input. Every element starts as null or false, is
     * overwritten only when its index is returned, and the mask of seen indices goes to the
     * constructor.
     */
    override fun deserialize(decoder: Decoder): ConferenceInfo2 {
        val `desc` = descriptor
        val compositeDecoder = decoder.beginStructure(`desc`)
        var index = 0
        var elementsSeen = 0
        var clientAccessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Long? = null
        var chatid: String? = null
        var confid: String? = null
        var eventchatid: String? = null
        var sessionid: String? = null
        var subdomain: String? = null
        var user: UserResponse? = null
        var wssurl: String? = null
        var wmssubdomain: String? = null
        var wmsdomain: String? = null
        var time: Long? = null
        var conferencerole: Int? = null
        var userroles: UserRolesResponse? = null
        // The two Boolean locals start at false rather than null. An absent recordingenabled or
        // isIxvaLorActiveUser therefore reaches the constructor as false, with bit 15 or 22 clear.
        var recordingenabled: Boolean = false
        var globalsettings: MetricsPayload? = null
        var uipreference: UiPreferenceResponse? = null
        var maxactivespeaker: Int? = null
        var clientstats: ClientStatsResponse? = null
        var conferenceDetails: MeetingDetailsResponse? = null
        var rtcpCsrfToken: String? = null
        var isIxvaLorActiveUser: Boolean = false
        var cdnDomain: String? = null
        var ipversionDomain: String? = null
        var accessToken: String? = null
        var loop = true
        // decodeElementIndex yields indices in whatever order the input holds them, and the loop
        // runs until it returns -1. Any index outside 0 to 25 falls into the else branch and
        // throws UnknownFieldException.
        while (loop) {
            with(compositeDecoder) {
                index = decodeElementIndex(_descriptor)
                when (index) {
                    -1 -> {
                        loop = false
                    }
                    0 -> {
                        // Each nullable element is read with its base serializer, and the
                        // variable's current value is passed as previousValue. A key that repeats
                        // is decoded again into the same variable, and an explicit null still sets
                        // the element's bit.
                        clientAccessToken = decodeNullableSerializableElement(_descriptor,
                                0, StringSerializer, clientAccessToken)
                        // Bit i records that index i was present. Example: input containing only
                        // chatid and time leaves elementsSeen = (1 shl 3) or (1 shl 12) = 8 + 4096
                        // = 4104.
                        elementsSeen = elementsSeen or (0x1 shl 0)
                    }
                    1 -> {
                        refreshToken = decodeNullableSerializableElement(_descriptor,
                                1, StringSerializer, refreshToken)
                        elementsSeen = elementsSeen or (0x1 shl 1)
                    }
                    2 -> {
                        expiresIn = decodeNullableSerializableElement(_descriptor,
                                2, LongSerializer, expiresIn)
                        elementsSeen = elementsSeen or (0x1 shl 2)
                    }
                    3 -> {
                        chatid = decodeNullableSerializableElement(_descriptor,
                                3, StringSerializer, chatid)
                        elementsSeen = elementsSeen or (0x1 shl 3)
                    }
                    4 -> {
                        confid = decodeNullableSerializableElement(_descriptor,
                                4, StringSerializer, confid)
                        elementsSeen = elementsSeen or (0x1 shl 4)
                    }
                    5 -> {
                        eventchatid = decodeNullableSerializableElement(_descriptor,
                                5, StringSerializer, eventchatid)
                        elementsSeen = elementsSeen or (0x1 shl 5)
                    }
                    6 -> {
                        sessionid = decodeNullableSerializableElement(_descriptor,
                                6, StringSerializer, sessionid)
                        elementsSeen = elementsSeen or (0x1 shl 6)
                    }
                    7 -> {
                        subdomain = decodeNullableSerializableElement(_descriptor,
                                7, StringSerializer, subdomain)
                        elementsSeen = elementsSeen or (0x1 shl 7)
                    }
                    8 -> {
                        // Nested objects such as user, userroles, uipreference, clientstats and
                        // conferenceDetails are decoded with their companion serializer(). These
                        // are the same serializers listed in childSerializers and used by
                        // serialize.
                        user = decodeNullableSerializableElement(_descriptor,
                                8, UserResponse.Companion.serializer(), user)
                        elementsSeen = elementsSeen or (0x1 shl 8)
                    }
                    9 -> {
                        wssurl = decodeNullableSerializableElement(_descriptor,
                                9, StringSerializer, wssurl)
                        elementsSeen = elementsSeen or (0x1 shl 9)
                    }
                    10 -> {
                        wmssubdomain = decodeNullableSerializableElement(_descriptor,
                                10, StringSerializer, wmssubdomain)
                        elementsSeen = elementsSeen or (0x1 shl 10)
                    }
                    11 -> {
                        wmsdomain = decodeNullableSerializableElement(_descriptor,
                                11, StringSerializer, wmsdomain)
                        elementsSeen = elementsSeen or (0x1 shl 11)
                    }
                    12 -> {
                        time = decodeNullableSerializableElement(_descriptor,
                                12, LongSerializer, time)
                        elementsSeen = elementsSeen or (0x1 shl 12)
                    }
                    13 -> {
                        conferencerole = decodeNullableSerializableElement(_descriptor,
                                13, IntSerializer, conferencerole)
                        elementsSeen = elementsSeen or (0x1 shl 13)
                    }
                    14 -> {
                        userroles = decodeNullableSerializableElement(_descriptor,
                                14, UserRolesResponse.Companion.serializer(), userroles)
                        elementsSeen = elementsSeen or (0x1 shl 14)
                    }
                    15 -> {
                        // The Booleans are decoded as plain values through decodeBooleanElement,
                        // not through the nullable path used for the other elements.
                        recordingenabled = decodeBooleanElement(_descriptor,
                                15)
                        elementsSeen = elementsSeen or (0x1 shl 15)
                    }
                    16 -> {
                        // Element 16 is read with MetricsHolder as the serializer for a
                        // MetricsPayload value, and serialize writes it back through the same
                        // object, so the two must stay matched.
                        globalsettings = decodeNullableSerializableElement(_descriptor,
                                16, MetricsHolder, globalsettings)
                        elementsSeen = elementsSeen or (0x1 shl 16)
                    }
                    17 -> {
                        uipreference = decodeNullableSerializableElement(_descriptor,
                                17, UiPreferenceResponse.Companion.serializer(), uipreference)
                        elementsSeen = elementsSeen or (0x1 shl 17)
                    }
                    18 -> {
                        maxactivespeaker = decodeNullableSerializableElement(_descriptor,
                                18, IntSerializer, maxactivespeaker)
                        elementsSeen = elementsSeen or (0x1 shl 18)
                    }
                    19 -> {
                        clientstats = decodeNullableSerializableElement(_descriptor,
                                19, ClientStatsResponse.Companion.serializer(), clientstats)
                        elementsSeen = elementsSeen or (0x1 shl 19)
                    }
                    20 -> {
                        conferenceDetails = decodeNullableSerializableElement(_descriptor,
                                20, MeetingDetailsResponse.Companion.serializer(), conferenceDetails)
                        elementsSeen = elementsSeen or (0x1 shl 20)
                    }
                    21 -> {
                        rtcpCsrfToken = decodeNullableSerializableElement(_descriptor,
                                21, StringSerializer, rtcpCsrfToken)
                        elementsSeen = elementsSeen or (0x1 shl 21)
                    }
                    22 -> {
                        isIxvaLorActiveUser = decodeBooleanElement(_descriptor,
                                22)
                        elementsSeen = elementsSeen or (0x1 shl 22)
                    }
                    23 -> {
                        cdnDomain = decodeNullableSerializableElement(_descriptor,
                                23, StringSerializer, cdnDomain)
                        elementsSeen = elementsSeen or (0x1 shl 23)
                    }
                    24 -> {
                        ipversionDomain = decodeNullableSerializableElement(_descriptor,
                                24, StringSerializer, ipversionDomain)
                        elementsSeen = elementsSeen or (0x1 shl 24)
                    }
                    25 -> {
                        accessToken = decodeNullableSerializableElement(_descriptor,
                                25, StringSerializer, accessToken)
                        elementsSeen = elementsSeen or (0x1 shl 25)
                    }
                    else -> {
                        // UnknownFieldException carries the unexpected index. It is thrown before
                        // endStructure, so the structure is left unfinished.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // endStructure runs only after -1 has been returned. The constructor call below receives
        // every local, including those still null, together with elementsSeen.
        compositeDecoder.endStructure(`desc`)
        // seen0 lets the constructor apply defaults and enforce required elements by bit.
        return ConferenceInfo2(seen0 = elementsSeen,
                clientAccessToken = clientAccessToken,
                refreshToken = refreshToken,
                expiresIn = expiresIn,
                chatid = chatid,
                confid = confid,
                eventchatid = eventchatid,
                sessionid = sessionid,
                subdomain = subdomain,
                user = user,
                wssurl = wssurl,
                wmssubdomain = wmssubdomain,
                wmsdomain = wmsdomain,
                time = time,
                conferencerole = conferencerole,
                userroles = userroles,
                isRecordingenabled = recordingenabled,
                globalsettings = globalsettings,
                uipreference = uipreference,
                maxactivespeaker = maxactivespeaker,
                clientstats = clientstats,
                conferenceDetails = conferenceDetails,
                rtcpCsrfToken = rtcpCsrfToken,
                isIxvaLorActiveUser = isIxvaLorActiveUser,
                cdnDomain = cdnDomain,
                ipversionDomain = ipversionDomain,
                accessToken = accessToken)
    }
    /**
     * This method encodes elements 3 onward itself, in index order, and never encodes indices 0 to
     * 2. MeetingPayload.writeSelf is called first with the same encoder and descriptor, so
     * whatever it writes comes before index 3.
     */
    override fun serialize(encoder: Encoder, `value`: ConferenceInfo2) {
        val `desc` = descriptor
        val compositeEncoder = encoder.beginStructure(`desc`)
        MeetingPayload.writeSelf(`value`, compositeEncoder, `desc`)
        // Nullable elements 3 to 14, 16 to 21 and 23 to 25 are passed to the encoder on every
        // call, null or not. How a null appears in the output is left to the encoder.
        compositeEncoder.encodeNullableSerializableElement(`desc`, 3, StringSerializer,
                `value`.chatid)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 4, StringSerializer,
                `value`.confid)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 5, StringSerializer,
                `value`.eventchatid)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 6, StringSerializer,
                `value`.sessionid)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 7, StringSerializer,
                `value`.subdomain)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 8, UserResponse.Companion.serializer(),
                `value`.user)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 9, StringSerializer,
                `value`.wssurl)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 10, StringSerializer,
                `value`.wmssubdomain)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 11, StringSerializer,
                `value`.wmsdomain)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 12, LongSerializer,
                `value`.time)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 13, IntSerializer,
                `value`.conferencerole)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 14, UserRolesResponse.Companion.serializer(),
                `value`.userroles)
        // A false recordingenabled is written only when shouldEncodeElementDefault returns true
        // for index 15, while true is always written. Decoding restores an omitted flag as false,
        // so the two paths agree.
        if (compositeEncoder.shouldEncodeElementDefault(`desc`, 15) ||
                `value`.isRecordingenabled != false) {
            compositeEncoder.encodeBooleanElement(`desc`, 15, `value`.isRecordingenabled)
        }
        compositeEncoder.encodeNullableSerializableElement(`desc`, 16, MetricsHolder,
                `value`.globalsettings)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 17, UiPreferenceResponse.Companion.serializer(),
                `value`.uipreference)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 18, IntSerializer,
                `value`.maxactivespeaker)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 19, ClientStatsResponse.Companion.serializer(),
                `value`.clientstats)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 20, MeetingDetailsResponse.Companion.serializer(),
                `value`.conferenceDetails)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 21, StringSerializer,
                `value`.rtcpCsrfToken)
        // isIxvaLorActiveUser at index 22 follows the same rule: false is skipped unless the
        // format asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(`desc`, 22) ||
                `value`.isIxvaLorActiveUser != false) {
            compositeEncoder.encodeBooleanElement(`desc`, 22, `value`.isIxvaLorActiveUser)
        }
        compositeEncoder.encodeNullableSerializableElement(`desc`, 23, StringSerializer,
                `value`.cdnDomain)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 24, StringSerializer,
                `value`.ipversionDomain)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 25, StringSerializer,
                `value`.accessToken)
        // Closes the structure opened by beginStructure; no element may be written through
        // compositeEncoder after this.
        compositeEncoder.endStructure(`desc`)
    }
}
