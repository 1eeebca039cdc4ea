/*
 * Checks, using a real TestLocator instead of a mock, that initialising a tree view resolves the
 * format reference held in its root node's renderer locale. setUp installs a new TestLocator and
 * tearDown removes it.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Format;
import com.norlabex.common.bpd.base.FormatDefinitionReference;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.NodeView;
import com.norlabex.common.bpd.base.TreeNodeRenderer;
import com.norlabex.common.bpd.base.TreeViewDefinition;

import junit.framework.TestCase;

public class TreeViewDefinitionInitialiserTest extends TestCase {
    
    TestLocator testLocator;
    
    Locator origLocator;
    
    protected void setUp() throws Exception {
        super.setUp();
        
        testLocator = new TestLocator();
        
        Locator.unsetInstance();
        
        Locator.setInstance(testLocator);
    }

    protected void tearDown() throws Exception {
        super.tearDown();
        Locator.unsetInstance();
    }
    
   
    
    public void testInitialiseObject() throws InitialisationException {
        // Builds a chain from the tree view through the root node, renderer, locale and format
        // down to a format reference named "testFormatter".
        TreeViewDefinition tvd = new TreeViewDefinition();
        tvd.setName("TestTreeView");
        NodeView nv = new NodeView();
        nv.setName("testNode");
        TreeNodeRenderer tnr = new TreeNodeRenderer();
        TreeNodeRenderer.Locale loc = tnr.new Locale();
        Format format = new Format();
        FormatDefinitionReference fdr = new FormatDefinitionReference();
        fdr.setName("testFormatter");
        format.setFormatter(fdr);
        loc.setFormat(format);
        tnr.setLocale(loc);
        nv.setRenderer(tnr);
        tvd.setRootNode(nv);
        
        TreeViewDefinitionInitialiser tvdi = new TreeViewDefinitionInitialiser();
        // The registered answer is the tree view itself, which is the value the final assertion
        // compares against.
        testLocator.setReferenceable(tvd, fdr, tvd);
        assertNull(fdr.getObject());
        tvdi.initialise(tvd);
        // Only findReferenceable with scope "TestTreeView" and reference "testFormatter" could
        // return this value, so the assertion shows the reference was looked up with the tree view
        // as its scope.
        assertEquals(tvd,fdr.getObject());
        
    }

}
