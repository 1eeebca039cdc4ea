package com.norlabex.common.util;

import javax.servlet.ServletConfig;

/**
 * 
 *         Servlet Utilities. Create convenience functions here.
 * 
 */
public class ServletUtil {

    /**
     * Get a parameter for this servlet.
     * <p>
     * This method first tries a servlet initialization parameter.
     * <p>
     * If that fails, it looks for a java system property.
     * <p>
     * If that fails, it returns the passed default_value
     * 
     * @param config
     *            - The servlet configuration to read from
     * @param name
     *            - The name of the parameter
     * @param default_value
     *            - The value to use if the parameter isn't set
     * @return The value of the parameter
     */
    public static String getParameter(ServletConfig config, String name, String default_value) {
        // An init parameter wins over a system property of the same name. The default is used only
        // when neither is set, and an empty value still counts as set.
        String result = config.getInitParameter(name);
        if (result == null) {
            result = System.getProperty(name, default_value);
        }
        return result;
    }

}
