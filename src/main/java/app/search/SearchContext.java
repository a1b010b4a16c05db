/*
 * Extends UserContext with a Session; SearchContextBuilder gathers the user fields and the
 * session, then passes itself to the constructor.
 */
package app.search;

public class SearchContext extends UserContext {

    public final Session session;

    public SearchContext(long currentUserZUID, String sourceAppName, String serviceName, SearchContextBuilder builder) {
        super(currentUserZUID,sourceAppName,serviceName);
        this.session = builder.session;
    }

    public Session getSession() {
        return this.session;
    }


    public static class SearchContextBuilder extends UserContext.Builder<SearchContextBuilder> {
        public Session session;

        public SearchContextBuilder() {
            super(SearchContextBuilder.class);
        }

        @Override
        public SearchContext build() {
            // Unlike UserContext.Builder.build, this override runs no mandatory-field checks, so
            // an unset zuid reaches the context as -1 and an unset session as null.
            return new SearchContext(this.zuid, this.sourceAppName, this.serviceName, this);
        }

        /**
         * Returns this builder so calls chain; the inherited setters already return
         * SearchContextBuilder through the type token.
         */
        public SearchContextBuilder session(Session session) {
            this.session = session;
            return this;
        }
    }
}
