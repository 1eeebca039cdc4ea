package com.norlabex.common.cobol;

import java.text.StringCharacterIterator;

import junit.framework.TestCase;

public class PicCharIteratorTest extends TestCase {

	public PicCharIteratorTest(String name) {
		super(name);
	}

	public void testR1() {
		// 0 would be more 'correct' in the iterator, 
		//but with this, a leading ( indicates we are on the 1st pass 
		// of a repeat and do NOT have to skip to the next field
		PicCharIterator p = new PicCharIterator("XXB/0");
		assertEquals('X', p.first());
		assertEquals('X', p.next());
		assertEquals('B', p.next());
		assertEquals('/', p.next());
		assertEquals('0', p.next());
	}
	
    /**
     * Create a PicCharIterator and test first() and next().
     */
    public void testPicIterBasic() {
        PicCharIterator iter = new PicCharIterator("XBBX");

        //Should start at 0
        assertEquals('X', iter.first());
        assertEquals('B', iter.next());
        assertEquals('B', iter.next());
        assertEquals('X', iter.next());
    }
    /**
     * Create and test for repeated characters at the end.
     */
    public void testPicIterA() {
        PicCharIterator iter = new PicCharIterator("XB(2)Z(2)");

        //Should start at 0
        assertEquals('X', iter.first());
        assertEquals('B', iter.next());
        assertEquals('B', iter.next());
        assertEquals('Z', iter.next());
        assertEquals('Z', iter.next());
    }

    /**
     * Create and test for several repeat groups.
     */
    public void testPicIterB() {
        PicCharIterator iter = new PicCharIterator("XX(2)B(2)Z(1)X");
        //Should start at 0
        assertEquals('X', iter.first());
        assertEquals('X', iter.next());
        assertEquals('X', iter.next());
        assertEquals('B', iter.next());
        
        assertEquals('B', iter.next());
        assertEquals('Z', iter.next());
        assertEquals('X', iter.next());
    }

    /**
     * Create and test for several repeat groups.
     */
    public void testPicIterC() {
        PicCharIterator iter = new PicCharIterator("X9(3)X(3)B(2)Z(1)");
        //Should start at 0
        assertEquals('X', iter.first());
        assertEquals('9', iter.next());
        assertEquals('9', iter.next());
        assertEquals('9', iter.next());
        assertEquals('X', iter.next());
        assertEquals('X', iter.next());
        assertEquals('X', iter.next());
        assertEquals('B', iter.next());
        assertEquals('B', iter.next());
        assertEquals('Z', iter.next());
    }

    /**
     * Create and test for a repeat group at the start.
     */
    public void testPicIterD() {
        PicCharIterator iter = new PicCharIterator("X(2)B(3)X(3)B(2)Z(1)XX");
        //Should start at 0
        assertEquals('X', iter.first());
        assertEquals('X', iter.next());
        assertEquals('B', iter.next());
        assertEquals('B', iter.next());
        assertEquals('B', iter.next());
        assertEquals('X', iter.next());
        assertEquals('X', iter.next());
        assertEquals('X', iter.next());
        assertEquals('B', iter.next());
        assertEquals('B', iter.next());
        assertEquals('Z', iter.next());
        assertEquals('X', iter.next());
        assertEquals('X', iter.next());
    }
    
    // repeat count with a leading zero
    public void testPicIterRepNumIncZero() {
	    PicCharIterator iter = new PicCharIterator("99(02)V");
	    //Should start at 0
	    assertEquals('9', iter.first());
	    assertEquals('9', iter.next());
	    assertEquals('9', iter.next());
	    assertEquals('V', iter.next());
    }
	
	public void testPicIterRepNumIncBlah() {
	    PicCharIterator iter = new PicCharIterator("9(5)V99");
	    //Should start at 0
	    assertEquals('9', iter.first());
	    assertEquals('9', iter.next());
	    assertEquals('9', iter.next());
	    assertEquals('9', iter.next());
	    assertEquals('9', iter.next());
	    assertEquals('V', iter.next());
	    assertEquals('9', iter.next());
	    assertEquals('9', iter.next());
	 }
	
    // a picture must iterate like a StringCharacterIterator over its expanded form
    public void testPicIterG() {
    	PicCharIterator picIter = new PicCharIterator("12345(2)");
    	StringCharacterIterator strIter = new StringCharacterIterator("123455");
        
        assertEquals(strIter.first(), picIter.first());
        assertEquals(strIter.next(), picIter.next());
        assertEquals(strIter.next(), picIter.next());
        assertEquals(strIter.next(), picIter.next());
        assertEquals(strIter.next(), picIter.next());
        assertEquals(strIter.next(), picIter.next());
        assertEquals(strIter.next(), picIter.next());
        assertEquals(strIter.next(), picIter.next());
    }
	
}
