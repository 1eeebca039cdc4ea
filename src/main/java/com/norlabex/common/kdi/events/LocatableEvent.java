/*
 * Carries an event's location, optional source text and process state, and writes the text and
 * location to a DataOutput in a form the DataInput constructor reads back. The stream holds the
 * source text, then the Location's class name, then whatever that Location writes for itself; an
 * empty class name marks a missing location. Subclasses extend the format by calling write and the
 * stream constructor first, then handling their own fields in the same order.
 */
package com.norlabex.common.kdi.events;

import com.norlabex.common.kdi.Locatable;
import com.norlabex.common.kdi.locations.Location;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
* <p>
* This class represents an event which knows where it occurred.
* 
* </p>
*/
public class LocatableEvent implements IKdiEvent, Locatable
{

  private static final long serialVersionUID = 1354478102523731700L;
  private final String sourceText;
  private final Location location;
  private List<String> processState;

  public LocatableEvent(Location location, String sourceText, List<String> processState)
  {
    this.location = location;
    this.sourceText = sourceText;
    this.processState = processState;
  }

  /**
   * Reads fields in the order write puts them out; a null source text was written as "", so it
   * comes back as an empty string rather than null.
   */
  protected LocatableEvent(DataInput input) throws IOException
  {
    this.sourceText = input.readUTF();
    this.location = loadLocation(input);
  }

  /**
   * Creates the appropriate subtype of Location given the name in the stream.
   * 
   * @param input the data to read.
   * @return location a subtype of the generic type of location.
   * @throws IOException if there is an error reading the data.
   */
  private Location loadLocation(DataInput input) throws IOException
  {
    Location location = null;
    String className = input.readUTF();
    // An empty name is the marker write uses for a null location.
    if (className.isEmpty())
    {
      return null;
    }
    try
    {
      // Loads the named class without initialising it, through this class's loader, and refuses
      // any class that is not a Location before anything is constructed.
      Class<?> clazz = Class.forName(className, false, LocatableEvent.class.getClassLoader());
      if (!Location.class.isAssignableFrom(clazz))
      {
        throw new IOException("Invalid Location class " + className);
      }
      // Every Location stored this way needs a public constructor taking DataInput; it reads its
      // own fields from the same stream, so they must match what its write method put out.
      Constructor<? extends Location> constructor = clazz.asSubclass(Location.class).getConstructor(DataInput.class);
      location = constructor.newInstance(input);
    }
    catch (ClassNotFoundException e)
    {
      throw new IOException("Unknown Location class " + className);
    }
    catch (SecurityException e)
    {
      e.printStackTrace();
    }
    catch (NoSuchMethodException e)
    {
      throw new IOException("Invalid Location class " + className + " : " + e.getMessage());
    }
    catch (IllegalArgumentException e)
    {
      throw new IOException("Invalid Location class " + className + " : " + e.getMessage());
    }
    catch (InstantiationException e)
    {
      throw new IOException("Invalid Location class " + className + " : " + e.getMessage());
    }
    catch (IllegalAccessException e)
    {
      throw new IOException("Invalid Location class " + className + " : " + e.getMessage());
    }
    catch (InvocationTargetException e)
    {
      throw new IOException("Invalid Location class " + className + " : " + e.getMessage());
    }
    return location;
  }

  public void write(DataOutput output) throws IOException
  {
    output.writeUTF(this.sourceText == null ? "" : sourceText);
    if (this.location != null)
    {
      output.writeUTF(this.location.getClass().getName());
      location.write(output);
    }
    else
    {
      output.writeUTF("");
    }
  }

  public String getSourceText()
  {
    return sourceText;
  }

  /**
   * @see com.norlabex.common.kdi.Locatable#getLocation()
   */
  public Location getLocation()
  {
    return location;
  }


  public List<String> getProcessState() {
    return processState;
  }

  public LocatableEvent(Location location)
  {
    this(location, null, null);
  }

  public String toString()
  {
    return location.toString();
  }

}
