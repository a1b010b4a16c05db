/*
 * Meta-annotation that applies only to other annotation types and is kept at runtime; its single
 * element, unwrapValue, defaults to true.
 */
package app.di;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface MapKey {
    boolean unwrapValue() default true;
}
