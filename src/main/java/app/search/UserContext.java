/*
 * Holds three final user fields, zuid, source app name and service name, created through a
 * self-typed Builder. Builder<T> keeps the Class of its concrete subclass, and each setter returns
 * this.type.cast(this), so chained calls keep the subclass type; SearchContextBuilder's setters,
 * for instance, return SearchContextBuilder. The base build checks the two mandatory fields before
 * constructing, while serviceName may stay null.
 */
package app.search;

public class UserContext {
    public final long zuid;
    public final String sourceAppName;
    public final String serviceName;

    public UserContext(long zuid, String sourceAppName, String serviceName) {
        this.zuid = zuid;
        this.sourceAppName = sourceAppName;
        this.serviceName = serviceName;
    }

    public long getCurrentUserZUID() {
        return this.zuid;
    }

    public String getSourceAppName() {
        return this.sourceAppName;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    /**
     * Because the result is typed Builder<?>, setter return values have only Object as their
     * static type and cannot be chained without a cast; call setters on the builder variable
     * instead.
     */
    public static Builder<?> newBuilder() {
        return new DefaultBuilder();
    }

    /**
     * Passes its own class as the type token, so the cast in every setter succeeds.
     */
    public static class DefaultBuilder extends Builder<DefaultBuilder> {
        public DefaultBuilder() {
            super(DefaultBuilder.class);
        }
    }

    public static class Builder<T> {
        /**
         * -1 marks the zuid as unset; build rejects it, so a real zuid of -1 cannot pass through
         * this builder.
         */
        public long zuid = -1L;
        public String sourceAppName;
        /**
         * Must be the builder's own class or a supertype of it; otherwise Class.cast in each
         * setter throws ClassCastException.
         */
        public final Class<T> type;
        public String serviceName;

        public Builder(Class<T> type) {
            this.type = type;
        }

        /**
         * Checks zuid before sourceAppName, so with both unset the zuid message is the one thrown.
         */
        public UserContext build() {
            if (this.zuid == -1L) {
                throw new RuntimeException("current User ZUID is a mandatory param and it should not be -1, set using setCurrentUserZUID");
            } else if (this.sourceAppName == null) {
                throw new RuntimeException("Source app name is a mandatory param, set using setSourceAppName");
            } else {
                return new UserContext(this.zuid, this.sourceAppName, this.serviceName);
            }
        }

        public T setCurrentUserZUID(long zuid) {
            this.zuid = zuid;
            return this.type.cast(this);
        }

        public T setSourceAppName(String sourceAppName) {
            this.sourceAppName = sourceAppName;
            return this.type.cast(this);
        }

        public T setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this.type.cast(this);
        }
    }
}
