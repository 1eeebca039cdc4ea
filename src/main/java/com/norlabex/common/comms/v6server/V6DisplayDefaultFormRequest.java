package com.norlabex.common.comms.v6server;

import java.io.Serializable;

/**
 * Request to display the default V6 form.
 */
public class V6DisplayDefaultFormRequest implements IV6ServerRequestProcessor, Serializable
{
   /**
    * Carries no data; the request's type alone selects which handler method is called.
    */
   private static final long serialVersionUID = -3430525201913074143L;
   
   /**
    * Does nothing, this class is a marker.
    * <p> 
    */
   public V6DisplayDefaultFormRequest()
   {
   }

   /**
    * Processes the request by calling the displayV6DefaultForm method on the handler.
    * <p> 
    * PRE: none.
    * <p>PST: displayV6DefaultForm will have been called on the handler.
    */
   @Override
   public void process(IV6ServerRequestHandler callBack)
   {
      callBack.displayV6DefaultForm();
   }
}
