/*
 * Base type for search results; it keeps the int row kind given at construction.
 */
package app.search2;

public class SearchItem {

    public int getType() {
        return type;
    }

    public int type;

    public SearchItem(int type) {
        this.type = type;
    }
}
