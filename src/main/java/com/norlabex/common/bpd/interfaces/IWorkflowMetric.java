package com.norlabex.common.bpd.interfaces;

/**
 * This represents a metric over workflow activities.
 */
public interface IWorkflowMetric extends IProcessMetric {
    /**
     * This method returns the array of IWorkflowActivity objects associated with this
     * object.
     *<p><font size="2"> <b><i>See: IWorkflowActivity getIWorkflowActivity()</i></b></font></p>
     *<p><font size="2"> <b><i>See: int getNumberWorkflowActivitys()</i></b></font></p>
     *
     * @return an array of IWorkflowActivity objects for this IWorkflowMetric
     */
    IWorkflowActivity[] getIWorkflowActivitys();

    /**
     * This method returns a specific IWorkflowActivity associated with this
     * object.
     *<p><font size="2"> <b><i>See: IWorkflowActivity[] getIWorkflowActivitys()</i></b></font></p>
     *<p><font size="2"> <b><i>See: int getNumberWorkflowActivitys()</i></b></font></p>
     *
     * @return a IWorkflowActivity object for this IWorkflowMetric
     * @exception ArrayIndexOutOfBoundsException
     */
    IWorkflowActivity getIWorkflowActivity( int childNo );

    /**
     * This method returns the count of IWorkflowActivity objects associated with this
     * object.
     *<p><font size="2"> <b><i>See: IWorkflowActivity[] getIWorkflowActivitys()</i></b></font></p>
     *<p><font size="2"> <b><i>See: IWorkflowActivity getIWorkflowActivity()</i></b></font></p>
     *
     * @return the number of IWorkflowActivity objects associated with this
     * object
     */
    int getNumberWorkflowActivitys();

}
