/*
 * Wraps a dynamic resource request string: the constructor decodes it into parameters, and
 * toString encodes the current parameters back into a request string. Parameters can therefore be
 * read or changed between those two steps.
 */
package com.norlabex.common.channel.grasp;

import com.norlabex.common.util.dynamicResource.DynamicResourceRequest;

public class ImageDescriptor extends DynamicResourceRequest {
	public ImageDescriptor(String imageUrl) {
		setString(imageUrl);
	}

	public String toString() {
		return encodeRequest();
	}

	public void setString(String imageUrl) {
		decode(imageUrl);
	}

	public String getParameterValue(String propertyName) {
		return getParameters().getParameterValue(propertyName);
	}

	public void setParameterValue(String parameterName, String parameterValue) {
		getParameters().addParameter(parameterName, parameterValue);
	}
}
