/*
 * Turns DOM elements into model objects by reflection. A class finder maps an element name to a
 * class, and that class's constructor taking the node and this converter is invoked, so the new
 * object can convert its own children by calling back in. Nested classes are handled the same way,
 * with their enclosing instance passed first. Reflective failures yield null instead of an
 * exception, and a Definition result has its converter cache cleared once it is built.
 */
package com.norlabex.common.bpd.base;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.w3c.dom.Node;

/**
 * <p>
 * Converter <br>
 * <br>
 * 
 * Used to convert XML elements to objects.
 */
public class Converter {

    /**
     * Resolves element names to classes; set once by a constructor and used by both conversion
     * methods.
     */
    private BaseClassFinder classFinder = null;

    public Converter(BaseClassFinder classFinder) {
        this.classFinder = classFinder;
    }

    public Converter() {
        // Without an explicit finder, the shared instance from ClassFinder.getInstance() is used.
        classFinder = ClassFinder.getInstance();
    }

    /**
     * Lower-cases the string and makes its first letter a capital, i.e. ACTION
     * becomes Action
     */
    public String initialUpper(String text) {
        // Text must hold at least one character: an empty string makes charAt(0) throw, and null
        // fails on this line. Example: "aCTION" becomes "action", then "Action".
        String lower = text.toLowerCase();
        StringBuilder sb = new StringBuilder(lower);
        char start = sb.charAt(0);
        sb.setCharAt(0, Character.toUpperCase(start));
        return sb.toString();
    }

    /**
     * Convert the named element into a well-known Java object
     * 
     * @param String elementName the name of the element
     * @param Node   node to convert
     */
    public Object elementToObject(String elementName, Node node) {
        Object returnObject = null;
        try {
            Class<?> nodeClass = classFinder.findClass(elementName);
            if (nodeClass != null) {
                Class<?>[] parameters = new Class<?>[2];
                parameters[0] = Node.class;
                parameters[1] = com.norlabex.common.bpd.base.Converter.class;
                Object[] args = new Object[2];
                args[0] = node;
                args[1] = this;
                // getConstructor finds only a public constructor declared exactly as (Node,
                // Converter); a class without one ends in the NoSuchMethodException branch and
                // yields null.
                Constructor<?> constructor = nodeClass.getConstructor(parameters);
                returnObject = constructor.newInstance(args);
                // Clear the converter cache filled while constructing
                if (returnObject instanceof Definition) {
                    Definition definition = (Definition) returnObject;
                    definition.clearConverterCache();
                }
            }
        } catch (InstantiationException ex) {
            return null;
        } catch (IllegalAccessException ex) {
            return null;
        } catch (IllegalArgumentException ex) {
            return null;
        } catch (InvocationTargetException ex) {
            // Only a failure thrown inside the target constructor is printed; the other reflective
            // failures return null silently. Runtime exceptions other than
            // IllegalArgumentException are not caught and still propagate.
            ex.printStackTrace();
            System.out.println(ex);
            return null;
        } catch (NoSuchMethodException ex) {
            return null;
        }
        return returnObject;
    }

    public Object elementToNestedObject(Object outerInstance, Class<?> outerClass, String elementName, Node node) {
        Object returnObject = null;
        try {
            Class<?> nodeClass = classFinder.findClass(elementName);
            if (nodeClass != null) {
                Class<?>[] parameters = new Class<?>[3];
                // The constructor of a non-static inner class takes its enclosing instance as a
                // hidden first parameter, so outerClass must be the exact declared enclosing type.
                parameters[0] = outerClass;
                parameters[1] = Node.class;
                parameters[2] = com.norlabex.common.bpd.base.Converter.class;
                Object[] args = new Object[3];
                args[0] = outerInstance;
                args[1] = node;
                args[2] = this;
                Constructor<?> constructor = nodeClass.getConstructor(parameters);
                returnObject = constructor.newInstance(args);
                // Clear the converter cache filled while constructing
                if (returnObject instanceof Definition) {
                    Definition definition = (Definition) returnObject;
                    definition.clearConverterCache();
                }
            }
        } catch (Exception ex) {
            return null;
        }
        return returnObject;
    }
}
