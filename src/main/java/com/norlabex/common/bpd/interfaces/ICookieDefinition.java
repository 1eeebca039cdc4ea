package com.norlabex.common.bpd.interfaces;

/*!
	The interface which defines the behaviour of a cookie definition in the data-models.
*/
public interface ICookieDefinition extends ITypeDefinition
{
    /*!
        returns the string representation of the value of this cookie.
    */
    public String getValue();

    /*!
        Returns the date/time that this cookie expires on.
    */
    public String getExpires();

    /*!
        Returns the relative URL path of the page that will have access to this cookie.
    */
    public String getPath();

    /*!
        Returns the domain of the pages that will have access to this cookie.
    */
    public String getDomain();

    /*!
        Returns whether or not this cookie requires a secure connection in order to access the cookie value
    */
    public boolean getSecure();
}
