/*
 * Marker annotation without elements, allowed on methods and constructors. It is retained at
 * runtime and shown in generated documentation.
 */
package app.annot;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({
                ElementType.METHOD,
                ElementType.CONSTRUCTOR,
        })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface NoSideEffects {
}
