package com.norlabex.common.bizrules.util;

import FESI.Interpreter.Evaluator;

import com.norlabex.common.bizrules.Function;
import com.norlabex.common.bizrules.Library;
import com.norlabex.common.bpd.base.RuleLib;
import com.norlabex.common.bpd.base.RuleLibraryDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Librarian
 *
 * Loads the rule libraries named in a RuleLibraryDescriptor and makes
 * their functions available by name, so they can be looked up and
 * invoked dynamically.
 *
 * @see com.norlabex.common.bizrules.Library
 */

public class Librarian
{
	/**
	 * Keyed by function name across all libraries. A later function with the same name replaces
	 * the earlier one here, while allFunctions keeps both.
	 */
	Map<String, Function> ht = new HashMap<String, Function>();
	/**
	 * Null until initialise runs.
	 */
	private List<Function> allFunctions;
	private RuleLibraryDescriptor rld;

	public Librarian(RuleLibraryDescriptor rld)
	{
		this.rld = rld;
	}
	
	public void initialise(Evaluator evaluator)
	{
		int libCount = rld.getNumberLibs();
		allFunctions = new ArrayList<Function>();
		
		for (int i = 0; i < libCount; i++)
		{
			RuleLib lib = rld.getLib(i);
			try
			{
				Class<?> clazz = Class.forName(lib.getClasssname());
				Object libraryCandidate = clazz.newInstance();
				// Classes that are not a Library are skipped silently. Nothing loads at all unless
				// the evaluator is also an IGlobalObjectFinder.
				if (libraryCandidate instanceof Library && evaluator instanceof IGlobalObjectFinder)
				{
					Library library = (Library) libraryCandidate;
					// The same evaluator is passed twice, once as Evaluator and once as
					// IGlobalObjectFinder.
					library.initialise(new Object[] { evaluator, (IGlobalObjectFinder)evaluator });

					Function[] functions = library.getFunctions();
					for (int j = 0; j < functions.length; j++)
					{
						ht.put(functions[j].getName(), functions[j]);
						allFunctions.add(functions[j]);
					}
				}
			}
			catch (Exception e)
			{
				// A library that fails to load or initialise is skipped, and the remaining ones
				// still load.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Search for a named function in the hashtable and invoke it
	 * with the given arguments.
	 */
	public Object invoke(String name, Object[] parameters) throws Exception
	{
		Function f = ht.get(name);
		if (f != null)
			return f.invoke(parameters);

		throw new NoSuchMethodException("Function " + name + " not found");
	}

	/**
	 * Get the list of functions
	 * @return  List <Function>
	 */
	public List<Function> getFunctions()
	{
		return this.allFunctions;
	}
	
	/**
	 * Get a function by name
	 * @param name
	 * @return Function
	 */
	public Function getFunction(String name)
	{
		try
		{
			return ht.get(name);
		} catch (Exception e)
		{
		}
		// Unknown names give null here, unlike invoke, which throws NoSuchMethodException.
		return null;
	}
}
