/*
 * Tests the range utilities with an integer-backed RangeModel whose start and end are plain ints
 * wrapped as ESNumber values. Helpers turn int[][] pairs into a Vector of models, turn results
 * back into int pairs, and compare or print them for assertion messages. The range tests check the
 * sorted, merged output of compressRanges, canMerge, merge and sortRanges. The date tests build
 * expected Date values with a Calendar in the default time zone, so they match formatDate and
 * parseDate, whose SimpleDateFormat uses that zone too.
 */
package com.norlabex.common.util.subtypes;

import FESI.Data.ESNumber;
import FESI.Data.ESValue;
import FESI.Exceptions.EcmaScriptException;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import junit.framework.TestCase;

public class RangeSubtypeUtilTest extends TestCase {
    public RangeSubtypeUtilTest() {
        super();
    }

    public RangeSubtypeUtilTest(String name) {
        super(name);
    }

    /**
     * Every test builds its models through this method, so it alone decides which RangeModel
     * implementation the tests exercise; new models start with both ends bounded.
     */
    protected RangeModel createRangeModel(int start, int end) {
        return new TestRangeModel(start, end);
    }

    /**
     * Each inner array is read as {start, end}, and entries past the second are ignored. A Vector
     * is returned because compressRanges removes elements and clears a subList, which needs a
     * modifiable list.
     */
    protected Vector<RangeModel> createRanges(int[][] rangeValues) {
        Vector<RangeModel> ranges = new Vector<RangeModel>(rangeValues.length);
        for (int i = 0; i < rangeValues.length; i++) {
            int[] range = rangeValues[i];
            ranges.add(createRangeModel(range[0], range[1]));
        }
        return ranges;
    }

    /**
     * If a toInt32 call throws, the trace is printed and that row and any later ones keep their
     * default zeros. The unbounded flags are not recorded, so an unbounded end still shows its
     * stored int.
     */
    protected int[][] convertToArray(List<RangeModel> ranges) {
        int[][] array = new int[ranges.size()][2];
        try {
            for (int i = 0; i < ranges.size(); i++) {
                RangeModel range = ranges.get(i);
                array[i][0] = range.getStart().toInt32();
                array[i][1] = range.getEnd().toInt32();
            }
        } catch (EcmaScriptException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * For {{1, 5}, {10, 22}} this yields "[{1, 5},\n{10, 22}]", one range per line, for readable
     * failure messages.
     */
    public String convertToString(int[][] array) {
        StringBuffer buff = new StringBuffer(30);
        buff.append("[");
        for (int i = 0; i < array.length; i++) {
            if (i > 0)
                buff.append(",\n");
            buff.append("{");
            buff.append(array[i][0]);
            buff.append(", ");
            buff.append(array[i][1]);
            buff.append("}");
        }
        buff.append("]");

        return buff.toString();
    }

    protected boolean arraysEqual(int[][] a, int[][] b) {
        // Lengths are checked first so the row loop never indexes past the shorter array.
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (!Arrays.equals(a[i], b[i])) {
                return false;
            }

        }
        return true;
    }

    /**
     * Sorted by start, the input is {1,5},{10,15},{14,20},{20,22}. 10 is not in [1,5], so [10,15]
     * becomes head. 14 is in it, so its end grows to 20, and 20 is then in [10,20], so its end
     * grows to 22, leaving {1,5},{10,22}.
     */
    public void testCompressRanges() {
        List<RangeModel> ranges = createRanges(new int[][] { { 10, 15 },
                { 20, 22 }, { 1, 5 }, { 14, 20 } });
        ranges = RangeSubtypeUtil.compressRanges(ranges);
        int[][] expected = { { 1, 5 }, { 10, 22 } };
        int[][] result = convertToArray(ranges);
        assertTrue("The range was incorrectly compressed to\n"
                + convertToString(result), arraysEqual(expected, result));
    }

    public void testCanMerge() {
        RangeModel model1 = createRangeModel(10, 15);
        RangeModel model2 = createRangeModel(14, 20);
        assertTrue("Failed to detect that the ranges " + model1 + " and "
                + model2 + " could be merged", RangeSubtypeUtil.canMerge(model1,
                model2));
        // canMerge(model3, model1) holds only because model3's unbounded start lets isInRange
        // accept 10 (10 <= 20); model1 itself is bounded.
        RangeModel model3 = createRangeModel(17, 20);
        model3.setStartUnbounded(true);
        assertTrue("Failed to detect that the ranges " + model3 + " and "
                + model1 + " could be merged", RangeSubtypeUtil.canMerge(model3,
                model1));
    }

    public void testMerge() {
        RangeModel model1 = createRangeModel(10, 15);
        RangeModel model2 = createRangeModel(14, 20);
        // merge mutates and returns model1, so model1 is [10,20] for the remaining steps of this
        // test.
        RangeModel merged = RangeSubtypeUtil.merge(model1, model2);
        try {
            assertEquals("Merged range had incorrect start", merged
                    .getStart().toInt32(), 10);
            assertEquals("Merged range had incorrect end", merged.getEnd()
                    .toInt32(), 20);
        } catch (EcmaScriptException e) {
            fail(
                    "An ecmascript exception occurred while testing merge"+ e);
        }
        RangeModel model3 = createRangeModel(17, 20);
        model3.setStartUnbounded(true);
        // model1 is now [10,20]. Its end 20 already lies in model3, so model3's end stays 20 and
        // its unbounded start is kept.
        merged = RangeSubtypeUtil.merge(model3, model1);
        try {
            assertTrue("Merged range had didn't have unbounded start", merged
                    .isStartUnbounded());
            assertEquals("Merged range had incorrect end", merged.getEnd()
                    .toInt32(), 20);
        } catch (EcmaScriptException e) {
           fail( "An ecmascript exception occurred while testing merge"+ e);
        }
        RangeModel model4 = createRangeModel(14, 20);
        model4.setEndUnbounded(true);
        merged = RangeSubtypeUtil.merge(model1, model4);
        try {
            assertEquals("Merged range had incorrect start", merged
                    .getStart().toInt32(), 10);
            assertTrue("Merged range had didn't have unbounded end", merged
                    .isEndUnbounded());
        } catch (EcmaScriptException e) {
            fail(  "An ecmascript exception occurred while testing merge" + e);
        }
        // No try block is needed here because the unbounded flag getters do not convert ESValues
        // and so cannot throw EcmaScriptException.
        merged = RangeSubtypeUtil.merge(model3, model4);
        assertTrue("Merged range had didn't have unbounded start", merged
                .isStartUnbounded());
        assertTrue("Merged range had didn't have unbounded end", merged
                .isEndUnbounded());
    }

    public void testSortRanges() {
        Vector<RangeModel> ranges = createRanges(new int[][] { { 10, 15 },
                { 20, 22 }, { 1, 5 }, { 14, 20 } });
        // add unbounded end in middle and unbounded start on end, since these
        // will all be sorted
        RangeModel unboundedEnd = createRangeModel(12, 0);
        unboundedEnd.setEndUnbounded(true);
        ranges.add(0, unboundedEnd);
        RangeModel unboundedStart = createRangeModel(40, 60);
        unboundedStart.setStartUnbounded(true);
        ranges.add(unboundedStart);

        // compareTo orders by start alone and puts an unbounded start first, giving [*,60], [1,5],
        // [10,15], [12,*], [14,20], [20,22].
        List<RangeModel> result = RangeSubtypeUtil.sortRanges(ranges);
        // Index 3 is removed before index 0 so that index 3 still points at [12,*]; removing 0
        // first would shift it to 2.
        RangeModel middle = result.remove(3);
        RangeModel start = result.remove(0);

        int[][] resultArray = convertToArray(result);

        int[][] expected = { { 1, 5 }, { 10, 15 }, { 14, 20 }, { 20, 22 } };
        assertTrue("Failed to sort ranges correctly:\n"
                + convertToString(resultArray), arraysEqual(resultArray,
                expected));
        assertEquals("Failed to sort unbounded start to start of results",
                unboundedStart, start);
        assertEquals("Failed to sort unbounded end to middle of results",
                unboundedEnd, middle);

    }
    
    public void testFormatDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set with year through second leaves the millisecond field alone, so setting 256
        // before it still holds.
        calendar.set(Calendar.MILLISECOND, 256);
        calendar.set(1981,Calendar.DECEMBER,25, 00, 15, 16);
        Date Date = calendar.getTime();
        String expected = "1981-12-25T00:15:16:256";
        assertEquals("Failed to correctly format ISO 8601 date time", RangeSubtypeUtil.formatDate(Date), expected);
    }
    
    public void testParseDate() {
        // parseDate turns the 'T' into a space, so the first pattern, yyyy-MM-dd HH:mm:ss:SSS,
        // accepts this string.
        String dateString = "1981-12-25T00:15:16:256";
        Date date = RangeSubtypeUtil.parseDate(dateString);
        assertNotNull("Failed to parse ISO8601 date time", date);
        
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 256);
        calendar.set(1981,Calendar.DECEMBER,25, 00, 15, 16);
        Date expected = calendar.getTime();
        assertEquals("Failed to create correct ISO8601 date time", date, expected);

        
        dateString = "1981-12-25 00:15:16:256";
        date = RangeSubtypeUtil.parseDate(dateString);
        assertNotNull("Failed to parse date time", date);
        calendar.set(Calendar.MILLISECOND, 256);
        calendar.set(1981,Calendar.DECEMBER,25, 00, 15, 16);
        expected = calendar.getTime();
        assertEquals("Failed to create correct date time", date, expected);

        
        // The first pattern fails at the missing time part, so the yyyy-MM-dd fallback produces
        // midnight.
        dateString = "1981-12-25";
        date = RangeSubtypeUtil.parseDate(dateString);
        assertNotNull("Failed to parse date", date);
        // by default set millisecond to 0 or will be as of init time
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(1981,Calendar.DECEMBER,25, 00, 00, 00);
        expected = calendar.getTime();
        assertEquals("Failed to create correct date", date, expected);
        
        // Both date patterns fail on the ':' after "00", so the HH:mm:ss:SSS fallback is used.
        // SimpleDateFormat fills unparsed date fields with 1 January 1970 in its zone, which is
        // what the expected value mirrors.
        dateString = "00:15:16:256";
        date = RangeSubtypeUtil.parseDate(dateString);
        assertNotNull("Failed to parse time", date);
        calendar.set(Calendar.MILLISECOND, 256);
        calendar.set(1970,Calendar.JANUARY,1, 00, 15, 16);
        expected = calendar.getTime();
        assertEquals("Failed to create correct time", date, expected);
    }


    /**
     * Integer based range model used to test the range utilities.
     */
    private static class TestRangeModel implements RangeModel {
        /**
         * Start and end are inclusive bounds and are only meaningful when the matching unbounded
         * flag is false.
         */
        private int start;

        private int end;

        /**
         * Both flags default to false, so a new model covers exactly [start, end] until a test
         * sets them.
         */
        private boolean startUnbounded = false;

        private boolean endUnbounded = false;

        public TestRangeModel(int start, int end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public boolean isEndUnbounded() {
            return endUnbounded;
        }

        @Override
        public boolean isStartUnbounded() {
            return startUnbounded;
        }

        @Override
        public void setEndUnbounded(boolean unbounded) {
            endUnbounded = unbounded;
        }

        @Override
        public void setStartUnbounded(boolean unbounded) {
            startUnbounded = unbounded;
        }

        @Override
        public boolean isInRange(ESValue value) {
            try {
                int val = value.toInt32();
                return (isStartUnbounded() || start <= val)
                        && (isEndUnbounded() || val <= end);
            } catch (EcmaScriptException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public int compareToRange(ESValue value) {
            int other;
            try {
                other = value.toInt32();
            } catch (EcmaScriptException e) {
                throw new IllegalArgumentException(
                        "Programming Error: Cannot compare a non-integer to an integer range");
            }
            if (!isStartUnbounded() && other < start) {
                return -1;
            } else if (!isEndUnbounded() && other > end) {
                return 1;
            }
            return 0;
        }

        @Override
        public IRangeDistance distanceFromRange(ESValue value) {
            int val;
            try {
                val = value.toInt32();
            } catch (EcmaScriptException e) {
                IllegalArgumentException iae = new IllegalArgumentException(
                        "Cannot set integer range start with non-integer value: "
                                + value);
                iae.initCause(e);
                throw iae;
            }
            int dist = val - start;
            if (dist < 0) {
                return new TestRangeDistance(dist);
            }
            return new TestRangeDistance(Math.max(0, val - end));
        }

        @Override
        public ESValue getStart() {
            // A new ESNumber is produced from the int on each call, so callers never hold the
            // field itself.
            return ESNumber.valueOf(start);
        }

        @Override
        public void setStart(ESValue newStart) {
            try {
                start = newStart.toInt32();
            } catch (EcmaScriptException e) {
                e.printStackTrace();
            }
        }

        @Override
        public ESValue getEnd() {
            return ESNumber.valueOf(end);
        }

        @Override
        public void setEnd(ESValue newEnd) {
            try {
                end = newEnd.toInt32();
            } catch (EcmaScriptException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int compareTo(RangeModel o) {
            if (startUnbounded) {
                return -1;
            }
            TestRangeModel other = (TestRangeModel) o;
            int otherStart = other.start;
            if (other.startUnbounded) {
                return 1;
            }
            if (start == otherStart) {
                return 0;
            }
            return (start < otherStart) ? -1 : 1;
        }

        @Override
        public String toString() {
            return "[" + start + ", " + end + "]";
        }

        /**
         * Test implementation of a RangeDistance
         */
        public static class TestRangeDistance implements IRangeDistance {

            /**
             * Signed gap from distanceFromRange: negative means below the start, zero means
             * inside, positive means above the end.
             */
            private int distance;

            public TestRangeDistance(int _distance) {
                distance = _distance;
            }

            @Override
            public boolean magnitudeIsSmallerThan(IRangeDistance dist) {
                // Only absolute values are compared, so -5 is not smaller than 3, because 5 < 3 is
                // false. The argument must be a TestRangeDistance, or the cast throws.
                return Math.abs(distance) < Math
                        .abs(((TestRangeDistance) dist).distance);
            }

            @Override
            public boolean isBelowRange() {
                return distance < 0;
            }

            @Override
            public boolean equals(Object o) {
                return o instanceof TestRangeDistance
                        && ((TestRangeDistance) o).distance == distance;
            }

            @Override
            public int hashCode() {
                // A constant hash keeps equal distances in the same bucket, which is all equals
                // requires.
                return 37;
            }

            @Override
            public String toString() {
                return "[TestRangeDistance distance = " + distance + "]";
            }
        }
    }

}
