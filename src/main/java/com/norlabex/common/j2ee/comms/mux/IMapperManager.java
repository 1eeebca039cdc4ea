package com.norlabex.common.j2ee.comms.mux;

import com.norlabex.common.comms.SendCommandDescriptor;

import java.util.Iterator;

/**
 * IMapperManager defines an interface that is used to manage
 * a collection of Mappers.
 * 
 */
public interface IMapperManager {

	/**
	 * Maps the supplied Grasps, according to the rules in the 
	 * definition of the implementing classes.
	 * @param grasps the Grasps to map.
	 * @return the mapped grasps.
	 */
	public SendCommandDescriptor[] map(SendCommandDescriptor[] grasps);
	
	/**
	 * Unmaps the supplied Grasps, according to the rules in the 
	 * definition of the implementing classes.
	 * @param grasps the Grasps to unmap.
	 * @return the unmapped grasps.
	 */
	public SendCommandDescriptor[] unmap(SendCommandDescriptor[] grasps);


	/**
	 * Examines the given Grasps, to see whether they 
	 * contain any Transportables that should be mapped onto the server.
	 * @param grasps the Grasps to examine.
	 * @return true if the Grasps contain any Transportables that need mapping.
	 */
	public boolean isMapped(SendCommandDescriptor[] grasps);
	
	/**
	 * Adds this Mapper for the supplied TransportCode.
	 * @param transportCode the Code to which this Mapper applies.
	 * @param mapper mapper.
	 */
	public void addMapperForTransportCode(int transportCode, IMapper mapper);

	/**
	 * Gets the Mapper for the supplied transport code.
	 * @param transportCode the code for which the Mapper is required.
	 * @return mapper.
	 */
	public IMapper getMapper(int transportCode);
	
	/**
	 * Adds an inverse Mapper (UnMapper) for the supplied TransportCode.
	 * @param transportCode the Code to which this Mapper applies.
	 * @param unmapper the unmapper.
	 */
	public void addUnmapperForTransportCode(int transportCode, IMapper unmapper);
	
	/**
	 * Gets the UnMapper for the supplied Transport code.
	 * @param transportCode the Transport Code for which the UnMapper is required.
	 * @return unmapper.
	 */
	public IMapper getUnMapper(int transportCode);
	
	/**
	 * Adds a Handler for particular transport codes.
	 * The Handler is used to detect whether or not the Transportable
	 * being sent to the server contains any Transportables that should be 
	 * mapped.
	 * @param transportCode the code for which to add the Handler.
	 * @param mappedHandler the MappedHandler.
	 */
	
	public void addMappedHandlerForTransportCode(int transportCode, IMappedHandler mappedHandler);
	
	/**
	 * Gets a mappedHandler for the given transport code.
	 * @param transportCode the transport code for which we want the objects Mappable status.
	 * @return the mapped handler.
	 */
	public IMappedHandler getMappedHandler(int transportCode);
	
	/**
	 * Sets the Mapper that is to be used with All forms.
	 * @param mapper mapper to use.
	 */
	public void setFormMapper(IMapper mapper);
	
	/**
	 * Gets the Mapper to be used with forms.
	 * @return mapper for forms.
	 */
	public IMapper getFormMapper();
	
	/**
	 * Sets the Mappable handler to be used by all forms.
	 * @param handler mappable interface for all forms.
	 */
	public void setFormMappedHandler(IMappedHandler handler);
	
	/**
	 * Gets the Mappable Handler to be used by all forms.
	 * @return the mappable interface for all forms.
	 */
	public IMappedHandler getFormMappedHandler();
	
	/**
	 * Gets an iteration of all the Mappers associated with this instance.
	 * @return an iteration of all the Mappers owned by this Instance.
	 */
	public Iterator<IMapper> getMappers();
	
}
