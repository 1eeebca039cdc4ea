package com.norlabex.common.bpd.interfaces;

/**
* A relationship in which one use case uses another.
*/
public interface IUseRelation extends IObjectRelation {
}
