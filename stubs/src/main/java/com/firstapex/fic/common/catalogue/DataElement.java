/* Stand-in for the vendor framework class com.firstapex.fic.common.catalogue.DataElement: field metadata; JSON binding reads dataType and voName (element/nested VO made by the factory's get<voName>()). */
package com.firstapex.fic.common.catalogue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DataElement {
    DataType dataType();
    String label() default "";
    double length() default 0;
    int precision() default 0;
    String reference() default "";
    String type() default "";
    String voName() default "";
    String trueValue() default "";
    String falseValue() default "";
    String optionValue() default "";
}
