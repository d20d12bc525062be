/* Stand-in for the vendor utility module class com.firstapex.fic.utility.proxy.UtilityProxy: the data import only creates one. */
package com.firstapex.fic.utility.proxy;

public class UtilityProxy {
}
