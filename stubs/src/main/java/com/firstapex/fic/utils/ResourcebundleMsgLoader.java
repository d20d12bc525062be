/* Stand-in for the vendor framework class com.firstapex.fic.utils.ResourcebundleMsgLoader: message text for a key, from every classpath messages/*.properties (Name_xx.properties = ISO language xx); unknown keys answer the key itself. */
package com.firstapex.fic.utils;

import com.firstapex.aic.common.APXCTXT;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

public class ResourcebundleMsgLoader {
    private static final Pattern LANG_SUFFIX = Pattern.compile(".*_([a-z]{2})(_[A-Z]{2})?\\.properties$");
    private static ResourcebundleMsgLoader instance;

    /** language ("" = default) -> key -> text */
    private final Map<String, Properties> bundles = new HashMap<String, Properties>();

    private ResourcebundleMsgLoader() {
        bundles.put("", new Properties());
        try {
            Resource[] resources = new PathMatchingResourcePatternResolver()
                    .getResources("classpath*:messages/*.properties");
            for (Resource resource : resources) {
                Matcher m = LANG_SUFFIX.matcher(String.valueOf(resource.getFilename()));
                String lang = m.matches() && Arrays.asList(Locale.getISOLanguages()).contains(m.group(1)) ? m.group(1) : "";
                Properties props = bundles.computeIfAbsent(lang, k -> new Properties());
                try (InputStream in = resource.getInputStream()) {
                    props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load classpath messages/*.properties", e);
        }
    }

    public static synchronized ResourcebundleMsgLoader getInstance() {
        if (instance == null) {
            instance = new ResourcebundleMsgLoader();
        }
        return instance;
    }

    public String getDescriptionFromResourceBundle(String key, APXCTXT apxctxt) {
        return getDescription(key, apxctxt == null ? null : apxctxt.getLocale(), null);
    }

    /** Text of key in the locale's language (else default); "{name}" and "{0}","{1}".. (values in key order) are replaced from dynamic. */
    public String getDescription(String key, Locale locale, Map dynamic) {
        if (key == null) {
            return "";
        }
        String k = key.trim();
        String text = null;
        if (locale != null && bundles.containsKey(locale.getLanguage())) {
            text = bundles.get(locale.getLanguage()).getProperty(k);
        }
        if (text == null) {
            text = bundles.get("").getProperty(k, k);
        }
        if (dynamic != null && !dynamic.isEmpty()) {
            Map<String, Object> sorted = new TreeMap<String, Object>();
            for (Object e : dynamic.entrySet()) {
                sorted.put(String.valueOf(((Map.Entry) e).getKey()), ((Map.Entry) e).getValue());
            }
            int i = 0;
            for (Map.Entry<String, Object> entry : sorted.entrySet()) {
                String value = String.valueOf(entry.getValue());
                text = text.replace("{" + entry.getKey() + "}", value).replace("{" + i + "}", value);
                i++;
            }
        }
        return text;
    }

    /** True when some bundle defines key. */
    public boolean hasKey(String key) {
        if (key != null) {
            for (Properties p : bundles.values()) {
                if (p.containsKey(key.trim())) {
                    return true;
                }
            }
        }
        return false;
    }
}
