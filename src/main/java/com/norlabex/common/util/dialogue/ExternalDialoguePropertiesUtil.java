package com.norlabex.common.util.dialogue;

import com.norlabex.common.bpd.base.DialogueEntry;
import com.norlabex.common.bpd.base.DialogueExtension;
import com.norlabex.common.bpd.base.ExternalDialogueProperties;
import com.norlabex.common.bpd.base.ExternalDialoguePropertiesReference;
import com.norlabex.common.bpd.base.Fork;
import com.norlabex.common.bpd.base.Form;
import com.norlabex.common.bpd.base.FormComponent;
import com.norlabex.common.bpd.base.FormHolder;
import com.norlabex.common.bpd.base.FormItem;

import java.util.Map;

/**
 * utility class to access external dialogue
 * extension information
 *
 */
public class ExternalDialoguePropertiesUtil
{
	
	/**
	 * Retrieve the DialogueExtension of a fork
	 *
	 * @param fork the fork, may be null
	 * @return the fork's dialogue extension; null if the fork is null or has none.
	 */
	public static DialogueExtension getDialogueExtension(Fork fork)
	{
		DialogueExtension extension = null;

		// A null fork gives null rather than an exception.
		if (fork != null)
		{
			extension = fork.getDialogueExtension();
		}
		return extension;
	}
		
	/**
	 * Retrieve the DialogueExtension for a ExternalDialoguePropertiesReference
	 * @param form the form to which the External reference points
	 * @return a dialogue extension; null if it could not be found.
	 */
	public static DialogueExtension getDialogueExtension(Form form)
	{
		// Unlike the fork overload, form must not be null. The result of the map lookup is not
		// stored back on the form.
		DialogueExtension extension= form.getDialogueExtension();
		
		if (extension==null)  // look up in dialogue extension map
		{
			// The form's own name is used as the key into its external dialogue map.
			extension=getDialogueExtension(form,form.getName());
		}
		return extension;
	}
	
	/**
	 * Retrieve the DialogueExtension for a form item (component or formHolder)
	 * @param formItem the form item
	 * @param form the root form of the container hierarchy
	 * @return a dialogue extension; null if it could not be found or the item
	 * is neither a component nor a formHolder.
	 */
	public static DialogueExtension getDialogueExtension(FormItem formItem,Form form)
	{
		
		// FormComponent is tested first, so an item that is both uses the component lookup.
		if (formItem instanceof FormComponent)
		{
			return getDialogueExtension((FormComponent)formItem,form);
			
		}
		if (formItem instanceof FormHolder)
		{
			return getDialogueExtension((FormHolder)formItem,form);
		}
		return null;
	}
	
	/**
	 * Retrieve the DialogueExtension for a component reference
	 *
	 * @param formComp the component
	 * @param form the form to which the External reference points
	 * @return a dialogue extension; null if it could not be found.
	 */
	public static DialogueExtension getDialogueExtension(FormComponent formComp,Form form)
	{
		DialogueExtension de=formComp.getDialogueExtension();
		
		if (de==null) {  // look up in dialogue extension map
			de =getDialogueExtension(form,formComp.getName());
			// The lookup result is stored on the component even when it is null, so a null result
			// is looked up again on the next call.
			formComp.setDialogueExtension(de);
		}
		
		return de;
	}
	
	
	/**
	 * Retrieve the DialogueExtension for a formHolder reference
	 *
	 * @param formHolder the formHolder
	 * @param form the form to which the External reference points
	 * @return a dialogue extension; null if it could not be found.
	 */
	public static DialogueExtension getDialogueExtension(FormHolder formHolder,Form form)
	{
		DialogueExtension de=formHolder.getDialogueExtension();
		
		if (de==null) {  // look up in dialogue extension map
			System.out.println("-------------------------------------------------------------");
			System.out.println("Getting external reference to a formholder dialogue extension");
			System.out.println("-------------------------------------------------------------");
			de =getDialogueExtension(form,formHolder.getName());
			// Same caching as for components: a found extension is stored, and a null result is
			// looked up again next time.
			formHolder.setDialogueExtension(de);
		}
		
		return de;
	}
		
	/**
	 * Retrieve the DialogueExtension for a form element, given the component name
	 * @param form the form to which the External reference points
	 * @param compName the name of the component in question
	 * @return a dialogue extension; null if the form has no external reference
	 * or no entry exists for the name.
	 */
	public static DialogueExtension getDialogueExtension(Form form,String compName)
	{
		DialogueExtension de = null;
		ExternalDialoguePropertiesReference edpr = form
		.getExternalDialoguePropertiesReference();

		if (edpr != null)
		{
			// Once a reference exists, getDialogueMap is called with no null check, so the
			// reference must resolve to properties.
			final ExternalDialogueProperties edp = edpr.getExternalDialogueProperties();

			// This is an unchecked cast of a raw map. A name with no entry, including null, gives
			// a null DialogueEntry and so a null result.
			final Map<String, DialogueEntry> deMap=(Map) edp.getDialogueMap();
			final DialogueEntry tempEntry=deMap.get(compName);
			if (tempEntry!=null){
				de=tempEntry.getDialogueExtension(); 
			}
		}
		return de;
	}
}
