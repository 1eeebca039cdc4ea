package com.norlabex.common.j2ee.comms.mux;

import com.norlabex.common.comms.SendCommandDescriptor;

/**
 * IMapper defines an interface that is used to map a formID
 * onto a different value, which is then used and modified at the server-side.
 * 
 */
public interface IMapper {

	/**
	 * Maps the FormID and Widget ID of the client-side into a server-side ID.
	 * Note that this method only modifies the FormID and the widget ID of the
	 * parent SendCommandDescriptor.
	 * @param descriptor containing the client-side form identifiers.
	 * @return the same SendCommandDescriptor with the FormID and widget ID containing
	 * the server-side identifiers.
	 */
	public SendCommandDescriptor map(SendCommandDescriptor descriptor);
	
	/**
	 * Maps the Server-side form identifiers back to their client-side equivalents.
	 * Note that this method only modifies the FormID and the widget ID of the
	 * parent SendCommandDescriptor.
	 * @param descriptor containing the server-side form identifiers.
	 * @return the same SendCommandDescriptor with the FormID and widget ID containing
	 * the client-side identifiers.
	 */
	public SendCommandDescriptor unmap(SendCommandDescriptor descriptor);
	
	/**
	 * Gets the client-side FormID for the supplied server-side FormID.
	 * @param formID the server-side form ID.
	 * @return the equivalent client-side form ID for the supplied server-side formID.
	 */
	public int getMappedID(int formID);
	
	/**
	 * Gets the server-side FormID for the supplied client-side FormID.
	 * @param formID the client-side form ID.
	 * @return the equivalent server-side form ID for the supplied client-side formID.
	 */
	public int getOriginalID(int formID);
	
	/**
	 * Gets the equivalent server-side structure of the form identifier.
	 * @return the server-side form identifier.
	 */
	public FormComponentIdentifier getMappedComponentIdentifier();
}
