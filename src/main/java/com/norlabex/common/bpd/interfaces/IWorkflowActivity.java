package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to represent an activity that is implemented by
 * a workflow.
 */
public interface IWorkflowActivity extends IParameterisedActivity {
    /**
     * Returns the workflow name of this WorkflowActivity
     * @return a String containing the workflow name
     */
    String getWorkflowName();

    /**
     * This method returns the workflow reference that this activity is based upon.
     *
     * @return this IWorkflowActivity's IWorkflowReference object
     */
    IWorkflowReference getIWorkflow();


    /**
     * This method returns the array of <code>IFieldDefinitionReference</code> objects that represent the fields of this IWorkflowActivity.
     *<p><font size="2"> <b><i>See: IFieldDefinitionReference getIField()</i></b></font></p>
     *<p><font size="2"> <b><i>See: int getNumberFields()</i></b></font></p>
     *
     * @return an array of IFieldDefinitionReference objects for this IWorkflowActivity
     */
    IFieldDefinitionReference[] getIFields();

    /**
     * This method returns the <code>IFieldDefinitionReference</code> object that represent a field of this IWorkflowActivity.
     *<p><font size="2"> <b><i>See: IFieldDefinitionReference[] getIFields()</i></b></font></p>
     *<p><font size="2"> <b><i>See: int getNumberFields()</i></b></font></p>
     *
     * @return the IFieldDefinitionReference object at the specified index
     */
    IFieldDefinitionReference getIField(int childNo);

    /**
     * This method returns the number of IFieldDefinitionReference objects associated with this IWorkflowActivity.
     *<p><font size="2"> <b><i>See: IFieldDefinitionReference[] getIFields()</i></b></font></p>
     *<p><font size="2"> <b><i>See: IFieldDefinitionReference getIField()</i></b></font></p>
     *
     * @return the number of IFieldDefinitionReference objects associated with this IWorkflowActivity
     */
    int getNumberFields();
}
