/*
 * Checks LogEvent's message formatting, its round trips through Java object serialisation and
 * through the write method with the DataInput constructor, its recorded level and time, and which
 * fields equality compares. Round trips go through in-memory byte arrays, so no files or sockets
 * are involved.
 */
package com.norlabex.common.kdi.events;

import com.norlabex.common.kdi.locations.LineLocation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

import junit.framework.TestCase;

public class LogEventTest extends TestCase
{

  public void testToStringExpandsObjects() throws Exception
  {
    LogEvent event = new LogEvent("Message {0}", new LineLocation("", 1), new Object[]{"expanded"}, "DEBUG");
    assertEquals("Message expanded", event.toString());
  }
  
  public void testToStringHandlesNullObjects() throws Exception
  {
    LogEvent event = new LogEvent("Message {0}", new LineLocation("", 1), null, "DEBUG");
    // A null argument array becomes an empty one, so MessageFormat finds no value for {0} and
    // leaves the placeholder in the text.
    assertEquals("Message {0}", event.toString());
  }
  
  public void testShouldSerializeWithNonSerializableValues() throws Exception
  {
    // The argument is an anonymous object that is not Serializable; serialisation still works
    // because LogEvent already holds only its toString result.
    LogEvent event = new LogEvent("Message {0}", new LineLocation("", 1), 
            new Object[]{new Object() {
                public String toString() { return "expanded"; }
            }}, "DEBUG");
    ByteArrayOutputStream baos = writeToStream(event);
    LogEvent deserialisedEvent = readFromStream(baos);
    assertEquals("Message expanded", deserialisedEvent.toString());
  }
  
  public void testShouldReadWriteThroughDataInputOutput() throws Exception
  {
    LogEvent event = new LogEvent("Message {0}", new LineLocation("", 1), 
            new Object[]{new Object() {
                public String toString() { return "expanded"; }
            }}, "DEBUG");

    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(baos);
    event.write(dos);
    
    // The bytes are read back with the LogEvent stream constructor, which must consume them in the
    // order write produced them; the final equals call then compares location and message text.
    LogEvent reconstructedEvent = new LogEvent(new DataInputStream(new ByteArrayInputStream(baos
        .toByteArray())));
    assertEquals("Message expanded", reconstructedEvent.toString());
    assertEquals(event, reconstructedEvent);
  }

  public void testShouldReadWriteWithoutLocation() throws Exception
  {
    LogEvent event = new LogEvent("Message", null, null, "DEBUG");
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // With no location and no arguments, write puts out an empty class name and a zero count, and
    // the level read afterwards still lines up.
    event.write(new DataOutputStream(baos));

    LogEvent reconstructedEvent = new LogEvent(new DataInputStream(new ByteArrayInputStream(baos
        .toByteArray())));
    assertNull(reconstructedEvent.getLocation());
    assertEquals("DEBUG", reconstructedEvent.getLevel());
  }

  public void testLogEventRecordLevel() throws Exception
  {
    LogEvent event = new LogEvent("Message {0}", new LineLocation("", 1), new Object[]{"expanded"}, "DEBUG");
    assertEquals("DEBUG", event.getLevel());
  }
  
  public void testLogEventRecordsTimeCreated() throws Exception
  {
    // The event's time is taken between start and end, so it must fall within them; equal
    // milliseconds are allowed.
    Date start = new Date();
    
    LogEvent event = new LogEvent("Message {0}", new LineLocation("", 1), new Object[]{"expanded"}, "DEBUG");
    assertTrue(start.getTime() <= event.getTime().getTime());
    
    Date end = new Date();
    assertTrue(end.getTime() >= event.getTime().getTime());
  }
  
  /**
   * Reads a single object back from the bytes writeToStream produced and casts it to LogEvent.
   */
  private LogEvent readFromStream(ByteArrayOutputStream baos) throws IOException, ClassNotFoundException
  {
    ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
    ObjectInputStream ois = new ObjectInputStream(bais);
    LogEvent deserialisedEvent = (LogEvent)ois.readObject();
    ois.close();
    return deserialisedEvent;
  }
  
  /**
   * Writes the event with Java serialisation into an in-memory buffer; closing the stream flushes
   * it before the bytes are taken.
   */
  private ByteArrayOutputStream writeToStream(LogEvent event) throws IOException
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ObjectOutputStream oos = new ObjectOutputStream(baos);
    oos.writeObject(event);
    oos.close();
    return baos;
  }
  
  public void testEqualsComparesLocations() throws Exception
  {
    // One shared Date keeps the time equal across events, though equals ignores it anyway; the
    // events differ only in the second LineLocation argument.
    Date now = new Date();
    
    LogEvent referenceEvent = new LogEvent("Message {0}", new LineLocation("", 1), 
        new Object[]{"expanded"}, "DEBUG", now);
    LogEvent differentEvent = new LogEvent("Message {0}", new LineLocation("", 2), 
        new Object[]{"expanded"}, "DEBUG", now);
    LogEvent equalEvent = new LogEvent("Message {0}", new LineLocation("", 1), 
        new Object[]{"expanded"}, "DEBUG", now);
    
    assertEquals(referenceEvent, equalEvent);
    assertFalse(referenceEvent.equals(differentEvent));
  }
  
  public void testEqualsComparesMessages() throws Exception
  {
    Date now = new Date();
    
    // All three share the same location, so only the message text of differentEvent sets it apart.
    LogEvent referenceEvent = new LogEvent("Message", new LineLocation("", 1), 
        new Object[]{"expanded"}, "DEBUG", now);
    LogEvent differentEvent = new LogEvent("Another Message", new LineLocation("", 1), 
        new Object[]{"expanded"}, "DEBUG", now);
    LogEvent equalEvent = new LogEvent("Message", new LineLocation("", 1), 
        new Object[]{"expanded"}, "DEBUG", now);
    
    assertEquals(referenceEvent, equalEvent);
    assertFalse(referenceEvent.equals(differentEvent));
  }

}
