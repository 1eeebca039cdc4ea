/*
 * Callback that receives an HTTP session through a single clean-up method.
 */
package com.norlabex.common.comms;

import javax.servlet.http.HttpSession;

public interface ILogicalSessionMapperListener
{
    void cleanUp(HttpSession httpSession);
}
