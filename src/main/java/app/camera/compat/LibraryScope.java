package app.camera.compat;

import androidx.annotation.RestrictTo;

/**
 * Marker interface restricted to library scope.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryScope { }
