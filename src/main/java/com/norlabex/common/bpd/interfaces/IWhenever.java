package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to represent whenever declarations. This
 * interface extends IButton.
 */
public interface IWhenever extends IButton {
	/**
	 * This method returns the IWhenever.ILocale interface associated with this
	 * IWhenever object.
	 *
	 *@return the IWhenever.ILocale object
	 */
	IWhenever.ILocale getIWheneverLocale();

	/**
	 * This method returns a boolean determining whether this IWhenever
	 * object has a separator before it.
	 *
	 *@return a Boolean representing whether this IWhenever object has a separator before it
	 */
	boolean getSeparatorBefore();
	/**
	 * This method returns a boolean determining whether this IWhenever
	 * object is disabled.
	 *
	 *@return a Boolean representing whether this IWhenever object is disabled
	 */
	boolean getDisabled();
	/**
	 * This method returns a boolean determining whether this IWhenever
	 * object is hidden.
	 *
	 *@return a Boolean representing whether this IWhenever object is hidden
	 */
	boolean getHidden();

	/**
	 *	This interface defines the externalised properties of the whenever object.
	 */
	public interface ILocale extends IButton.ILocale {
		/**
		 * Converts this generic version of the IWhenever.ILocale interface into the most specific variant suitable for the specified context.
		 */
		IWhenever.ILocale matchIWheneverVariant( String strContext );
	}
}
