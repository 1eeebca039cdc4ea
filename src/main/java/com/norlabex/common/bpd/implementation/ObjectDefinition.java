/*
 * Adds lookup behaviour to an object definition on top of its base class. Procedures are found by
 * name in the instance or class procedure lists, and their names can be collected into one set.
 * Interface checks compare logical URLs against a set built once, on first use, from the parent
 * interfaces and all of their ancestors; that set is cached in a volatile field. Setting the
 * loaded state also pushes it down to the inner types that are not nested.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.InterfaceDefinition;
import com.norlabex.common.bpd.base.InterfaceDefinitionReference;
import com.norlabex.common.bpd.base.ParentInterfaces;
import com.norlabex.common.bpd.base.Procedure;
import com.norlabex.common.bpd.base.ProcedureList;
import com.norlabex.common.bpd.base.TypeDefinition;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Node;

public class ObjectDefinition extends com.norlabex.common.bpd.base.ObjectDefinition
{
    private static final long  serialVersionUID = -4676682597416825599L;

    /**
     * Lazily built cache of every inherited interface's logical URL; null until the first
     * implementsInterface call.
     */
    private volatile InterfaceLogicalURLs interfaceLogicalURLs;
    
    public ObjectDefinition() 
    {
    }
    
    public ObjectDefinition(Node node, Converter converter)
    {
        super(node, converter);
    }

    /* Overridden to propagate loaded state to inline types.
     *
     */
    @Override
    public void setLoaded (boolean loaded)
    {
        // The inner types are updated before this object's own state is set.
        markInlineTypesLoaded (loaded);
        super.setLoaded(loaded);
    }

    /**
     * Types whose getNested returns true are left untouched; a null inner-type array means there
     * is nothing to do.
     */
    private void markInlineTypesLoaded(boolean loaded) 
    {
        TypeDefinition[] types = getInnerTypes();
        if (types == null)
            return;
        
        for (int i=0;i<types.length;i++) 
        {
            TypeDefinition type = types[i];
            if (!type.getNested ()) {
                type.setLoaded (loaded);
            }
        }
    }

    /**
     * Returns the first procedure whose matches accepts the name, or null when the list, its array
     * or every match fails.
     */
    private Procedure findProcedure (String procName, ProcedureList procedureList)
    {
        if (procedureList == null)
            return null;
        
        Procedure[] procedures = procedureList.getProcedures();
        if (procedures == null)
            return null;
        
        for (int i=0;i<procedures.length;i++)
        {
            if (procedures[i].matches (procName))
                return procedures[i];
        }
        
        return null;
    }

    public Procedure findInstanceProcedure (String functionName)
    {
        return findProcedure (functionName, getInstanceProcedures());
    }

    public Procedure findClassProcedure (String functionName)
    {
        return findProcedure (functionName, getClassProcedures());
    }
    
    /**
     * Instance and class procedure names go into one set, so a name used in both lists appears
     * once.
     */
    public Set<String> getProcedureNameSet()
    {
        HashSet<String> names = new HashSet<String>();
        this.addProcedureNames(names, getInstanceProcedures());
        this.addProcedureNames(names, getClassProcedures());
        
        return names;
    }

    private void addProcedureNames(HashSet<String> names,
                                   ProcedureList procedureList)
    {
        if (procedureList == null)
            return;
        
        Procedure[] procedures = procedureList.getProcedures();
        if (procedures == null)
            return;
        
        for (int i=0; i < procedures.length; i++)
            names.add(procedures[i].getName());
    }
    
    /**
     * Holds the transitive closure of logical URLs, filled by recursing through each interface's
     * own parent interfaces.
     */
    private static class InterfaceLogicalURLs extends HashSet<String>
    {
        private static final long serialVersionUID = -8072411498937215266L;

        public InterfaceLogicalURLs()
        {
        }
        
        public void addInterfaces(ParentInterfaces parentInterfaces)
        {
            if (parentInterfaces == null)
                return;
            
            InterfaceDefinitionReference[] interfaceDefinitions =
                parentInterfaces.getInterfaceDefinitionss();
            for (InterfaceDefinitionReference interfaceDefinitionReference : interfaceDefinitions)
            {
                InterfaceDefinition interfaceDefinition = interfaceDefinitionReference.getInterfaceDefinition();
                // References that resolve to no definition are skipped, and neither their URL nor
                // any ancestors are added.
                if (interfaceDefinition != null)
                {
                    this.add(interfaceDefinition.getLogicalUrl());
                    this.addInterfaces(interfaceDefinition.getParentInterfaces());
                }
            }
        }       
    }
    
    /**
     * Matches by logical URL rather than object identity, so any interface reached directly or
     * through an ancestor chain counts.
     */
    public boolean implementsInterface(InterfaceDefinition interfaceDefinition)
    {
        return getInterfaceLogicalURLs().contains(interfaceDefinition.getLogicalUrl());
    }    
    
    private InterfaceLogicalURLs getInterfaceLogicalURLs()
    {
        // Fast path without locking; the synchronized builder checks the field again so the set is
        // built only once.
        if (interfaceLogicalURLs == null)
            createInterfaceLogicalURLs();
        
        return interfaceLogicalURLs;
    }
    
    private synchronized void createInterfaceLogicalURLs()
    {
        if (this.interfaceLogicalURLs == null)
        {
            // The set is filled in a local and published only when complete, so readers of the
            // volatile field never see a partly built set.
            InterfaceLogicalURLs interfaceLogicalURLs = new InterfaceLogicalURLs();
            interfaceLogicalURLs.addInterfaces(this.getParentInterfaces());
            this.interfaceLogicalURLs = interfaceLogicalURLs;
        }
    }
}
