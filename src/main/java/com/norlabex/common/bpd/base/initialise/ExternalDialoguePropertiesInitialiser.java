/*
 * Builds a lookup from each dialogue entry's key to that entry and stores it back on the
 * ExternalDialogueProperties, with the map sized to the number of entries.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.DialogueEntry;
import com.norlabex.common.bpd.base.ExternalDialogueProperties;

import java.util.HashMap;
import java.util.Map;

public class ExternalDialoguePropertiesInitialiser extends Initialiser
{
    /**
    * Perform initialisation.
    *
    * @param definition the object to be initialised
    * @exception InitialisationException thrown if problems occurred trying to initialise
    */
   public void initialise(Object definition)
       throws InitialisationException
   {
      ExternalDialogueProperties extDialogueProps = (ExternalDialogueProperties) definition;
      int noDialogueEntries = extDialogueProps.getNumberDialogueEntriess();
      Map<String, DialogueEntry> dialogueExtMap = new HashMap<String, DialogueEntry>(noDialogueEntries);

      for (int i=0; i<noDialogueEntries; i++)
      {
      	DialogueEntry de = extDialogueProps.getDialogueEntries(i);
      	// Entries without a key are left out of the map; where two entries share a key, the one at
      	// the later index replaces the earlier one.
      	if(de.getKey() != null)
      		  dialogueExtMap.put(de.getKey(), de);
      }
      extDialogueProps.setDialogueMap(dialogueExtMap);

   }

}
