/*
 * Marks types or constructors; runtime retention lets reflection read it from a Class or
 * Constructor, and docs list it.
 */
package app.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.CONSTRUCTOR})
public @interface ClassOrConstructorMarker {
}
