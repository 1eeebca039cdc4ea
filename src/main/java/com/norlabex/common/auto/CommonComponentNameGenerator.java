package com.norlabex.common.auto;

/**
 * This is a 'helper' class that is used to generate component names.  It is used
 * when a run of like components need to be named sequentially.  The user of this
 * class must exhaust all the names it needs prior to getting a new
 * CommonComponentNameGenerator.  The user of this class must use the constructor
 * each time to get the right value.
 */
public class CommonComponentNameGenerator {
    private String name;
    private boolean isSingleComp;
    private int count; 
    
    /*
     * Use this when creating a group of n components ( n >= 1 ) 
     */
    public CommonComponentNameGenerator(String nm, boolean single) {
        name = nm;
        isSingleComp = single;
        count = 1;
    }
    
    
    /**
     * Generate unique component names in a repeatable format so that they
     * are unique and can be matched uniquely to labels.  This will be called
     * for creating one or more components that are of the same type.
     */
    public String getNextComponentName() {
        String retVal = name;
        
        if (isSingleComp) {
            retVal = retVal + "_sc";
        }
        else {
            if (count == 1) {
                retVal = retVal + "_lbl";
            }
            
            retVal = retVal + "_" + count;
        }
        
        ++count;
        return retVal;
    }
    
}
