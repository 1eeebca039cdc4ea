/*
 * Holds one process-wide ILocator in a static field and forwards the static lookup helpers to it.
 * setInstance accepts only the first non-null locator and records the caller's stack trace. A
 * later call prints both that trace and the new caller's trace instead of replacing the locator.
 * overrideInstance and unsetInstance change the field without those checks, so callers must set a
 * locator before using any helper.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.util.logging.ShipsLog;

public abstract class Locator
{
	private static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

	private static ILocator instance = null;
	/**
	 * Stack trace of the call that installed the current locator, printed when a second
	 * setInstance is attempted.
	 */
	private static StackTraceElement[] setBy = Locator.EMPTY_STACK_TRACE;

	public static void setInstance(ILocator instance)
	{
		// This test reads the static field; the next branch tests the parameter, which shadows it.
		if (Locator.instance != null)
		{
			ShipsLog.out.asDebug("LOC000", "Locator instance already set!");
			System.err.println("Locator instance already set!");
			for (StackTraceElement ste : Locator.setBy)
			{
				System.err.print(" @ ");
				System.err.println(ste.toString());
			}
			StackTraceElement[] currentLocation = new Throwable().getStackTrace();
			System.err.println("Occurring when called at");
			for (StackTraceElement ste : currentLocation)
			{
				System.err.print(" @ ");
				System.err.println(ste.toString());
			}
		}
		else if (instance == null)
		{
			ShipsLog.out.asError("LOC000", "Trying to set null locator!");
		}
		else
		{
			Locator.instance = instance;
			Locator.setBy = new Throwable().getStackTrace();
		}
	}

	/**
	 * When unset it logs fatally, creating and catching a LocatorException only to log it, then
	 * returns null; the forwarding helpers below then fail on the null.
	 */
	public static ILocator getInstance()
	{
		if (Locator.instance == null)
		{
			ShipsLog.out.asFatal("L000", "Locator instance not set!");
			try
			{
				throw new LocatorException("Locator instance not set!");
			}
			catch (LocatorException le)
			{
				ShipsLog.out.asFatal(le);
			}
		}
		return Locator.instance;
	}

	public static void unsetInstance()
	{
		Locator.instance = null;
		Locator.setBy = Locator.EMPTY_STACK_TRACE;
	}

	public static boolean hasInstance()
	{
		return Locator.instance != null;
	}

	/**
	 * Replaces the current locator without the checks made by setInstance.
	 *
	 * @return	the locator that was set before
	 */
	public static ILocator overrideInstance(ILocator newLoc)
	{
		ILocator current = Locator.instance;
		Locator.instance = newLoc;
		// Records a fresh trace only for a non-null locator, so a later setInstance can still
		// report where this one came from.
		Locator.setBy = (newLoc == null) ? Locator.EMPTY_STACK_TRACE : new Throwable().getStackTrace();
		return current;
	}

	/**
	 * Determines the address of a <code>TypeDefinition</code>.
	 *
	 * @param	typeDefinition TypeDefinition to retrieve the address for
	 * @return	String containing the address for this model component
	 */
	public static String getTypeDefinitionAddress(TypeDefinition typeDefinition)
	{
		ILocator instance = Locator.getInstance();
		return instance.getTypeDefinitionAddress(typeDefinition);
	}

	/**
	 * Determines the address for a given <code>KernelPackage</code>.
	 *
	 * @param	kernelPackage KernelPackage to retrieve the address for
	 * @return	String containing the address for this <code>KernelPackage</code>
	 */
	public static String getPackageAddress(KernelPackage kernelPackage)
	{
		ILocator instance = Locator.getInstance();
		return instance.getPackageAddress(kernelPackage);
	}

	public static String constructResourcePath(TypeDefinition typeDefinition)
	{
		ILocator instance = Locator.getInstance();
		return instance.constructResourcePath(typeDefinition);
	}

	public static Procedure findProcedure(String currentInterfaceName, ProcedureList possibleProcedures)
	{
		ILocator instance = Locator.getInstance();
		return instance.findProcedure(currentInterfaceName, possibleProcedures);
	}

	public static boolean eventMatchesWithInheritance(EventDefinition subscribedEvent, EventDefinition eventToFire)
	{
		ILocator instance = Locator.getInstance();
		return instance.eventMatchesWithInheritance(subscribedEvent, eventToFire);
	}

	public static boolean eventMatches(EventDefinition subscribedEvent, EventDefinition eventToFire)
	{
		ILocator instance = Locator.getInstance();
		return instance.eventMatches(subscribedEvent, eventToFire);
	}

	public static int findInstanceAttributeIndex(RecordDefinition objectDefinition, String attributeName)
	{
		ILocator instance = Locator.getInstance();
		return instance.findInstanceAttributeIndex(objectDefinition, attributeName);
	}
}
