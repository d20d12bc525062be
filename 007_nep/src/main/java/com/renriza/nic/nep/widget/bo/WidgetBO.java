/*
 * Declares an empty business-object class with no fields or methods.
 */
package com.renriza.nic.nep.widget.bo;

public class WidgetBO {

}
