/*
 * Tests the generator's event handling: startEvent appends an event to the current type
 * definition, endEvent points currentFields back at class or instance fields by inClassBlock, and
 * writeEvents renders each event as an EventDefinition element. Tests calling startEvent or
 * endEvent must set currentDef first, since both methods dereference it.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;
import java.io.StringWriter;

import com.norlabex.common.bpd.gen.TypeDef.EventDef;
import com.norlabex.common.bpd.gen.TypeDef.FieldDef;

import junit.framework.TestCase;

public class InternalObjectGeneratorTest extends TestCase
{

  public static final String EVENT_NAME = "eventName";
  private TypeDef def;
  private InternalObjectGenerator gen;

  @Override
  protected void setUp() throws Exception
  {
    super.setUp();
    // Empty class and superclass names are enough here, because no test looks up superclasses.
    def = new TypeDef("", "", false);
    gen = new InternalObjectGenerator(new InheritanceResolver());
  }

  public void testStartEvent() throws Exception
  {
    gen.currentDef = def;

    gen.startEvent(EVENT_NAME);

    assertEquals(1, def.events.size());
    EventDef eventDef = def.events.get(0);
    assertEquals(EVENT_NAME, eventDef.name);
  }

  public void testEndEvent() throws IOException
  {
    gen.inClassBlock = false;
    gen.currentDef = def;

    gen.endEvent(EVENT_NAME);
    // instance fields
    assertSame(gen.currentFields, def.instanceFields);

    gen.inClassBlock = true;

    // The same definition is reused, so only the flag change decides the target list.
    gen.endEvent(EVENT_NAME);
    // class fields
    assertSame(gen.currentFields, def.classFields);

  }

  public void testWriteEvents_withoutFields() throws IOException
  {
    EventDef event = new EventDef();
    event.name = "EventName";
    def.events.add(event);
    StringWriter writer = new StringWriter();
    gen.writeEvents(writer, def);
    String contents = writer.toString();
    // An event with no fields still emits an empty InstanceFields pair, with no newline after
    // either tag because writeEvent writes none.
    String expected =
      "<EventDefinition name=\"EventName\">\n" +
      "<InstanceFields></InstanceFields>" +
      "</EventDefinition>\n";
    assertEquals(expected, contents);
  }

  public void testWriteEvents_withFields() throws IOException
  {
    EventDef event = new EventDef();
    event.name = "EventName";
    def.events.add(event);

    FieldDef field = new FieldDef();
    field.name = "FieldName";
    field.type = "String";
    event.fields.add(field);

    FieldDef field2 = new FieldDef();
    field2.name = "FieldName2";
    field2.type = "SomeObject";
    event.fields.add(field2);

    StringWriter writer = new StringWriter();
    gen.writeEvents(writer, def);
    String contents = writer.toString();
    // "String" maps to StringField through the primitive pattern, while "SomeObject" is not
    // primitive and becomes an ObjectField wrapping a type reference; null designNotes leave no
    // attribute.
    String expected =
      "<EventDefinition name=\"EventName\">\n" +
      "<InstanceFields>" +
        "<StringField name=\"FieldName\"/>\n" +
        "<ObjectField name=\"FieldName2\">\n" +
        "<TypeDefinitionReference name=\"SomeObject\"/>\n</ObjectField>\n" +
      "</InstanceFields>" +
      "</EventDefinition>\n";
    assertEquals(expected, contents);
  }

}
