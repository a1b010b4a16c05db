/*
 * Method annotation that requires one string value, is limited to the library group and is kept
 * only in source, not in class files.
 */
package app.annotations5;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface LibraryGroupMethod {
    String value();
}
