package com.norlabex.common.util.dynamicResource;

import com.norlabex.common.util.ColourResolver;

import java.awt.Color;
import java.awt.Font;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Class that holds a dynamic resource request with encoding/decoding support. It holds the originally
 * requested resource name and the dynamic parameters that follow it.
 */
public class DynamicResourceRequest 
{
	/**
	 * The field starts as an empty parameter set, so parameters can be added before anything is
	 * set.
	 */
	public DynamicRequestParameters parameters = new DynamicRequestParameters();
	public String resourceName = null;

	// Parameter names used for label generation. Only parameters that are supplied are added.
	
	/** The name for the mnemonic parameter for mnemonic label generation. */
	public static final String MNEMONIC_PARAM_NAME = "mn";

	/** The name for the padding parameter for label generation. */
	public static final String PADDING_PARAM_NAME = "pad";

	/** The name for the render parameter for choosing renderer type. */
	public static final String RENDER_TYPE_PARAM_NAME = "rt";

	/** The name for the antialias parameter for label generation. */
	public static final String ANTIALIAS_PARAM_NAME = "aa";

	/** The name for the horizontal text alignment parameter for label generation. */
	public static final String TEXT_ALIGNMENT_PARAM_NAME = "ta";

	/** The name for the vertical text alignment parameter for label generation. */
	public static final String VERTICAL_TEXT_ALIGNMENT_PARAM_NAME = "vta";
	
	/** The name for the font size parameter for label generation. */
	public static final String FONT_SIZE_PARAM_NAME = "fsi";

	/** The name for the font style parameter for label generation. */
	public static final String FONT_STYLE_PARAM_NAME = "fst";

	/** The name for the font name parameter for label generation. */
	public static final String FONT_NAME_PARAM_NAME = "fn";

	/** The name for the text colour parameter for label generation. */
	public static final String TEXT_COLOUR_PARAM_NAME = "tc";

	/** The name for the label parameter name. */
	public static final String LABEL_PARAM_NAME = "lbl";

	/** The name for the background colour parameter name. */
	public static final String BACKGROUND_COLOUR_PARAM_NAME = "bg";

	/** The name for the icon parameter name. */
	public static final String ICON_URL_PARAM_NAME = "icon";

	/**
	 * @return Returns the resourceName.
	 */
	public String getResourceName() 
	{
		return resourceName;
	}

	/**
	 * @param resourceName The resourceName to set.
	 */
	public void setResourceName(String resourceName) 
	{
		this.resourceName = resourceName;
	}

	/**
	 * Encode the resource and parameters into a single URL encoded string.
	 * @return a URL encoded string
	 */
	public String encodeRequest() 
	{			
		// Each value is URL encoded here, and the whole string is encoded again below. For example
		// the value "a b" gives "[k=a+b]", which becomes "%5Bk%3Da%2Bb%5D".
		String encodedDynamicPart = parameters.encode();
		// This is only a capacity hint. The second encoding can make the result longer.
		StringBuilder buffer = new StringBuilder(this.resourceName.length() + encodedDynamicPart.length() + 2);
		buffer.append(this.resourceName);
		buffer.append(DynamicPartEncoder.encodeDynamicPart(encodedDynamicPart));

		return buffer.toString();
	}
	
    /**
     * Decodes an encoded dynamic resource request. This parses the full dynamic request
     * to an object with the resource string and dynamic parts split into their own fields.
     * @param encodedRequest the encoded dynamic resource request. URL encoding is stripped out of it.
     * @return the decoded request 
     */
	public static DynamicResourceRequest decodeRequest(String encodedRequest) 
	{
		DynamicResourceRequest decodedRequest = new DynamicResourceRequest();
		decodedRequest.decode(encodedRequest);
		return decodedRequest;
	}

	/**
	 * Decodes an encoded dynamic resource request. This parses the full dynamic request
	 * to an object with the resource string and dynamic parts split into their own fields.
	 * @param encodedRequest the encoded dynamic resource request. URL encoding is stripped out of it.
	 */
	protected void decode(String encodedRequest) 
	{
		// One decoding pass removes the outer encoding added by encodeRequest. The parameter
		// parser then decodes each value. A null input becomes "".
		encodedRequest = paramDecode(encodedRequest);
		
		// Everything before the first '[' is the resource name.
		int startOfParams = encodedRequest.indexOf(DynamicRequestParameters.OPEN_CHAR);
		if (startOfParams == -1) 
		{
//		 There are no key or value parameters
			setResourceName(encodedRequest);
		}
		else 
		{	
//			 Extract REST without key and value parameters			
			setResourceName(encodedRequest.substring(0,startOfParams) + encodedRequest.substring(encodedRequest.lastIndexOf(DynamicRequestParameters.CLOSE_CHAR) + 1));
			
//			 Extract the String with the keys and values parameters
			String paramString = encodedRequest.substring(startOfParams,
					encodedRequest.length());
			
			// Now we have the parameters as a string
			// parse it into the Map structure.
			setParameters(new DynamicRequestParameters(paramString));
		}
	}

	/**
	 * @param parameters The parameters to set.
	 */
	public void setParameters(DynamicRequestParameters parameters) 
	{
		this.parameters = parameters;
	}

	/**
	 * @return Returns the parameters.
	 */
	public DynamicRequestParameters getParameters() 
	{
		return this.parameters;
	}

	/**
	 * Populates the dynamic request with the various properties we use to style our buttons.
	 * 
	 * @param sourceURL the base resource URL
	 * @param iconURL URL of the icon to use
	 * @param text the label text to use
	 * @param horizontalAlignment the text horizontal position
	 * @param verticalAlignment the text vertical position
	 * @param background background colour to use
	 * @param foreground foreground colour to use
	 * @param font the font to render the text with
	 * @param antialias boolean specifying whether to antialias the rendering or not
	 * @param mnemonic character to use as the text button mnemonic
	 * @param padding pixels between the text and the boundary of the button
	 * @param sessionState session identifier key store for creating an identifier for lengthy parameters
	 * @param secure boolean specifying whether to add the information to the secure session identifier key store or not
	 */
	public void populate(
			String sourceURL, 
			String iconURL,
			String text,
			Integer horizontalAlignment,
			Integer verticalAlignment,
			Color background,
			Color foreground,
			Font font,
			Boolean antialias,
			String mnemonic,
			Integer padding, 
			IDynamicRequestParameterStore sessionState,
			boolean secure)
	{
		// The resource name is set even when the method returns early, and in that case the
		// existing parameters stay unchanged.
		this.setResourceName(sourceURL);

		// A blank label counts as missing only when there is also no icon. With an icon, a
		// whitespace-only text is still added as "lbl".
		if ((text == null || text.trim().equals("")) && iconURL == null) 
		{
//			 Not enough information to get a label from, return without setting.
			return;
		}
		
		DynamicRequestParameters params = new DynamicRequestParameters();

		// Add the parts of the label we need to customize
		if (iconURL != null) 
		{
			// These literals match the *_PARAM_NAME constants above.
			params.addParameter("icon", iconURL);
		}
		
		if (background != null)
		{				
			params.addParameter("bg", ColourResolver.convertColourToStringValue(background));
		}

		if (text != null) 
		{
			params.addParameter("lbl", text);
		}

		if (foreground != null)
		{
			params.addParameter("tc", ColourResolver.convertColourToStringValue(foreground));
		}
		
		if (font != null) 
		{
			params.addParameter("fn",  font.getFamily());
			// Font style is the AWT int: 0 plain, 1 bold, 2 italic, 3 bold italic.
			params.addParameter("fst", Integer.toString(font.getStyle()));
			params.addParameter("fsi", Integer.toString(font.getSize()));
		}
		
		if (horizontalAlignment != null) 
		{
			params.addParameter("ta", Integer.toString(horizontalAlignment));
		}

		if (verticalAlignment != null) 
		{
			params.addParameter("vta", Integer.toString(verticalAlignment));
		}
		
		if (antialias != null) 
		{
			params.addParameter("aa", antialias.toString());
		}
		
		// A mnemonic is added only when it is exactly one character long.
		if (mnemonic != null && mnemonic.length() == 1) 
		{
			params.addParameter("mn", mnemonic);
		}
		
		if (padding != null) 
		{
			params.addParameter("pad", Integer.toString(padding));
		}
		
		// If secure information or length of results are huge, store them in the session and just pass an identifier
		if( secure || params.encode().length() >= 255 )
		{
			params = params.createIdForLabel( sessionState );
		}
		
		this.setParameters(params);
	}
	
    /**
     * Takes a URL parameter in String form and tries to
     * decode it with UTF-8. Either returns an
     * empty string or the decoded string.
     * @param paramStringEncoded the String encoded.
     * @return the URL parameter
     */
    private static String paramDecode(String paramStringEncoded)
    {
        // A null input is treated like an empty request.
        if (paramStringEncoded == null )
            return "";

        try
        {
        	return URLDecoder.decode(paramStringEncoded,"UTF-8");
        }
        catch (UnsupportedEncodingException exc)
        {
            return "";
        }
    }
}
