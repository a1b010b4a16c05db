package camera.quirks;

import annotation.RestrictTo;

    /**
     * A marker with no members; RestrictTo limits its use to library scope.
     */
    @RestrictTo(RestrictTo.RestrictToScope.LIBRARY)
    public interface LibraryScopeMarker {
    }
