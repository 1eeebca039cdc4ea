/*
 * Maps render type ids to encoders, registered in the constructor: JPEG id 0 to
 * LosslessJpegEncoder and PNG id 1 to PngEncoder. getFactory creates one shared instance on its
 * first call and returns that same instance afterwards. getEncoder returns null for any id not
 * registered.
 */
package com.norlabex.common.util.imageEncoding;

import java.util.HashMap;

public class ImageEncoderFactory {
	public static final int RENDER_AS_JPEG = 0;
	public static final int RENDER_AS_PNG = 1;
	public static final int[] RENDER_TYPES = { RENDER_AS_JPEG, RENDER_AS_PNG};

	private static ImageEncoderFactory singleton;
	private final HashMap<Integer, ImageEncoder> encodersByTypeId = new HashMap<Integer, ImageEncoder>();

	public static ImageEncoderFactory getFactory() {
		if (singleton == null) {
			singleton = new ImageEncoderFactory();
		}

		return singleton;
	}

	public ImageEncoderFactory() {
		encodersByTypeId.put(RENDER_AS_JPEG, new LosslessJpegEncoder());
		encodersByTypeId.put(RENDER_AS_PNG, new PngEncoder());
	}

	public ImageEncoder getEncoder(int typeId) {
		return encodersByTypeId.get(typeId);
	}
}
