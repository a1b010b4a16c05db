/*
 * Holds the URI prefixes and query-parameter keys that ZiaSearchLauncher concatenates into the
 * search link and the market link.
 */
package app.search;

public class SearchUris {
    public static final String SEARCH_URI_PREFIX = "ziasearch://search?";
    public static final String QUERY_PARAM = "query=";
    public static final String ZUID_PARAM = "zuid=";
    public static final String SERVICE_NAME_PARAM = "serviceName=";
    public static final String MARKET_URI_PREFIX = "market://details?id=";
}
