package com.norlabex.common.security.sanitisation;

import com.norlabex.common.bpd.base.DataComponent;
import com.norlabex.common.bpd.base.FormParagraph;
import com.norlabex.common.bpd.base.ListBox;
import com.norlabex.common.bpd.base.TextField;
import com.norlabex.common.client.grasp.CLIENT_EVENT_Transportable;
import com.norlabex.common.client.grasp.FORM_LIST_UPDATE_Transportable;
import com.norlabex.common.client.grasp.FORM_LIST_VALUE_Transportable;
import com.norlabex.common.client.grasp.FORM_TEXT_UPDATE_Transportable;
import com.norlabex.common.client.grasp.FORM_TEXT_VALUE_Transportable;
import com.norlabex.common.client.grasp.Transportable;
import com.norlabex.common.util.logging.ShipsLog;

/**
 * This class sanitises the data in relevant Transportables and
 * acts as a wrapper to the underlying OWASP functionality.
 */
public class TransportableSanitiser
{
	/**
	 * The character that separates data values within a transportable. The value is 
	 * 0x1C in HEX, which is FS (File Separator).
	 */
	public static final String COLUMN_MARKER = "\u001C";
	
	/**
	 * The character that separates data values within a transportable. This is regex
	 * format - for the escaping of java \& the \& for the regex char
	 */
	public static final String COLUMN_MARKER_REGEXP = "\\u001C";

	/**
	 * There are certain options available around how to sanitise the data that
	 * we have captured/selected.
	 */
	public enum SanitisingOperationType
	{
		ENCODE,
		CLEAN,
		NONE;
	}
	
	private IOwaspHtmlSanitiser owaspSanitiser;
	
	/**
	 * If the OWASP sanitiser cannot be built, owaspSanitiser stays null. Every sanitise method
	 * then returns without touching its input, and isInitialised reports false.
	 */
	public TransportableSanitiser()
	{
		try
		{
			this.owaspSanitiser = new OwaspHtmlSanitiser();
		}
		catch (Exception e)
		{
			ShipsLog.out.asError(e);
		}
	}
	
	public boolean isInitialised()
	{
		return this.owaspSanitiser != null;
	}

	public void sanitiseTransportableContent(Transportable[] transportables, DataComponent dataComponent)
	{
		if (owaspSanitiser == null)
		{
			return;
		}
		
		// List boxes are not sanitised here.
		if (dataComponent instanceof ListBox)
		{
			// Only the overloads taking a DataComponent can skip a component, and only this array
			// overload checks for list boxes.
			return;
		}
		
		SanitisingOperationType operationType = getOperationType(dataComponent);
		if (!SanitisingOperationType.NONE.equals(operationType))
		{
			sanitiseTransportableContent(transportables, operationType);
		}
	}
	
	public void sanitiseTransportableContent(Transportable[] transportables, SanitisingOperationType operationType)
	{
		// A null array is ignored, and null elements are ignored by the single-transportable
		// overload.
		if (owaspSanitiser == null || transportables == null)
		{
			return;
		}
		
		long startTime = System.currentTimeMillis();
		
		for (Transportable t : transportables)
		{
			sanitiseTransportableContent(t, operationType);
		}
		
		long endTime = System.currentTimeMillis();
		
		ShipsLog.out.asDebug("Time taken to sanitise " + transportables.length + " transportables was " + (endTime - startTime) + "ms.");
	}
	
	public void sanitiseTransportableContent(Transportable transportable, DataComponent dataComponent)
	{
		if (owaspSanitiser == null)
		{
			return;
		}
		
		SanitisingOperationType operationType = getOperationType(dataComponent);
		// dataComponent must not be null here, because it is dereferenced for this log line.
		ShipsLog.out.asDebug("Sanitising Operation Type: " + operationType + " for " + dataComponent.getName());
		if (!SanitisingOperationType.NONE.equals(operationType))
		{
			sanitiseTransportableContent(transportable, operationType);
		}
	}
	
	public void sanitiseTransportableContent(Transportable transportable, SanitisingOperationType operationType)
	{
		if (owaspSanitiser == null || transportable == null)
		{
			return;
		}
		
		// Only the five types below are sanitised. Any other transportable is left unchanged.
		String value = null;
		
        // NOTE - update GTX test class when implementing new types of sanitisation
		if (transportable instanceof FORM_LIST_VALUE_Transportable)
		{
			value = ((FORM_LIST_VALUE_Transportable)transportable).Value;
			((FORM_LIST_VALUE_Transportable)transportable).Value = sanitiseTransportableValue(value, operationType);
		}
		else if (transportable instanceof FORM_LIST_UPDATE_Transportable)
		{
			value = ((FORM_LIST_UPDATE_Transportable)transportable).Value;
			((FORM_LIST_UPDATE_Transportable)transportable).Value = sanitiseTransportableValue(value, operationType);
		}
		else if (transportable instanceof FORM_TEXT_VALUE_Transportable)
		{
			value = ((FORM_TEXT_VALUE_Transportable)transportable).Value;
			((FORM_TEXT_VALUE_Transportable)transportable).Value = sanitiseTransportableValue(value, operationType);
		}
		else if (transportable instanceof FORM_TEXT_UPDATE_Transportable)
		{
			value = ((FORM_TEXT_UPDATE_Transportable)transportable).Value;
			((FORM_TEXT_UPDATE_Transportable)transportable).Value = sanitiseTransportableValue(value, operationType);
		}
		else if (transportable instanceof CLIENT_EVENT_Transportable)
		{
			value = ((CLIENT_EVENT_Transportable)transportable).getParam1();
			((CLIENT_EVENT_Transportable)transportable).setParam1(sanitiseTransportableValue(value, operationType));
		}
	}
	
	private SanitisingOperationType getOperationType(DataComponent dataComponent)
	{
		int safetyLevel = getSafetyLevel(dataComponent);
		
		SanitisingOperationType result;

    	// Show-HTML level 0 encodes all markup and 1 cleans it with the policy. Any other value,
    	// including the -1 from getSafetyLevel, leaves it untouched.
    	switch (safetyLevel) 
    	{
    	case 0: 
    		result = SanitisingOperationType.ENCODE;
    		break;
    	case 1:
    		result = SanitisingOperationType.CLEAN;
    		break;
    	default:
    		result = SanitisingOperationType.NONE;
    		break;
    	}
    	
    	return result;
	}
	
	private int getSafetyLevel(DataComponent dataComponent)
	{
		// -1 marks components that are neither a FormParagraph nor a TextField, which map to NONE.
		int safetyLevel = -1;
		if (dataComponent instanceof FormParagraph)
		{
			safetyLevel =((FormParagraph) dataComponent).getShowHtmlContent();
		}
		else if (dataComponent instanceof TextField)
		{
			safetyLevel =((TextField) dataComponent).getShowHtmlContent();
		}
		return safetyLevel;
	}
    
    private String sanitiseTransportableValue(String transportableValue, SanitisingOperationType operationType)
    {
    	if (transportableValue == null)
    	{
    		return null;
    	}
    	
    	String[] columnValues = getTransportableColumnValues(transportableValue);
    	sanitiseStringArray(columnValues, operationType);
    	String cleanedTransportableValue = getTrasportableValue(columnValues);
    	return cleanedTransportableValue;
    }
    
    /**
     * Extracts each of the value/column from the transportable. 
     * Note that trailing empty values ARE included, because a negative
     * limit is passed to the String split method.
     * @param value The string to parse for the separate column values
     * @return An array of each value/column
     */
    private String[] getTransportableColumnValues(String value)
    {
    	// With FS as the marker, "a<FS><FS>b" gives ["a", "", "b"]. "a<FS>" gives ["a", ""], and
    	// a value of just "<FS>" gives ["", ""], so trailing markers survive the
    	// round trip.
    	return value.split(COLUMN_MARKER_REGEXP, -1);
    }
    
    private String getTrasportableValue(String[] columnValues)
    {
    	/*
    	 * Reconstruct the string into the original format - DON'T use StringUtils.join as
    	 * it removes empty values.
    	 */
    	StringBuilder sb = new StringBuilder();
    	for (String s : columnValues)
    	{
    		// A marker follows every column, empty ones included, and the last marker is removed
    		// below. For example, ["a", "", "b"] becomes "a<FS><FS>b".
    		sb.append(s).append(COLUMN_MARKER);
    	}
    	// An empty array yields an empty string. Without this guard the delete would get a
    	// negative start index.
    	if (sb.length() > 0)
    	{
    		sb.delete(sb.length() - 1, sb.length());
    	}
    	
    	String result = sb.toString();
    	return result;
    }
    
    /**
	 * Applies the sanitising operation to each value in an array of Strings.
	 */
	private void sanitiseStringArray(String[] columnValues, SanitisingOperationType operationType)
	{
		for (int i = 0; i < columnValues.length; i ++)
		{
			// Columns are replaced in place, so the caller rebuilds the value from this same
			// array.
			columnValues[i] = sanitiseValue(columnValues[i], operationType);
		}
	}
	
	private String sanitiseValue(String value, SanitisingOperationType operationType)
	{
		String result = value;
		
		try
		{
			if (SanitisingOperationType.ENCODE.equals(operationType))
			{
				result = this.owaspSanitiser.encodeHtmlValue(value);
			}
			else if (SanitisingOperationType.CLEAN.equals(operationType))
			{
				result = this.owaspSanitiser.cleanHtmlValue(value);
			}
		}
		catch (Exception e)
		{
			ShipsLog.out.asWarning(e);
			// A failure replaces only this column with the message, and the other columns are
			// still sanitised.
			result = "Text cannot be displayed. Contact system administrator.";
		}
		return result;
	}
}
