/*
 * A factory through which the parser builds the object model of a parsed procedure. Parsing starts
 * from newProcedure. Statements, conditions and values are created here and are then completed
 * through their own setters before being added to an IStatementBlock. Values come from
 * newLiteralValue, newValueFromDictionary or getTheNull, and target names come from
 * parseDictionaryName; these feed the expression and condition factories. Only newCallStatement
 * and newLiteralValue declare ParseException, so none of the other factories can report bad input
 * as a checked parse error.
 */
package com.norlabex.common.tpl.parser.interfaces;

import com.norlabex.common.tpl.parser.ParseException;

/**
 * I am an interface used by the parser to create any objects needed to represent the parsed procedure
 *
 */
public interface IParserConstructor {

  // Create a new procedure element (top most block)
  public IProcedure newProcedure();
  
  // Create a call statement referring to theProcName
  public ICallStatement newCallStatement(String theProcName) throws ParseException;
  
  // Create an IF statement that on completion will be filed with a true statement block.
  public IIfStatement newIfStatement( IParsedCondition theCondition);

  /**
   * Builds a REMOVE statement guarded by a condition; unlike the other statement factories, it
   * returns only the plain IStatement type.
   */
  public IStatement newRemoveStatement(IParsedCondition theCondition);
  
  // Create a RUN statement referring to theProcName
  public IRunStatement newRunStatement( String theProcName);
  
  // Create a WHILE statement with theCondition as the condition
  public IWhileStatement newWhileStatement( IParsedCondition theCondition);
  
  /**
   * Each GT_STRING factory writes its result into theTargetField. The one-value forms convert a
   * value; FindFirst, FindLast and Replace also take a substring, and FromDate also takes a
   * format.
   */
  public IExpressionStatement newGtStringInitCap( IDictionaryName theTargetField, IParsedValue theFieldToConvert);
  
  public IExpressionStatement newGtStringToLower( IDictionaryName theTargetField, IParsedValue theFieldToConvert);
  
  public IExpressionStatement newGtStringToUpper( IDictionaryName theTargetField, IParsedValue theFieldToConvert);
  
  public IExpressionStatement newGtStringFindFirst( IDictionaryName theTargetField, IParsedValue theFieldToSearch, IParsedValue theSubstring);
  
  public IExpressionStatement newGtStringSoundex( IDictionaryName theTargetField, IParsedValue theFieldToConvert);
  
  public IExpressionStatement newGtStringExpand( IDictionaryName theTargetField, IParsedValue theFieldToConvert);
  
  public IExpressionStatement newGtStringReplace( IDictionaryName theTargetField, IParsedValue theFieldToSearch, IParsedValue theSubstring);
  
  public IExpressionStatement newGtStringFindLast( IDictionaryName theTargetField, IParsedValue theFieldToSearch, IParsedValue theSubstring);
  
  public IExpressionStatement newGtStringFromDate( IDictionaryName theTargetField, IParsedValue theFieldToConvert, IParsedValue theFormat);
  
  /**
   * The arithmetic, substring, pad and strip factories receive only the target and the first
   * operand. They return IDualValueExpressionStatement so that the parser can supply the second
   * operand afterwards through addSecondValue.
   */
  public IDualValueExpressionStatement newAdditionExpressionStatement( IDictionaryName theTargetField, IParsedValue theSourceField);
  
  public IDualValueExpressionStatement newDivideExpressionStatement( IDictionaryName theTargetField, IParsedValue theSourceField);
  
  public IDualValueExpressionStatement newMultiplyExpressionStatement( IDictionaryName theTargetField, IParsedValue theSourceField);
  
  public IDualValueExpressionStatement newSubtractExpressionStatement( IDictionaryName theTargetField, IParsedValue theSourceField);
  
  public IDualValueExpressionStatement newPowerExpressionStatement( IDictionaryName theTargetField, IParsedValue theSourceField);
  
  public IDualValueExpressionStatement newSubstrExpressionStatement( IDictionaryName theTargetField, IParsedValue theSourceField);
  
  public IDualValueExpressionStatement newModulusExpressionStatement( IDictionaryName theTargetField, IParsedValue theSourceField);
  
  public IDualValueExpressionStatement newPadExpressionStatement( IDictionaryName theTargetField, IParsedValue theSourceField);

  public IDualValueExpressionStatement newStripExpressionStatement(IDictionaryName theTargetField, IParsedValue theSourceField);
  
  /**
   * Unlike the dual-value factories, time arithmetic receives all of its inputs at once: the
   * source, the amount, an int constant and the operator symbol as text.
   */
  public IExpressionStatement newAddTimeExpressionStatement( IDictionaryName theTargetField, 
                                                             IParsedValue theSourceField,
                                                             IParsedValue theTimeToAdd,
                                                             int theConstant, String mathSymbol);
  
  public IExpressionStatement newSubtractTimeExpressionStatement( IDictionaryName theTargetField, 
                                                                  IParsedValue theSourceField,
                                                                  IParsedValue theTimeToSubtract,
                                                                  int theConstant, String mathSymbol);
  
  public IExpressionStatement newAssignExpressionStatement( IDictionaryName theTargetField, IParsedValue theSourceField);
  
  public IExpressionStatement newAsTimeExpressionStatement( IDictionaryName theTargetField, IParsedValue theFieldToConvert);
  
  public IExpressionStatement newAsYearsExpressionStatement( IDictionaryName theTargetField, IParsedValue theFieldToConvert);
  
  public IExpressionStatement newAsMonthsExpressionStatement( IDictionaryName theTargetField, IParsedValue theFieldToConvert);
  
  public IExpressionStatement newAsDaysExpressionStatement( IDictionaryName theTargetField, IParsedValue theFieldToConvert);
  
  public IExpressionStatement newLengthExpressionStatement( IDictionaryName theTargetField, IParsedValue theFieldToFindLengthOf);
  
  public IExpressionStatement newSquareRootExpressionStatement( IDictionaryName theTargetField, IParsedValue theFieldToFindSquareRootOf);

  public IExpressionStatement newNextSeqExpressionStatement(IDictionaryName theTargetField, IParsedValue theSequenceName);

  public IExpressionStatement newStripTrailExpressionStatement(IDictionaryName theTargetField, IParsedValue theFieldToStrip);

  /**
   * The record to create is given as plain text, not as a parsed value.
   */
  public IExpressionStatement newNewRecordExpressionStatement(IDictionaryName theTargetField, String theCreateRecordName);

  /**
   * A fetch is created empty. The parser then fills in its list name, fetch name, flags,
   * conditions and ordering through the IFetchStatement setters, and adds fields through
   * addFieldToFetch.
   */
  public IFetchStatement newFetchStatement();
  
  /**
   * These return a new combined condition. A chain such as a AND b AND c can therefore be built by
   * passing each result back in as existingCondition.
   */
  public IParsedCondition newComplexAndCondition(IParsedCondition existingCondition, 
                                                 IParsedCondition newCondition);
  
  public IParsedCondition newComplexOrCondition(IParsedCondition existingCondition, 
                                                IParsedCondition newCondition);
  
  /**
   * Each comparison takes a dictionary name as its left side and any parsed value as its right
   * side, so the left operand must be a named field.
   */
  public IParsedCondition newEqualityCondition( IDictionaryName theTarget, IParsedValue theSource);

  public IParsedCondition newInequalityCondition( IDictionaryName theTarget, IParsedValue theSource);
  
  public IParsedCondition newGreaterThanCondition( IDictionaryName theTarget, IParsedValue theSource);

  public IParsedCondition newGreaterOrEqualCondition( IDictionaryName theTarget, IParsedValue theSource);

  public IParsedCondition newLessThanCondition( IDictionaryName theTarget, IParsedValue theSource);

  public IParsedCondition newLessOrEqualCondition( IDictionaryName theTarget, IParsedValue theSource);

  public IParsedCondition newMatchesCondition(IDictionaryName theTarget, IParsedValue theSource);

  public IParsedCondition newNotMatchesCondition(IDictionaryName theTarget, IParsedValue theSource);

  /**
   * Unlike newFetchStatement, a cut fetch gets its qualified name at creation; its source,
   * delimiters and flags are set afterwards.
   */
  public IFetchCutStatement newFetchCutStatement(String theQualifiedFetchName);

  /**
   * A sort argument list is filled through addArg. It is then handed either to a sort statement
   * through addArgList or to a fetch through setOrderString.
   */
  public ISortArgList newSortArgList();
  
  public ISortListStatement newSortListStatement();
  
  /**
   * The list navigation factories return IListOperationStatement, so that parameters and a
   * condition can be attached after creation.
   */
  public IListOperationStatement newNextInList();
  
  public IListOperationStatement newPreviousInList();
  
  public IListOperationStatement newLastInList();
  
  public IListOperationStatement newFirstInList();
  
  public ICopyList newCopyList();
  
  /**
   * Both kinds of WHERE condition can be passed to IFetchStatement.setCondition or to
   * IUpdateStatement.setWhereCondition.
   */
  public IParsedWhereCondition newSqlWhereCondition(IParsedValue theSqlString);
  
  public IParsedWhereCondition newSimpleWhereCondition(IParsedCondition theSimpleCondition);
  
  public ICallStatement newCreateListInMemory(String theCreateListName);
  
  /**
   * The only value factory declared to throw ParseException, for a literal that the implementation
   * rejects.
   */
  public IParsedValue newLiteralValue(String theLiteral) throws ParseException;
  
  /**
   * An update is created empty; its expression and its where condition are set afterwards through
   * IUpdateStatement.
   */
  public IUpdateStatement newUpdate();
  
  public IParsedValue getTheNull();
  
  /**
   * Turns the name text into a value usable as an operand, whereas parseDictionaryName returns the
   * split name itself.
   */
  public IParsedValue newValueFromDictionary(String theDictionaryName);
  
  public void addFieldToFetch( IParsedHasFieldList theFetchOrFetchCut, String theFieldName);

  public String mangleCreateListName(String theListName);
  
  /**
   * I parse a name into the three parts I/O, Error, Any <Procedure Name>, or Table and Field, and
   * return a dictionary name object.
   * @param name The name to parse
   * @return a dictionary name representing the name passed in
   */
  public IDictionaryName parseDictionaryName(String name);
  
  
}
