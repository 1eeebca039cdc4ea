package com.norlabex.common.bpd.interfaces;

/**
 *  <p>
 *  The interface which defines the behaviour required by objects describing meta-data about
 *  the state of a Builder Controller.
 */
public interface IBuilderInfo
{

    public ILiteralParameter[] getILiteralParameters();

    /**
     * Index runs from 0 to getNumberLiteralParameters() - 1.
     */
    public ILiteralParameter getILiteralParameter(int index);

    public int getNumberLiteralParameters();

    public IPlaceholderVariable[] getIPlaceholderVariables();

    /**
     * Index runs from 0 to getNumberPlaceholderVariables() - 1.
     */
    public IPlaceholderVariable getIPlaceholderVariable(int index);

    public int getNumberPlaceholderVariables();


}
