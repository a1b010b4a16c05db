/*
 * String-list qualifier directly under StringQualifierTop and a sibling of StringValues, so
 * neither is a subtype of the other.
 */
package app.annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@SubtypeOf(StringQualifierTop.class)
public @interface StringValueSet {
    // Because the element is named value, a use can omit the name, as in StringValueSet({"a"}).
    String[] value();
}
