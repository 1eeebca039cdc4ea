package com.norlabex.common.bpd.interfaces;

/**
 * User interface event which allows a web form-fill entry screen to navigate
 * between a list of URLs based on the history of the browser.
 */
public interface IHistoryNavigationEvent
    extends IUIEvent
{

}
