/*
 * One contact detail with a name, a value, a type string and a ContactDetailType kind. It also
 * carries a selected flag that starts true and can be changed through setSelected.
 */
package app.chat;

public class ContactField {
    public boolean selected = true;

    public String name = null;

    public String value = null;

    public String type = null;

    public ContactDetailType kind = null;

    public ContactField(String name, String value, String type, ContactDetailType kind) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.kind = kind;
    }

    public String getName() {
        return name;
    }

    /**
     * Throws NullPointerException when kind is null, because name() is called on it directly.
     */
    public String getKindName() {
        return kind.name();
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
