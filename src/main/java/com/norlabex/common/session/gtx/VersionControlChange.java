package com.norlabex.common.session.gtx;

/**
 * Implementation of AVersionControlChange.
 */
public class VersionControlChange extends AVersionControlChange {
    
    /**
     * Instantiates a new version control change object.
     * @param path The path to the changed object file.
     * @param action The action used to create the change.
     */
    public VersionControlChange(String path, String action) {
        setVersionControlChange(path, action);
    }
    
    /**
     * Equality implementation. Obviously.
     * @param obj The object in question.
     * @return boolean 
     */
    public boolean equals(Object obj) {
        // instanceof is false for null, so no separate null check is needed.
        if (!(obj instanceof VersionControlChange))
            return false;
        VersionControlChange otherChange = (VersionControlChange) obj;
        return stringEqual(getPath(), otherChange.getPath()) &&
               stringEqual(getAction(), otherChange.getAction());
    }
    
    /**
     * The hash code of the change: hashCode(path) + hasCode(action)
     * @return int
     */
    public int hashCode() {
        // A null part adds 0, which matches stringEqual treating two nulls as equal; swapping path
        // and action gives the same hash, and that is allowed.
        return nullCheckedHashCode(getPath()) + nullCheckedHashCode(getAction());
    }
    
    /**
     * Method that doesn't assume a valid target (may be null) and
     * returns the hashCode for the target or 0 if target is null.
     * 
     * @param string
     * @return int
     */
    private int nullCheckedHashCode(String string)  {
        return string == null ? 0 : string.hashCode();
    }
    
    /**
     * Method to run a string equality comparison between the specified
     * objects which may be null.
     * 
     * @param a Object a
     * @param b Object b
     * @return boolean
     */
    private boolean stringEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
