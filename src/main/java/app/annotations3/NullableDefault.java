package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ni0.w_2;

/**
 * Kept at runtime and allowed on type uses and type parameters. Its w_2 meta-annotation names
 * NonNullDefault.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@w_2(NonNullDefault.class)
public @interface NullableDefault {
}
