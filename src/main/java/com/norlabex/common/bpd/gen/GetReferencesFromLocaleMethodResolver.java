/*
 * Decides which classes need a get-references-from-locale method: a class needs one only if it is
 * localised and none of its registered ancestors is localised. Classes must be registered with
 * addClass before they are queried.
 */
package com.norlabex.common.bpd.gen;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GetReferencesFromLocaleMethodResolver {
    private final Set<String> localisedClasses = new HashSet<String>();
    private final Map<String,String> superClassMap = new HashMap<String,String>();

    public void addClass(String className, String superClass, boolean isLocalised) {
        if (isLocalised) {
            localisedClasses.add(className);
        }
        // A repeated className replaces its earlier superclass entry, but a localised mark from an
        // earlier call is never removed.
        superClassMap.put(className, superClass);
    }

    public boolean isGetReferencesMethodFromLocaleRequired( String forClass )
    {
        if( localisedClasses.contains(forClass) )
        {
            String classThatRequiresMethod = forClass;
            String superClass = superClassMap.get(forClass);
            // Climbs superclass links until a name with no entry or a null superclass is reached,
            // so the links must not form a cycle.
            while( superClass != null )
            {
                if( localisedClasses.contains(superClass)  ){
                    return false;
                }
                superClass = superClassMap.get(superClass);
            }
            // Reaching this line means no ancestor is localised, so the result is true.
            return classThatRequiresMethod.equals(forClass);
        }
        return false;
    }
}
