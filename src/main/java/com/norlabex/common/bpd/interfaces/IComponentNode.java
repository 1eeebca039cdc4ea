package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An inteface to be implemented by all objects that define the behaviour of a component node.
 */
public interface IComponentNode extends IIconNode
{
    /**
     *
     * @return		a client component name for this node.
     */
    public String getComponentName();

    /**
     *
     * @return		a reference to the component form for this node.
     */
    public IFormReference getIFormRef();
}
