/*
 * Holds the reply to a client-token request, with each field filled from the JSON key in its
 * SerializedName annotation; there is no constructor or setter, so Gson sets the fields by
 * reflection. Nine getters expose part of the data, while the CSRF token, config, chat and
 * conference ids, subdomain, type and host are readable only through equals, hashCode and
 * toString. These three methods cover all seventeen fields in the same order and treat null as a
 * value. The "host" object maps to the nested HostDetailsResponse, whose own equals and hashCode
 * take part in the outer ones.
 */
package com.zoho.rtcp_player.data.remote.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class GetClientTokenResponse {

    @SerializedName("clientaccesstoken")
    private String clientAccessToken;

    @SerializedName("rtcp_csrf_token")
    private String rtcpCsrfToken;

    /**
     * Boxed Integer, like the Long fields below, so a key missing from the JSON leaves null rather
     * than 0.
     */
    @SerializedName("config")
    private Integer config;

    @SerializedName("time")
    private Long time;

    @SerializedName("eventchatid")
    private String eventChatId;

    @SerializedName("wmsdomain")
    private String wmsDomain;

    @SerializedName("wmssubdomain")
    private String wmsSubDomain;

    @SerializedName("confid")
    private String confId;

    @SerializedName("chatid")
    private String chatId;

    @SerializedName("dname")
    private String dName;

    @SerializedName("subdomain")
    private String subDomain;

    @SerializedName("start_time")
    private Long startTime;

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    /**
     * Filled from the nested "host" object; it stays null when that key is absent.
     */
    @SerializedName("host")
    private HostDetailsResponse hostDetails;

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @Override
    public final String toString() {
        // Prints every field, including both token strings, and embeds HostDetailsResponse's own
        // toString for the host.
        return "GetClientTokenResponse(clientAccessToken=" + clientAccessToken + ", rtcpCsrfToken=" + rtcpCsrfToken + ", config=" + config + ", time=" + time + ", eventChatId=" + eventChatId + ", wmsDomain=" + wmsDomain + ", wmsSubDomain=" + wmsSubDomain + ", confId=" + confId + ", chatId=" + chatId + ", dName=" + dName + ", subDomain=" + subDomain + ", startTime=" + startTime + ", type=" + type + ", title=" + title + ", hostDetails=" + hostDetails + ", code=" + code + ", message=" + message + ")";
    }


    public final String getClientAccessToken() {
        return clientAccessToken;
    }

    public final String getCode() {
        return code;
    }

    public final String getDName() {
        return dName;
    }

    public final String getMessage() {
        return message;
    }

    public final Long getStartTime() {
        return startTime;
    }

    public final Long getTime() {
        return time;
    }

    public final String getTitle() {
        return title;
    }

    public final String getWmsDomain() {
        return wmsDomain;
    }

    public final String getWmsSubDomain() {
        return wmsSubDomain;
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference is equal without comparing fields.
        if(this == other) return true;

        // Also rejects null, because instanceof is false for null.
        if(!(other instanceof GetClientTokenResponse)) return false;

        GetClientTokenResponse castOther = (GetClientTokenResponse) other;
        // Objects.equals counts two nulls as equal, so absent keys on both sides match.
        if(!Objects.equals(clientAccessToken, castOther.clientAccessToken)){
            return false;
        }
        if(!Objects.equals(rtcpCsrfToken, castOther.rtcpCsrfToken)){
            return false;
        }
        if(!Objects.equals(config, castOther.config)){
            return false;
        }
        if(!Objects.equals(time, castOther.time)){
            return false;
        }
        if(!Objects.equals(eventChatId, castOther.eventChatId)){
            return false;
        }
        if(!Objects.equals(wmsDomain, castOther.wmsDomain)){
            return false;
        }
        if(!Objects.equals(wmsSubDomain, castOther.wmsSubDomain)){
            return false;
        }
        if(!Objects.equals(confId, castOther.confId)){
            return false;
        }
        if(!Objects.equals(chatId, castOther.chatId)){
            return false;
        }
        if(!Objects.equals(dName, castOther.dName)){
            return false;
        }
        if(!Objects.equals(subDomain, castOther.subDomain)){
            return false;
        }
        if(!Objects.equals(startTime, castOther.startTime)){
            return false;
        }
        if(!Objects.equals(type, castOther.type)){
            return false;
        }
        if(!Objects.equals(title, castOther.title)){
            return false;
        }
        // Delegates to HostDetailsResponse.equals, so hosts with the same name and id match.
        if(!Objects.equals(hostDetails, castOther.hostDetails)){
            return false;
        }
        if(!Objects.equals(code, castOther.code)){
            return false;
        }
        return Objects.equals(message, castOther.message);
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order, with null counting as 0, so objects equal under
        // equals get the same hash. For example, if only message is set, with hash h, the result
        // is h; if all are null, it is 0.
        int result = clientAccessToken == null ? 0 : clientAccessToken.hashCode();
        result = 31 * result + (rtcpCsrfToken == null ? 0 : rtcpCsrfToken.hashCode());
        result = 31 * result + (config == null ? 0 : config.hashCode());
        result = 31 * result + (time == null ? 0 : time.hashCode());
        result = 31 * result + (eventChatId == null ? 0 : eventChatId.hashCode());
        result = 31 * result + (wmsDomain == null ? 0 : wmsDomain.hashCode());
        result = 31 * result + (wmsSubDomain == null ? 0 : wmsSubDomain.hashCode());
        result = 31 * result + (confId == null ? 0 : confId.hashCode());
        result = 31 * result + (chatId == null ? 0 : chatId.hashCode());
        result = 31 * result + (dName == null ? 0 : dName.hashCode());
        result = 31 * result + (subDomain == null ? 0 : subDomain.hashCode());
        result = 31 * result + (startTime == null ? 0 : startTime.hashCode());
        result = 31 * result + (type == null ? 0 : type.hashCode());
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (hostDetails == null ? 0 : hostDetails.hashCode());
        result = 31 * result + (code == null ? 0 : code.hashCode());
        return 31 * result + (message == null ? 0 : message.hashCode());
    }

    /**
     * Maps the JSON object under "host"; Gson sets name and id, which have no getters.
     */
    public static final class HostDetailsResponse {

        @SerializedName("name")
        private String name;

        @SerializedName("id")
        private String id;

        @Override
        public final String toString() {
            return "HostDetailsResponse(name=" + name + ", id=" + id + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;

            // A null argument fails this check and returns false.
            if (!(other instanceof HostDetailsResponse)) return false;

            HostDetailsResponse castOther = (HostDetailsResponse) other;
            if (!Objects.equals(name, castOther.name)) {
                return false;
            }
            return Objects.equals(id, castOther.id);
        }

        @Override
        public final int hashCode() {
            // Null counts as 0; a name hash of 2 and an id hash of 5 give 31*2+5 = 67.
            return (31 * (name == null ? 0 : name.hashCode()) + (id == null ? 0 : id.hashCode()));
        }

    }

}
