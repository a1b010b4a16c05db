package app.meta2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ni0.f0_2;
import ni0.h_2;
import ni0.i0_2;

/**
 * Kept at runtime. It may annotate a type parameter declaration as well as any type use.
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@h_2
@f0_2({})
@ni0.e_2(types = {Void.class}, value = {i0_2.UPPER_BOUND, i0_2.LOWER_BOUND})
public @interface TypeParamBoundAnnotation {
}
