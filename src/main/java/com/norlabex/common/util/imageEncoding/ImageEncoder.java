/*
 * Contract for encoders that write a BufferedImage to a stream and report the format's short name.
 */
package com.norlabex.common.util.imageEncoding;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

public interface ImageEncoder {
	void encodeToStream(BufferedImage image, OutputStream ostream) throws IOException;
	String getContentType();
}
