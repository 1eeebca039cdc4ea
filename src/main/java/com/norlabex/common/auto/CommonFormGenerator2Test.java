/*
 * Tests CommonFormGenerator2.generateDefaultFormForSingleProcess against jMock mocks of the form,
 * process and object view. The first test pins each call made for a process with nothing to show.
 * The other two pin only the height given to setHeight, with stubFormParts letting every other
 * call through. Calls set with expects must happen as stated and are checked when the test ends;
 * stubs may be called any number of times, including none; a call matching neither fails the test.
 */
package com.norlabex.common.auto;

import java.util.Collections;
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
		// The proxy is taken once and reused, so the generator, the setForm check and assertSame
		// all see the same object.
		ICommonFormDescriptor formProxy = (ICommonFormDescriptor) form.proxy();
		view.stubs().method("getCommonFormProperties").will(returnValue(new CommonFormProperties()));
		// An empty primaries vector leaves nothing to place on the form.
		view.stubs().method("getObjectViewPrimaries").will(returnValue(new Vector()));
		process.stubs().method("getName").will(returnValue("PlaceOrder"));
		process.stubs().method("getDescription").will(returnValue("Places an order"));
		process.stubs().method("getFormField").will(returnValue(null));
		process.stubs().method("getParameters").will(returnValue(new Vector()));
		process.stubs().method("getResults").will(returnValue(new Vector()));
		// The event signature list is null rather than an empty list.
		process.stubs().method("getEventSignatureList").will(returnValue(null));

		// same() requires the very view proxy, not an equal object, and the second argument must
		// be true.
		form.expects(once()).method("initialise").with(same(view.proxy()), eq(true));
		form.expects(once()).method("setTitle").with(eq("PlaceOrder"));
		// The third argument rises by one with each label and then the button, 1 to 5, so adding,
		// dropping or reordering a component breaks these expectations.
		form.expects(once()).method("addLabel").with(eq("Places an order"), eq("Pane1"), eq(1)).will(returnValue("Label1"));
		form.expects(once()).method("addLabel").with(eq("Inputs"), eq("pane3"), eq(2)).will(returnValue("Label2"));
		form.expects(once()).method("addLabel").with(eq("Outputs"), eq("pane4"), eq(3)).will(returnValue("Label3"));
		form.expects(once()).method("addLabel").with(eq("Events"), eq("pane5"), eq(4)).will(returnValue("Label4"));
		form.expects(once()).method("addButton").with(eq("Continue"), eq("pane5"), eq(5)).will(returnValue("ContinueButton"));
		// Only the two false flags are pinned; the component and pane may be anything, and more
		// than one call is allowed.
		form.expects(atLeastOnce()).method("setComponentOnPane").with(ANYTHING, ANYTHING, eq(false), eq(false));
		// The button's text, Continue, names the event procedure, for the event Action.
		process.expects(once()).method("addEventProcedure").with(eq("Continue"), eq("Action"));
		// start y 30, no rows, 75 for the buttons
		form.expects(once()).method("setHeight").with(eq(105));
		process.expects(once()).method("setForm").with(same(formProxy));
		// after(process, "setForm") fails the test if post-processing runs before the process is
		// given its form.
		form.expects(once()).method("performPostProcessingConfiguration").after(process, "setForm");

		// The generator must return the form it was given, not another one.
		assertSame(formProxy, new CommonFormGenerator2().generateDefaultFormForSingleProcess(formProxy,
				(ICommonProcessDescriptor) process.proxy(), (ICommonObjectView) view.proxy()));
	}

	/**
	 * Each of three parameters and three results counts as a field, so the form is one row
	 * (3 / 2 rows of 30) taller than the empty process's 105.
	 */
	public void testDefaultFormHeightCountsFields() {
		Mock form = mock(ICommonFormDescriptor.class);
		Mock process = mock(ICommonProcessDescriptor.class);
		Mock view = mock(ICommonObjectView.class);
		Mock field = mock(ICommonFieldDescriptor.class);
		Mock viewField = mock(ICommonObjectViewField.class);
		Mock compComponent = mock(ICommonCompComponentDescriptor.class);
		Mock textField = mock(ICommonFormCompDescriptor.class);
		Mock pane = mock(ICommonPane.class);
		Mock layout = mock(ICommonLayout.class);
		// All three entries are the same field mock, so they share one name, qty, and one type,
		// int.
		Vector fields = new Vector(Collections.nCopies(3, field.proxy()));
		field.stubs().method("getName").will(returnValue("qty"));
		field.stubs().method("getType").will(returnValue("int"));
		field.stubs().method("isObject").will(returnValue(false));
		viewField.stubs().method("getReferencedField").will(returnValue(field.proxy()));
		viewField.stubs().method("getName").will(returnValue("qty"));
		viewField.stubs().method("getView").will(returnValue(null));
		viewField.stubs().method("getPaneName").will(returnValue(null));
		// Policy 0 is not EXPANSIONPOLICY_EXPAND_INLINE, so each field stands on its own, unlike
		// the object field in the next test.
		viewField.stubs().method("getExpansionPolicy").will(returnValue(0));
		viewField.stubs().method("getShowComponentLabel").will(returnValue(false));
		// The compound component is the one stubFormParts fills with a single Label component.
		viewField.stubs().method("getCompoundComponent").will(returnValue(compComponent.proxy()));
		viewField.stubs().method("isFillHorzontally").will(returnValue(false));
		viewField.stubs().method("isFillVertically").will(returnValue(false));
		// The one vector serves as both parameters and results; viewField is the view's only
		// primary item and qty_sc the component name. 3 / 2 is integer division, giving one row:
		// 30 + 30 + 75 = 135.
		stubFormParts(form, process, view, compComponent, textField, pane, layout, viewField.proxy(), fields, fields,
				"qty_sc");
		// start y 30, 3 / 2 rows of 30, 75 for the buttons
		form.expects(once()).method("setHeight").with(eq(135));

		new CommonFormGenerator2().generateDefaultFormForSingleProcess((ICommonFormDescriptor) form.proxy(),
				(ICommonProcessDescriptor) process.proxy(), (ICommonObjectView) view.proxy());
	}

	/**
	 * An object parameter expanded in-line counts as its three nested fields, plus 275 for the
	 * object.
	 */
	public void testDefaultFormHeightCountsInlineObjectFields() {
		Mock form = mock(ICommonFormDescriptor.class);
		Mock process = mock(ICommonProcessDescriptor.class);
		Mock view = mock(ICommonObjectView.class);
		// The object view field's getView returns childView, whose items are the nested fields.
		Mock childView = mock(ICommonObjectView.class);
		Mock objField = mock(ICommonFieldDescriptor.class);
		Mock objViewField = mock(ICommonObjectViewField.class);
		Mock field = mock(ICommonFieldDescriptor.class);
		Mock viewField = mock(ICommonObjectViewField.class);
		Mock compComponent = mock(ICommonCompComponentDescriptor.class);
		Mock textField = mock(ICommonFormCompDescriptor.class);
		Mock pane = mock(ICommonPane.class);
		Mock layout = mock(ICommonLayout.class);
		objField.stubs().method("getName").will(returnValue("address"));
		objField.stubs().method("getType").will(returnValue("Address"));
		objField.stubs().method("isObject").will(returnValue(true));
		objViewField.stubs().method("getReferencedField").will(returnValue(objField.proxy()));
		objViewField.stubs().method("getView").will(returnValue(childView.proxy()));
		objViewField.stubs().method("getPaneName").will(returnValue(null));
		// In-line expansion is what makes the three street fields count toward the height.
		objViewField.stubs().method("getExpansionPolicy").will(returnValue(CommonFormGenerator2.EXPANSIONPOLICY_EXPAND_INLINE));
		objViewField.stubs().method("getShowAsType").will(returnValue("TextField"));
		objViewField.stubs().method("getShowComponentLabel").will(returnValue(false));
		objViewField.stubs().method("getCompoundComponent").will(returnValue(compComponent.proxy()));
		// Three copies of the one street view field make the three nested fields.
		childView.stubs().method("getObjectViewItems").will(returnValue(new Vector(Collections.nCopies(3, viewField.proxy()))));
		field.stubs().method("getName").will(returnValue("street"));
		field.stubs().method("isObject").will(returnValue(false));
		viewField.stubs().method("getReferencedField").will(returnValue(field.proxy()));
		viewField.stubs().method("getName").will(returnValue("street"));
		viewField.stubs().method("getView").will(returnValue(null));
		viewField.stubs().method("getPaneName").will(returnValue(null));
		// Only the nested fields allow setPaneName, so the generator may set a pane on them but
		// not on the object field.
		viewField.stubs().method("setPaneName");
		viewField.stubs().method("getExpansionPolicy").will(returnValue(0));
		viewField.stubs().method("getShowComponentLabel").will(returnValue(false));
		viewField.stubs().method("getCompoundComponent").will(returnValue(compComponent.proxy()));
		viewField.stubs().method("isFillHorzontally").will(returnValue(false));
		viewField.stubs().method("isFillVertically").will(returnValue(false));
		// One object parameter and no results; the object's view field is the primary, so 30 + 1 *
		// 30 + 275 = 335.
		stubFormParts(form, process, view, compComponent, textField, pane, layout, objViewField.proxy(),
				new Vector(Collections.singleton(objField.proxy())), new Vector(), "street_sc");
		// start y 30, 3 / 2 rows of 30, 275 for the object
		form.expects(once()).method("setHeight").with(eq(335));

		new CommonFormGenerator2().generateDefaultFormForSingleProcess((ICommonFormDescriptor) form.proxy(),
				(ICommonProcessDescriptor) process.proxy(), (ICommonObjectView) view.proxy());
	}

	/**
	 * Stubs what both form-height tests share: one label component, the pane, the layout, the view
	 * with its single primary item, the process with its parameters and results, and the form.
	 */
	private void stubFormParts(Mock form, Mock process, Mock view, Mock compComponent, Mock textField, Mock pane,
			Mock layout, Object primary, Vector parameters, Vector results, String compName) {
		// Each compound component yields one component of type Label, named compName.
		compComponent.stubs().method("getComponents").will(returnValue(new Vector(Collections.singleton(textField.proxy()))));
		compComponent.stubs().method("getLayoutPolicy").will(returnValue(0));
		textField.stubs().method("getName").will(returnValue(compName));
		textField.stubs().method("getType").will(returnValue("Label"));
		// pane3 matches getDefaultPaneToAddTo, and resolvePaneDescriptor hands back this pane
		// whatever it is asked.
		pane.stubs().method("getPaneName").will(returnValue("pane3"));
		pane.stubs().method("repaint");
		layout.stubs().method("finalizeLayout");
		view.stubs().method("getCommonFormProperties").will(returnValue(new CommonFormProperties()));
		view.stubs().method("getObjectViewPrimaries").will(returnValue(new Vector(Collections.singleton(primary))));
		view.stubs().method("getPaneViews").will(returnValue(null));
		view.stubs().method("getDefaultPaneToAddTo").will(returnValue("pane3"));
		process.stubs().method("getName").will(returnValue("PlaceOrder"));
		process.stubs().method("getDescription").will(returnValue("Places an order"));
		process.stubs().method("getFormField").will(returnValue(null));
		process.stubs().method("getParameters").will(returnValue(parameters));
		process.stubs().method("getResults").will(returnValue(results));
		process.stubs().method("getEventSignatureList").will(returnValue(null));
		process.stubs().method("addEventProcedure");
		process.stubs().method("setForm");
		form.stubs().method("initialise");
		form.stubs().method("setTitle");
		// Here addLabel and addButton return fixed names for any arguments and any number of
		// calls, unlike the first test.
		form.stubs().method("addLabel").will(returnValue("Label1"));
		form.stubs().method("addButton").will(returnValue("ContinueButton"));
		// getUniqueComponentName returns compName whatever is asked, the same name the Label
		// component has.
		form.stubs().method("getUniqueComponentName").will(returnValue(compName));
		form.stubs().method("addItem");
		form.stubs().method("setComponentOnPane");
		// Methods stubbed with no will() return nothing; any form method called that is neither
		// stubbed here nor expected by the test fails it.
		form.stubs().method("performPostProcessingConfiguration");
		form.stubs().method("resolvePaneDescriptor").will(returnValue(pane.proxy()));
		form.stubs().method("getLayoutForPane").will(returnValue(layout.proxy()));
	}
}
