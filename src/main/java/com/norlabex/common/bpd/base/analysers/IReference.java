package com.norlabex.common.bpd.base.analysers;

import com.norlabex.common.session.gtx.IObjectPath;

import java.util.Collection;

/**
 * 
 *         The reference interface is used to store the contents of
 *         updateable reference. These have an associated rename method
 *         which is used to renamed their associated object when some string
 *         mapping has occured.
 * 
 */
public interface IReference {

	/**
	 * The rename method provides renaming functionality for a given
	 * object reference. The method is passed an old path and a new
	 * path and is expected to determine whether it needs renaming or
	 * not. 
	 * 
	 * @param base the base path for the object containing the reference
	 * @param oldPath the old full path used for the reference
	 * @param newPath the new full path for the object referenced
	 */
	public void rename(IObjectPath base, IObjectPath oldPath, String newPath );
	
	/**
	 * @return the size of this reference
	 */
	public int getSize();
	
	/**
	 * The move method provides renaming functionality for a given
	 * object reference. The method is passed an old path and a new
	 * path and is expected to determine whether it needs renaming or
	 * not.
	 * 
	 * @param oldPosition the old position of the moved Item within it's parent
	 * @param newPosition the new position of the moved Item within it's parent
	 * @return true if the reference has been updated
	 */
	public boolean move(IObjectPath oldPosition, IObjectPath newPosition );
	
	/**
	 * Gives the ambiguous form of this reference.
	 */
	public IReference getAmbiguousReference();
	
	/**
	 * Gives the unambiguous form of this reference, the counterpart of getAmbiguousReference.
	 */
	public IReference getUnambiguousReference();
	
	/**
	 * @return true should the reference be included in the count of accepted references.
	 */
	public boolean shouldAddToCount(Collection<IReference> accepted);
	

}
