package com.norlabex.common.kdi.locations;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Implementation of a type location
 */
public abstract class TypeLocation implements Location {
    private static final long serialVersionUID = -3782823044437184050L;

    /**
     * May be null. compareWith, equals, compareTo, hashCode and toString each handle a null URL.
     */
    protected String URL;

    /**
     * Base constructor. Sets the URL.
     */
    public TypeLocation(String URL) {
        this.URL = URL;
    }
    
    /**
     * Read constructor.  Intantiates a TypeLocation from input.
     * @param input the stream from which to read the location
     * @throws IOException if an I/O error occurs while reading the URL
     */
    public TypeLocation(DataInput input) throws IOException {
    	// Reads the single value that write produces, so the two methods must keep the same
    	// format.
    	URL = input.readUTF();
    }

    /**
     * Method to get the URL associated with this class.
     */
    public String getURL() {
        return URL;
    }

    /**
     * The equals method between current object and the given
     * TypeLocation object. If the class has the same URL, this
     * method returns true.  A null URL is a wildcard and
     * matchs any url.
     */
    public boolean compareWith(Location object) {
        boolean retval = false;

        if (object instanceof TypeLocation) {
            /**
             * Cast the object to its real form. Compare this object's
             * URL with the given object's URL.
             */
            TypeLocation pLoc = (TypeLocation) object;

            // Only this side's null acts as a wildcard. A non-null URL never matches a null one.
            retval = ((this.URL == null) || this.URL.equals(pLoc.URL));
        }

        return retval;
    }

    /**
     * The equals method between current object and the given
     * TypeLocation object. If the class has the same URL, this
     * method returns true.
     */
    public boolean equals(Object object) {
        boolean retval = false;

        if (object instanceof TypeLocation) {
            /**
             * Cast the object to its real form. Compare this object's
             * URL with the given object's URL.
             */
            TypeLocation pLoc = (TypeLocation) object;

            // Unlike compareWith, here null equals only null. The subclass is not compared, so
            // different TypeLocation subclasses with the same URL are equal.
            retval = ((this.URL == null) ? pLoc.URL == null : this.URL.equals(pLoc.URL));
        }
        
        return retval;
    }

    /**
     * Comparison routine. If the URLs are equal, then we compare
     * classes based on whether they conform to this sorting
     * <br/>
     * ProcessLocation = 0
     * <br/>
     * LineLocation = 1
     * <br/>
     * RuleLocation = 2
     * <br/>
     * NavigationLocation = 3
     * <br/>
     * DataMappingLocation = 4
     * <br/>
     * DataNodeLocation = 5
     */
    public int compareTo(Location givenObject) {
        // 99 is the result for any argument that is not a TypeLocation.
        int retval = 99;

        if (givenObject instanceof TypeLocation) {
            TypeLocation pLoc = (TypeLocation) givenObject;
            int urlComp = compareStrings(URL, pLoc.URL);

            // Sorts by URL first, with null first, and then by the class rank from getClassValue.
            retval = (urlComp == 0) ? compareClasses(this.getClass(), pLoc.getClass()) : urlComp;
        }

        return retval;
    }

    /**
     * Class value function. Returns an int representing the
     * given class.
     */
    private static int getClassValue(Class<? extends TypeLocation> clazz) {
        // A class not listed below ranks -99, before every listed class.
        int retval = -99;

        if (clazz.equals(ProcessLocation.class)) {
            retval = 0;
        } else if (clazz.equals(LineLocation.class)) {
            retval = 1;
        } else if (clazz.equals(RuleLocation.class)) {
            retval = 2;
        } else if (clazz.equals(NavigationLocation.class)) {
            retval = 3;
        } else if (clazz.equals(DataMappingLocation.class)) {
            retval = 4;
        } else if (clazz.equals(DataNodeLocation.class)) {
            retval = 5;
        }

        return retval;
    }

    /**
     * Method to compare two strings that accounted
     * for nulls.
     */
    protected static int compareStrings(String first, String second) {
        int retval = 0;

        if ((first == null) && (second == null)) {
            retval = 0;
        } else if (first == null) {
            retval = -1;
        } else if (second == null) {
            retval = 1;
        } else {
            retval = first.compareTo(second);
        }

        return retval;
    }

    /**
     * Method to compare the class types and return a value
     * depending on the spot by which they are expected to appear.
     * Use the getClassValue as the spot-checker and subtract
     * the two class values.
     */
    protected static int compareClasses(Class<? extends TypeLocation> class1, Class<? extends TypeLocation> class2) {
        // Ranks lie between -99 and 5, so the subtraction cannot overflow. For example,
        // LineLocation against RuleLocation gives 1 - 2 = -1.
        return getClassValue(class1) - getClassValue(class2);
    }

    /**
     * Method for calculating the hashCode of the object.
     */
    public int hashCode() {
        int result = 17;

        // A null URL hashes as 0, giving 37 * 17 = 629.
        result = 37 * result + ((URL != null) ? URL.hashCode() : 0);

        return result;
    }

    public String toString() {
        // A null URL prints as empty text rather than "null".
        return (URL != null) ? URL : "";
    }

	/**
	 * @see com.norlabex.common.kdi.locations.Location#getCurrentIconName()
	 */
	public String getCurrentIconName() {
	    return "";
	}

	/**
	 * @see com.norlabex.common.kdi.locations.Location#getDescription()
	 */
	public String getDescription() {
		return null;
	}

	/**
	 * @see com.norlabex.common.kdi.locations.Location#getDisbledIconName()
	 */
	public String getDisbledIconName() {
	    return null;
	}

	/**
	 * @see com.norlabex.common.kdi.locations.Location#getEnabledIconName()
	 */
	public String getEnabledIconName() {
	    return null;
	}

	/**
	 * @see com.norlabex.common.kdi.locations.Location#getAssociatedDebugTool()
	 */
	public String getAssociatedDebugTool() {
	    return "asg3^syw3567aSS";
	}

	/**
	 * @see com.norlabex.common.kdi.locations.Location#write(java.io.DataOutput)
	 */
	public void write(DataOutput output) throws IOException {
		// Writes only the URL, in the form the DataInput constructor reads back. A null URL is
		// written as an empty string, as LocatableEvent writes null source text, and reads back as "".
		output.writeUTF(URL == null ? "" : URL);
	}
}
