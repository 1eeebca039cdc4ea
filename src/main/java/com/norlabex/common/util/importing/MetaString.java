package com.norlabex.common.util.importing;

import com.norlabex.common.util.MetaInformationConstants;

/**
 * A MetaString represents some part of the meta information associated with an item
 * within the import source.
 */
public class MetaString {
	
	private String name;
	private String value;
	
	/**
     * Constructs a MetaString.
     *
     * @param theName the name of  the piece of meta data.
     * @param theValue  the value of the piece of meta data.
	 */
	public MetaString (String theName, String theValue) {
	    name = theName;
	    value = theValue;
	}
	
	/**
	 * @return the name of the piece of meta data.
     */
	public String getMetaDataName() {
	    return name;	
	}
	
   /**
     * @return the value of the piece of meta data.
     */
	public String getMetaDataValue() {
	    return value;
	}
	
    /**
     * @return a META-INF/MANIFEST version of the meta data.
     */
    public String getMetaString ()
    {
    	// Either part missing yields null rather than a manifest line, so callers must handle a
    	// null result.
    	if (name == null || value == null) return null;
    	
    	StringBuilder sbuf = new StringBuilder(name.length() + value.length());
        // name
        String mdname = getMetaDataName();
        String mfName = MetaInformationConstants.getManifestForm(mdname);
        
        // value
        String mdvalue = getMetaDataValue();
        // An empty value is treated like a missing one and produces no line.
        if (mdvalue == null || mdvalue.equals(""))  return null;
         
        sbuf.append(mfName).append(": ").append(mdvalue).append("\n");
             
        // Min spec is that linelength is 72
        int linelength = sbuf.length();
        // Each break inserts a newline plus one space, because a manifest continuation line must
        // start with a single space.
        for (int i = 72; sbuf.length() - 1 > i; i+=73)
            sbuf.insert(i, "\n ");
            
        return sbuf.toString();
    }
    
}
