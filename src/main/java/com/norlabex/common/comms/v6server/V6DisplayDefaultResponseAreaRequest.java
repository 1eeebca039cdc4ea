package com.norlabex.common.comms.v6server;

import java.io.Serializable;

/**
 * Display the default V6 response area.
 *         <p>
 * @see IV6ServerRequestHandler#displayV6DefaultResponseArea()
 */
public class V6DisplayDefaultResponseAreaRequest implements IV6ServerRequestProcessor, Serializable
{
   /**
    * Carries no data; its type alone selects the default response-area display on the handler.
    */
   private static final long serialVersionUID = -4906939506930495057L;

   /**
    * Does nothing, this class is a marker.
    */
   public V6DisplayDefaultResponseAreaRequest()
   {
   }

   /**
    * Processes the request by calling the displayV6DefaultResponseArea method on the handler.
    * 
    * PRE: none.
    * PST: displayV6DefaultResponseArea will have been called on the handler.
    * 
    */
   @Override
   public void process(IV6ServerRequestHandler callBack)
   {
      callBack.displayV6DefaultResponseArea();
   }
}
