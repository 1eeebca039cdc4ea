/*
 * Parses COBOL copybook text with CopybookParser and checks which callbacks it fires on an
 * assembler. TestAssembler records each callback argument into one string that starts with "B",
 * and the tests compare that string with an expected literal. Most inputs first go through
 * CobolPreprocessor.preProcess, which in these tests replaces a tag placeholder and drops the
 * fixed-format sequence columns. Some tests only require that parsing finishes without an
 * exception. The error tests require a ParseException that carries the faulty line's text and its
 * 1-based line number.
 */
package com.norlabex.common.cobol;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import junit.framework.TestCase;

/**
 * Each public method whose name starts with "test" is a JUnit 3 test case, and each one parses its
 * own input with a new parser and a new assembler, so no state carries over between tests.
 */
public class ParserTest extends TestCase {
   
   
   /**
    * Free-format copybook with no sequence columns, fed straight to the parser without
    * preprocessing; it uses SIGN, OCCURS with and without DEPENDING ON, JUSTIFIED, BLANK WHEN
    * ZERO, a lower-case picture and the PICTURE spelling.
    */
   private final static String example_cb =
	   "03 emp-rec. \n" +
	   " 05 emp-ssn	pic s9(9) VALUE 42 SIGN LEADING SEPARATE.\n" +
	   " 05 emp-bal     pic 9(5)V99.\n" +
	   "\n" +
	   " 05 emp-addr occurs 2 Times.\n" +
	   "   07 emp-a-street	pic x(30) JUSTIFIED RIGHT.\n" +
	   "   07 emp-a-city	pic x(20).\n" +
	   "   07 emp-a-st		pic x(2).\n" +
	   "   07 emp-a-zip		pic x(9).\n" +
	   "\n" +
	   " 05 emp-name.\n" +
	   "   07 emp-n-last	pic x(15).\n" +
	   "   07 emp-n-first	pic x(15).\n" +
	   "   07 emp-n-mi		pic x(1).\n" +
	   "   07 emp-single        picture x.\n" +
	   "\n" +
	   " 05 emp-vartab occurs 1 to 1000 Times Depending On emp-ssn.\n" +
	   "   07 emp-a-val pic 9 BLANK WHEN ZERO.\n" +
	   "   07 emp-a-edit pic ZZZ.ZZ+.\n" +
	   "\n"
	   ;
   
   /**
    * Turns the parser's callbacks into one flat string with no separators, so every field in an
    * expected string is just its name, then its level, then its clause values, run together.
    */
   static class TestAssembler implements ICopybookAssembler {
      
      /**
       * Created only in beginAssembly, so any callback that arrives before beginAssembly would hit
       * a null buffer.
       */
      private StringBuffer sb;
      /**
       * Holds the recorded text only after endAssembly; before that it is empty, so a parse that
       * stops early leaves nothing to compare.
       */
      private String strval = "";
      
      public String getStrval() {
         return strval;
      }
      
      public void beginAssembly() {
         // The leading "B" marks that beginAssembly ran, and every expected string in these tests
         // starts with it.
         sb = new StringBuffer("B");
         strval = "";
      }
      
      /**
       * Appends the name and then the level as a plain int, so level 03 is written as "3" and
       * "emp-rec" at level 03 records as "emp-rec3".
       */
      public void beginDataDescription(String name, int levelNumber) {
         sb.append(name);
         sb.append(levelNumber);
      }
      
      /**
       * Records the picture as the parser passes it, so the expected strings show how the parser
       * normalises pictures, for example X(01) becoming X(1).
       */
      public void setPictureClause(String picture) {
         sb.append(picture);
      }
      
      /**
       * For numeric VALUE literals the expected strings show the parser's form of the value, such
       * as 00001 on an 88 entry recording as "1".
       */
      public void setValueClause(String value) {
         sb.append(value);
      }
      
      public void setUsageClause(String usage) {
         sb.append(usage);
      }
      
      /**
       * External, global and synchronized clauses and endDataDescription leave no trace, so the
       * tests cannot tell whether they fire.
       */
      public void setExternalClause() {
      }
      
      public void setGlobalClause() {
      }
      
      /**
       * Writes the two booleans as "true"/"false" in the order separate, leading; SIGN LEADING
       * SEPARATE gives "truetrue" and SIGN TRAILING gives "falsefalse".
       */
      public void setSignClause(boolean seperateChar, boolean leading) {
         sb.append(seperateChar);
         sb.append(leading);
      }
      
      /**
       * Writes "OCCURS", the lower and upper bound and the depending-on name; "occurs 2 Times"
       * records as "OCCURS0:2null", so a fixed count arrives with a lower bound of 0 and a null
       * name.
       */
      public void setOccursClause(int fromVal, int toVal, String dependingOn) {
         sb.append("OCCURS"); sb.append(fromVal); sb.append(":"); sb.append(toVal); sb.append(dependingOn);
      }
      
      public void setSynchronizedClause() {
      }
      
      /**
       * The expected string in testA has no "JUST" or "BLANK" marker, so that assertion passes
       * only if these two callbacks are not fired for its input.
       */
      public void setJustifiedClause() {
         sb.append("JUST");
      }
      
      public void setBlankWhenZeroClause() {
         sb.append("BLANK");
      }
      
      public void endDataDescription() {
      }
      
      /**
       * Copies the buffer into strval; getStrval shows the result only after this call.
       */
      public void endAssembly() {
         strval = sb.toString(); 
      }
      
      /**
       * Writes the marker and the redefined name together, for example
       * "REDEFINESIN00-CD-INTERNET-MSG".
       */
      public void setRedefinesClause(String redefineName) {
    	 sb.append("REDEFINES" + redefineName); 
      }
      
   }
   
   
   public ParserTest(String name) {
      super(name);
   }   
   
   /**
    * ISO-8859-1 is a charset every Java platform must support, so the catch branch and the null
    * return are not reached in practice.
    */
   private InputStream createInputStream(String string){
	   try {
		   byte[] bytes = string.getBytes("ISO8859-1");
		   return new ByteArrayInputStream(bytes);
	   } catch (UnsupportedEncodingException e) {
		   e.printStackTrace();
	   }
	   return null;
   }
   
   
   /**
    * Parses example_cb without preprocessing and compares the whole recorded string in one
    * assertion.
    */
   public void testA() {
	   try {
		   final String testdataResource = example_cb;
		   InputStream is = new ByteArrayInputStream(testdataResource.getBytes("ISO8859-1")); 
		   // The stream is built just above and cannot be null, so this check always passes.
		   assertNotNull("Resource example.cb Not Found", is);
		   CopybookParser parser = new CopybookParser(is);
		   TestAssembler assembler = new TestAssembler();
		   parser.assembleDataDescriptions(assembler);
		   // Each segment is name, level and then clauses; "emp-ssn5s9(9)42truetrue" is emp-ssn at
		   // level 05, picture s9(9), VALUE 42, then separate=true and leading=true from SIGN
		   // LEADING SEPARATE.
		   assertEquals("Bemp-rec3" +
		         "emp-ssn5s9(9)42truetrue" +
		         "emp-bal59(5)V99" +
		         "emp-addr5OCCURS0:2null" +
		         "emp-a-street7x(30)" +
		         "emp-a-city7x(20)" +
		         "emp-a-st7x(2)" +
		         "emp-a-zip7x(9)" +
		         "emp-name5" +
		         "emp-n-last7x(15)" +
		         "emp-n-first7x(15)" +
		         "emp-n-mi7x(1)" +
		         "emp-single7x" +
		         "emp-vartab5OCCURS1:1000emp-ssn" +
		         "emp-a-val79" +
		         "emp-a-edit7ZZZ.ZZ+",
		         assembler.getStrval());
	   } catch (Exception e) {
		   // Any exception, including a ParseException from the parser, is turned into a test
		   // failure that shows its message.
		   fail(e.getMessage());
	   }
      
   }
   
   
		 
   /**
    * Fixed-format copybook with sequence numbers in columns 1 to 6 and 73 to 80 and a ":TAG:"
    * placeholder at the start of every data name; the 88 entries give condition values under
    * REASON-CODE.
    */
   private final String mlmt036o = "" +
"000100 01  :TAG:-OUTPUT-PARAMETERS.                                     00010000\n"+
"000200     03  :TAG:-OBJECT-STATUS            PIC  X(01).               00020000\n"+
"000300                                                                  00030007\n"+
"000400     03  :TAG:-SESSION-ID-IND           PIC  X(01).               00040000\n"+
"000500     03  :TAG:-SESSION-ID               PIC  X(40).               00050000\n"+
"000600                                                                  00060007\n"+
"000700     03  :TAG:-SLB-LOGON-ID-IND         PIC  X(01).               00070006\n"+
"000800     03  :TAG:-SLB-LOGON-ID             PIC  X(08).               00080006\n"+
"000900                                                                  00090007\n"+
"001000     03  :TAG:-LAST-LOGON-DTTM-IND      PIC  X(01).               00100002\n"+
"001100     03  :TAG:-LAST-LOGON-DTTM          PIC  X(26).               00110003\n"+
"001200                                                                  00120007\n"+
"001300     03  :TAG:-MESSAGE-TEXT-IND         PIC  X(01).               00130008\n"+
"001400     03  :TAG:-MESSAGE-TEXT             PIC  X(160).              00140008\n"+
"001500                                                                  00150007\n"+
"001600     03  :TAG:-REASON-CODE              PIC  9(05).               00160000\n"+
"001700         88 :TAG:-SUCCESS                   VALUE   00000.        00170000\n"+
"001800         88 :TAG:-FATAL-ERROR               VALUE   00001.        00180000\n"+
"001900         88 :TAG:-UNRECOGNISED              VALUE   00002.        00190005\n";
   
   /**
    * Fixed-format input whose first line holds only a sequence number, so parsing has to skip
    * lines with an empty text area.
    */
   private static final String mlmt036i = "" +
"000100                                                                  00010000\n"+
"000200 01  :TAG:-INPUT-PARAMETERS.                                      00020000\n"+
"000300     03  :TAG:-SESSION-ID-IND           PIC  X(01).               00030000\n"+
"000400     03  :TAG:-SESSION-ID               PIC  X(40).               00040000\n"+
"000500     03  :TAG:-SLB-LOGON-ID-IND         PIC  X(01).               00050002\n"+
"000600     03  :TAG:-SLB-LOGON-ID             PIC  X(08).               00060002\n"+
"000700                                                                  00070000\n";
   
   /**
    * Adds comment lines with an asterisk in column 7, nested group levels, OCCURS without TIMES,
    * pictures such as "X" with no count, and a REDEFINES clause split across two lines.
    */
   private static final String mlmt030o = "" +
"000100***************************************************************** 00010001\n"+
"000200*                                                               * 00020001\n"+
"000300*  CSA REPLY MESSAGE FOR TXN ML30. MORTGAGE TRACKING SEARCH     * 00030002\n"+
"000400*  SCREEN.                                                      * 00040002\n"+
"000500*                                                               * 00050001\n"+
"000600***************************************************************** 00060001\n"+
"000700                                                                  00070001\n"+
"000701                                                                  00080001\n"+
"000702 01  :TAG:-OUTPUT-PARAMETERS.                                     00090001\n"+
"000703                                                                  00100001\n"+
"000704     05  :TAG:-OBJECT-STATUS                      PIC  X(01).     00110001\n"+
"000705         88  :TAG:-SUCCESS-OBJECT-STATUS    VALUE ' '.            00120001\n"+
"000706         88  :TAG:-VAL-ERR-OBJECT-STATUS    VALUE 'V'.            00130001\n"+
"000707         88  :TAG:-NO-OBJ-OBJECT-STATUS     VALUE 'N'.            00140001\n"+
"000708         88  :TAG:-FATAL-OBJECT-STATUS      VALUE 'E'.            00150001\n"+
"000709     05  :TAG:-REQUEST-DATA.                                      00160001\n"+
"000733                                                                      0033\n"+
"000734         10  :TAG:-SESSION-ID-IND           PIC  X.                   0034\n"+
"000735         10  :TAG:-SESSION-ID               PIC  X(40).               0035\n"+
"000736         10  :TAG:-SLB-LOGON-ID-IND         PIC  X(01).               0036\n"+
"000737         10  :TAG:-SLB-LOGON-ID             PIC  X(08).               0037\n"+
"000738         10  :TAG:-REG-AGENT-CODE-IND       PIC  X(01).               0038\n"+
"000739         10  :TAG:-REG-AGENT-CODE           PIC  X(06).               0039\n"+
"000740         10  :TAG:-AGENT-TYPE-IND           PIC  X(01).               0040\n"+
"000741         10  :TAG:-AGENT-TYPE               PIC  X(01).               0041\n"+
"000742         10  :TAG:-MORTGAGE-TYPE-IND        PIC  X(01).               0042\n"+
"000743         10  :TAG:-MORTGAGE-TYPE            PIC  X(01).               0043\n"+
"000744         10  :TAG:-MORTGAGE-NUMBER-IND      PIC  X.                   0044\n"+
"000745         10  :TAG:-MORTGAGE-NUMBER          PIC  X(10).               0045\n"+
"000746         10  :TAG:-SURNAME-IND              PIC  X.                   0046\n"+
"000747         10  :TAG:-SURNAME                  PIC  X(40).               0047\n"+
"000748         10  :TAG:-PART-NAME-IND            PIC  X.                   0048\n"+
"000749         10  :TAG:-PART-NAME                PIC  X.                   0049\n"+
"000750         10  :TAG:-INPUT-AGENT-IND          PIC  X.                   0050\n"+
"000760         10  :TAG:-INPUT-AGENT              PIC  X(06).               0051\n"+
"000770                                                                      0052\n"+
"001003     05  :TAG:-RETRIEVED-DATA.                                    00600001\n"+
"001004                                                                  00610001\n"+
"001005         10  :TAG:-NUM-MTG-ENTRIES-IND            PIC  X(01).     00620001\n"+
"001006         10  :TAG:-NUM-MTG-ENTRIES                PIC  9(02).     00630001\n"+
"001007         10  :TAG:-MORTGAGE-TABLE.                                00640001\n"+
"001008                                                                  00650001\n"+
"001009             15  :TAG:-MORTGAGE-TABLE-ENTRY OCCURS 99.            00660001\n"+
"001010                                                                  00670001\n"+
"001011                 20  :TAG:-MTG-NUMBER-IND         PIC  X(01).     00680001\n"+
"001012                 20  :TAG:-MTG-NUMBER             PIC  X(10).     00690001\n"+
"001013                 20  :TAG:-APPLSEQ-IND            PIC  X(01).     00700001\n"+
"001014                 20  :TAG:-APPLSEQ                PIC  X(02).     00700001\n"+
"001015                 20  :TAG:-APPL1-SURNAME-IND      PIC  X(01).     00700001\n"+
"001016                 20  :TAG:-APPL1-SURNAME          PIC  X(40).     00710001\n"+
"001017                 20  :TAG:-APPL2-SURNAME-IND      PIC  X(01).     00720001\n"+
"001018                 20  :TAG:-APPL2-SURNAME          PIC  X(40).     00730001\n"+
"001019                 20  :TAG:-KEY-STAGE-AP-TYPE-IND  PIC  X(01).     00740001\n"+
"001020                 20  :TAG:-KEY-STAGE-AP-TYPE      PIC  X(03).     00750001\n"+
"001021                 20  :TAG:-AGENT-CODE-IND         PIC  X(01).     00760001\n"+
"001022                 20  :TAG:-AGENT-CODE             PIC  X(06).     00770001\n"+
"001023                 20  :TAG:-MORTGAGE-AMOUNT-IND    PIC  X(01).     00780001\n"+
"001024                 20  :TAG:-MORTGAGE-AMOUNT        PIC Z(6)9.99.   00790010\n"+
"001025                 20  :TAG:-MTG-AMOUNT REDEFINES                   00800010\n"+
"001026                        :TAG:-MORTGAGE-AMOUNT     PIC  X(10).     00810010\n"+
"001027                 20  :TAG:-APPL-COMPL-DATE-IND    PIC  X(01).     00820001\n"+
"001028                 20  :TAG:-APPL-COMPL-DATE        PIC  X(10).     00830001\n"+
"001029                                                                  00840001\n"+
"002516     05  :TAG:-RETURN-CODE                        PIC  9(05).     00850001\n"+
"002529         88 :TAG:-GENERAL-ERROR             VALUE   00000.        00860000\n"+
"002530         88 :TAG:-MTG-NOTFOUND              VALUE   00001.        00870000\n"+
"002540         88 :TAG:-WRONG-AGENT               VALUE   00002.        00880000\n"+
"002541         88 :TAG:-MTG-NOTMATCHED            VALUE   00003.        00890000\n"+
"002542         88 :TAG:-AGENT-NOTPARENT           VALUE   00004.        00900000\n"+
"002550     05  :TAG:-REASON-CODE                        PIC  9(05).     00910001\n"+
"002560         88 :TAG:-SUCCESS                   VALUE   00000.        00920000\n"+
"002570         88 :TAG:-FATAL-ERROR               VALUE   00001.        00930000\n"+
"002580         88 :TAG:-MTG-OVERFLOW              VALUE   00002.        00940000\n"+
"002581         88 :TAG:-SRCH-ERROR                VALUE   00003.        00950000\n";
   
   
   /**
    * Checks both the tag replacement and the picture normalisation on the mlmt036o input.
    */
   public void testmlmt036o() {
      try {
    	  final String testdataResource = mlmt036o;
    	  InputStream is = createInputStream(testdataResource);
    	  assertNotNull("Resource testdata/mlmt036o.copybook Not Found", is);
    	  // Replaces each ":TAG:" with "SLB" before parsing, which is why every recorded name
    	  // starts with "SLB-".
    	  InputStream isReplaced = CobolPreprocessor.preProcess(is, ":TAG:", "SLB", false);
    	  CopybookParser parser = new CopybookParser(isReplaced);
    	  TestAssembler assembler = new TestAssembler();
    	  parser.assembleDataDescriptions(assembler);
    	  // Level numbers and pictures run together here: "SLB-REASON-CODE39(5)" is level 3
    	  // followed by picture 9(5), and "SLB-SUCCESS880" is level 88 with VALUE 00000 recorded
    	  // as "0".
    	  assertEquals("" +
    			"BSLB-OUTPUT-PARAMETERS1" +
    			"SLB-OBJECT-STATUS3X(1)" +
    			"SLB-SESSION-ID-IND3X(1)" +
    			"SLB-SESSION-ID3X(40)" +
    			"SLB-SLB-LOGON-ID-IND3X(1)" +
    			"SLB-SLB-LOGON-ID3X(8)" +
    			"SLB-LAST-LOGON-DTTM-IND3X(1)" +
    			"SLB-LAST-LOGON-DTTM3X(26)" +
    			"SLB-MESSAGE-TEXT-IND3X(1)" +
    			"SLB-MESSAGE-TEXT3X(160)" +
    			"SLB-REASON-CODE39(5)" +
    			"SLB-SUCCESS880" +
    			"SLB-FATAL-ERROR881" +
    			"SLB-UNRECOGNISED882",
    			assembler.getStrval());
      } catch (Exception e) {
    	  // assertTrue with false always fails, so any exception during preprocessing or parsing
    	  // fails the test and reports its message.
    	  assertTrue(e.getMessage(),false);
      }
      
      
      
   }
   /**
    * Passes as long as preprocessing and parsing throw nothing; the recorded string is not
    * checked.
    */
   public void testmlmt036i() {
	   try {
		   final String testdataResource = mlmt036i;
		   InputStream is = createInputStream(testdataResource);
		   assertNotNull("Resource testdata/mlmt036i.copybook Not Found", is);
		   InputStream isReplaced = CobolPreprocessor.preProcess(is, ":TAG:", "SLB", false);
		   CopybookParser parser = new CopybookParser(isReplaced);
		   TestAssembler assembler = new TestAssembler();
		   parser.assembleDataDescriptions(assembler);
	   } catch (Exception e) {
		   assertTrue(e.getMessage(),false);
	   }
      
      
      
   }
   
   
   
   public void testmlmt030o() {
      try {
    	  final String testdataResource = mlmt030o;
    	  InputStream is = createInputStream(testdataResource);
    	  assertNotNull("Resource testdata/mlmt030o.copybook Not Found", is);
    	  InputStream isReplaced = CobolPreprocessor.preProcess(is, ":TAG:", "SLB", false);
    	  CopybookParser parser = new CopybookParser(isReplaced);
    	  TestAssembler assembler = new TestAssembler();
    	  parser.assembleDataDescriptions(assembler);
      } catch (Exception e) {
    	  // Prints the stack trace before failing, so a parse problem in this larger copybook can
    	  // be traced to where it was raised.
    	  e.printStackTrace();
    	  assertTrue(e.getMessage(),false);
      }
   } 
   
   /**
    * Several lines repeat the same sequence numbers, such as 000610 and 000620; the test needs
    * parsing to succeed anyway.
    */
   private final String mlmt030i = "" +
		   "000100                                                                  00010000\n"+
		   "000200 01  :TAG:-INPUT-PARAMETERS.                                      00020000\n"+
		   "000300     03  :TAG:-SESSION-ID-IND           PIC  X.                   00030000\n"+
		   "000400     03  :TAG:-SESSION-ID               PIC  X(40).               00040000\n"+
		   "000500     03  :TAG:-SLB-LOGON-ID-IND         PIC  X(01).               00050000\n"+
		   "000600     03  :TAG:-SLB-LOGON-ID             PIC  X(08).               00060000\n"+
		   "000610     03  :TAG:-REG-AGENT-CODE-IND       PIC  X(01).               00060000\n"+
		   "000620     03  :TAG:-REG-AGENT-CODE           PIC  X(06).               00060000\n"+
		   "000610     03  :TAG:-AGENT-TYPE-IND           PIC  X(01).               00060000\n"+
		   "000620     03  :TAG:-AGENT-TYPE               PIC  X(01).               00060000\n"+
		   "000610     03  :TAG:-MORTGAGE-TYPE-IND        PIC  X(01).               00060000\n"+
		   "000620     03  :TAG:-MORTGAGE-TYPE            PIC  X(01).               00060000\n"+
		   "000690     03  :TAG:-MORTGAGE-NUMBER-IND      PIC  X.                   00060000\n"+
		   "000691     03  :TAG:-MORTGAGE-NUMBER          PIC  X(10).               00060000\n"+
		   "000692     03  :TAG:-SURNAME-IND              PIC  X.                   00060000\n"+
		   "000693     03  :TAG:-SURNAME                  PIC  X(40).               00060000\n"+
		   "000694     03  :TAG:-PART-NAME-IND            PIC  X.                   00060000\n"+
		   "000695     03  :TAG:-PART-NAME                PIC  X.                   00060000\n"+
		   "000696     03  :TAG:-INPUT-AGENT-IND          PIC  X.                   00060000\n"+
		   "000697     03  :TAG:-INPUT-AGENT              PIC  X(06).               00060000\n";


public void testmlmt030i() {
	try {
		final String testdataResource = mlmt030i;
		InputStream is = createInputStream(testdataResource);
		assertNotNull("Resource testdata/mlmt030i.copybook Not Found", is);
		InputStream isReplaced = CobolPreprocessor.preProcess(is, ":TAG:", "SLB", false);
		CopybookParser parser = new CopybookParser(isReplaced);
		TestAssembler assembler = new TestAssembler();
		parser.assembleDataDescriptions(assembler);
	} catch (Exception e) {
		assertTrue(e.getMessage(),false);
	}
}

   /**
    * Free-format copybook in which VALUE and OCCURS clauses sit on continuation lines, so an entry
    * only ends at its period and not at the end of a line.
    */
   private static String BKIN001  =
   "       01  ZX98-CSA-MESSAGE.\n"+
   "\n"+
   "           03  ZX98-INPUT.\n"+
   "               05  ZX98-PROIV-KEYWORD            PIC X(12)\n"+
   "                                                 VALUE 'ZXAPR'.\n"+
   "               05  ZX98-PROIV-TRANCODE           PIC X(4)\n"+
   "                                                 VALUE 'PROM'.\n"+
   "               05  ZX98-DATA-LENGTH              PIC 9(5)\n"+
   "                                                 VALUE 02580.\n"+
   "               05  ZX98-REF-ID                   PIC X(12).\n"+
   "               05  ZX98-PAYMENT-LEVEL            PIC Z(9)9.99\n"+
   "                                                 OCCURS 50.\n"+
   "               05  ZX98-PAYMENT-LEVEL-LEN        PIC 9(4)\n"+
   "                                                 OCCURS 50.\n"+
   "               05  ZX98-AMOUNT-OF-EXTRA          PIC Z9(9)9.99\n"+
   "                                                 OCCURS 50.\n"+
   "               05  ZX98-TIME-OF-EXTRA            PIC 9(4)\n"+
   "                                                 OCCURS 50.\n"+
   "               05  ZX98-AMOUNT-OF-ADVANCE        PIC Z9(9)9.99\n"+
   "                                                 OCCURS 50.\n"+
   "               05  ZX98-TIME-OF-ADVANCE          PIC 9(4)\n"+
   "                                                 OCCURS 50.\n"+
   "               05  ZX98-PERIODS-PER-YEAR         PIC 9(3).\n"+
   "\n"+
   "           03  ZX98-OUTPUT.\n"+
   "               05  ZX98-APR                      PIC Z9.9(7)-.\n"+
   "               05  ZX98-RETURN-CODE              PIC 9(4).\n"+
   "               \n";

  
  public void testBKIN001() {
      try {
    	  final String testdataResource = BKIN001;
    	  InputStream is = createInputStream(testdataResource);
    	  assertNotNull("Resource testdata/BKIN001.copybook Not Found", is);
    	  // Parsed without preprocessing, since the input has neither sequence columns nor tag
    	  // placeholders.
    	  CopybookParser parser = new CopybookParser(is);
    	  TestAssembler assembler = new TestAssembler();
    	  parser.assembleDataDescriptions(assembler);
      } catch (Exception e) {
    	  assertTrue(e.getMessage(),false);
      }
   } 
  /**
   * The last entry ends with no newline after its period, so the end of the input has to close the
   * final entry.
   */
  private static final String copybookWithTwoDashes = "" + 
	   	"01  IN00-TEST-RECORD.\n" +
	    " 03  IN00-TEST-GROUP.\n" +
	    "        05  IN00-TESTING .\n" +
	    "                   07  STRINGFIELD1           PIC  --99 . \n" +
	    "                   07  STRINGFIELD2           PIC  X(15) . " ; 
  /**
   * The expected results for these picture variants show the parser's rewriting of editing
   * symbols: a minus keeps its form when it is first or follows a digit, becomes "m" when it
   * follows another minus or a comma, and every comma becomes "c".
   */
  private static final String copybookWithAlldashes = "" + 
		"01  IN00-TEST-RECORD.\n" +
	    " 03  IN00-TEST-GROUP.\n" +
	    "        05  IN00-TESTING .\n" +
	    "                   07  STRINGFIELD1           PIC  ---- . \n"; 
  private static final String copybookWithDashesAtTheEnd = "" + 
		"01  IN00-TEST-RECORD.\n" +
	    " 03  IN00-TEST-GROUP.\n" +
	    "        05  IN00-TESTING .\n" +
	    "                   07  STRINGFIELD1           PIC  999- . \n"; 
  private static final String copybookWithOneDash = "" + 
		"01  IN00-TEST-RECORD.\n" +
	    " 03  IN00-TEST-GROUP.\n" +
	    "        05  IN00-TESTING .\n" +
	    "                   07  STRINGFIELD1           PIC  -999 . \n"; 
  private static final String copybookWithOneComma = "" + 
		  "01  IN00-TEST-RECORD.\n" + 
		  " 03  IN00-TEST-GROUP.\n" + 
		  "        05  IN00-TESTING .  \n" +
		  "                   07  STRINGFIELD1           PIC  999,999.99 .\n"; 
  private static final String copybookWithCommasAndDashes = "" + 
		  "01  IN00-TEST-RECORD.\n" + 
		  " 03  IN00-TEST-GROUP.\n" + 
		  "        05  IN00-TESTING .  \n" +
		  "                   07  STRINGFIELD1           PIC  ----,---,---.99 .\n";
  /**
   * The REDEFINES target is never declared in this input; the test expects the parser to pass the
   * name through without resolving it.
   */
  private static final String copybookWithRedefines = "" + 
			"01  IN00-TEST-RECORD.\n" +
		    " 03  IN00-TEST-GROUP. \n" +
		    "        05  IN00-CD-INTERNET-MSG-NUMERIC REDEFINES IN00-CD-INTERNET-MSG.";
  private static final String copybookWithAnErrorLine = "" + 
			"01  IN00-TEST-RECORD.\n" +
		    " 03  IN00-TEST-GROUP.\n" +
		    "        05 IN00-TESTING BLAH .  \n" +
		    "                   07  STRINGFIELD1           PIC  X(15) .\n" ;
  /**
   * Text with no level number or data entry at all, which must also raise a ParseException.
   */
  private static final String copybookFileWithNoCobol = "dsadsd";
  
  /**
   * 66, 77 and 88 are special COBOL level numbers; these inputs check that they are read as repeat
   * counts when they appear inside a picture's parentheses.
   */
  private static final String copybookWithPictureContainingReservedWord66 = "" +
  		"01 PARENT.\n" +
  		"   03  FIELD2      PIC X(66).  ";
  private static final String copybookWithPictureContainingReservedWord77 = "" +
  		"01 PARENT.\n" +
  		"   03  FIELD2      PIC X(77).  ";
  private static final String copybookWithPictureContainingReservedWord88 = "" +
  		"01 PARENT.\n" +
  		"   03  FIELD2      PIC X(88).  ";
  
  /**
   * Shared pipeline for the short tests: encode as ISO-8859-1, preprocess, parse into a new
   * TestAssembler and return its recorded string.
   */
  private String getAssemblerOutput(String copybookString) throws UnsupportedEncodingException, IOException, ParseException{
	  InputStream is = new ByteArrayInputStream(copybookString.getBytes("ISO8859-1"));
	  
	  // Null tag and null replacement: no placeholder substitution is requested, only the
	  // preprocessor's other handling of the text.
	  InputStream isReplaced = CobolPreprocessor.preProcess(is, null, null, false);
	  CopybookParser parser = new CopybookParser(isReplaced);
	  TestAssembler assembler = new TestAssembler();
	  parser.assembleDataDescriptions(assembler);
	  return assembler.getStrval();
  }
  public void testCopybookWithTwoDashesParses() throws Exception{
 	  // Traced: "--99" records as "-m99", with the first minus kept and the second, which follows
 	  // a minus, turned into "m".
 	  assertEquals("BIN00-TEST-RECORD1IN00-TEST-GROUP3IN00-TESTING5STRINGFIELD17-m99STRINGFIELD27X(15)", getAssemblerOutput(copybookWithTwoDashes));
  }
  public void testCopybookWithAllDashesInThePicture() throws Exception{
 	  // "----" records as "-mmm": only the first minus keeps its form.
 	  assertEquals("BIN00-TEST-RECORD1IN00-TEST-GROUP3IN00-TESTING5STRINGFIELD17-mmm", getAssemblerOutput(copybookWithAlldashes));
  }
  public void testCopybookWithDashAtTheEndOfThePictureParses() throws Exception{
 	  // A trailing minus after digits is left as "-", so "999-" records unchanged.
 	  assertEquals("BIN00-TEST-RECORD1IN00-TEST-GROUP3IN00-TESTING5STRINGFIELD17999-", getAssemblerOutput(copybookWithDashesAtTheEnd));
  }  
  public void testCopybookWithDashAtTheStartParses() throws Exception{
 	  assertEquals("BIN00-TEST-RECORD1IN00-TEST-GROUP3IN00-TESTING5STRINGFIELD17-999", getAssemblerOutput(copybookWithOneDash));
  }
  public void testCopybookWithOneCommaParses() throws Exception{
 	  // "999,999.99" records as "999c999.99": the comma becomes "c" and the decimal point stays.
 	  assertEquals("BIN00-TEST-RECORD1IN00-TEST-GROUP3IN00-TESTING5STRINGFIELD17999c999.99", getAssemblerOutput(copybookWithOneComma));
  }
  public void testCopybookWithCommasAndDashesParses() throws Exception{
 	  // "----,---,---.99" gives "-mmmcmmmcmmm.99": the first minus is kept, every comma becomes
 	  // "c", and the minus signs after a comma or a minus become "m".
 	  assertEquals("BIN00-TEST-RECORD1IN00-TEST-GROUP3IN00-TESTING5STRINGFIELD17-mmmcmmmcmmm.99", getAssemblerOutput(copybookWithCommasAndDashes));
  }
  public void testDataNameContainingPicKeepsItsHyphens() throws Exception{
 	  // The picture rewriting must not touch data names, so "EPIC-A-B" keeps its hyphens even
 	  // though it contains the letters PIC.
 	  assertEquals("BREC1EPIC-A-B3X(2)", getAssemblerOutput("01 REC.\n 03 EPIC-A-B PIC X(2).\n"));
  }
  public void testSignWithoutSeparateIsNotSeparate() throws Exception{
 	  // Without SEPARATE the separate flag is false, and TRAILING makes leading false, giving
 	  // "falsefalse".
 	  assertEquals("BN1S9falsefalse", getAssemblerOutput("01 N PIC S9 SIGN TRAILING.\n"));
  }
  
  public void testcopybookWithRedefines() throws Exception{
 	  assertEquals("BIN00-TEST-RECORD1IN00-TEST-GROUP3IN00-CD-INTERNET-MSG-NUMERIC5REDEFINESIN00-CD-INTERNET-MSG", getAssemblerOutput(copybookWithRedefines));
  }
  public void testFixedFormatBlankLineAndPeriodInColumn72() throws Exception{
 	  // A blank line does not end the copybook, and column 72 is the last of the text area.
 	  String entry = String.format("%-71s.00020000\n", "000200     03  FLD PIC X(01)");
 	  // The padded line puts the period in column 72 and the sequence number in columns 73 to 80,
 	  // so the period must survive the column cut while the number is dropped.
 	  assertEquals("BREC1FLD3X(1)", getAssemblerOutput("000100 01  REC.\n\n" + entry));
  }
  /**
   * Reaching the catch block is the whole pass condition; the assertion inside it is always true.
   */
  public void testcopybookThrowsParseExceptionWhenALineIsIncorrect() throws Exception{
	  try{
		  getAssemblerOutput(copybookWithAnErrorLine);
		  fail("Should throw a Parse Exception");
	  }catch (ParseException e){
		  assertTrue(e.getMessage(), true);
	  }
  }	
  public void testcopybookParseExceptionHasTheCorrectMessageAndLineNumber() throws Exception{
	  try{
		  getAssemblerOutput(copybookWithAnErrorLine);
		  fail("Should raise a Parse Exception");
	  }catch (ParseException e){
		  // The message holds the line's text after the first seven columns, with one leading
		  // space kept, then the 1-based line number; BLAH is on the third line of the input.
		  assertEquals(e.getMessage(), "Problem with  05 IN00-TESTING BLAH at line number 3");
	  }
  }
  
  /**
   * Passes only if the parser rejects input that has no data description in it, rather than
   * returning an empty result.
   */
  public void testcopybookFileThrowsParseExceptionWhenThereIsNoCobol() throws Exception{
	  try{
		  getAssemblerOutput(copybookFileWithNoCobol);
		  fail("Should throw a Parse Exception");
	  }catch (ParseException e){
		  assertTrue(e.getMessage(), true);
	  }
  }


  public void testCopybookWithAPictureClauseContainingAReserverWord66() throws Exception{
 	  // Expected output shows X(66) recorded as a normal picture and no extra entry started at
 	  // level 66.
 	  assertEquals("BPARENT1FIELD23X(66)", getAssemblerOutput(copybookWithPictureContainingReservedWord66));
  }
  public void testCopybookWithAPictureClauseContainingAReserverWord77() throws Exception{
 	  assertEquals("BPARENT1FIELD23X(77)", getAssemblerOutput(copybookWithPictureContainingReservedWord77));
  }
  public void testCopybookWithAPictureClauseContainingAReserverWord88() throws Exception{
 	  assertEquals("BPARENT1FIELD23X(88)", getAssemblerOutput(copybookWithPictureContainingReservedWord88));
  }

}
