package app.deprecation;

import app.meta3.j1_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Same retention as the warning variants; only the level given differs.
 */
@kotlin.annotation.MustBeDocumented
@j1_2(level = j1_2.a_2.ERROR)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface BinaryError {
}
