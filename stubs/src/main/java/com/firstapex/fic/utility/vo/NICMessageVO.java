/* Stand-in for the vendor utility module class com.firstapex.fic.utility.vo.NICMessageVO: the data import only creates one. */
package com.firstapex.fic.utility.vo;

import java.io.Serializable;

public class NICMessageVO implements Serializable {
	private static final long serialVersionUID = 1L;
}
