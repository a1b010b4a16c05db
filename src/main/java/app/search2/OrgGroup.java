/*
 * Holds one organization group search result with an id, name and description. Unlike the other
 * items, the row kind is the first constructor argument rather than the last.
 */
package app.search2;

public class OrgGroup extends SearchItem {

    public String orgGroupId;

    public String orgGroupName;

    public String orgGroupDesc;

    public OrgGroup(int type, String orgGroupId, String orgGroupName, String orgGroupDesc) {
        super(type);

        this.orgGroupId = orgGroupId;
        this.orgGroupName = orgGroupName;
        this.orgGroupDesc = orgGroupDesc;
    }

    public String getOrgGroupDesc() {
        return orgGroupDesc;
    }

    public String getOrgGroupId() {
        return orgGroupId;
    }

    public String getOrgGroupName() {
        return orgGroupName;
    }
}
