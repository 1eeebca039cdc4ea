package com.norlabex.common.bpd.gen;

/**
 * Stateless static helper methods for use by Generators.
 */
public class ObjectModelGeneratorHelper
{

  /**
   * Static helper method to find the accessor name for a given type/name.
   * @param type The type of the field.
   * @param fieldName The name of the field.
   * @return The appropriate accessor name.
   */
  public static String createGetAccessorName(String type, String fieldName)
  {
    // For boolean types, "visible" gives "isVisible" and "isVisible" is kept as it is. For
    // "island", the third character is lower case, so the result is "isIsland". Other types get
    // "get" plus the capitalised name.
    String accessorName = "";
    String capital_name = ObjectModelGeneratorHelper.capitaliseInitialCharacter(fieldName).toString();
    if (type.equals("boolean") || type.equals("Boolean"))
    {
      // If the member variable begins 'is'
      // convert to a name that doesn't begin 'isis'
      if (fieldName.startsWith("is") && Character.isUpperCase(fieldName.charAt(2)))
      {
        accessorName += fieldName;
      }
      else
      {
        accessorName += "is";
        accessorName += capital_name;
      }
    }
    else
    {
      accessorName += "get";
      accessorName += capital_name;
    }
    return accessorName;
  }

  /**
   * Utility method to capitalise a String's initial character.
   * @param name The String to modify.
   * @return The modified String.
   */
  public static String capitaliseInitialCharacter(String name)
  {
    // Needs at least one character, because substring(0, 1) throws on an empty name.
    return name.substring(0, 1).toUpperCase() + name.substring(1);
  }

  /**
   * Utility method to lowercase a String's initial character.
   * @param name The String to modify.
   * @return The modified String.
   */
  public static String uncapitaliseInitialCharacter(String name)
  {
    return name.substring(0, 1).toLowerCase() + name.substring(1);
  }

  /**
   * Utility method to alter the declared supertype of a class if necessary.
   * A missing supertype, Referenceable, Reference or ReferenceByScope
   * is replaced by NamedElement.
   * @param superClass The declared supertype
   * @return The supertype that we use in the generated java
   */
  public static String getModifiedSupertype(String superClass)
  {
    // A null supertype is allowed and maps to NamedElement like the three reference types.
    if (superClass == null || superClass.equals("Referenceable") || superClass.equals("Reference")
        || superClass.equals("ReferenceByScope"))
    {
      return "NamedElement";
    }
    return superClass;
  }

  /**
   * Utility method to pluralise a Java identifier. If it already ends with an s, leave it alone.
   * @param name The identifier to pluralise
   * @return name plus an s at the end unless it already ends with an s
   */
  public static String getPluralisedName(String name)
  {
    // Only a trailing "s" is checked, so "class" and "bus" come back unchanged.
    return name.endsWith("s") ? name : name + "s";
  }
}
