/*
 * Tests that ReferenceByScope.findReferences hands its name to the search criterion through the
 * analyser the factory returns for "TypeString". Mocks stand in for the criterion, factory and
 * analyser; their expectations fix which arguments must arrive.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyser;
import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;

import org.jmock.Mock;
import org.jmock.cglib.MockObjectTestCase;
import org.jmock.core.Constraint;

public class ReferenceByScopeTest extends MockObjectTestCase
{

    public void testFindReferences()
    {
        // ReferenceByScope is abstract, so an anonymous subclass supplies stub versions of the two
        // abstract methods. findReferences calls neither.
        ReferenceByScope _rbs = new ReferenceByScope() 
        {
            private static final long serialVersionUID = 1L;

            @Override
            public boolean canReference(Object iObject)
            {
                return false;
            }

            @Override
            public String getReferenceableType()
            {
                return null;
            }
        };
        _rbs.setName("Bob");
        Mock _searchCriterionMock = mock(ISearchCriterion.class);
        Mock _mockAnalyserFactory = mock(IAnalyserFactory.class);
        Mock _mockAnalyser = mock(IAnalyser.class);
        _mockAnalyserFactory.expects(once()).method("getAnalyser").with(eq("TypeString")).will(returnValue(_mockAnalyser.proxy()));
        // Arguments are matched in order: analyser, name, setter, location, object type, and a
        // trailing empty string. The setter is an anonymous ISetter built inside findReferences,
        // so only ANYTHING can match it.
        _searchCriterionMock.expects(once()).method("findReferences").with(new Constraint[] {
            eq(_mockAnalyser.proxy()),
            eq("Bob"),
            ANYTHING,
            eq("location"),
            eq("objectType"),
            eq("")
        }).will(returnValue(new ArrayList<Object>()));
        // The returned list is not checked. The test passes only if each expected call happens
        // once with matching arguments.
        _rbs.findReferences((ISearchCriterion)_searchCriterionMock.proxy(), (IAnalyserFactory)_mockAnalyserFactory.proxy(), "location", "objectType");
        
    }

}
