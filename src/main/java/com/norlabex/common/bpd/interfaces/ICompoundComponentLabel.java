package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent a label for a compound component.
 */
public interface ICompoundComponentLabel
{
    /**
     * Wraps exactly one text label, reached through getILabel().
     */
    public ITextLabel getILabel();
}
