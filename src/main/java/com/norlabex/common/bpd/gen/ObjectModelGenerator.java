package com.norlabex.common.bpd.gen;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ObjectModelGenerator extends CommonJavaGenerator{
    
    private final JavaPreGenerator preGen;
    private final Hashtable<String, Vector<JavaPreGenerator.ClassMember>> classMembers;

    public boolean containsLocale(String cname) {
        return localisedClasses.contains(cname);
    }
    
    public ObjectModelGenerator(String outputPath, String package_spec, JavaPreGenerator preGen) {
        this.outputPath = outputPath;
        this.package_spec = package_spec;
        this.preGen = preGen;
        this.classMembers = preGen.getClassMembers();
        this.localisedClasses  = preGen.getLocalisedClasses();
        inheritanceResolver = preGen.getInheritanceResolver();
        abstractMembers = preGen.getAbstractClasses();
        formItemHierarchy = inheritanceResolver.getSubTypeHierarchy("FormItem",true);
    }
    
    private Vector<String> localisedClasses = null;
    
    private FileWriter writer;
    private String classname;
    private String outputPath = ".";
    private String package_spec = null;
    private boolean ecmascriptTime = false;
    
    private final ArrayList<JavaPreGenerator.ClassMember> localisedMembers = new ArrayList<JavaPreGenerator.ClassMember>();
    private final ArrayList<JavaPreGenerator.ClassMember> nestedMembers = new ArrayList<JavaPreGenerator.ClassMember>();
    private final ArrayList<JavaPreGenerator.ClassMember> fieldMembers = new ArrayList<JavaPreGenerator.ClassMember>();
    
    private final InheritanceResolver inheritanceResolver;
    private List<String> abstractMembers = new ArrayList<String>();
                                
    private Vector<String> enumDefaultValues;
                                        
    /**
     * This is a list of the gtmodel elements types that occur in  formItem hierarchy (together with formItem).
     * These elements will influence the behaviour of their default localised child element (If they have one)
     */
    private List<String> formItemHierarchy = new ArrayList<String>(); 
    
    @Override
    public void endAll() throws IOException {
        //Nothing to do
    }

    @Override
    public void startDefine(String classname, String superclass, boolean abstract_flag, boolean orderable_flag, Collection<String> interfaces, String implementor, String designNotes)
            throws IOException {
        
        enums = new Vector<Enum>();
        enumDefaultValues = new Vector<String>();
        current_enum = null;
        
        this.classname = classname;
        writer = new FileWriter(outputPath + "/" + classname + ".java");
        indent = 1;
        
        Vector<JavaPreGenerator.ClassMember> members = classMembers.get(classname);
        boolean needsListImports = containsListMembers(members.elements());
        
        writer.write("/* +++ DO NOT EDIT THIS AUTOMATICALLY GENERATED FILE +++ */\n");
        writer.write("package "); writer.write(package_spec); writer.write(";\n\n");
        writer.write("import java.util.List;\n");
        if (needsListImports) writer.write("import java.util.ArrayList;\n");
        writer.write("import org.w3c.dom.Document;\n");
        writer.write("import org.w3c.dom.Element;\n");
        
        if (requiresXMLImport(members.elements())) {
            writer.write("import com.norlabex.common.util.XML;\n");
        }
        
        separateMembers(members);       
        
        writer.write("\n");
        writer.write("public");
        if (abstract_flag)
            writer.write(" abstract");
        superclass = ObjectModelGeneratorHelper.getModifiedSupertype(superclass);
        writer.write(" class "); writer.write(classname); writer.write(" extends "); writer.write(superclass);

        // Add Interfaces
        if (localisedMembers.size() != 0) {
            writer.write(" implements ILocalisable ");
        }
        
        writer.write(" {\n\n");
        
        writeMembers(fieldMembers);
        if (localisedMembers.size() != 0) {
            writeDefaultLocalisedVariables();
        }
        writer.write("\n");
        
        writeConstructors(classname);
        
        // Write Accessors and then Get, Set methods
        writeAccessors(fieldMembers);
        
        
        writeGetMethod(fieldMembers);
        writeSetMethod(fieldMembers);
        
    
    }

  
    private void writeSetLocalisedMembers() throws IOException {
                                            
        writer.write( getIndentString(indent) );
        writer.write( "Element localeNode = XML.getChildLocale(element);\n" );
        
        //Null means no children locales use the default.
       
        writer.write( getIndentString(indent++) );
        writer.write( "if (localeNode != null) {\n" );
        writer.write( getIndentString(indent) );
        writer.write( "defaultLocale = new " );
        writer.write( classname );
        writer.write( "Locale(localeNode);\n" );
        writer.write( getIndentString( --indent ) );
        writer.write( "}\n" );
        
        writer.write( getIndentString(indent++) );
        writer.write( "else {\n" );
        writer.write( getIndentString(indent) );
        writer.write( "defaultLocale = new " );
        writer.write( classname );
        writer.write( "Locale(getTagName()+\"_loc\");\n" );
        writer.write( getIndentString( --indent ) );
        writer.write( "}\n" );
    
    }
    
    private void writeLocalisedMembers() throws IOException {
        
        
        JavaPreGenerator.ClassMember[] mems;
        int i;
        
        mems = new JavaPreGenerator.ClassMember[localisedMembers.size()];
        for( i = 0; i < localisedMembers.size(); i++ ) {
            JavaPreGenerator.ClassMember member = localisedMembers.get(i);
            String memberDef = member.def;
            if (member.type.equals("enum") && member.def != null) { // if it's an enum
                memberDef = member.name.toUpperCase()+"_"+memberDef;
            }
            writeSimpleField(getWrapperType(member.type) , member.name , member.isArray , memberDef , false , member.indexField , true );
            mems[i] = member;
        }
        writer.write("\n");
        
}

    
    private void writeCopy( ArrayList<JavaPreGenerator.ClassMember> members , String classname ) throws IOException {
         int i;
         String methodName;
            writer.write( getIndentString(indent++) );
            writer.write( "public void copy(" + classname + " arg) {\n" );
            writer.write( getIndentString(indent) );
            writer.write( "super.copy(arg);\n" );
            for( i = 0; i < members.size(); i++ ) {
                    methodName = members.get(i).name;
                    String type = members.get(i).type ;
                    writer.write( getIndentString(indent) );
                    writer.write( "set"+capitalize(methodName) + "(arg." );
                    methodName = members.get(i).name ;
                    dealWithGetMethod(methodName, type);
                    writer.write( ");\n" );
                
               }
            writer.write( getIndentString( --indent ) );
            writer.write( "}\n\n" );
    } 

    private void separateMembers(Vector<JavaPreGenerator.ClassMember> members) {
        if (members != null) {
            Enumeration<JavaPreGenerator.ClassMember> elements = members.elements();
            
            while (elements.hasMoreElements()) {
                JavaPreGenerator.ClassMember member = null;
                member = elements.nextElement();
                
                if (!member.isRuntime && !member.isEcmascript) {
                    if (!member.isLocalized) {
                        fieldMembers.add(member);
                    } else {
                        localisedMembers.add(member);
                    }
                    if (member.isNested) {
                        nestedMembers.add(member);
                    }
                }
            }
        }

    }
    
    private ArrayList<JavaPreGenerator.ClassMember> writeMembers(List<JavaPreGenerator.ClassMember> members) throws IOException {
        ArrayList<JavaPreGenerator.ClassMember> writtenVariables = new ArrayList<JavaPreGenerator.ClassMember>();
        
        if (members != null) {
            for (Iterator<JavaPreGenerator.ClassMember> iter = members.iterator(); iter.hasNext();) {
                JavaPreGenerator.ClassMember member = iter.next();
                if (!member.isRuntime && !member.isEcmascript) {
                    String memberDef = member.def;
                
                
                    if (member.type.equals("enum") && member.def != null) { // if it's an enum
                        memberDef = member.name.toUpperCase()+"_"+memberDef;
                    }
                
                
                    writeSimpleField(getDefaultType(member.type) , member.name , member.isArray, memberDef , false , member.indexField ,  member.isLocalized  );
                   
                
                    writtenVariables.add(member);
                }                
            
            }
        }
        return writtenVariables;
        
    }
    
    private void writeAccessor(JavaPreGenerator.ClassMember accessor) throws IOException {
        if (!accessor.isArray) {
            if(accessor.isLocalized){
                writeAccessMethods(getWrapperType(accessor.type), accessor.name, false);
                writeGetAncestorMethod(accessor.name , getWrapperType(accessor.type) , classname);
            }else{
                writeAccessMethods(getDefaultType(accessor.type), accessor.name, false);
            }
        }else {
            String accessorName = accessor.name;
            accessorName = ObjectModelGeneratorHelper.getPluralisedName(accessorName);
            
            writeAccessMethods("List", accessorName, true);
            
            
            writeArrayAccessMethods(accessor.type, accessorName, accessor.name);
        }
    }
    
    private void writeSetHeader() throws IOException {
        writer.write( getIndentString(indent) );
        writer.write( "public void set(Element element) {\n" );
        indent++;
        writer.write( getIndentString(indent) );
        writer.write( "super.set(element);\n" );
    }
    
    private void writeSetFooter() throws IOException {
        indent--;
        writer.write( getIndentString(indent) );
        writer.write( "}\n\n" );
    }
    
    private void writeLocalisedSetMethod() throws IOException {
    
        writeSetHeader();
        
        if (localisedMembers != null) {
            Iterator<JavaPreGenerator.ClassMember> it = localisedMembers.iterator();
            while(it.hasNext()) {
                JavaPreGenerator.ClassMember member = it.next();
                writer.write( getIndentString(indent) );
                writeLocalisedSetAttributesAndChildren(member);
            }
        }
    
    
    writer.write( getIndentString(indent) );
    writer.write("java.util.Iterator iterator = XML.getChildrenWithName(element, getTagName()).iterator();\n");
    writer.write( getIndentString(indent++) );
    writer.write("while(iterator.hasNext()) {\n");    
    writer.write( getIndentString(indent) );
    writer.write(classname);
    writer.write("Locale aLocale = new ");
    writer.write(classname);
    writer.write("Locale((Element)iterator.next());\n");
    writer.write( getIndentString(indent) );
    writer.write("aLocale.setParentLocaleName(localeName);\n");
    writer.write( getIndentString(indent) );
    writer.write("addLocale(aLocale);\n");
    writer.write( getIndentString(--indent) );
    writer.write("}\n");

    writeSetFooter();
    
    }
    
    
    private void writeSetMethod(List<JavaPreGenerator.ClassMember> members) throws IOException {
        
        writeSetHeader();
        
        if (members != null) {
            Iterator<JavaPreGenerator.ClassMember> it = members.iterator();
            
            
            while(it.hasNext()) {
                JavaPreGenerator.ClassMember member = it.next();
                if (!member.isRuntime && !member.isEcmascript && !member.isLocalized) {
                    writer.write( getIndentString(indent) );

                    writeSetAtttributesAndFields(member);

                }
            }
        }
        
        if(localisedMembers.size() > 0){
            writeSetLocalisedMembers();
        }
        
        writeSetFooter();
    }
    private String getWrapperType(String type) {
        
        String ret = type;
        if (type.equals("enum")) {
            ret = "Integer";
        } else if (type.equals("boolean")) {
            ret = "Boolean";
        } else if (type.equals("int")) {
            ret = "Integer";
        } else if (type.equals("float")) {
            ret = "Float";
        } else if (type.equals("long")) {
            ret = "Long";
        } 
                
        return ret;
    }
    
    private void writeLocalisedSetAttributesAndChildren(JavaPreGenerator.ClassMember member) throws IOException{
        
        if (member.isPrimitive) {
            if (member.type.equals("String")) {
                writer.write(member.name);
            } else {
                writer.write("String str");
                writer.write(member.name);
            }
            
            writer.write( " = " );
            writer.write("XML.getAttributeValue(element, \"");
            writer.write(member.name);
            writer.write("\");\n");
            
            if( !member.type.equals("String") ){
                writer.write(getIndentString(indent++));
                writer.write("if (str");
                writer.write(member.name);
                writer.write(" != null && str" + member.name + ".trim().length() > 0) {\n");
                writer.write(getIndentString(indent));
                writer.write(member.name);
                writer.write(" = new ");
                writer.write(getWrapperType(member.type));
                writer.write("(");
                if (member.type.equals("enum")) writer.write("convertEnumFor" + ObjectModelGeneratorHelper.capitaliseInitialCharacter(member.name) + "(");
                writer.write("str");
                writer.write(member.name);
                if (member.type.equals("enum")) writer.write(")");
                writer.write(");\n");
                writer.write(getIndentString(--indent));
                writer.write("}\n");
            }
        } else if(member.isArray){
            writer.write("java.util.Iterator "); writer.write(member.name); writer.write("Iterator = XML.getChildrenWithName(element, \"");
                    writer.write(member.type);
                    writer.write("\").iterator();\n");
            writer.write(getIndentString(indent++)); writer.write("while("); writer.write(member.name); writer.write("Iterator.hasNext()) {\n");
                    
                    
            writer.write(getIndentString(indent)); writer.write("Element node = (Element) "); writer.write(member.name); writer.write("Iterator.next();\n");
            
            writer.write(getIndentString(indent)); writer.write(member.type); writer.write( " property = new "); writer.write(member.type); writer.write("(node);\n");
            writer.write(getIndentString(indent)); writer.write(member.name); if (!member.name.endsWith("s")) { writer.write("s");} writer.write(".add("); writer.write("property);\n" );

            writer.write(getIndentString(--indent)); writer.write("}\n");
        }else{
            writer.write("Element ");
            writer.write(member.name);
            writer.write("Node = XML.getChildWithName(element, ");
            writer.write("\"");
            writer.write(member.type);
            writer.write("\");\n");
            writer.write( getIndentString(indent++) ); writer.write("if (");writer.write(member.name); writer.write("Node != null) {\n");
            
            writer.write(getIndentString(indent));writer.write(member.name);writer.write(" = new ");writer.write(member.type);writer.write("(");writer.write(member.name);writer.write("Node);\n");
            writer.write(getIndentString(--indent));writer.write("}\n");
        
        }
        
    }
    
    private void writeSetAtttributesAndFields(JavaPreGenerator.ClassMember member) throws IOException {
        
        if (member.isAttribute) {//attributes
            writer.write("if (XML.getAttributeValue(element, \"");
            writer.write(member.name);
            writer.write("\") != null)\n");
            writer.write( getIndentString(++indent) );
            writer.write(member.name);
            writer.write(" = ");
            
            // When we have an enum type we need to convert to the Integer type
            if (member.type.equals("enum")) {
                writer.write("convertEnumFor" + capitalize(member.name) + "(");
            } else if (!member.type.equals("String")) { //primitive with wrapper
                writer.write(getWrapperType(member.type));
                writer.write(".valueOf(");
            }
            
            writer.write("XML.getAttributeValue(element, \""); 
            
            writer.write(member.name);
            writer.write("\")");
            
            // when we have an enum type we need to close the opening bracket 
            // that called the inner method "convertEnumForXX"
            if (member.type.equals("enum")) {
                writer.write(")");
            }else if(!member.type.equals("String") && !isWrapperType(member.type)){
                 writer.write(")."); writer.write(getDefaultType(member.type));
                 writer.write("Value()");
            }else if(!member.type.equals("String")){
                writer.write(")");
            }
            writer.write(";\n");
            indent--;
        } else if(member.isArray){
            if (!member.isInheritable) {
                writer.write("java.util.Iterator "); writer.write(member.name); writer.write("Iterator = XML.getChildrenWithName(element, \"");
                writer.write(member.type);
                writer.write("\").iterator();\n");
                writer.write(getIndentString(indent++)); writer.write("while("); writer.write(member.name); writer.write("Iterator.hasNext()) {\n");
            
            
                writer.write(getIndentString(indent)); writer.write("Element node = (Element) "); writer.write(member.name); writer.write("Iterator.next();\n");
                writer.write(getIndentString(indent)); writer.write(member.type); writer.write( " property = new "); writer.write(member.type); writer.write("(node);\n");
            
                writer.write(getIndentString(indent)); writer.write(member.name); 
                if (!member.name.endsWith("s")) { writer.write("s");}
                writer.write(".add("); writer.write("property);\n" );
            
                writer.write(getIndentString(--indent)); writer.write("}\n");
            } else {
                // For inheritable arrays every child element of the element is examined and
                // instantiated as whichever type of the sub-type hierarchy matches its tag name.
                List<String> subTypeHierarchy = preGen.getInheritanceResolver().getSubTypeHierarchy(member.type);
                subTypeHierarchy.add(member.type);
                writer.write(getIndentString(indent) + "org.w3c.dom.Node " + member.name + "Node = element.getFirstChild();\n");
                writer.write(getIndentString(indent++) + "while (" + member.name + "Node != null) {\n");
        
                writer.write(getIndentString(indent++) + "if (" + member.name + "Node instanceof Element) {\n");    
                 
                writer.write(getIndentString(indent) + "Element " + member.name + "Element = (Element) " + member.name + "Node;\n");
                
                Iterator<String> iterator = subTypeHierarchy.iterator();
                
                while (iterator.hasNext()) {
                    String typeName = iterator.next();                   
                
                    writer.write(getIndentString(indent++) + "if (" + member.name + "Element.getTagName().equals(\"" + typeName + "\")) {\n");                                   
                    writer.write(getIndentString(indent) + member.type + " property = new " + typeName + "(" + member.name + "Element);\n");
                        
                    writer.write(getIndentString(indent)); writer.write(member.name); 
                    if (!member.name.endsWith("s")) { writer.write("s");}
                    writer.write(".add("); writer.write("property);\n" );
                    writer.write(getIndentString(--indent) + "}\n");
                }
                writer.write(getIndentString(--indent) + "}\n");
                writer.write(getIndentString(indent) + member.name + "Node = " + member.name + "Node.getNextSibling();\n");
                writer.write(getIndentString(--indent) + "}\n");               
            }
        } else {
            
            
            generateInstantiationBlockForElement(member);
        }
        
    }
    
    private void generateInstantiationBlockForElement(JavaPreGenerator.ClassMember member) throws IOException {
    	String type = getUnqualifiedTypeName(member.type);
			
        String elementVariable = member.name + "Node";
        String assignmentVariable = member.name;
        
    	if (!abstractMembers.contains(type)) {        
        	writeInstantiationBlockForElement(type, elementVariable, assignmentVariable);
        }
    }
    

    private void writeInstantiationBlockForElement(String elementType, String elementVariable, String assignmentVariable) throws IOException {
        writer.write("Element ");
        writer.write(elementVariable);
        writer.write(" = XML.getChildWithName(element, ");
        writer.write("\"");
        writer.write(elementType);
        writer.write("\");\n");
        writer.write( getIndentString(indent++) ); writer.write("if ("); writer.write(elementVariable); writer.write(" != null) {\n");
        writer.write(getIndentString(indent));
        writer.write(assignmentVariable);
        writer.write(" = new ");
        writer.write(elementType);
        writer.write("(");
        writer.write(elementVariable);
        writer.write(");\n");
        writer.write(getIndentString(--indent));
        writer.write("}\n");
    }

   
    private String getUnqualifiedTypeName(String qualifiedTypeName) {
		String[] components = qualifiedTypeName.split("\\.");
		
		if (components.length == 0) {
			return qualifiedTypeName;
		} else {
			return components[components.length - 1];
		}
	}



    private void writeGetAttributesAndChildren(JavaPreGenerator.ClassMember member) throws IOException {
        
        writer.write( getIndentString(indent) );
        
        String memberName = member.name;
        if(member.isArray) {
            if (!member.name.endsWith("s")) {
                memberName += "s";
            }
        }
        
        if (member.isAttribute || member.type.equals("enum")) {// attributes
            
            if (member.isLocalized) {
                writer.write("if (" + memberName + "!= null) {\n");
                writer.write(getIndentString(++indent));
            }
            writer.write("element.setAttribute(\"" + member.name + "\",");

            // When we have an enumerated type we want to convert from the native int type to the string type
            if (member.type.equals("enum")) {
                writer.write("getStringEnumFor" + capitalize(member.name) +"(");
                writer.write(member.name);
                if (member.isLocalized) writer.write(".intValue()");
                writer.write("));\n");
            } else if (!member.type.equals("String")) { //primitive with wrapper
                writer.write("String.valueOf(");
                writer.write(member.name);
                writer.write("));\n");
            } else { // String
                writer.write(member.name);
                writer.write(");\n");
            }

            if (member.isLocalized) {
                writer.write(getIndentString(--indent));
                writer.write("}\n");
            }
        } else if (member.isArray) {
        
            writer.write("if (" + memberName + "!= null) {\n");
            writer.write( getIndentString(++indent) );
            writer.write("java.util.Iterator iterate = " + memberName + ".iterator();\n");
            writer.write( getIndentString(indent) );
            writer.write("while(iterate.hasNext()) {\n");
            writer.write( getIndentString(++indent));
            writer.write(member.type + " property = (" + member.type + ") iterate.next();\n");
            
            writer.write(getIndentString(indent--));
            writer.write("element.appendChild(property.get(document));\n");
            writer.write(getIndentString(indent));
            writer.write("}\n");
            writer.write( getIndentString(--indent) );
            writer.write("}\n");
        }
        else { // One-To-One
        
        
           writer.write("if (" + memberName + "!= null");
           if (member.isLocalized) {
                writer.write(" && XML.getChildWithName(element, " + memberName + ".getTagName()) == null");
           }
            writer.write(") {\n");
            writer.write( getIndentString(++indent) );
            writer.write("element.appendChild(" + member.name + ".get(document));\n");
            writer.write( getIndentString(--indent) );
            writer.write("}\n");
            
        }
    }
    
    private void writeLocalisedGetMethod() throws IOException {
        if (isClassInFormItemHierarchy()) {
            //get methods for localised classes that have own child locales need special treatment
            //More than one of them.
            writeLocalisedGet_elementDocument_parametersMethod();
            writeLocalisedGet_document_parametersMethod();
        } else {
            writeGetHeader();
            
            Iterator<JavaPreGenerator.ClassMember> it = localisedMembers.iterator();
            while(it.hasNext()) {
                JavaPreGenerator.ClassMember member = it.next();
                writeGetAttributesAndChildren(member);
            }
            writeGetFooter();
        }
      
    }

    private void writeLocalisedGet_document_parametersMethod() throws IOException {
        writer.write(getIndentString(indent));
        writer.write("public Element get(Document document) {\n");
        writer.write(getIndentString(++indent));
        writer.write("Element element = super.get(document);\n");
        writer.write(getIndentString(indent));
        writer.write("get(element, document);\n");
        writer.write(getIndentString(indent));
        writer.write("return element;\n");
        writer.write(getIndentString(--indent));
        writer.write("}\n\n");
    }

    private void writeLocalisedGet_elementDocument_parametersMethod() throws IOException {
        writer.write(getIndentString(indent));
        writer.write("public void get(Element element, Document document) {\n");
        indent++;
        Iterator<JavaPreGenerator.ClassMember> it = localisedMembers.iterator();
            while(it.hasNext()) {
                JavaPreGenerator.ClassMember member = it.next();
                writeGetAttributesAndChildren(member);
            }
            writeNestedLocaleSection();
        writer.write(getIndentString(--indent));    
        writer.write("}\n\n");
    }

    private void writeNestedLocaleSection() throws IOException {
        //Generate localeString and nestedLocale (if required)
        writer.write(getIndentString(indent++));
        writer.write("if (localeName != null) {\n");
        writer.write(getIndentString(indent--));
        writer.write("element.setAttribute(XML.LOCALE, localeName);\n");
        writer.write(getIndentString(indent));
        writer.write("}\n");

        writer.write(getIndentString(indent++));
        writer.write("if(nestedLocales != null) {\n");
        writer.write(getIndentString(indent--));
        writer.write("setNestedLocales(element, document);\n");
        writer.write(getIndentString(indent));
        writer.write("}\n");

    }

    private void writeGetHeader() throws IOException {
        writer.write(getIndentString(indent));
        writer.write("public Element get(Document document) {\n");
        indent++;
        writer.write(getIndentString(indent));
        writer.write("Element element = super.get(document);\n"); 
        
    }
    
    private void writeGetFooter() throws IOException {
        
        writer.write( getIndentString(indent) );
        writer.write( "return element;\n" );
        indent--;
        
        writer.write( getIndentString(indent) );
        writer.write( "}\n\n" );
    }
    
    
    private void writeGetMethod(List<JavaPreGenerator.ClassMember> members) throws IOException {
        
        
        writeGetHeader();
        
        if (members != null) {
            Iterator<JavaPreGenerator.ClassMember> it = members.iterator();
            
            while(it.hasNext()) {
                JavaPreGenerator.ClassMember member = it.next();
                if(!member.isRuntime && !member.isEcmascript && !member.isLocalized) {
                    
                    writeGetAttributesAndChildren(member);
                    
                }
            }
            if(localisedMembers.size() != 0){
                dealWithLocalisationForGetMethod();
            }
        }
        
        writeGetFooter();
        
        
    }

    private void dealWithLocalisationForGetMethod() throws IOException {
        
        if (isClassInFormItemHierarchy()) {
            //If default locale has child : then add to parent.
            // Else use the default prepopulated default locale - which has no children.  
            writer.write(getIndentString(indent));
            writer.write("Element localeElement = XML.getChildWithName(element, getTagName()+\"_loc\");\n");
            writer.write(getIndentString(indent));
            writer.write("if(localeElement == null) {\n");
            writer.write(getIndentString(++indent));
            writer.write("localeElement = defaultLocale.get(document);\n");
            writer.write(getIndentString(indent));   
            writer.write("element.appendChild(localeElement);\n");
            writer.write(getIndentString(--indent));
            writer.write("}\n");
            writer.write(getIndentString(indent));
            writer.write("else {\n");
            writer.write(getIndentString(++indent));
            writer.write("defaultLocale.get(localeElement, document);\n");
            writer.write(getIndentString(--indent));
            writer.write("}\n");
            writer.write(getIndentString(indent));
            
        } else {
            writer.write(getIndentString(indent));
            writer.write("element.appendChild(defaultLocale.get(document));\n");
        }

    }

    private boolean isClassInFormItemHierarchy() {
        return formItemHierarchy.contains(classname) || classname.equals("FormItem");
    }

    @Override
    public void startEcmascript(String classname, String prototypeClassname, boolean wrappedPrototype) throws IOException {
        ecmascriptTime = true;
    }
    
    @Override
    public void endEcmascript(String classname) throws IOException {
        ecmascriptTime = false;
    }

    @Override
    public void startMethod(String methodname, String returnType, String designNotes, String returnTypeDesignNotes) throws IOException {
        // Do Nothing
    }
    @Override
    public void endMethod(String methodname) throws IOException{
        //Do Nothing
    }
    @Override
    public void startConstructor(String designNotes) throws IOException{
        // Do Nothing
    }
    @Override
    public void endConstructor() throws IOException{
     //Do Nothing
    }
    
    
    @Override
    public void startClass() throws IOException {
    }
 
    
    @Override
    public void endClass() throws IOException {
    }
    
    
    @Override
    public void startInstance() throws IOException {
    }
    
    
    @Override
    public void endInstance() throws IOException {
    }
    
    public void writeConstructors(String cname) throws IOException {
        
      
        writeDefaultConstructor(cname);
        
        writeTagNameConstructor(cname);
        
        writeElementConstructor(cname);
        
    }
    
    /**
     * Method to write the default constructor
     */
    private void writeDefaultConstructor(String cname) throws IOException {
        writer.write(getIndentString(indent)); writer.write("public " + cname + "() {\n");
        writer.write(getIndentString(indent + 1)); writer.write("super(\"" + cname + "\");\n");
        
        writer.write(getIndentString(indent)); writer.write("}\n\n");  
    }
    
    /**
     * Method to write the constructor that takes a tag name
     */
    private void writeTagNameConstructor(String cname) throws IOException {
        writer.write(getIndentString(indent)); writer.write("public " + cname + "(String tagname) {\n");
        writer.write(getIndentString(indent + 1)); writer.write("super(tagname);\n");
        
        writer.write(getIndentString(indent)); writer.write("}\n\n");  
    }
    
    /**
     * Method to write the constructor that takes a XML element tag
     */
    private void writeElementConstructor(String classname) {
        try {
        
        	writer.write(getIndentString(indent)); writer.write("public " + classname + "(Element element) {\n");
        
        	writer.write(getIndentString(indent + 1)); writer.write("set(element);\n");
        
        	writer.write(getIndentString(indent)); writer.write("}\n\n");        
        } catch (IOException e) {
            e.printStackTrace();
        }  
    }
    
    
    
    
    private boolean containsListMembers(Enumeration<JavaPreGenerator.ClassMember> elements) { 
        boolean contains = false;
        while(elements.hasMoreElements()) {
            JavaPreGenerator.ClassMember member = elements.nextElement();
            if (member.isNested) {
                String qualifiedName = classname + "." + member.name;
                Vector<JavaPreGenerator.ClassMember> members = classMembers.get(qualifiedName);
                Iterator<JavaPreGenerator.ClassMember> iter = members.iterator();
                
                while (iter.hasNext()) {
                    JavaPreGenerator.ClassMember nestedMember = iter.next();
                    if (nestedMember.isArray && !nestedMember.isRuntime) {
                        contains = true;
                    }
                }
            }
            
        
            if (member.isArray && !member.isRuntime) {
                contains = true;
            }
        }
        return contains;
    }
    
    private boolean requiresXMLImport(Enumeration<JavaPreGenerator.ClassMember> elements) {
        
        while(elements.hasMoreElements()) {
            JavaPreGenerator.ClassMember member = null;
            member = elements.nextElement();
            if (!member.isEcmascript && !member.isRuntime) {
                return true;
            }
        }
        return false;
    }
         
    
    @Override
    public void endDefine(String classname, String superclass, boolean abstract_flag,
                          boolean orderable_flag) throws IOException {
        
        writeEnums();
        
        writeGetAllLocales(classname);
        localisedMembers.clear();
        
        Iterator<JavaPreGenerator.ClassMember> iter = nestedMembers.iterator();
        while (iter.hasNext()) {
            JavaPreGenerator.ClassMember nestedMember = iter.next();
            writeNestedClass(nestedMember);
        }
        
        writer.write("}\n");
        fieldMembers.clear();
        nestedMembers.clear();
        localisedMembers.clear();
        this.classname = null;
        try {
            writer.close();
        } catch(IOException ioe) {
            // Ignore
        }
    }
    
    private void writeGetAllLocales(String classname) throws IOException{
        writer.write(getIndentString(indent++));
        writer.write("public List getAllLocales(){\n");
        if (containsLocale(classname) && localisedMembers.size() > 0) {
            writer.write(getIndentString(indent));
            writer.write("List locales = ");
        } else {
            writer.write(getIndentString(indent));
            writer.write("return ");
        }
        writer.write("super.getAllLocales();\n");
        
        if (containsLocale(classname) && localisedMembers.size() > 0) {
            writer.write(getIndentString(indent));
            writer.write("locales.add(defaultLocale);\n");
            writer.write(getIndentString(indent));
            writer.write("return locales;\n");
        } 
        writer.write(getIndentString(--indent));
        writer.write("}\n");
    }

    @Override
    public void startEnum(String name, String def) throws IOException {
        current_enum = new Enum(name);
        enums.add(current_enum);
        enumDefaultValues.add(def);
    }
    
    @Override
    public void endEnum(String name, String def) throws IOException {
        startField( "int" , false , false , false , null , false , "" , "", null);
        if (def != null) def = current_enum.getEnumQualifier() + def;
        else def = "Integer.MAX_VALUE";
        startSimpleField(name,def,null);
        endSimpleField(name,def);
        endField( "int" , false , false , false , null);
        
 
    }

    private String capitalize(String s) {
        return new InitialUpper(s).toString();
    }
    
    private void writeAccessMethods(String type, String name, boolean isArray) throws IOException {
        
        String prefixLessTypeName = removeClassNamePrefix(type);
                
        writer.write( getIndentString(indent) );
        writer.write("public " + prefixLessTypeName + " ");
        
        writer.write(ObjectModelGeneratorHelper.createGetAccessorName(prefixLessTypeName, name));
        String capital_name = new InitialUpper(name).toString();
        
        writer.write("() {\n");  
        writer.write(getIndentString(indent + 1)); writer.write("return "); writer.write(name); writer.write(";\n");
        
        writer.write(getIndentString(indent)); writer.write( "}\n\n" );            
                    
        writer.write(getIndentString(indent)); writer.write("public void set");
        writer.write(capital_name); writer.write("(");
        writer.write(prefixLessTypeName); writer.write(" ");
        writer.write(name);
        writer.write( ") {\n" );
        
        if (needsNullProtection(type, isArray)) {
           writer.write(getIndentString(indent + 1)); writer.write("if (" + name + " == null) {\n");
           writer.write(getIndentString(indent + 2)); writer.write(name + " = " + getDefaultInitialiser(type, isArray) + ";\n");
           writer.write(getIndentString(indent + 1)); writer.write("}\n");
        }
        
        writer.write( getIndentString(indent + 1) );
        writer.write("this.");
        writer.write(name);
        writer.write(" = ");
        writer.write(name);
        writer.write(";\n");
        writer.write(getIndentString(indent)); writer.write("}\n\n");   
    }
    
    private String getDefaultType(String type) {
        String ret = type;
                        
        if (type.equals("enum")) {
            ret = "int";
        } else if (type.equals("boolean")) {
            ret = "boolean";
        } else if (type.equals("int")) {
            ret = "int";
        } else if (type.equals("float")) {
            ret = "float";
        }
        
        return ret;
    }
    
    private String convertToSingularForm(String pluralString) {
    	if (pluralString.endsWith("ies")) {
            return pluralString.substring(0, pluralString.length() - 3) + "y";
    	} else if (pluralString.endsWith("ie")) {
            return pluralString.substring(0, pluralString.length() - 2) + "y";
    	} else if (pluralString.endsWith("s")) {
            return pluralString.substring(0, pluralString.length() - 1);
    	} else {
            return pluralString;
    	}
    }
    
    private void writeArrayAccessMethods(String fieldType, String name, String single_name) throws IOException {
            
            String capital_name = new InitialUpper(single_name).toString();
            String singular_capital_name = convertToSingularForm(capital_name);
            
            single_name = convertToSingularForm(single_name);
            
            
            
            writer.write( getIndentString(indent) );
            writer.write("public void remove");
            writer.write(singular_capital_name);
            writer.write("(" + fieldType + " " + single_name + ") {\n");
            writer.write(getIndentString(++indent));
            writer.write("if (" + name + " == null){\n ");           
            writer.write( getIndentString(++indent) );
            writer.write("return;\n");
            writer.write( getIndentString(--indent) );
            writer.write("}\n");
            indent--;              
            writer.write(getIndentString(indent + 1));
            writer.write(name + ".remove(");
            writer.write(single_name);
            writer.write(");\n");
            writer.write( getIndentString(indent) );
            writer.write("}\n\n");
        
            writer.write( getIndentString(indent) );
            writer.write("public void add");
            writer.write(singular_capital_name);
            writer.write("(" + fieldType + " " + single_name + ") {\n");
            writer.write(getIndentString(++indent));
            writer.write("if (" + name + " == null){\n ");           
            writer.write( getIndentString(++indent) );
            writer.write(name + " = new ArrayList();\n");
            writer.write( getIndentString(--indent) );
            writer.write("}\n");
            indent--;
            if( m_indexField != null ) {
                writer.write( getIndentString(indent+1) );
                writer.write("int _position = " + name + ".size();\n");
            }            
            writer.write(getIndentString(indent + 1));
            writer.write(name + ".add(");
            writer.write(single_name);
            writer.write(");\n");
            
            writer.write( getIndentString(indent) );
            writer.write("}\n\n");
            
            writer.write( getIndentString(indent) );
            writer.write("public " );
            writer.write(fieldType + " get" ); 
            writer.write(singular_capital_name ); 
            writer.write("(int n) {\n");
            
            writer.write( getIndentString(indent+1) );
            writer.write("return ");
            
            writer.write("(");
            writer.write(fieldType);
            writer.write(") ");
            writer.write(name );
            writer.write(".get(n)");
            writer.write(";");
            writer.write("\n");
            
            writer.write( getIndentString(indent) );
            writer.write("}\n\n");
            
            writer.write( getIndentString(indent) );
            writer.write("public void ");
            writer.write(" set");
            writer.write(singular_capital_name);
            writer.write("(int n, " + fieldType + " " + single_name + ") {\n");
            writer.write( getIndentString(indent+1) );
            writer.write(name);
            writer.write(".set(n, " );
            writer.write(single_name);
            writer.write(")" );
            writer.write(";\n");
            
            writer.write( getIndentString(indent) );
            writer.write("}\n\n");
            
            writer.write( getIndentString(indent) );
            writer.write("public int getNumber");
            writer.write(capital_name);
            if (!capital_name.endsWith("s")) {  
                writer.write("s");  //add an "s" for plurality  in case the the original name was singular
            }
            writer.write("() {\n" );
            writer.write( getIndentString(indent+1) );
            writer.write("return (");
            writer.write(name);
            writer.write(" != null ? ");
            writer.write(name);
            writer.write(".size() : 0);\n" );
            
            writer.write( getIndentString(indent) );
            writer.write("}\n\n");
        
        
        
    }

    /**
     * Writes the start of a field declaration (or of a nested class) unless
     * ecmascript or runtime members are being processed.
     */
    public void startFieldDecl(String type, boolean nested,
            boolean array_flag, boolean isTransient, String indexField)
            throws IOException {

        if(ecmascriptTime || runTime)
            return;
        
        arrayFlag = array_flag;
        m_indexField = indexField;
        writer.write( getIndentString(indent) );
        if ( nested ) {
            writer.write("public class ");
            writer.write(type);
            writer.write(" {\n");
            indent++;
        }
        else
        {
            writer.write("private ");
            if(isTransient)
                writer.write("transient ");
            if(array_flag)
                writer.write("List");
            else
                writer.write(removeClassNamePrefix(type));
        }
    }//startFieldDecl()
    
    private String removeClassNamePrefix(String type)
    {
        String classNamePrefix = classname + ".";
        if(type.startsWith(classNamePrefix))
        {
            return type.substring(classNamePrefix.length());
        }
        return type;
    }//removeClassNamePrefix()

    private void writeSimpleField(String type, String name, boolean array_flag, String def, boolean isTransient, String indexField , boolean localised ) throws IOException {
        startFieldDecl(type, false, array_flag, isTransient, indexField);
        startSimpleField(name, type, def, localised);
        endSimpleField(name, def);
        endField(type, false, array_flag, isTransient, indexField);
    }
    

    @Override
    public void endField(String type, boolean nested,
            boolean array_flag, boolean isTransient, String indexField)
            throws IOException {
     //Do Nothing

    }
    
    public void startSimpleField(String name,String type, String def, boolean localised)
        throws IOException {
        
        if (ecmascriptTime || runTime) return;
        
        if (arrayFlag && !name.endsWith("s")) {  // if a fields is an array then the plural "s" is added by default
            name = name + "s";
        }
        
        writer.write(" ");
        writer.write(name);
        if(localised){
          writer.write(";\n");
          return;
        }
       writer.write( " = " );
       if( null != def ) {
          if(isWrapperType(type))
	    {
	    	writer.write(" new ");
	      	writer.write( type );
	      	writer.write( "(" );
	      	writer.write(def);
	      	writer.write( ")" );
	    }
	    else
	    {
	      writer.write( def );
	    }
        } else {
            writer.write(getDefaultInitialiser(type, arrayFlag));
        }
     writer.write(";\n");
    }

    private String getDefaultInitialiser(String type, boolean isArray) {
        String defaultInitialiser;
        if (isArray) {
            defaultInitialiser = "new ArrayList()";
        } else if (type.equals("String")) {//String
            defaultInitialiser = "\"\"";
        } else if (type.equals("boolean")) {//boolean 
            defaultInitialiser = "false";
        } else if (isNumericPrimitiveType(type)) {//int
            defaultInitialiser = "" + "0"; 
        } else if (type.equals("enum")) {
            defaultInitialiser = "" + "0";
        } else if(isWrapperType(type)){
            defaultInitialiser = "new "+type+"( " + defaultInititialValue(type) +" )";
        } else {
            String prefixLessTypeName = removeClassNamePrefix(type);
            defaultInitialiser = "new " + prefixLessTypeName + "(\"" + prefixLessTypeName + "\")";
        }
        return defaultInitialiser;
    }
    
    private String defaultInititialValue(String type) {
        if(type.equals("Boolean")) {
            return "false";
        } else if( type.equals("Integer") || type.equals("Long") ) {
            return "0";
        } else if( type.equals("Float") ) {
            return "0.0";
        } else {
        	return "";
        }
    }

    private boolean needsNullProtection(String type, boolean isArray) {
        if (isArray) return true;
        return type.equals("String") || type.equals("Boolean");
    }

    private boolean isNumericPrimitiveType(String type) {
        return type.equals("int") || type.equals("float") || type.equals("double") || type.equals("long");
    }
    
    private boolean isWrapperType(String type) {
        return type.equals("Integer") || type.equals("Float") || type.equals("Double") ||  type.equals("Boolean")||
                type.equals("Long") ;
    }

    @Override
    public void endSimpleField(String name, String def) {
     //Do Nothing
      
    }
    
    @Override
    public void startFlag(String name, String def, String bit_position)
        throws IOException {
    	//Do Nothing
    }

    @Override
    public void endFlag(String name, String def, String bit_position) {
     //Do Nothing
    }

    private void writeNestedClass(JavaPreGenerator.ClassMember nestedMember) throws IOException {
        String qualifiedName = classname + "." + nestedMember.name;
        Vector<JavaPreGenerator.ClassMember> members = classMembers.get(qualifiedName);
        writeNestedHeader(nestedMember);
        ArrayList<JavaPreGenerator.ClassMember> nestedMemberVariables = writeMembers(members);
        
        
        writeConstructors(nestedMember.name);
        writeAccessors(nestedMemberVariables);
       
        writeGetMethod(nestedMemberVariables);
        writeSetMethod(nestedMemberVariables);
        writeNestedFooter();
    }
    
    private void writeAccessors(List<JavaPreGenerator.ClassMember> members) throws IOException {
        for (int i = 0; i < members.size(); i++) {
            JavaPreGenerator.ClassMember info = members.get(i);
            writeAccessor(info);
        }
    }
    
    private void writeNestedHeader(JavaPreGenerator.ClassMember nestedMember) throws IOException {
        writer.write( getIndentString(indent++) );
        writer.write("public class ");
        writer.write(nestedMember.name);
        writer.write(" extends ObjectModelElement {\n");
    }
    
    private void writeNestedFooter() throws IOException {
        writer.write( getIndentString(--indent) );
        writer.write( "}\n" );
    }
    
    @Override
    public void startNestedType() {
    }

    @Override
    public void endNestedType() {
    }

    private void writeCloneMethod() throws IOException {
        writer.write( getIndentString(indent++) );
        writer.write( "public Object clone() {\n" );
        writer.write( getIndentString(indent) );
        writer.write( "throw new ObjectModelException( \n");
        writer.write( getIndentString(++indent) );
        writer.write( "ObjectModelExceptionMessage.getMessage(ObjectModelExceptionMessage.INNER_CLASS_CLONE_EXCEPTION));\n");
        indent--;
        writer.write( getIndentString(--indent) );
        writer.write( "}\n\n");
    }
    
    private void writeManualCloneMethod(String classname) throws IOException {
        writer.write( getIndentString(indent++) );
        writer.write( "public Object manualClone() {\n" );
        writer.write( getIndentString(indent) );
        writer.write(classname);writer.write("Locale clone = new ");
	writer.write(classname);writer.write("Locale(getTagName());\n");
        writer.write(getIndentString(indent));writer.write("clone.copy(this);\n");
        writer.write(getIndentString(indent));writer.write("return clone;\n");
        writer.write( getIndentString(--indent) );
        writer.write( "}\n\n");
    }
    
    private void writeLocalisableDelegate(String classname) throws IOException{
        
        writer.write( getIndentString(indent++) );
        
        writer.write( "class LocalisableDelegate extends AbstractLocalisableDelegate {\n\n" );
        writer.write( getIndentString(indent) );
        
        writer.write("public void setDefaultLocale(Locale locale) {\n");
        writer.write( getIndentString(++indent) );
        writer.write( "if (!(locale instanceof " );
        writer.write( classname );
        writer.write( "Locale)){\n" );
        writer.write( getIndentString(++indent) );
        writer.write( "throw new IllegalArgumentException(\"Argument is not an instance of " );
        writer.write( classname );
        writer.write( "Locale\");\n" );
        writer.write( getIndentString(--indent) );
        writer.write( "}\n" );
        writer.write( getIndentString(indent) );
        writer.write( "defaultLocale = (" );
        writer.write( classname );
        writer.write( "Locale) locale;\n" );
        writer.write( getIndentString(--indent) );
        writer.write( "}\n\n" );
        
        
        writer.write( getIndentString(indent) );
        writer.write( "public Locale getDefaultLocale() { \n");
        writer.write( getIndentString(++indent) );
        writer.write( "return defaultLocale;\n" );
        writer.write( getIndentString(--indent) );
        writer.write( "}\n\n" );
        
        writer.write( getIndentString(indent) );
        writer.write( "public Locale createLocale(String localeName) {\n" );
        writer.write( getIndentString(++indent) );
        writer.write( classname );
        writer.write( "Locale locale = new ");
        writer.write( classname );
        writer.write( "Locale(getTagName() + \"_loc\");\n" );
        writer.write( getIndentString(indent) );
        writer.write( "locale.setLocaleName(localeName);\n" );
        writer.write( getIndentString(indent) );
        writer.write( "return locale;\n" );
        writer.write( getIndentString(--indent) );
        writer.write( "}\n" );
        
        writer.write( getIndentString(--indent) );
        writer.write( "}\n\n" );
        
    }


    
    
    private void writeInnerLocaleClass(String classname) throws IOException {
        writer.write( getIndentString(indent++) );
        writer.write("public class " + classname + "Locale extends Locale {\n");
       writeLocalisedMembers();
        
        writeConstructors(classname+"Locale");
        
       
        writeAccessors(localisedMembers);
        
        
        writeLocalisedGetMethod();
        writeLocalisedSetMethod();
        writeCopy( localisedMembers , classname+"Locale" );
        
        writeCloneMethods(classname);
        
        writer.write(getIndentString(--indent));
        writer.write("}\n");
    
    }

    private void writeCloneMethods(String classname) throws IOException {
        
            writeCloneMethod();
            writeManualCloneMethod(classname);
    }
    
    private void dealWithGetMethod(String variableName, String type) throws IOException{
        
        String capital_name = capitalize(variableName);
        
        if (type.equals("boolean") || type.equals("Boolean")) {
            
            if (variableName.startsWith("is") && Character.isUpperCase(variableName.charAt(2))) {
                writer.write(variableName);
            } else {    // If not then insert "is" ..
                writer.write("is");
                writer.write(capital_name);
            }
        } else {
            writer.write(" get");
            writer.write(capital_name);
        }
    
         writer.write( "()" );
    }
            
    
    private void writeGetAncestorMethod(String variableName, String type,String className) 
        throws IOException {
        int cachedIndent = indent;
       
        String capital_name = capitalize(variableName);
                
        writer.write(getIndentString(indent));
        writer.write("public "+getDefaultType(type)+" getAncestor");
        writer.write(capital_name);
        writer.write("(){\n");
        writer.write(getIndentString(++indent));
        writer.write("if (parentLocaleName == null) {\n"); 
        writer.write(getIndentString(++indent));
        writer.write("return ");
        
        dealWithGetMethod(variableName, type);
        
        writer.write( ";\n" );
        writer.write(getIndentString(--indent));
        writer.write("}\n");
        writer.write(getIndentString(indent));
        writer.write(className);writer.write("Locale ancestorLocale = (");
	writer.write(className);
        writer.write("Locale)");
        writer.write(classname);
	writer.write(".this.getLocale(parentLocaleName);\n");
        writer.write(getIndentString(indent));
        writer.write("while ((ancestorLocale != null) && (ancestorLocale.");
        
        dealWithGetMethod(variableName, type);

        writer.write(" == null)){\n");
        writer.write(getIndentString(++indent));
        writer.write("ancestorLocale = (");
	writer.write(className);
        writer.write("Locale)"); 
        writer.write(classname);
	writer.write(".this.getLocale(ancestorLocale.getParentLocaleName());\n");
        writer.write(getIndentString(--indent));
        writer.write("}\n");
        writer.write(getIndentString(indent));
        writer.write("if (ancestorLocale != null){\n");
        writer.write(getIndentString(++indent));
        writer.write("return ancestorLocale.");
       
        dealWithGetMethod(variableName, type);

        writer.write(";\n");
        writer.write(getIndentString(--indent));
        writer.write("}\n");
        writer.write(getIndentString(indent));
        writer.write("return null;\n");
        writer.write(getIndentString(--indent));
        writer.write("}\n\n");
        
        indent = cachedIndent;
    
    }
    
    
    @Override
    public void startLocalised() throws IOException {
        
        if (localisedMembers.size() == 0) {
                return;
        }
        
        writeDefaultLocalisedMethods();
        writer.write("\n");
        // Now we write the delegate class for localisable delegation.
        writeLocalisableDelegate(classname);
        
        writeInnerLocaleClass(classname);
    }
    
    private void writeDefaultLocalisedVariables() throws IOException {
       
        writer.write( getIndentString(indent) );
        writer.write(classname + "Locale defaultLocale = new "+ classname + "Locale" + "(getTagName()+\"_loc\");\n");
        
        writer.write( getIndentString(indent) );
        writer.write( "private LocalisableDelegate delegate = new LocalisableDelegate();\n" );
    }
    
    private void writeDefaultLocalisedMethods() throws IOException {
    
        writer.write( getIndentString(indent++) );
        writer.write( "public Locale createLocale(String localeName) {\n" );
        writer.write( getIndentString(indent) );
        writer.write( "return delegate.createLocale(localeName);\n" );
        writer.write( getIndentString(--indent) );
        writer.write( "}\n\n" );
        
        writer.write( getIndentString(indent++) );
        writer.write( "public Locale getLocale(String localeName) {\n" );
        writer.write( getIndentString(indent) );
        writer.write( "return delegate.getLocale(localeName);\n" );
        writer.write( getIndentString(--indent) );
        writer.write( "}\n\n" );
        
        writer.write( getIndentString(indent++) );
        writer.write( "public java.util.Collection getSupportedLocaleNames() {\n" );
        writer.write( getIndentString(indent) );
        writer.write( "return delegate.getSupportedLocaleNames();\n" );
        writer.write( getIndentString(--indent) );
        writer.write( "}\n\n" );
        
        writer.write( getIndentString(indent++) );
        writer.write( "public java.util.Collection getSupportedLocales() {\n" );
        writer.write( getIndentString(indent) );
        writer.write( "return delegate.getSupportedLocales();\n" );
        writer.write( getIndentString(--indent) );
        writer.write( "}\n\n" );
        
        writer.write( getIndentString(indent++) );
        writer.write( "public boolean containsLocale(String localeName) {\n" );
        writer.write( getIndentString(indent) );
        writer.write( "return delegate.containsLocale(localeName);\n" );
        writer.write( getIndentString(--indent) );
        writer.write( "}\n\n" );
        
        writer.write( getIndentString(indent++) );
        writer.write( "public java.util.Collection getAncestorLocaleNames(String localeName) {\n" );
        writer.write( getIndentString(indent) );
        writer.write( "return delegate.getAncestorLocaleNames(localeName);\n" );
        writer.write( getIndentString(--indent) );
        writer.write( "}\n\n" );
        
        writer.write( getIndentString(indent++) );
        writer.write( "public java.util.Collection getAncestorLocales(String localeName) {\n" );
        writer.write( getIndentString(indent) );
        writer.write( "return delegate.getAncestorLocales(localeName);\n" );
        writer.write( getIndentString(--indent) );
        writer.write( "}\n\n" );
        
        writer.write( getIndentString(indent++) );
        writer.write( "public void setDefaultLocale(Locale defaultLocale) {\n" );
        writer.write( getIndentString(indent) );
        writer.write( "delegate.setDefaultLocale(defaultLocale);\n" );
        writer.write( getIndentString(--indent) );
        writer.write( "}\n\n" );
        
        writer.write( getIndentString(indent++) );
        writer.write( "public Locale getDefaultLocale() {\n" );
        writer.write( getIndentString(indent) );
        writer.write( "return delegate.getDefaultLocale();\n" );
        writer.write( getIndentString(--indent) );
        writer.write( "}\n");
        
    }

    @Override
    public void endLocalised() throws IOException {
     //Do nothing
      
    }

    private boolean arrayFlag;
    private String m_indexField;
    
    @Override
    public void startEnumValue(String name) throws IOException {
        
        
        
        current_enum.add(name);
    }

    @Override
    public void endEnumValue(String name) {
     //Do Nothing
      
    }


    public void writeEnums() throws IOException {
        
        Iterator<Enum> iter = enums.iterator();
        Enum enumer = null;
        while (iter.hasNext()) {
            enumer = iter.next();
            String name;
            Iterator<String> value_iter = enumer.iterator();
            writer.write( getIndentString(indent) );
            writer.write("/* Enumerated values for ");
            writer.write(enumer.getName());
            writer.write(" */\n");
            
            String enumQualifier = enumer.getEnumQualifier();
            int enum_count = 0;
            
            while (value_iter.hasNext()) {
                name = value_iter.next();
                
                writer.write( getIndentString(indent) );
                writer.write("public static final int ");
                writer.write(enumQualifier + name);
                writer.write(" = ");
                writer.write(String.valueOf(enum_count));
                enum_count++;
                writer.write(";\n");
            }
        }
        
        writer.write("\n");
        
        iter = enums.iterator();
        Iterator<String> defaultValueIter = enumDefaultValues.iterator();
        
     // Here we want to write the convert methods
     while (iter.hasNext()) {
            enumer = iter.next();
            
            String defaultValue = defaultValueIter.next();
            
            // If there is no default value specified for enum we take -1
            if (defaultValue == null) {
                defaultValue = "-1";
            } else {
                defaultValue = enumer.getEnumQualifier() + defaultValue;
            }
            
            String name;
            Iterator<String> value_iter = enumer.iterator();
            
            writer.write( getIndentString(indent) );
            writer.write("/* Convert strings to enumerated values for ");
            writer.write(enumer.getName());
            writer.write(" */\n");
            
            
            String enumArrayName = enumer.getEnumQualifier() + "ENUMS";
            writer.write( getIndentString(indent) );
            writer.write("public static final String[] "+ enumArrayName +" = { ");
            value_iter = enumer.iterator();
            int count = 0;
            while (value_iter.hasNext()) {
                if (++count > 1) {
                    writer.write(", ");
                }
                name = value_iter.next();
                writer.write("\"" + name + "\"");
            }
            writer.write(" };\n\n");

            writer.write( getIndentString(indent) );
            writer.write("public static int convertEnumFor");
            writer.write(new InitialUpper(enumer.getName()).toString());
            writer.write( "( String str ) {\n" );
            writer.write( getIndentString(indent+1) );
            writer.write("if (str == null) return "+ defaultValue +";\n");
            writer.write( getIndentString(indent+1) );
            writer.write("for( int i = 0; i < " + enumArrayName + ".length; i++ )\n" );
            
            writer.write( getIndentString(indent+2) );
            
            writer.write( "if( str.equals( "+ enumArrayName + "[i] ) )\n" );
            writer.write( getIndentString(indent+3) );
            writer.write( "return i;\n" );
            writer.write( getIndentString(indent+1) );
            writer.write( "return " + defaultValue +";\n" );
            writer.write( getIndentString(indent) );
            writer.write( "}\n\n" );
            
            writer.write( getIndentString(indent) );
            writer.write( "public static String getStringEnumFor" );
            writer.write(new InitialUpper(enumer.getName()).toString());
            writer.write( "( int i ) {\n" );
            writer.write( getIndentString(indent+1) );
            writer.write( "return " + enumArrayName + "[i];\n" );
            writer.write( getIndentString(indent) );
            writer.write( "}\n" );
            
        }
        
    }

    @Override
    public void startField(String type, boolean nested, boolean array_flag, boolean isTransient, String indexField,
            boolean isInheritable, String qualifierName, String additionalParameter, String designNotes)
            throws IOException {
     //Do Nothing
    }
  
}
