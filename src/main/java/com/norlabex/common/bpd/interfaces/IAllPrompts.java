/*
 * Holds four prompt lists: prompts, no-input prompts, no-match prompts and ambiguous-selection
 * prompts. Each list is read through an array getter, an indexed getter and a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAllPrompts 
{
 // Child properties

 public IPrompt[] getIPrompts();


 public IPrompt getIPrompt(int index);

 public int getNumberPrompts();


 public INoInput[] getINoInputs();


 public INoInput getINoInput(int index);

 public int getNumberNoInputs();


 public INoMatch[] getINoMatches();


 /**
  * getINoMatche is the indexed accessor that goes with getINoMatches and getNumberNoMatches.
  */
 public INoMatch getINoMatche(int index);

 public int getNumberNoMatches();


 public IAmbiguousSelectionPrompt[] getIAmbiguousSelectionPrompts();


 public IAmbiguousSelectionPrompt getIAmbiguousSelectionPrompt(int index);

 public int getNumberAmbiguousSelectionPrompts();

}
