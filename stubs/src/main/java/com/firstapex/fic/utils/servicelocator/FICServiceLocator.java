/* Stand-in for the vendor framework class com.firstapex.fic.utils.servicelocator.FICServiceLocator: looks up beans in Spring XML contexts from the classpath, one ClassPathXmlApplicationContext per file, created on first use and kept. */
package com.firstapex.fic.utils.servicelocator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class FICServiceLocator {
	private static final FICServiceLocator INSTANCE = new FICServiceLocator();
	private final Map<String, ClassPathXmlApplicationContext> contexts = new ConcurrentHashMap<>();

	public static FICServiceLocator getInstance() {
		return INSTANCE;
	}

	/** Bean beanId of the classpath Spring XML file xmlPath (e.g. "com/firstapex/fic/resource/applicationContext-NICIdM.xml"). */
	public Object getSpringBean(String xmlPath, String beanId) {
		return contexts.computeIfAbsent(xmlPath, ClassPathXmlApplicationContext::new).getBean(beanId);
	}
}
