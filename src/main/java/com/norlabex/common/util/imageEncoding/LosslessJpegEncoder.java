package com.norlabex.common.util.imageEncoding;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.jpeg.JPEGImageWriteParam;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/**
 * Encodes images as JPEG at the highest compression quality.
 */
public class LosslessJpegEncoder implements ImageEncoder {
	public void encodeToStream(BufferedImage image, OutputStream outputStream) throws IOException {
		// Quality 1.0 is the top of the 0..1 scale. It takes effect only because MODE_EXPLICIT is
		// set first.
		JPEGImageWriteParam iwp = new JPEGImageWriteParam(null);
		iwp.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		iwp.setCompressionQuality(1.0F);
		// Output is buffered in memory and flushed when fios is closed. Closing fios does not
		// close outputStream.
		ImageOutputStream fios = new MemoryCacheImageOutputStream(outputStream);
		try {
			// Writers are looked up by the "jpg" suffix from getContentType.
			ImageWriter iwr = getImageWriter(ImageIO.getImageWritersBySuffix(getContentType()));
			try {
				iwr.setOutput(fios);
				iwr.write(null, new IIOImage(image, null, null), iwp);
			} finally {
				iwr.dispose();
			}
		} finally {
			fios.close();
		}
	}

	/**
	 * Picks the first writer that is not a CLibJPEGImageWriter, falling back
	 * to the last writer seen (null if there are none).
	 */
	ImageWriter getImageWriter(Iterator<ImageWriter> it) {
		ImageWriter writer = null;

		while(it.hasNext()){
			writer = it.next();
			if(!writer.getClass().getName().endsWith("CLibJPEGImageWriter")){
				break;
			}
		}

		return writer;
	}

	public String getContentType() {
		return "jpg";
	}
}
