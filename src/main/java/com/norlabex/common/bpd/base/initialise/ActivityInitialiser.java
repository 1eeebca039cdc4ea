/*
 * Assigns each Activity a numeric activity type chosen by its concrete class, then initialises the
 * tasks in its set-up and tear-down lists, and also its compensation list when it is an
 * ExternalActivity. Each task goes to a new TaskInitialiser, so an InitialisationException from
 * any task stops the walk and reaches the caller.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Activity;
import com.norlabex.common.bpd.base.ApplicationActivity;
import com.norlabex.common.bpd.base.DoWorkActivity;
import com.norlabex.common.bpd.base.EmailActivity;
import com.norlabex.common.bpd.base.ExternalActivity;
import com.norlabex.common.bpd.base.InteractiveProcessActivity;
import com.norlabex.common.bpd.base.InternalActivity;
import com.norlabex.common.bpd.base.JavaBeanActivity;
import com.norlabex.common.bpd.base.MessageEventActivity;
import com.norlabex.common.bpd.base.StartActivity;
import com.norlabex.common.bpd.base.StopActivity;
import com.norlabex.common.bpd.base.Task;
import com.norlabex.common.bpd.base.WorkflowActivity;

public class ActivityInitialiser extends Initialiser {
	public void initialise(Object object) throws InitialisationException {
		Activity activity = (Activity) object;

		// Based on what sort of activity we are set the activity type
		if (activity instanceof ApplicationActivity) {
			activity.setActivityType(2);
		} else if (activity instanceof StartActivity) {
			activity.setActivityType(9);
		} else if (activity instanceof StopActivity) {
			activity.setActivityType(8);
		} else if (activity instanceof DoWorkActivity) {
			activity.setActivityType(7);
		} else if (activity instanceof EmailActivity) {
			activity.setActivityType(6);
		} else if (activity instanceof WorkflowActivity) {
			activity.setActivityType(5);
		} else if (activity instanceof InteractiveProcessActivity) {
			activity.setActivityType(4);
		} else if (activity instanceof JavaBeanActivity) {
			activity.setActivityType(3);
		} else if (activity instanceof MessageEventActivity) {
			activity.setActivityType(10);
		} else if (activity instanceof InternalActivity) {
			activity.setActivityType(0);
		}

		// Set-up and tear-down are read without null checks, so both must exist on the activity
		// before this is called.
		initialiseTasks(activity.getSetUp().getTasks());
		initialiseTasks(activity.getTearDown().getTasks());

		if (activity instanceof ExternalActivity) {
			ExternalActivity ea = (ExternalActivity) activity;
			initialiseTasks(ea.getCompensation().getTasks());
		}
	}

	/**
	 * A null or empty array is skipped; otherwise tasks are initialised in array order.
	 */
	private void initialiseTasks(Task[] tasks) throws InitialisationException {
		// Initialise all tasks
		if (tasks != null && tasks.length > 0) {
			int n = tasks.length;
			for (int i = 0; i < n; i++) {
				TaskInitialiser tInit = new TaskInitialiser();
				tInit.initialise(tasks[i]);
			}
		}
	}
}
