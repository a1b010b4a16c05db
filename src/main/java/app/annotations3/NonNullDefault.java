package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ni0.f0_2;
import ni0.h_2;

/**
 * Kept at runtime and allowed on type uses and type parameters. It is given an empty f0_2 array.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0_2({})
@h_2
public @interface NonNullDefault {
}
