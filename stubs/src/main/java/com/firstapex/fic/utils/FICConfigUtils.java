/* Stand-in for the vendor framework class com.firstapex.fic.utils.FICConfigUtils: reads configuration values from the XML file config/<SECTION>.xml (parsed once, cached); ${sysprop} in values is replaced by the system property (${sysprop:default} by default when it is not set). */
package com.firstapex.fic.utils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.firstapex.aic.common.exception.FASystemException;

public class FICConfigUtils {
	private static final Map<String, Optional<Element>> CACHE = new ConcurrentHashMap<>();
	private static final Pattern PROP = Pattern.compile("\\$\\{([^}:]+)(?::([^}]*))?\\}");

	static {
		// nic.config.dir defaults to the folder that holds classpath config/PRODUCT.xml
		File product = System.getProperty("nic.config.dir") == null ? classpathFile("config/PRODUCT.xml") : null;
		if (product != null) {
			System.setProperty("nic.config.dir", product.getParent() + File.separator);
		}
	}

	/** The on-disk file or folder of a classpath resource; null when it is missing or not a plain file (e.g. in a jar). */
	static File classpathFile(String name) {
		URL url = FICConfigUtils.class.getClassLoader().getResource(name);
		try {
			return url != null && "file".equals(url.getProtocol()) ? new File(url.toURI()) : null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Value of the element at path (e.g. "/IDM/AuthenticationType", "UTILS/DatePattern") in config/<section>.xml; the path may
	 * start with the root element name or below it. Returns the trimmed text, or null when file or element is missing.
	 */
	public static String getConfigProp(String section, String path) {
		if (section == null || path == null) {
			return null;
		}
		Element node = CACHE.computeIfAbsent(section, FICConfigUtils::load).orElse(null);
		if (node == null) {
			return null;
		}
		String[] parts = path.replaceFirst("^/+", "").split("/");
		int i = parts.length > 0 && parts[0].equals(node.getTagName()) ? 1 : 0;
		for (; i < parts.length && node != null; i++) {
			node = child(node, parts[i]);
		}
		if (node == null) {
			return null;
		}
		return substitute(node.getTextContent().trim());
	}

	/** getConfigProp(section, path), or dflt when that is null or blank. */
	public static String getConfigProp(String section, String path, String dflt) {
		String value = getConfigProp(section, path);
		return FICStringUtils.isNotEmpty(value) ? value : dflt;
	}

	private static Element child(Element parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ((Element) n).getTagName().equals(name)) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String substitute(String value) {
		Matcher m = PROP.matcher(value);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String v = System.getProperty(m.group(1));
			m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group(2) != null ? m.group(2) : m.group()));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** An explicitly set nic.config.dir wins over the classpath copy. */
	private static Optional<Element> load(String section) {
		String file = section + ".xml";
		try {
			String dir = System.getProperty("nic.config.dir");
			InputStream in = null;
			if (dir != null && new File(dir, file).isFile()) {
				in = new java.io.FileInputStream(new File(dir, file));
			} else {
				in = FICConfigUtils.class.getClassLoader().getResourceAsStream("config/" + file);
			}
			if (in == null) {
				return Optional.empty();
			}
			try (InputStream is = in) {
				DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
				f.setExpandEntityReferences(false);
				f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				return Optional.of(f.newDocumentBuilder().parse(is).getDocumentElement());
			}
		} catch (Exception e) {
			throw new FASystemException("E_CONFIG", "Cannot read configuration " + file + ": " + e.getMessage(), e);
		}
	}
}
