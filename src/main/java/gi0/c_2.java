/*
 * Runtime-retained type-use annotation with no members. It is meta-annotated with f0_2 pointing at
 * b_2, and with g0_2 listing EXPLICIT_LOWER_BOUND and EXPLICIT_UPPER_BOUND.
 */
package gi0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ni0.f0_2;
import ni0.g0_2;
import ni0.i0_2;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@f0_2(b_2.class)
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
public @interface c_2 {
}
