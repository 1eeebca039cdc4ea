/*
 * Ordered name-value parameter list built on Vector, so it keeps insertion order, allows duplicate
 * names and inherits Vector's synchronized methods. Entries are mutable Parameter objects whose
 * value can be replaced in place.
 */
package com.norlabex.common.comms.v6server;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Name and value pairs for parameters to pass to V6.
 */
public class ParameterList extends Vector<ParameterList.Parameter> {
    private static final long serialVersionUID = -4854677165534102948L;

    public ParameterList() {
    }

    public static class Parameter implements Serializable {
        private static final long serialVersionUID = -5571500096144080691L;

        private String name;
        private Object jObject;

        public Parameter(String param_name, Object param_value) {
            name = param_name;
            jObject = param_value;
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return jObject;
        }

        public void setValue(Object newValue) {
            jObject = newValue;
        }
    }

    public void add(String parameterName, Object value) {
        super.add(new Parameter(parameterName, value));
    }

    /**
     * Adds a name with a null value that setValue can fill later.
     */
    public void add(String parameterName) {
        super.add(new Parameter(parameterName, null));
    }

    /**
     * Returns Vector's fail-fast iterator, so changing the list structurally while iterating
     * throws ConcurrentModificationException.
     */
    public Iterator<Parameter> getIterator() {
        return super.iterator();
    }

}
