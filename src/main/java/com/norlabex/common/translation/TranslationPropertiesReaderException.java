package com.norlabex.common.translation;

/**
 * Exception which occurs when reading translation properties.
 * 
 */
public class TranslationPropertiesReaderException extends Exception 
{


   /**
    * Changing this value stops instances serialized with the old value from being deserialized.
    */
   private static final long serialVersionUID = -2196820790908878098L;

   /**
    * @param exception causal throwable
    */
   public TranslationPropertiesReaderException(Throwable exception)
   {
      // Keeps the original exception as the cause.
      super(exception);
   }
   
   /**
    * @param message Message to be encapsulated in the exception
    */
   public TranslationPropertiesReaderException(String message)
   {
      super(message);
   }
}
