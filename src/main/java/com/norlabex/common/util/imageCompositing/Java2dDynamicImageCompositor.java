/*
 * Builds a button-style image with Java 2D from RenderProperties. It creates a canvas of the
 * requested size, then paints an optional background colour, a centred background image, an icon
 * and a text label in that order, so later layers cover earlier ones. Before anything is painted,
 * calculateBaselines works out the icon and label positions and stores them in two fields that
 * drawIcon and drawLabel read, so both must run within the same render call. When an icon is
 * present it claims one side of the padded drawing area, and the label is centred in what remains.
 * The stream variant encodes the finished canvas with an encoder chosen by the render type and
 * returns that encoder's content type.
 */
package com.norlabex.common.util.imageCompositing;

import com.norlabex.common.util.StringUtils;
import com.norlabex.common.util.imageEncoding.ImageEncoder;
import com.norlabex.common.util.imageEncoding.ImageEncoderFactory;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

public class Java2dDynamicImageCompositor implements DynamicImageCompositor {

    /**
     * Top-left corner for the icon. It is set by calculateIconBaseline during the current render
     * and read only when an icon is present, which is exactly when it was set.
     */
    private Point2D iconBaseLineStart = null;
    /**
     * Baseline origin passed to drawString, chosen so that the text's visual bounds land centred
     * on the target point. It is set only when a label exists.
     */
    private Point2D labelCentre = null;

    @Override
    public String render(RenderProperties properties, OutputStream renderToStream) throws IOException {
        // The image is drawn entirely in memory first, so a failure while drawing writes nothing
        // to the stream; only writeToStream emits bytes.
        BufferedImage canvas = render(properties);
        return writeToStream(canvas, renderToStream, properties);
    }

    @Override
    public BufferedImage render(RenderProperties properties) {
        int pixelFormat = getPixelFormat(properties);
        // Unpainted pixels start at zero, which is fully transparent for ARGB and black for RGB.
        BufferedImage canvas = new BufferedImage(properties.getWidth(), properties.getHeight(), pixelFormat);
        Graphics2D graphics = (Graphics2D) canvas.getGraphics();
        // Positions depend only on sizes and on font metrics from this Graphics2D, and the draw
        // calls below read the fields this sets, so it must come before them.
        calculateBaselines(properties, canvas, graphics);

        // Order matters: colour, then background image, then icon, with the label last so the text
        // sits on top.
        fillBackgroundColour(properties, canvas, graphics);
        drawBackgroundImage(properties, canvas, graphics);
        drawIcon(properties, graphics);
        drawLabel(properties, graphics);
        // This releases only the graphics context; the canvas stays valid and is returned.
        graphics.dispose();

        return canvas;
    }

    private int getPixelFormat(RenderProperties properties) {
        int pixelFormat;
        // Render type 1 keeps an alpha channel
        if (properties.getRenderType() != 1) {
            pixelFormat = BufferedImage.TYPE_INT_RGB;
        } else {
            pixelFormat = BufferedImage.TYPE_INT_ARGB;
        }
        return pixelFormat;
    }

    private String writeToStream(BufferedImage canvas, OutputStream renderToStream,
            RenderProperties properties) throws IOException {
        // The same render type value that chose the pixel format in getPixelFormat also selects
        // the encoder and therefore the returned content type.
        ImageEncoder encoder = ImageEncoderFactory.getFactory().getEncoder(properties.getRenderType());
        encoder.encodeToStream(canvas, renderToStream);
        return encoder.getContentType();
    }

    private void fillBackgroundColour(RenderProperties properties, BufferedImage canvas, Graphics2D graphics) {
        // A null colour leaves the canvas at its initial pixels: transparent for ARGB, black for
        // RGB.
        if (properties.getBackgroundColour() != null) {
            graphics.setColor(properties.getBackgroundColour());
            graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
        }
    }

    private void drawIcon(RenderProperties properties, Graphics2D graphics) {
        BufferedImage iconImage = properties.getIconImage();
        if (iconImage != null) {
            // Coordinates are truncated toward zero by the int cast, so 12.5 becomes 12. A null
            // BufferedImageOp draws the image unfiltered.
            graphics.drawImage(iconImage, null, (int) iconBaseLineStart.getX(), (int) iconBaseLineStart.getY());
        }
    }

    private void drawBackgroundImage(RenderProperties properties, BufferedImage canvas, Graphics2D graphics) {
        BufferedImage backgroundImage = properties.getBackgroundImage();
        if (backgroundImage != null) {
            // The image is centred on the whole canvas and padding is ignored. An image larger
            // than the canvas gets a negative offset and its edges are clipped; for example, a
            // 100x40 canvas with a 120x50 image gives a top-left of (-10, -5).
            Rectangle2D box = new Rectangle2D.Double(0, 0, backgroundImage.getWidth(), backgroundImage.getHeight());
            Point2D topLeft = centerAlign(new Rectangle2D.Double(0, 0, canvas.getWidth(), canvas.getHeight()),
                    box);
            graphics.drawImage(backgroundImage, null, (int) topLeft.getX(), (int) topLeft.getY());
        }
    }

    private void drawLabel(RenderProperties properties, Graphics2D graphics) {
        String label = properties.getLabel();
        if (label != null) {
            graphics.setColor(properties.getTextColour());
            // The hint is set on the shared Graphics2D and governs the drawString call below.
            if (properties.isAntialiased()) {
                graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            } else {
                graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            }
            // The iterator carries the font's attributes plus an optional mnemonic underline, so
            // drawString uses this font rather than the Graphics2D's current one.
            AttributedCharacterIterator charIt = createCharacterIterator(label, properties.getTextFont(),
                    properties.getMnemonic());
            graphics.drawString(charIt, (float) labelCentre.getX(), (float) labelCentre.getY());
        }
    }

    private AttributedCharacterIterator createCharacterIterator(String label, Font font, char mnemonic) {
        AttributedString attributedLabel = new AttributedString(label, font.getAttributes());
        // '\000' means no mnemonic. Otherwise StringUtils.indexOfIgnoreCase locates the character
        // regardless of case, and a negative result leaves the label without an underline.
        if (mnemonic != '\000') {
            int mnemonicIndex = StringUtils.indexOfIgnoreCase(label, mnemonic);
            if (mnemonicIndex >= 0) {
                // Underlines just the single character in the range [index, index + 1).
                attributedLabel.addAttribute(TextAttribute.INPUT_METHOD_UNDERLINE, 
                        TextAttribute.UNDERLINE_LOW_ONE_PIXEL, mnemonicIndex, mnemonicIndex + 1);
            }
        }
        return attributedLabel.getIterator();
    }

    private void calculateBaselines(RenderProperties properties, BufferedImage canvas, Graphics2D graphics) {

        // Padding is removed from every side: a 100x40 canvas with padding 5 gives a drawing area
        // at (5, 5) sized 90x30. This rectangle is mutable, and calculateIconBaseline narrows it
        // in place before the text layout uses it.
        int iPadding = properties.getPadding();
        Rectangle2D drawingArea = new Rectangle2D.Double(iPadding, iPadding, canvas.getWidth() - (iPadding * 2),
                canvas.getHeight() - (iPadding * 2));

        BufferedImage iconImage = properties.getIconImage();
        int hAlignText = properties.getTextAlignment();
        int vAlignText = properties.getVerticalTextAlignment();

        if (iconImage != null) {
            // The icon takes the requested side; the text is centred in the remaining area
            calculateIconBaseline(properties, drawingArea);
            // 1 is the centred case in calculateTextBaseline's switches. The requested alignments
            // have already been used to place the icon.
            vAlignText = 1;
            hAlignText = 1;
        }

        // A null label skips layout and leaves labelCentre unset; drawLabel skips on the same
        // condition.
        if (properties.getLabel() != null) {
            calculateTextBaseline(properties, drawingArea, graphics, hAlignText, vAlignText);
        }

    }

    /**
     * Places the icon and shrinks drawingArea in place so the text laid out next avoids it.
     * Horizontal alignment takes precedence: when it is not 1, the icon goes to a side and the
     * vertical setting is ignored. Only when horizontal is 1 does vertical alignment choose top or
     * bottom.
     */
    private void calculateIconBaseline(RenderProperties properties, Rectangle2D drawingArea) {
        BufferedImage iconImage = properties.getIconImage();
        Rectangle2D iconBox = new Rectangle2D.Double(0, 0, iconImage.getWidth(), iconImage.getHeight());
        int hAlign = properties.getTextAlignment();
        int vAlign = properties.getVerticalTextAlignment();
        // With no label, or with both alignments centred, the icon is centred and the area is left
        // unchanged, so any label is centred on the same point as the icon.
        if ((properties.getLabel() == null) || ((hAlign == 1)
                && (vAlign == 1))) {
            iconBaseLineStart = centerAlign(drawingArea, iconBox);
        } else if (hAlign != 1) {
            double drawingAreaOriginX = drawingArea.getX();
            double drawingAreaOriginY = drawingArea.getY();
            // The icon goes opposite the text. Alignment 0 puts it on the right, and the area
            // keeps its origin but loses the icon's width. Example: area (5, 5, 90, 30) with a
            // 16x16 icon gives the icon at (79, 12) and a text area of (5, 5, 74, 30).
            if (hAlign == 0) {
                iconBaseLineStart = rightAlign(drawingArea, iconBox);
            } else {
                // Any other value puts the icon at the left edge and shifts the area's origin
                // right. The same example gives the icon at (5, 12) and a text area of (21, 5, 74,
                // 30).
                iconBaseLineStart = leftAlign(drawingArea, iconBox);
                drawingAreaOriginX += iconBox.getWidth();
            }
            drawingArea.setRect(drawingAreaOriginX, drawingAreaOriginY, drawingArea.getWidth() - iconBox.getWidth(),
                    drawingArea.getHeight());
        } else {
            double drawingAreaOriginX = drawingArea.getX();
            double drawingAreaOriginY = drawingArea.getY();
            // Mirrors the horizontal case. Vertical 0 puts the icon at the bottom with the text
            // above it; otherwise the icon sits at the top and the area starts below it. Example:
            // area (5, 5, 90, 30) with a 16x16 icon and value 0 gives the icon at (42, 19) and an
            // area of (5, 5, 90, 14).
            if (vAlign == 0) {
                iconBaseLineStart = bottomAlign(drawingArea, iconBox);
            } else {
                iconBaseLineStart = topAlign(drawingArea, iconBox);
                drawingAreaOriginY += iconBox.getHeight();
            }
            drawingArea.setRect(drawingAreaOriginX, drawingAreaOriginY, drawingArea.getWidth(),
                    drawingArea.getHeight() - iconBox.getHeight());
        }
    }

    /**
     * Finds the drawString origin that puts the label's visual bounds at the aligned spot inside
     * drawingArea. Alignment 0 puts the bounds flush with the left or top edge, 2 puts them flush
     * with the right or bottom edge, and any other value centres them.
     */
    private void calculateTextBaseline(RenderProperties properties, 
            Rectangle2D drawingArea, Graphics2D graphics, int horizontalAlignment, int verticalAlignment) {

        String label = properties.getLabel();
        Font font = properties.getTextFont();

        FontRenderContext fontRenderContext = graphics.getFontRenderContext();
        TextLayout tl = new TextLayout(label, font, fontRenderContext);
        // The bounds are relative to the baseline origin, so minY is negative for glyphs rising
        // above the baseline and minX may be nonzero.
        Rectangle2D recText = tl.getBounds();

        // The centre of the area is the default, used for alignment 1 or any unlisted value.
        double centreX = drawingArea.getX() + (drawingArea.getWidth() / 2);
        double centreY = drawingArea.getY() + (drawingArea.getHeight() / 2);

        switch (horizontalAlignment) {
            case 0:
                // The target centre sits half the text width in from the left, so after the shift
                // below the bounds start exactly at the area's x.
                centreX = drawingArea.getX() + (recText.getWidth() / 2);
                break;
            case 2:
                centreX = drawingArea.getX() + drawingArea.getWidth() - (recText.getWidth() / 2);
                break;
            default:
                break;
        }

        switch (verticalAlignment) {
            case 0:
                centreY = drawingArea.getY() + (recText.getHeight() / 2);
                break;
            case 2:
                centreY = drawingArea.getY() + drawingArea.getHeight() - (recText.getHeight() / 2);
                break;
            default:
                break;
        }

        // Converts the target centre into a drawString origin by subtracting the offset of the
        // bounds' centre from the origin. Example: a target of (50, 20) with bounds minX 1, width
        // 40, minY -12 and height 15 gives an origin of (29, 24.5), so the glyphs span x 30 to 70
        // and y 12.5 to 27.5.
        centreX -= recText.getMinX() + (recText.getWidth() / 2);
        centreY -= recText.getMinY() + (recText.getHeight() / 2);

        labelCentre = new Point2D.Double(centreX, centreY);

    }

    /**
     * Flush with the area's left edge, centred vertically.
     */
    private Point2D leftAlign(Rectangle2D drawingArea, Rectangle2D box) {
        return new Point2D.Double(drawingArea.getX(), drawingArea.getY() + (drawingArea.getHeight() / 2
                - box.getHeight() / 2));
    }

    /**
     * Flush with the area's right edge, centred vertically.
     */
    private Point2D rightAlign(Rectangle2D drawingArea, Rectangle2D box) {
        return new Point2D.Double(drawingArea.getX() + (drawingArea.getWidth() - box.getWidth()),
                drawingArea.getY() + (drawingArea.getHeight() / 2 - box.getHeight() / 2));
    }

    /**
     * Centred on both axes, which also works for a box larger than the area by giving negative
     * offsets.
     */
    private Point2D centerAlign(Rectangle2D drawingArea, Rectangle2D box) {
        return new Point2D.Double(drawingArea.getX() + (drawingArea.getWidth() / 2
                - box.getWidth() / 2), drawingArea.getY() + (drawingArea.getHeight() / 2
                - box.getHeight() / 2));
    }

    /**
     * Flush with the area's top edge, centred horizontally.
     */
    private Point2D topAlign(Rectangle2D drawingArea, Rectangle2D box) {
        return new Point2D.Double(drawingArea.getX() + (drawingArea.getWidth() / 2
                - box.getWidth() / 2), drawingArea.getY());
    }

    /**
     * Flush with the area's bottom edge, centred horizontally.
     */
    private Point2D bottomAlign(Rectangle2D drawingArea, Rectangle2D box) {
        return new Point2D.Double(drawingArea.getX() + (drawingArea.getWidth() / 2
                - box.getWidth() / 2), drawingArea.getY() + (drawingArea.getHeight() - box.getHeight()));
    }
}
