package com.norlabex.common.client.grasp.utils;

import com.norlabex.api.common.xdr.GtXDRException;
import com.norlabex.api.snolist.GtMarshalException;
import com.norlabex.api.snolist.GtMarshalInBuffer;

/**
 * A mini factory for ActiveXRequest (request about a specific ActiveX object
 * sent to the GRASP server).
 */
public class ActiveXUtil {

	/**
	 * Read errors are printed, not thrown. Names not yet read when a read fails stay null, and a
	 * request is still returned.
	 */
	public static ActiveXRequest decodeSOMessageData(byte[] data){
	   GtMarshalInBuffer inBuf = null;
	      try {
	         inBuf = GtMarshalInBuffer.unescapeNulls( data );
	      } catch (GtMarshalException e) {
	         e.printStackTrace();
	         return new ActiveXRequest( null, null );
	      }

	      String objName = null;
	      String opName = null;
	      try {
	         // skip the three leading integer fields
	         inBuf.readInt();
	         inBuf.readInt();
	         inBuf.readInt();
	         objName = inBuf.readString(); 
	         opName = inBuf.readString();    
	      } catch (GtXDRException e) {
	         e.printStackTrace();
	      }

	      return new ActiveXRequest( objName, opName );

	}
}
