/*
 * Gives a BinaryResourceDescriptor a new DataHolder built around the descriptor itself; any other
 * object passed in is ignored.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.BinaryResourceDescriptor;
import com.norlabex.common.util.DataHolder;

public class BinaryResourceDescriptorInitialiser extends Initialiser {
	public void initialise(Object object) throws InitialisationException {
		if (object instanceof BinaryResourceDescriptor) {
			BinaryResourceDescriptor brd = (BinaryResourceDescriptor) object;
			brd.setData(new DataHolder(brd));
		}
	}

}
