package com.norlabex.common.util;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Vector;

/**
 * Base for hand-written mocks. It logs call names in order, records the parameters of each
 * invocation, and replays queued results per method name.
 */
public class BaseMockObject
{
	/**
	 * Vector of invocation arguments.
	 */
	private static class ParameterSetVector extends Vector<Vector<Object>>
	{
		private static final long serialVersionUID = 5848408513583261206L;
		/**
		 * Parameters recorded by name always go into this most recent set, so they belong to the
		 * latest invocation.
		 */
		private Vector<Object> current_set = null;  // Current set (last one added)
	
		/**
		 * Default constructor.
		 */
		public ParameterSetVector()
		{
			super();
		}
	
		/**
		 * Create a new set of parameters in this vector.
		 * @return The vector.
		 */
		public Vector<Object> getNewSet()
		{
			current_set = new Vector<Object>();
			add( current_set);
			return current_set;
		}
	
		/**
		 * Get the current set of parameters
		 * @return The last set added, or null if there is none.
		 */
		public Vector<Object> getCurrentSet()
		{
			return current_set;
		}
	}

	/**
	 * Our record of parameters to mocked methods.
	 * Each invocation of a method is added to a ParameterSetVector.
	 */
	private final HashMap<String,ParameterSetVector> method_parameter_sets = new HashMap<String,ParameterSetVector>();

	/**
	 * Record a parameter to a mock method.
	 * This should be called just once for parameter, not just any old time.
	 * @param name The name of the method.
	 * @param position The parameter 'position'.
	 * @param parameter The parameter. This can be null.
	 */
	public void mockRecordMethodParameter( String name, int position, Object parameter)
	{
		ParameterSetVector parameter_sets = method_parameter_sets.get( name);
		if( parameter_sets == null)
		{
			parameter_sets = new ParameterSetVector();
			method_parameter_sets.put( name, parameter_sets);
		}
		// With no mockBeginParameterSet for this name yet, there is no current set and the
		// parameter is dropped.
		Vector<Object> current_parameter_set = parameter_sets.getCurrentSet();
		if( current_parameter_set != null)
		{
			// The set grows with null padding, so positions can be recorded in any order.
			// Recording position 2 first gives [null, null, p].
			if( position >= current_parameter_set.size())
				current_parameter_set.setSize( position+1);
			current_parameter_set.setElementAt( parameter, position);
		}
	}

	/**
	 * Begin a new set of parameters.
	 * @param methodName The method name.
	 */
	public void mockBeginParameterSet( String methodName)
	{
		// The call is added to the history even if no parameters are recorded for it.
		call_history.add( methodName);
		ParameterSetVector parameter_sets = method_parameter_sets.get( methodName);
		if( parameter_sets == null)
		{
			parameter_sets = new ParameterSetVector();
			method_parameter_sets.put( methodName, parameter_sets);
		}
		parameter_sets.getNewSet();
	}

	/**
	 * Check the parameters provided for a certain invocation of a method that was
	 * recorded with mockRecordMethodParameter.
	 * This method will generate a report as it goes.
	 * @param name
	 * @param invocation
	 * @param values
	 * @return Returns null if all ok, or an error message.
	 */
	public String mockCheckMethodParameters( String name, int invocation, Object[] values)
	{
		String result = null;
		StringBuffer errorBuff = new StringBuffer( );
		Object[] parameterObjects = mockGetMethodParameters( name, invocation, errorBuff);
		// null means the lookup failed, and errorBuff then holds the reason.
		if( parameterObjects == null)
			return errorBuff.toString();

		if( values != null)
		{
			// Fewer expected values than recorded parameters is allowed. Only the first
			// values.length positions are checked.
			if( values.length > parameterObjects.length)
				return "Asked to check "+values.length+" parameters but only "+parameterObjects.length+" were recorded.";

			for( int i = 0; i < values.length; i++)
			{
				// A null expected value means this position is not checked.
				if( values[ i] != null)
				{
					Object parameter = parameterObjects[ i];
					// Array parameters are compared element by element, because array equals
					// compares identity.
					Class<?> clazz = parameter == null ? null : parameter.getClass();
					if( clazz != null && clazz.isArray())
					{
						result = compareArrays( invocation, i, parameter, values[ i]);
						if( result != null)
							return result;
					}
					else if( ! values[ i].equals( parameter))
						return "Invocation "+invocation+": Parameter "+i+": Expected "+values[ i]+" - found "+parameter;
				}
			}
		}
		return result;
	}

	/**
	 * Get the parameters that were recorded for a certain invocation of a method.
	 * @param name The name of the method.
	 * @param invocation The invocation number, starting at 0.
	 * @param errorBuff A StringBuffer. If there is an error, a message may be put in here.
	 * @return The array of Objects - parameters to the invocation. Null if there was an error.
	 */
	public Object[] mockGetMethodParameters( String name, int invocation, StringBuffer errorBuff)
	{
		ParameterSetVector parameter_sets = method_parameter_sets.get( name);
		if( parameter_sets == null)
		{
			errorBuff.append( "The method "+name+" was never called.");
			return null;
		}

		// Invocations count from 0, so an invocation equal to the number of sets is out of range.
		if( invocation >= parameter_sets.size())
		{
			errorBuff.append( "Method "+name+" was only called "+parameter_sets.size()+" time but checking invocation "+invocation);
			return null;
		}

		Vector<Object> parameters =  parameter_sets.elementAt( invocation);
		// toArray gives a new array, so changing it does not alter the recorded set.
		return parameters.toArray();
	}

	/**
	 * Check each element of two arrays.
	 * @param invocation The invocation number, for diagnostic purposes.
	 * @param parameterNumber The parameter number, for diagnostic purposes.
	 * @param parameter The parameter received.
	 * @param value The value expected.
	 * @return A report on the comparison. NULL if the two are equal.
	 */
	private String compareArrays( int invocation, int parameterNumber, Object parameter, Object value)
	{
		String result = null;
		Class<?> valuesClass = value.getClass();
		if( ! valuesClass.isArray())
			result = "Invocation "+invocation+": Parameter "+parameterNumber+": Received array we wern't expecting";
		else
		{
			// They're both arrays!
			int valueLength = Array.getLength( value);
			int parameterLength = Array.getLength( parameter);
			if( valueLength != parameterLength)
				result = "Invocation "+invocation+": Parameter "+parameterNumber+": Received array we wern't expecting";
			else
			{
				// The loop does not stop at the first mismatch, so the message reports the last
				// mismatching index.
				for( int i = 0; i < valueLength; i++)
				{
					Object valueObject = Array.get( value, i);
					Object parameterObject = Array.get( parameter, i);
					if( valueObject == null ? parameterObject != null : ! valueObject.equals( parameterObject))
						result = "Invocation "+invocation+": Parameter "+parameterNumber+": Expected "+valueObject+" - found "+parameterObject+" at array index "+i;
				}
			}
		}
		return result;
	}

	/**
	 * Set Values to return, or exceptions to throw.
	 */
	static class ResultSet
	{
		/**
		 * Constructor.
		 */
		public ResultSet()
		{
		}

		/**
		 * Get the next result.
		 * @return The next result. If we are at the end, go back to the start again.
		 *  May return null.
		 */
		public Object getNext()
		{
			// An empty set yields null and leaves index unchanged.
			if( values.size() == 0)
				return null;
			// The index advances on every call and wraps, so three values are returned as 0, 1, 2,
			// 0, 1 and so on.
			index = getNextIndex();
			Object v = values.elementAt( index);
			return v;
		}

		/**
		 * Work out the index after the current one, wrapping back to the start.
		 * @return The next index, or -1 if there are no values.
		 */
		private int getNextIndex()
		{
			if( values.size() == 0)
				return -1;
			int nextIndex = index + 1;
			if( nextIndex >= values.size())
				nextIndex = 0;
			return nextIndex;
		}

		/**
		 * Get the next exception.
		 * @return The next exception. If null, then there isn't one in the next result.
		 */
		public Exception getException()
		{
			if( values.size() != 0)
			{
				// This peeks at the next value and consumes it only if it is an Exception.
				// Otherwise index stays put, so the following getNext still returns that value.
				int nextIndex = getNextIndex();
				Object v = values.elementAt( nextIndex);
				if( v instanceof Exception)
				{
					index = nextIndex;
					return (Exception) v;
				}
			}
			return null;
		}

		/**
		 * Add another result.
		 * @param value This may be an Exception.
		 */
		public void add( Object value)
		{
			values.add( value);
		}

		/**
		 * Starts at -1 so that the first getNextIndex gives 0.
		 */
		private int index = -1;				// Current index
		private final Vector<Object> values = new Vector<Object>();
	}

	/**
	 * The set of results for this mock object.
	 */
	private final HashMap<String, ResultSet> results = new HashMap<String, ResultSet>();

	/**
	 * Get the next result for the call.
	 * Results and exceptions form a group, and successive calls to a method
	 * will cycle through the group. This simulates a call sequence, such as.
	 * <pre>
     * mockSetResult( "myMethod", First);
     * mockSetResult( "myMethod", Second);
     * mockSetExceptionResult( "myMethod", new RuntimeExceptioin( "Illegal Argument"));
     * mockSetExceptionResult( "myMethod", new CorrectRandomExcetpion( "the boss has gone away"));
     * mockSetResult( "myMethod", Third);
     * </pre>
     * The first call to myMethod will result in First being returned.
     * The second call to myMethod will result in Second being returned.
     * The third call to myMethod will throw 'new RuntimeExceptioin( "Illegal Argument")
     * The fourth call to myMethod will throw 'new CorrectRandomExcetpion( "the boss has gone away")
     * The fifth call to myMethod will return Third.
     * The sixth call to myMethod will return First again.
     * etc!
	 * @param call_name The name of the call we're interested in.
	 * @return The result, which may be an exception object.
	 */
	public Object mockGetResult( String call_name)
	{
		// A name with no results set up yields null.
		ResultSet result_set = results.get( call_name);
		if( result_set == null) return null;
		return result_set.getNext();
	}

	/**
	 * Get the next exception, if there is one.
	 * @param call_name The name of the call we're interested in.
	 * @return The exception to throw.
	 */
	public Exception mockGetException( String call_name)
	{
		ResultSet result_set = results.get( call_name);
		if( result_set == null) return null;
		return result_set.getException();
	}

	/**
	 * Set a result
	 * @param call_name The name of the call we're interested in.
	 * @param value The value that this call should return.
	 */
	public void mockSetResult( String call_name, Object value)
	{
		ResultSet result_set = results.get( call_name);
		if( result_set == null)
		{
			result_set = new ResultSet();
			results.put( call_name, result_set);
		}
		// Results and exceptions share one list per name, so they are replayed in the order they
		// were set up.
		result_set.add( value);
	}

	/**
	 * Set a result, which will be an exception that is thrown
	 * @param call_name The name of the call we're interested in.
	 * @param exception The exception.
	 */
	public void mockSetExceptionResult( String call_name, Exception exception)
	{
		ResultSet result_set = results.get( call_name);
		if( result_set == null)
		{
			result_set = new ResultSet();
			results.put( call_name, result_set);
		}
		result_set.add( exception);
	}

	/**
	 * Reset everything.
	 * Clear the results and parameter records.
	 */
	public void mockReset()
	{
		results.clear();
		method_parameter_sets.clear();
		// The call history is cleared as well, not just results and parameters.
		call_history.clear();
	}

	/**
	 * Names of the methods called, in call order.
	 */
	private final Vector<String> call_history = new Vector<String>();

	/**
	 * Get the call history
	 * @return The names of the methods called, in call order.
	 */
	public Vector<String> mockGetCallHistory()
	{
		// This returns the live vector, so it shows later calls and is emptied by mockReset.
		return call_history;
	}
}
