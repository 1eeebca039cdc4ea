package com.norlabex.common.dialogue.SRGSParser.grammar;

/**
 * This a utility class for holding upper and lower bound information
 * for repeats.
 * 
 */
public class RepeatBounds
{

	/** The lowest number of required 
	 * repeats */
	private int lower;

	/** The highest number 
	 * of allowable repeats */
	private int upper;

	/** This value represents no limit*/
	public static final int UNBOUNDED = -1;

	/**
	 * Creates a RepeatBounds object with the given bounds
	 * @param low - The lowest number of repeats this will hold
	 * @param high - The highest numbers of repeats this will hold
	 */
	public RepeatBounds(int low, int high)
	{
		// No check is made that low <= high or that either bound is non-negative. UNBOUNDED is
		// stored as the plain value -1.
		lower = low;
		upper = high;
	}

	/**
	 * Gets the lower number of required repeats that this stores
	 * @return The lower bound
	 */
	public int getLower()
	{
		return lower;
	}

	/**
	 * Gets the highest number of repeats that this stores
	 * @return The highest allowable bound
	 */
	public int getUpper()
	{
		return upper;
	}
	
	/**
	 * Check for equality between this object and another RepeatBounds
	 * @param other The other object to compare
	 * @return True if the other object is a RepeatBounds with the same
	 * lower and upper bounds
	 */
	public boolean equals(Object other)
	{
		if (!(other instanceof RepeatBounds))
		{
			return false;
		}
		// Both bounds must match, so (0, UNBOUNDED) equals (0, -1).
		RepeatBounds bounds = (RepeatBounds) other;
		// check upper and lower are the same
		if (lower != bounds.lower)
		{
			return false;
		}
		if (upper != bounds.upper)
		{
			return false;
		}

		return true;
	}
	
	/**
	 * hashCode is not designed for this class - if this method is
	 * called with assertions enabled then an error will be thrown
	 * @return A constant value
	 */
	public int hashCode()
	{
		// Equal objects still share a hash because the value is constant. With assertions enabled
		// (-ea), this throws AssertionError before returning.
		assert false : "hashCode not designed";
		return 37;
	}
}
