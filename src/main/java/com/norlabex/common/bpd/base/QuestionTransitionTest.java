/*
 * Checks that reading a QuestionTransition from XML through a Converter keeps all six colours of
 * its question properties. The colours appear as three background and foreground pairs, in the
 * order plain, positive, negative, and each getter must return the pair at its own position.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.util.XML;

import junit.framework.TestCase;

public class QuestionTransitionTest extends TestCase
{
    public void testReadKeepsPositiveAndNegativeColours() throws Exception
    {
        // Each colour has a distinct name, so a pair read into the wrong field fails an assertion.
        String xml = "<QuestionTransition><QuestionProperties text=\"Q\">"
            + "<BackgroundColour name=\"bg\"/><ForegroundColour name=\"fg\"/>"
            + "<BackgroundColour name=\"posBg\"/><ForegroundColour name=\"posFg\"/>"
            + "<BackgroundColour name=\"negBg\"/><ForegroundColour name=\"negFg\"/>"
            + "</QuestionProperties></QuestionTransition>";
        QuestionTransition _transition = (QuestionTransition) new Converter(ClassFinder.getInstance())
            .elementToObject("QuestionTransition", XML.parse(xml).getDocumentElement());
        QuestionTransition.QuestionProperties _props = _transition.getQuestionProperties();
        assertEquals("bg", _props.getBackground().getName());
        assertEquals("fg", _props.getForeground().getName());
        assertEquals("posBg", _props.getPos_background().getName());
        assertEquals("posFg", _props.getPos_foreground().getName());
        assertEquals("negBg", _props.getNeg_background().getName());
        assertEquals("negFg", _props.getNeg_foreground().getName());
    }
}
