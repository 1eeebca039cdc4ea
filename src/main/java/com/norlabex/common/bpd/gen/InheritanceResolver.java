/*
 * Records child-to-parent links between class names and answers two queries. Descendants of a
 * class are found by walking the parent-to-children map recursively. Ancestors are found by
 * following the child-to-parent map upward. Links with a null or empty parent are dropped, and
 * abstract classes are filtered from descendant lists unless the caller asks for them.
 */
package com.norlabex.common.bpd.gen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InheritanceResolver {
  private static class ParentRelationship {
    private final String className;
    
    public ParentRelationship(String className) {
      this.className = className;
    }
    
    public String getClassName() {
      return className;
    }
  }

  /**
   * Maps a parent name to the set of its direct subclasses.
   */
  private final Map<String, Set<String>> inheritanceHierarchies = new HashMap<String, Set<String>>();
  private final Set<String> abstractClasses = new HashSet<String>();
  /**
   * Holds one parent per class. A second addToHierarchy for the same class replaces its link here,
   * while the old parent's subclass set still lists it.
   */
  private final Map<String, ParentRelationship> parents = new HashMap<String, ParentRelationship>();
  
  public InheritanceResolver() {}
  
  /**
   * A class with no parent records nothing, not even its abstract flag. A null class name with a
   * real parent is stored as a null entry under that parent.
   */
  public void addToHierarchy(String className, String extendsClass, boolean isAbstract) {
    if(extendsClass != null && extendsClass.length() > 0) {
      Set<String> subclasses = inheritanceHierarchies.get(extendsClass);
      if(subclasses  == null) {
        subclasses = new HashSet<String>();
        inheritanceHierarchies.put(extendsClass, subclasses);
      }
      
      subclasses.add(className);
      
      if(isAbstract) {
        abstractClasses.add(className);
      }
      
      parents.put(className, new ParentRelationship(extendsClass));
    }
  }
  
  public List<String> getSubTypeHierarchy(String className) {
    return getSubTypeHierarchy(className, false);
  }
  
  /**
   * For example, with B and C under A and D under C, the call for A adds B and C, then recursion
   * on C adds D, giving three names.
   */
  public List<String> getSubTypeHierarchy(String className, boolean includeAbstractClassNames) {
    List<String> subTypes = new ArrayList<String>();

    Set<String> subTypeNames = inheritanceHierarchies.get(className);
    if(subTypeNames == null) {
      return subTypes;
    }
    
    subTypes.addAll(subTypeNames);
    
    Iterator<String> iter = subTypeNames.iterator();
    while(iter.hasNext()) {
      List<String> subTypesToAdd = getSubTypeHierarchy(iter.next(), includeAbstractClassNames);
      if(subTypesToAdd.size() > 0) {
        subTypes.addAll(subTypesToAdd);
      }
    }
    
    // Removal runs at every recursion level, so abstract names are dropped throughout, yet a
    // concrete subclass of an abstract class still appears.
    if(!includeAbstractClassNames) {
      subTypes.removeAll(abstractClasses);
    }
    
    return subTypes;
  }
  
  public List<String> getSuperTypeHierarchy(String className) {
    List<String> superTypes = new ArrayList<String>();
    
    ParentRelationship parent = parents.get(className);
    
    // For example, with B extending A and A extending Root, the call for B returns A then Root,
    // nearest first. A class with no recorded parent yields an empty list.
    while(parent != null) {
      superTypes.add(parent.getClassName());
      parent = parents.get(parent.getClassName());
    }
    
    return superTypes;
  }
}
