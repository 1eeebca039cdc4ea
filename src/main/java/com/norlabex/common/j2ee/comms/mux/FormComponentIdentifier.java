package com.norlabex.common.j2ee.comms.mux;

/**
 * Allows a unique identifier to be constructed out of these 
 * separate items of Form identification data. 
 */
public class FormComponentIdentifier {
	
	/**
	 * The parent form ID
	 */
	private int parentFormID;

	/**
	 * The component ID of a component on a form.
	 */
	private int formComponentID;
	
	/**
	 * The name for the channel.
	 */
	private String name;
	
	/**
	 * Creates this FormComponentIdentifier from its constituent parts.
	 * @param parentFormID the parent Form within which this component is located.
	 * @param formComponentID the component ID that is unique to this component within
	 * its parent form.
	 * @param name a name
	 */
	public FormComponentIdentifier(int parentFormID, int formComponentID, String name) {
		this.parentFormID = parentFormID;
		this.formComponentID = formComponentID;
		this.name = name;
	}
	
	
	/**
	 * Gets the FormID.
	 * @return the parent form ID for this identifier.
	 */
	public int getParentFormID() {
		return this.parentFormID;
	}
	
	/**
	 * Gets the ComponentID. This ID is unique within its parent form.
	 * @return the component ID for this identifier.
	 */
	public int getFormComponentID() {
		return this.formComponentID;
	}
	
	/**
	 * Gets the form name for this Identifier.
	 * @return the name.
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * Sets a new Form ID into this instance of the FormComponentIdentifier.
	 * This should use the Mapper manager to do this but sometimes it is
	 * convenient to directly access this functionality. 
	 * @param newFormID the form ID to use.
	 */
	public void setParentFormID(int newFormID) {
		// Changes a field used by equals and hashCode, so an instance should not be changed while
		// it is a key in a hash-based collection.
		this.parentFormID = newFormID;
	}
	
	/**
	 * Equality.
	 * @param o an object.
	 * @return true if the object is logically the same object.
	 */
	public boolean equals(Object o) {
		boolean equals = false;
		if (o instanceof FormComponentIdentifier) {
			FormComponentIdentifier fci = (FormComponentIdentifier) o;
			// Only the form ID and component ID decide equality; two identifiers with different
			// names are still equal.
			if (fci.parentFormID == this.parentFormID &&
					fci.formComponentID == this. formComponentID) {
				equals = true;
			}
		}
		return equals;
	}
	
	/**
	 * Hashcode.
	 * @return an integer hashcode based on the formComponentID and the parent form ID.
	 */
	public int hashCode() {
		// Plain sum, so it agrees with equals, but swapped IDs collide: form 1/component 2 and
		// form 2/component 1 both hash to 3.
		int hashCode = this.formComponentID +
						this.parentFormID;						
		return hashCode;
	}
	
	
	public String toString() {
		// The name is left out of the text.
		return "FormComponentIdentifier formID [" + this.parentFormID + "] componentID[" + 
				this.formComponentID + "]";
	}

}
