/*
 * Extends the located event with a log level, a creation time and message arguments held as
 * strings, and formats the message text with those arguments through MessageFormat. Its stream
 * form appends the level, the time in milliseconds, the argument count and each argument after the
 * base fields.
 */
package com.norlabex.common.kdi.events;

import com.norlabex.common.kdi.locations.Location;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Date;

/**
* <p>
* This class represents a logging event.
* 
* </p>
*/
public class LogEvent extends LocatableEvent
{

  private static final long serialVersionUID = -2474707090930481240L;
  private final String[] objects;
  private final String logLevelName;
  private final Date timeCreated;
  
  public LogEvent(String message, Location loc, Object[] objects, String name)
  {
    this(message, loc, objects, name, new Date());
  }
  
  public LogEvent(String message, Location loc, Object[] objects, String name, Date timeCreated)
  {
    super(loc, message, null);
    this.logLevelName = name;
    // Arguments become strings at construction, so the event keeps no reference to the caller's
    // objects and stays serialisable whatever they were.
    this.objects = convertObjectsToStrings(objects);
    this.timeCreated = timeCreated;
  }

  public LogEvent(DataInput input) throws IOException
  {
    super(input);
    this.logLevelName = input.readUTF();
    this.timeCreated = new Date(input.readLong());
    // Reads the count written by write and then that many strings; a null argument array was
    // stored as zero entries.
    int objectsSize = input.readInt();
    this.objects = new String[objectsSize];
    for (int i = 0; i < objects.length; i++)
    {
      objects[i] = input.readUTF();
    }
  }


  @Override
  public void write(DataOutput output) throws IOException
  {
    super.write(output);
    output.writeUTF(logLevelName);
    output.writeLong(timeCreated.getTime());
    output.writeInt(objects.length);
    for (String value : objects)
    {
      output.writeUTF(value);
    }
  }

  private String[] convertObjectsToStrings(Object[] objects)
  {
    String[] strings = new String[objects == null ? 0 : objects.length];
    if (objects != null)
    {
      for (int i = 0; i < objects.length; i++)
      {
        if (objects[i] == null)
        {
          strings[i] = "null";
        }
        else
        {
          strings[i] = objects[i].toString();
        }
      }
    }
    return strings;
  }

  /**
   * @see com.norlabex.common.kdi.events.LocatableEvent#toString()
   */
  public String toString()
  {
    try
    {
      // With text "Message {0}" and argument "expanded" this gives "Message expanded"; with no
      // arguments the placeholder stays as "{0}", and a text MessageFormat cannot parse falls back
      // to the raw text.
      return MessageFormat.format(getSourceText(), (Object[])objects);
    }
    catch (Exception e)
    {
      return getSourceText();
    }
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof LogEvent)
    {
      LogEvent other = (LogEvent)obj;
      // Only location and message text are compared; level, time and arguments are ignored, and
      // hashCode uses the location alone so equal events hash alike.
      return getLocation().equals(other.getLocation()) && getSourceText().equals(other.getSourceText());
    }
    
    return false;
  }

  /**
   * @see java.lang.Object#hashCode()
   */
  public int hashCode()
  {
    return getLocation().hashCode();
  }
  
  public String getLevel()
  {
    return logLevelName;
  }
  
  public Date getTime()
  {
    return timeCreated;
  }
}
