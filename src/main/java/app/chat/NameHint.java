/*
 * Pairs a name with a hint string, both set by the constructor and read through getters.
 */
package app.chat;

public class NameHint {
    public String name;
    public String hint;
    public NameHint(String name,String hint){
        this.name = name;
        this.hint = hint;
    }
    public String getName(){
        return name;
    }
    public String getHint(){
        return hint;
    }
}
