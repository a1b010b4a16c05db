package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source-only marker for methods.
 */
@Documented @Retention(RetentionPolicy.SOURCE) @Target({ElementType.METHOD})
public @interface MethodMarker {}
