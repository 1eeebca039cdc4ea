/*
 * Encodes images as PNG by passing them to ImageIO with the "png" format name, and reports "png"
 * as its content type.
 */
package com.norlabex.common.util.imageEncoding;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class PngEncoder implements ImageEncoder {
	public void encodeToStream(BufferedImage image, OutputStream outputStream) throws IOException {
		ImageIO.write(image,"png",outputStream);
	}

	public String getContentType() {
		return "png";
	}
}
