/* Stand-in for the vendor framework class com.firstapex.fic.utils.framework.SqlConstants: marker interface of the modules' SQL statement-id constant classes. */
package com.firstapex.fic.utils.framework;

public interface SqlConstants {
}
