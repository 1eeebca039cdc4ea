/*
 * Extends an abstract button with an upload type reference string, a boolean flag and its own
 * locale subtype matched by variant name.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFileUploadButton extends IAbstractButton
{
	String getUploadTypeReference();

	boolean getFileUploadButton();

	ILocale getIFileUploadButtonLocale();

	public static interface ILocale extends IAbstractButton.ILocale
	{
		ILocale matchIFileUploadButtonVariant(String variant_name);

	}
}
