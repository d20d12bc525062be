/* Stand-in for the reinsurance module class com.firstapex.fic.ri.services.FilterTO: base class of search filters. */
package com.firstapex.fic.ri.services;

public class FilterTO implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
}
