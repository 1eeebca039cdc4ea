package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ImageResourceDescriptor;
import com.norlabex.common.util.DataHolder;

import java.awt.Dimension;

/**
 * Sizes an image descriptor from its image data.
 */
public class ImageResourceDescriptorInitialiser extends Initialiser {
	
	/**
	 * This method sets the width and height of an image resource descriptor from the
	 * dimensions of its image, overwriting any values set before.
	 */	
	@Override
	public void initialise(Object oRecord) throws InitialisationException {
		ImageResourceDescriptor imageDesDef = (ImageResourceDescriptor)oRecord;
		DataHolder holder = new DataHolder(imageDesDef);
		Dimension dimensions = holder.getImageDimensions();
		
		// Dimension holds int sizes, so casting back from double loses nothing.
		imageDesDef.setWidth((int)dimensions.getWidth());
		imageDesDef.setHeight((int)dimensions.getHeight());
	}

}
