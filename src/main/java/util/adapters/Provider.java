/*
 * Single-method interface whose provide must return a non-null Model.
 */
package util.adapters;

import androidx.annotation.NonNull;
import app.core.Model;

public interface Provider {
    @NonNull
    Model<?> provide();
}
