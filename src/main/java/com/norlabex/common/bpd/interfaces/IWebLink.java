package com.norlabex.common.bpd.interfaces;

/**
 * This represents a webLink object on a form. These fields allow you to display a link text hyperlinked to a target URL.
 */
public interface IWebLink extends IField {

	/**
	 * This method returns the IWebLink locale interface associated with this IWebLink object.
	 */
	IWebLink.ILocale getIWebLinkLocale();

	/**
	 *	This interface defines the externalised properties that are used to present the web link.
	 */
	public interface ILocale extends IField.ILocale {
		/**
		 * Converts this generic version of the IWebLink.ILocale interface into the most specific variant suitable for the specified context.
		 */
        IWebLink.ILocale matchIWebLinkVariant(String strContext);

		/**
		 * This method returns the text of the link.
		 *
		 * @return the link text
		 */
		public String getText();
		/**
		 * This method returns the description of the link.
		 */
		public String getDescription();
	}

	/**
	 * This method returns the URL that the link points to.
	 */
	String getHref();

	/**
	 * This method returns the rel attribute of the link.
	 */
	String getRel();

	/**
	 * This method returns the target attribute of the link.
	 */
	String getTarget();

	/**
	 * This method returns the javascript to be executed when the link is clicked.
	 */
	String getOnclick();
}
