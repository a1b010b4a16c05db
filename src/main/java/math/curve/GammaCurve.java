/*
 * Declares paired float conversions, toLinear and toSrgb, for implementations to supply.
 */
package math.curve;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface GammaCurve {
    float toLinear(float srgb);
    float toSrgb(float linear);
}
