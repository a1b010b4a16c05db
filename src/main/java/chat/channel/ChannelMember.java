/*
 * Plain holder of one member's role value, permission masks and joined flag, read by
 * ChannelRoles.hasPermission.
 */
package chat.channel;

import app.roles.RoleCounts;

public class ChannelMember {
    public int currentRole;
    public RoleCounts permission;
    public boolean joined;
    /**
     * Fields stay public and mutable after construction.
     */
    public ChannelMember(int currentRole, RoleCounts permission, boolean joined) {
        this.currentRole = currentRole;
        this.permission = permission;
        this.joined = joined;
    }

    public int getCurrentRole() {
        return currentRole;
    }

    public RoleCounts getPermission() {
        return permission;
    }

    public boolean getJoined() {
        return joined;
    }
}
