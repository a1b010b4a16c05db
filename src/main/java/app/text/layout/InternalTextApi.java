/*
 * Opt-in marker for internal text API: Kotlin callers must opt in or get a compile error. It is
 * kept in class files but not at runtime, and Kotlin also allows it on properties while Java
 * allows only types and methods.
 */
package app.text.layout;



import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {kotlin.annotation.AnnotationTarget.CLASS, kotlin.annotation.AnnotationTarget.FUNCTION, kotlin.annotation.AnnotationTarget.PROPERTY})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@kotlin.RequiresOptIn(level = kotlin.RequiresOptIn.Level.ERROR, message = "This is internal API that may change frequently and without warning.")
public @interface InternalTextApi {}
