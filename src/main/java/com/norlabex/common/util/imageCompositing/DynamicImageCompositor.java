/*
 * Composes an image from RenderProperties, either returned as a BufferedImage or encoded onto a
 * stream, returning the content type.
 */
package com.norlabex.common.util.imageCompositing;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

public interface DynamicImageCompositor {

   String render(RenderProperties properties,
      OutputStream renderToStream) throws IOException;

   BufferedImage render(RenderProperties properties);
}
