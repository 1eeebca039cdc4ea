/*
 * Resolves a simple type name to a Class by prefixing workingPackage and loading it with
 * Class.forName. Classes that load are cached in map, and names that throw ClassNotFoundException
 * are kept in failureList, so neither is looked up again. implementorMap can redirect a qualified
 * name to a different class. isInternalType only checks membership in internalTypeSet.
 */
package com.norlabex.common.bpd.base;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BaseClassFinder
{

    /**
     * Cache from qualified name to the loaded class, including classes loaded through
     * implementorMap.
     */
    protected Map<String,Class<?>> map = new HashMap<String,Class<?>>();
    private final Set<String> failureList = new HashSet<String>();
    protected Set<String> internalTypeSet = new HashSet<String>();
    protected Map<String,String> implementorMap = new HashMap<String, String>();
    protected String workingPackage = "";

    public boolean isInternalType(String typeName)
    {
        return internalTypeSet.contains(typeName);
    }

    public Class<?> findClass(String classname)
    {
        // Names starting with '#', such as the DOM "#text", return null at once. An empty
        // classname throws StringIndexOutOfBoundsException here.
        if(classname.charAt(0) == '#')
            return null;

        StringBuilder sb = new StringBuilder(workingPackage.length() + classname.length());
        sb.append(workingPackage).append(classname);
        // For example, workingPackage "a.b." and classname "Foo" give the key "a.b.Foo". An empty
        // workingPackage means the name is used as given.
        String qualifiedName = sb.toString();
        
        Object o = map.get(qualifiedName);
        if(o != null)
            return (Class<?>)o;

        // names that failed to load once are not looked up again
        if(!failureList.contains(qualifiedName))
        {
            String implementorClassname = implementorMap.get(qualifiedName);
            try
            {
            	Class<?> clazz;
            	if (implementorClassname != null)
            	{
            		// The implementor is cached under the qualified name, not its own, so later
            		// calls with the same name return the implementor.
            		clazz = Class.forName(implementorClassname);
            	}
            	else
            	{
            		clazz = Class.forName(qualifiedName);
            	}
                map.put(qualifiedName, clazz);
                return clazz;
            }
            catch(ClassNotFoundException e)
            {
                // The failure is recorded under the qualified name even when the class that failed
                // to load was the implementor.
                failureList.add(qualifiedName);
                return null;
            }
        } else
        {
            return null;
        }
    }
}
