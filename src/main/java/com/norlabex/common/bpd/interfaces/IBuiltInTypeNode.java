package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An inteface to be implemented by all objects that define the behaviour of a built in type node.
 */
public interface IBuiltInTypeNode extends IIconNode
{
    /**
     *
     * @return		the name of the built in technology type this node represents
     */
    public String getType();

    public IBuiltInTypeParameter[] getIParamss();

    /**
     * Index is a position in getIParamss(), valid from 0 to getNumberParamss() - 1.
     */
    public IBuiltInTypeParameter getIParams(int index);

    public int getNumberParamss();

}
