package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.FontTable;
import com.norlabex.common.bpd.base.FontTag;

import java.util.HashMap;
import java.util.Map;

public class FontTableInitialiser extends Initialiser
{
   /**
    * Perform initialisation of a Type Definition.
    *
    * @param definition the object to be initialised
    * @exception InitialisationException thrown if problems occurred trying to initialise
    */
   public void initialise(Object definition)
       throws InitialisationException
   {
      FontTable obj = (FontTable) definition;

      int ncol = obj.getNumberFontTags();
      // Each tag is its own key, so lookups rely on FontTag equals and hashCode.
      Map<FontTag, FontTag> fontMap = new HashMap<FontTag, FontTag>(ncol);

      obj.setFontMap(fontMap);

      for (int i=0; i<ncol; i++)
      {
  FontTag ft = obj.getFontTag(i);
  // For equal tags, HashMap keeps the first key and the last value.
  fontMap.put(ft, ft);
      }

   }

}
