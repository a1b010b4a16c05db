/*
 * Checker Framework qualifier below TypeUseAnnotation that serves as the default for unannotated
 * types in its hierarchy and is left out of checker messages. Its empty @Target keeps it off every
 * declaration and type use in source.
 */
package app.meta2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({})
@InvisibleQualifier
@DefaultQualifierInHierarchy
@SubtypeOf({TypeUseAnnotation.class})
public @interface NoTargetAnnotation {
}
