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
    @Override
    public ObjectMapper getContext(Class<?> type) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.setDateFormat(new SimpleDateFormat(JsonHelper.datePattern()));
        return mapper;
    }
}
