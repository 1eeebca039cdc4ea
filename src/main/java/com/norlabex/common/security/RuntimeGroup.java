/*
 * Mutable record of a group: its current agents and subgroups, a master name, an attribute, and
 * separate added and removed lists that are kept apart from the current ones.
 */
package com.norlabex.common.security;

import java.util.List;
import java.util.Vector;

public class RuntimeGroup {
  public int ID = -1;
  public String groupname = null;
  public String previousGroupname = null;
  public String description = null;
  public String master = null;
  public Vector<RuntimeUser> agents = new Vector<RuntimeUser>();
  public Vector<RuntimeGroup> subgroups = new Vector<RuntimeGroup>();
  public Vector<RuntimeUser> addedAgents = new Vector<RuntimeUser>();
  public Vector<RuntimeGroup> addedGroups = new Vector<RuntimeGroup>();
  public Vector<RuntimeUser> removedAgents = new Vector<RuntimeUser>();
  public Vector<RuntimeGroup> removedGroups = new Vector<RuntimeGroup>();
  public String removedMaster = null;
  public String attribute = null;
  public List<String> availableAttributes = null;
  
  public RuntimeGroup(String groupName, String descrptn) {
    groupname = groupName;
    description = descrptn;
  }
  
  @Override
  public String toString() {
    return groupname + ": " + description;
  }
  
  /**
   * Equality and hashCode use only groupname, so two groups with different members or descriptions
   * are equal when their names match; a null groupname throws NullPointerException in both, so set
   * it before putting groups in sets or maps.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof RuntimeGroup && groupname.equals(((RuntimeGroup)obj).groupname)) {
      return true;
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    return groupname.hashCode();
  }
}
