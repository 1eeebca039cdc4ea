package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An inteface to be implemented by all objects that define the behaviour of ComboBind field bindings.
 */
public interface IComboBind  extends IBind
{
    /**
     *
     * @return		the possible selections for combo-box bindings as a semi-colon delimited string.
     */
    public String getList();
}
