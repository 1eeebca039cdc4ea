package com.norlabex.common.bpd.gen;

import com.norlabex.common.bpd.gen.TypeDef.EventDef;
import com.norlabex.common.bpd.gen.TypeDef.FieldDef;
import com.norlabex.common.bpd.gen.TypeDef.MethodDef;
import com.norlabex.common.util.ProductInfo;
import com.norlabex.common.util.XML;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Generates InternalObject definitions from a Type Definitions File. */
public class InternalObjectGenerator extends Generator {

  final private Map<String, TypeDef> typeDefs = new HashMap<String, TypeDef>();
  protected TypeDef currentDef;
  protected List<TypeDef.FieldDef> currentFields;
  protected boolean inClassBlock;
  private final InheritanceResolver inheritanceResolver;


  public InternalObjectGenerator(InheritanceResolver inheritanceResolver) {
    this.inheritanceResolver = inheritanceResolver;
  }

  private void writeSingleField(Writer writer, FieldDef f) throws IOException {
    String typestr = getPrimitiveFieldType(f.type);

    String pattern;
    if (typestr == null) {
      pattern = objectFieldPattern;
      typestr = f.type;
    }
    else {
      pattern = simpleFieldPattern;
    }

    String designNotes = "";
    if (f.designNotes != null)
      designNotes = getDesignNoteAttribute(f.designNotes);

    Object[] args = { typestr, f.name, designNotes };
    writer.write(MessageFormat.format(pattern, args));
  }

  private void writeFields(Writer writer, List<FieldDef> fields) throws IOException {
    Iterator<?> iter = fields.iterator();
    while (iter.hasNext()) {
      FieldDef f = (FieldDef)iter.next();
      writeSingleField(writer, f);
    }
  }

  private void writeInstanceFields(FileWriter writer, TypeDef td) throws IOException {
    writer.write("<InstanceFields>\n");
    writeFields(writer, td.instanceFields);
    String superclass = td.superclass;
    while (superclass != null) {
      td = typeDefs.get(superclass);
      if (td != null) {
        if (td.ecmaname != null)
          writeFields(writer, td.instanceFields);
        superclass = td.superclass;
      }
      else
        superclass = null;
    }
    writer.write("</InstanceFields>\n");
  }

  private void writeClassFields(FileWriter writer, TypeDef td) throws IOException {
    writer.write("<ClassFields>\n");
    writeFields(writer, td.classFields);
    String superclass = td.superclass;
    while (superclass != null) {
      td = typeDefs.get(superclass);
      if (td != null) {
        if (td.ecmaname != null)
          writeFields(writer, td.classFields);
        superclass = td.superclass;
      }
      else
        superclass = null;
    }
    writer.write("</ClassFields>\n");
  }

  private void writeMethod(FileWriter writer, MethodDef m) throws IOException {
    writer.write("<Procedure name=\"" + m.name + "\"");
    String designNotes = m.designNotes;
    addDesignNotesIfSet(writer, designNotes);
    writer.write(">\n");
    writeFields(writer, m.arguments);

    if (!m.returnType.equals("void")) {
      writer.write("<ResultType>\n");
      FieldDef f = new FieldDef();
      f.name = "";
      f.type = m.returnType;
      f.designNotes = m.returnTypeDesignNotes;
      writeSingleField(writer, f);
      writer.write("</ResultType>\n");
    }
    writer.write("</Procedure>\n");
  }

  private void writeEvent(Writer writer, EventDef e) throws IOException {
    writer.write("<EventDefinition name=\"" + e.name + "\">\n");
    writer.write("<InstanceFields>");
    writeFields(writer, e.fields);
    writer.write("</InstanceFields>");
    writer.write("</EventDefinition>\n");
  }

  private void writeConstructor(FileWriter writer, TypeDef td) throws IOException {
    if (td.constructorArgs != null) {
      writer.write("<ConstructionProcedure name=\"" + td.ecmaname + "\"");
      addDesignNotesIfSet(writer, td.constructorDesignNotes);
      writer.write(">\n");
      writeFields(writer, td.constructorArgs);
      writer.write("</ConstructionProcedure>\n");
    }
  }

  private void writeProceduresContent(FileWriter writer, List<MethodDef> methods) throws IOException {
    Iterator<?> iter = methods.iterator();
    while (iter.hasNext()) {
      MethodDef m = (MethodDef)iter.next();
      writeMethod(writer, m);
    }
  }

  private void writeClassProceduresContent(FileWriter writer, TypeDef td) throws IOException {
    if (td == null)
      return;

    if (td.ecmaname != null)
      writeProceduresContent(writer, td.classMethods);

    String superclass = td.superclass;
    if (superclass != null)
      writeClassProceduresContent(writer, typeDefs.get(superclass));
  }

  private void writeInstanceProceduresContent(FileWriter writer, TypeDef td) throws IOException {
    if (td == null)
      return;

    if (td.ecmaname != null)
      writeProceduresContent(writer, td.instanceMethods);

    String superclass = td.superclass;
    if (superclass != null)
      writeInstanceProceduresContent(writer, typeDefs.get(superclass));
  }

  private void writeClassProcedures(FileWriter writer, TypeDef td) throws IOException {
    writer.write("<ClassProcedures>\n");
    writeClassProceduresContent(writer, td);
    writer.write("</ClassProcedures>\n");
  }

  protected void writeEvents(Writer writer, final TypeDef td) throws IOException {
    if(td == null)
      return;

    Iterator<?> iter = td.events.iterator();
    while (iter.hasNext()) {
      EventDef e = (EventDef)iter.next();
      writeEvent(writer, e);
    }
  }

  private void writeInstanceProcedures(FileWriter writer, TypeDef td) throws IOException {
    writer.write("<InstanceProcedures>\n");
    writeInstanceProceduresContent(writer, td);
    writer.write("</InstanceProcedures>\n");
  }

  public void postGenerate(final String outputPath, final String jOutputPath) throws IOException {
    Iterator<?> iter = typeDefs.values().iterator();
    while (iter.hasNext()) {
      TypeDef td = (TypeDef)iter.next();
      List<String> hardCodedTypes = Arrays.asList("GTRegularExpressionSyntax");
      if (td.ecmaname == null || td.abstractFlag || hardCodedTypes.contains(td.ecmaname))
        continue;

      String objectPath = outputPath + File.separator + td.ecmaname;
      String fileName = objectPath + ".xml";
      FileWriter writer = new FileWriter(fileName, StandardCharsets.UTF_8);
      try
      {
        final List<String> superTypeHierarchy = inheritanceResolver.getSuperTypeHierarchy(td.classname);
        final boolean isTypeDefinition = superTypeHierarchy.contains("TypeDefinition");
        final String type = isTypeDefinition ? td.classname : "ObjectDefinition";
        Object[] args = { td.ecmaname, ProductInfo.getProductReleaseVersion(), type  };
        writer.write(MessageFormat.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<!DOCTYPE {2} []>\n"
            + "<PackageEntry>\n"
            + "<!-- Autogenerated File - do not edit ! -->\n"
            + "<{2} name=\"{0}\" version=\"{1}\"", args));
        addDesignNotesIfSet(writer, td.designNotes);
        writer.write(">\n");

        writeConstructor(writer, td);
        writeEvents(writer, td);
        writeClassProcedures(writer, td);
        writeInstanceProcedures(writer, td);

        writeClassFields(writer, td);
        writeInstanceFields(writer, td);
        writer.append("</").append(type).append(">\n");  // end of the definition element
        writer.write("</PackageEntry>\n"); // end of PackageEntry
      }
      finally
      {
        writer.close();
      }
    }
  }

  private void addDesignNotesIfSet(FileWriter writer, String designNotes) throws IOException {
    if (designNotes != null)
      writer.append(getDesignNoteAttribute(designNotes));
  }

  /**
   * Precondition: designNotes is not null.
   */
  private String getDesignNoteAttribute(String designNotes) {
    final String initialPart = " designNotes=\"";
    final String closingPart = "\"";
    StringBuilder sb = new StringBuilder(initialPart.length() + designNotes.length() + closingPart.length());
    sb.append(initialPart);
    XML.appendEscapeCtrlChars(sb, designNotes.trim());
    sb.append(closingPart);
    return sb.toString();
  }

  // ///////////////////////////////////////////////////////////////
  // parsing code
  // ///////////////////////////////////////////////////////////////

  @Override
  public void startDefine(
      String classname,
      String extendsString,
      boolean abstract_flag,
      boolean orderable_flag,
      Collection<String> interfaces,
      String implementor,
      String designNotes) throws IOException {
    currentDef = new TypeDef(classname, extendsString, abstract_flag);
    currentDef.designNotes = designNotes;
    typeDefs.put(classname, currentDef);
  }

  @Override
  public void startEcmascript(
      String classname,
      String prototypeClassname,
      boolean wrappedPrototype) throws IOException {
    if (classname.startsWith("JMS") || classname.startsWith("JTA"))
      currentDef.ecmaname = classname;  // JMS and JTA classes are not prefixed in ECMAScript
    else
      currentDef.ecmaname = "GT" + classname;
  }

  @Override
  public void startMethod(String methodname, String returnType, String designNotes, String returnTypeDesignNotes) throws IOException {
    MethodDef currentMethod = new MethodDef();
    currentMethod.name = methodname;
    currentMethod.returnType = returnType;
    currentMethod.designNotes = designNotes;
    currentMethod.returnTypeDesignNotes = returnTypeDesignNotes;
    if (inClassBlock)
      currentDef.classMethods.add(currentMethod);
    else
      currentDef.instanceMethods.add(currentMethod);
    currentFields = currentMethod.arguments;
  }

  @Override
  public void endMethod(String methodname) throws IOException {
    if (inClassBlock)
      currentFields = currentDef.classFields;
    else
      currentFields = currentDef.instanceFields;
  }

  @Override
  public void startEvent(final String eventName) throws IOException {
    EventDef currentEvent = new EventDef();
    currentEvent.name = eventName;
    currentDef.events.add(currentEvent);
    currentFields = currentEvent.fields;
  }

  @Override
  public void endEvent(final String eventName) throws IOException {
    if (inClassBlock)
      currentFields = currentDef.classFields;
    else
      currentFields = currentDef.instanceFields;
  }

  @Override
  public void startClass() throws IOException {
    inClassBlock = true;
    currentFields = currentDef.classFields;
  }

  @Override
  public void endClass() throws IOException {
    inClassBlock = false;
    currentFields = null;
  }

  @Override
  public void startInstance() throws IOException {
    currentFields = currentDef.instanceFields;
  }

  @Override
  public void endInstance() throws IOException {
    currentFields = null;
  }

  @Override
  public void startConstructor(String designNotes) throws IOException {
    currentFields = currentDef.constructorArgs = new ArrayList<FieldDef>();
    currentDef.constructorDesignNotes = designNotes;
  }

  @Override
  public void endConstructor() throws IOException {
    currentFields = currentDef.instanceFields;
  }

  @Override
  public void startField(
      String type,
      boolean nested,
      boolean array_flag, // ignored
      boolean isTransient,
      String indexField, // not used
      boolean isInheritable,
      String qualifierName,
      String additionalParameter, // not used
      String designNotes) throws IOException
  {
    if (currentFields == null)
      return;
    fieldType = type;
  }

  @Override
  public void endField(
      String type,
      boolean nested,
      boolean array_flag, // ignored
      boolean isTransient,
      String indexField) throws IOException
  {
  }

  private String fieldType;

  @Override
  public void startSimpleField(String name, String def, String designNotes) throws IOException {
    if (currentFields == null)
      return;
    FieldDef f = new FieldDef();
    f.name = name;
    f.type = fieldType;
    f.designNotes = designNotes;
    currentFields.add(f);
  }

  private String getPrimitiveFieldType(String type) {
    if (type.equals("String"))
      return "String";
    else if (type.equals("boolean"))
      return "Boolean";
    else if (type.equals("int"))
      return "Integer";
    else if (type.equals("float"))
      return "Float";
    else if (type.equals("double"))
      return "Double";
    else
      return null;
  }

  private final static String objectFieldPattern =
      "<ObjectField name=\"{1}\"{2}>\n"
          + "<TypeDefinitionReference name=\"{0}\"/>\n"
          + "</ObjectField>\n";


  private final static String simpleFieldPattern =
      "<{0}Field name=\"{1}\"{2}/>\n";

}
