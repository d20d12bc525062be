/*
 * Holds one shared constant, the two-letter code "CL", as CLAIMS.
 */
package com.renriza.nic.nep.task.utils;

public class NEPConstants {
	
	public static final String CLAIMS = "CL" ;

}
