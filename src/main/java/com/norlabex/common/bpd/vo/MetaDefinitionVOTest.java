/*
 * Tests that the MetaDefinitionVO copy constructor carries the metaContent value over from a
 * source MetaDefinition whose other fields are left at their defaults.
 */
package com.norlabex.common.bpd.vo;

import com.norlabex.common.bpd.base.MetaDefinition;

import junit.framework.TestCase;

public class MetaDefinitionVOTest extends TestCase {
	
	/** Test the vo against the setting of the metaContent field */
	public void testMetaContentIsSet() throws Exception {
		MetaDefinition metaDefinition = new MetaDefinition();
		String metaContent = "meta stuff";
		metaDefinition.setMetaContent(metaContent);
		
		MetaDefinitionVO mdVO = new MetaDefinitionVO(metaDefinition);
		assertEquals(metaContent, mdVO.getMetaContent());
	}
}
