/*
 * Holder whose getDelegate asks MeetingRepository.INSTANCE.getRepository() on every call instead
 * of caching the result, so it reflects whatever that call returns now.
 */
package meeting.schedule;

import nullability.NonNull;

import compose.runtime.support.StabilityInferred;

    @StabilityInferred(parameters = 1)
    public final class RepositoryHolder {
        public static final int STABLE_VERSION = 0;
        @NonNull
        public static final RepositoryHolder INSTANCE = new RepositoryHolder(0);

        public RepositoryHolder() {}

        @NonNull
        public final MeetingRepository getDelegate() {
            return MeetingRepository.INSTANCE.getRepository();
        }

        public RepositoryHolder(int i) {}
    }
