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
 * The compiler drops this, so it never reaches class files or reflection. It applies to classes
 * only.
 */
@DeclaredRetention(RetentionKind.SOURCE)
@DeclaredTarget(allowedTargets = TargetKind.CLASS)
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@SinceVersion(version = "2.0")
public @interface SourceOnlyAnnotation {
}
