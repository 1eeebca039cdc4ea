/*
 * Unit tests for DataHolder, run against a jMock ILocator installed with Locator.overrideInstance
 * in setUp and put back in tearDown, so every font, colour, address and binary-data lookup the
 * holder makes hits these stubs. setUp wraps a descriptor named TestBinary, with URL
 * TestBinary.gif inside a ROOT kernel package, in the DataHolder under test. Tests add once()
 * expectations on findBinaryData to show when data is fetched from the locator and when it is
 * served again without a fetch. Other tests cover type acceptance, cache-control values, dynamic
 * image rendering and how dynamic parameters are encoded into a URL extension.
 */
package com.norlabex.common.util;

import com.norlabex.common.bpd.base.BinaryResourceDescriptor;
import com.norlabex.common.bpd.base.BinaryURL;
import com.norlabex.common.bpd.base.ColourDefinition;
import com.norlabex.common.bpd.base.FontTag;
import com.norlabex.common.bpd.base.FontTagReference;
import com.norlabex.common.bpd.base.FontTagValue;
import com.norlabex.common.bpd.base.GrammarResourceDescriptor;
import com.norlabex.common.bpd.base.ILocator;
import com.norlabex.common.bpd.base.ImageResourceDescriptor;
import com.norlabex.common.bpd.base.KernelPackage;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.PackageEntry;
import com.norlabex.common.bpd.base.Referenceable;
import com.norlabex.common.systemProperties.SystemPropertiesTestCase;
import com.norlabex.common.util.dynamicResource.DynamicRequestParameters;
import com.norlabex.common.util.dynamicResource.IDynamicRequestParameterStore;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;

import javax.imageio.ImageIO;

import org.jmock.Mock;

public class DataHolderTest extends SystemPropertiesTestCase {
	private static final String GIF = "gif";
	/**
	 * Matches the extension of the TestBinary.gif URL set in createBinaryResourceDescriptor, which
	 * testGetContentType expects back.
	 */
	private static final String contentType = GIF;
	private DataHolder dataHolder;
	private byte[] binaryData;
	private Mock mockLocator;
	/**
	 * The locator replaced in setUp; tearDown reinstates it, or unsets the instance when there was
	 * none.
	 */
	private ILocator oldLocator;
	public DataHolderTest(String name) {
		super(name);
	}
	
	/**
	 * Stored as the font name of the single FontTagValue, for platform TEST_PLATFORM, in the
	 * stubbed font map.
	 */
	private String fontString = "family:Comic Sans MS-face:plain-size:24";
	private BinaryResourceDescriptor brd;
	/**
	 * Shared with createFontMap, which names it BigFont and points it at the FontTag it builds.
	 */
	private FontTagReference fontTagReference = new FontTagReference();
	protected void setUp() throws Exception {
		mockLocator = mock(ILocator.class);
		// Every property lookup returns this one Date, created at setup time.
		mockLocator.stubs().method("findProperty").will(returnValue(new Date()));

		mockLocator.stubs().method("getFontMap").will(returnValue(createFontMap()));
		mockLocator.stubs().method("getColourMap").will(returnValue(createColourMap()));
		mockLocator.stubs().method("getTypeDefinitionAddress").will(returnValue("ROOT.TestBinary.gif"));
		// Default reply is null; a test's once() expectation answers the first call, and after it
		// is used later calls fall back to this stub.
		mockLocator.stubs().method("findBinaryData").will(returnValue(null));
		// overrideInstance hands back the previous locator, kept so tearDown can restore it.
		oldLocator = Locator.overrideInstance((ILocator) mockLocator.proxy());
		
		brd = createBinaryResourceDescriptor(new BinaryURL(), new BinaryResourceDescriptor());
		dataHolder = new DataHolder(brd);
		// Content is irrelevant; the bytes are only compared one by one with what the holder
		// returns.
		binaryData = new byte[] { 0, 0, 0, 0};		
		super.setUp();
	}

	private HashMap<FontTagReference, FontTag> createFontMap() {
		HashMap<FontTagReference, FontTag> fontMap = new HashMap<FontTagReference, FontTag>();
		FontTag fontTag = new FontTag();
		fontTagReference.setName("BigFont");
		fontTagReference.setObject(fontTag);
		FontTagValue fontTagValue = new FontTagValue();
		fontTag.addFontTagValue(fontTagValue);
		fontTagValue.setFontName(this.fontString);
		fontTagValue.setPlatform("TEST_PLATFORM");
		fontMap.put(fontTagReference, fontTag);
		return fontMap;
	}
	
	private HashMap<Referenceable, ColourDefinition> createColourMap() {
		HashMap<Referenceable, ColourDefinition> colourMap = new HashMap<Referenceable, ColourDefinition>();
		Referenceable key = new Referenceable();
		key.setName("White");
		// Key built the same way FontResolver builds its lookup keys, with the name's hashCode as
		// its name hash.
		key.setNameHash(key.getName().hashCode());
		ColourDefinition cd = new ColourDefinition();
		cd.setRed(255);
		cd.setGreen(255);
		cd.setBlue(255);
		colourMap.put(key, cd);
		return colourMap;
	}

	private BinaryResourceDescriptor createBinaryResourceDescriptor(BinaryURL binaryUrl, BinaryResourceDescriptor brd) {
		PackageEntry pe = createRootPackageEntry();
		pe.setTypeDefinition(brd);
		brd.setContainingEntry(pe);
		brd.setName("TestBinary");
		// A null URL leaves the descriptor without a BinaryURL, the case testNullBinaryURL checks.
		if (binaryUrl != null){
			binaryUrl.setValue("TestBinary.gif");
			brd.setBinaryURL(binaryUrl);
		}
		return brd;
	}

	private ImageResourceDescriptor createImageResourceDescriptor() {
		PackageEntry pe = createRootPackageEntry();
		ImageResourceDescriptor ird = new ImageResourceDescriptor();
		pe.setTypeDefinition(ird);
		ird.setContainingEntry(pe);
		ird.setName("TestImage");
		return ird;
	}

	/**
	 * Each call makes a fresh ROOT kernel package, so every descriptor sits directly under ROOT.
	 */
	private PackageEntry createRootPackageEntry() {
		KernelPackage kp = new KernelPackage("ROOT");
		PackageEntry pe = new PackageEntry();
		kp.addPackageEntry(pe);
		return pe;
	}

	protected void tearDown() throws Exception {
		// Restores the global locator so the mock does not leak into later tests.
		if (oldLocator != null) {
			Locator.overrideInstance(oldLocator);
		} else {
			Locator.unsetInstance();
		}		
		super.tearDown();
	}

	public void testGetInputStream() throws IOException {
		// once() makes verify fail unless the first read goes to the locator exactly once.
		mockLocator.expects(once()).method("findBinaryData").will(returnValue(binaryData));
		String acceptedTypes = "gif,bmp,png,jpg";
		InputStream result = dataHolder.getInputStream(acceptedTypes);
		assertNotNull(result);
		assertTrue(streamsEqual(result, new ByteArrayInputStream(binaryData)));
		mockLocator.verify();
		// this one pulls it out of the cache
		result = dataHolder.getInputStream(acceptedTypes);
		// The spent expectation means a second locator call would get null, so non-null data here
		// shows it came from the cache.
		assertNotNull(result);
		assertTrue(streamsEqual(result, new ByteArrayInputStream(binaryData)));
	}
	public void testGetFreshInputStream() throws IOException {
		mockLocator.expects(once()).method("findBinaryData").will(returnValue(binaryData));
		String acceptedTypes = "gif,bmp,png,jpg";
		// this one does not pull it out of the cache
		InputStream result = dataHolder.getFreshInputStream(acceptedTypes);
		assertNotNull(result);		
		assertTrue(streamsEqual(result, new ByteArrayInputStream(binaryData)));
		mockLocator.verify();
		// A fresh stream queries the locator again, so another once() expectation is needed for
		// the second read.
		mockLocator.expects(once()).method("findBinaryData").will(returnValue(binaryData));
		// this one does not pull it out of the cache
		result = dataHolder.getFreshInputStream(acceptedTypes);
		assertNotNull(result);
		assertTrue(streamsEqual(result, new ByteArrayInputStream(binaryData)));
	}
	
	public void testGetInputStreamOfAnUnacceptedTypeAfterLoading() {
		mockLocator.expects(once()).method("findBinaryData").will(returnValue(binaryData));
		assertNotNull(dataHolder.getInputStream("gif"));
		// Data is already loaded for gif, yet asking with only png accepted gives null because the
		// descriptor's type is not in the list.
		assertNull(dataHolder.getInputStream("png"));
	}

	private boolean streamsEqual(InputStream stream1, InputStream stream2) throws IOException{
		int input1 = 0;
		int input2 = 0;
		// For ByteArrayInputStream, available() is the number of unread bytes, so streams of
		// different length are rejected before any read.
		if (stream1.available() != stream2.available()){
			return false;
		}
		// Bytes are read in lockstep; a mismatch returns false, so both streams reach -1 on the
		// same step when they are equal.
		while(input1 != -1 && input2 != -1){
			input1 = stream1.read();
			input2 = stream2.read();
			if (input1 != input2){
				return false;
			}
		}
		return true;
	}

	
	public void testGetCachePolicy() {
		// Secure descriptors give no-cache; non-secure ones give must-revalidate.
		brd.setSecure(true);
		assertEquals("no-cache", dataHolder.getCacheControl());
		brd.setSecure(false);
		assertEquals("must-revalidate", dataHolder.getCacheControl());
	}

	public void testGetBinaryData() {
		mockLocator.expects(once()).method("findBinaryData").will(returnValue(binaryData));
		assertNotNull(dataHolder.getBinaryData("gif,bmp,png,jpg"));
		mockLocator.verify();
		// The list does not include gif, so no data is returned.
		assertNull(dataHolder.getBinaryData(".crap"));
	}

	public void testGetContentType() {
		assertEquals(contentType, dataHolder.getContentType());
	}

	public void testIsNewerThan() {
		// Any timestamp the holder takes is later than epoch 0.
		assertTrue(dataHolder.isNewerThan(0L));
	}

	public void testSupportedDynamicTypes() {
		// With gif and png both accepted, png is the type chosen, even though gif comes first.
		String pngType = dataHolder.getSupportedDynamicType("gif,png");
		assertEquals("png", pngType);
	}
	
	public void testNullBinaryURL() {
		BinaryResourceDescriptor brd = createBinaryResourceDescriptor(null, new BinaryResourceDescriptor());
		dataHolder = new DataHolder(brd);
		// With no URL there is no content type, and a null list of accepted types still counts as
		// acceptable.
		assertEquals(null, dataHolder.getContentType());
		assertTrue(dataHolder.isAcceptableType(null));
	}

	public void testCreateDynamicDataHolder() {
		BinaryResourceDescriptor brd = createImageResourceDescriptor();
		dataHolder = new DataHolder(brd);
		DynamicRequestParameters parameters = new DynamicRequestParameters();
		parameters.addParameter("label", "blah");
		DataHolder dynDataHolder = dataHolder.createDynamicDataHolder("gif,png", parameters);
		// Only checks that a separate holder is returned, not the same instance.
		assertTrue(dynDataHolder != dataHolder);
	}
	
	/**
	 * L38: with no setting given, the stored background and icon are drawn, not a black 200x100
	 * image. The default render type is JPEG, so the colours are compared loosely.
	 */
	public void testCreateDynamicDataHolderDrawsTheIconOnTheBackground() throws Exception {
		// A 64x48 red background and a 16x16 blue icon; "/ROOT/icon" is resolved by the stub for
		// "ROOT.icon". The output keeps the background's size. Pixel (2,2) must stay red, and the
		// centre (32,24), which a centred icon covers over 24..39 by 16..31, must be blue. The
		// >200 and <50 bounds allow for lossy encoding.
		BinaryResourceDescriptor background = createImageResourceDescriptor();
		ImageResourceDescriptor icon = createImageResourceDescriptor();
		mockLocator.stubs().method("findQualifiedTypeDefinition").with(eq("ROOT.icon")).will(returnValue(icon));
		// same() matches on identity, so each descriptor gets its own image bytes.
		mockLocator.stubs().method("findBinaryData").with(same(icon)).will(returnValue(png(16, 16, Color.BLUE)));
		mockLocator.stubs().method("findBinaryData").with(same(background)).will(returnValue(png(64, 48, Color.RED)));
		DynamicRequestParameters parameters = new DynamicRequestParameters();
		parameters.addParameter("icon", "/ROOT/icon");
		// null accepted types, both when creating the dynamic holder and when reading its data.
		byte[] data = new DataHolder(background).createDynamicDataHolder(null, parameters).getBinaryData(null);
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
		assertEquals(64, image.getWidth());
		assertEquals(48, image.getHeight());
		Color corner = new Color(image.getRGB(2, 2));
		Color centre = new Color(image.getRGB(32, 24));
		assertTrue(corner.getRed() > 200 && corner.getBlue() < 50);
		assertTrue(centre.getBlue() > 200 && centre.getRed() < 50);
	}

	/**
	 * Builds a solid-colour image of the given size and returns it encoded as PNG bytes.
	 */
	private byte[] png(int width, int height, Color colour) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics graphics = image.getGraphics();
		graphics.setColor(colour);
		graphics.fillRect(0, 0, width, height);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	public void testGetDynamicSourceURLExtensionNotSecure() throws Exception {
		BinaryResourceDescriptor brd = createImageResourceDescriptor();
		brd.setSecure(false);
		dataHolder = new DataHolder(brd);
		// since is not secure, this object is not called at all
		Mock provider = mock(IDynamicRequestParameterStore.class);
		// Not secure and the label is short, so the label is written into the URL itself; the
		// provider mock has no expectations, so any call to it would fail the test.
		String URLExtension = dataHolder.getDynamicSourceURLExtension("/zxc/zxc/", null, "the label", null,
				null, null, null, null, null, null, null, (IDynamicRequestParameterStore) provider.proxy());
		assertEquals("/zxc/zxc/%5Blbl%3Dthe%2Blabel%5D", URLExtension);
	}

	public void testGetDynamicSourceURLExtensionNotSecureAllParameters() throws Exception {
		BinaryResourceDescriptor brd = createImageResourceDescriptor();
		brd.setSecure(false);
		dataHolder = new DataHolder(brd);
		// since is not secure, this object is not called at all
		Mock provider = mock(IDynamicRequestParameterStore.class);
		String URLExtension = dataHolder.getDynamicSourceURLExtension("/zxc/zxc/", "/abc/abc", "the label", Integer.valueOf(1),
				Integer.valueOf(2), Color.BLUE, Color.RED, null, Boolean.TRUE, "l", Integer.valueOf(10), (IDynamicRequestParameterStore) provider.proxy());
		// The parameters appear sorted by key; the sixth argument, Color.BLUE, becomes bg=0000ff
		// and the seventh, Color.RED, becomes tc=ff0000, as six lowercase hex digits.
		assertEquals("/zxc/zxc/%5Baa%3Dtrue%5D%5Bbg%3D0000ff%5D%5Bicon%3D%252Fabc%252Fabc%5D%5Blbl%3Dthe%2Blabel%5D%5Bmn%3Dl%5D%5Bpad%3D10%5D%5Bta%3D1%5D%5Btc%3Dff0000%5D%5Bvta%3D2%5D", URLExtension);
	}
	
	public void testGetDynamicSourceURLExtensionNotSecureLongName() throws Exception {
		BinaryResourceDescriptor brd = createImageResourceDescriptor();
		brd.setSecure(false);
		dataHolder = new DataHolder(brd);
		Mock provider = mock(IDynamicRequestParameterStore.class);
		// A 255-character label makes the holder store the parameters through the provider even
		// though the descriptor is not secure, so the URL carries only the returned id 1.
		StringBuffer label = new StringBuffer(255);
		for (int i = 0; i < 255; i++) {
			label.append('a');
		}
		provider.expects(once()).method("addDynamicRequestParameters").with(ANYTHING).will(
						returnValue(1));
		String URLExtension = dataHolder.getDynamicSourceURLExtension("/zxc/zxc/", null, label.toString(), null,
				null, null, null, null, null, null, null, (IDynamicRequestParameterStore) provider.proxy());
		assertEquals("/zxc/zxc/%5Bid%3D1%5D", URLExtension);
	}

	public void testGetDynamicSourceURLExtensionSecure() throws Exception {
		BinaryResourceDescriptor brd = createImageResourceDescriptor();
		brd.setSecure(true);
		dataHolder = new DataHolder(brd);
		Mock provider = mock(IDynamicRequestParameterStore.class);
		provider.expects(once()).method("addDynamicRequestParameters").with(ANYTHING).will(
						returnValue(1));
		// Secure descriptors always store their parameters; the id segment is appended directly to
		// the given prefix, with no separator added.
		String URLExtension = dataHolder.getDynamicSourceURLExtension("465uyeth43", null, "the label", null,
				null, null, null, null, null, null, null, (IDynamicRequestParameterStore) provider.proxy());
		assertEquals("465uyeth43%5Bid%3D1%5D", URLExtension);
	}

	public void testIsGrammar() {
		GrammarResourceDescriptor grd = new GrammarResourceDescriptor();
		BinaryURL binaryURL = new BinaryURL();
		// The .grxml extension is what the test relies on for isGrammar to be true.
		binaryURL.setValue("test.grxml");
		grd.setBinaryURL(binaryURL);
		DataHolder holder = new DataHolder(grd);
		assertTrue(holder.isGrammar());
	}	
	
	private static final String ACCEPTED_TYPES = "gif,jpg,bmp,png";

	public void testIsAcceptableType_withUpperCase() {
		// Upper-case JPG is accepted against a lower-case list, so extension matching ignores
		// case.
		DataHolder holder = this.getDataHolder("image.JPG");
		assertTrue(holder.isAcceptableType(ACCEPTED_TYPES));		
	}
	
	public void testIsAcceptableType_withLowerCase() {
		DataHolder holder = this.getDataHolder("image.jpg");
		assertTrue(holder.isAcceptableType(ACCEPTED_TYPES));
	}
	
	private DataHolder getDataHolder(String imageName) {
		ImageResourceDescriptor ird = new ImageResourceDescriptor();
		BinaryURL binaryURL = new BinaryURL();
		binaryURL.setValue(imageName);
		ird.setBinaryURL(binaryURL);
		DataHolder holder = new DataHolder(ird);	
		return holder;
	}
}
