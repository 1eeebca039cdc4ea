/*
 * Checks all four combinations of the two flags against the shared instance. Only true, true gives
 * margin plus 16, which is 26; every other combination gives 0.
 */
package com.norlabex.httpClient.utils;

import org.jmock.cglib.MockObjectTestCase;

public class TabButtonImageWidthCalculatorTest extends MockObjectTestCase {

		public void testUsesImageNaturallySized() throws Exception {
			// These results depend on getInstance still returning the default calculator; a
			// setInstance call elsewhere would change them.
			assertEquals(TabButtonImageWidthCalculator.TAB_BUTTON_MARGIN + 16, TabButtonImageWidthCalculator.getInstance().getTabButtonWidth(true, true));
		}
		
		public void testDoesNotUseImageNaturallySized() throws Exception {
			assertEquals(0, TabButtonImageWidthCalculator.getInstance().getTabButtonWidth(false, true));
		}

		public void testUsesImageNotNaturallySized() throws Exception {
			assertEquals(0, TabButtonImageWidthCalculator.getInstance().getTabButtonWidth(true, false));
		}
		
		public void testDoesNotUseImageNotNaturallySized() throws Exception {
			assertEquals(0, TabButtonImageWidthCalculator.getInstance().getTabButtonWidth(false, false));
		}
}
