package com.norlabex.common.bpd.interfaces;

/**
 * This interface is the BPD process definition interface for workflows.
 */
public interface IWorkflow extends IBaseProcess {
	/**
	 * Returns the <code>ITimeout</code> element.
	 *@return an ITimeout object for this IWorkflow
	 */
	ITimeout getITimeout();

	/**
	 * Returns the target set
	 *
	 *@return an ITargetSet object for this IWorkflow
	 */
    ITargetSet getITargetSet();

   /**
    * This method returns the IBPMN object associated with this IWorkflow
    */
    IBPMN getIBpmn();

    /**
     * This method returns the time the workflow was loaded
     *
     * @return a long value of this Process' workflow loaded
     */
    long getWorkflowLoaded();

    /**
     * This method returns the logical name to be associated with the work item
     *
     * @return the logical name
     */
    String getLogicalName();

    /**
     * Returns the priority for work items created by this process.
     *
     * @return the priority for work items created
     */
    int getPriority();

    /**
     * This method returns the common query URL.
     *
     * @return the common query URL
     */
    String getCommonQueryURL();

    /**
     * This method returns the rule book associated with this process.
     *
     * @return the rule book of this process
     */
    IRuleBook getIRuleBook();

    /**
     * Rule references are listed here apart from getIRuleBook; getIRule takes an index from 0 to
     * getNumberRules() minus one.
     */
    IRuleRef[] getIRules();
    IRuleRef getIRule(int index);
    int getNumberRules();


    /**
     * This method returns the process instantiation fields of this process.
     *               <p><font size="2"> <b><i>See: IFieldDefinition[] getIFields()</i></b></font></p>
     *               <p><font size="2"> <b><i>See: IFieldDefinition getIField()</i></b></font></p>
     *               <p><font size="2"> <b><i>See: int getNumberFields()</i></b></font></p>
     *
     * @return the process instantiation fields
     */
    IProcessInstantiationFields getIProcessInstantiationFields();


    //***********************************************************
	 // PROCESS INSTANTIATION FIELD STARTS HERE
    //***********************************************************
    public interface  IProcessInstantiationFields
	{

        /**
         * Returns every process instantiation field at once; getIField reads one by index and
         * getNumberFields gives the count that bounds it.
         */
        IFieldDefinition[] getIFields();
		/**
		 * This method returns specific field associated with this
		 * {@link IProcessInstantiationFields} object.
		 *
		 *@return the IFieldDefinition object at the specified index for this
		 * {@link IProcessInstantiationFields} object
		 *@exception ArrayIndexOutOfBoundsException
		 */
		IFieldDefinition getIField(int index);

		/**
		 * This method returns the number of IFieldDefinition objects associated with
		 * this {@link IProcessInstantiationFields} object.
		 *
		 *@return number of IFieldDefinition objects for this {@link IProcessInstantiationFields} object
		 */
		int getNumberFields();
	 }
    //***********************************************************
	 // PROCESS INSTANTIATION FIELD ENDS HERE
    //***********************************************************


}
