/*
 * Runtime-retained type annotation with two Class array elements, includes and subcomponents, each
 * empty when a use omits it.
 */
package app.di;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface Module {
    Class<?>[] includes() default {};
    Class<?>[] subcomponents() default {};
}
