/*
 * JUnit 3 tests for InheritanceResolver that build small hierarchies with addToHierarchy and check
 * the size and contents of getSubTypeHierarchy results. They cover null inputs, a single level,
 * several levels next to an unrelated tree, and the inclusion of abstract classes. They check
 * membership with contains, not order.
 */
package com.norlabex.common.bpd.gen;

import java.util.List;

import junit.framework.TestCase;

public class InheritanceResolverTest extends TestCase {
  /**
   * Each call has a null parent except the last, whose parent is "yo" rather than "test", so
   * "test" never gains subtypes.
   */
  public void testInheritanceHelperIgnoresNulls() {
    InheritanceResolver resolver = new InheritanceResolver();
    resolver.addToHierarchy(null, null, false);
    assertEquals(0, resolver.getSubTypeHierarchy("test").size());
    resolver.addToHierarchy("test", null, false);
    assertEquals(0, resolver.getSubTypeHierarchy("test").size());
    resolver.addToHierarchy(null, "yo", false);
    assertEquals(0, resolver.getSubTypeHierarchy("test").size());
  }
  
  public void testInheritanceHelperTracksHierachy() {
    InheritanceResolver resolver = new InheritanceResolver();
    resolver.addToHierarchy("B", "A", false);
    resolver.addToHierarchy("C", "A", false);
    
    List<String> subTypes = resolver.getSubTypeHierarchy("A");
    assertEquals(2, subTypes.size());
    assertTrue(subTypes.contains("B"));
    assertTrue(subTypes.contains("C"));
  }
  
  public void testInheritanceHelperTracksHierachyWithDeepSubclassing() {
    InheritanceResolver resolver = new InheritanceResolver();
    resolver.addToHierarchy("B", "A", false);
    resolver.addToHierarchy("C", "A", false);
    resolver.addToHierarchy("D", "C", false);
    resolver.addToHierarchy("E", "D", false);
    resolver.addToHierarchy("F", "B", false);
    resolver.addToHierarchy("Z", "Y", false);
    
    List<String> subTypes = resolver.getSubTypeHierarchy("A");
    // A's direct B and C, plus C's D, D's E and B's F, make five. The separate Y and Z pair is
    // never reached.
    assertEquals(5, subTypes.size());
    assertTrue(subTypes.contains("B"));
    assertTrue(subTypes.contains("C"));
    assertTrue(subTypes.contains("D"));
    assertTrue(subTypes.contains("E"));
    assertTrue(subTypes.contains("F"));
    
    subTypes = resolver.getSubTypeHierarchy("B");
    assertEquals(1, subTypes.size());
    assertTrue(subTypes.contains("F"));
    
    subTypes = resolver.getSubTypeHierarchy("Y");
    assertEquals(1, subTypes.size());
    assertTrue(subTypes.contains("Z"));
    
    // Z has no subclasses, so its lookup returns an empty list.
    subTypes = resolver.getSubTypeHierarchy("Z");
    assertEquals(0, subTypes.size());
  }
  
  public void testGetSubTypeHierarchyWithAbstractClassesIncluded() {
    InheritanceResolver resolver = new InheritanceResolver();
    resolver.addToHierarchy("B", "A", true);
    resolver.addToHierarchy("C", "A", false);
    
    // Passing true keeps abstract B. The one-argument form would return only C, since B is removed
    // after the lookup.
    List<String> subTypes = resolver.getSubTypeHierarchy("A", true);
    assertEquals(2, subTypes.size());
    assertTrue(subTypes.contains("B"));
    assertTrue(subTypes.contains("C"));
  }
}
