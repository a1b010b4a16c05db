package app.meta3;

import annotations.DeclaredRetention;
import annotations.DeclaredTarget;
import annotations.RetentionKind;
import annotations.TargetKind;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only annotation types can carry this, and it stays in class files without being visible through
 * reflection.
 */
@DeclaredRetention(RetentionKind.BINARY)
@DeclaredTarget(allowedTargets = TargetKind.ANNOTATION_CLASS)
@GraphicsLayerUtils
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface AnnotationMarker {
}
