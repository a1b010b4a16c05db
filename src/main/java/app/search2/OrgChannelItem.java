/*
 * Holds one organization channel search result: its ids, photo id, name, description, scName with
 * its count and type, channel type, status and org id. All eleven data fields are filled by the
 * constructor in one step and read back through plain getters, and the row kind goes to
 * SearchItem.
 */
package app.search2;

public class OrgChannelItem extends SearchItem {

    public String ocid;
    public String photoId;
    public String name;
    public String desc;
    public String scName;
    public int scIdCount;
    public int channelType;
    public int scType;
    public String chid;
    /**
     * status, channelType and scType are kept as raw ints; this class assigns no meaning to their
     * values.
     */
    public int status;
    public String orgId;

    /**
     * Five Strings and then three ints come in a row, so swapped arguments still compile; callers
     * must match this exact order.
     */
    public OrgChannelItem(String ocid, String photoId, String name, String desc, String scName,
                          int scIdCount, int channelType, int scType, String chid, int status,
                          String orgId, int type) {
        super(type);
        this.ocid = ocid;
        this.photoId = photoId;
        this.name = name;
        this.desc = desc;
        this.scName = scName;
        this.scIdCount = scIdCount;
        this.channelType = channelType;
        this.scType = scType;
        this.chid = chid;
        this.status = status;
        this.orgId = orgId;
    }

    public String getChid() {
        return chid;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getOcid() {
        return ocid;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPhotoId() {
        return photoId;
    }

    public int getScIdCount() {
        return scIdCount;
    }

    public String getScName() {
        return scName;
    }

    public int getScType() {
        return scType;
    }

    public int getStatus() {
        return status;
    }

    public int getChannelType() {
        return channelType;
    }
}
