/*
 * Empty marker interface whose use is limited to its own library.
 */
package app.media5;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface LibraryMarker {
}
