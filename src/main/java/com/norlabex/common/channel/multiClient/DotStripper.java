package com.norlabex.common.channel.multiClient;

/**
 * The <code>DotStripper</code> class provides a quick way to get a classname with the dots removed, such that if the class
 * name was com.norlabex.bpd.Priest, then the result will be Priest.
 * First provide it with a class in the <code>DotStripper</code> constructor and then it will strip the dots to leave just the Class's short name.
 */
public class DotStripper{

	/**
	 * Computed once in the constructor, so it never changes after construction.
	 */
	private String undottedString = null;

/**
 * Constructs this <code>DotStripper</code>, provided with a Class in the Java <code>Class</code> definition to be able to strip the dots out of. 
 * @param clazz   the Class to use in the DotStripper.
 */
	public DotStripper(Class<?> clazz){
		undottedString = removeDottedSection(clazz);
	} /* Constructor */

////////////////////////////////////////////////////////////////////////////////////////////////////
//                                                                                                //
// private section                                                                                //
//                                                                                                //
////////////////////////////////////////////////////////////////////////////////////////////////////

  private String removeDottedSection(Class<?> clazz){
	// Example: for com.norlabex.bpd.Priest the last dot is at index 13, so the substring starts at 14
	// and gives Priest.
	String longName = clazz.getName();

	int i;
	// A class in the default package has no dot, so the whole name is returned. A nested class
	// keeps its Outer$Inner form.
	if(longName.lastIndexOf('.') != -1)
	  i=longName.lastIndexOf('.') + 1;
	else
	  i=0;

	String shortName = longName.substring(i);

	return shortName;

  }


////////////////////////////////////////////////////////////////////////////////////////////////////
//                                                                                                //
// Miscellaneous                                                                                  //
//                                                                                                //
////////////////////////////////////////////////////////////////////////////////////////////////////


/** 
 * This method will return the short stripped string of the Class name. 
 * @return the short string of the class.
 */
	public String getShortString(){
		return undottedString;
	} /* getShortString */

/** 
 * This method will return the short stripped string of the Class name. 
 * @return the short string of the class.
 */
	public String toString(){
		return undottedString;
	} /* toString */

}
