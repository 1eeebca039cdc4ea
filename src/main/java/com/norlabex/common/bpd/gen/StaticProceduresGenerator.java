package com.norlabex.common.bpd.gen;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**********
*  Generates the AllStaticProcs class which initialise a list of all the static procedures that can be invoked from JavaScript.
*/
public class StaticProceduresGenerator extends Generator
{
	private TypeDef currentDef;
	private List<TypeDef.FieldDef> currentFields;     // Current argument or field list
	private boolean inClassBlock;
	private final Map<String,TypeDef> typeDefs = new HashMap<String,TypeDef>();   //Cache of definitions
	
	private FileWriter allStaticProcsWriter = null;  //used by postGenerate to write out AllStaticProcs.


 	private void createStaticProcWriter(String javaPackage, String javaPath) {
		
		
		String fileName = javaPath + File.separator + "AllStaticProcs.java";
		try {
			allStaticProcsWriter = new FileWriter(fileName);
			allStaticProcsWriter.write("/* +++ DO NOT EDIT THIS AUTOMATICALLY GENERATED FILE +++ */\n");
			allStaticProcsWriter.write("package "+ javaPackage+ ";\n");
			allStaticProcsWriter.write("\n");
			allStaticProcsWriter.write("import java.util.Arrays;\n");
			allStaticProcsWriter.write("import java.util.Vector;\n");
			allStaticProcsWriter.write("import com.norlabex.common.bizrules.util.BasicProcedureDescriptor;\n");
			allStaticProcsWriter.write("import com.norlabex.common.bizrules.util.IBasicProcedureDescriptor;\n");
			allStaticProcsWriter.write("\n");
			allStaticProcsWriter.write("@SuppressWarnings(\"all\")\n");
			allStaticProcsWriter.write("public class AllStaticProcs  {\n");
			allStaticProcsWriter.write("\tpublic static IBasicProcedureDescriptor[] staticProcs = initialise();\n");
			allStaticProcsWriter.write("\n");
			allStaticProcsWriter.write("\tprivate static IBasicProcedureDescriptor[] initialise () {\n");
			allStaticProcsWriter.write("\t\tVector v = new Vector(100,50);\n");
			allStaticProcsWriter.write("\t\tIBasicProcedureDescriptor bpd;\n");
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	private void closeStaticProcWriter() {
		
		try {
			allStaticProcsWriter.write("\t\tv.trimToSize();\n");
			allStaticProcsWriter.write("\t\tIBasicProcedureDescriptor[] allStaticProcs = new BasicProcedureDescriptor[v.size()];\n");
			allStaticProcsWriter.write("\t\tallStaticProcs = (IBasicProcedureDescriptor[])v.toArray(allStaticProcs);\n");
			allStaticProcsWriter.write("\t\tArrays.sort(allStaticProcs);\n");
			allStaticProcsWriter.write("\t\treturn allStaticProcs;\n");
			allStaticProcsWriter.write("\t}\n");
			allStaticProcsWriter.write("\n");
			
			allStaticProcsWriter.write("\tprivate static BasicProcedureDescriptor createBasicProcedureDescriptor(String parentName, String name, String resultString, String[] argStrings) {\n");
			allStaticProcsWriter.write("\t\tBasicProcedureDescriptor bpd = null;\n");
			allStaticProcsWriter.write("\t\ttry {\n");
			allStaticProcsWriter.write("\t\t\tClass resultClass = null;\n");
			allStaticProcsWriter.write("\t\t\tif(resultString != null) resultClass =  findClass(resultString);\n");
			allStaticProcsWriter.write("\t\t\tClass[] argClasses = null;\n");
			allStaticProcsWriter.write("\t\t\tif(argStrings != null && argStrings.length >0 ) {\n");
			allStaticProcsWriter.write("\t\t\t\tint count = argStrings.length;\n");
			allStaticProcsWriter.write("\t\t\t\targClasses = new Class[count];\n");
			allStaticProcsWriter.write("\t\t\t\tfor(int i= 0; i< count; i++) {\n");
			allStaticProcsWriter.write("\t\t\t\t\targClasses[i] = findClass(argStrings[i]);\n");
			allStaticProcsWriter.write("\t\t\t\t}\n");
			allStaticProcsWriter.write("\t\t\t}\n");
			allStaticProcsWriter.write("\t\t\t bpd = new BasicProcedureDescriptor( parentName, name, resultClass, argClasses);\n");
			allStaticProcsWriter.write("\t\t} catch (ClassNotFoundException e) {\n");
			allStaticProcsWriter.write("\t\t\t//ignore\n");
			allStaticProcsWriter.write("\t\t}\n");
			allStaticProcsWriter.write("\t\treturn bpd;\n");
			allStaticProcsWriter.write("\t}\n");
			allStaticProcsWriter.write("\n");
			allStaticProcsWriter.write("\tprivate static Class findClass(String className) throws ClassNotFoundException  {\n");
			allStaticProcsWriter.write("\t\tClass foundClass = null;\n");
			allStaticProcsWriter.write("\t\tif (\"long\".equals(className)) return long.class;\n");
			allStaticProcsWriter.write("\t\tif (\"byte\".equals(className)) return byte.class;\n");
			allStaticProcsWriter.write("\t\ttry {\n");
			allStaticProcsWriter.write("\t\t\tfoundClass =  Class.forName(className);\n");
			allStaticProcsWriter.write("\t\t} catch (ClassNotFoundException e) {\n");
			allStaticProcsWriter.write("\t\t\t//try looking for primitive classes\n");
			allStaticProcsWriter.write("\t\t\ttry {\n");
			allStaticProcsWriter.write("\t\t\t\tfoundClass =  Class.forName(\"java.lang.\" + className);\n");
			allStaticProcsWriter.write("\t\t\t} catch (ClassNotFoundException e1) {\n");
			allStaticProcsWriter.write("\t\t\t\ttry {\n");
			allStaticProcsWriter.write("\t\t\t\t\t//try looking in util (for date etc)\n");
			allStaticProcsWriter.write("\t\t\t\t\tfoundClass =  Class.forName(\"java.util.\" + className);\n");
			allStaticProcsWriter.write("\t\t\t\t} catch (ClassNotFoundException e2) {\n");
			allStaticProcsWriter.write("\t\t\t\t\t//try looking in bpd base\n");
			allStaticProcsWriter.write("\t\t\t\t\tfoundClass =  Class.forName(\"com.norlabex.common.bpd.base.\" + className);\n");
			allStaticProcsWriter.write("\t\t\t\t} \n");
			allStaticProcsWriter.write("\t\t\t} \n");
			allStaticProcsWriter.write("\t\t} \n");
			
			allStaticProcsWriter.write("\t\treturn foundClass;\n");
			allStaticProcsWriter.write("\t}\n");
			allStaticProcsWriter.write("}\n\n");
			

			allStaticProcsWriter.flush();
			allStaticProcsWriter.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		
	}
	
	private void addToStaticProcs(TypeDef td) throws IOException {
		
		if(td == null) return;
		List<TypeDef.MethodDef> methods = td.classMethods;
		if (methods != null && methods.size() > 0) {
			Iterator<TypeDef.MethodDef> iter = methods.iterator();
			while (iter.hasNext()) {
				TypeDef.MethodDef m = iter.next();
				allStaticProcsWriter.write("\t\tbpd = createBasicProcedureDescriptor( "+
					"\""+ td.ecmaname + "\", "+
					"\""+ m.name + "\", ");
				addReturnType(m);
				addArguments(m);
				allStaticProcsWriter.write(");\n");
				allStaticProcsWriter.write("\t\tif(bpd != null) v.add(bpd);\n");

			}	
		}
	}
	
	private void addReturnType(TypeDef.MethodDef methodDef) throws IOException {
		String retType = getPrimitiveFieldType(methodDef.returnType);
		if(retType == null) retType =  methodDef.returnType;
		if(retType == null || retType.length()== 0 || retType.equalsIgnoreCase("void")) {
			allStaticProcsWriter.write("null,\n");
		} else {
			allStaticProcsWriter.write("\"" + retType + "\",\n");
		}
	}
	
	private void addArguments(TypeDef.MethodDef methodDef) throws IOException {
		List<TypeDef.FieldDef> args = methodDef.arguments;
		boolean first = true;
		if(args == null || args.size() == 0){
			allStaticProcsWriter.write("\t\t\t\tnull");
		} else {
			Iterator<TypeDef.FieldDef> it = args.iterator();
			allStaticProcsWriter.write("\t\t\t\tnew String[] { ");
			while(it.hasNext()) {
				TypeDef.FieldDef arg = it.next();
				first = addArgument(first, arg);
			}
			allStaticProcsWriter.write(" }");
		}
	}
	
	private boolean addArgument(boolean first, TypeDef.FieldDef arg) throws IOException {
		String typestr = getPrimitiveFieldType(arg.type);
		if(typestr == null) typestr = arg.type;
		if(first) {
			first = false;
		} else {
			allStaticProcsWriter.write(", "); 
		}
		allStaticProcsWriter.write("\""+ typestr +"\"");
		return first;
	}
	
	private void writeStaticProcedures(TypeDef td) throws IOException {
		if(td == null) return;
		if(td.ecmaname != null) {
			addToStaticProcs(td);
		}
		String superclass = td.superclass;
		if(superclass != null) {
			TypeDef superDef = typeDefs.get(superclass);
			if(superDef != null && superDef.ecmaname == null) {
				addToStaticProcs(superDef);
			}
			writeStaticProcedures(superDef);
		}
	}
	
	public void postGenerate(String javaPackage, String jOutputPath) throws IOException {
		createStaticProcWriter( javaPackage, jOutputPath);
		Iterator<TypeDef> iter = typeDefs.values().iterator();
		while (iter.hasNext()) {
			TypeDef td = iter.next();
			if (td.ecmaname != null && td.abstractFlag == false) {
				writeStaticProcedures(td);
			}
		}
		closeStaticProcWriter();
	}
	
	// Define a class
	public void startDefine(String classname, String extendsString,
			boolean abstract_flag, boolean orderable_flag,
			Collection<String> interfaces, String implementor, String designNotes)
			throws IOException {
		currentDef = new TypeDef(classname, extendsString, abstract_flag);
		typeDefs.put(classname, currentDef);
	}

	// Attach an Ecmascript name
	public void startEcmascript(String classname, String prototypeClassname,
			boolean wrappedPrototype) throws IOException {
		// Set the implicit GT public prefix, except for JMS and JTA classes.
		if (classname.startsWith("JMS") || classname.startsWith("JTA")) {
			currentDef.ecmaname = classname;
		} else {
			currentDef.ecmaname = "GT" + classname;
		}
	}

	// start a method definition
	public void startMethod(String methodname, String returnType,
			String designNotes, String returnTypeDesignNotes) throws IOException {
		TypeDef.MethodDef currentMethod = new TypeDef.MethodDef();

		currentMethod.name = methodname;
		currentMethod.returnType = returnType;

		if (inClassBlock) {
			currentDef.classMethods.add(currentMethod);
		} else {
			currentDef.instanceMethods.add(currentMethod);
		}
		currentFields = currentMethod.arguments;        // Collect the arguments
	}

	public void endMethod(String methodname) throws IOException {
		if (inClassBlock)
			currentFields = currentDef.classFields;
		else
			currentFields = currentDef.instanceFields;
	}

	public void startClass() throws IOException {
		inClassBlock = true;
		currentFields = currentDef.classFields;
	}

	public void endClass() throws IOException {
		inClassBlock = false;
		currentFields = null;
	}

	public void startInstance() throws IOException {
		currentFields = currentDef.instanceFields;
	}

	public void endInstance() throws IOException {
		currentFields = null;
	}

	public void startConstructor(String designNotes) throws IOException {
		currentFields = currentDef.constructorArgs = new ArrayList<TypeDef.FieldDef>();
	}

	public void endConstructor() throws IOException {
		currentFields = currentDef.instanceFields;
	}

	public void startField(String type, boolean nested, boolean array_flag, boolean isTransient,
			String indexField, boolean isInheritable, String qualifierName, String additionalParameter, String designNotes)
			throws IOException {
		if (currentFields == null)
			return;
		fieldType = type;
	}

	// Type of the field currently being declared, used by startSimpleField
	private java.lang.String fieldType;

	public void startSimpleField(String name, String def, String designNotes)
			throws IOException {
		if (currentFields == null)
			return;
		TypeDef.FieldDef f = new TypeDef.FieldDef();
		f.name = name;
		f.type = fieldType;
		currentFields.add(f);
	}

	private String getPrimitiveFieldType(String type){
		if (type.equals("String")) {
			return "String";
		} else if (type.equals("boolean")) {
			return "Boolean";
		} else if (type.equals("int")) {
			return "Integer";
		} else if (type.equals("float")) {
			return "Float";
		} else if (type.equals("double")) {
			return "Double";
		}
		return null;
	}
	
	public void endField(String type, boolean nested, boolean array_flag, boolean isTransient, String indexField)
			throws IOException {
	}
}
