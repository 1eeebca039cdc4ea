/*
 * Holds a repository user's name, password, real name and description, set once in the constructor
 * and exposed through getters. Equality compares all four fields, while the hash uses only the
 * name.
 */
package com.norlabex.common.session.gtx;

import java.util.Arrays;

public class RepositoryUserInfo {
    private String name;
    private char[] password;
    private String realname;
    private String description;
    
    public RepositoryUserInfo(String name, char[] password, String realname, 
            String description) {
        this.name = name;
        // The caller's array is stored, not copied, so later changes the caller makes to it show
        // through getPassword.
        this.password = password;
        this.realname = realname;
        this.description = description;
    }
        
    /**
     * Gets the name.
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the password.
     * @return password
     */
    public char[] getPassword() {
        return password;
    }
    
    /**
     * Gets the realname.
     * @return realname
     */
    public String getRealname() {
        return realname;
    }
    
    /**
     * Gets the description.
     * @return description
     */
    public String getDescription() {
        return description;
    }
    
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof RepositoryUserInfo))
            return false;
        
        RepositoryUserInfo other = (RepositoryUserInfo) obj;
        // Arrays.equals compares the password characters by content, because char arrays do not
        // override equals.
        return equals(name, other.name) &&
               Arrays.equals(password, other.password) &&
               equals(realname, other.realname) &&
               equals(description, other.description);
    }
    
    public int hashCode() {
        // Hashing only the name stays consistent with equals, since equal objects always have
        // equal names; a null name hashes to 37.
        return name == null ? 37 : name.hashCode();
    }
    
    /**
     * Null-tolerant comparison: two nulls are equal, and a null never equals a non-null value.
     */
    private boolean equals(Object obj1, Object obj2) {
        if (obj1 == null)
            return obj2 == null;
        
        return obj1.equals(obj2);
    }
}
