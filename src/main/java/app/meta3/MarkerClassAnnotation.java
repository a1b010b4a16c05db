package app.meta3;

import annotations.DeclaredRetention;
import annotations.DeclaredTarget;
import annotations.RetentionKind;
import annotations.TargetKind;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stays in class files only. Properties and type aliases are listed only in DeclaredTarget.
 */
@DeclaredRetention(RetentionKind.BINARY)
@DeclaredTarget(allowedTargets = {TargetKind.CLASS, TargetKind.PROPERTY, TargetKind.CONSTRUCTOR, TargetKind.FUNCTION, TargetKind.TYPEALIAS})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MarkerClassAnnotation {
    // There is no default, so every use must supply this array.
    Class<? extends Annotation>[] markerClass();
}
