/*
 * Tests LosslessJpegEncoder. One test encodes a real image to a stream; the others check how
 * getImageWriter chooses among writers. setUp puts a stub writer whose class name ends in
 * CLibJPEGImageWriter first in the list, so the selection tests always meet it before any other
 * writer.
 */
package com.norlabex.common.util.imageEncoding;

import com.sun.imageio.plugins.jpeg.JPEGImageWriter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;

import junit.framework.TestCase;

public class LosslessJpegEncoderTest extends TestCase {
	private LosslessJpegEncoder encoder;
	private List<ImageWriter> writerList;
	protected void setUp() throws Exception {
		super.setUp();
		writerList = new ArrayList<ImageWriter>();
		writerList.add(new CLibJPEGImageWriter(null));
		encoder = new LosslessJpegEncoder();
	}

	public void testStreamIsWrittenTo() throws Exception {
		MockOutputStream stream = new MockOutputStream();
		// Encodes a blank 100 by 100 RGB image and then asks the stream whether it was called.
		encoder.encodeToStream(new BufferedImage(100,100,BufferedImage.TYPE_INT_RGB), stream);
		assertTrue(stream.wasCalled());
	}

	public void testGetWriter() {
		// With the stub first and the JDK JPEGImageWriter second, the stub is skipped by its name
		// and the loop stops at the JDK writer.
		writerList.add(new JPEGImageWriter(null));
		Iterator<ImageWriter> it = writerList.iterator();
		LosslessJpegEncoder encoder = new LosslessJpegEncoder();
		ImageWriter writer = encoder.getImageWriter(it);
		TestCase.assertTrue(writer instanceof JPEGImageWriter);
	}

	public void testGetWriter_OnlyClibAvailable() {
		// Only the stub is in the list, so no writer passes the name check and the last one seen,
		// the stub, is returned.
		Iterator<ImageWriter> it = writerList.iterator();
		ImageWriter writer = encoder.getImageWriter(it);
		assertTrue(writer instanceof CLibJPEGImageWriter);
	}

	/**
	 * Stub writer whose class name matches the one the encoder skips.
	 */
	private static class CLibJPEGImageWriter extends ImageWriter {
		protected CLibJPEGImageWriter(ImageWriterSpi originatingProvider) {
			super(originatingProvider);
		}

		public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType, ImageWriteParam param) {
			return null;
		}

		public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
			return null;
		}

		public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param) {
			return null;
		}

		public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
			return null;
		}

		/**
		 * Writes nothing, since the stub is only needed for its class name during writer
		 * selection.
		 */
		public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {

		}
	}
}
