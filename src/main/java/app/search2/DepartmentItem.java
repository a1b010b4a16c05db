/*
 * Holds one department search result (its id, name and a count) and passes the row kind to
 * SearchItem. Every field is set in the constructor and exposed through getters.
 */
package app.search2;

public class DepartmentItem extends SearchItem {

    public String departmentId;
    public String name;
    public int count;

    public DepartmentItem(String departmentId, String name, int count, int type) {
        super(type);
        this.departmentId = departmentId;
        this.name = name;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getName() {
        return name;
    }
}
