/* Stand-in for the vendor framework class com.firstapex.fic.utils.jsonutils.JsonHelper: converts between a JSON tree and a VO tree by field name
   (exchangeData), and holds the reflection binding that FICRestAction uses too. Dates are text in UtilsProxy.getDatePattern(). */
package com.firstapex.fic.utils.jsonutils;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.vo.JsonMapVO;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

public class JsonHelper {
    private static final JsonNodeFactory NODES = JsonNodeFactory.instance;
    /** Plain mapper for reading and writing JSON trees; thread-safe, so built once. */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /** Returned by convert() when the field must be left as it is. */
    private static final Object SKIP = new Object();

    private final boolean jsonToVo;
    private Object factory;
    private APXCTXT ctx;

    /** jsonToVo: true = fill the JsonMapVO's objectVO from its jsonNode, false = write objectVO as JSON. The second flag has no effect here. */
    public JsonHelper(boolean jsonToVo, boolean unused) {
        this.jsonToVo = jsonToVo;
    }

    public void setFactoryMehod(Object factory) {
        this.factory = factory;
    }

    public void setCtx(APXCTXT ctx) {
        this.ctx = ctx;
    }

    /** Fills objectVO (a VO, or a Collection that gets one new element per array entry) and returns the JSON text; or returns objectVO as JSON. */
    public String exchangeData(JsonMapVO map) {
        Object f = map.getFactory() != null ? map.getFactory() : factory;
        if (!jsonToVo) {
            return toText(write(map.getObjectVO(), null));
        }
        JsonNode node = map.getJsonNode();
        if (node == null) {
            return "";
        }
        Object vo = map.getObjectVO();
        String getter = map.getVOGetterForNewInstance();
        if (vo instanceof Collection && getter != null && !getter.isEmpty()) {
            Collection target = (Collection) vo;
            for (JsonNode n : node.isArray() ? node : Collections.singletonList(node)) {
                Object element = newInstance(f, getter, null);
                target.add(element == null ? plain(n) : fill(n, element, f));
            }
        } else {
            fill(node, vo, f);
        }
        return toText(node);
    }

    // ---------------------------------------------------------------- JSON -> VO

    /** Sets every field of vo named in the JSON object (other fields are kept) and returns vo. An array node means its first element. */
    public static Object fill(JsonNode node, Object vo, Object factory) {
        if (vo == null || node == null || node.isNull() || node.isMissingNode()) {
            return vo;
        }
        if (vo instanceof Collection) {
            Collection c = (Collection) vo;
            Class<?> elementType = c.isEmpty() || c.iterator().next() == null ? null : c.iterator().next().getClass();
            c.clear();
            for (JsonNode n : node.isArray() ? node : Collections.singletonList(node)) {
                Object e = elementType == null ? plain(n) : convert(n, elementType, elementType, null, factory, null);
                if (e != SKIP) {
                    c.add(e);
                }
            }
            return vo;
        }
        if (node.isArray()) {
            node = node.size() > 0 ? node.get(0) : null;
            if (node == null) {
                return vo;
            }
        }
        if (!node.isObject()) {
            return vo;
        }
        if (vo instanceof Map) {
            for (Iterator<Map.Entry<String, JsonNode>> it = node.getFields(); it.hasNext();) {
                Map.Entry<String, JsonNode> e = it.next();
                ((Map) vo).put(e.getKey(), plain(e.getValue()));
            }
            return vo;
        }
        Class<?> cls = vo.getClass();
        for (Iterator<Map.Entry<String, JsonNode>> it = node.getFields(); it.hasNext();) {
            Map.Entry<String, JsonNode> e = it.next();
            String name = e.getKey();
            Field field = findField(cls, name);
            Method setter = findSetter(cls, name);
            if (setter == null && field == null) {
                continue;
            }
            Class<?> type = setter != null ? setter.getParameterTypes()[0] : field.getType();
            Type generic = setter != null ? setter.getGenericParameterTypes()[0] : field.getGenericType();
            DataElement de = field == null ? null : field.getAnnotation(DataElement.class);
            String voName = de == null ? null : de.voName();
            Object value;
            try {
                Object current = isBean(type) ? readProperty(vo, name) : null;
                value = convert(e.getValue(), type, generic, voName, factory, current);
                if (value == SKIP) {
                    continue;
                }
                if (setter != null) {
                    setter.invoke(vo, value);
                } else {
                    field.setAccessible(true);
                    field.set(vo, value);
                }
            } catch (RuntimeException | ReflectiveOperationException ex) {
                throw new IllegalArgumentException("Cannot set " + cls.getSimpleName() + "." + name + " from "
                        + e.getValue() + ": " + ex, ex);
            }
        }
        return vo;
    }

    /** Value of JSON node n as Java type; SKIP when the target must stay unchanged. */
    private static Object convert(JsonNode n, Class<?> type, Type generic, String voName, Object factory, Object current) {
        if (n == null || n.isNull() || n.isMissingNode()) {
            return type.isPrimitive() ? SKIP : null;
        }
        if (JsonNode.class.isAssignableFrom(type)) {
            return n;
        }
        if (type == String.class) {
            return n.isValueNode() ? n.asText() : n.toString();
        }
        if (type == Object.class) {
            return plain(n);
        }
        if (type == byte[].class) {
            return (n.isTextual() ? n.getTextValue() : n.toString()).getBytes(StandardCharsets.UTF_8);
        }
        if (Collection.class.isAssignableFrom(type)) {
            if (!n.isContainerNode()) {
                return SKIP;
            }
            Collection c = newCollection(type);
            Class<?> elementType = typeArgument(generic, 0);
            for (JsonNode e : n.isArray() ? n : Collections.singletonList(n)) {
                Object v = element(e, elementType, voName, factory);
                if (v != SKIP) {
                    c.add(v);
                }
            }
            return c;
        }
        if (type.isArray()) {
            if (!n.isArray()) {
                return SKIP;
            }
            Object array = Array.newInstance(type.getComponentType(), n.size());
            for (int i = 0; i < n.size(); i++) {
                Object v = convert(n.get(i), type.getComponentType(), type.getComponentType(), null, factory, null);
                if (v != SKIP) {
                    Array.set(array, i, v);
                }
            }
            return array;
        }
        if (Map.class.isAssignableFrom(type)) {
            if (!n.isObject()) {
                return SKIP;
            }
            Map m = type.isInterface() || Modifier.isAbstract(type.getModifiers())
                    ? new LinkedHashMap() : (Map) construct(type);
            return fill(n, m, factory);
        }
        if (isBean(type)) {
            if (!n.isContainerNode()) {
                return SKIP;
            }
            Object target = current != null ? current : newInstance(factory, voName, type);
            return target == null ? SKIP : fill(n, target, factory);
        }
        String text = (n.isValueNode() ? n.asText() : n.toString()).trim();
        if (text.isEmpty()) {
            return type.isPrimitive() ? SKIP : null;
        }
        return scalar(n, text, type);
    }

    private static Object element(JsonNode e, Class<?> elementType, String voName, Object factory) {
        if (voName != null && !voName.isEmpty() && e.isObject()) {
            Object vo = newInstance(factory, voName, null);
            if (vo != null && (elementType == null || elementType.isInstance(vo))) {
                return fill(e, vo, factory);
            }
        }
        if (elementType != null && elementType != Object.class) {
            return convert(e, elementType, elementType, null, factory, null);
        }
        return plain(e);
    }

    private static Object scalar(JsonNode n, String text, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return n.isNumber() ? n.getNumberValue().intValue() : new BigDecimal(text).intValue();
        }
        if (type == long.class || type == Long.class) {
            return n.isNumber() ? n.getNumberValue().longValue() : new BigDecimal(text).longValue();
        }
        if (type == double.class || type == Double.class) {
            return n.isNumber() ? n.getNumberValue().doubleValue() : Double.parseDouble(text);
        }
        if (type == float.class || type == Float.class) {
            return n.isNumber() ? n.getNumberValue().floatValue() : Float.parseFloat(text);
        }
        if (type == short.class || type == Short.class) {
            return new BigDecimal(text).shortValue();
        }
        if (type == byte.class || type == Byte.class) {
            return new BigDecimal(text).byteValue();
        }
        if (type == BigDecimal.class) {
            return n.isNumber() ? n.getDecimalValue() : new BigDecimal(text);
        }
        if (type == BigInteger.class) {
            return n.isNumber() ? n.getBigIntegerValue() : new BigInteger(text);
        }
        if (type == boolean.class || type == Boolean.class) {
            if (n.isBoolean()) {
                return n.getBooleanValue();
            }
            return text.equalsIgnoreCase("true") || text.equalsIgnoreCase("Y") || text.equalsIgnoreCase("yes") || text.equals("1");
        }
        if (type == char.class || type == Character.class) {
            return text.charAt(0);
        }
        if (Date.class.isAssignableFrom(type)) {
            Date d = parseDate(n, text);
            if (type == java.sql.Timestamp.class) {
                return new java.sql.Timestamp(d.getTime());
            }
            if (type == java.sql.Date.class) {
                return new java.sql.Date(d.getTime());
            }
            return d;
        }
        if (type == Calendar.class) {
            Calendar c = Calendar.getInstance();
            c.setTime(parseDate(n, text));
            return c;
        }
        if (type.isEnum()) {
            return Enum.valueOf((Class<Enum>) type, text);
        }
        try {
            Method valueOf = type.getMethod("valueOf", String.class);
            if (Modifier.isStatic(valueOf.getModifiers()) && type.isAssignableFrom(valueOf.getReturnType())) {
                return valueOf.invoke(null, text);
            }
        } catch (NoSuchMethodException e) {
            // try a String constructor
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e.getCause() != null ? e.getCause() : e);
        }
        try {
            return type.getConstructor(String.class).newInstance(text);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No conversion from text to " + type.getName(), e);
        }
    }

    /** JSON node as plain Java: Map, List, String, Number, Boolean or null. */
    public static Object plain(JsonNode n) {
        if (n == null || n.isNull() || n.isMissingNode()) {
            return null;
        }
        if (n.isObject()) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            for (Iterator<Map.Entry<String, JsonNode>> it = n.getFields(); it.hasNext();) {
                Map.Entry<String, JsonNode> e = it.next();
                m.put(e.getKey(), plain(e.getValue()));
            }
            return m;
        }
        if (n.isArray()) {
            List<Object> l = new ArrayList<Object>();
            for (JsonNode e : n) {
                l.add(plain(e));
            }
            return l;
        }
        if (n.isNumber()) {
            return n.getNumberValue();
        }
        if (n.isBoolean()) {
            return n.getBooleanValue();
        }
        return n.asText();
    }

    /** Dates: the date pattern (also with " HH:mm:ss"), yyyy-MM-dd['T'HH:mm:ss] or epoch milliseconds. */
    private static Date parseDate(JsonNode n, String text) {
        if (n.isNumber() || text.matches("-?\\d{9,}")) {
            return new Date(n.isNumber() ? n.getLongValue() : Long.parseLong(text));
        }
        String[] patterns = {datePattern() + " HH:mm:ss", datePattern(), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (boolean whole : new boolean[] {true, false}) {
            for (String p : patterns) {
                SimpleDateFormat format = new SimpleDateFormat(p);
                format.setLenient(false);
                ParsePosition pos = new ParsePosition(0);
                Date d = format.parse(text, pos);
                if (d != null && (!whole || pos.getIndex() == text.length())) {
                    return d;
                }
            }
        }
        throw new IllegalArgumentException("Unparseable date \"" + text + "\" (expected " + datePattern() + ")");
    }

    // ---------------------------------------------------------------- VO -> JSON

    /**
     * JSON of value. template (may be null) shapes it: an object template gives exactly its keys, each filled from the
     * VO property of that name (nested templates recursively; keys the VO lacks keep the template value); an array
     * template, or an object template for a List, shapes every element. No (or an empty) template: every field.
     * Null gives "" ([] under an array template, the template itself under an object template); Dates are text in the date pattern.
     */
    public static JsonNode write(Object value, JsonNode template) {
        return write(value, template, new IdentityHashMap<Object, Object>());
    }

    private static JsonNode write(Object v, JsonNode t, Map<Object, Object> open) {
        if (v == null) {
            if (t != null && t.isArray()) {
                return NODES.arrayNode();
            }
            if (t != null && t.isObject()) {
                ObjectNode copy = NODES.objectNode();
                copy.putAll((ObjectNode) t);
                return copy;
            }
            return NODES.textNode("");
        }
        if (v instanceof JsonNode) {
            return (JsonNode) v;
        }
        if (v instanceof String || v instanceof Character) {
            return NODES.textNode(v.toString());
        }
        if (v instanceof Boolean) {
            return NODES.booleanNode((Boolean) v);
        }
        if (v instanceof BigDecimal) {
            return NODES.numberNode((BigDecimal) v);
        }
        if (v instanceof BigInteger) {
            return NODES.numberNode((BigInteger) v);
        }
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return NODES.numberNode(((Number) v).intValue());
        }
        if (v instanceof Long) {
            return NODES.numberNode((Long) v);
        }
        if (v instanceof Number) {
            return NODES.numberNode(((Number) v).doubleValue());
        }
        if (v instanceof Date || v instanceof Calendar) {
            Date d = v instanceof Calendar ? ((Calendar) v).getTime() : (Date) v;
            return NODES.textNode(FICDateUtils.formatDateToString(d, datePattern()));
        }
        if (v instanceof byte[]) {
            return NODES.textNode(new String((byte[]) v, StandardCharsets.UTF_8));
        }
        if (v instanceof Enum) {
            return NODES.textNode(((Enum) v).name());
        }
        if (v instanceof Collection || v.getClass().isArray()) {
            JsonNode shape = t != null && t.isArray() ? t.get(0) : t;
            ArrayNode out = NODES.arrayNode();
            if (v instanceof Collection) {
                for (Object e : (Collection) v) {
                    out.add(write(e, shape, open));
                }
            } else {
                for (int i = 0; i < Array.getLength(v); i++) {
                    out.add(write(Array.get(v, i), shape, open));
                }
            }
            return out;
        }
        if (!(v instanceof Map) && !isBean(v.getClass())) {
            return NODES.textNode(v.toString());
        }
        if (open.containsKey(v)) {
            return NODES.textNode("");
        }
        open.put(v, v);
        JsonNode shape = t != null && t.isArray() ? t.get(0) : t;
        ObjectNode out = NODES.objectNode();
        if (shape != null && shape.isObject() && shape.size() > 0) {
            for (Iterator<Map.Entry<String, JsonNode>> it = shape.getFields(); it.hasNext();) {
                Map.Entry<String, JsonNode> e = it.next();
                String key = e.getKey();
                if (v instanceof Map ? ((Map) v).containsKey(key) : hasProperty(v.getClass(), key)) {
                    Object value = v instanceof Map ? ((Map) v).get(key) : readProperty(v, key);
                    out.put(key, write(value, e.getValue(), open));
                } else {
                    out.put(key, e.getValue());
                }
            }
        } else if (v instanceof Map) {
            for (Object o : ((Map) v).entrySet()) {
                Map.Entry e = (Map.Entry) o;
                out.put(String.valueOf(e.getKey()), write(e.getValue(), null, open));
            }
        } else {
            for (String name : propertyNames(v.getClass())) {
                out.put(name, write(readProperty(v, name), null, open));
            }
        }
        open.remove(v);
        return out;
    }

    // ---------------------------------------------------------------- reflection

    /** Non-static fields of the class and its superclasses (subclass first), then read-only getters of simple values (e.g. getKey()). */
    private static Set<String> propertyNames(Class<?> cls) {
        Set<String> names = new LinkedHashSet<String>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    names.add(f.getName());
                }
            }
        }
        for (Method m : cls.getMethods()) {
            String n = m.getName();
            if (m.getParameterCount() == 0 && n.startsWith("get") && n.length() > 3 && m.getDeclaringClass() != Object.class
                    && !Modifier.isStatic(m.getModifiers()) && isSimple(m.getReturnType())) {
                String name = Character.toLowerCase(n.charAt(3)) + n.substring(4);
                if (!names.contains(name) && !names.contains(n.substring(3))) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    private static boolean isSimple(Class<?> c) {
        return c.isPrimitive() && c != void.class || c == String.class || Number.class.isAssignableFrom(c)
                || c == Boolean.class || c == Character.class || Date.class.isAssignableFrom(c);
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                    return f;
                }
            }
        }
        return null;
    }

    private static Method findSetter(Class<?> cls, String name) {
        String a = "set" + capitalize(name);
        String b = "set" + name;
        for (Method m : cls.getMethods()) {
            if (m.getParameterCount() == 1 && (m.getName().equals(a) || m.getName().equals(b)) && !Modifier.isStatic(m.getModifiers())) {
                return m;
            }
        }
        return null;
    }

    private static Method findGetter(Class<?> cls, String name) {
        for (String g : new String[] {"get" + capitalize(name), "is" + capitalize(name), "get" + name}) {
            try {
                Method m = cls.getMethod(g);
                if (m.getReturnType() != void.class && !Modifier.isStatic(m.getModifiers())) {
                    return m;
                }
            } catch (NoSuchMethodException e) {
                // next form
            }
        }
        return null;
    }

    private static boolean hasProperty(Class<?> cls, String name) {
        return findField(cls, name) != null || findGetter(cls, name) != null;
    }

    /** Property value through its getter, else the field. */
    private static Object readProperty(Object vo, String name) {
        Method getter = findGetter(vo.getClass(), name);
        try {
            if (getter != null) {
                return getter.invoke(vo);
            }
        } catch (ReflectiveOperationException e) {
            // fall back to the field
        }
        Field f = findField(vo.getClass(), name);
        if (f == null) {
            return null;
        }
        try {
            f.setAccessible(true);
            return f.get(vo);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * New VO: the factory's get&lt;voName&gt;() (or voName() itself), else its get&lt;SimpleName of type&gt;(), else the
     * no-arg constructor of type; null when none applies.
     */
    public static Object newInstance(Object factory, String voName, Class<?> type) {
        if (factory != null) {
            for (String name : new String[] {voName, type == null ? null : type.getSimpleName()}) {
                if (name == null || name.isEmpty()) {
                    continue;
                }
                for (String method : new String[] {"get" + capitalize(name), name}) {
                    try {
                        Method m = factory.getClass().getMethod(method);
                        Object o = m.invoke(factory);
                        if (o != null && (type == null || type.isInstance(o))) {
                            return o;
                        }
                    } catch (NoSuchMethodException e) {
                        // next form
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Factory method " + method + " failed", e);
                    }
                }
            }
        }
        if (type == null || type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            return null;
        }
        return construct(type);
    }

    private static Object construct(Class<?> type) {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    private static Collection newCollection(Class<?> type) {
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            return Set.class.isAssignableFrom(type) ? new HashSet() : new ArrayList();
        }
        return (Collection) construct(type);
    }

    private static Class<?> typeArgument(Type generic, int i) {
        if (generic instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) generic).getActualTypeArguments()[i];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
            if (arg instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        return null;
    }

    /** A VO to bind field by field (not a JDK type, enum, array, or a type with valueOf(String)/String constructor). */
    private static boolean isBean(Class<?> type) {
        if (type.isPrimitive() || type.isArray() || type.isEnum() || type.isInterface()) {
            return false;
        }
        String n = type.getName();
        if (n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("org.codehaus.jackson.")) {
            return false;
        }
        try {
            type.getConstructor(String.class);
            return false;
        } catch (NoSuchMethodException e) {
            // no String constructor
        }
        try {
            Method m = type.getMethod("valueOf", String.class);
            return !Modifier.isStatic(m.getModifiers());
        } catch (NoSuchMethodException e) {
            return true;
        }
    }

    private static String capitalize(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /** The user date pattern (PRODUCT /UTILS/DatePattern), dd/MM/yyyy when not set. */
    public static String datePattern() {
        try {
            String p = UtilsProxy.getDatePattern();
            return p == null || p.trim().isEmpty() ? "dd/MM/yyyy" : p.trim();
        } catch (RuntimeException e) {
            return "dd/MM/yyyy";
        }
    }

    /** The JSON tree of a text. */
    public static JsonNode readTree(String json) throws java.io.IOException {
        return MAPPER.readTree(json);
    }

    /** Compact JSON text of a node. */
    public static String toText(JsonNode node) {
        try {
            return MAPPER.writeValueAsString(node);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
