package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Question;

/**
 * Initialise a <CODE>Question</CODE> object.
 * <p>
 * Currently only the forms are initialised.
 * This sets the question as their scoping type,
 * all of which are members of the question.
 * 
 */
public class QuestionInitialiser extends Initialiser {

	/**
	 * Each form that is present gets the question as its scoping type; absent forms are skipped,
	 * so a question with no forms is left unchanged.
	 */
	public void initialise(Object definition) throws InitialisationException {
		Question question = (Question) definition;
		if ( nonNullReference(question.getInfoAreaForm()) )
		{
			question.getInfoAreaForm().setScopingType(question);
		}
		if ( nonNullReference(question.getResponseAreaForm()) )
		{
			question.getResponseAreaForm().setScopingType(question);
		}
		if ( nonNullReference(question.getMainAreaForm()) )
		{
			question.getMainAreaForm().setScopingType(question);
		}
	}
}
