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
 * SOURCE retention means the compiler discards this, so neither class files nor reflection ever
 * see it. Expression and file targets exist only in DeclaredTarget.
 */
@DeclaredRetention(RetentionKind.SOURCE)
@DeclaredTarget(allowedTargets = {TargetKind.CLASS, TargetKind.PROPERTY, TargetKind.LOCAL_VARIABLE, TargetKind.VALUE_PARAMETER, TargetKind.CONSTRUCTOR, TargetKind.FUNCTION, TargetKind.PROPERTY_GETTER, TargetKind.PROPERTY_SETTER, TargetKind.EXPRESSION, TargetKind.FILE, TargetKind.TYPEALIAS})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE})
@SinceVersion(version = "1.3")
public @interface SourceMarkerAnnotation {
    // There is no default, so every use must list this array.
    Class<? extends Annotation>[] markerClass();
}
