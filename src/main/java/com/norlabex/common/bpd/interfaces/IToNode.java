package com.norlabex.common.bpd.interfaces;

/**
* A reference to the navigation node a transition goes to.
*/
public interface IToNode extends INavigationNodeReference {
}
