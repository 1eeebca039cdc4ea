/*
 * Unit tests of XMLWriter's reference-search defaults. They run on jMock's cglib test case so that
 * the concrete XMLWriter class itself can be mocked. Each test starts from a fresh writer and an
 * empty result list made by setUp, and fills lists with NullReference objects so that only list
 * sizes need checking.
 */
package com.norlabex.common.bpd.base;

import java.util.Collection;
import java.util.List;

import org.jmock.Mock;

public class XMLWriterTest
extends org.jmock.cglib.MockObjectTestCase {

    public XMLWriterTest() {
    }

    private XMLWriter writer;

    private List<com.norlabex.common.bpd.base.analysers.IReference> _results;

    /**
     * Implements IReference with methods that do nothing or return fixed values; the tests only
     * count it in lists.
     */
    private static final class NullReference
        implements com.norlabex.common.bpd.base.analysers.IReference {

        public NullReference() {
        }

        public void rename(com.norlabex.common.session.gtx.IObjectPath originalPath,
                           com.norlabex.common.session.gtx.IObjectPath newPath,
                           String aliasName) {
        }

        public int getSize() {
            return 0;
        }

        public boolean move(com.norlabex.common.session.gtx.IObjectPath originalPath,
                            com.norlabex.common.session.gtx.IObjectPath destPath) {
            return false;
        }

        public com.norlabex.common.bpd.base.analysers.IReference getAmbiguousReference() {
            return null;
        }

        public com.norlabex.common.bpd.base.analysers.IReference getUnambiguousReference() {
            return this;
        }

        public boolean shouldAddToCount(Collection<com.norlabex.common.bpd.base.analysers.IReference> countedList) {
            return false;
        }

    }

    public void setUp() {
        writer = new XMLWriter();
        _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
    }

    public void testFindReferencesReturnsEmptyList() {
        List<com.norlabex.common.bpd.base.analysers.IReference> refs =
            writer.findReferences(null, null, "", "");
        // The base findReferences ignores its arguments, so nulls and empty strings are enough
        // here.
        assertEquals(0, refs.size());
    }

    public void testDoesNotAddToResultsIfObjectNull() {
        // Pre-filling one entry shows that a null object leaves the list untouched rather than
        // clearing it.
        _results.add(new XMLWriterTest.NullReference());
        writer.addToResults(null, null, _results, null, "", "");
        assertEquals(1, _results.size());
    }

    public void testAddsResultForNonNullObject() {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> innerResults =
            new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        innerResults.add(new XMLWriterTest.NullReference());
        // Mocking a class rather than an interface is what needs the cglib test case. The proxy's
        // findReferences is expected exactly once and returns the one-entry list.
        Mock mockWriter = mock(XMLWriter.class);
        Mock mockSearchCriterion =
            mock(com.norlabex.common.bpd.base.analysers.ISearchCriterion.class);
        Mock mockAnalyserFactory =
            mock(com.norlabex.common.bpd.base.analysers.IAnalyserFactory.class);

        mockWriter.expects(once()).method("findReferences").
            will(returnValue(innerResults));

        writer.addToResults((com.norlabex.common.bpd.base.analysers.ISearchCriterion) mockSearchCriterion.
                            proxy(),
                            (com.norlabex.common.bpd.base.analysers.IAnalyserFactory) mockAnalyserFactory.
                            proxy(), _results,
                            (XMLWriter) mockWriter.proxy(), "", "");
        // The single entry comes from innerResults, which shows that addToResults appends the
        // child's references. The test case also verifies the mock, so the test fails if
        // findReferences was never called.
        assertEquals(1, _results.size());
    }
}
