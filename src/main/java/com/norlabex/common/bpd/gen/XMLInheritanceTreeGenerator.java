/*
 * Walks the definition callbacks and collects four maps describing the classes: child to parent,
 * class to the non-primitive types it contains, which classes are abstract, and parent to its
 * direct subclasses. These are the same map types that the XMLGenerator constructor takes.
 * startDefine opens a content list, startField and startLocalised add to it, and endDefine stores
 * it under the class name. A localised block adds a companion class named with a "_loc" suffix.
 * Anything inside a runtime section is ignored by the define, field and localised callbacks.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XMLInheritanceTreeGenerator extends Generator 
{
    private Map<String,String> inheritanceTree = null; // classname -> classname. Stores the child->*parent* inheritance tree for all
    // classes defined by the generator.
    private Map<String,List<String>> contentTree = null; // classname -> List of Classnames
    private Map<String,Boolean> abstractClasses = null;
    private Map<String,List<String>> derivedClasses = null;
    
    /**
     * Created by startDefine, so startField and startLocalised must only be called between
     * startDefine and endDefine; otherwise they add to a null list.
     */
    private List<String> currentContent = null; // Holds the content for the class being generated
    
    private String currentClassname = null;
    private String currentSuperclass = null;
    
    private boolean runtime = false;
    private boolean localised = false;
    
    /**
     * Each getter returns the live map field itself, so later callbacks keep changing what a
     * caller already holds.
     */
    public Map<String,String> getInheritanceTree()
    {
        return inheritanceTree;
    }
    
    public Map<String,List<String>> getContentTree()
    {
        return contentTree;
    }
    
    public Map<String, Boolean> getAbstractClasses()
    {
        return abstractClasses;
    }
    
    public Map<String,List<String>> getDerivedClasses()
    {
        return derivedClasses;
    }
    
    public XMLInheritanceTreeGenerator()
    {
        this.inheritanceTree = new HashMap<String,String>();
        this.contentTree = new HashMap<String,List<String>>();
        this.abstractClasses = new HashMap<String,Boolean>(); 
        this.derivedClasses = new HashMap<String,List<String>>();
    }

    @Override
    public void setJavaPackage(String value)
    {
    }
    
    @Override
    public void setJavaImport(String value)
    {
    }
    
    /**
     * Gets or creates the parent's list and puts it back; nothing removes duplicates, so two calls
     * with ("Base","A") leave ["A","A"].
     */
    private void addToDerivedClasses(String classname,String derivedtype)
    {
        List<String> derived = derivedClasses.get(classname);
        if (derived == null)
            derived = new ArrayList<String>();
        derived.add(derivedtype);
        
        derivedClasses.put(classname, derived);
    }
    
    @Override
    public void startDefine(String classname, 
                            String extends_string, 
                            boolean abstract_flag, 
                            boolean orderable_flag,
                            Collection<String> interfaces,
                            String implementor,
                            String designNotes)
    {
        if (runtime)
            return;
        
        this.currentClassname = classname;
        this.currentContent = new ArrayList<String>();
        
        // Only classes with an extends clause get an inheritanceTree entry, so a root class has no
        // entry and a walk up the parents stops there.
        if (extends_string != null)
        {
            addToDerivedClasses(extends_string,classname);
            inheritanceTree.put(classname,extends_string);
            currentSuperclass = extends_string;
        }
        
        // Only true is stored, so a class that is not abstract has no entry at all.
        if (abstract_flag)
            abstractClasses.put(classname,true);
    }

    @Override
    public void endDefine(String classname, 
                          String extends_string, 
                          boolean abstract_flag, 
                          boolean orderable_flag)
    {
        if (runtime)
            return;
        // Stored under the endDefine argument, so defining a class with the same name again
        // replaces its earlier content list.
        this.contentTree.put(classname,this.currentContent);
        this.currentContent = null;
        this.currentClassname = null;
        this.currentSuperclass = null;
    }
    
    @Override
    public void startField(String type, 
                           boolean nested, 
                           boolean array_flag, 
                           boolean trans, 
                           String indexField,
                           boolean isInheritable,
                           String qualifierName,
                           String additionalParameter,
                           String designNotes)
    {
        if (runtime)
            return;
        // Types listed in isPrimitiveType are attributes rather than content; fields inside a
        // localised block are skipped because they belong to the "_loc" companion.
        if (!isPrimitiveType(type))
        {
            if (!localised)
                this.currentContent.add(type);
        }
    }
    
    /** 
     * @norlabex-hide
     */
    public boolean isPrimitiveType(String type){
        boolean retval = false;
            if(type.equals("String") || type.equals("boolean") || type.equals("int") || type.equals("float") || type.equals("double") )
            retval = true;
            
        return retval;
    }
    @Override
    public void startLocalised() throws IOException {
        // Like the other callbacks, this ignores a localised block inside a runtime section.
        if (runtime)
            return;
        localised = true;
        // Mirrors the base chain for companions: if Item extends Base, then Item_loc gets Base_loc
        // as its parent.
        if (currentSuperclass != null)
        {
            inheritanceTree.put(currentClassname+"_loc",currentSuperclass+"_loc");
        }
        // The companion becomes content of the enclosing class, once for each startLocalised call.
        this.currentContent.add(this.currentClassname+"_loc");
    }
    
    @Override
    public void endLocalised() throws IOException {
        localised = false;
    }
    
    /**
     * While set, the define, field and localised callbacks return early; endLocalised still clears
     * the localised flag.
     */
    @Override
    public void startRuntime() throws IOException {
        runtime = true;
    }
    
    @Override
    public void endRuntime() throws IOException {
        runtime = false;
    }
        
    @Override
    public void endField(String type, 
                         boolean nested, 
                         boolean array_flag, 
                         boolean isTransient, 
                         String indexField) throws IOException {}
}
