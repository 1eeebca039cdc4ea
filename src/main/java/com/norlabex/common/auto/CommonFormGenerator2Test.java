package com.norlabex.common.auto;

import java.util.Vector;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

/**
 * The form, process and object view come from the caller; these mocks stand for them.
 */
public class CommonFormGenerator2Test extends MockObjectTestCase {

	/**
	 * A process with no fields and no event signatures gets the description and pane titles as
	 * labels and one Continue button wired to an Action procedure.
	 */
	public void testDefaultFormForProcessWithoutEvents() {
		Mock form = mock(ICommonFormDescriptor.class);
		Mock process = mock(ICommonProcessDescriptor.class);
		Mock view = mock(ICommonObjectView.class);
		ICommonFormDescriptor formProxy = (ICommonFormDescriptor) form.proxy();
		view.stubs().method("getCommonFormProperties").will(returnValue(new CommonFormProperties()));
		view.stubs().method("getObjectViewPrimaries").will(returnValue(new Vector()));
		process.stubs().method("getName").will(returnValue("PlaceOrder"));
		process.stubs().method("getDescription").will(returnValue("Places an order"));
		process.stubs().method("getFormField").will(returnValue(null));
		process.stubs().method("getParameters").will(returnValue(new Vector()));
		process.stubs().method("getResults").will(returnValue(new Vector()));
		process.stubs().method("getEventSignatureList").will(returnValue(null));

		form.expects(once()).method("initialise").with(same(view.proxy()), eq(true));
		form.expects(once()).method("setTitle").with(eq("PlaceOrder"));
		form.expects(once()).method("addLabel").with(eq("Places an order"), eq("Pane1"), eq(1)).will(returnValue("Label1"));
		form.expects(once()).method("addLabel").with(eq("Inputs"), eq("pane3"), eq(2)).will(returnValue("Label2"));
		form.expects(once()).method("addLabel").with(eq("Outputs"), eq("pane4"), eq(3)).will(returnValue("Label3"));
		form.expects(once()).method("addLabel").with(eq("Events"), eq("pane5"), eq(4)).will(returnValue("Label4"));
		form.expects(once()).method("addButton").with(eq("Continue"), eq("pane5"), eq(5)).will(returnValue("ContinueButton"));
		form.expects(atLeastOnce()).method("setComponentOnPane").with(ANYTHING, ANYTHING, eq(false), eq(false));
		process.expects(once()).method("addEventProcedure").with(eq("Continue"), eq("Action"));
		// start y 30, no rows, 75 for the buttons
		form.expects(once()).method("setHeight").with(eq(105));
		process.expects(once()).method("setForm").with(same(formProxy));
		form.expects(once()).method("performPostProcessingConfiguration").after(process, "setForm");

		assertSame(formProxy, new CommonFormGenerator2().generateDefaultFormForSingleProcess(formProxy,
				(ICommonProcessDescriptor) process.proxy(), (ICommonObjectView) view.proxy()));
	}
}
