/*
 * Tests the picture-driven conversion in CopybookFormatter between field values and their
 * fixed-width text images, for whole records and for single fields. CObj is an in-memory
 * ICobolCopybookObject that keeps values in a grid of PicValue cells indexed by field and row.
 * Each field can have a TableDescriptor: one with an occurs size marks a fixed-length table, and
 * one that points at a depending field marks a variable-length table. getObj1 builds a six-field
 * record that holds a fixed table of nested tables and a variable table, and the two object tests
 * format it and parse it back. The remaining tests check numeric and alphanumeric pictures one
 * field at a time, in both directions.
 */
package com.norlabex.common.cobol;

import FESI.Exceptions.EcmaScriptException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

import junit.framework.TestCase;

/**
 * The unit test for the types of picture editing supported by
 * the trema runtime.  Validates bidirectional conversion between
 * cobol encoded picture data and a string.
 */
public class FormatterTest extends TestCase {

// These constants are used to populate the cobol structures
// we used to validate the parser and formatter.
    private static final int NESTED_TABLE_LEN = 3;      // nested table that repeats 3 times
    /**
     * Sets both the number of value rows in getVarTable and the occurs size passed to
     * setAsFixedLengthTable in getObj1.
     */
    private static final int FIXED_TABLE_LEN = 2;       // a table that repeats two times
    /**
     * Sizes both the value grid and the picture array of the top-level object in getObj1, so
     * indices 0 to 5 must all be filled there.
     */
    private static final int FIELDS_IN_VARTAB = 6;      // number of fields in the main structure

    /**
     * JUnit 3 style constructor that hands the test method name to TestCase.
     */
    public FormatterTest(String name) {
        super(name);
    }

    /**
     * One cell of a CObj value grid, meaning one field at one row. Only the member matching the
     * field's kind is set, and a cell that is never created stays null, so any getter or setter on
     * it fails.
     */
    static class PicValue {
        public BigDecimal decimalValue;     // for display picture
        public String stringValue;          // for alphanumeric picture
        public ICobolCopybookObject objectValue;      // for group items
    }


// Used to emulate code generated structures
// Define a variable length and fixed length table within structure.
    static class TableDescriptor {
        // CAUTION, contains defaults for non-repeating item
        public int occursSize = 1;
        /**
         * Object that holds the depending variable. When it is non-null, isVariableLength reports
         * the field as a variable-length table.
         */
        public ICobolCopybookObject objectRef;
        /**
         * Field index of the depending variable inside objectRef. It is always read and written at
         * row 0.
         */
        public int fieldIndex;

    }

    // Define a provider of variable length objects
    // numberFields is the number of elements in the object.
    // picValues are the values for the fields in the object.
    // pictures are the picture clauses of the fields in the object
    class CObj implements ICobolCopybookObject {
        int numberFields;
        // Default to elementary picture
        boolean variableLength = false;
        /**
         * Indexed as [fieldIndex][row]. The fixtures build rectangular arrays, so every field of
         * one object has the same row capacity.
         */
        private final PicValue[][] picValues;
        private final CopybookPicture[] pictures;
        /**
         * One slot per field. A null slot means a non-repeating field with an occurs size of 1
         * that is not variable-length.
         */
        private final TableDescriptor[] tableDescriptors;

        /**
         * Both arrays are kept by reference, so every setter writes straight into the arrays the
         * fixture built.
         */
        public CObj(CopybookPicture[] pictures, PicValue[][] picValues) {
            this.numberFields = pictures.length;
            this.picValues = picValues;
            this.pictures = pictures;

            // Every slot starts null, so each field is non-repeating until setAsFixedLengthTable
            // or setAsVariableLengthTable is called for it.
            tableDescriptors = new TableDescriptor[numberFields];
        }

        // Number of items in OCCURS clause for this item; 1 for a non-repeating item.
        @Override
        public int getOccursSize(int fieldIndex) {
            // A variable-length descriptor also returns 1 here, because setAsVariableLengthTable
            // leaves the default occursSize. Its row count comes from getDependingVariableValue
            // instead.
            int occursSize = 1;
            if (tableDescriptors[fieldIndex] != null)
                occursSize = tableDescriptors[fieldIndex].occursSize;
            return occursSize;
        }


        // Return total number of items in structure
        @Override
        public int getNumberFields() {
            return numberFields;
        }

        /**
         * Return value of item that has a picture return a BigDecimal
         *
         * @param fieldIndex
         * @param row
         * @return
         */
        @Override
        public BigDecimal getDecimalField(int fieldIndex, int row) {
            // No bounds or null check: the row must fit the grid and the cell must exist, or this
            // throws.
            return picValues[fieldIndex][row].decimalValue;
        }

        /**
         * Return value of a field item that has a Picture such as X(n).
         *
         * @param fieldIndex
         * @param row
         * @return
         */
        @Override
        public String getStringField(int fieldIndex, int row) {
            return picValues[fieldIndex][row].stringValue;
        }

        /**
         * Return value of a field item that is an object.  For example OCCURS DEPENDING ON
         * or child of structure.
         *
         * @param fieldIndex
         * @param row
         * @return
         */
        @Override
        public ICobolCopybookObject getObjectField(int fieldIndex, int row) {
            // Returns null for an elementary field, because the fixtures set objectValue only on
            // group fields.
            return picValues[fieldIndex][row].objectValue;
        }

        @Override
        public CopybookPicture getPictureForField(int fieldIndex) {
            // Returns null for a group field. In getObj1 that is fields 2 and 4, and in
            // getVarTable it is field 2.
            return pictures[fieldIndex];
        }

        @Override
        public boolean isVariableLength(int fieldIndex) {
            // A fixed-length table has a descriptor but a null objectRef, so only descriptors made
            // by setAsVariableLengthTable qualify.
            return (tableDescriptors[fieldIndex] != null) && (tableDescriptors[fieldIndex].objectRef != null);
        }

        @Override
        public int getDependingVariableValue(ICobolCopybookObject rootObject, int fieldIndex) {
            // rootObject is not read; the depending object comes only from this field's
            // descriptor. In getObj1, field 4 points at field 1 of the same object, whose value 2
            // becomes the row count.
            ICobolCopybookObject depVar = getDependingVariableObject(fieldIndex);
            BigDecimal bd = depVar.getDecimalField(getDependingVariableIndex(fieldIndex), 0);
            // intValue drops any fraction, so a depending value of 2.9 would give 2 rows. The call
            // fails if the depending cell holds no decimal.
            return bd.intValue();
        }

        @Override
        public void setDependingVariableValue(ICobolCopybookObject rootObject, int fieldIndex, int val) throws EcmaScriptException {
            ICobolCopybookObject depVar = getDependingVariableObject(fieldIndex);
            // Overwrites row 0 of the depending field with the new count, so a later
            // getDependingVariableValue returns the same number.
            depVar.setDecimalField(getDependingVariableIndex(fieldIndex), 0, new BigDecimal(val));
        }

        private ICobolCopybookObject getDependingVariableObject(int fieldIndex) {
            return tableDescriptors[fieldIndex].objectRef;
        }

        private int getDependingVariableIndex(int fieldIndex) {
            return tableDescriptors[fieldIndex].fieldIndex;
        }

        /**
         * Replaces any earlier descriptor for the field. occursSize keeps its default of 1.
         */
        public void setAsVariableLengthTable(int fieldIndex, ICobolCopybookObject dependingObject, int dependingIndex) {
            tableDescriptors[fieldIndex] = new TableDescriptor();
            tableDescriptors[fieldIndex].objectRef = dependingObject;
            tableDescriptors[fieldIndex].fieldIndex = dependingIndex;
        }

        /**
         * objectRef stays null, so the field counts as fixed-length and getOccursSize returns the
         * given size.
         */
        public void setAsFixedLengthTable(int fieldIndex, int occursSize) {
            tableDescriptors[fieldIndex] = new TableDescriptor();
            tableDescriptors[fieldIndex].occursSize = occursSize;
        }


        /**
         * Set value of decimal element in object.
         *
         * @param fieldIndex
         * @param row
         * @param value
         */
        @Override
        public void setDecimalField(int fieldIndex, int row, BigDecimal value) {
            // Writes into the shared cell in place. The cell must already exist, or this throws a
            // NullPointerException.
            picValues[fieldIndex][row].decimalValue = value;
        }

        @Override
        public void setStringField(int fieldIndex, int row, String value) {
            picValues[fieldIndex][row].stringValue = value;
        }

        /**
         * Allocate storage for composite object
         *
         * @param fieldIndex
         * @param row
         * @param occurrences
         * @return
         */
        @Override
        public ICobolCopybookObject allocObjectField(int fieldIndex, int row, int occurrences) throws EcmaScriptException {
            // No new storage is made: the object already stored at this field and row is returned,
            // after its values are cleared.
            ICobolCopybookObject obj = getObjectField(fieldIndex, row);
            for (int i = 0; i < obj.getNumberFields(); i++) {
                // The row bound comes from CopybookFormatter.getFieldOccurrences for this field of
                // the parent object, and both the decimal and the string member of each child
                // field are nulled at each of those rows.
                for (int j = 0; j < CopybookFormatter.getFieldOccurrences(this, this, fieldIndex); j++) {
                    obj.setDecimalField(i, j, null);
                    obj.setStringField(i, j, null);
                }
            }
            return obj;
        }

        @Override
        public String getEncoding() {
            // Every CObj reports the Java charset name cp500, an EBCDIC code page, whatever the
            // field.
            return "cp500";
        }
    }


    // 3 entry table with 2 pictures x(2) -- do not change constants without checking calling methods
    private ICobolCopybookObject getNestedTable() {
        // Each field uses an XX picture but holds a single letter, so every value comes out padded
        // to two characters, such as "I ".
        CopybookPicture[] pictures = new CopybookPicture[2];               // 2 pictures
        pictures[0] = new CopybookPicture("XX", "");                     // picture 1 consists of 2 alphanumeric chars
        pictures[1] = new CopybookPicture("XX", "");                     // picture 2 consists of 2 more alphanumeric chars

        // Three rows per field. If NESTED_TABLE_LEN grows without adding more cells, the new rows
        // stay null, and any access to them throws.
        PicValue[][] picValues = new PicValue[pictures.length][NESTED_TABLE_LEN];
        picValues[0][0] = new PicValue();         // set pic1 value1
        // The rows read row-major as I L, J M, K N, and the expected record strings show them in
        // that order: "I L J M K N ".
        picValues[0][0].stringValue = "I";
        picValues[1][0] = new PicValue();         // set pic2 value1
        picValues[1][0].stringValue = "L";


        picValues[0][1] = new PicValue();         // set pic1 value2
        picValues[0][1].stringValue = "J";
        picValues[1][1] = new PicValue();         // set pic2 value2
        picValues[1][1].stringValue = "M";

        picValues[0][2] = new PicValue();         // set pic1 value3
        picValues[0][2].stringValue = "K";
        picValues[1][2] = new PicValue();         // set pic2 value3
        picValues[1][2].stringValue = "N";


        // A fresh object is built on every call, so the two rows of getVarTable and field 4 of
        // getObj1 never share cells.
        CObj obj = new CObj(pictures, picValues);
        return obj;
    }

    /**
     * Despite its name, this builds a fixed-length table: two rows, each holding two XX fields and
     * then a three-row nested table.
     */
    private ICobolCopybookObject getVarTable() {

        CopybookPicture[] pictures = new CopybookPicture[3];               // 3 pictures, 1 for each field plus table
        pictures[0] = new CopybookPicture("XX", "");                     // picture 1 consists of 2 alphanumeric chars
        pictures[1] = new CopybookPicture("XX", "");
        // A null picture marks field 2 as a group item whose value is an object rather than text.
        pictures[2] = null;          // group item, fixed length table

        // The grid has FIXED_TABLE_LEN rows, and in the expected record these come out as "A Z I L
        // J M K N " followed by "B X I L J M K N ".
        PicValue[][] picValues = new PicValue[pictures.length][FIXED_TABLE_LEN];
        picValues[0][0] = new PicValue();         // set pic1 value1
        picValues[0][0].stringValue = "A";
        picValues[1][0] = new PicValue();         // set pic2 value1
        picValues[1][0].stringValue = "Z";

        picValues[2][0] = new PicValue();         // set table entry1
        picValues[2][0].objectValue = getNestedTable();            // entry 1 of repeat table


        picValues[0][1] = new PicValue();         // set pic1 value2
        picValues[0][1].stringValue = "B";
        picValues[1][1] = new PicValue();         // set pic2 value2
        picValues[1][1].stringValue = "X";
        picValues[2][1] = new PicValue();         // set table entry2
        picValues[2][1].objectValue= getNestedTable();            // entry 2 of repeat table


        CObj obj = new CObj(pictures, picValues);
        // Field 2 repeats NESTED_TABLE_LEN times, which is why all three nested rows appear after
        // each A Z and B X pair.
        obj.setAsFixedLengthTable(2, NESTED_TABLE_LEN);
        return obj;
    }


    // Our Test object, 6 fields
    private ICobolCopybookObject getObj1() {
        ICobolCopybookObject varArray = getVarTable();


        // The top-level record is not repeated, so each field has exactly one row.
        PicValue[][] picValues = new PicValue[FIELDS_IN_VARTAB][1];

        picValues[0][0] = new PicValue();               // set pic1

        // With picture 9999V99 this renders as "007640": four integer digits, then two fraction
        // digits, and V takes no position of its own.
        picValues[0][0].decimalValue = new BigDecimal("76.4");

        picValues[1][0] = new PicValue();               // set pic2, also the depending variable
        // With picture 9999 this renders as "0002". It also sets the row count of the variable
        // table in field 4.
        picValues[1][0].decimalValue = new BigDecimal("2");

        picValues[2][0] = new PicValue();               // fixed length table
        picValues[2][0].objectValue = varArray;


        picValues[3][0] = new PicValue();               // pic4
        picValues[3][0].stringValue = "YY";

        // The cast holds because getNestedTable always returns a CObj. That type is needed to call
        // the table-setup methods.
        CObj variableLengthTable = (CObj)getNestedTable();

        picValues[4][0] = new PicValue();
        picValues[4][0].objectValue = variableLengthTable;

        picValues[5][0] = new PicValue();               // pic6
        picValues[5][0].stringValue = "YY";

        CopybookPicture[] pictures = new CopybookPicture[FIELDS_IN_VARTAB];               // 6 pictures, 1 for each field

        pictures[0] = new CopybookPicture("9999V99", "");                     // picture 1 is numeric with 2 decimals
        pictures[1] = new CopybookPicture("9999", "");
        // Field 2 is the group whose value is the getVarTable object.
        pictures[2] = null;
        pictures[3] = new CopybookPicture("XX", "");
        // Field 4 is a group holding a three-row nested table, of which only as many rows as the
        // depending value are used.
        pictures[4] = null;
        pictures[5] = new CopybookPicture("XX", "");

        CObj topObject = new CObj(pictures, picValues);
        // The depending variable lives in this same object, field 1, whose value 2 means only rows
        // I L and J M appear: "I L J M ".
        topObject.setAsVariableLengthTable(4,topObject, 1);
        // Field 2 of the top object repeats twice, which matches the two rows of the getVarTable
        // object.
        topObject.setAsFixedLengthTable(2, FIXED_TABLE_LEN);
        return topObject;
    }

    /**
     * The expected image splits as 007640, then 0002, then 32 characters for the fixed table, then
     * YY, then "I L J M " for the two variable rows, then YY.
     */
    public void testObjectFormatA() {
        ByteArrayOutputStream baOut = new ByteArrayOutputStream();
        MixedOutputStream out = new MixedOutputStream(baOut, null);
        try {
            CopybookOptions options = new CopybookOptions();
            // The stream collects the output bytes so the whole record can be compared as one
            // string.
            CopybookFormatter.formatToWriter(getObj1(), 1, out, options);
            String str = baOut.toString();
            assertEquals(str, "0076400002A Z I L J M K N B X I L J M K N YYI L J M YY");
        } catch (IOException ioe) {
        }
    }

    public void testObjectParseA() throws EcmaScriptException {
        // The input is the same image that testObjectFormatA expects, so the parse writes values
        // equal to the fixture's own into the grid.
        MixedInputStream in = new MixedInputStream("0076400002A Z I L J M K N B X I L J M K N YYI L J M YY", null);
        try {
            ICobolCopybookObject obj = getObj1();
            CopybookOptions options = new CopybookOptions();
            // The parse stores its results through the CObj setters, into the same object that is
            // then reformatted.
            CopybookFormatter.parseFromReader(in, obj, 1, options);

            ByteArrayOutputStream baOut = new ByteArrayOutputStream();
            MixedOutputStream out = new MixedOutputStream(baOut, null);
            // Reformatting the parsed object must give back the input exactly, which checks the
            // round trip through both directions.
            CopybookFormatter.formatToWriter(obj, 1, out, options);

            String str = baOut.toString();
            assertEquals(str, "0076400002A Z I L J M K N B X I L J M K N YYI L J M YY");
        } catch (IOException ioe) {
        }

    }

    public void testNumericFormat0() {
        BigDecimal d = new BigDecimal("32.432");
        // With 99999V99, 32.432 gives 00032 for the integer part and 43 for the fraction, and the
        // third decimal digit does not appear.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("99999V99",""), new CopybookOptions());
        assertEquals(s, "0003243");
    }

    public void testNumericFormatA() {
        BigDecimal d = new BigDecimal("32.432");
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("99999V99",""), new CopybookOptions());
        assertEquals(s, "0003243");
    }

    public void testNumericFormatB() {
        BigDecimal d = new BigDecimal("32.4");
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("99999V99",""), new CopybookOptions());
        assertEquals(s, "0003240");
    }

    public void testNumericFormatC() {
        BigDecimal d = new BigDecimal("32.4");
        // Each Z in the integer part turns a leading zero into a blank, so 00032 becomes "   32",
        // followed by the fraction 40.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("ZZZZZV99",""), new CopybookOptions());
        assertEquals(s, "   3240");
    }

    public void testNumericFormatD() {
        BigDecimal d = new BigDecimal("32.4");
        // A fixed leading minus takes one position and shows a blank for a positive value, so the
        // result is eight characters wide.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("-ZZZZZV99",""), new CopybookOptions());
        assertEquals(s, "    3240");
    }

    public void testNumericFormatE() {
        BigDecimal d = new BigDecimal("-32.4");
        // A run of minus signs floats the sign up to the first significant digit. Of the six
        // positions, one holds the sign and five hold digits, giving "   -32" and then 40.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("------V99",""), new CopybookOptions());
        assertEquals(s, "   -3240");
    }

    public void testNumericFormatF() {
        BigDecimal d = new BigDecimal("-32.4");
        // A trailing minus shows "-" for a negative value; testNumericFormatG shows it as a blank
        // for a positive one.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("ZZZZZV99-",""), new CopybookOptions());
        assertEquals(s, "   3240-");
    }

    public void testNumericFormatG() {
        BigDecimal d = new BigDecimal("32.4");
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("ZZZZZV99-",""), new CopybookOptions());
        assertEquals(s, "   3240 ");
    }

    public void testNumericFormatH() {
        BigDecimal d = new BigDecimal("32.0");
        // V with no digits after it leaves no fraction positions, so only the integer 32 is
        // printed, with its zeros suppressed.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("ZZZZZV",""), new CopybookOptions());
        assertEquals(s, "   32");
    }

    public void testNumericFormatI() {
        BigDecimal d = new BigDecimal("32");
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("99999V99",""), new CopybookOptions());
        assertEquals(s, "0003200");
    }

    public void testNumericFormatJ() {
        BigDecimal d = new BigDecimal("0.43");
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("99999V99",""), new CopybookOptions());
        assertEquals(s, "0000043");
    }

    public void testNumericFormatK() {
        BigDecimal d = new BigDecimal("0.4");
        // In the expected result, a Z in the fraction turns the trailing zero of .40 into a blank,
        // while the 4 is still printed.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("99999VZZ",""), new CopybookOptions());
        assertEquals(s, "000004 ");
    }

     public void testNumericFormatL() {
        BigDecimal d = new BigDecimal("0.43");
        // With no significant integer digit, all five Z positions are blank and only the fraction
        // 43 shows.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("ZZZZZV99",""), new CopybookOptions());
        assertEquals(s, "     43");
    }

    public void testNumericFormatM() {
        BigDecimal d = new BigDecimal("30.43");
        // Only one integer position exists, so only the units digit of 30 fits, and it is printed
        // as 0 rather than blank because fraction digits follow.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("ZV99",""), new CopybookOptions());
        assertEquals(s, "043");
    }

    public void testNumericFormatN() {
        BigDecimal d = new BigDecimal("-32.4");
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("-ZZZZZV99",""), new CopybookOptions());
        assertEquals(s, "-   3240");
    }

    public void testNumericFormatO() {
        BigDecimal d = new BigDecimal("-32.4");
        // Only one fraction digit is kept (4). Of the two trailing minus positions, the first is
        // blank and the last carries the sign.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("ZZZZZV9--",""), new CopybookOptions());
        assertEquals(s, "   324 -");
    }

    public void testNumericFormatP() {
        BigDecimal d = new BigDecimal("32.4");
        // A fixed leading plus shows "+" for a positive value.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("+ZZZZZV99",""), new CopybookOptions());
        assertEquals(s, "+   3240");
    }

    public void testNumericFormatQ() {
        BigDecimal d = new BigDecimal("-32.4");
        // A trailing plus shows the actual sign, here "-" for a negative value; testNumericFormatR
        // shows "+" for a positive one.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("ZZZZZV99+",""), new CopybookOptions());
        assertEquals(s, "   3240-");
    }

    public void testNumericFormatR() {
        BigDecimal d = new BigDecimal("32.4");
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("ZZZZZV99+",""), new CopybookOptions());
        assertEquals(s, "   3240+");
    }

    public void testNumericFormatS() {
        BigDecimal d = new BigDecimal("32.4");
        // Unlike V, a period is printed as a real character, so the image is nine characters: "
        // 32.40+".
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("ZZZZZ.99+",""), new CopybookOptions());
        assertEquals(s, "   32.40+");
    }

    public void testNumericFormatT() {
        BigDecimal d = new BigDecimal("-32.4");
        // A floating run of plus signs puts "-" just left of the first digit for a negative value,
        // and "+" for a positive one in testNumericFormatU.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("++++++V99",""), new CopybookOptions());
        assertEquals(s, "   -3240");
    }

    public void testNumericFormatU() {
        BigDecimal d = new BigDecimal("32.4");
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("++++++V99",""), new CopybookOptions());
        assertEquals(s, "   +3240");
    }

    public void testNumericFormatV() {
        BigDecimal d = new BigDecimal("-32.4");
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("ZZZZZV99+",""), new CopybookOptions());
        assertEquals(s, "   3240-");
    }

    public void testNumericFormatW() {
        BigDecimal d = new BigDecimal("32.4");
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("ZZZZZV99+",""), new CopybookOptions());
        assertEquals(s, "   3240+");
    }

    public void testNumericFormatX() {
        BigDecimal d = new BigDecimal("-32.4");
        // 9(5) expands to five 9s. The picture has no fraction positions, so 32.4 prints as 00032
        // before the sign.
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("9(5)+",""), new CopybookOptions());
        assertEquals(s, "00032-");
    }

    public void testNumericFormatY() {
        BigDecimal d = new BigDecimal("32.4");
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("9(5)+",""), new CopybookOptions());
        assertEquals(s, "00032+");
    }

    public void testNumericFormatZ() {
        BigDecimal d = new BigDecimal("0");
        String s = CopybookFormatter.formatNumericField(d, new CopybookPicture("---9",""), new CopybookOptions());
        // For zero every sign position is blank; the look ahead from the last one reaches the 9.
        assertEquals(s, "   0");
    }


/**
 * Parse tests
 */

    public void testNumericParseA() {
        // The input has eight characters but the picture covers seven, and the expected 32.43
        // shows that the trailing 2 is not read.
        BigDecimal d = CopybookFormatter.parseNumericField("00032432", new CopybookPicture("9(5)V99",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("32.43")) == 0);
    }

    public void testNumericParseA1() {
        // 99(4) expands to five integer digits, the same as 9(5), so the result is also 32.43.
        BigDecimal d = CopybookFormatter.parseNumericField("00032432", new CopybookPicture("99(4)V99", ""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("32.43")) == 0);
    }

    public void testNumericParseB() {
        BigDecimal d = CopybookFormatter.parseNumericField("0003240", new CopybookPicture("99999V99",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("32.4")) == 0);
    }

    public void testNumericParseC() {
        // Blanks left by zero suppression read as zeros, so "   3240" gives 32.40.
        BigDecimal d = CopybookFormatter.parseNumericField("   3240", new CopybookPicture("ZZZZZV99",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("32.4")) == 0);
    }

    public void testNumericParseD() {
        BigDecimal d = CopybookFormatter.parseNumericField("    3240", new CopybookPicture("-ZZZZZV99",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("32.4")) == 0);
    }

    public void testNumericParseE() {
        BigDecimal d = CopybookFormatter.parseNumericField("   -3240", new CopybookPicture("------V99",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("-32.4")) == 0);
    }

    public void testNumericParseF() {
        // A trailing minus in the input makes the value negative.
        BigDecimal d = CopybookFormatter.parseNumericField("   3240-", new CopybookPicture("ZZZZZV99-",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("-32.4")) == 0);
    }

    public void testNumericParseG() {
        BigDecimal d = CopybookFormatter.parseNumericField("   3240 ", new CopybookPicture("ZZZZZV99-",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("32.4")) == 0);
    }

    public void testNumericParseH() {
        BigDecimal d = CopybookFormatter.parseNumericField("   32", new CopybookPicture("ZZZZZV",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("32")) == 0);
    }

    public void testNumericParseI() {
        BigDecimal d = CopybookFormatter.parseNumericField("   3240+", new CopybookPicture("ZZZZZV99+",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("32.4")) == 0);
    }

    public void testNumericParseJ() {
        // A plus picture still accepts a minus in the data, which gives a negative result.
        BigDecimal d = CopybookFormatter.parseNumericField("   3240-", new CopybookPicture("ZZZZZV99+",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("-32.4")) == 0);
    }

    public void testNumericParseK() {
        // Z(05) expands to five Z positions, so this matches the ZZZZZV99+ case.
        BigDecimal d = CopybookFormatter.parseNumericField("   3240-", new CopybookPicture("Z(05)V99+",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("-32.4")) == 0);
    }

     public void testNumericParseN() {
        BigDecimal d = CopybookFormatter.parseNumericField("   32-", new CopybookPicture("Z(05)+",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("-32")) == 0);
    }

    public void testNumericParseO() {
        BigDecimal d = CopybookFormatter.parseNumericField("   32+", new CopybookPicture("Z(05)+",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("32")) == 0);
    }

      public void testNumericParseM() {
        // The printed period marks where the fraction starts, so 32.40 with a minus gives -32.4.
        BigDecimal d = CopybookFormatter.parseNumericField("   32.40-", new CopybookPicture("Z(05).99+",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("-32.4")) == 0);
    }

  // Alphanumeric tests
    public void testAlphanumericFormatA() {
        // A seven-letter value in a six-position picture is cut to its first six characters.
        String s = CopybookFormatter.formatAlphanumericField("ABCDEFG", new CopybookPicture("XXXXXX",""));
        assertEquals(s, "ABCDEF");
    }

    public void testAlphanumericFormatB() {
        String s = CopybookFormatter.formatAlphanumericField("ABCDEFG", new CopybookPicture("XXXXXXX",""));
        assertEquals(s, "ABCDEFG");
    }

     public void testAlphanumericFormatC() {
        String s = CopybookFormatter.formatAlphanumericField("A", new CopybookPicture("X",""));
        assertEquals(s, "A");
    }

    public void testAlphanumericFormatD() {
        // A shorter value is padded on the right with blanks up to the picture length.
        String s = CopybookFormatter.formatAlphanumericField("A", new CopybookPicture("XX",""));
        assertEquals(s, "A ");
    }

     public void testAlphanumericFormatE() {
        // The result has five characters: A, then four blanks.
        String s = CopybookFormatter.formatAlphanumericField("A", new CopybookPicture("XXB/0",""));
        assertEquals(s, "A    ");
    }

     public void testAlphanumericFormatF() {
        // An empty picture has no positions, so any value formats to an empty string.
        String s = CopybookFormatter.formatAlphanumericField("A", new CopybookPicture("", ""));
        assertEquals(s, "");
    }


    public void testAlphanumericFormatG() {
        // A null value formats as blanks across the whole picture width.
        String s = CopybookFormatter.formatAlphanumericField(null, new CopybookPicture("XX",""));
        assertEquals(s, "  ");
    }

     public void testAlphanumericFormatH() {
        // X(2) expands to two positions, the same as XX.
        String s = CopybookFormatter.formatAlphanumericField(null, new CopybookPicture("X(2)",""));
        assertEquals(s, "  ");
    }


  // Alphanumeric tests
    public void testAlphanumericParseA() {
        String s = CopybookFormatter.parseAlphanumericField("abcdef", new CopybookPicture("XXXXXX",""), new CopybookOptions());
        assertEquals("abcdef", s);
    }

    public void testAlphanumericParseB() {
        // Only as many characters as the picture has positions are taken from the input: three
        // here.
        String s = CopybookFormatter.parseAlphanumericField("abcdef", new CopybookPicture("XXX",""), new CopybookOptions());
        assertEquals("abc", s);
    }

    public void testAlphanumericParseC() {
        String s = CopybookFormatter.parseAlphanumericField("abcdef", new CopybookPicture("X(5)",""), new CopybookOptions());
        assertEquals("abcde", s);
    }



    public void testAlphanumericParseD() {
        // Trailing blanks are kept in the parsed string, not trimmed.
        String s = CopybookFormatter.parseAlphanumericField("ab    ", new CopybookPicture("X(6)",""), new CopybookOptions());
        assertEquals("ab    ", s);
    }

/**
 * Tests to check bi-directional numeric value parsing and image rendering
 * 
 */


    public void testNumericParseDashes() {
        // The first minus position holds a blank for a positive value, and the other three hold
        // the digits of 234.
        BigDecimal d = CopybookFormatter.parseNumericField(" 234", new CopybookPicture("----",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("234")) == 0);
    }

    public void testNumericParseDashesWithANegativeNumberAsInput() {
        BigDecimal d = CopybookFormatter.parseNumericField("-12", new CopybookPicture("-99",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("-12")) == 0);
    }

    public void testNumericParseDashesAndCommasAndALargeNumberAsInput() {
        // The picture spans 15 positions including two commas, yet the matching data has no comma
        // characters and is still 15 characters wide.
        BigDecimal d = CopybookFormatter.parseNumericField("   999999999.99", new CopybookPicture("----,---,---.99",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("999999999.99")) == 0);
    }

    public void testNumericParseDashesAndASmallNumberAsInput() {
        BigDecimal d = CopybookFormatter.parseNumericField("          34.56", new CopybookPicture("----,---,---.99",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("34.56")) == 0);
    }

    public void testNumericParseDashesAndCommasAndANegativeNumberAsInput() {
        // The floating minus lands just left of the first digit, 1, and the blanks before it read
        // as nothing.
        BigDecimal d = CopybookFormatter.parseNumericField("    -1234567.12", new CopybookPicture("----,---,---.99",""), new CopybookOptions());
        assertTrue(d.compareTo(new BigDecimal("-1234567.12")) == 0);
    }


    public void testTheEncoderAndDecoderParsesNumericPicturesWithCommas() {

        String cobolInput = "0123456";
        String picture = "999,999";
        // With picture 999,999, the seven-character input 0123456 decodes to 123456, and the
        // assertion below requires the formatter to give back the same seven characters, with no
        // comma.
        BigDecimal decode = CopybookFormatter.parseNumericField(cobolInput, new CopybookPicture(picture,""), new CopybookOptions());
        // trim is needed because the BigDecimal string constructor rejects blanks. Here the input
        // has none, so it leaves the input as it is.
        assertTrue(decode.compareTo(new BigDecimal(cobolInput.trim())) == 0);

        String encode = CopybookFormatter.formatNumericField(decode, new CopybookPicture(picture,""), new CopybookOptions());
        assertEquals(encode, cobolInput);
    }

    public void testTheEncoderAndDecoderParsesNumericPicturesWithDashes() {

        // Five floating minus positions plus two digit positions. For a positive value, the
        // position before the first digit is blank, giving " 123456".
        String cobolInput = " 123456";
        String picture = "-----99";
        BigDecimal decode = CopybookFormatter.parseNumericField(cobolInput, new CopybookPicture(picture,""), new CopybookOptions());
        // trim strips the leading blank so the BigDecimal string constructor can read the expected
        // value.
        assertTrue(decode.compareTo(new BigDecimal(cobolInput.trim())) == 0);

        String encode = CopybookFormatter.formatNumericField(decode, new CopybookPicture(picture,""), new CopybookOptions());
        assertEquals(encode, cobolInput);
    }


     public void testTheEncoderAndDecoderParsesNumericPicturesWithCommasAndDashesALargeNumberAsInput() {

        String cobolInput = "   999999999.99";
        String picture = "----,---,---.99";
        BigDecimal decode = CopybookFormatter.parseNumericField(cobolInput, new CopybookPicture(picture,""), new CopybookOptions());
        assertTrue(decode.compareTo(new BigDecimal(cobolInput.trim())) == 0);

        String encode = CopybookFormatter.formatNumericField(decode, new CopybookPicture(picture,""), new CopybookOptions());
        // Formatting the decoded value must reproduce the input exactly, blanks and all, which
        // checks the round trip in both directions.
        assertEquals(encode, cobolInput);

     }

    public void testTheEncoderAndDecoderParsesNumericPicturesWithCommasAndDashesWithSmallNumberAsInput() {

        String cobolInput = "        1234.56";
        String picture = "----,---,---.99";
        BigDecimal decode = CopybookFormatter.parseNumericField(cobolInput, new CopybookPicture(picture,""), new CopybookOptions());
        assertTrue(decode.compareTo(new BigDecimal(cobolInput.trim())) == 0);

        String encode = CopybookFormatter.formatNumericField(decode, new CopybookPicture(picture,""), new CopybookOptions());
        assertEquals(encode, cobolInput);

     }

    public void testTheEncoderAndDecoderParsesNumericPicturesWithCommasAndDashesWithANegativeAsInput() {

        String cobolInput = "    -1234567.12";
        String picture = "----,---,---.99";
        BigDecimal decode = CopybookFormatter.parseNumericField(cobolInput, new CopybookPicture(picture,""), new CopybookOptions());
        assertTrue(decode.compareTo(new BigDecimal(cobolInput.trim())) == 0);

        String encode = CopybookFormatter.formatNumericField(decode, new CopybookPicture(picture,""), new CopybookOptions());
        assertEquals(encode, cobolInput);

     }

    public void testTheEncoderAndDecoderParsesNumericPicturesWithCommasAndDashesWithASmallNegativeNumber() {

        // A negative value with a zero fraction keeps both fraction digits in the image, so -3
        // must come back as "-3.00" and not "-3".
        String cobolInput = "          -3.00";
        String picture = "----,---,---.99";
        BigDecimal decode = CopybookFormatter.parseNumericField(cobolInput, new CopybookPicture(picture,""), new CopybookOptions());
        assertTrue(decode.compareTo(new BigDecimal(cobolInput.trim())) == 0);

        String encode = CopybookFormatter.formatNumericField(decode, new CopybookPicture(picture,""), new CopybookOptions());
        assertEquals(encode, cobolInput);

     }

}
