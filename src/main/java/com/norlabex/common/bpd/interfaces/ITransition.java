package com.norlabex.common.bpd.interfaces;

/**
* An event handler that moves a process from one node to another.
*/
public interface ITransition extends IEventHandler {
  /**
  * @return the order index that specifies the relative order in which 
  * transitions are evaluated.
  */
  public int getOrder();
  
  /**
  * @return a reference to the node from which this transition is taken.
  */
  public IFromNode getIFromProcess();
  
  /**
  * @return the endpoint of the transition.
  */
  public IToNode getIToProcess();
    
  /**
  * @return a set of items that flow along this transition when it is traversed.
  */  
  public IDataFlowEntry[] getIDataFlows();
  /**
   * Indexed and counted access to the data flow list above.
   */
  public IDataFlowEntry getIDataFlow(int index);
  public int getNumberDataFlows();
  
  /**
  * @return whether this transition is taken when an exception is thrown (if so 
  * getIExceptionDefinitionReference() returns a reference to the exception definition).
  */
  public boolean getIsExceptionTransition();
  /**
   * Only meaningful when getIsExceptionTransition is true, as its doc above states.
   */
  public IExceptionDefinitionReference getIExceptionDefinitionReference();
  
  /**
  * @return a list of <code>ISimpleAssignment</code> instances executed when 
  * the transition is traversed.
  */
  public ISimpleAssignment[] getISimpleAssignments();
  /**
   * Indexed and counted access to the assignments run on traversal.
   */
  public ISimpleAssignment getISimpleAssignment(int index);
  public int getNumberSimpleAssignments();
  
  /**
  * @return TRUE only if the transition is a default transition.
  */
  public boolean getIsDefault();
  
  /**
  * @return the container of this transition.
  */
  public ITransition getIContainer();
  
  /**
  * @return TRUE if this transition has been traversed.
  */
  public boolean getHasFired();
  
  /**
   * An int id, separate from the order index used for evaluation.
   */
  public int getId();
}
