/* Stand-in for the vendor framework class com.firstapex.fic.common.catalogue.FICACTION: descriptive metadata of a REST method (API catalogue); nothing reads it here. */
package com.firstapex.fic.common.catalogue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FICACTION {
    String name() default "";
    String label() default "";
    String apidescription() default "";
    String summary() default "";
    String[] params() default {};
    String response() default "";
    String nicserviceName() default "";
    String nicserviceInput() default "";
    String nicserviceOutput() default "";
    String nicserviceActionType() default "";
    String jsFunction() default "";
    String nicserviceCallback() default "";
    String iconName() default "";
    String nicservice() default "";
}
