package com.norlabex.common.util;

import FESI.Util.IAppendable;

/**
 * This is an implementation of IAppendable that collects the appended strings in an array and only concatenates them
 * when toString() is called. It also supports "insert at start" operations (inserting a string to be regarded as
 * occurring at the start of the string that is being constructed).
 * <p>
 * Appends are capacity checked and the array is grown before the string parameter is stored. Strings inserted at the
 * start are collected in an internal ArrayStringBuilder and are placed in front of the appended strings on the next
 * <code>toString()</code> call, which also collapses the content into a single array element.
 *
 */
public class ArrayStringBuilder implements IAppendable
{
    private static final int DEFAULT_INITIAL_ARRAY_LENGTH = 16;

    private static final int MINIMUM_INITIAL_ARRAY_LENGTH = 1;

    // Upper bound applied to the initial array length requested through the public constructor.
    private static final int MAXIMUM_INITIAL_ARRAY_LENGTH = 1024;

    // The appended strings, in append order.
    private String[] stringArray;

    // Current number of populated strings in the array. This is not char count.
    private int stringArrayIndex;

    // Total number of characters held, including those of the inserted strings.
    private int totalLength;

    // Strings inserted at the start, stored in reverse order of their final position.
    private ArrayStringBuilder insertsBuilder;

    // Main constructor.
    public ArrayStringBuilder()
    {
        this(DEFAULT_INITIAL_ARRAY_LENGTH);
    }

    // This alternative constructor allows for the initial capacity of the string array to be specified, typically,
    // where a capacity is known in advance. The value is clamped to the minimum and maximum initial lengths.
    public ArrayStringBuilder(int initialArrayLength)
    {
        this(initialArrayLength, true);
    }

    /**
     * insertAtStart passes false so that the inserts builder can start larger than the public
     * maximum.
     */
    private ArrayStringBuilder(int initialArrayLength,
                               boolean enforceMaximumLength)
    {
        int arrayLength = initialArrayLength;

        // For example, -5 becomes 1, and 5000 becomes 1024 when the maximum is enforced.
        if (arrayLength < MINIMUM_INITIAL_ARRAY_LENGTH)
        {
            arrayLength = MINIMUM_INITIAL_ARRAY_LENGTH;
        }

        // The maximum initial capacity is only enforced when requested; growth beyond it happens in
        // ensureAvailableCapacity().
        if (enforceMaximumLength && arrayLength > MAXIMUM_INITIAL_ARRAY_LENGTH)
        {
            arrayLength = MAXIMUM_INITIAL_ARRAY_LENGTH;
        }

        stringArray = new String[arrayLength];
    }

    // Copy constructor: the inserted strings of the other instance are placed first, in their final order, followed by
    // its appended strings.
    private ArrayStringBuilder(ArrayStringBuilder other)
    {
        // The new array can hold every populated entry of both arrays, so the copies below never
        // overflow.
        int newLength = other.stringArray.length;

        if (other.insertsBuilder != null)
        {
            newLength += other.insertsBuilder.stringArray.length;
        }

        this.stringArray = new String[newLength];

        if (other.insertsBuilder != null)
        {
            String[] otherInsertsArray = other.insertsBuilder.stringArray;

            int otherInsertsArrayIndex = other.insertsBuilder.stringArrayIndex;

            // The inserts array holds the latest insert last; reading it backwards gives the final
            // order. For example, inserting "b" and then "a" stores [b, a], which is copied as a,
            // b.
            while (otherInsertsArrayIndex > 0)
            {
                this.stringArray[stringArrayIndex++] = otherInsertsArray[--otherInsertsArrayIndex];
            }
        }

        // The entries are String references shared with the other instance, and the clone gets no
        // inserts builder of its own.
        System.arraycopy(other.stringArray, 0, this.stringArray, stringArrayIndex, other.stringArrayIndex);

        stringArrayIndex += other.stringArrayIndex;

        // The other instance's total already includes the length of its inserts, so no extra sum
        // is needed.
        totalLength = other.totalLength;
    }

    public ArrayStringBuilder(String str)
    {
        this();

        this.append(str);
    }

    @Override
    public ArrayStringBuilder append(boolean b)
    {
        return this.append(String.valueOf(b));
    }

    @Override
    public ArrayStringBuilder append(char c)
    {
        return this.append(String.valueOf(c));
    }

    @Override
    public ArrayStringBuilder append(char[] str)
    {
        return this.append(String.valueOf(str));
    }

    @Override
    public ArrayStringBuilder append(char[] str,
                                     int offset,
                                     int len)
    {
        return this.append(String.valueOf(str, offset, len));
    }

    @Override
    public ArrayStringBuilder append(CharSequence s)
    {
        return this.append(s.toString());
    }

    @Override
    public ArrayStringBuilder append(CharSequence s,
                                     int start,
                                     int end)
    {
        return this.append(s.subSequence(start, end).toString());
    }

    @Override
    public ArrayStringBuilder append(double d)
    {
        return this.append(String.valueOf(d));
    }

    @Override
    public ArrayStringBuilder append(float f)
    {
        return this.append(String.valueOf(f));
    }

    @Override
    public ArrayStringBuilder append(int i)
    {
        return this.append(String.valueOf(i));
    }

    @Override
    public ArrayStringBuilder append(long lng)
    {
        return this.append(String.valueOf(lng));
    }

    @Override
    public ArrayStringBuilder append(Object obj)
    {
        return this.append(String.valueOf(obj));
    }

    /**
     * This is the basic append function for an IAppendable that all others use.
     */
    @Override
    public ArrayStringBuilder append(String str)
    {
        // Null is stored as the text "null", the same as with StringBuilder.
        if (str == null)
        {
            return this.append("null");
        }

        int stringLength = str.length();

        // Empty strings are never stored, so a zero total length always means no entries, as
        // checkConsistency expects.
        if (stringLength == 0)
        {
            // No-op.
            return this;
        }

        // Capacity is reserved before the write so that the index always stays within the array.
        ensureAvailableCapacity(1);

        stringArray[stringArrayIndex++] = str;

        totalLength += stringLength;

        return this;
    }

    @Override
    public ArrayStringBuilder append(IAppendable app)
    {
        // This early return is needed: when the other instance is empty,
        // ensureAvailableCapacity(0) would throw.
        if (app.length() == 0)
        {
            // No-op.
            return this;
        }

        // Other IAppendable types are flattened to a single string entry.
        if (!(app instanceof ArrayStringBuilder))
        {
            return this.append(app.toString());
        }

        // Both appendables are of the same type. Use the more efficient arraycopy (arraycopy is a native method).
        ArrayStringBuilder other = (ArrayStringBuilder) app;

        // Merge any pending inserts of the other instance into its string array before copying.
        if (other.insertsBuilder != null && other.insertsBuilder.totalLength != 0)
        {
            // toString folds the inserts into element 0 of the other instance. Its content is
            // unchanged, but its layout is, so copying stringArray alone now captures all of its
            // text.
            other.toString();
        }

        // The other appendable is not empty, so at least one string is copied.
        ensureAvailableCapacity(other.stringArrayIndex);

        System.arraycopy(other.stringArray, 0, stringArray, stringArrayIndex, other.stringArrayIndex);

        stringArrayIndex += other.stringArrayIndex;

        totalLength += other.totalLength;

        return this;
    }

    /**
     * This appends an array of strings as part of a single operation, so that the string array needs to be expanded at
     * most once.
     */
    @Override
    public ArrayStringBuilder append(String... strings)
    {
        // Room is reserved for every argument even though empty strings are skipped. An empty
        // varargs call is a no-op, and a null array throws a
        // NullPointerException.
        if (strings.length == 0)
        {
            // No-op.
            return this;
        }

        ensureAvailableCapacity(strings.length);

        for (String string : strings)
        {
            if (string == null)
            {
                stringArray[stringArrayIndex++] = "null";

                // 4 is the length of "null".
                totalLength += 4;
            }
            else
            {
                int length;

                if ((length = string.length()) > 0)
                {
                    stringArray[stringArrayIndex++] = string;

                    totalLength += length;
                }
            }
        }
        return this;
    }

    /**
     * This is a diagnostic method that recursively checks whether the total lengths and the string array content are
     * consistent.
     */
    public void checkConsistency()
    {
        // The rules checked are: the index lies within the array, a zero total means no entries
        // and no pending inserts, a non-zero total means at least one entry, the stored lengths
        // add up to the total, and every slot past the index is null.
        if (stringArrayIndex < 0 || stringArrayIndex > stringArray.length)
        {
            throw new IndexOutOfBoundsException();
        }

        if (totalLength == 0)
        {
            if (stringArrayIndex != 0 || (insertsBuilder != null && insertsBuilder.totalLength != 0))
            {
                throw new IllegalStateException();
            }
        }
        else if (stringArrayIndex == 0)
        {
            throw new IllegalStateException();
        }

        int calculatedLength = 0;

        for (int loopIndex = 0; loopIndex < stringArrayIndex; loopIndex++)
        {
            calculatedLength += stringArray[loopIndex].length();
        }

        if (insertsBuilder != null)
        {
            insertsBuilder.checkConsistency();

            calculatedLength += insertsBuilder.totalLength;
        }

        if (calculatedLength != totalLength)
        {
            throw new IllegalStateException();
        }

        int arrayLength = stringArray.length;

        // clear() and toString() null out consumed slots, so a non-null slot here means an entry
        // was lost from the count.
        for (int loopIndex = stringArrayIndex; loopIndex < arrayLength; loopIndex++)
        {
            if (stringArray[loopIndex] != null)
            {
                throw new IllegalStateException();
            }
        }
    }

    @Override
    public ArrayStringBuilder cloneAppendable()
    {
        return new ArrayStringBuilder(this);
    }

    /**
     * This removes all appended and inserted strings and resets the total length.
     */
    @Override
    public ArrayStringBuilder clear()
    {
        // Slots are nulled rather than only resetting the index, which releases the strings and
        // keeps the null-slot rule of checkConsistency. The array keeps its capacity.
        while (stringArrayIndex > 0)
        {
            stringArray[--stringArrayIndex] = null;
        }

        if (insertsBuilder != null)
        {
            insertsBuilder.clear();
        }

        totalLength = 0;

        return this;
    }

    /**
     * This method creates a larger, empty array with room for the existing strings and the
     * numberOfStringsToBeAdded, doubled.
     */
    private String[] createBiggerStringArray(int numberOfStringsToBeAdded)
    {
        // For example, a length of 16 with 1 string to add gives (16 + 1) * 2 = 34.
        int newLength = (stringArray.length + numberOfStringsToBeAdded) * 2;

        return new String[newLength];
    }

    /**
     * This method ensures that the string array has availability for the number of additional strings as provided in
     * the parameter.
     */
    private void ensureAvailableCapacity(int numberOfStringsToBeAdded)
    {
        // Callers must request at least one slot, which is why every append path checks for empty
        // input first.
        if (numberOfStringsToBeAdded < 1)
        {
            throw new IllegalArgumentException();
        }

        int availableCapacity = stringArray.length - stringArrayIndex;

        if (numberOfStringsToBeAdded <= availableCapacity)
        {
            return;
        }

        String[] newStringArray = createBiggerStringArray(numberOfStringsToBeAdded);

        System.arraycopy(stringArray, 0, newStringArray, 0, stringArrayIndex);

        stringArray = newStringArray;
    }

    public int getNumberOfAppends()
    {
        return stringArrayIndex;
    }

    public int getNumberOfInserts()
    {
        if (insertsBuilder == null)
        {
            return 0;
        }

        // This count returns to 0 after toString() merges the inserts.
        return insertsBuilder.stringArrayIndex;
    }

    public int getAppendArrayLength()
    {
        return stringArray.length;
    }

    public int getInsertArrayLength()
    {
        if (insertsBuilder == null)
        {
            return 0;
        }

        return insertsBuilder.stringArray.length;
    }

    /**
     * This inserts the content of an IAppendable at the start of the content. If nothing has been added yet, the
     * content is simply appended; otherwise the strings are stored in the internal inserts builder in reverse order.
     */
    @Override
    public ArrayStringBuilder insertAtStart(IAppendable app)
    {
        if (app.length() == 0)
        {
            // No-op.
            return this;
        }

        // With no content yet, inserting at the start is the same as appending. This also keeps
        // the inserts empty whenever the total is zero.
        if (totalLength == 0)
        {
            return append(app);
        }

        if (!(app instanceof ArrayStringBuilder))
        {
            return this.insertAtStart(app.toString());
        }

        ArrayStringBuilder other = (ArrayStringBuilder) app;

        // Merge any pending inserts of the other instance into its string array before copying.
        if (other.insertsBuilder != null && other.insertsBuilder.totalLength != 0)
        {
            other.toString();
        }

        String[] otherArray = other.stringArray;

        int otherArrayIndex = other.stringArrayIndex;

        int otherLength = other.totalLength;

        if (insertsBuilder == null)
        {
            // The extra room on top of the other instance's entry count lets this and later
            // inserts fit without growing, and the maximum initial length is not applied.
            insertsBuilder = new ArrayStringBuilder(DEFAULT_INITIAL_ARRAY_LENGTH + otherArrayIndex, false);
        }

        // Capacity is reserved before the array reference is taken below, because growing replaces
        // the array.
        insertsBuilder.ensureAvailableCapacity(otherArrayIndex);

        String[] insertsArray = insertsBuilder.stringArray;

        int insertsArrayIndex = insertsBuilder.stringArrayIndex;

        // Copy in reverse order, as the inserts array is read backwards by toString().
        while (otherArrayIndex > 0)
        {
            // For example, other = [x, y] (text "xy") is stored as y, x, so reading backwards
            // gives x then y.
            insertsArray[insertsArrayIndex++] = otherArray[--otherArrayIndex];
        }

        // The other instance's count is used because the local counter has reached 0 in the loop.
        insertsBuilder.stringArrayIndex += other.stringArrayIndex;

        insertsBuilder.totalLength += otherLength;

        // The outer total includes the inserted text, so length() covers both parts.
        totalLength += otherLength;

        return this;
    }

    @Override
    public ArrayStringBuilder insertAtStart(String str)
    {
        if (str == null)
        {
            return this.insertAtStart("null");
        }

        int strLength = str.length();

        if (strLength == 0)
        {
            // No-op.
            return this;
        }

        // With no content yet, inserting at the start is the same as appending.
        if (totalLength == 0)
        {
            return append(str);
        }

        if (insertsBuilder == null)
        {
            insertsBuilder = new ArrayStringBuilder();
        }

        insertsBuilder.append(str);

        totalLength += strLength;

        return this;
    }

    public boolean isEmpty()
    {
        return totalLength == 0;
    }

    @Override
    public int length()
    {
        return totalLength;
    }

    /**
     * This builds the final string from the inserted strings (latest insert first) followed by the appended strings.
     * The result is stored as the single element of the string array and the inserts are cleared, so that a repeated
     * call returns the stored string directly.
     */
    @Override
    public String toString()
    {
        if (totalLength == 0)
        {
            return "";
        }

        // With a single entry and nothing pending, the stored string is returned directly.
        if (stringArrayIndex == 1 && (insertsBuilder == null || insertsBuilder.totalLength == 0))
        {
            return stringArray[0];
        }

        // The capacity is exactly the final length, so the builder never has to grow.
        StringBuilder sb = new StringBuilder(totalLength);

        if (insertsBuilder != null)
        {
            String[] insertsArray = insertsBuilder.stringArray;

            int insertsArrayIndex = insertsBuilder.stringArrayIndex;

            while (insertsArrayIndex > 0)
            {
                sb.append(insertsArray[--insertsArrayIndex]);

                // Consumed insert slots are nulled; the inserts builder stays allocated but empty.
                insertsArray[insertsArrayIndex] = null;
            }

            insertsBuilder.stringArrayIndex = 0;

            insertsBuilder.totalLength = 0;
        }

        // At least one appended entry exists here, because inserts are only kept once content is
        // present. Element 0 is not nulled because it is overwritten below.
        sb.append(stringArray[0]);

        for (int loopIndex = 1; loopIndex < stringArrayIndex; loopIndex++)
        {
            sb.append(stringArray[loopIndex]);

            stringArray[loopIndex] = null;
        }

        // The content collapses into one entry, so the next call takes the fast path above.
        stringArray[0] = sb.toString();

        stringArrayIndex = 1;

        return stringArray[0];
    }
}
