/*
 * Type qualifier in the method hierarchy, below MethodQualifierTop and above
 * MethodQualifierBottom.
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
@SubtypeOf(MethodQualifierTop.class)
public @interface MethodInfoAnnotation {
    // None of the three arrays has a default, so every use must supply className, methodName and
    // params.
    String[] className();
    String[] methodName();
    int[] params();
}
