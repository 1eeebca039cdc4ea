/*
 * Holds one named attribute value for an entity, tagged with a type and a long timestamp. Entity,
 * type and attribute are fixed at construction, while value and timestamp can be changed through
 * setters. equals compares all five fields, and hashCode uses only attribute and value.
 */
package com.norlabex.common.security;

/**
  An attribute of an entity.  
*/
public class EntityAttribute 
{
  private String entity; 
  private String type;
  private String attribute; 
  private String value; 
  private long timestamp; 

    public EntityAttribute(String entity, String type, String attribute, String value, long timestamp) {
        this.entity = entity;
        this.type = type;
        this.attribute = attribute;
        this.value = value;
        this.timestamp = timestamp;
    }

    public String getAttribute() {
        return attribute;
    }
    
    public String getEntity() {
        return entity;
    }
    
    public String getType() {
        return type;
    }
    
    public String getValue() {
        return value;
    }
    
    /**
     * value feeds both equals and hashCode, so changing it while the object sits in a HashSet or
     * serves as a HashMap key leaves it unreachable by lookup.
     */
    public void setValue(String newValue) {
        value = newValue;
    }
    
    public long getTimestamp() {
        return timestamp;
    }
    
    /**
     * timestamp takes part in equals but not in hashCode, so changing it alters equality without
     * moving the hash bucket.
     */
    public void setTimestamp(long newTimestamp) {
        timestamp = newTimestamp;
    }   

    /*
     * Two EntityAttributes are considered equal if they share the same
	 * entity, attribute, type, value and timestamp.
     *
     */ 
    public boolean equals(Object object) 
    {
        if (object == null) 
            return false;
        // An instanceof check also accepts subclasses, and it returns false for null on its own.
        if (!(object instanceof EntityAttribute))
          return false;

        EntityAttribute entityAttribute = (EntityAttribute)object; 
        // Each field test passes when both sides are the same reference, which covers both being
        // null, or when equals agrees.
        return ( (entity == entityAttribute.getEntity() || 
	                entity != null && entity.equals(entityAttribute.getEntity())) &&
                (attribute == entityAttribute.getAttribute() ||
                    attribute != null && attribute.equals(entityAttribute.getAttribute())) &&
                (type == entityAttribute.getType() ||
                    type != null && type.equals(entityAttribute.getType())) &&
                (value == entityAttribute.getValue() ||
                    value != null && value.equals(entityAttribute.getValue())) &&
                (timestamp == entityAttribute.getTimestamp()));
    }
    
    public int hashCode()
    {
      // Equal objects share attribute and value, so their hashes match; objects that differ only
      // in entity, type or timestamp get the same hash.
      return (attribute == null ? 0 : attribute.hashCode()) + (value == null ? 0 : value.hashCode());

    }
}
