/* Stand-in for the vendor framework class com.firstapex.fic.common.catalogue.NDFSApi: marks a REST class; FICRestApplication mounts it under path (leading "/" dropped). */
package com.firstapex.fic.common.catalogue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NDFSApi {
    String path() default "";
    String name() default "";
    String description() default "";
}
