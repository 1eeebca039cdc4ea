package com.norlabex.common.util;

import com.norlabex.common.bpd.base.BinaryResourceDescriptor;
import com.norlabex.common.bpd.base.BinaryURL;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.util.dynamicResource.DynamicRequestParameters;
import com.norlabex.common.util.dynamicResource.DynamicResourceRequest;
import com.norlabex.common.util.dynamicResource.IDynamicRequestParameterStore;
import com.norlabex.common.util.imageCompositing.Java2dDynamicImageCompositor;
import com.norlabex.common.util.imageCompositing.RenderProperties;
import com.norlabex.common.util.logging.ShipsLog;
import com.norlabex.systemProperties.SystemProperties;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.StringTokenizer;

import javax.imageio.ImageIO;

/**
 * A utility class to hold the binary data and its content type.
 * Also keeps information on modification/loading status.
 */
public class DataHolder implements Serializable
{
	private static final long	serialVersionUID	= 7160076826354803277L;

	//the resource descriptor of the data
	private BinaryResourceDescriptor	brdImage			= null;

	private String						contentType;

	private final long					timestamp;

	//the actual data
	private byte[]						binaryData			= null;

	//utility to determine identity of objects
	private final String				objectAddress;

	//loading status
	private short						status				= NOT_LOADED;

	//Types that can be dynamically produced
	private final String[]				supportedDynamicTypes
															= { "png",
															"jpg" };

	/**
	 * DataHolder's status was initialised but never used to get data.
	 */
	public final static short			NOT_LOADED			= 0;

	/**
	 * No data found for the resource, and status returned.
	 */
	public final static short			NOT_FOUND			= 1;

	/**
	 * Resource was not modified, and status returned.
	 */
	public final static short			NOT_MODIFIED		= 2;

	/**
	 * Data was found, and status returned.
	 */
	public final static short			FOUND				= 3;

	/**
	 * Populated in case of static image
	 * 
	 * @param brd
	 */
	public DataHolder(BinaryResourceDescriptor brd)
	{
		this.brdImage = brd;
		this.objectAddress = Locator.getTypeDefinitionAddress(this.brdImage);
		Date date = (Date) Locator.getInstance().findProperty("lastModified",
				objectAddress);
		timestamp = ((date != null) ? date.
				getTime() : new Date().getTime());
		this.contentType = extractContentType();
	}

	public boolean isGrammar()
	{
		return "grxml".equalsIgnoreCase(contentType);
	}

	/**
	 * Populated in case of dynamic image
	 */
	private DataHolder(String contentType,
			String objectAddress,
			short status,
			long timestamp)
	{
		this.contentType = contentType;
		this.objectAddress = objectAddress;
		this.status = status;
		this.timestamp = timestamp;
	}

	/**
	 * Extract the content type from the url suffix, cope with a malformed
	 * binary URL.
	 * 
	 * @return
	 */
	private String extractContentType()
	{
		String extractedContentType = null;
		BinaryURL binaryURL = brdImage.getBinaryURL();
		if (binaryURL != null)
		{
			String url = binaryURL.getValue();
			if (url != null)
			{
				url = url.trim();
				if (url.length() != 0)
				{
					int dotIndex = url.lastIndexOf('.');
					if (dotIndex != -1 && dotIndex != (url.length()- 1))
					{
						extractedContentType = url.substring(dotIndex + 1);
					}
				}
			}
		}
		return extractedContentType;
	}

	/**
	 * Returns a stream over the data stored. May return null if there is no data
	 * for the Static resource OR if the accepted types do not match.
	 * 
	 * @param acceptedTypes the accepted types.
	 * @return A stream over the data.
	 */

	public InputStream getInputStream(String acceptedTypes)
	{
		InputStream stream = null;
		byte[] data = getBinaryData(acceptedTypes);
		if (data != null)
			stream = new ByteArrayInputStream(data);
		return stream;
	}

	public InputStream getFreshInputStream(String acceptedTypes)
	{
		InputStream stream = null;
		byte[] data = getFreshBinaryData(acceptedTypes);
		if (data != null)
			stream = new ByteArrayInputStream(data);
		return stream;
	}

	public InputStream getInputStream(String acceptedTypes,
			DynamicRequestParameters parameters,
			IDynamicRequestParameterStore sessionState)
	{

		if (parameters.getNumParameters() > 0)
		{
			if ((parameters.getParameterValue("id") != null))
			{
				int id = Integer.parseInt(parameters.getParameterValue("id"));
				parameters = sessionState.getDynamicRequestParameters(id);
			}
			// Create dynamic image and return that
			RenderProperties renderProps = getRenderProperties(parameters);

			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			renderImage(renderProps, outputStream);
			return new ByteArrayInputStream(outputStream.toByteArray());
		}
		return getInputStream(acceptedTypes);
	}

	/**
	 * @param renderProps
	 * @param renderToStream
	 * @return
	 */
	private String renderImage(RenderProperties renderProps, OutputStream renderToStream)
	{
		Java2dDynamicImageCompositor compositor = new Java2dDynamicImageCompositor();
		try
		{
			return compositor.render(renderProps, renderToStream);
		}
		catch (IOException e)
		{
			return "";
		}
	}

	/**
	 * Populates a render properties object with the values contained on a dynamic
	 * request parameters object.
	 * 
	 * @param parameters a parameter object containing dynamically defined
	 *            properties.
	 * @return a rendering properties object with values as sent by the
	 *         <code>parameter</code> object, and defaults to other values.
	 */
	private RenderProperties getRenderProperties(DynamicRequestParameters parameters)
	{

		RenderProperties renderProps = new RenderProperties();
		if (parameters.getParameterValue("aa") != null)
		{
			Boolean value = Boolean.valueOf(parameters.getParameterValue("aa"));
			boolean antialias = value.booleanValue();
			renderProps.setAntialias(antialias);
		}
		if (parameters.getParameterValue("bg") != null)
		{
			String colourStr = parameters.getParameterValue("bg");
			renderProps.setBackgroundColour(decodeColour(colourStr));
		}
		BufferedImage backgroundImage = getBufferedImage(brdImage);
		renderProps.setBackgroundImage(backgroundImage);
		renderProps.setLabel(parameters.getParameterValue("lbl"));
		
		if ((parameters.getParameterValue("icon") != null))
		{
			String iconURL = parameters.getParameterValue("icon");
			BinaryResourceDescriptor brdIcon = getBinaryResourceDescriptor(iconURL);
			BufferedImage iconImage = getBufferedImage(brdIcon);
			renderProps.setIconImage(iconImage);
		}

		if ((parameters.getParameterValue("ta") != null))
		{
			String alignStr = parameters.getParameterValue("ta");
			renderProps.setTextAlignment(Integer.parseInt(alignStr));
		}
		if ((parameters.getParameterValue("vta") != null))
		{
			String alignStr = parameters.getParameterValue("vta");
			renderProps.setVerticalTextAlignment(Integer.parseInt(alignStr));
		}
		if ((parameters.getParameterValue("pad") != null))
		{
			String paddingStr = parameters.getParameterValue("pad");
			renderProps.setPadding(Integer.parseInt(paddingStr));
		}
		if ((parameters.getParameterValue("mn") != null))
		{
			String mnemonic = parameters.getParameterValue("mn");
			char mnemonicChar = mnemonic.charAt(0);
			renderProps.setMnemonic(mnemonicChar);
		}

		if ((parameters.getParameterValue("tc") != null))
		{
			String colourStr = parameters.getParameterValue("tc");
			renderProps.setTextColour(decodeColour(colourStr));
		}
		if ((parameters.getParameterValue("fn") != null))
		{
			String fontName = parameters.getParameterValue("fn");
			int fontStyle = Integer.parseInt(parameters.getParameterValue("fst"));
			int fontSize = Integer.parseInt(parameters.getParameterValue("fsi"));

			renderProps.setTextFont(new Font(fontName, fontStyle, fontSize));
		}
		return renderProps;
	}

	/**
	 * Retrieves a buffered image from the given binary resource descriptor. If
	 * there is no such image available a buffered image will be returned with a
	 * default width and height
	 * 
	 * @param brd The binary resource descriptor.
	 * @return the indicated buffered image
	 */
	private BufferedImage getBufferedImage(BinaryResourceDescriptor brd)
	{
		//no binary data associated, return a sensible default
		BufferedImage bufferedImage = getSizeLimitedBufferedImage(brd);
		if (bufferedImage == null)
		{
			bufferedImage = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		}
		return bufferedImage;
	}

	/**
	 * Retrieves a buffered image from the given binary resource descriptor.
	 * Images that are larger than the maximum allowed size of the system will
	 * be ignored.
	 * 
	 * @param brd the binary descriptor from which to generate the buffered image
	 *            to be returned
	 * @return the produced buffered image
	 */
	private BufferedImage getSizeLimitedBufferedImage(BinaryResourceDescriptor brd)
	{
		BufferedImage bufferedImage = null;
		byte[] imageData = Locator.getInstance().findBinaryData(brd);
		if (imageData != null)
		{
			//only deal with images smaller than the configured maximum size in Megabytes
			if ((imageData.length / 1024 / 1024) < SystemProperties.getValueAsInt("Workflow.attachmentMaxSize"))
			{
				try
				{
					bufferedImage = ImageIO.read(new ByteArrayInputStream(imageData));
				}
				catch (IOException e)
				{
					ShipsLog.kernel.asError(e);
				}
				catch (OutOfMemoryError e)
				{
					ShipsLog.out.asFatal("Shutting down as out of memory occurred reading image.");
					ShipsLog.out.asFatal("Image logical URL : " + brd.getLogicalUrl());
					ShipsLog.out.asFatal("Image size : " + (imageData.length / 1024 / 1024) + " Meg");
				}
			}
			else
			{
				ShipsLog.out.asInfo("Ignoring image with logical URL : " + brd.getLogicalUrl());
				ShipsLog.out.asInfo("Image size : " + (imageData.length / 1024 / 1024) + " Meg");
			}
		}
		return bufferedImage;
	}

	/**
	 * Returns a DataHolder that contains dynamic image data
	 * 
	 * @param acceptedTypes The accepted content types.
	 * @param parameters The parameters describing the image to render.
	 * @return a data holder with the generated dynamic data
	 */
	public DataHolder createDynamicDataHolder(String acceptedTypes,
			DynamicRequestParameters parameters)
	{

		if (!isAcceptableType(acceptedTypes))
			return null;
		DataHolder dh = new DataHolder(contentType, objectAddress, FOUND, timestamp);

		RenderProperties renderProperties = getRenderProperties(parameters);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		dh.contentType = renderImage(renderProperties, outputStream);
		dh.binaryData = outputStream.toByteArray();
		return dh;
	}

	/**
	 * Returns the binary data held by this Holder. May return null if this is a
	 * dynamic image OR if there is no data for the Static resource.
	 * 
	 * @param acceptedTypes
	 * @return
	 */
	public byte[] getBinaryData(String acceptedTypes)
	{

		if (!isAcceptableType(acceptedTypes))
			return null;

		if (status == DataHolder.NOT_LOADED && status != DataHolder.NOT_MODIFIED)
		{
			binaryData = Locator.getInstance().findBinaryData(brdImage);
			if (binaryData == null)
			{
				status = DataHolder.NOT_FOUND;
			}
			else
			{
				status = DataHolder.FOUND;
			}
		}
		return binaryData;
	}

	public byte[] getFreshBinaryData(String acceptedTypes)
	{
		if (!isAcceptableType(acceptedTypes))
			return null;

		binaryData = Locator.getInstance().findBinaryData(brdImage);
		if (binaryData == null)
		{
			status = DataHolder.NOT_FOUND;
		}
		else
		{
			status = DataHolder.FOUND;
		}
		return binaryData;
	}

	public void setBinaryData(byte[] binaryData)
	{
		this.binaryData = binaryData;
	}

	/**
	 * Returns the status of the holder.
	 */
	public short getStatus()
	{
		return status;
	}

	/**
	 * Checks if the content type is either in the list of acceptable types, or no
	 * list is provided (in which case we accept all).
	 * 
	 * @param acceptedTypes
	 * @return
	 */
	protected boolean isAcceptableType(String acceptedTypes)
	{
		if (acceptedTypes == null)
		{
			// no acceptedTypes? then we will take whatever we are given
			return true;
		}
		StringTokenizer st = new StringTokenizer(acceptedTypes, ",");
		String token = null;

		while (st.hasMoreTokens())
		{
			token = st.nextToken();
			if (token.equalsIgnoreCase(contentType))
				return true;
		}
		return false;
	}

	/**
	 * Returns true if the last modified date stored in this holder is newer than
	 * the given time, compared to the second.
	 * 
	 * @param timeInMilliseconds
	 * @return
	 */
	public boolean isNewerThan(long timeInMilliseconds)
	{
		return (timestamp / 1000) > (timeInMilliseconds / 1000);
	}

	/**
	 * Generates a new holder in NOT_MODIFIED state.
	 */
	public DataHolder createNotModifiedDataHolder()
	{
		return new DataHolder(contentType,
				objectAddress,
				NOT_MODIFIED,
				timestamp);
	}

	/**
	 * Returns the timestamp held by this object.
	 * 
	 * @return
	 */
	public long getTimestamp()
	{
		return timestamp;
	}

	/**
	 * Returns the type that can be dynamically generated and is also on the accept
	 * list.
	 * 
	 * @param acceptedTypes The content types to be accepted
	 * @return a content type of interest
	 */
	public String getSupportedDynamicType(String acceptedTypes)
	{
		StringTokenizer st = new StringTokenizer(acceptedTypes, ",");
		String token = null;
		int i;

		while (st.hasMoreTokens())
		{
			token = st.nextToken();
			for (i = 0; i < supportedDynamicTypes.length; i++)
				if (token.equals(supportedDynamicTypes[i]))
				{
					return token;
				}
		}
		return null;
	}

	/**
	 * @return the contentType
	 */
	public String getContentType()
	{
		return contentType;
	}

	/**
	 * Returns a string representation of the object
	 * 
	 * @return a string representation of the object
	 */
	@Override
	public String toString()
	{
		return "DataHolder [contentType=" + contentType + ", objectAddress=" + objectAddress
				+ ", timestamp=" + timestamp + "]";
	}

	/**
	 * Returns the correct value for the cache control header
	 * 
	 * @return the correct value for the cache control header
	 */
	public String getCacheControl()
	{
		String cacheControl = brdImage != null
								&& brdImage.getSecure()
									? "no-cache"
									:
									"must-revalidate";
		return cacheControl;
	}

	/**
	 * Indicates if the data handled by this data holder is secure
	 * 
	 * @return
	 */
	public boolean isSecure()
	{
		return brdImage != null && brdImage.getSecure();
	}

	public String getDynamicSourceURLExtension(String sourceURL,
			String iconURL,
			String componentLabel,
			Integer textAlignment,
			Integer verticalTextAlignment,
			Color bgColour,
			Color fgColour,
			Font font,
			Boolean antialias,
			String mnemonic,
			Integer padding,
			IDynamicRequestParameterStore sessionState)
	{

		DynamicResourceRequest request = new DynamicResourceRequest();
		request.populate(sourceURL,
				iconURL,
				componentLabel,
				textAlignment,
				verticalTextAlignment,
				bgColour,
				fgColour,
				font,
				antialias,
				mnemonic,
				padding,
				sessionState,
				brdImage.getSecure());

		return request.encodeRequest();
	}

	private Color decodeColour(String value)
	{
		int red = Integer.parseInt(value.substring(0, 2), 16);
		int green = Integer.parseInt(value.substring(2, 4), 16);
		int blue = Integer.parseInt(value.substring(4, 6), 16);
		return new Color(red, green, blue);
	}

	/**
	 * Returns the size of the image stored in the data holder.
	 * 
	 * @return the dimension of the image stored
	 */
	public Dimension getImageDimensions()
	{
		Dimension dimension;
		dimension = getBufferedImageDimensions();
		return dimension;

	}

	/**
	 * Returns the dimensions of a buffered image stored in a data holder's binary
	 * resource descriptor.
	 * 
	 * @return a dimension object representing the height and width of the image
	 *         denoted by the data holder's binary resource descriptor.
	 */
	protected Dimension getBufferedImageDimensions()
	{
		BufferedImage bufferedImage = getSizeLimitedBufferedImage(brdImage);
		if (bufferedImage == null)
		{
			return new Dimension(200, 100);
		}
		Dimension d = new Dimension(bufferedImage.getWidth(), bufferedImage.getHeight());
		bufferedImage.flush();
		bufferedImage = null;
		return d;
	}

	public static BinaryResourceDescriptor getBinaryResourceDescriptor(String resourceName)
	{
		final BinaryResourceDescriptor binaryDesc;

		BinaryResourceDescriptor brd = null;
		if (resourceName != null && resourceName.length() > 0)
		{
			resourceName = resourceName.substring(1);
			String qualImage = resourceName.replace('/', '.');
			brd = (BinaryResourceDescriptor) Locator.getInstance().findQualifiedTypeDefinition(
					qualImage);
		}
		binaryDesc = brd;
		return binaryDesc;
	}
}
