package app.chat.media;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Lightweight holder describing a media/link message shown in the media list.
 */
public class MessageItem implements Serializable {
    /**
     * The three constructors fill different subsets: file items leave linkDetails null, link items
     * leave filePath and fileName null, and placeholder items set only startTime and fileType.
     */
    public String pkId;
    public String msgId, msgUid, filePath, fileName;
    public long startTime;
    /**
     * opened is 0 until markOpened sets it to 1; nothing in this class sets it back.
     */
    public int startType, opened = 0, fileType;
    
    /**
     * Serialization of this item also tries to serialize these maps, so their contents must be
     * serializable for that to succeed.
     */
    public HashMap messageMap;
    public Hashtable linkDetails;

    /**
     * Constructs a file message item (documents/media).
     *
     * @param messageMap message payload map
     * @param pkId primary key/message id
     * @param msgid local message id
     * @param msg universal UID
     * @param filePath local file path if downloaded
     * @param fileName file name to display
     * @param startTime timestamp of the message
     * @param startType start type flag
     * @param fileType message file type
     */
    public MessageItem(HashMap messageMap, String pkId, String msgid, String msg, String filePath, String fileName, long startTime, int startType, int fileType) {
        this.messageMap = messageMap;
        this.pkId = pkId;
        this.msgId = msgid;
        this.msgUid = msg;
        this.filePath = filePath;
        this.fileName = fileName;
        this.startTime = startTime;
        this.startType = startType;
        this.fileType = fileType;
    }

    /**
     * Constructs a link message item storing URL metadata.
     *
     * @param messageMap message payload map
     * @param pkId primary key
     * @param msgId local message id
     * @param msgUid universal UID
     * @param startTime timestamp of the message
     * @param startType start type flag
     * @param linkDetails hashtable containing link information
     * @param fileType message file type
     */
    public MessageItem(HashMap messageMap, String pkId, String msgId, String msgUid, long startTime, int startType, Hashtable linkDetails, int fileType) {
        this.messageMap = messageMap;
        this.pkId = pkId;
        this.msgId = msgId;
        this.msgUid = msgUid;
        this.startTime = startTime;
        this.startType = startType;
        this.linkDetails = linkDetails;
        this.fileType = fileType;
    }

    /**
     * Constructs a placeholder item with timestamp and type only.
     *
     * @param startTime timestamp of the item
     * @param fileType message file type
     */
    public MessageItem(long startTime, int fileType) {
        this.startTime = startTime;
        this.fileType = fileType;
    }

    /**
     * Returns the file type constant.
     *
     * @return int file type
     */
    public int getFileType() {
        return fileType;
    }

    /**
     * Returns the display file name.
     *
     * @return file name string
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Returns the local file path, if any.
     *
     * @return file path string
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * Returns the original message map.
     *
     * @return message map
     */
    public HashMap getMessageMap() {
        return messageMap;
    }

    /**
     * Returns link metadata for link messages.
     *
     * @return link hashtable or null
     */
    public Hashtable getLinkDetails() {
        return linkDetails;
    }

    /**
     * Returns the universal message UID.
     *
     * @return msg UID string
     */
    public String getMsgUid() {
        return msgUid;
    }

    /**
     * Returns the local message id.
     *
     * @return msg id string
     */
    public String getMsgId() {
        return msgId;
    }

    /**
     * Returns the primary key identifier.
     *
     * @return primary key string
     */
    public String getPkId() {
        return pkId;
    }

    /**
     * Returns the start type flag.
     *
     * @return start type int
     */
    public int getStartType() {
        return startType;
    }

    /**
     * Returns the timestamp of the item.
     *
     * @return timestamp
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * Marks the message as opened.
     */
    public void markOpened() {
        opened = 1;
    }
}
