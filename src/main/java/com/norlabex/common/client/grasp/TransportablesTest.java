/*
 * Tests the Transportables container with FORM_FIELDS records built by createTransportable.
 * Transportables.equals compares the code, the count and each element's toString(), so separate
 * records with the same name and columns count as equal. The write test decodes the two-short
 * header, then compares the next bytes with those from writing the first record on its own. The
 * add test checks that the count grows by one.
 */
package com.norlabex.common.client.grasp;

import com.norlabex.common.util.ByteArrayTestCase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Transportables Test Case.
 * 
 *
 */
public class TransportablesTest extends ByteArrayTestCase {

	/**
	 * JUnit 3 style constructor that passes the test name to ByteArrayTestCase.
	 */
	public TransportablesTest(String arg0)
	{
		super(arg0);
	}
	
	public void testCompareEquals() throws Exception
	{
	  	// Four separate instances with the same content; they are equal only because equals
	  	// compares toString() text rather than object identity.
	  	Transportable[] transportableArraySample = new Transportable[2];
	  	transportableArraySample[0] = createTransportable("hello", 1);
	  	transportableArraySample[1] = createTransportable("hello", 1);
	  	Transportable[] transportableArrayExpected = new Transportable[2];
	  	transportableArrayExpected[0] = createTransportable("hello", 1);
	  	transportableArrayExpected[1] = createTransportable("hello", 1);
	  	
	  	Transportables transportablesSample = new Transportables(46, transportableArraySample);
	  	Transportables transportablesExpected = new Transportables(46, transportableArrayExpected);
	  	assertEquals("The two transportables should be equal", 
	  			transportablesExpected, 
	  			transportablesSample);
	}

	public void testCompareNotEquals() throws Exception
	{
	  	Transportable[] transportableArraySample = new Transportable[2];
	  	transportableArraySample[0] = createTransportable("hello", 1);
	  	transportableArraySample[1] = createTransportable("hello", 1);
	  	Transportable[] transportableArrayExpected = new Transportable[2];
	  	transportableArrayExpected[0] = createTransportable("hello", 1);
	  	// Only the second element's columns differ (1 against 2), so equals must reach index 1,
	  	// and FORM_FIELDS toString must include Columns for this test to pass.
	  	transportableArrayExpected[1] = createTransportable("hello", 2);
	  	
	  	Transportables transportablesSample = new Transportables(46, transportableArraySample);
	  	Transportables transportablesExpected = new Transportables(46, transportableArrayExpected);
	  	assertEquals("The two transportables shouldn't be equal", 
	  			false, 
	  			transportablesExpected.equals(transportablesSample));
	}

	/**
	 * Sets just Name and Columns; every other field keeps its default, so records built with the
	 * same arguments encode the same.
	 */
	private FORM_FIELDS_Transportable createTransportable(String name, int columns)
	{
		FORM_FIELDS_Transportable transportable = new FORM_FIELDS_Transportable();
		transportable.Name = name;
		transportable.Columns = columns;
		
		return transportable;
	}

	public void testWrite() throws Exception
	{
	  	Transportable[] transportableArraySample = new Transportable[2];
	  	transportableArraySample[0] = createTransportable("hello", 1);
	  	transportableArraySample[1] = createTransportable("hello", 1);
	  	Transportables transportablesSample = new Transportables(46, transportableArraySample);
		  
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
	  	transportablesSample.write(new DataOutputStream(baos));
	  	
	  	// Writing one record alone gives the expected bytes for a single element inside the
	  	// container stream.
	  	ByteArrayOutputStream oneRecord = new ByteArrayOutputStream();
	  	transportableArraySample[0].write(new DataOutputStream(oneRecord));
	  	
	  	byte[] dataWritten = baos.toByteArray();
	  	DataInputStream dis = new DataInputStream(new ByteArrayInputStream(dataWritten));
	  	// The header is the code and then the count, each written as a two-byte short, so it takes
	  	// four bytes.
	  	assertEquals("Check correct type written", 46, dis.readShort());
	  	assertEquals("Check correct count written", 2, dis.readShort());

	  	byte[] sample = new byte[oneRecord.size()];
	  	byte[] expected = oneRecord.toByteArray();
	  	// Offset 4 skips that header; only the first record is compared, and the second has
	  	// identical content.
	  	System.arraycopy(dataWritten, 4, sample, 0, oneRecord.size());
	 

	  	assertEquals("each record should be coded to byte array", expected, sample);

	}
	
	public void testShouldBeAbleToAddATransportable() throws Exception
	{
	  	Transportable[] transportableArraySample = new Transportable[2];
	  	transportableArraySample[0] = createTransportable("hello", 1);
	  	transportableArraySample[1] = createTransportable("hello", 1);
	  	Transportables transportablesSample = new Transportables(46, transportableArraySample);
	  	
	  	// add copies the array into one that is one slot longer, so the count goes from 2 to 3.
	  	transportablesSample.add(createTransportable("fred", 2));
	  	assertEquals(3, transportablesSample.getCount());
	  	
	}


}
