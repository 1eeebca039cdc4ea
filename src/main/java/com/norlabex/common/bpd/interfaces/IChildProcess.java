package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be implemented by all objects that describe the behaviour associated with a child process node.
 */
public interface IChildProcess extends INavigationNode
{
    /**
     *
     * @return		a reference to the ProcessDefinition model object for this Childprocess.
     */
    public IProcessDefinitionReference getIProcessDefinition();

    /**
     *
     * @return		true if the parent process is forced to wait for completion of this child process, otherwise false.
     */
    public boolean getWaitOnParent();

    /**
     *
     * @return		true if the child process should be executed asynchronously from the parent process otherwise false.
     */
    public boolean getExecuteAsAsynchronous();

    /**
     *          <p>
     *          provides information regarding the 'in' data-flows from the Parent process to this child process.
     */
    public IDataFlowEntry[] getIInwardDataFlows();

    /**
     *          Returns the mapping for a specific parameter of the child process
     */
    public IDataFlowEntry getIInwardDataFlow(int index);


    /**
     * Counts the entries of getIInwardDataFlows(); getIInwardDataFlow takes indexes 0 to this
     * value - 1.
     */
    public int getNumberInwardDataFlows();	// array length

    /**
     *          <p>
     *          provides information regarding the 'outward' data-flows from the child process back to the Parent process.
     *          Note that the 'IDataFlowEntry' interface is used even though the information is coming from the child to the parent
     *          the logical direction (ie. always from the parent-processes point of view is used).
     */
    public IDataFlowEntry[] getIOutwardDataFlows();

    /**
     *          Returns the mapping for a specific parameter of the child process
     */
    public IDataFlowEntry getIOutwardDataFlow(int index);

    /**
     * Counts the entries of getIOutwardDataFlows(); getIOutwardDataFlow takes indexes 0 to this
     * value - 1.
     */
    public int getNumberOutwardDataFlows();	// array length

    /**
     *          The set of IEventDefinitions exposed by the child process
     */
    public IEventDefinition[] getIEventCapabilities();

    /**
     * Index is a position in getIEventCapabilities(), valid from 0 to getNumberEventCapabilities()
     * - 1.
     */
    public IEventDefinition getIEventCapabilitie(int index);

    public int getNumberEventCapabilities();	// array length

    /**
     *          The set of IEventDefinitions published to TopicServer topics by the child process
     */
    public ITopicPublication[] getITopicPublications();

    /**
     * Index is a position in getITopicPublications(), valid from 0 to getNumberTopicPublications()
     * - 1.
     */
    public ITopicPublication getITopicPublication(int index);

    public int getNumberTopicPublications();	// array length
}
