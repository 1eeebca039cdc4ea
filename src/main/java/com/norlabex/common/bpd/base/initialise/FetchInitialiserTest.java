/*
 * Exercises FetchInitialiser in two ways: appendRequiredField is called directly against a record
 * with the string fields Field1 and Field2, and initialise is run on whole fetches to check the
 * select string, column list and table list it stores. setUp saves the current Locator instance
 * and then replaces it with a TestLocator, and tearDown puts the saved instance back. The helpers
 * build record definitions, field selections and fetches in which each table name is also the
 * record's name.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Fetch;
import com.norlabex.common.bpd.base.FieldSelection;
import com.norlabex.common.bpd.base.ILocator;
import com.norlabex.common.bpd.base.IntegerField;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.RequiredField;
import com.norlabex.common.bpd.base.StringField;
import com.norlabex.common.bpd.implementation.RecordDefinition;

import junit.framework.TestCase;

public class FetchInitialiserTest extends TestCase
{
  /**
   * Record named TestRecordDefinition with Field1 at position 0 and Field2 at position 1, rebuilt
   * in each setUp.
   */
  private RecordDefinition recordDefinition;

  private RequiredField requiredField;

  private FetchInitialiser fetchInitialiser;

  private StringBuilder selectStatementOut;

  /**
   * Locator instance that was in place before setUp, restored in tearDown.
   */
  private ILocator locator;

  protected void setUp()
    throws Exception
  {
    super.setUp();

    recordDefinition = createRecordDefinition("TestRecordDefinition");
    addStringField(recordDefinition, "Field1", 20);
    addStringField(recordDefinition, "Field2", 20);

    requiredField = new RequiredField();
    fetchInitialiser = new FetchInitialiser();
    selectStatementOut = new StringBuilder();
 
    // The current instance must be read before setInstance replaces it, or tearDown would have
    // nothing to restore.
    locator = Locator.getInstance();
    Locator.setInstance(new TestLocator());
  }

  /**
   * @see junit.framework.TestCase#tearDown()
   */
  protected void tearDown()
    throws Exception
  {
    Locator.overrideInstance(locator);
  
    super.tearDown();
  }

  /**
   * Tests that the name of the field is appended to the select statement string
   * and the field index is set.
   * 
   * @throws Exception
   *           test failure
   */
  public void testAppendRequiredFieldValidField()
    throws Exception
  {
    requiredField.setName("Field1");

    // Field1 matches the first instance field, so appendRequiredField appends the record name, a
    // dot and the field name, giving TestRecordDefinition.Field1.
    FetchInitialiser.appendRequiredField(
                                         new Fetch(),
                                         selectStatementOut,
                                         requiredField,
                                         recordDefinition);

    assertEquals(
                 "TestRecordDefinition.Field1",
                 selectStatementOut.toString());
  }

  /**
   * Tests that no comma is appended at the start of the string when the
   * required field isn't the first field in the record.
   * 
   * @throws Exception
   *           test failure
   */
  public void testAppendRequiredFieldValidFieldNotFirst()
    throws Exception
  {
    // Field2 is only found at position 1; the failed match against Field1 appends nothing, so the
    // output has no leading separator.
    requiredField.setName("Field2");

    FetchInitialiser.appendRequiredField(
                                         new Fetch(),
                                         selectStatementOut,
                                         requiredField,
                                         recordDefinition);

    assertEquals(
                 "TestRecordDefinition.Field2",
                 selectStatementOut.toString());
  }

  /**
   * Tests that if a field doesn't exist in the record definition an
   * InitialisationException is thrown.
   * 
   * @throws Exception
   *           test failure
   */
  public void testAppendRequiredFieldMissingField()
    throws Exception
  {
    // Field3 matches neither of the two fields, so after the loop appendRequiredField throws with
    // a message naming the field and the table.
    requiredField.setName("Field3");

    try
    {
      FetchInitialiser.appendRequiredField(
                                           new Fetch(),
                                           selectStatementOut,
                                           requiredField,
                                           recordDefinition);
      
      fail("Exception expected, required field is not defined in record definition");
    }
    catch (InitialisationException e)
    {
      // Reaching the catch is the pass condition; the fail call above runs only if no exception
      // was thrown.
      return;
    }
  }

  /**
   * Creates a new blank record definition.
   * 
   * @param name
   *          the name of the record definition.
   * @return the record definition instance.
   */
  private RecordDefinition createRecordDefinition(String name)
  {
    RecordDefinition recordDefinition = new RecordDefinition();

    recordDefinition.setName(name);
    // A fresh InstanceFields is attached here because appendRequiredField throws when a record has
    // none or has zero fields.
    recordDefinition.setInstanceFields(recordDefinition.new InstanceFields());

    return recordDefinition;
  }

  /**
   * Add a string field to the record definition.
   * 
   * @param recordDefinition
   *          the recordDefinition.
   * @param fieldName
   *          the field name.
   * @param fieldSize
   *          the field length.
   */
  private void addStringField(
                              RecordDefinition recordDefinition ,
                              String fieldName,
                              int fieldSize)
  {
    StringField stringField = new StringField();
    stringField.setName(fieldName);
    stringField.setLength(fieldSize);

    recordDefinition.getInstanceFields().addField(stringField);
  }

  /**
   * Add an integer field to the record definition.
   * 
   * @param recordDefinition
   *          the recordDefinition.
   * @param fieldName
   *          the field name.
   */
  private void addIntegerField(
                               RecordDefinition recordDefinition ,
                               String fieldName)
  {
    IntegerField integerField = new IntegerField();
    integerField.setName(fieldName);

    recordDefinition.getInstanceFields().addField(integerField);
  }

  public void testThrowsExceptionForFetchWithNoFieldSelections()
  {
    // With no field selections added, initialise is expected to stop at the check in
    // addColumnsAndTables that requires at least one selection.
    Fetch fetch = new Fetch();

    try
    {
      fetchInitialiser.initialise(fetch);
      fail("");
    }
    catch (InitialisationException ignore)
    {
      // expected
    }
  }

  public void testGetSelectStringForSimpleFetch()
    throws InitialisationException
  {
    Fetch fetch = createFetch();

    fetchInitialiser.initialise(fetch);

    // Each column is the record name, a dot and the field name, and the columns are joined by a
    // comma and a space in required-field order; the FROM list holds the field selection's name.
    String expectedColumns = "TABLE1.ID, TABLE1.NAME";
    String expectedSQL = "SELECT " + expectedColumns + " FROM TABLE1";

    assertEquals(expectedSQL, fetch.getSelectString());
    assertEquals(expectedColumns, fetch.getColumns());
    assertEquals("TABLE1", fetch.getTables());
  }

  public void testGetSelectStringForFetchWithCount()
    throws InitialisationException
  {
    Fetch fetch = createFetch();
    fetch.setCount(true);

    fetchInitialiser.initialise(fetch);

    String expectedColumns = "TABLE1.ID, TABLE1.NAME";
    // COUNT wraps the whole column list, giving SELECT COUNT (TABLE1.ID, TABLE1.NAME) FROM TABLE1,
    // while the stored column and table strings stay unwrapped.
    String expectedSQL = "SELECT COUNT (" + expectedColumns + ") FROM TABLE1";

    assertEquals(expectedSQL, fetch.getSelectString());
    assertEquals(expectedColumns, fetch.getColumns());
    assertEquals("TABLE1", fetch.getTables());
  }

  public void testGetSelectStringForFetchWithDistinct()
    throws InitialisationException
  {
    Fetch fetch = createFetch();
    fetch.setDistinct(true);

    fetchInitialiser.initialise(fetch);

    String expectedColumns = "TABLE1.ID, TABLE1.NAME";
    // DISTINCT goes straight after SELECT, ahead of the columns; with count also set, it would sit
    // inside the COUNT parenthesis.
    String expectedSQL = "SELECT DISTINCT " + expectedColumns + " FROM TABLE1";

    assertEquals(expectedSQL, fetch.getSelectString());
    assertEquals(expectedColumns, fetch.getColumns());
    assertEquals("TABLE1", fetch.getTables());
  }

  public void testGetSelectStringForFetchWithJoin()
    throws InitialisationException
  {
    Fetch fetch = createFetch();

    String[] table2Columns = new String[] {"ID", "DESC", "TABLE1_ID"};
    FieldSelection fieldSelections2 = createFieldSelection("TABLE2", table2Columns);
    fetch.addFieldSelection(fieldSelections2);

    fetchInitialiser.initialise(fetch);

    // The second selection's columns follow the first after a single comma separator because the
    // first selection has already written columns; tables are joined the same way, giving TABLE1,
    // TABLE2.
    String expectedColumns = "TABLE1.ID, TABLE1.NAME, TABLE2.ID, TABLE2.DESC, TABLE2.TABLE1_ID";
    String expectedSQL = "SELECT " + expectedColumns + " FROM TABLE1, TABLE2";

    assertEquals(expectedSQL, fetch.getSelectString());
    assertEquals(expectedColumns, fetch.getColumns());
    assertEquals("TABLE1, TABLE2", fetch.getTables());
  }

  /**
   * Creates a record definition for the table whose fields alternate
   * between integer and string fields.
   */
  private RecordDefinition createRecordDefinition(String table, String[] fields)
  {
    RecordDefinition recordDefinition = createRecordDefinition(table);
    // Test.<table> is the logical URL that appendRequiredField quotes in its error message when a
    // required field is missing.
    recordDefinition.setLogicalUrl("Test." + table);

    for (int i = 0; i < fields.length; i++)
    {
      // Even positions become integer fields and odd positions become string fields of length 20,
      // so ID, NAME gives an integer ID and a string NAME; only the names reach the generated
      // column text.
      if (i % 2 == 0)
      {
        // integer
        addIntegerField(recordDefinition, fields[i]);
      }
      else
      {
        // string
        addStringField(recordDefinition, fields[i], 20);
      }
    }

    return recordDefinition;
  }

  /**
   * Creates a field selection requiring all the given columns of the table.
   */
  private FieldSelection createFieldSelection(String table, String[] columns)
  {
    RecordDefinition object = createRecordDefinition(table, columns);

    RequiredField[] requiredFields = new RequiredField[columns.length];
    for (int i = 0; i < columns.length; i++)
    {
      requiredFields[i] = new RequiredField();
      requiredFields[i].setName(columns[i]);
      // appendRequiredField overwrites this 1-based index with the matching field's 0-based
      // position, so NAME in TABLE1 becomes 1.
      requiredFields[i].setFieldIndex(i + 1);
    }

    FieldSelection fieldSelection = new FieldSelection();
    // The selection's name is the table name that addColumnsAndTables writes to the FROM list when
    // no original name is given.
    fieldSelection.setName(table);
    fieldSelection.setRequiredFields(requiredFields);
    fieldSelection.setObject(object);
    return fieldSelection;
  }

  private Fetch createFetch(FieldSelection[] fieldSelections)
  {
    Fetch fetch = new Fetch();
    fetch.setName("TestFetch");
    // No logical database connection is set here; initialise derives one only when the fetch
    // reports none.
    fetch.setFieldSelections(fieldSelections);
    return fetch;
  }

  private Fetch createFetch()
  {
    String[] table1Columns = new String[] {"ID", "NAME"};
    FieldSelection fieldSelections = createFieldSelection("TABLE1", table1Columns);

    Fetch fetch = createFetch(new FieldSelection[] { fieldSelections});
    return fetch;
  }

}
