/*
 * Holds five per-role member counts as public mutable ints with plain getters and applies no
 * checks, so negative or inconsistent values pass through unchanged.
 */
package app.roles;

public class RoleCounts {
    public int supAdminCount;
    public int crCount;
    public int adminCount;
    public int modCount;
    public int partCount;

    /**
     * Every parameter is an int, in the order supAdmin, cr, admin, mod, part, so swapped arguments
     * still compile; keep call sites in this order.
     */
    public RoleCounts(int supAdminCount, int crCount, int adminCount, int modCount, int partCount) {
        this.supAdminCount = supAdminCount;
        this.crCount = crCount;
        this.adminCount = adminCount;
        this.modCount = modCount;
        this.partCount = partCount;
    }

    public int getAdminCount() {
        return this.adminCount;
    }

    public int getCrCount() {
        return this.crCount;
    }

    public int getModCount() {
        return this.modCount;
    }

    public int getPartCount() {
        return this.partCount;
    }

    public int getSupAdminCount() {
        return this.supAdminCount;
    }
}
