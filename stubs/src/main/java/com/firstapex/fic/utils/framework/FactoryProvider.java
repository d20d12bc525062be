/* Stand-in for the vendor framework class com.firstapex.fic.utils.framework.FactoryProvider: hands out one shared instance of each module factory, created by class name on first use (one product, so the product argument does not change the factory). */
package com.firstapex.fic.utils.framework;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.firstapex.aic.common.exception.FASystemException;

public class FactoryProvider {
	private static final Map<String, AbstractFactory> FACTORIES = new ConcurrentHashMap<>();

	public static AbstractFactory getdataImportFactory() {
		return get("com.renriza.nic.di.service.DataImportFactory");
	}

	public static AbstractFactory getHealthClaimsServiceFactory() {
		return get("com.renriza.nic.health.claims.service.HealthClaimsServiceFactory");
	}

	public static AbstractFactory getHealthClaimsFactory() {
		return get("com.renriza.nic.health.claims.factory.HealthClaimsFactory");
	}

	public static AbstractFactory getHealthUWFactory() {
		return get("com.renriza.nic.health.uw.factory.HealthUWFactory");
	}

	public static AbstractFactory getHealthUWServiceFactory() {
		return get("com.renriza.nic.health.uw.service.HealthUWServiceFactory");
	}

	public static AbstractFactory getAuxFactory() {
		return get("com.firstapex.fic.auxmaster.factory.CommonAuxFactory");
	}

	public static AbstractFactory getCommonWidgetFactory(String productName) {
		return get("com.renriza.nic.nep.widget.factory.CommonWidgetFactory");
	}

	public static AbstractFactory getXOLFactory() {
		return get("com.renriza.nic.xol.utils.CommonXOLFactory");
	}

	public static AbstractFactory getXOLFactory(String productName) {
		return getXOLFactory();
	}

	public static AbstractFactory getRIFactory() {
		return get("com.firstapex.fic.ri.util.CommonRIFactory");
	}

	private static AbstractFactory get(String className) {
		return FACTORIES.computeIfAbsent(className, name -> {
			try {
				return (AbstractFactory) Class.forName(name).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new FASystemException("E_FACTORY", "Factory " + name + " is not available", e);
			}
		});
	}
}
