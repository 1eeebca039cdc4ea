package com.norlabex.common.bpd.gen;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class XMLGenerator extends Generator 
{
    private boolean runTime = false;
    private Map<String, Boolean> abstractClasses = null;
    private Map<String, String> inheritanceTree = null; // classname->classname. Stores the child->*parent* inheritance tree for all
    // classes defined by the generator.
    private Map<String, List<String>> contentTree = null; // classname -> List of Classnames
    private Map<String, List<String>> derivedClasses = null; // classname -> List of derived classes
    
    
    /**************************
     * UTILITY CLASSES        *
     **************************/
    
    /** 
     * @norlabex-hide
     * Holds information about the most recent attribute defined 
     * 
     *
     */
    static class Attribute
    {
        public String type = null; // primitive type name
        public String name = null; // name of the attribute
        public List<String> enuma = null; // content of the enumeration
        public String def = null; // default #IMPLIED or actual value
    }
    
    private FileWriter attrWriter = null;
    private FileWriter contWriter = null;
    private FileWriter locAttrWriter = null;
    private FileWriter locContWriter = null;
    private FileWriter nestedAttrWriter = null;
    private FileWriter nestedContWriter = null;
    
    /**
     * @norlabex-hide
     * Holds context specific information during bpd generation
     * 
     *
     */
    class Context
    {
        public Context(String classname)
        {
            this.classname = classname;
            this.attribute = new Attribute();            
        }
        public Attribute attribute = null;
        public String classname = null;
        public List<String> content = null;
        public boolean localised = false;
        public boolean empty = true;
        public boolean nested = false;
        public boolean containsLocale = false;
        public String nestedType = null;
        public Context outer = null;
    }
    
    private Context currentContext = null;
    
    private String outputPath;

    /*****************************
     * INHERITANCE TREE SECTION  *
     *****************************/
    /** 
     * @norlabex-hide
     * Search the inheritance tree for specified class and returns
     * its superclass
     * @param classname Name of the class to search for
     * @return Name of its superclass or null
     */
    private String getSuperClass(String classname)
    {
        return inheritanceTree.get(classname);
    }
    
    /**
     * @norlabex-hide
     * Searches the inheritance tree for a class and append its full
     * superclass inheritance tree to the List passed as parameter
     * @param classname Name of the class to search for
     * @param superclasses A List containing all superclasses in order of derivation
     * @return The same superclasses List passed as parameter, possibly filled with
     * the superclasses of the specified classname. By hierarchy, the last element
     * is always a neo class (no explicit super class) of the hierarchy chain
     */
    private List<String> getSuperClasses(String classname,List<String> superclasses)
    {
        if (superclasses == null)
            superclasses = new ArrayList<String>();
        
        String superClass = null;
        while ((superClass = getSuperClass(classname)) != null)
        {
            superclasses.add(superClass);
            classname = superClass;
        }
        return superclasses;
    }
    
    /**
     * 
     * @norlabex-hide
     * Searches the derived classes tree for a class and append its full
     * derived classes to the List passed as parameter
     * @param classname Name of the class to search for
     * @param content A List containing all classes that derive from classname
     * @return The same content List passed as parameter, possibly filled with
     * the derived classes of the specified classname. 
     */
    private List<String> getDerivedClasses(String classname,List<String> content)
    {
        List<String> derived = derivedClasses.get(classname);
        
        if (derived != null)
        {
            if (content == null)
                content = new ArrayList<String>();
            
            Iterator<String> iter = derived.iterator();
            while (iter.hasNext())
            {
                String nextStr = iter.next();
                if (!content.contains(nextStr))
                {
                    content.add(nextStr);
                    content = getDerivedClasses(nextStr,content);
                }
            }
        }
        
        return content;
    }
    
    /**
     * @norlabex-hide
     * Checks if a class is declared as abstract, i.e. it can only be
     * derived, not instanciated directly
     * @param classname Name of the class to check
     * @return true if specified class is only to be used as a base class,
     * false otherwise
     */
    private boolean isAbstract(String classname)
    {
       Boolean isAbstract = abstractClasses.get(classname);
       
       return isAbstract == null ? false : isAbstract.booleanValue();
    }
    
    /**
     * @norlabex-hide
     * Searches the inheritance tree for a class and returns the full content tree,
     * i.e. all classes that make up the class structure
     * @param classname Name of the class to search content for
     * @param content A List that will be augmented with the full content of 
     * classname and its superclasses
     * @return The same content List passed as parameter, possibly filled with
     * all classes that build the definition of the specified classname
     */
    private List<String> getSuperClassesContent(String classname,List<String> content)
    {
        List<String> superClasses = getSuperClasses(classname,null);
        Iterator<String> superclasses = superClasses.iterator();
        while (superclasses.hasNext())
        {
            String superclass = superclasses.next();
            List<String> superclasscontent = contentTree.get(superclass);
            if (superclasscontent != null)
            {
                Iterator<String> inheritedContent = superclasscontent.iterator();
                while (inheritedContent.hasNext())
                {
                    if (content == null)
                        content = new ArrayList<String>();
                    String str = inheritedContent.next();
                    if (!content.contains(str))
                        content.add(str);
                }
            }
        }
        
        return content;
    }
    
    /*****************************
     * CONTENT SECTION  *
     *****************************/
    
    /**
     * @norlabex-hide
     * Writes a prolog to a file
     * @param writer Writer to receive the data
     * @param frag Type of DTD Fragment to declare
     * @param classname Class that is being sourced
     * @throws IOException
     */
    private void prolog(FileWriter writer,String frag,String classname) throws IOException
    {
        writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"   ?>\n");
        writer.write("<!--                                      -->\n");
        writer.write("<!-- Autogenerated DTD - do not edit !    -->\n");
        writer.write("<!--                                      -->\n");
        writer.write("<!-- "+frag+" for class \""+classname+"\"    -->\n");
        writer.write("<!--                                      -->\n"); 
    }
    /**
     * @norlabex-hide
     * Opens a file for write access / Attributes
     * @param classname Class to get its file attributes
     * @return Writer for write access 
     * @throws IOException
     */
    private FileWriter openAttr(String classname) throws IOException
    {
        String fileName = outputPath+"/"+classname+"_attr.dtf";
        return new FileWriter(fileName);
    }
    
    /**
     * @norlabex-hide
     * Opens a file for write access / Content
     * @param classname Class to get its file attributes
     * @return Writer for write access
     * @throws IOException
     */
    private FileWriter openCont(String classname) throws IOException
    {
        String fileName = outputPath+"/"+classname+"_cont.dtf";
        FileWriter writer = new FileWriter(fileName);
        prolog(writer,"Content",classname);
        return writer;
    }
    
    /**
     * @norlabex-hide
     * Searches the inheritance tree for superclasses of classname
     * and their content elements then complete the structure of the
     * current dtd for the class with all inherited information
     * @param writer Cont content file handle 
     * @param classname Class we are working with
     * @throws IOException
     */
    private void closeCont(FileWriter writer,String classname) throws IOException
    {
        currentContext.content = getSuperClassesContent(classname, currentContext.content);
        if (currentContext.content != null)
        {
            int listSize = currentContext.content.size();
            for (int i=0;i<listSize;i++)
            {
                String next = currentContext.content.get(i);
                currentContext.content = getDerivedClasses(next,currentContext.content);
            }
        }
        // Abstract types are left out of a content group below, so content of abstract types
        // alone, with no locale, leaves nothing to list and is declared EMPTY.
        if (currentContext.content == null || (!classname.endsWith("_loc") && !currentContext.containsLocale
                && currentContext.content.size() != 1 && currentContext.content.stream().allMatch(this::isAbstract)))
        {
            if (classname.endsWith("_loc"))
                writer.write("<!ELEMENT " + classname + " ("+classname+")*>");
            else if (currentContext.containsLocale)
                writer.write("<!ELEMENT " + classname + " ("+classname+"_loc)*>");
            else
                writer.write("<!ELEMENT " + classname + " EMPTY>");
        }
        else
        {
            writer.write("<!ELEMENT "+classname+" (");
            
            if (classname.endsWith("_loc"))
                writer.write("("+classname+")*|");
            
            if (currentContext.containsLocale && !classname.endsWith("_loc"))
            {
                currentContext.content.add(classname+"_loc");
                writer.write("("+classname+"_loc)*|");
            }
            
            if (currentContext.content.size() == 1 && !currentContext.containsLocale)
            {
                writer.write(currentContext.content.get(0));
            }
            else
            {
                Iterator<String> iter = currentContext.content.iterator();
                String next = null;
                boolean first = true;
                while (iter.hasNext())
                {
                    next = iter.next();
                    if (!isAbstract(next) || classname.endsWith("_loc"))
                    {
                        if (!first)
                            writer.write("|");
                        writer.write("("+next+")*");
                        first = false;
                    }
                }
            }
            writer.write(")*>");
        }
        writer.close();
    }
    
    private List<String> buildReferenceList(String classname,List<String> referenceList)
    {
        referenceList = referenceList != null ? referenceList : new ArrayList<String>();
        
        if (referenceList.contains(classname))
            return referenceList;
        referenceList.add(classname);
        
        List<String> superClasses = getSuperClasses(classname,null);
        if (superClasses != null)
        {
            Iterator<String> iter = superClasses.iterator();
            while (iter.hasNext())
            {
                String next = iter.next();
                referenceList = buildReferenceList(next, referenceList);
            }
        }
        
        List<String> contained = contentTree.get(classname);
        if (contained == null)
            return referenceList;
        
        Iterator<String> iter = contained.iterator();
        while (iter.hasNext())
        {
            String next = iter.next();
            if (!next.equals(classname))
                referenceList = buildReferenceList(next,referenceList);
        }
        
        return referenceList;
    }
    
    private List<String> buildDerivedReferenceList(String classname,List<String> referenceList)
    {
        List<String> list = buildReferenceList(classname,referenceList);
        
        List<String> derivedClasses = getDerivedClasses(classname,null);
        if (derivedClasses == null)
            return list;
        
        Iterator<String> iter = derivedClasses.iterator();
        while (iter.hasNext())
        {
            String next = iter.next();
            list = buildReferenceList(next, list);
        }
               
        return list;
    }
    
    /**
     * @norlabex-hide
     * Searches the inheritance tree for all superclasses.
     * Searches all content elements of current class and superclasses 
     * and grab their attributes / content structures
     * @param classname Name of the current class
     * @return List that contains all objects referenced by the current class
     */
    private List<String> buildList(String classname) 
    {
        List<String> referenceList = buildReferenceList(classname, null);
        
        if (currentContext.content != null)
        {
            Iterator<String> iter = currentContext.content.iterator();
            while (iter.hasNext()) 
            {
                String next = iter.next();
                referenceList  = buildReferenceList(next, referenceList);
            }
        }
        
        int listSize = referenceList.size();
        for (int i=0;i<listSize;i++)
        {
            String referenced = referenceList.get(i);
            referenceList = buildDerivedReferenceList(referenced, referenceList);
        }
        
        return referenceList;       
    }

    /*****************************
     * DTD/HEADER SECTION        *
     *****************************/
    private void writeDTD(String classname) throws IOException
    {
        String fileName = outputPath+"/"+classname+".dtd";
        List<String> referencedDTDs = buildList(classname);
     
        FileWriter writer = new FileWriter(fileName);
        
        prolog(writer,"DTD",classname);
        
        Iterator<String> iter = referencedDTDs.iterator();
        while (iter.hasNext())
        {
            String clazz = iter.next();
            writer.write("<!ENTITY % "+clazz+"_def SYSTEM \"./"+clazz+"_def.dtf\">\n");
        }
        
        
        iter = referencedDTDs.iterator();
        while (iter.hasNext())
        {
            String clazz = iter.next();
            writer.write("%"+clazz+"_def;"+"\n");
        }
        
        writer.close();
    }
    
    /*****************************
     * DEF HEADER SECTION        *
     *****************************/
    
    private void writeDef(String classname) throws IOException
    {
        String fileName = outputPath+"/"+classname+"_def.dtf";
        
        FileWriter writer = new FileWriter(fileName);
        prolog(writer,"DTD",classname);
        writer.write("<!ENTITY % "+classname+"_cont SYSTEM \"./"+classname+"_cont.dtf\">"+"\n");
        writer.write("<!ENTITY % "+classname+"_list SYSTEM \"./"+classname+"_list.dtf\">"+"\n");
        writer.write("%"+classname+"_cont;"+"\n");
        writer.write("%"+classname+"_list;");
        writer.close();
    }
    
    /*****************************
     * ATTRIBUTES LIST SECTION   *
     *****************************/
    private void writeList(String classname,List<String> superclasses) throws IOException
    {
        String fileName = outputPath+"/"+classname+"_list.dtf";
        FileWriter writer = new FileWriter(fileName);
        prolog(writer,"Includes",classname);
        if (superclasses != null)
        {
            String superclass = null;
            Iterator<String> iter = superclasses.iterator();
            while (iter.hasNext())
            {
                superclass = iter.next();
                writer.write("<!ENTITY % "+superclass+"_attr SYSTEM \"./"+superclass+"_attr.dtf\">\n");
            }
        }
        writer.write("<!ENTITY % "+classname+"_attr SYSTEM \"./"+classname+"_attr.dtf\">\n");
        writer.write("<!ATTLIST "+classname+"\n");
        writer.write("\t%"+classname+"_attr;\n");
        if (superclasses != null)
        {
            String superclass = null;
            Iterator<String> iter = superclasses.iterator();
            while (iter.hasNext())
            {
                superclass = iter.next();
                writer.write("\t%"+superclass+"_attr;\n");
            }
        }
        writer.write(">");
        writer.close();
    }
    
    /*****************************
     * NESTED TYPES SECTION      *
     *****************************/
    /**
     * @norlabex-hide
     * Creates necessary dtf files and writers for a nested type be created
     * @param classname Name of the nested type
     * @throws IOException
     */
    private void createNestedType(String classname) throws IOException
    {
        writeDef(classname); // Part of dtf array but not linked until nestedType is linked
        writeList(classname,null);
        nestedAttrWriter = openAttr(classname);
        nestedContWriter = openCont(classname);
    }
    
    /*****************************
     * END OF CLASSES SECTION    *
     *****************************/
    
    public XMLGenerator(String outputPath,
                        Map<String, String> inheritanceTree,
                        Map<String, List<String>> contentTree,
                        Map<String, Boolean> abstractClasses,
                        Map<String, List<String>> derivedClasses)
    {
        this.outputPath = outputPath;
        this.inheritanceTree = inheritanceTree;
        this.contentTree = contentTree;
        this.abstractClasses = abstractClasses;
        this.derivedClasses = derivedClasses;
    }
    
    @Override
    public void setJavaPackage(String value)
    {
    }

    @Override
    public void setJavaImport(String value) {}
    
    @Override
    public void startDefine(String classname, 
                            String extends_string, 
                            boolean abstract_flag, 
                            boolean orderable_flag,
                            Collection<String> interfaces,
                            String implementor,
                            String designNotes) throws IOException 
    {
        if (runTime)
            return;
        currentContext = new Context(classname);
        attrWriter = openAttr(classname);
        contWriter = openCont(classname);
        writeDef(classname);
        writeList(classname, getSuperClasses(classname,null));
    } 

    @Override
    public void endDefine(String classname, 
                          String extends_string, 
                          boolean abstract_flag, 
                          boolean orderable_flag) throws IOException
    {
        if (runTime)
            return;
        closeCont(contWriter,classname);
        attrWriter.close();
        
        writeDTD(classname);
        
        currentContext = null;
    }
    
    @Override
    public void startField(String type, 
                           boolean nested, 
                           boolean array_flag, 
                           boolean trans, 
                           String indexField,
                           boolean isInheritable,
                           String qualifierName,
                           String additionalParameter,String designNotes) throws IOException 
    {
        if (runTime)
            return;
        if (nested)
        {
            currentContext.nested = true;
            currentContext.nestedType = type;
            createNestedType(type);
        }
        else if (isPrimitiveType(type)) {
            currentContext.attribute = new Attribute();
            currentContext.attribute.type = type;
        }
        else {
            currentContext.empty = false;
            if (currentContext.content == null)
                currentContext.content = new ArrayList<String>();
            currentContext.content.add(type);
        }
    }
    
    /** 
     * @norlabex-hide
     */
    public boolean isPrimitiveType(String type){
        boolean retval = false;
            if(type.equals("String") || type.equals("boolean") || type.equals("int") || type.equals("float") || type.equals("double"))
            retval = true;
        return retval;
    }

    @Override
    public void endField(String type, 
                         boolean nested, 
                         boolean array_flag, 
                         boolean trans, 
                         String indexField) throws IOException
    {
        if (runTime)
            return;
        FileWriter writer = null;
        if (currentContext.localised)
            writer = locAttrWriter;
        else if (currentContext.nested)
            writer = nestedAttrWriter;
        else
            writer = attrWriter;
            
        if (currentContext.attribute != null &&
            currentContext.attribute.type != null &&
            currentContext.attribute.name != null)
        {
            if (currentContext.attribute.type.equals("boolean"))
            {
                writer.write("\t"+currentContext.attribute.name);
                writer.write(" (true|false) ");
                if (currentContext.attribute.def == null)
                    writer.write("\"false\"\n");
                else
                    writer.write("\""+currentContext.attribute.def+"\""+"\n");
            }
            else
            {
                writer.write("\t"+currentContext.attribute.name);
                writer.write(" CDATA ");
                if (currentContext.attribute.def == null)
                    writer.write("#IMPLIED"+"\n");
                else
                {
                    if (currentContext.attribute.def.startsWith("\""))
                        writer.write(currentContext.attribute.def);
                    else
                        writer.write("\""+currentContext.attribute.def+"\"");
                    writer.write("\n");
                }
            }
            currentContext.attribute = null;
        }
    }
    
    @Override
    public void startNestedType() throws IOException {
        if (runTime)
            return;
        Context outer = currentContext;
        currentContext = new Context(outer.nestedType);
        currentContext.nested = true;
        currentContext.nestedType = outer.nestedType;
        currentContext.outer = outer;
    }
    
    @Override
    public void endNestedType() throws IOException {
        if (runTime)
            return;
        String classname = currentContext.nestedType;
        nestedAttrWriter.close();
        closeCont(nestedContWriter,classname);
        writeDTD(classname);
        currentContext = currentContext.outer;
        currentContext.nested = false;
        if (currentContext.content == null)
            currentContext.content = new ArrayList<String>();
        currentContext.content.add(classname);
    }
    
    @Override
    public void startSimpleField(String name, String def,String designNotes) throws IOException 
    {  
        if (runTime)
            return;
        if (currentContext.attribute != null)
        {
            currentContext.attribute.name = name;
            currentContext.attribute.def = def;
        }
    }
    
    @Override
    public void endSimpleField(String name, String def) throws IOException
    {
        if (runTime)
            return;
    }

    @Override
    public void startEnum(String name, String def) throws IOException 
    {
        if (runTime)
            return;
        currentContext.attribute = new Attribute();
        currentContext.attribute.name = name;
        currentContext.attribute.enuma = new ArrayList<String>();
    }
    
    @Override
    public void endEnum(String name, String def) throws IOException
    {
        if (runTime)
            return;
        FileWriter writer = attrWriter;
        if (currentContext.localised)
            writer = locAttrWriter;
        else if (currentContext.nested)
            writer = nestedAttrWriter;
        StringBuilder sb = new StringBuilder();
        sb.append(" ( ");
        Iterator<String> e = currentContext.attribute.enuma.iterator();
        while(e.hasNext()) {
            sb = sb.append(e.next());
            if(e.hasNext())
                sb.append("|");
            else
                sb.append(" ) ");
        }
        writer.write("\t"+currentContext.attribute.name);
        writer.write(sb.toString());// now write the chain
        if(def == null)
            writer.write("#IMPLIED"+"\n");
        else
            writer.write("\""+def+"\""+"\n");
        currentContext.attribute = null;
    }
    
    @Override
    public void startEnumValue(String name) throws IOException 
    {
        if (runTime)
            return;
        currentContext.attribute.enuma.add(name);
    }
    
    @Override
    public void endEnumValue(String name) throws IOException
    {
        if (runTime)
            return;
    }
    
    @Override
    public void startLocalised() throws IOException
    {
        if (runTime)
            return;
        currentContext.localised = true;
        currentContext.containsLocale = true;
        
        String classname = currentContext.classname;
        classname += "_loc";
        
        locAttrWriter = openAttr(classname);
        locAttrWriter.write("\tlocale CDATA \"default\""+"\n");
        locContWriter = openCont(classname);
        writeDef(classname);
        writeList(classname,getSuperClasses(classname,null));
    }
    
    @Override
    public void endLocalised() throws IOException
    {
        if (runTime)
            return;
        String classname = currentContext.classname;
        
        classname += "_loc";
                
        locAttrWriter.close();
        closeCont(locContWriter,classname);
        writeDTD(classname);
        currentContext.localised = false;
    }
    
    @Override
    public void startRuntime() throws IOException
    {
        runTime = true;
    }
    
    @Override
    public void endRuntime() throws IOException
    {
        runTime = false;
    }
    
    @Override
    public void startFlag(String name, String def,String bitPosition) throws IOException
    {
        if (runTime)
            return;
        FileWriter writer = null;
        if (currentContext.localised)
            writer = locAttrWriter;
        else if (currentContext.nested)
            writer = nestedAttrWriter;
        else
            writer = attrWriter;
        writer.write("\t"+name);
        writer.write(" (true|false) ");
        if (def == null)
            writer.write("\"false\"\n");
        else
            writer.write("\""+def+"\""+"\n");
    }
}
