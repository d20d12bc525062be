/* Stand-in for the reinsurance module class com.firstapex.fic.ri.services.AllocationCessionTOList: the layers of a pattern panel in layer order. */
package com.firstapex.fic.ri.services;

import java.util.ArrayList;

public class AllocationCessionTOList extends ArrayList<AllocationCessionTO> {
	private static final long serialVersionUID = 1L;
}
