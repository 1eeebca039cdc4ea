package com.norlabex.common.cobol;

/**
 * Static helpers that turn a parsed copybook tree into assembler callbacks and collapsed picture
 * strings.
 */
public class CopybookParserUtils
{
 /**
  * Calls beginAssembly, then a begin/end pair per root child around its clause callbacks, then
  * endAssembly. A root with no children yields only the outer pair. Clauses are reported in child
  * order, and children of other types are skipped.
  */
 static void assembleDataDescriptions(Node rootNode, ICopybookAssembler assembler)
  {
    assembler.beginAssembly();
    for (int i = 0; i < rootNode.jjtGetNumChildren(); i++)
    {
      // Every direct child must be a GtJjtDataDescriptionEntry; any other node fails the cast
      // below with ClassCastException.
      Node dataDescriptionEntryNode = rootNode.jjtGetChild(i);
      
      // We expect all direct children to be data descriptions.  If this is the case
      // then we process them to determine their child nodes.  Then we notify the
      // provided assembler of these nodes.
      GtJjtDataDescriptionEntry dde = (GtJjtDataDescriptionEntry)dataDescriptionEntryNode;
      assembler.beginDataDescription(dde.getName(), dde.getLevel());

      for (int j = 0; j < dataDescriptionEntryNode.jjtGetNumChildren(); j++)
      {
        SimpleNode child = (SimpleNode)dataDescriptionEntryNode.jjtGetChild(j);
        
        // The compressed form is kept, so X(100) reaches the assembler as X(100), not expanded.
        if (child instanceof GtJjtDataPictureClause)
          // The picture string is the only child of the GtJjtDataPictureClause class.
          // Here we process the child nodes of the
          // picture string which would be
          // GtJjtPictureChars, GtJjtPictureCharCount, and GtJjtPicturePunctuation nodes
          // and accumulate the complete picture string to be passed to the
          // assembler object
          assembler.setPictureClause(getPictureString(child.jjtGetChild(0), false));
        else if (child instanceof GtJjtDataOccursClause)
          assembler.setOccursClause(((GtJjtDataOccursClause)child).getOccursFrom(), ((GtJjtDataOccursClause)child).getOccursTo(), ((GtJjtDataOccursClause)child).getDependsOn());
        else if (child instanceof GtJjtDataRedefinesClause)
        {
          GtJjtDataRedefinesClause redefinedClause = (GtJjtDataRedefinesClause)child;
          assembler.setRedefinesClause(redefinedClause.getRedefinedFieldName());
        }
        else if (child instanceof GtJjtDataUsageClause)
          assembler.setUsageClause(((GtJjtDataUsageClause)child).getUsage());
        else if (child instanceof GtJjtDataSignClause)
        {
          GtJjtDataSignClause signClause = (GtJjtDataSignClause)child;
          assembler.setSignClause(signClause.getSeparate(), signClause.getLeading());      
        }
        else if (child instanceof GtJjtDataValueClause)
        {
          GtJjtDataValueClause valueClause = (GtJjtDataValueClause)child;
          assembler.setValueClause(valueClause.getValue());
        }    
      }
      assembler.endDataDescription();
    }
    assembler.endAssembly();
  }
    
  /**
   * Collapses the children of the parsed picture nodes into a single string.  
   * The parsed object contains nodes of node classes GtJjtPictureChars, 
   * GtJjtPictureCharCount, and GtJjtPicturePunctuation, which are the unique
   * sub-constructs of a picture string.
   * 
   * @param node The node to parse into a string with parenthetical counts.
   * @param useFull This flag specifies whether parenthetical counts are to be
   * used (e.g., X(100)) or full representation (XXXXXX....) is used.
   * @return A string representation of the string parse of the picture string.
   */
  static String getPictureString(Node node, boolean useFull)
  {
    // A count repeats this character, so a count before any chars node repeats a space.
    char lastSeen = ' ';
    
    StringBuilder picture = new StringBuilder();
    
    // Step through the node's children, hopefully all nodes are of the allowed
    // classes.
    for (int i = 0; i < node.jjtGetNumChildren(); i++)
    {
      Node mynode = node.jjtGetChild(i);
      
      if (mynode instanceof GtJjtPictureChars)
      {
        GtJjtPictureChars chars = (GtJjtPictureChars)mynode;
        String value = chars.getValue();
        // Only the last character is repeated by a following count.
        lastSeen = value.charAt(value.length() - 1);
        picture.append(value);
      }
      else if (mynode instanceof GtJjtPictureCharCount)
      {
        GtJjtPictureCharCount cnode = (GtJjtPictureCharCount)mynode;
        // Compressed mode writes the count as parsed, e.g. X(3). A count of 0 or 1 adds nothing in
        // full mode.
        int count = cnode.getCount();
        
        //“uncompress” the repeated characters.
        if (useFull)
        {
          // One copy is already appended, so a count of 3 after X adds two more: XXX.
          for (int j = 0; j < count - 1; j++)
            picture.append(lastSeen);
        }
        // Do not uncompress.
        else
          picture.append('(').append(count).append(')');
      }
      else if (mynode instanceof GtJjtPicturePunctuation)
      {
        // Punctuation leaves lastSeen unchanged, so a count after it repeats the earlier picture
        // character.
        GtJjtPicturePunctuation punctuation = (GtJjtPicturePunctuation)mynode;
        picture.append(punctuation.getValue());
      }
    }
        
    // Return the picture
    return picture.toString();
  } 
}
