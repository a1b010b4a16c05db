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
 * Applies to classes only and stays in class files, not at runtime; UsageLevel keeps its default
 * level.
 */
@DeclaredRetention(RetentionKind.BINARY)
@DeclaredTarget(allowedTargets = TargetKind.CLASS)
@UsageLevel
@SinceVersion(version = "1.8")
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface IxvaLorListFragment {
}
