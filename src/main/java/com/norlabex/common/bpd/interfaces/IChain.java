package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          This interface provides the methods required for working with a chain object.
 */
public interface IChain
{
    public int getAxis();
    public String getLevel();
    public ILink[] getILinks();
    /**
     * Index runs from 0 to getNumberLinks() - 1.
     */
    public ILink getILink(int index);
    public int getNumberLinks();
    public int getId();
}
