/*
 * Type-use annotation without @Retention, so it defaults to CLASS retention and reflection cannot
 * see it.
 */
package gi0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import ni0.w_2;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@w_2(b_2.class)
public @interface d_2 {
}
