/* Stand-in for the vendor framework class com.firstapex.fic.utils.vo.JsonMapVO: parameter object of JsonHelper.exchangeData (the VO or collection, the JSON node, the factory and the name of the factory getter that makes new element VOs). */
package com.firstapex.fic.utils.vo;

import org.codehaus.jackson.JsonNode;

public class JsonMapVO {
    private Object objectVO;
    private JsonNode jsonNode;
    private Object factory;
    private String voGetterForNewInstance;

    public Object getObjectVO() { return objectVO; }
    public void setObjectVO(Object objectVO) { this.objectVO = objectVO; }
    public JsonNode getJsonNode() { return jsonNode; }
    public void setJsonNode(JsonNode jsonNode) { this.jsonNode = jsonNode; }
    public Object getFactory() { return factory; }
    public void setFactory(Object factory) { this.factory = factory; }
    public String getVOGetterForNewInstance() { return voGetterForNewInstance; }
    public void setVOGetterForNewInstance(String voGetterForNewInstance) { this.voGetterForNewInstance = voGetterForNewInstance; }
}
