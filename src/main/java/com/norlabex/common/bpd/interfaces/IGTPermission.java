package com.norlabex.common.bpd.interfaces;

public interface IGTPermission extends IObjectDefinition {
	/**
	 * Locale view of a permission, extending the shared locale contract with variant matching and
	 * a display name.
	 */
	interface ILocale extends IObjectDefinition.ILocale {
		/**
		 * @description Matches a variant to this locale using the variant
		 * qualifier as parameter
		 * 
		 **/
		IGTPermission.ILocale matchIGTPermissionVariant(String qualifier);

		/**
		 * @description - The name of the permission shown in the user interface
		 * 
		 **/
		String getDisplayName();

	}

	/**
	 * @return The permission locale that matches the current locale
	 */
	IGTPermission.ILocale getIGTPermissionLocale();

	/**
	 * @return The Translation Key of the Permission
	 */
	ITranslationCatalogueKey getITranslationKey();

}
