/*
 * Annotation carrying a required list of annotation classes, accepted on types, methods and
 * constructors in Java.
 */
package app.meta3;



import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stays in class files only. Properties and type aliases are listed only in kotlin.annotation.Target.
 */
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.TYPEALIAS})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MarkerClassAnnotation {
    // This has no default, so every use must give the array, and each element must be an
    // annotation class.
    Class<? extends Annotation>[] markerClass();
}
