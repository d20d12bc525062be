/* Stand-in piece of the vendor REST registration (com.firstapex.fic.utils.rest): the Jackson mapper Jersey uses for the resources
   that answer a List, writing dates as text in the product date pattern (UtilsProxy.getDatePattern()), as FICRestAction does. */
package com.firstapex.fic.utils.rest;

import java.text.SimpleDateFormat;

import javax.ws.rs.ext.ContextResolver;
import javax.ws.rs.ext.Provider;

import org.codehaus.jackson.map.ObjectMapper;

import com.firstapex.fic.utils.jsonutils.JsonHelper;

@Provider
public class FICObjectMapperProvider implements ContextResolver<ObjectMapper> {
    /** Built once: the mapper is thread-safe (it clones the date format per use) and keeps its serializer caches. */
    private final ObjectMapper mapper = new ObjectMapper();

    public FICObjectMapperProvider() {
        mapper.setDateFormat(new SimpleDateFormat(JsonHelper.datePattern()));
    }

    @Override
    public ObjectMapper getContext(Class<?> type) {
        return mapper;
    }
}
