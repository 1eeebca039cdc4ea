package com.norlabex.common.bpd.interfaces;

/**
* A node that is used to direct a transition in a compiled 
* flow to a join node.
*/
public interface IToJoin extends IToNode {
}
