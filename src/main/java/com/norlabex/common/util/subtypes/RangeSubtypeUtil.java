package com.norlabex.common.util.subtypes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Utility functions for the RangeSubtypes. The most important method in this is
 * the <tt>compressRanges()</tt> function.
 */
public class RangeSubtypeUtil {
    /**
     * Character denoting an unbounded part of a range.
     */
    public static final String UNBOUNDED = "*";

    /**
     * Method for formatting standard ISO8601 date, that will not rely on the
     * underlying Java implementation for formatting or parsing.
     * 
     * @return the date in the form 2006-02-24T18:34:06:867
     */
    public static String formatDate(Date date) {
        // A new formatter is made on each call because SimpleDateFormat holds mutable state and is
        // not thread-safe. It uses the default time zone, and milliseconds follow a colon, the
        // same form parseDate reads back.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss:SSS");
        return dateFormat.format(date);
    }

    /**
     * Method for parsing several different forms of ISO 8601 dates know as
     * period values.
     * 
     * @param dateString
     *            the string to be converted to a date. This can be
     *            yyyy-MM-dd'T'HH:mm:ss:SSS, yyyy-MM-dd HH:mm:ss:SSS,
     *            yyyy-MM-dd, HH:mm:ss:SSS
     * @return date the parsed date that this string represents, or null if it
     *         matches none of these forms
     */
    public static Date parseDate(String dateString) {
        // Turning 'T' into a space lets the 'T' form and the space form share one pattern. A null
        // dateString throws NullPointerException here.
        dateString = dateString.replace('T', ' ');

        // A trailing Z is only dropped. The rest is still read in the default time zone, like the
        // other forms.
        if (dateString.endsWith("Z"))
            dateString = dateString.substring(0, dateString.length() - 1);

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss:SSS");
        // The longest pattern must be tried first. parse(String) reads from the start and ignores
        // trailing text, so yyyy-MM-dd tried first would accept a full date-time and lose the time
        // of day.
        try {
            return dateFormat.parse(dateString);
        } catch (ParseException pe) {
            // just swallow exception, try again
        }
        try {
            dateFormat.applyPattern("yyyy-MM-dd");
            return dateFormat.parse(dateString);
        } catch (ParseException pe) {
            // just swallow exception, try again
        }
        try {
            // A time alone parses to that time on 1 Jan 1970 in the default time zone.
            dateFormat.applyPattern("HH:mm:ss:SSS");
            return dateFormat.parse(dateString);
        } catch (ParseException pe) {
            // just swallow exception, return null
        }
        return null;
    }

    /**
     * <p>
     * This method compresses the ranges in the input list into the smallest set
     * possible across the entire list. This will ensure that no value occurs in
     * two different ranges. The use of interfaces allows this to either sort or
     * return in sorted order all of the ranges in the list. The application
     * should account for this, by assuming that the order of the input list is
     * not maintained in the output list, even if the list is of the same type.
     * </p>
     * <p>
     * To accomplish this, this algorithm:
     * <ol>
     * <li>sorts the ranges from smallest to largest</li>
     * <li>starts with the first range, and looks to see if the start value or
     * start date falls in the range</li>
     * <li>if it does then this always forces a compression</li>
     * <li>continue onto the next range</li>
     * </ol>
     * </p>
     * <p>
     * This sort will ensure the following properties or invariants:
     * <ul>
     * <li>Ranges will be sorted smallest to largest
     * <li>every range will have no intersections with any other range
     * <li>this ordering property is consistent across all of the ranges
     * </ul>
     * </p>
     * <p>
     * From this and the fact that ranges are normalized, the following is also
     * true:
     * <ul>
     * <li>No range will have a start that is below a previous range. It is true
     * because lt(start, prevRange.end) must be in a prior range. Also, the
     * start will not be in any prior range, so it must be in an after range. So
     * start will be kept on compression and end will be extended to be
     * bound.end. It works because the range is normalized to start &lt;= end.
     * So the compression is valid.
     * <li>This for a more inductive phrasing, to see if some range at the nth
     * index can be compressed with another range. Either their starts coincide
     * or a start falls in the range. Each range is normalized and not
     * intersecting with any other range, so it is contained in at most one
     * other range (the one which starts at the header). So if the start fails
     * to be contained by any other range, then it is not contained by any
     * ranges. Since each range is normalized, because end &lt; start is illegal
     * the ending of the range will always be contained in a prior range. Thus
     * by extending the prior range to include the end value, and allowing only
     * a start in that range, then there will be correct compression. Otherwise,
     * if no such prior range exists, then the nth range does not overlap with
     * any other ranges, so there is no compression.
     * </ul>
     * </p>
     * 
     * @param rangeModels
     *            a possibly unsorted, uncompressed list of ranges
     * @return a compressed ranges in sorted order. The models in output list
     *         may be one of the original objects from the input list, or it may
     *         be a new RangeModel, depending on the RangeModel implementation.
     *         This method guarantees nothing about items in the list or if the
     *         list items will be changed.
     */
    public static List<RangeModel> compressRanges(List<RangeModel> rangeModels) {
        // A null or empty input is returned as is, not replaced by a new list.
        if (rangeModels == null || rangeModels.isEmpty()) {
            return rangeModels;
        }
        // The list is sorted in place, then shrunk and returned, so the caller's list must be
        // mutable. An unmodifiable list throws UnsupportedOperationException.
        rangeModels = sortRanges(rangeModels);
        RangeModel head = rangeModels.get(0);
        // i only advances when no merge happens. After a removal, the following range shifts into
        // index i and is tested against the same head. For [1,5],[10,15],[14,20],[20,22]: 14 lies
        // in [10,15], giving [10,20]; then 20 lies in that, giving [10,22]. The result is
        // [1,5],[10,22].
        for (int i = 1; i < rangeModels.size();) {
            RangeModel next = rangeModels.get(i);
            if (canMerge(head, next)) {
                merge(head, next);
                if (head.isStartUnbounded() && head.isEndUnbounded()) {
                    // With an ordering that puts unbounded starts first, and merge never setting a
                    // start unbounded, only the range at index 0 can have an unbounded start here.
                    // Clearing from index 1 therefore keeps just head.
                    rangeModels.subList(1, rangeModels.size()).clear();
                    // this range covers all other ranges, we can break
                    // early
                    return rangeModels;
                } else {
                    // these ranges were merged, remove next; the following
                    // range now sits at the same index
                    rangeModels.remove(i);
                }
            } else {
                head = next;
                i++;
            }

        }
        return rangeModels;
    }

    /**
     * Checks to see if the ranges could be merged together. This is true if the
     * second range's start is unbounded or its start value falls within the
     * range of the first range.
     * 
     * @return true if these ranges could be merged
     */
    public static boolean canMerge(RangeModel left, RangeModel right) {
        // Bounds are as inclusive as isInRange makes them. With the test model, [10,20] and
        // [20,22] merge, while [1,5] and [6,9] share no value and do not. A right range with an
        // unbounded start merges outright; after sorting, it can only follow another unbounded
        // start.
        return right.isStartUnbounded() || left.isInRange(right.getStart());
    }

    /**
     * 
     * Merges these two ranges together and puts the attributes of this range
     * into the left range without a new one.
     * 
     * @param left
     *            that range to contain the range values when this method
     *            returns
     * @param right
     *            the range to merge into left
     * @return left, the range that was merged or altered
     */
    public static RangeModel merge(RangeModel left, RangeModel right) {
        // left's start is never changed, which holds only because sorting gives left.start <=
        // right.start. right itself is not altered. If left's end is already unbounded, isInRange
        // is true and nothing changes.
        if (right.isEndUnbounded()) {
            left.setEndUnbounded(true);
        } else if (!left.isInRange(right.getEnd())) {
            left.setEnd(right.getEnd());
        }
        return left;
    }

    /**
     * Sorts the range models based on their natural sorting order.
     * 
     * @return the rangeModels in sorted order from smallest to largest
     */
    public static List<RangeModel> sortRanges(List<RangeModel> rangeModels) {
        // Collections.sort is stable, so ranges that compare equal keep their input order. The
        // list must support set.
        Collections.sort(rangeModels);
        return rangeModels;
    }

}
