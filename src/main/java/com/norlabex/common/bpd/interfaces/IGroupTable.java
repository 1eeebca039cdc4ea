package com.norlabex.common.bpd.interfaces;

/**
 * A group definition table is a type of type definition used when a number of
 * tables are clones of one another but contain different data. The same
 * conceptual idea applies to group tables as it does to user interface forms.
 * It is possible to have a set of groups, known as a group table, which contains
 * identical columns. A table definition can then be created which uses the
 * group table like a form or a field.
 * 
 */
public interface IGroupTable
    extends ITypeDefinition
{

  /**
   * The groups are exposed three ways: as an array, by index, and as a count. Each group is an
   * IGTGroup.
   */
  IGTGroup[] getIGroups();

  IGTGroup getIGroup(int index);

  int getNumberGroups();

}
