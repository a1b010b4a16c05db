package app.deprecation;

import app.meta3.j1_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@kotlin.annotation.MustBeDocumented
@j1_2(level = j1_2.a_2.WARNING)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface BinaryWarning {
}
