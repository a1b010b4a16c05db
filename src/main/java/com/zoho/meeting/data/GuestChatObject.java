/*
 * Maps a chat object's many JSON keys onto nullable Strings, each exposed through a getter and
 * setter that store and return the value unchanged. GuestUrlDataResponse reads it from its "CHAT"
 * key. Nothing here parses, validates or links the fields, so any meaning a value carries, such as
 * a time or a count, is left to the caller. A key missing from the JSON leaves its field null.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GuestChatObject {
    public static final int $stable = 8;

    /**
     * Every field here is a String. Gson reads a JSON string, number or boolean under these keys
     * as text, but a JSON object or array makes it throw JsonSyntaxException for the whole parse.
     */
    @SerializedName("addinfo")
    @Nullable
    private String addinfo;

    @SerializedName("blockchatdetails")
    @Nullable
    private String blockchatdetails;

    /**
     * Kept separate from GuestUrlDataResponse's chatId; nothing in these classes copies one into
     * the other.
     */
    @SerializedName("chid")
    @Nullable
    private String chid;

    @SerializedName("config")
    @Nullable
    private String config;

    @SerializedName("context")
    @Nullable
    private String context;

    @SerializedName("creator")
    @Nullable
    private String creator;

    /**
     * Time values are strings, so comparing them with compareTo orders them as text: "999" sorts
     * after "1000". Parse them with Long.parseLong first, which throws on null or non-numeric
     * text.
     */
    @SerializedName("ctime")
    @Nullable
    private String ctime;

    @SerializedName("ctype")
    @Nullable
    private String ctype;

    @SerializedName("customgroup")
    @Nullable
    private String customgroup;

    @SerializedName("deletedtimeinfo")
    @Nullable
    private String deletedtimeinfo;

    /**
     * The key is "entityid" with no underscore, while CliqChatResponse reads "entity_id"; each
     * class matches only its own spelling.
     */
    @SerializedName("entityid")
    @Nullable
    private String entityid;

    /**
     * groups, recipants and presencedisabledusers are single Strings too, so a JSON array under
     * any of them fails the whole parse rather than just this field.
     */
    @SerializedName("groups")
    @Nullable
    private String groups;

    /**
     * Held as text like every field here, so an identifier keeps any leading zeros that a numeric
     * type would drop.
     */
    @SerializedName("lastmsguid")
    @Nullable
    private String lastmsguid;

    @SerializedName("lmsginfo")
    @Nullable
    private String lmsginfo;

    @SerializedName("lmsgtime")
    @Nullable
    private String lmsgtime;

    @SerializedName("lmtime")
    @Nullable
    private String lmtime;

    @SerializedName("moderator")
    @Nullable
    private String moderator;

    @SerializedName("mutedinfo")
    @Nullable
    private String mutedinfo;

    @SerializedName("pcrc")
    @Nullable
    private String pcrc;

    @SerializedName("prd")
    @Nullable
    private String prd;

    @SerializedName("presencedisabledusers")
    @Nullable
    private String presencedisabledusers;

    /**
     * Gson matches keys exactly, so this field is filled only from the key "recipants" as written;
     * changing the annotation value would leave the field null.
     */
    @SerializedName("recipants")
    @Nullable
    private String recipants;

    @SerializedName("title")
    @Nullable
    private String title;

    /**
     * A count held as text. Integer.parseInt(getTotalmsgs()) throws NumberFormatException when the
     * value is null or not a whole number, for example "12.0".
     */
    @SerializedName("totalmsgs")
    @Nullable
    private String totalmsgs;

    /**
     * Any string is accepted; no check limits it to a known set of types.
     */
    @SerializedName("type")
    @Nullable
    private String type;

    @SerializedName("verifyinfo")
    @Nullable
    private String verifyinfo;

    /**
     * Getters return the stored reference and setters overwrite it with no trimming or null
     * checks, so passing null clears a field.
     */
    @Nullable
    public final String getAddinfo() {
        return this.addinfo;
    }

    public final void setAddinfo(@Nullable String addinfo) {
        this.addinfo = addinfo;
    }

    @Nullable
    public final String getBlockchatdetails() {
        return this.blockchatdetails;
    }

    public final void setBlockchatdetails(@Nullable String blockchatdetails) {
        this.blockchatdetails = blockchatdetails;
    }

    @Nullable
    public final String getChid() {
        return this.chid;
    }

    public final void setChid(@Nullable String chid) {
        this.chid = chid;
    }

    @Nullable
    public final String getConfig() {
        return this.config;
    }

    public final void setConfig(@Nullable String config) {
        this.config = config;
    }

    @Nullable
    public final String getContext() {
        return this.context;
    }

    public final void setContext(@Nullable String context) {
        this.context = context;
    }

    @Nullable
    public final String getCreator() {
        return this.creator;
    }

    public final void setCreator(@Nullable String creator) {
        this.creator = creator;
    }

    @Nullable
    public final String getCtime() {
        return this.ctime;
    }

    public final void setCtime(@Nullable String ctime) {
        this.ctime = ctime;
    }

    @Nullable
    public final String getCtype() {
        return this.ctype;
    }

    public final void setCtype(@Nullable String ctype) {
        this.ctype = ctype;
    }

    @Nullable
    public final String getCustomgroup() {
        return this.customgroup;
    }

    public final void setCustomgroup(@Nullable String customgroup) {
        this.customgroup = customgroup;
    }

    @Nullable
    public final String getDeletedtimeinfo() {
        return this.deletedtimeinfo;
    }

    public final void setDeletedtimeinfo(@Nullable String deletedtimeinfo) {
        this.deletedtimeinfo = deletedtimeinfo;
    }

    @Nullable
    public final String getEntityid() {
        return this.entityid;
    }

    public final void setEntityid(@Nullable String entityid) {
        this.entityid = entityid;
    }

    @Nullable
    public final String getGroups() {
        return this.groups;
    }

    public final void setGroups(@Nullable String groups) {
        this.groups = groups;
    }

    @Nullable
    public final String getLastmsguid() {
        return this.lastmsguid;
    }

    public final void setLastmsguid(@Nullable String lastmsguid) {
        this.lastmsguid = lastmsguid;
    }

    @Nullable
    public final String getLmsginfo() {
        return this.lmsginfo;
    }

    public final void setLmsginfo(@Nullable String lmsginfo) {
        this.lmsginfo = lmsginfo;
    }

    @Nullable
    public final String getLmsgtime() {
        return this.lmsgtime;
    }

    public final void setLmsgtime(@Nullable String lmsgtime) {
        this.lmsgtime = lmsgtime;
    }

    @Nullable
    public final String getLmtime() {
        return this.lmtime;
    }

    public final void setLmtime(@Nullable String lmtime) {
        this.lmtime = lmtime;
    }

    @Nullable
    public final String getModerator() {
        return this.moderator;
    }

    public final void setModerator(@Nullable String moderator) {
        this.moderator = moderator;
    }

    @Nullable
    public final String getMutedinfo() {
        return this.mutedinfo;
    }

    public final void setMutedinfo(@Nullable String mutedinfo) {
        this.mutedinfo = mutedinfo;
    }

    @Nullable
    public final String getPcrc() {
        return this.pcrc;
    }

    public final void setPcrc(@Nullable String pcrc) {
        this.pcrc = pcrc;
    }

    @Nullable
    public final String getPrd() {
        return this.prd;
    }

    public final void setPrd(@Nullable String prd) {
        this.prd = prd;
    }

    @Nullable
    public final String getPresencedisabledusers() {
        return this.presencedisabledusers;
    }

    public final void setPresencedisabledusers(@Nullable String presencedisabledusers) {
        this.presencedisabledusers = presencedisabledusers;
    }

    @Nullable
    public final String getRecipants() {
        return this.recipants;
    }

    public final void setRecipants(@Nullable String recipants) {
        this.recipants = recipants;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getTotalmsgs() {
        return this.totalmsgs;
    }

    public final void setTotalmsgs(@Nullable String totalmsgs) {
        this.totalmsgs = totalmsgs;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    @Nullable
    public final String getVerifyinfo() {
        return this.verifyinfo;
    }

    public final void setVerifyinfo(@Nullable String verifyinfo) {
        this.verifyinfo = verifyinfo;
    }
}
