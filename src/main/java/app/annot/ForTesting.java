/*
 * Marker annotation with no elements, for methods and constructors. It is kept at runtime so
 * reflection can find it.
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
public @interface ForTesting {
}
