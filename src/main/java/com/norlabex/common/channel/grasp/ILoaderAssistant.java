package com.norlabex.common.channel.grasp;

import com.norlabex.common.bpd.interfaces.IDialogueExtension;

/**
 * This interface ensures that the dialogue loader only gets the data that it needs.
 */
public interface ILoaderAssistant
{
   /**
    * Load source.
    * 
    * @param source
    */
   public String getSourceURL(final String source);
   
   /**
    * getLocale(...)
    * 
    * @param de
    */
   public IDialogueExtension.ILocale getLocale(IDialogueExtension de);
}
