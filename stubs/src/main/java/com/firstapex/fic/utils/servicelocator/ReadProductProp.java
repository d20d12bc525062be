/* Stand-in for the vendor framework class com.firstapex.fic.utils.servicelocator.ReadProductProp: product folders; the temporary
   folder is UtilsProxy.getTempFolderPath() (system property nic.temp.path, ending with a separator). */
package com.firstapex.fic.utils.servicelocator;

import com.firstapex.fic.utils.UtilsProxy;

public class ReadProductProp {

	public static String retTempFolderPath() {
		return UtilsProxy.getTempFolderPath();
	}
}
