/*
 * Extends a process definition with a form reference and an untyped List of listbox bindings.
 */
package com.norlabex.common.bpd.interfaces;

import java.util.List;

public interface IFormProcess extends IProcessDefinition
{
	IFormReference getIFormReference();

	List getListboxBindings();

}
