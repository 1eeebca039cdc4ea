/*
 * JUnit 3 tests that render images with Java2dDynamicImageCompositor and compare the encoded bytes
 * one by one against stored reference files. Each test starts from setUp's properties, which hold
 * a button background image and render type 1. It changes some settings and then calls
 * checkImageRendering, which renders into memory and reads the matching reference from a directory
 * the constructor picks per operating system. Comparison happens only when
 * OS.getShortJavaVersion() returns "1.5"; on any other version the tests configure properties but
 * render and assert nothing. The icon tests cover how text alignment decides which side the icon
 * takes and where the label then lands.
 */
package com.norlabex.common.util.imageCompositing;

import com.norlabex.common.util.OS;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import junit.framework.TestCase;

public class Java2dDynamicImageCompositorTest extends TestCase {

    /**
     * InputStream.read returns -1 at the end of the stream.
     */
    private final static int END_OF_FILE = -1;

    /**
     * setUp creates a fresh instance for each test. Tests that call checkImageRendering more than
     * once keep modifying the same instance between calls.
     */
    private RenderProperties properties;

    /**
     * Static but assigned in the constructor. Every assignment yields the same value because it
     * depends only on os.name.
     */
    private static String imageDir;
    
    public Java2dDynamicImageCompositorTest() {
        String osName = System.getProperty("os.name");
        // Any os.name containing "Windows" compares against windowsImages/, and every other system
        // compares against linuxImages/.
        if (osName.matches(".*Windows.*")) {
            imageDir = "windowsImages/";
        } else {
            imageDir = "linuxImages/";
        }
    }

    @Override
    public void setUp() throws IOException {
        properties = new RenderProperties();
        properties.setBackgroundImage(getTestImage("backgroundImages/button.png"));
        properties.setRenderType(1);
    }

    /**
     * With only setUp's settings, nothing but the centred background image is painted; there is no
     * colour, label or icon.
     */
    public void testRender_noParameters() throws IOException {
        String expectedImageName = "blank.png";
        checkImageRendering(expectedImageName);
    }

    public void testRender_backgroundColour() throws IOException {
        // The red fill is painted first and the button image over it, so red shows only where the
        // button does not cover or is transparent.
        properties.setBackgroundColour(Color.RED);
        String expectedImageName = "red_background.png";

        checkImageRendering(expectedImageName);
    }
    
    public void testRender_labelOnBackgroundImage() throws IOException {
        // No background colour is set, so with render type 1 the area outside the button stays
        // transparent.
        properties.setLabel("Testing");
        String expectedImageName = "label_on_transparent_button.png";
        
        checkImageRendering(expectedImageName);
    }
    
    public void testRender_styledLabelOnBackgroundImage() throws IOException {
        properties.setLabel("Testing");
        // The font affects both the layout measurement in calculateTextBaseline and the attributes
        // of the drawn text.
        properties.setTextFont(new Font("Serif", Font.BOLD | Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        
        checkImageRendering("styled_label_on_button.png");
    }
    
    public void testRender_alignment() throws IOException {
        // Three calls on one properties object, each overwriting the alignment. In
        // calculateTextBaseline, 0 and 2 place the label flush left and right and 1 centres it.
        testAlignment(0, "left_aligned_text_label.png");
        testAlignment(1, "center_aligned_text_label.png");
        testAlignment(2, "right_aligned_text_label.png");
    }
    
    /**
     * Sets the same red background and label on every call, so only the alignment differs between
     * the three reference images.
     */
    private void testAlignment(int alignmentToTest, String expectedImageName) throws IOException {
        
        properties.setBackgroundColour(Color.RED);
        properties.setLabel("Testing");
        properties.setTextAlignment(alignmentToTest);
        
        checkImageRendering(expectedImageName);
    }
    
    public void testRender_antiAliasing() throws IOException {
        properties.setLabel("Testing");
        // Toggles only the text antialias hint on the same properties, so the two references
        // differ through that hint alone.
        properties.setAntialias(true);
        
        checkImageRendering("antialiasedText.png");
        
        properties.setAntialias(false);
        
        checkImageRendering("normalText.png");
    }
    
    public void testRender_asJpeg() throws IOException {
        // Any render type other than 1 yields an RGB canvas with no alpha, so the black fill shows
        // wherever the button is transparent; the result is compared against a .jpg reference.
        properties.setRenderType(0);
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/button.png"));
        properties.setLabel("Testing");
        // Alignment 2 places the label's bounds flush with the right edge of the padded area.
        properties.setTextAlignment(2);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);
        
        checkImageRendering("jpeg_button.jpg");
    }

    public void testRender_withTextTop() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        // Replaces setUp's button with another background for this group of tests.
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        // Vertical 0 puts the label's bounds flush with the top of the drawing area.
        properties.setVerticalTextAlignment(0);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);
        
        checkImageRendering("imageTextTop.jpg");
    }

    public void testRender_withTextTop_withMnemonic() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        properties.setVerticalTextAlignment(0);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);
        // Adds a one-pixel underline beneath the character that StringUtils.indexOfIgnoreCase
        // finds for 't' in "Test".
        properties.setMnemonic('t');
        
        // Only compared on Java 1.5
        String shortVersion = OS.getShortJavaVersion();
        if (shortVersion.equals("1.5")) {
            checkImageRendering("imageTextTop_mnemonic.jpg");
        }
    }
    
    public void testRender_withTextTop2() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setRenderType(0);
        // Descending letters and capitals give bounds that extend both above and below the
        // baseline, which exercises the vertical offset taken from minY.
        properties.setLabel("yPWglQpq");
        properties.setVerticalTextAlignment(0);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);
        
        checkImageRendering("imageTextTop2.jpg");
    }
    
    public void testRender_withTextBottom() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        // Vertical 2 puts the label's bounds flush with the bottom edge.
        properties.setVerticalTextAlignment(2);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);
        
        checkImageRendering("imageTextBottom.jpg");
    }
    
    public void testRender_withTextBottom2() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setRenderType(0);
        // The bottom-aligned counterpart of the descender test; the bounds' lower edge here sits
        // below the baseline.
        properties.setLabel("yPWglQpq");
        properties.setVerticalTextAlignment(2);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);
        
        checkImageRendering("imageTextBottom2.jpg");
    }
    
    public void testRender_withTextRight() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        // Alignment 2 with no icon puts the label flush right.
        properties.setTextAlignment(2);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);
        
        checkImageRendering("imageTextRight.jpg");
    }
    
    public void testRender_withTextLeft() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        // Alignment 0 with no icon puts the label flush left.
        properties.setTextAlignment(0);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);

        checkImageRendering("imageTextLeft.jpg");
    }
    
    public void testRender_withIconTextRight() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        // With an icon, text alignment 2 puts the icon at the left of the drawing area and centres
        // the label in the space to its right.
        properties.setIconImage(getTestImage("backgroundImages/icon2.gif"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        properties.setTextAlignment(2);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);

        checkImageRendering("iconTextRight.jpg");
    }
    
    public void testRender_withIconTextLeft() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setIconImage(getTestImage("backgroundImages/icon2.gif"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        // Alignment 0 puts the icon at the right and centres the label in the space to its left.
        properties.setTextAlignment(0);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);

        checkImageRendering("iconTextLeft.jpg");
    }
    
    public void testRender_withIconTextCentre() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setIconImage(getTestImage("backgroundImages/icon2.gif"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        // Horizontal 1 hands the icon's placement to the vertical alignment, which here is left at
        // the RenderProperties default.
        properties.setTextAlignment(1);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);

        checkImageRendering("iconTextCentre.jpg");
    }
    
    public void testRender_withIconTextTop() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setIconImage(getTestImage("backgroundImages/icon2.gif"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        properties.setTextAlignment(1);
        // Horizontal 1 with vertical 0 puts the icon at the bottom and centres the label in the
        // area above it.
        properties.setVerticalTextAlignment(0);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);

        checkImageRendering("iconTextTop.jpg");
    }
    
    public void testRender_withIconTextBottom() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setIconImage(getTestImage("backgroundImages/icon2.gif"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        properties.setTextAlignment(1);
        // Vertical 2 puts the icon at the top and centres the label in the area beneath it.
        properties.setVerticalTextAlignment(2);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);

        checkImageRendering("iconTextBottom.jpg");
    }
    
    public void testRender_withIconTextTopRight() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setIconImage(getTestImage("backgroundImages/icon2.gif"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        properties.setTextAlignment(2);
        // Horizontal alignment is checked first, so 2 puts the icon at the left and vertical 0
        // moves neither icon nor label; the layout matches the right-aligned icon case.
        properties.setVerticalTextAlignment(0);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);

        checkImageRendering("iconTextTopRight.jpg");
    }
    
    public void testRender_withIconTextTopLeft() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setIconImage(getTestImage("backgroundImages/icon2.gif"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        properties.setTextAlignment(0);
        // Horizontal 0 wins: the icon goes right and the label is centred to its left regardless
        // of vertical 0.
        properties.setVerticalTextAlignment(0);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);

        checkImageRendering("iconTextTopLeft.jpg");
    }
    
    public void testRender_withIconTextBottomRight() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setIconImage(getTestImage("backgroundImages/icon2.gif"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        properties.setTextAlignment(2);
        // As with top-right, vertical 2 is ignored once horizontal 2 has placed the icon at the
        // left.
        properties.setVerticalTextAlignment(2);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);

        checkImageRendering("iconTextBottomRight.jpg");
    }
    
    public void testRender_withIconTextBottomLeft() throws IOException {
        properties.setBackgroundColour(Color.BLACK);
        properties.setBackgroundImage(getTestImage("backgroundImages/btnBlue1.jpg"));
        properties.setIconImage(getTestImage("backgroundImages/icon2.gif"));
        properties.setRenderType(0);
        properties.setLabel("Test");
        properties.setTextAlignment(0);
        // Horizontal 0 places the icon at the right; vertical 2 has no effect on either position.
        properties.setVerticalTextAlignment(2);
        properties.setTextFont(new Font("Serif", Font.ITALIC, 16));
        properties.setTextColour(Color.WHITE);
        properties.setAntialias(true);

        checkImageRendering("iconTextBottomLeft.jpg");
    }
    
    //---------------------------------Helper methods-----------------------------------
    private void checkImageRendering(String expectedImageName) throws IOException {
        
        // Everything below sits behind this check, so on other versions nothing is rendered or
        // compared and the test passes without checking.
        String shortVersion = OS.getShortJavaVersion();
        if (shortVersion.equals("1.5")) {
        byte[] renderBytes = render(properties);
        InputStream generatedImageStream = new ByteArrayInputStream(renderBytes);
        InputStream expectedImageStream = getTestImageStream("testResources/" + imageDir + expectedImageName);
        // The expected stream is closed in finally even when a byte mismatch fails the assertion;
        // the generated stream only wraps an in-memory array.
        try {
            compareStreams(expectedImageStream, generatedImageStream);
        } finally {
            if (expectedImageStream != null) {
                expectedImageStream.close();
            }
        }
        }
    }
    
    /**
     * Creates a new compositor for every render. The content type returned by render is discarded,
     * and only the encoded bytes are kept.
     */
    private byte[] render(RenderProperties properties) throws IOException {
        
        DynamicImageCompositor compositor = new Java2dDynamicImageCompositor();
        ByteArrayOutputStream resultStream = new ByteArrayOutputStream();
        compositor.render(properties,resultStream);
        return resultStream.toByteArray();
    }
    
    private InputStream getTestImageStream(String imageName) {
        
        // A relative name resolves against this class's package, so resources sit under a
        // testResources folder beside it; a missing resource gives null.
        return Java2dDynamicImageCompositorTest.class.getResourceAsStream(imageName);
    }
    
    private BufferedImage getTestImage(String imageName) throws IOException {
        
        InputStream testImageStream = getTestImageStream("testResources/" + imageName);
        try {
            // ImageIO.read returns null when no registered reader recognises the data. The stream
            // is closed either way.
            return ImageIO.read(testImageStream);
        } finally {
            if (testImageStream != null) {
                testImageStream.close();
            }
        }
    }

    private void compareStreams(InputStream expectedImageStream, InputStream generatedImageStream) throws IOException {
        
        int expectedByte;
        // Walks the expected file to its end. Once the generated stream runs out, its read returns
        // -1, which fails the assertion against any remaining expected byte.
        while ((expectedByte = expectedImageStream.read()) != END_OF_FILE) {
            int generatedByte = generatedImageStream.read();
            assertEquals("Byte of output image and expected result didn't match", expectedByte,generatedByte);
        }
    }
}
