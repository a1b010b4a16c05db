/*
 * Extends the shared chat model with channel data such as the channel id, creator, description,
 * join state, team ids and the linked ChannelMember. The constructor fixes the chat type to the
 * channel type and passes 0 for deleted, so channels built here never report isDeleted.
 * getRelativeTime turns lastModified into a localized phrase made of a prefix string and the
 * largest time unit that fits.
 */
package app.chat.model;

import android.text.SpannableStringBuilder;

import app.account.ChatApplication;
import app.chatapi.ChatRequests;
import chat.channel.ChannelMember;
import com.zoho.chat.R;

import java.util.Map;

public class ChannelChat extends BaseChat {
    public String channelId;
    public int channelType;
    public int openType;
    public Map activeParticipants;
    public String creator;
    public String chatTitle;
    public String description;
    /**
     * Epoch milliseconds of the last change. A value of 0 means unknown and makes getRelativeTime
     * return null.
     */
    public long lastModified;
    public String uniqueName;
    public boolean joined;
    public int scidCount;
    public String orgTeams,orgTeamIds;
    public ChannelMember channel;
    public int status;

    public ChannelChat(ChannelMember channel, String chid, String _creator, String _chatTitle, String title, String _uniqueName, Map activeParticipants, int _participantscount, String drfft, String draft_reply, String _channelId, String _description, boolean _joined, String _photoId, long _muteTime, long _lastModified, int _channelType, String _orgTeams, String orgteamids, boolean _isAdhoc, int _scidCount, int _openType, int isprivate, int st) {
        // The _isAdhoc argument becomes the base class's customGroup flag.
        super(chid, ChatRequests.ChatType.CHANNEL.getNumericType(), title, _participantscount, drfft, draft_reply, _photoId, _muteTime, 0, _isAdhoc, isprivate);
        channelId = _channelId;
        this.channel=channel;
        creator = _creator;
        chatTitle = _chatTitle;
        description = _description;
        lastModified = _lastModified;
        joined = _joined;
        uniqueName = _uniqueName;
        this.activeParticipants = activeParticipants;
        this.channelType = _channelType;
        this.orgTeams = _orgTeams;
        this.orgTeamIds = orgteamids;
        this.scidCount = _scidCount;
        this.openType = _openType;
        this.status=st;
    }

    public Map getActiveParticipants() {
        return activeParticipants;
    }
    public ChannelMember getChannel(){
        return channel;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getOpenType() {
        return openType;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getCreator() {
        return creator;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Subtracts lastModified from the current clock and tests ranges from the largest down. Each
     * branch joins the prefix string, a space and a unit string. A month is counted as 30 days
     * (2,592,000,000 ms) and a year as 12 such months, that is 360 days.
     */
    public String getRelativeTime(){
        if(lastModified == 0){
            return null;
        }
        long lastseentime = System.currentTimeMillis()-lastModified;
        int monthsdivided = 0;
        int daysdivided = 0;
        int hoursdivided = 0;
        int minutesdivided = 0;
        int seconddivided = 0;

        SpannableStringBuilder spanbuilder = null;

        // Thresholds in milliseconds for 2 days, 60 days and 720 days.
        int millis2Day = 172800000;// 2 days
        long millis2Months = 5184000000l;// 60 days
        long months2multipleoftwelve = 62208000000l;// 720 days

        String text = "";

        // Past 720 days, the year count is the difference divided by 360 days; for example, 800
        // days gives 800 / 360 = 2 years.
        if (lastseentime > months2multipleoftwelve) {//720 days+
            monthsdivided = (int) (lastseentime / (12*2592000000l));//get years
            text = ChatApplication.getAppContext().getResources().getString(R.string.relative_time_prefix) + " " + ChatApplication.getAppContext().getResources().getString(R.string.relative_time_years, monthsdivided+"");
            spanbuilder = new SpannableStringBuilder(text);
        }else if(lastseentime >= (12*2592000000l)){//360+ days
            text = ChatApplication.getAppContext().getResources().getString(R.string.relative_time_prefix)+" "+ChatApplication.getAppContext().getResources().getString(R.string.relative_time_year);
            spanbuilder = new SpannableStringBuilder(text);
        }else if(lastseentime > millis2Months){//60 days+
            monthsdivided = (int)(lastseentime/(2592000000l));//get months
            text = ChatApplication.getAppContext().getResources().getString(R.string.relative_time_prefix)+" "+ChatApplication.getAppContext().getResources().getString(R.string.relative_time_months,monthsdivided+"");
            spanbuilder = new SpannableStringBuilder(text);
        }else if(lastseentime >= 2592000000l){//30days
            text = ChatApplication.getAppContext().getResources().getString(R.string.relative_time_prefix)+" "+ChatApplication.getAppContext().getResources().getString(R.string.relative_time_month);
            spanbuilder = new SpannableStringBuilder(text);
        }else if (lastseentime >= millis2Day) {//2+ days
            daysdivided = (int) (lastseentime / 86400000l);
            text = ChatApplication.getAppContext().getResources().getString(R.string.relative_time_prefix)+" "+ChatApplication.getAppContext().getResources().getString(R.string.relative_time_days,daysdivided+"");
            spanbuilder = new SpannableStringBuilder(text);
        }else if (lastseentime >= 86400000l) {//1 day
            text = ChatApplication.getAppContext().getResources().getString(R.string.relative_time_prefix)+" "+ChatApplication.getAppContext().getResources().getString(R.string.relative_time_day);
            spanbuilder = new SpannableStringBuilder(text);
        }else if (lastseentime >= (2 * 60 * 60 * 1000)) {//2hour:
            hoursdivided = (int) (lastseentime / (60 * 60 * 1000));
            text = ChatApplication.getAppContext().getResources().getString(R.string.relative_time_prefix)+" "+ChatApplication.getAppContext().getResources().getString(R.string.relative_time_hours,hoursdivided+"");
            spanbuilder = new SpannableStringBuilder(text);
        }else if (lastseentime >= (60 * 60 * 1000)) {//60 minutes
            text = ChatApplication.getAppContext().getResources().getString(R.string.relative_time_prefix)+" "+ChatApplication.getAppContext().getResources().getString(R.string.relative_time_hour);
            spanbuilder = new SpannableStringBuilder(text);
        }else if (lastseentime >= (2 * 60 * 1000)) {//2 minutes
            minutesdivided = (int) (lastseentime / 60000l);
            text = ChatApplication.getAppContext().getResources().getString(R.string.relative_time_prefix)+" "+ChatApplication.getAppContext().getResources().getString(R.string.relative_time_minutes,minutesdivided+"");
            spanbuilder = new SpannableStringBuilder(text);
        }else if (lastseentime >= 60000l) {//mintue
            text = ChatApplication.getAppContext().getResources().getString(R.string.relative_time_prefix)+" "+ChatApplication.getAppContext().getResources().getString(R.string.relative_time_minute);
            spanbuilder = new SpannableStringBuilder(text);
        }else if (lastseentime >= (2 * 1000)){
            seconddivided = (int)(lastseentime/1000);
            text = ChatApplication.getAppContext().getResources().getString(R.string.relative_time_prefix)+" "+ChatApplication.getAppContext().getResources().getString(R.string.relative_time_seconds,seconddivided+"");
            spanbuilder = new SpannableStringBuilder(text);
        }else{//under 2 seconds
            text = ChatApplication.getAppContext().getResources().getString(R.string.relative_time_prefix)+" "+ChatApplication.getAppContext().getResources().getString(R.string.relative_time_now);
            spanbuilder = new SpannableStringBuilder(text);
        }

        // Every branch sets spanbuilder, so it is never null here, and only its plain text is
        // returned.
        return spanbuilder.toString();
    }


    public String getOrgTeamIds() {
        return orgTeamIds;
    }

    public String getOrgTeams() {
        return orgTeams;
    }

    public int getStatus() {
        return status;
    }

    public int getScidCount() {
        return scidCount;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public boolean isJoined() {
        return joined;
    }

}
