package app.media.compat;

import androidx.annotation.RestrictTo;

// Marker interface for restricting access to the library scope.
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryScopeMarker {
}
