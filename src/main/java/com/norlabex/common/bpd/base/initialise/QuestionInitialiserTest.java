/*
 * Checks that QuestionInitialiser makes the Question the scoping type of each area form it holds.
 * setUp swaps the global locator for a jMock ILocator and tearDown restores the previous one. A
 * shared verifier puts one area form on a new Question and initialises it. It then resolves the
 * form and expects exactly one findReferenceable call whose first argument is that same question.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.FormReference;
import com.norlabex.common.bpd.base.ILocator;
import com.norlabex.common.bpd.base.InfoAreaForm;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.MainAreaForm;
import com.norlabex.common.bpd.base.Question;
import com.norlabex.common.bpd.base.ResponseAreaForm;
import com.norlabex.common.bpd.implementation.Form;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

/**
 * Test cases to ensure a <CODE>Question</CODE> is correctly intialised.
 * <p>
 * Currently only the forms are initialised.
 * This sets the question as their scoping type,
 * all of which are members of the question.
 * </p>
 * 
 */
public class QuestionInitialiserTest extends MockObjectTestCase {
	/**
	 * Mock behind the global locator; expectations are added inside each verifier run.
	 */
	Mock m_mockLocator;
    private ILocator m_oldLocator;

	public QuestionInitialiserTest(String arg0) {
		super(arg0);
	}

	protected void setUp() throws Exception {
		super.setUp();
		m_mockLocator = mock(ILocator.class);
        // overrideInstance returns the locator it replaced, which tearDown puts back.
        m_oldLocator = Locator.overrideInstance((ILocator) m_mockLocator.proxy());
	}
	protected void tearDown() throws Exception {
        Locator.overrideInstance(m_oldLocator);
		super.tearDown();
	}

	/**
	 * Each subclass only decides which area slot receives the form reference; the set-up,
	 * expectations and check are shared.
	 */
	abstract class FormInitialistionVerifier {
		public void verify() throws InitialisationException
		{
			Question question = new Question();
			FormReference formReference = setAreaForm(question);
			formReference.setName("formName");
			Initialiser initialiser = new QuestionInitialiser();
			initialiser.initialise(question);
			// The expectations are registered after initialise but before getForm, so only the
			// lookup made by getForm is counted against once().
			Form form = new Form();
			// Passing same(question) as the first argument is what shows initialise stored the
			// question as the form's scoping type.
			m_mockLocator.expects(once())
							.method("findReferenceable")
							.with(same(question), same(formReference))
							.will(returnValue(form));
			// validateDefinition is stubbed for both the reference and the resolved form, so those
			// calls are allowed but not required.
			m_mockLocator.stubs()
					.method("validateDefinition")
					.with( same(formReference) );
			m_mockLocator.stubs()
					.method("validateDefinition")
					.with( same(form) );
						
			// The result is discarded; the call is made only to trigger the locator lookup.
			formReference.getForm();
			
			// Fails if findReferenceable was not called exactly once with the expected arguments.
			m_mockLocator.verify();		
		}
		protected abstract FormReference setAreaForm(Question question);
	};

	public void testInfoAreaDefined() throws Exception
	{
		FormInitialistionVerifier verifier = new FormInitialistionVerifier() {
			protected FormReference setAreaForm(Question question) {
				InfoAreaForm infoAreaForm = new InfoAreaForm();
				question.setInfoAreaForm(infoAreaForm);
				return infoAreaForm;
			}
		};
		verifier.verify();
	}
	
	/**
	 * With all three forms null, the test passes as long as initialise throws nothing.
	 */
	public void testNoAreasDefined() throws Exception
	{
		Question question = new Question();
		Initialiser initialiser = new QuestionInitialiser();
		initialiser.initialise(question);
	}

	public void testResponseAreaDefined() throws Exception{
		FormInitialistionVerifier verifier = new FormInitialistionVerifier() {
			protected FormReference setAreaForm(Question question) {
				ResponseAreaForm responseAreaForm = new ResponseAreaForm();
				question.setResponseAreaForm(responseAreaForm);
				return responseAreaForm;
			}
		};
		verifier.verify();
	}

	public void testMainAreaDefined() throws Exception{
		FormInitialistionVerifier verifier = new FormInitialistionVerifier() {
			protected FormReference setAreaForm(Question question) {
				MainAreaForm mainAreaForm = new MainAreaForm();
				question.setMainAreaForm(mainAreaForm);
				return mainAreaForm;
			}
		};
		verifier.verify();
	}
	
}
