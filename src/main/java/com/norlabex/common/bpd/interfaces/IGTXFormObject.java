package com.norlabex.common.bpd.interfaces;

public interface IGTXFormObject extends IFormObject {
	/**
	 * Narrows IFormObject.ILocale so that variant matching returns the IGTXFormObject locale type.
	 */
	public interface ILocale extends IFormObject.ILocale {
		/**
		 * @description Matches a variant to this locale using the variant
		 * qualifier as parameter
		 * 
		 **/
		public IGTXFormObject.ILocale matchIGTXFormObjectVariant(String qualifier);

	}

	public IGTXFormObject.ILocale getIGTXFormObjectLocale();

}
