/*
 * Walks the node tree of a tree view definition from its root and initialises the format and icon
 * references in every node's renderer. The tree view itself is used as the scoping type for every
 * node. Each node handles its renderer first and then recurses depth-first into its field nodes
 * and then its data-type nodes. A renderer's locale is followed through its variants recursively.
 * Format references are handed to FormatReferenceInitialiser and icon sources to
 * ListViewDefinitionInitialiser.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Format;
import com.norlabex.common.bpd.base.IconFormat;
import com.norlabex.common.bpd.base.NodeDataTypes;
import com.norlabex.common.bpd.base.NodeFields;
import com.norlabex.common.bpd.base.NodeView;
import com.norlabex.common.bpd.base.TreeNodeRenderer;
import com.norlabex.common.bpd.base.TreeViewDefinition;
import com.norlabex.common.bpd.base.TypeDefinition;

public class TreeViewDefinitionInitialiser extends Initialiser{

    public void initialise(Object definition) throws InitialisationException {
        
        // The same object is cast to both TreeViewDefinition and TypeDefinition, so it must be
        // both. Its root node must be non-null, because getRenderer is called on it.
        TreeViewDefinition treeViewDefinition = (TreeViewDefinition) definition;
        initialise(treeViewDefinition.getRootNode(), treeViewDefinition, (TypeDefinition)definition);
    }
    

    /**
     * Every child receives the same tvd and scopingType, never its parent node, so every reference
     * in the tree is resolved against the tree view.
     */
    public static void initialise(NodeView nodeView, TreeViewDefinition tvd,
            TypeDefinition scopingType) throws InitialisationException {
        
        if (nodeView.getRenderer() != null) {
            initializeType(nodeView.getRenderer(), scopingType);
        }
        NodeFields nodeFields = nodeView.getFields();
        if (nodeFields != null) {
            for (int i = 0; i < nodeFields.getNumberNodess(); i++) {
                initialise(nodeFields.getNodes(i), tvd, scopingType);
            }
        }
        NodeDataTypes nodeDataTypes = nodeView.getDataTypes();
        if (nodeDataTypes != null) {
            for (int i = 0; i < nodeDataTypes.getNumberNodess(); i++) {
                initialise(nodeDataTypes.getNodes(i), tvd, scopingType);
            }
        }
    }
    
    private static void initializeType(TreeNodeRenderer treeNodeRenderer,
            TypeDefinition scopingType) throws InitialisationException {
        if (treeNodeRenderer != null) {
            initializeTreeNodeRenderererLocale(treeNodeRenderer.getLocale(), scopingType);
            // The icon source is passed on without a null check here.
            ListViewDefinitionInitialiser.initializeImageResourceDescriptorReference(treeNodeRenderer.getIconSource(), scopingType);
        }
     
    }
    
    /**
     * Handles the icon format first and then the plain format. Every variant is itself a Locale,
     * so the recursion reaches nested variants at any depth, and a null locale ends it.
     */
    private static void initializeTreeNodeRenderererLocale(TreeNodeRenderer.Locale loc, TypeDefinition scopingType) throws InitialisationException {
        if (loc != null) {
            IconFormat iconFormat = loc.getIconFormat();
            if (iconFormat != null) {
                Format iFormat = iconFormat.getFormat();
                if (iFormat != null) {
                    FormatReferenceInitialiser.initialise(scopingType, iFormat.getFormatter());
                }
            }

            Format format = loc.getFormat();
            if (format != null) {
                FormatReferenceInitialiser.initialise(scopingType, format.getFormatter());
            }
            
            // Initialise references in locale variants
            for ( int j = 0 ; j < loc.getVariantsSize() ; j++ ){
                TreeNodeRenderer.Locale innerLoc = (TreeNodeRenderer.Locale) loc.getVariant(j);
                initializeTreeNodeRenderererLocale(innerLoc, scopingType);
            }
            
          
        }
    }
    
}
