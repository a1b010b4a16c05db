/*
 * Empty marker interface whose use is limited to the library group.
 */
package app.annotations5;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface LibraryGroupMarker {
}
