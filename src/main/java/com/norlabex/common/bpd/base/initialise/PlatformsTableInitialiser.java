/*
 * Marks each platform of a table loaded and gives it a dotted path from its root ancestor. The
 * first pass scopes mother family references to the table and stores a name-to-platform map on it.
 * The second pass needs that complete map, since a parent may come later in the table than its
 * child.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Platform;
import com.norlabex.common.bpd.base.PlatformReference;
import com.norlabex.common.bpd.base.PlatformsTable;

import java.util.HashMap;
import java.util.Map;

public class PlatformsTableInitialiser extends Initialiser
{

  @Override
  public void initialise(Object definition) throws InitialisationException
  {
    // Set the scoping types.
    PlatformsTable platformstable = (PlatformsTable) definition;
    int totalplatforms = platformstable.getNumberPlatforms();
    Map<String, Platform> platformMap = new HashMap<String, Platform>();

    // List all the mapped platforms
    for ( int i = 0; i < totalplatforms; ++i )
    {
      Platform platform = platformstable.getPlatform(i);
      platform.setLoaded(true);

      PlatformReference motherfamily = platform.getMotherFamily();
      if ( motherfamily != null )
      {
        motherfamily.setScopingType(platformstable);
      }
      
      // Platforms sharing a name overwrite one another, so the later one is what parent lookups
      // find.
      platformMap.put(platform.getName(), platform);
    }
    
    platformstable.setPlatformMap(platformMap);
         
    
    for ( int i = 0; i < totalplatforms; ++i )
    {
      Platform platform = platformstable.getPlatform(i);
      platform.setPath(buildPath(platformMap, platform));
    }
  }

  /**
   * Computes a platform path :<br>
   *  .foo.boo.zong.pa
   **/
  private String buildPath(Map<String, Platform> platformMap, Platform platform)
  {
    Platform p = platform;
    StringBuilder res = new StringBuilder();
    while(p != null ){
      // Building from the leaf up, for c under b under a, each step prepends a name then a dot:
      // .c, then .b.c, then .a.b.c. A mother family name missing from the map ends the walk there.
      res.insert(0, p.getName());
      if ( p.getMotherFamily() != null )
      {
        p = platformMap.get(p.getMotherFamily().getName());
      }
      else
      {
        p = null;
      }
      res.insert(0,".");
    }
    return res.toString();
  }
  
}
