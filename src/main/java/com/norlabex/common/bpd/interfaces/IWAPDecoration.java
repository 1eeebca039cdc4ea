package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to represent WAP screen decorations.
 */
public interface IWAPDecoration extends IScreenDecoration {

}
