/*
 * Where expression whose entire content is one where-clause string.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISimpleWhereExpression extends com.norlabex.common.bpd.interfaces.IWhereExpression {
   public String getWhereClause();
}
