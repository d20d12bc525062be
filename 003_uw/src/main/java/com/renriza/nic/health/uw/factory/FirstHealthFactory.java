/*
 * Maps the product keys "HEALTH_UW" and "HEALTH_CLM" to fully qualified factory class names in the
 * inherited factoryClasses map, replacing that map on each construction.
 */
package com.renriza.nic.health.uw.factory;

import com.firstapex.fic.utils.framework.ProductFactory;

import java.util.HashMap;

public class FirstHealthFactory extends ProductFactory{
	
	public FirstHealthFactory(){
		factoryClasses = new HashMap<>();
		factoryClasses.put("HEALTH_UW","com.renriza.nic.health.uw.factory.HealthUWFactory");
		factoryClasses.put("HEALTH_CLM","com.renriza.nic.health.uw.factory.HealthClaimFactory");
	}
}
