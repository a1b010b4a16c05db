package app.tasks;

import androidx.annotation.RestrictTo;

/**
 * Empty marker interface.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Marker {
}
