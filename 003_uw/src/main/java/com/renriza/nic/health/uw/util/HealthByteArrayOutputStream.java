package com.renriza.nic.health.uw.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Byte buffer whose content can be read back without copying (serialization deep copies).
 */
public class HealthByteArrayOutputStream extends ByteArrayOutputStream {

	public InputStream getInputStream() {
		return new ByteArrayInputStream(buf, 0, count);
	}
}
