/*
 * Runtime-retained type annotation with one element, modules, which defaults to an empty Class
 * array; it nests two element-free type annotations, SubcomponentScopeMarker and
 * ModuleScopeMarker, also kept at runtime.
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
public @interface Subcomponent {

    Class<?>[] modules() default {};

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @Documented
    @interface SubcomponentScopeMarker {}

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @Documented
    @interface ModuleScopeMarker {}
}
