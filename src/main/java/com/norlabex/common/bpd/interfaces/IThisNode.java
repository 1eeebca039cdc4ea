package com.norlabex.common.bpd.interfaces;

/**
* A node in a navigation process that represents the current 
* node.
*/
public interface IThisNode extends INavigationNode {
}
