package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to represent configuration for web forms clients.
 */
public interface IWebPlatformConfigurationDefinition extends IPlatformConfigurationDefinition {
	/**
	 * This method returns the array of ICookies associated with this
	 * IPlatformConfigurationDefinition.
	 *         <p><font size="2"> <b><i>See: ICookieDefinitionReference getICookie()</i></b></font></p>
	 *         <p><font size="2"> <b><i>See: int getNumberCookies()</i></b></font></p>
	 *
	 *@return an array of ICookie objects for this IPlatformConfigurationDefinition
	 */
	ICookieDefinitionReference[] getICookies();
	/**
	 * This method returns an ICookie object associated with this
	 * IPlatformConfigurationDefinition.
	 *         <p><font size="2"> <b><i>See: ICookieDefinitionReference [] getICookies()</i></b></font></p>
	 *         <p><font size="2"> <b><i>See: int getNumberCookies()</i></b></font></p>
	 *
	 *@return an ICookie object for this IPlatformConfigurationDefinition
	 *@exception ArrayIndexOutOfBoundsException
	 */
	ICookieDefinitionReference getICookie(int childNo);
	/**
	 * This method returns the number of ICookie objects associated with this
	 * IPlatformConfigurationDefinition.
	 *         <p><font size="2"> <b><i>See: ICookieDefinitionReference [] getICookies()</i></b></font></p>
	 *         <p><font size="2"> <b><i>See: ICookieDefinitionReference getICookie()</i></b></font></p>
	 *
	 *@return the number of ICookie objects associated with this
	 * IPlatformConfigurationDefinition
	 */
	int getNumberCookies();
	/**
	 * This method returns the array of IMetas associated with this
	 * IPlatformConfigurationDefinition.
	 *         <p><font size="2"> <b><i>See: IMetaDefinitionReference getIMeta()</i></b></font></p>
	 *         <p><font size="2"> <b><i>See: int getNumberMetas()</i></b></font></p>
	 *
	 *@return an array of IMeta objects for this IPlatformConfigurationDefinition
	 */
	IMetaDefinitionReference[] getIMetas();
	/**
	 * This method returns an IMeta object associated with this
	 * IPlatformConfigurationDefinition.
	 *         <p><font size="2"> <b><i>See: IMetaDefinitionReference [] getIMetas()</i></b></font></p>
	 *         <p><font size="2"> <b><i>See: int getNumberMetas()</i></b></font></p>
	 *
	 *@return an IMeta object for this IPlatformConfigurationDefinition
	 *@exception ArrayIndexOutOfBoundsException
	 */
	IMetaDefinitionReference getIMeta(int childNo);
	/**
	 * This method returns the number of IMeta objects associated with this
	 * IPlatformConfigurationDefinition.
	 *         <p><font size="2"> <b><i>See: IMetaDefinitionReference [] getIMetas()</i></b></font></p>
	 *         <p><font size="2"> <b><i>See: IMetaDefinitionReference getIMeta()</i></b></font></p>
	 *
	 *@return the number of IMeta objects associated with this
	 * IPlatformConfigurationDefinition
	 */
	int getNumberMetas();
	/**
	 * This method returns the end page for the application.
	 *
	 *@return an IEndPage reference for this IWebPlatformConfigurationDefinition
	 */
	IEndPageDefinitionReference getIEndPage();
	/**
	 * This method returns the stale data page for the application.
	 *
	 *@return an IStaleDataPage reference for this IWebPlatformConfigurationDefinition
	 */
	IStaleDataPageDefinitionReference getIStaleDataPage();
	/**
	 * This method returns the error page for the application.
	 *
	 *@return an IErrorPage reference for this IWebPlatformConfigurationDefinition
	 */
	IErrorPageDefinitionReference getIErrorPage();
	/**
	 * This method returns the multi client end page for the application.
	 *
	 *@return an IMultiClientEndPage reference for this IWebPlatformConfigurationDefinition
	 */
	IMultiClientEndPageDefinitionReference getIMultiClientEndPage();
	/**
	 * This method returns the multi client connect failed page for the application.
	 *
	 *@return an IMultiClientConnectFailedPage reference for this IWebPlatformConfigurationDefinition
	 */
	IMultiClientConnectFailedPageDefinitionReference getIMultiClientConnectFailedPage();
	/**
	 * This method returns the web decoration reference of this configuration
	 *
	 * @return the web decoration reference
	 */
    IWebDecorationReference getIWebDecoration();
	/**
	 * This method returns value for javascripttext
	 *
	 * @return java-script body
	 */
	String getScriptText();
	/**
	 * This method returns value for head text
	 *
	 * @return head text
	 */
	String getHeadText( );

    /**
     * Returns the on-load text of this configuration; like getScriptText and getHeadText it is a
     * plain String.
     */
    String getOnLoadText();

    /**
     * Returns the on-unload text; getOnPageUnloadTimeout below gives its timeout period as a
     * String, not a number.
     */
    String getOnUnloadText();

	/**
	 * Returns the JSP code of this configuration as a String.
	 */
	String getJspCode( );

	/**
	 * This method returns value for Form viewport minimum height
	 *
	 * @return height
	 */
    String getFormMinimumHeight();
	/**
	 * This method returns value for Form viewport minimum width
	 *
	 * @return width
	 */
    String getFormMinimumWidth();
	/**
	 * This method returns value for on Page unload execution timeout period
	 *
	 * @return timeout
	 */
    String getOnPageUnloadTimeout();

    /**
     * This method returns the value of the string specifying the target URL.
     *
     * @return this IWebPlatformConfigurationDefinition's target URL
     */
    String getTargetURL();
    /**
     *
     *         <p><font size="2"> <b><i>See: IJSPTag getIIgnoredTag()</i></b></font></p>
     *         <p><font size="2"> <b><i>See: int getNumberIgnoredTags()</i></b></font></p>
     *
     *@return an array of ignored IJSPTag objects for this IWebPlatformConfigurationDefinition
     */
    IJSPTag[] getIIgnoredTags();
    /**
     *
     *
     *@return the ignored IJSPTag object for this IWebPlatformConfigurationDefinition
     * at the specified index
     *@exception ArrayIndexOutOfBoundsException
     */
    IJSPTag getIIgnoredTag( int childNo );
    /**
     *
     *@return the number of ignored IJSPTag objects associated with this IWebPlatformConfigurationDefinition
     */
    int getNumberIgnoredTags();
    /**
     *
     *
     *@return an array of ILayoutManagerMapping objects for this IWebPlatformConfigurationDefinition
     */
    ILayoutManagerMapping[] getILayoutManagerMaps();
    /**
     *
     *@return the ILayoutManagerMapping object for this IWebPlatformConfigurationDefinition
     * at the specified index
     */
    ILayoutManagerMapping getILayoutManagerMap(int childNo);
    /**
     *
     *@return the number of ILayoutManagerMapping objects associated with this IWebPlatformConfigurationDefinition
     */
    int getNumberLayoutManagerMaps();

    /**
     * The settings from here to getRemoveLayoutHeightCalculation are returned as int, not boolean,
     * and this interface fixes no range for them, so do not assume they hold only 0 and 1.
     */
    int getAccessible();
    int getAjax();
    int getLayoutPolicy();
    int getGtFontInformation();
    int getGtColourInformation();
    int getUseDefaultStyleSheet();
    int getUseBuiltInJsAndCssFiles();
    int getZoomOn();
    int getServerSideResizing();
    /**
     * Horizontal and vertical form positions are int values, unlike the minimum height and width
     * above, which are Strings.
     */
    int getFormHorizontalPosition();
    int getFormVerticalPosition();
    int getContextMenu();
    int getRemoveLayoutHeightCalculation();
    /**
     * Routing is the only String in this group of settings.
     */
    String getDistinctRouting();
    /**
     * Returns the web server itself, not a reference that picks a variant, unlike
     * getIWebDecoration.
     */
    IWebServer getIWebServer();
    /**
     * A real boolean, unlike the int settings above.
     */
    boolean getHasExpandedHeadText();
}
