package com.norlabex.common.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class that can sort a plain text file alphabetically.
 * <p>
 * It supports reading a stream line by line to a List, sorting that List, and
 * writing the contents of a List to a stream.
 * <p>
 * The class can also be called from the command line with a single parameter
 * indicating the file to sort. The class will then do the sorting in-place
 * 
 */
public class StringFileSorter {
	/**
	 * Opens a file in order to call the readStringFile method
	 * 
	 * @param location
	 *            String value representing the location of the file to get the
	 *            list from
	 * @throws IOException
	 *             - thrown if there are problems with the file
	 * @return A list of String values, one for each non-empty line of the file
	 * @see #readStringFile(Reader)
	 */
	private static List<String> getListToSort(String location) throws IOException {
		// readStringFile closes its BufferedReader on success, which also closes this reader, so
		// the close below repeats it.
		Reader fileReader = new FileReader(location);
		List<String> fileContents = readStringFile(fileReader);
		fileReader.close();
		return fileContents;
	}

	/**
	 * Opens a file in order to write the contains of the sorted list into it
	 * 
	 * @param sortedList
	 *            List containing the sorted data to write into the file
	 * @param location
	 *            String value representing the location of the file to write the
	 *            data to
	 * @throws IOException
	 *             - if there are problems with the file
	 * @see #writeStringFile(List, Writer)
	 */
	private static void writeSortedList(List<String> sortedList, String location) throws IOException {
		// FileWriter empties the file on opening. Writing back to the same path works only because
		// main has already read the whole file into memory.
		Writer fileWriter = new FileWriter(location);
		writeStringFile(sortedList, fileWriter);
		fileWriter.close();
	}

	/**
	 * Main convenience method for the class to allow users to access the sort
	 * function using the command line prompt
	 * <p>
	 * This runs the sorter in "in-place" mode
	 * 
	 * @param args
	 *            String array
	 * @throws IOException
	 *             - thrown if there are problems with the file
	 * @see #getListToSort
	 * @see #sort(List)
	 * @see #writeSortedList
	 */
	public static void main(String args[]) throws IOException {
		if (args.length != 1) {
			displayUsageInfo();
			return;
		}
		// 1. Get a list of Strings to sort
		String location = args[0];
		// The file must be fully read and closed before writeSortedList opens it for writing, or
		// its contents are lost.
		List<String> listToSort = getListToSort(location);
		// 2. Sort them
		List<String> sortedList = sort(listToSort);
		// 3. Write out the results
		writeSortedList(sortedList, location);
	}

	private static void displayUsageInfo() {
		System.out.println("Usage: StringFileSorter <location_of_file_to_sort>");
	}

	/**
	 * Reads a whole stream of strings and returns a List of Strings, where each
	 * string is a non-empty line in the original stream
	 * 
	 * @param stringFile
	 *            Reader object representing a stream of strings
	 * @throws IOException
	 *             if there's an exception reading the file
	 */
	public static List<String> readStringFile(Reader stringFile) throws IOException {
		List<String> results = new ArrayList<String>();
		BufferedReader bufferedReader = new BufferedReader(stringFile);
		String stringRead = null;
		while ((stringRead = bufferedReader.readLine()) != null) {
			// Empty lines are dropped, so the sorted file has no blank lines. Lines containing
			// only spaces are kept.
			if (stringRead.length() > 0) {
				results.add(stringRead);
			}
		}
		// This also closes the Reader passed in by the caller.
		bufferedReader.close();
		return results;
	}

	/**
	 * Method that does the sorting
	 * 
	 * @param results
	 *            List of String values
	 * @return A sorted List of the String values originally passed
	 */
	public static List<String> sort(List<String> results) {
		// The list is sorted in place, and the same list, not a copy, is returned.
		Collections.sort(results);
		return results;
	}

	/**
	 * Writes a whole list of strings to a stream, one per line.
	 * 
	 * @param stringFile
	 *            Destination for the strings
	 * @param stringContents
	 *            The list of Strings to write to the stream
	 * @throws IOException
	 *             if there is a problem writing to the stream
	 * @see #readStringFile(Reader)
	 */
	public static void writeStringFile(List<String> stringContents, Writer stringFile) throws IOException {
		BufferedWriter bufferedWriter = new BufferedWriter(stringFile);
		Iterator<String> iter = stringContents.iterator();
		while (iter.hasNext()) {
			String content = iter.next();
			bufferedWriter.write(content);
			// newLine writes the platform separator, so line endings may change from the input's,
			// and the last line always ends with one.
			bufferedWriter.newLine();
		}
		bufferedWriter.flush();
		// This also closes the caller's Writer.
		bufferedWriter.close();
	}
}
