package app.garvotra;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ni0.e_2;
import ni0.f0_2;
import ni0.g0_2;
import ni0.i0_2;

/**
 * Links to TypeParamMarker through f0_2 and names the lower bound through e_2.
 */
@e_2(i0_2.LOWER_BOUND)
@f0_2(TypeParamMarker.class)
@g0_2({
        i0_2.EXPLICIT_LOWER_BOUND,
        i0_2.EXPLICIT_UPPER_BOUND,
})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface BoundedType {
}
