/*
 * Copies a dialogue extension model into one DIALOGUE_EXT_Transportable during construction and
 * hands it out through getTransportable. load fills the plain fields and flag bits first. It adds
 * the recording, call-transfer and platform-property sections only when the model supplies them,
 * then the locale-specific sources and prompt arrays. The ILoaderAssistant passed in serves every
 * step that needs the locale or must turn an audio or grammar source into a URL. A null extension
 * leaves the transportable null.
 */
package com.norlabex.common.channel.grasp;

import com.norlabex.common.bpd.interfaces.ICallTransferProperties;
import com.norlabex.common.bpd.interfaces.IDialogueExtension;
import com.norlabex.common.bpd.interfaces.INoInput;
import com.norlabex.common.bpd.interfaces.INoMatch;
import com.norlabex.common.bpd.interfaces.IPlatformProperty;
import com.norlabex.common.bpd.interfaces.IPrompt;
import com.norlabex.common.bpd.interfaces.IRecordingPropts;
import com.norlabex.common.bpd.interfaces.IStandardPrompt;
import com.norlabex.common.client.grasp.DIALOGUE_CALL_TRANSFER_Transportable;
import com.norlabex.common.client.grasp.DIALOGUE_EXT_Transportable;
import com.norlabex.common.client.grasp.DIALOGUE_PLATFORM_PROPERTIES_Transportable;
import com.norlabex.common.client.grasp.DIALOGUE_PROMPT_Transportable;
import com.norlabex.common.client.grasp.DIALOGUE_RECORDING_PROPTS_Transportable;

/**
 * Load the dialogue structure from the interfaces.
 *
 */
public class DialogueTransportableLoader
{
   /**
    * Built once by load and never replaced; it stays null when the constructor gets a null
    * extension.
    */
   private DIALOGUE_EXT_Transportable dialogueExt;
   private final ILoaderAssistant loaderAssistant;
    
   public DialogueTransportableLoader(IDialogueExtension de, ILoaderAssistant loaderAssistant)
   {
      this.loaderAssistant = loaderAssistant;
      // Runs after loaderAssistant is assigned, because the call-transfer and locale steps call
      // it.
      load(de);     
   }
   
   private void load(IDialogueExtension de)
   {
      if (de != null)
      {
         dialogueExt = new DIALOGUE_EXT_Transportable();
         
         // Cleared first because addFlags only ORs bits in.
         dialogueExt.Flags = 0;
         addFlags(de);

         dialogueExt.InputType = de.getInputType();
         dialogueExt.DtmfString = de.getDtmfString();
         dialogueExt.LookAheadFetchProcedure = de.getLookAheadFetchProcedure();

         // Each optional section is added only when the model has it; otherwise its array field on
         // the transportable is not assigned here.
         if (de.getIRecordingPropts() != null)
         {
            addRecordingProperties(de, dialogueExt);
         }

         if (de.getICallTransferProperties() != null)
         {
            addCallTransfer(de, dialogueExt);
         }

         if (de.getIPlatformProperties() != null)
         {
            addPlatformProperties(de);
         }

         // Runs for every non-null extension, so AudioSource, GrammarSource and the prompt arrays
         // are set whether or not a locale exists.
         addLocalisedDialogueExtension(de, dialogueExt);
      }
   }

// Private Methods            

   /**
    * addFlags(...)
    * @param de
    */
   private void addFlags(IDialogueExtension de)
   {
      //Set the Flags.
      if (de.getVerify())
         dialogueExt.Flags |= 0x01;
      // Together with the verify test above, each boolean ORs in one bit: verify 0x01, on-change
      // 0x02, call transfer 0x04, dynamic grammar 0x10 and voice enabled 0x20; bit 0x08 is not set
      // here. Verify and voice enabled alone give 0x21, which is 33.
      if (de.getOnChange())
         dialogueExt.Flags |= 0x02;
      if (de.getCallTransfer())
         dialogueExt.Flags |= 0x04;
      if (de.getUseDynamicGrammar())
         dialogueExt.Flags |= 0x10;
      if (de.getVoiceEnabled())
         dialogueExt.Flags |= 0x20;
   }
   
   /**
    * addPlatformProperties(...)
    * @param de
    */
   private void addPlatformProperties(IDialogueExtension de)
   {
      IPlatformProperty[] properties = de.getIPlatformProperties().getIProperties();
      // A null property array leaves PlatformProperties unassigned; an empty one gives a
      // zero-length array.
      if (properties != null)
      {
         dialogueExt.PlatformProperties = new DIALOGUE_PLATFORM_PROPERTIES_Transportable[properties.length];
         for (int i = 0; i < properties.length; i++)
         {
            dialogueExt.PlatformProperties[i] = new DIALOGUE_PLATFORM_PROPERTIES_Transportable();
            dialogueExt.PlatformProperties[i].Name = properties[i].getName();
            dialogueExt.PlatformProperties[i].Value = properties[i].getValue();
         }
      }      
   }

   /**
    * addRecordingProperties(...)
    * @param dialogueExt
    */
   private void addRecordingProperties(IDialogueExtension de, DIALOGUE_EXT_Transportable dialogueExt)
   {
      // Tackle the Recording Properties.
      IRecordingPropts recordingPropts = de.getIRecordingPropts();
      // Wrapped in an array, but exactly one recording entry is created, at index 0.
      dialogueExt.RecordingPropts = new DIALOGUE_RECORDING_PROPTS_Transportable[1];
      dialogueExt.RecordingPropts[0] = new DIALOGUE_RECORDING_PROPTS_Transportable();
      dialogueExt.RecordingPropts[0].FinalSilence = recordingPropts.getFinalSilence();
      dialogueExt.RecordingPropts[0].MaxLength = recordingPropts.getMaxLength();

      //Set the Flags.
      if (recordingPropts.getBeep())
         dialogueExt.RecordingPropts[0].Flags |= 0x01;
      // Beep sets 0x01 and DTMF terminator 0x02, so both give 0x03, ORed onto the Flags the new
      // entry starts with.
      if (recordingPropts.getDtmfTerminator())
         dialogueExt.RecordingPropts[0].Flags |= 0x02;
   }

   /**
    * addCallTransfer(...)
    * @param dialogueExt
    */
   private void addCallTransfer(IDialogueExtension de, DIALOGUE_EXT_Transportable dialogueExt)
   {
      // Tackle the Call Transfer.
      ICallTransferProperties callTransferProperties = de.getICallTransferProperties();
      dialogueExt.CallTransferProperties = new DIALOGUE_CALL_TRANSFER_Transportable[1];
      dialogueExt.CallTransferProperties[0] = new DIALOGUE_CALL_TRANSFER_Transportable();
      dialogueExt.CallTransferProperties[0].Destination = callTransferProperties.getDestination();
      dialogueExt.CallTransferProperties[0].MaxTime = callTransferProperties.getMaxTime();
      dialogueExt.CallTransferProperties[0].ConnectTimeout = callTransferProperties.getConnectTimeout();
      // Only the transfer audio goes through the assistant to become a URL; destination and timing
      // values are copied unchanged.
      dialogueExt.CallTransferProperties[0].TransferAudio = loaderAssistant.getSourceURL(callTransferProperties.getTransferAudio());
      
      // Bridge transfer is the only call-transfer flag, bit 0x01.
      if (callTransferProperties.getBridgeTransfer())
         dialogueExt.CallTransferProperties[0].Flags |= 0x01;
   }

   private void addLocalisedDialogueExtension(IDialogueExtension de, DIALOGUE_EXT_Transportable dialogueExt)
   {
      //get the localised dialogue extension and use those properties if available.
      if (loaderAssistant.getLocale(de) != null)
      {
         // The assistant picks the locale, and it is looked up again after the null check above.
         IDialogueExtension.ILocale deLocale = loaderAssistant.getLocale(de);
         dialogueExt.AudioSource = loaderAssistant.getSourceURL(deLocale.getAudioSource());
         dialogueExt.GrammarSource = loaderAssistant.getSourceURL(deLocale.getGrammarSource());
      
         if (deLocale.getIAllPrompts() != null)
         {
            addPrompts(dialogueExt, deLocale);
         }
         else
         {
            // A locale without a prompt collection still gets zero-length arrays.
            addEmptyPrompts(dialogueExt);
         }   
      }
      else
      {
         // Without a locale, both sources become empty strings and all three prompt arrays are
         // empty.
         dialogueExt.AudioSource = "";
         dialogueExt.GrammarSource = "";
         addEmptyPrompts(dialogueExt);
      }
   }

   /**
    * Each of the three arrays is given length zero.
    */
   private void addEmptyPrompts(DIALOGUE_EXT_Transportable dialogueExt)
   {
      // in this case the Prompts, NoInput and NoMatch are all null.
      dialogueExt.Prompt = new DIALOGUE_PROMPT_Transportable[0];
      dialogueExt.NoInput = new DIALOGUE_PROMPT_Transportable[0];
      dialogueExt.NoMatch = new DIALOGUE_PROMPT_Transportable[0];
   }

   /**
    * Each of the three arrays is filled independently, so a null source array leaves only that
    * field unassigned while the others are still copied.
    */
   private void addPrompts(DIALOGUE_EXT_Transportable dialogueExt, IDialogueExtension.ILocale deLocale)
   {
      // Tackle the prompts.
      IPrompt[] prompts = deLocale.getIAllPrompts().getIPrompts();
      if (prompts != null)
      {
         dialogueExt.Prompt = new DIALOGUE_PROMPT_Transportable[prompts.length];
         for (int i = 0; i < prompts.length; i++)
         {
            dialogueExt.Prompt[i] = new DIALOGUE_PROMPT_Transportable();
            setStandardPromptDetails(dialogueExt.Prompt[i], prompts[i]);
         }
      }
      
      // Tackle the NoInput's
      INoInput[] noInputs = deLocale.getIAllPrompts().getINoInputs();
      if (noInputs != null)
      {
         dialogueExt.NoInput = new DIALOGUE_PROMPT_Transportable[noInputs.length];
         for (int i = 0; i < noInputs.length; i++)
         {
            dialogueExt.NoInput[i] = new DIALOGUE_PROMPT_Transportable();
            setStandardPromptDetails(dialogueExt.NoInput[i], noInputs[i]);
            // No-input and no-match entries also carry their event component in FormObject; plain
            // prompts do not.
            dialogueExt.NoInput[i].FormObject = noInputs[i].getEventComponent();
         }
      }

      // Tackle the NoMatch's
      INoMatch[] noMatches = deLocale.getIAllPrompts().getINoMatches();
      if (noMatches != null)
      {
         dialogueExt.NoMatch = new DIALOGUE_PROMPT_Transportable[noMatches.length];
         for (int i = 0; i < noMatches.length; i++)
         {
            dialogueExt.NoMatch[i] = new DIALOGUE_PROMPT_Transportable();
            setStandardPromptDetails(dialogueExt.NoMatch[i], noMatches[i]);
            dialogueExt.NoMatch[i].FormObject = noMatches[i].getEventComponent();
         }
      }
   }
   
   private void setStandardPromptDetails(DIALOGUE_PROMPT_Transportable t, IStandardPrompt p)
   {
      // A null on either side makes this a no-op, leaving the new transportable with its default
      // values.
      if ((t != null) && (p != null))
      {
         // The audio source is resolved to a URL; text, count and timeout are copied as they are.
         t.AudioSource = loaderAssistant.getSourceURL(p.getAudioSource());
         t.PromptText = p.getPromptText();
         t.Count = p.getCount();
         t.Timeout = p.getTimeout();
      }
   }

   /**
    * Each call returns the same instance built in the constructor, or null when the extension was
    * null.
    */
   public DIALOGUE_EXT_Transportable getTransportable()
   {
      return dialogueExt;
   }

}
