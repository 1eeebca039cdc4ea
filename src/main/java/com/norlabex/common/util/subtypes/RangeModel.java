package com.norlabex.common.util.subtypes;

import FESI.Data.ESValue;

/**
 * Model to provide range functionality. The goal is to provide ranges for
 * dates, times, date times, and numbers.
 * 
 * NOTE: An alternative route would be to use an IPersistentTrie and just put
 * the ranges on the roots of the trie, but that datastructure does not seem to
 * make it easy to walk the tree in order
 */
public interface RangeModel extends Comparable<RangeModel> {
    /**
     * compressRanges sorts with this method and then only checks whether each range's start falls
     * in the range just before it. The ordering must therefore be by ascending start, with an
     * unbounded start before every bounded one. Otherwise overlapping ranges may not end up next
     * to each other, and they will not be merged. Collections.sort is used, so the ordering must
     * also be consistent: the sign must flip when the arguments swap, and it must be transitive. A
     * comparator that breaks this can make the sort throw IllegalArgumentException. Ranges with
     * equal starts may compare as 0, and the stable sort keeps their input order.
     */
    public int compareTo(RangeModel obj);

    /**
     * @return true if the value is completely within this range
     */
    public boolean isInRange(ESValue value);

    /**
     * Compares the value to the range
     * 
     * @return 0, if the value is contained by the range, -1 if the value is
     *         smaller than the beginning of the range, and 1 if the value is
     *         larger than the end of the range
     * @throws IllegalArgumentException
     *             the value is not the same type as this range
     */
    public int compareToRange(ESValue value);

    /**
     * Computes the distance from the range of this value. This distance will
     * move a RangeModel closer to actually containing the value. <br>
     * For instance
     * <ul>
     * <li>[10, 15].distanceFromRange(9) &rarr; 1
     * <li>[20, 30].distanceFromRange(10) &rarr;10
     * </ul>
     * In the cases where the value is below the range, but on the boundary, this
     * method should return a negative distance value. <br>
     * For instance.
     * <ul>
     * <li>[10, 15].distanceFromRange(5) &rarr; -5
     * <li>[-15, -5].distanceFromRange(-10) &rarr;-5
     * </ul>
     * <br/>
     * This will allow a user of this method to find the smallest distance from the
     * range, which will be correct for the upper limit, but if the value is
     * below the range will return the correct distance, but be off by a count
     * of one. So most implementations of this method will still need to check
     * <tt>value &gt;= ({@link #getStart()} - {@link #distanceFromRange(ESValue)})</tt>
     * 
     * @return the distance vector from the value. For instance if the range was
     *         0-10 and the value was -12, then the distance would be -12 or 2.
     * @throws IllegalArgumentException
     *             the value is not the same type as this range
     */
    public IRangeDistance distanceFromRange(ESValue value);

    /**
     * @return the value that acts as the start of the range
     */
    public ESValue getStart();

    /**
     * Sets the value that acts as the start of the range
     */
    public void setStart(ESValue begin);

    /**
     * If the start is unbounded, then there is no start for this range (the
     * start will change to the lowest value)
     * 
     * @return true if the start is unbounded (i.e. -infinity)
     */
    public boolean isStartUnbounded();

    /**
     * If the start is unbounded, then there is no start for this range (the
     * start will change to the lowest value)
     */
    public void setStartUnbounded(boolean negInfinity);

    /**
     * @return the value that acts as the end of the range
     */
    public ESValue getEnd();

    /**
     * Sets the value that acts as the end of the range
     */
    public void setEnd(ESValue end);

    /**
     * If the end is unbounded, then there is no end for this range (i.e. the
     * end will change to the highest value, and only the start needs to match to
     * contain a value)
     * 
     * @return true if the end is unbounded
     */
    public boolean isEndUnbounded();

    /**
     * If the end is unbounded, then there is no end for this range (i.e. the
     * end will change to infinity, and only the start needs to match to contain
     * a value)
     */
    public void setEndUnbounded(boolean posInfinity);
}
