/*
 * Plain holder for one list row, either a header carrying a label or an item with title, two
 * descriptions, tag, type and id; public fields and getters expose the same values.
 */
package app.chat;

public class ChatListItem {
    public String firstDescription,secondDescription,headerLabel,itemId,tag,title,type;
    public boolean header;
    /**
     * Arguments come in a different order from the field list: the header flag and label first,
     * itemId last.
     */
    public ChatListItem(boolean isheader,String headerlabel,String tag,String title,String firstDescription,String secondDescription,String type,String itemId){
        this.header=isheader;
        this.headerLabel=headerlabel;
        this.tag=tag;
        this.title=title;
        this.firstDescription=firstDescription;
        this.secondDescription=secondDescription;
        this.type=type;
        this.itemId=itemId;
    }

    public String getFirstDescription() {
        return firstDescription;
    }

    public String getSecondDescription() {
        return secondDescription;
    }

    public String getHeaderLabel() {
        return headerLabel;
    }

    public String getItemId() {
        return itemId;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }



    public boolean isHeader() {
        return header;
    }
}
