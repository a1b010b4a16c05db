package app.meta3;

import annotations.DeclaredRetention;
import annotations.DeclaredTarget;
import annotations.DocumentedAnnotation;
import annotations.RetentionKind;
import annotations.TargetKind;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DocumentedAnnotation
@DeclaredRetention(RetentionKind.BINARY)
@DeclaredTarget(allowedTargets = {TargetKind.CLASS, TargetKind.ANNOTATION_CLASS, TargetKind.PROPERTY, TargetKind.FIELD, TargetKind.LOCAL_VARIABLE, TargetKind.VALUE_PARAMETER, TargetKind.CONSTRUCTOR, TargetKind.FUNCTION, TargetKind.PROPERTY_GETTER, TargetKind.PROPERTY_SETTER, TargetKind.TYPEALIAS})
@UsageLevel(level = UsageLevel.Level.ERROR)
@SinceVersion(version = "1.3")
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE, ElementType.ANNOTATION_TYPE})
public @interface ErrorLevelAnnotation {
}
