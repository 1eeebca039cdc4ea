/*
 * Adds an annotation accessor to any attributed schema element type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSannotatedElement extends IXSattributedElement {

	IXSannotation getIAnnotation();
}
