/* Stand-in for the vendor framework class com.firstapex.fic.utils.rest.FICRestApplication (the vendor's REST registration; a Jersey 1
   resource config named in web.xml as com.sun.jersey.config.property.resourceConfigClass): mounts every class of the servlet init-param "nic.rest.classes" under its
   simple name (or its @NDFSApi path), e.g. /services/IdMServices/createUser, turns on Jackson POJO mapping for List results (dates in the date pattern) and leaves WADL off. */
package com.firstapex.fic.utils.rest;

import com.firstapex.fic.common.catalogue.NDFSApi;
import com.sun.jersey.api.core.DefaultResourceConfig;
import com.sun.jersey.api.json.JSONConfiguration;

import java.util.Map;

public class FICRestApplication extends DefaultResourceConfig {
    public static final String CLASSES_PARAM = "nic.rest.classes";

    /** Jersey's ServletContainer calls this constructor with the servlet init-params. */
    public FICRestApplication(Map<String, Object> props) throws ClassNotFoundException {
        setPropertiesAndFeatures(props);
        getFeatures().put(JSONConfiguration.FEATURE_POJO_MAPPING, Boolean.TRUE);
        // no WADL: building its JAXB context fails on Java 17 and nothing uses it
        getFeatures().put(FEATURE_DISABLE_WADL, Boolean.TRUE);
        getClasses().add(FICObjectMapperProvider.class);
        Object classes = props.get(CLASSES_PARAM);
        if (classes == null) {
            return;
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (String name : classes.toString().split("[,\\s]+")) {
            if (name.isEmpty()) {
                continue;
            }
            Class<?> cls = Class.forName(name, true, loader == null ? getClass().getClassLoader() : loader);
            NDFSApi api = cls.getAnnotation(NDFSApi.class);
            String path = api != null && !api.path().isEmpty() ? api.path().replaceFirst("^/+", "") : cls.getSimpleName();
            getExplicitRootResources().put(path, cls);
        }
    }
}
