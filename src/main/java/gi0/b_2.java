/*
 * Annotation usable on type uses and type parameters, kept at runtime so reflection can read it,
 * with an optional String array defaulting to empty.
 */
package gi0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ni0.f0_2;
import ni0.h_2;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@f0_2({})
@h_2
public @interface b_2 {
    String[] value() default {};
}
