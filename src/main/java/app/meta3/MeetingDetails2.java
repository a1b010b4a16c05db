package app.meta3;

import annotations.DeclaredTarget;
import annotations.DocumentedAnnotation;
import annotations.TargetKind;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DocumentedAnnotation
@DeclaredTarget(allowedTargets = TargetKind.TYPE)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface MeetingDetails2 {
}
