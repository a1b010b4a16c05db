/*
 * Keeps the current search state in one shared instance: query text, an id, a title and a scope
 * ordinal that defaults to MESSAGE. It also offers checks on whether a query starts with '@' or
 * '#'. setQueryText and setSearchInfo write the state that the getters read back.
 */
package app.search2;

public class SearchHelper {

    public enum SearchScope {
        MESSAGE, CONTACT, CHAT, CHANNEL, BOT, DEPT
    }

    /**
     * Created lazily by getInstance and reused on every later call.
     */
    public static SearchHelper instance = null;

    public String queryText;
    public String id;
    public String title;
    public int searchType = SearchScope.MESSAGE.ordinal();

    public static SearchHelper getInstance() {
        if (instance == null) {
            instance = new SearchHelper();
        }
        return instance;
    }

    public boolean isValidQuery(String query) {
        return isNotMention(query);
    }

    public String getId() {
        return id;
    }

    public String getQueryText() {
        return queryText;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getTitle() { return title; }

    public boolean isNotMentionQuery(String query) {
        try {
            // Null or blank text counts as not a mention. startsWith is checked on the untrimmed
            // text, so " @bob" also counts as not a mention.
            return query == null || query.trim().length() == 0 || !query.startsWith("@");
        } catch (Exception e) {
        }
        return false;
    }

    public boolean isPlainText(String query) {
        try {
            // This has the opposite default to isNotMentionQuery: null or blank gives false, so
            // only non-blank text without a leading '@' passes.
            return query != null && query.trim().length() != 0 && !query.startsWith("@");
        } catch (Exception e) {
        }
        return false;
    }

    public boolean isNotHashtag(String query) {
        try {
            // Same rule as the mention check but for '#': null, blank, or text not beginning with
            // '#' returns true.
            return query == null || query.trim().length() == 0 || !query.startsWith("#");
        } catch (Exception e) {
        }
        return false;
    }

    public boolean isNotMentionNoDefault(String query) {
        try {
            return query != null && query.trim().length() != 0 && !query.startsWith("@");
        } catch (Exception e) {
        }
        return false;
    }

    public boolean isNotMentionFalseDefault(String query) {
        try {
            return query != null && query.trim().length() != 0 && !query.startsWith("@");
        } catch (Exception e) {
        }
        return false;
    }

    public boolean isNotMention(String query) {
        try {
            return query == null || query.trim().length() == 0 || !query.startsWith("@");
        } catch (Exception e) {
        }
        return false;
    }

    public String stripPrefix(String query) {
        try {
            // Null or blank input comes back unchanged and untrimmed.
            if (query == null || query.trim().length() == 0) {
                return query;
            } else if (query.startsWith("@") || query.startsWith("#")) {
                // Drops exactly one leading '@' or '#' without trimming. For example, "@ann "
                // becomes "ann ", and "##x" becomes "#x".
                return query.substring(1, query.length());
            } else {
                // Text without a prefix is only trimmed.
                return query.trim();
            }
        } catch (Exception e) {
        }
        return query;
    }

    public void setQueryText(String queryText) {
        try {
            // An empty string is stored as null, while whitespace-only text is kept as given.
            if (queryText == null || queryText.length() == 0) {
                this.queryText = null;
            } else {
                this.queryText = queryText;
            }
        } catch (Exception e) {
        }
    }

    public void setSearchInfo(String id, String title, int searchType) {
        this.id = id;
        this.title = title;
        this.queryText = queryText;
        this.searchType = searchType;
    }

    public class SearchEntry {
        public String quanName;
        public String id;
        public String title;

        public SearchEntry(String quanName, String id, String title) {
            this.quanName = quanName;
            this.id = id;
            this.title = title;
        }
    }
}
