/*
 * Checks LayoutManagerMapper.getLayoutManagerName against real LayoutPane trees and a mocked model
 * provider. The tests cover a match on the root, a match one level down, and no match.
 */
package com.norlabex.common.channel.grasp;

import com.norlabex.common.bpd.base.LayoutPane;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class LayoutManagerMapperTest extends MockObjectTestCase {

	private static final String SHORT_LAYOUT_NAME = "LayoutObject";
	private static final String FULLY_QUALIFIED_LAYOUT_NAME = "Resources." + "LayoutManager." + SHORT_LAYOUT_NAME;
	private Mock mockModelProvider;

	/**
	 * The stub answers only for SHORT_LAYOUT_NAME. A test passes only if the provider is asked to
	 * resolve exactly the target pane's reference, and never "blah".
	 */
	protected void setUp() throws Exception {
		super.setUp();
		mockModelProvider = mock(IModelProvider.class);
		mockModelProvider.stubs().method("resolveLayoutManager").with(eq(SHORT_LAYOUT_NAME)).will(returnValue(FULLY_QUALIFIED_LAYOUT_NAME));
	}

	public void testShouldFindLayoutManagerNameForRootPaneMatchingName() throws Exception {
		LayoutPane rootPane = new LayoutPane();
		setTargetPane(rootPane);
		LayoutManagerMapper mapper = new LayoutManagerMapper((IModelProvider) mockModelProvider.proxy(), rootPane, -1);
		assertEquals(FULLY_QUALIFIED_LAYOUT_NAME, mapper.getLayoutManagerName("findMe"));
	}

	/**
	 * Gives a pane the reference searched for and the short layout reference that the stub
	 * resolves.
	 */
	private void setTargetPane(LayoutPane pane) {
		pane.setPaneReference("findMe");
		pane.setLayoutManagerObjectReference(SHORT_LAYOUT_NAME);
	}

	/**
	 * The root does not match, so the search descends into the child pane. The root's "blah"
	 * reference must never reach the provider.
	 */
	public void testShouldFindLayoutManagerNameForOneLevelSubPaneMatchingName() throws Exception {
		LayoutPane rootPane = new LayoutPane();
		rootPane.setPaneReference("notMe");
		rootPane.setLayoutManagerObjectReference("blah");
		LayoutPane subPane = new LayoutPane();
		setTargetPane(subPane);
		rootPane.addChildren(subPane);
		LayoutManagerMapper mapper = new LayoutManagerMapper((IModelProvider) mockModelProvider.proxy(), rootPane, -1);
		assertEquals(FULLY_QUALIFIED_LAYOUT_NAME, mapper.getLayoutManagerName("findMe"));
	}

	/**
	 * The root has no children and does not match, so the mapper returns "" without calling the
	 * provider.
	 */
	public void testShouldReturnEmptyStringIfNotFound() throws Exception {
		LayoutPane rootPane = new LayoutPane();
		rootPane.setPaneReference("notMe");
		rootPane.setLayoutManagerObjectReference("blah");
		LayoutManagerMapper mapper = new LayoutManagerMapper((IModelProvider) mockModelProvider.proxy(), rootPane, -1);
		assertEquals("", mapper.getLayoutManagerName("findMe"));
	}
}
