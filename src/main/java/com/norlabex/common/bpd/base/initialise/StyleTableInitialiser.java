/*
 * Builds self-mapping lookup maps for a StyleTable. Each style definition is mapped to itself in a
 * map stored on the table. Each definition in turn gets its own map from style components to
 * themselves. Such maps return the stored instance that is equal to a given key, according to
 * those classes' equals and hashCode.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.StyleComponent;
import com.norlabex.common.bpd.base.StyleDefinition;
import com.norlabex.common.bpd.base.StyleTable;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Used to initialize StyleTable objects.</p>
 * 
 * 
 */
public class StyleTableInitialiser extends Initialiser
{

    /**
     * <p>Initalises the given StyleTable.</p>
     * 
     * @param definition The given <code>StyleTable</code>.
     */
    public void initialise(Object definition) throws InitialisationException
    {
        StyleTable obj = (StyleTable)definition;

        int ncol = obj.getNumberStyleDefinitions();
        
        // The definition count is used as the initial capacity. The map is stored on the table
        // before it is filled, and entries are added to that same map object.
        Map<StyleDefinition, StyleDefinition> styleDefinitionMap = new HashMap<StyleDefinition, StyleDefinition>(ncol);
        
        obj.setStyleDefinitionMap(styleDefinitionMap);

        for (int i=0; i<ncol; ++i) 
        {
            StyleDefinition sd = obj.getStyleDefinition(i);
            // If two definitions are equal, the map keeps the first one's key and the later one as
            // its value. For example, if definitions 0 and 2 are equal, the key is 0 and the value
            // is 2.
            styleDefinitionMap.put(sd, sd);
            initializeStyleComponentMap(sd);
        }
    }

    private void initializeStyleComponentMap(StyleDefinition sd) {

        int ncol = sd.getNumberStyleComponents();
        
        Map<StyleComponent, StyleComponent> styleComponentMap = new HashMap<StyleComponent, StyleComponent>(ncol);
        
        sd.setStyleComponentMap(styleComponentMap);

        for (int i=0; i<ncol; ++i) 
        {
            StyleComponent sc = sd.getStyleComponent(i);
            styleComponentMap.put(sc, sc);
        }
    }

}
