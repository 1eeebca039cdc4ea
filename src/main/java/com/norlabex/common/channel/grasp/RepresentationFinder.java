/*
 * Builds a default representation reference for a form item on a platform. The reference's name is
 * the platform name followed by the item's simple class name.
 */
package com.norlabex.common.channel.grasp;

import com.norlabex.common.bpd.base.RepresentationReference;
import com.norlabex.common.bpd.interfaces.IFormItem;
import com.norlabex.common.bpd.interfaces.IRepresentationReference;

public class RepresentationFinder {
	public static IRepresentationReference findDefaultRepresentation(IFormItem formItem, String platformName) {
		// Uses the runtime class, so a subclass gets its own simple name, not that of the declared
		// type.
		String name = formItem.getClass().getName();
		return findDefaultRepresentation(name, platformName);
	}

	public static IRepresentationReference findDefaultRepresentation(String formItemClassName, String platformName) {
		// lastIndexOf returns -1 when there is no dot, so the whole string is kept. For example,
		// "a.b.TextField" on platform "Web" gives the name "WebTextField".
		String name = formItemClassName.substring(formItemClassName.lastIndexOf(".") + 1, formItemClassName.length());
		RepresentationReference representationReference = new RepresentationReference();
		representationReference.setPlatform(platformName);
		representationReference.setName(platformName + name);
		return representationReference;
	}
}
