/*
 * Sets a numeric task type code from the runtime class of a Task: 0 for terminate, 1 for suspend,
 * 2 for set field, 3 for audit entry and 4 for post event.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.AuditEntryTask;
import com.norlabex.common.bpd.base.PostEventTask;
import com.norlabex.common.bpd.base.SetFieldTask;
import com.norlabex.common.bpd.base.SuspendWorkflowTask;
import com.norlabex.common.bpd.base.Task;
import com.norlabex.common.bpd.base.TerminateWorkflowTask;

/**
 * <p>Used to initialize Tasks objects.</p>
 * 
 * 
 */
public class TaskInitialiser extends Initialiser 
{

    public TaskInitialiser()
    {
    }

    public void initialise(Object definition)
        throws InitialisationException
    {
        Task task = (Task)definition;
        // The checks run in this order and the first match wins. A task of any other class keeps
        // whatever type code it already had.
        if(task instanceof TerminateWorkflowTask)
            task.setTaskType(0);
        else
        if(task instanceof SuspendWorkflowTask)
            task.setTaskType(1);
        else
        if(task instanceof SetFieldTask)
            task.setTaskType(2);
        else
        if(task instanceof AuditEntryTask)
            task.setTaskType(3);
        else
        if(task instanceof PostEventTask)
            task.setTaskType(4);
    }
}
