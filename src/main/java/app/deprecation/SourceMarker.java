package app.deprecation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@he0.c_2
@he0.e_2(he0.a_2.SOURCE)
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface SourceMarker {
}
