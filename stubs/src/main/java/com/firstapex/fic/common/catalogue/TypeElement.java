/* Stand-in for the vendor framework class com.firstapex.fic.common.catalogue.TypeElement: class metadata of a VO (label, whether superclass fields belong to it). */
package com.firstapex.fic.common.catalogue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeElement {
    String label() default "";
    boolean parseSuperClass() default false;
}
