package com.norlabex.common.comms.v6server;

import java.io.Serializable;

public class V6DisplayDefaultInfoAreaRequest implements IV6ServerRequestProcessor, Serializable
{

   /**
    * Carries no data; its type alone selects the info-area display on the handler.
    */
   private static final long serialVersionUID = -7869061036822463879L;

   /**
    * Does nothing, this class is a marker.
    */
   public V6DisplayDefaultInfoAreaRequest()
   {
   }

   /**
    * Processes the request by calling the displayV6DefaultInfoArea method on the handler.
    * <p> 
    * PRE: none.
    * <p>PST: displayV6DefaultInfoArea will have been called on the handler.
    */
   @Override
   public void process(IV6ServerRequestHandler callBack)
   {
      callBack.displayV6DefaultInfoArea();
   }
}
