/* Stand-in for the vendor framework class com.firstapex.fic.utils.framework.ProductFactory: base of a product's factory list,
   module key -> factory class name (filled by the subclass). */
package com.firstapex.fic.utils.framework;

import java.util.Map;

public class ProductFactory {
	protected Map<String, String> factoryClasses;
}
