/*
 * Runtime-retained type annotation whose modules and dependencies elements each default to an
 * empty Class array; it nests two element-free type annotations, ComponentMarker and
 * SubcomponentMarker, also kept at runtime.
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
public @interface Component {

    Class<?>[] modules() default {};

    Class<?>[] dependencies() default {};

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @Documented
    @interface ComponentMarker {}

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @Documented
    @interface SubcomponentMarker {}
}
