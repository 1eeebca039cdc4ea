package com.norlabex.common.bpd.interfaces;

/**
 * Combines a MIME type, technology implementations indexed 0 to getNumberImplementations() - 1,
 * and a fallback client object reference.
 */
public interface IClientObject extends IServiceObject {

    /**
     * @return the mimetype property of this client object.
     */
    public String getMimeType();

    /**
     * <br> an array of all implementing client classes.
     * These will effectively be technology clients.  This sort of encoding allows these to be
     * selected as appropriate at the back end
     */
    public IImplementation[] getIImplementations();

    /**
     * <br> The method returns the identified technology client.
     * @param index the array index.
     */
    public IImplementation getIImplementation(int index);

    /**
     * The number of technology clients available for this client object.
     */
    public int getNumberImplementations();

    /**
     * @return a reference to the client object to be used if no other matching technology is available/suitable.
     */
    public IClientObjectReference getIFallbackType();
}
