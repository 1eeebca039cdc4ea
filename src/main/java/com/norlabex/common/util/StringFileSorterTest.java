/*
 * Tests StringFileSorter's read, sort and write steps on in-memory strings rather than files.
 * TEST_STRING holds five unsorted lines, and SORTED_TEST_STRING holds the same lines in the
 * expected sorted order. SORTED_TEST_STRING serves both as the expected sort result and as the
 * exact text the write step must produce.
 */
package com.norlabex.common.util;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import junit.framework.TestCase;

/**
 * Unit tests for the StringFileSorter.
 * 
 */
public class StringFileSorterTest extends TestCase {

    /**
     * Taken from the running platform so the write test matches what BufferedWriter.newLine emits
     * there.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static final String TEST_STRING = "Hello" + StringFileSorterTest.LINE_SEPARATOR + "test"
            + StringFileSorterTest.LINE_SEPARATOR
            + "abracadabra"
            + StringFileSorterTest.LINE_SEPARATOR
            + "ABBA"
            + StringFileSorterTest.LINE_SEPARATOR
            + "zoo"
            + StringFileSorterTest.LINE_SEPARATOR;

    /**
     * Lines starting with capitals come first because String ordering compares char values,
     * putting "ABBA" and "Hello" before "abracadabra".
     */
    private static final String SORTED_TEST_STRING = "ABBA" + StringFileSorterTest.LINE_SEPARATOR + "Hello"
            + StringFileSorterTest.LINE_SEPARATOR
            + "abracadabra"
            + StringFileSorterTest.LINE_SEPARATOR
            + "test"
            + StringFileSorterTest.LINE_SEPARATOR
            + "zoo"
            + StringFileSorterTest.LINE_SEPARATOR;

    private List<String> performReadOnString(String fileContents) throws IOException {
        Reader stringFile = new StringReader(fileContents);
        List<String> results = StringFileSorter.readStringFile(stringFile);
        stringFile.close();
        return results;
    }

    private List<String> createSortedListFromSORTED_TEST_STRING() {
        List<String> list = new ArrayList<String>();
        // StringTokenizer treats each separator character as a delimiter and skips empty tokens,
        // so a two-character separator and the trailing separator add no empty entries.
        StringTokenizer tokenizer = new StringTokenizer(StringFileSorterTest.SORTED_TEST_STRING, LINE_SEPARATOR);
        while (tokenizer.hasMoreTokens()) {
            list.add(tokenizer.nextToken());
        }

        return list;
    }

    /**
     * Unit tests for the <code>readStringFile</code> method.
     * 
     * @throws Exception
     *             If any error is encountered.
     * 
     */
    /*
     * string file with contents
     */
    public void testReadFile_withContents() throws Exception {
        List<String> results = performReadOnString(StringFileSorterTest.TEST_STRING);
        // The trailing separator does not produce a sixth entry, since empty lines are dropped.
        assertEquals(5, results.size());
    }

    /*
     * blank string file
     */
    public void testReadFile_emptyFile() throws Exception {
        List<String> results = performReadOnString("");
        // Empty input gives an empty list, not null.
        assertEquals(0, results.size());
    }

    /*
     * basic test for sort
     */
    public void testSort() throws Exception {
        List<String> expectedResults = createSortedListFromSORTED_TEST_STRING();
        List<String> results = performReadOnString(StringFileSorterTest.TEST_STRING);
        // sort orders the list in place and returns that same list.
        List<String> sortedResults = StringFileSorter.sort(results);
        assertEquals(expectedResults, sortedResults);
    }

    /*
     * basic test for write
     */
    public void testWriteFile() throws Exception {
        List<String> sortedList = createSortedListFromSORTED_TEST_STRING();

        StringWriter writer = new StringWriter();
        StringFileSorter.writeStringFile(sortedList, writer);
        writer.flush();
        // writeStringFile has already flushed and closed the wrapping writer; the output stays
        // readable through toString.
        writer.close();
        assertEquals(StringFileSorterTest.SORTED_TEST_STRING, writer.toString());
    }
}
