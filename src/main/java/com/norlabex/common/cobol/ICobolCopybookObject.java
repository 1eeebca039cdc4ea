package com.norlabex.common.cobol;

import FESI.Exceptions.EcmaScriptException;

import java.math.BigDecimal;

/**
 * For object classes that are to be used
 * in conjunction with the COBOL Copybook libraries,
 * these objects implement this interface.
 *
 */
public interface ICobolCopybookObject
{
  /**
   * Returns the reported number of fields for the object.
   */
  public abstract int getNumberFields();

  /**
   * Returns picture info for the object's COBOL data.
   * 
   * @param fieldIndex the COBOL field index whose picture info is needed.
   */
  public abstract CopybookPicture getPictureForField(int fieldIndex);

  /**
   * Returns the occur size of a COBOL occurs field at the given
   * index.
   * 
   * @param fieldIndex the COBOL field index to get the max occurrence size for.
   */
  public abstract int getOccursSize(int fieldIndex);

  /**
   * Returns true if a COBOL occurs field at the given index has a
   * depending on variable.
   * 
   * @param fieldIndex the COBOL field index to query.
   */
  public abstract boolean isVariableLength(int fieldIndex);

  /**
   * Returns the value of the depending on variable of the given field index.
   * 
   * @param copybookObject the object holding the depending on variable.
   * @param fieldIndex the COBOL field index to query.
   */
  public abstract int getDependingVariableValue(ICobolCopybookObject copybookObject, int fieldIndex);

  /**
   * Sets a depending on variable to the provided numeric value.
   * 
   * @param copybookObject the object holding the depending on variable.
   * @param value to store at the point in the field index
   * @param fieldIndex the COBOL field index to query.
   * @throws EcmaScriptException when the setting of the passed
   * value fails.
   */
  public abstract void setDependingVariableValue(ICobolCopybookObject copybookObject, int value, int fieldIndex) throws EcmaScriptException;

  /**
   * Returns a numeric value stored at the given field index.
   * 
   * @param fieldIndex the COBOL field index to query.
   * @param occurrence a specific occurrence of the passed field index.
   */
  public abstract BigDecimal getDecimalField(int fieldIndex, int occurrence);

  /**
   * Returns a string value at the field index's offset.
   * 
   * @param fieldIndex the COBOL field index to query.
   * @param occurrence a specific occurrence of the passed field index.
   */
  public abstract String getStringField(int fieldIndex, int occurrence);

  /**
   * Returns an object reference at the field index's offset
   * in this container.
   * 
   * @param fieldIndex the COBOL field index to query.
   * @param occurrence a specific occurrence of the passed field index.
   */
  public abstract ICobolCopybookObject getObjectField(int fieldIndex, int occurrence);

  /**
   * Sets the numeric value at the field index's offset
   * 
   * @param fieldIndex the COBOL field index to query.
   * @param occurrence a specific occurrence of the passed field index.
   * @param value to store at the point in the field index
   * @throws EcmaScriptException when the setting of the passed
   * value fails.
   */
  public abstract void setDecimalField(int fieldIndex, int occurrence, BigDecimal value) throws EcmaScriptException;

  /**
   * Sets the string value at the field index's offset.
   * 
   * @param fieldIndex the COBOL field index to query.
   * @param occurrence a specific occurrence of the passed field index.
   * @param value to store at the point in the field index.
   * @throws EcmaScriptException when the setting of the passed
   * value fails.
   */
  public abstract void setStringField(int fieldIndex, int occurrence, String value) throws EcmaScriptException;

  /**
   * Allocates and returns an object reference assigned at the given
   * field index.
   * 
   * @param fieldIndex the COBOL field index to query.
   * @param occurrence a specific occurrence of the passed field index.
   * @param objectSize the size of the object to allocate.
   * @throws EcmaScriptException if the allocation of the internal object
   * fails.
   */
  public abstract ICobolCopybookObject allocObjectField(int fieldIndex, int occurrence, int objectSize)
      throws EcmaScriptException;

  /**
   * @return the character encoding of the object's data.
   */
  public abstract String getEncoding();
  
}
