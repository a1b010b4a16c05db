/*
 * Mutable id/value pair for a selectable command option; the constructor stores its name argument
 * as value.
 */
package app.attachments;

public class CommandOption {

    public String id;
    public String value;

    public CommandOption (String id, String name) {
        this.id = id;
        this.value = name;
    }

    public String getId () {
        return id;
    }

    public String getValue () {
        return value;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setValue (String value) {
        this.value = value;
    }
}
