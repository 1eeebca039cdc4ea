package com.norlabex.common.security;

import javax.swing.event.EventListenerList;

public abstract class DefaultSecurityObject implements java.io.Serializable, javax.swing.undo.StateEditable
{
    private static final long serialVersionUID = 5844375125770509760L;

    /**
     * Creates an object with the given name, which also serves as its pretty name.
     *  
     * @param aName
     */
    public DefaultSecurityObject(String aName) {
        myName = aName;
        prettyName = aName;
        observers = new EventListenerList();
    }

    /**
     * 
     * @param aName
     * @param allowsChildren
     */
    public DefaultSecurityObject(String aName, boolean allowsChildren) {
        this(aName);
        this.allowsChildren = allowsChildren;
    }

    /**
     * Releases the name, parent and listener references.
     */
    public synchronized void prepareToDie() {
        myName = null;
        prettyName = null;

        parent = null;

        observers = null;
    }

    protected void finalize() {
        prepareToDie();
    }

    /**
     * Set the client-visible name of the SecurityObject, in the form of a String.
     *  
     */
    public final synchronized void setObjName(String aName) {
        myName = aName;
    }

    /**
     * Get the client-visible name of the object.
     *  
     */
    public final synchronized String getObjName() {
        return myName;
    }

    /**
     * Sets the prettified or human-readable version
     * of the object's name (such GTSQLServer would be converted to GT SQL Server).
     *  
     * @param aName
     */
    public synchronized void setPrettyName(String aName) {
        prettyName = aName;
    }

    /**
     * Returns the pretty name, or the object name if none is set.
     */
    public synchronized String getPrettyName() {
        if (!hasPrettyName())
            return getObjName();

        return prettyName;
    }

    /**
     * Returns true if a pretty name is set.
     */
    protected final synchronized boolean hasPrettyName() {
        return prettyName != null;
    }

    public String toString() {
        return getObjName();
    }

    /**
     * Returns true if we have children, false otherwise.
     */
    public abstract boolean hasChildren();

    /**
     * Returns true if we allow for the possibility of having children.
     */
    public boolean allowsChildren() {
        return allowsChildren;
    }

    /**
     * Enumerates our children.
     */
    public abstract java.util.Enumeration<?> getChildren();

    public synchronized DefaultSecurityObject getParent() {
        return parent;
    }

    /**
     * Sets the owning SecurityObject.
     */
    public synchronized void setParent(DefaultSecurityObject mummy) {
        parent = mummy;
    }

    /**
     * Returns true if we have no parent.
     */
    public synchronized boolean isTopLevelObject() {
        return parent == null;
    }

    /**
     * Returns the top-level object of our parent chain.
     */
    public synchronized DefaultSecurityObject getAncestor() {
        if (isTopLevelObject())
            return this;

        return parent.getAncestor();
    }

    /**
     * The client-visible name of the SecurityObject.
     */
    protected String myName = null;

    /**
     * In case we wish to use a pretty-formatted version of the name.
     *  
     */
    protected String prettyName = null;

    /**
     * The owning SecurityObject, if any.
     */
    protected DefaultSecurityObject parent = null;

    /**
     * Whether we're allowed to have children.
     *  
     */
    protected boolean allowsChildren = false;

    /** used to notify observers of state change **/
    protected transient EventListenerList observers = null;

    private void readObject(java.io.ObjectInputStream in)
            throws java.io.IOException, ClassNotFoundException {
        in.defaultReadObject();
        observers = new EventListenerList();
    }

    /**
     * Add a PropertyChangeListener to the listener list. The listener is registered for
     * all properties.
     *  
     */
    public final synchronized void addPropertyChangeListener(
            java.beans.PropertyChangeListener ear) {
        observers.add(java.beans.PropertyChangeListener.class, ear);
    }

    /**
     * Remove a PropertyChangeListener from the listener list.
     */
    public final synchronized void removePropertyChangeListener(
            java.beans.PropertyChangeListener ear) {
        observers.remove(java.beans.PropertyChangeListener.class, ear);
    }

    /**
     * Passes the event to our listeners, then on to our parent.
     */
    protected void notifyPropertyChange(java.beans.PropertyChangeEvent evt) {
        if (hasObservers(java.beans.PropertyChangeListener.class)) {
            Object[] listeners = observers.getListenerList();

            for (int i = listeners.length - 2; i >= 0; i -= 2) {
                if (listeners[i] == java.beans.PropertyChangeListener.class) {
                    ((java.beans.PropertyChangeListener) listeners[i + 1]).propertyChange(evt);
                }
            }
        }

        if (parent != null) {
            parent.notifyPropertyChange(evt);
        }
    }

    /**
     * Check to see if we have any listeners that are listening
     * for a particular type of event.
     * 
     */
    protected final boolean hasObservers(java.lang.Class<?> listenerClass) {
        return observers.getListenerCount(listenerClass) > 0;
    }

    /**
     * Tell us how many listeners we have.
     */
    public final int getObserverCount() {
        return observers.getListenerCount();
    }

    /**
     * Notify the observers that some attribute of ours has changed.
     *  
     */
    public void notifyAttributeChange(String propertyName) {
        notifyPropertyChange(new java.beans.PropertyChangeEvent(
                this,
                propertyName,
                null, // these two fields are unused
                null));
    }

    /**
     * Remove all the listeners.
     */
    public synchronized void disconnectObservers() {
        observers = new EventListenerList();
    }

    // ---------------------------------------------------------------------------------------
    //
    // STATE-EDITABLE SUPPORT
    //
    // ---------------------------------------------------------------------------------------

    /**
     * Part of the StateEditable interface. No state is stored.
     *  
     */
    public void storeState(java.util.Hashtable<Object, Object> state) {
    }

    /**
     * Part of the StateEditable interface. No state is restored.
     */
    public void restoreState(java.util.Hashtable<?, ?> state) {
    }

}
