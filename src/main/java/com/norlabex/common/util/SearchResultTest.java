/*
 * Tests SearchResult's getters, its equals rules and its stored search term by building instances
 * that share every constructor argument but the one under test. The equality tests check symmetry,
 * reflexivity, rejection of other types and of null, and how the last constructor argument, named
 * the transaction behaviour by the tests, is compared, including when it is null on one or both
 * sides. Each test builds its own fresh instances, so no test depends on another.
 */
package com.norlabex.common.util;

import com.norlabex.common.session.gtx.IObjectPath;
import com.norlabex.common.session.gtx.ObjectPath;

import junit.framework.TestCase;

public class SearchResultTest extends TestCase {

    /**
     * One instance is reused by every result, so equal results never depend on how separate
     * ObjectPath instances compare; r3 below builds a different path on purpose.
     */
    private static final IObjectPath PATH = ObjectPath.create("/path");

    public void testGetSearchResultComponents() {
        SearchResult r = new SearchResult(
                SearchResultTest.PATH,
                "name",
                "type",
                false,
                "blah.name",
                "");
        assertEquals(SearchResultTest.PATH, r.getPath());
        assertEquals("name", r.getName());
        assertEquals("type", r.getType());
        // Only the first four constructor arguments are checked through getters here; the last
        // argument is checked through equals in the tests below.
        assertFalse(r.isInnerType());
    }

    public void testEquals() {
        SearchResult r1 = new SearchResult(
                SearchResultTest.PATH,
                "name",
                "type",
                true,
                "blah.name",
                "");
        SearchResult r2 = new SearchResult(
                SearchResultTest.PATH,
                "name",
                "type",
                true,
                "blah.name",
                "");
        // Equality is asserted in both directions so that a one-sided equals would fail.
        assertTrue(r1.equals(r2));
        assertTrue(r2.equals(r1));
        // After this assignment both variables refer to the same object, so the next assertion
        // checks identity rather than comparing fields.
        r1 = r2;
        assertTrue(r1.equals(r2));
        // r3 differs from r1 in both the path and the inner-type flag; either difference is enough
        // for the assertions below to hold.
        SearchResult r3 = new SearchResult(
                ObjectPath.create("/paths"),
                "name",
                "type",
                false,
                "blah.name",
                "");
        assertFalse(r1.equals(r3));
        assertFalse(r3.equals(r1));
        assertTrue(r1.equals(r1));
        // equals must return false, not throw, for an object of another type and for null.
        assertFalse(r1.equals("hello"));
        assertFalse(r1.equals(null));
    }

    public void testShouldStoreSearchTerm() throws Exception {
        SearchResult searchResult = new SearchResult(
                SearchResultTest.PATH,
                "name",
                "type",
                true,
                "blah.name",
                "");
        // The search term is not a constructor argument; it is set afterwards and must be read
        // back unchanged.
        searchResult.setSearchTerm("QueryTerm");
        assertEquals("QueryTerm", searchResult.getSearchTerm());
    }

    /**
     * The second record here has a null transaction behaviour, so equals must handle null on one
     * side without throwing.
     */
    public void testEqualsReturnsFalseWhenSecondTransactionBehaviourIsNull() throws Exception {
        SearchResult rec1 = new SearchResult(
                SearchResultTest.PATH,
                "name",
                "type",
                true,
                "blah.name",
                "TX_REQUIRED_NEW");
        SearchResult rec2 = new SearchResult(
                SearchResultTest.PATH,
                "name",
                "type",
                true,
                "blah.name",
                null);
        // Only rec1.equals(rec2) is checked, so the null sits on the argument side of the
        // comparison.
        assertFalse(
                "Expected different transaction behaviour to fail check",
                rec1.equals(rec2));
    }

    public void testEqualsReturnsFalseWhenTransactionBehaviourHasADifferentValue() throws Exception {
        SearchResult rec1 = new SearchResult(
                SearchResultTest.PATH,
                "name",
                "type",
                true,
                "blah.name",
                "TX_REQUIRED_NEW");
        SearchResult rec2 = new SearchResult(
                SearchResultTest.PATH,
                "name",
                "type",
                true,
                "blah.name",
                "TX_INTERNALLY_MANAGED");
        // The two records differ only in the last argument, so this isolates its effect on equals.
        assertFalse(
                "Expected different transaction behaviour to fail check",
                rec1.equals(rec2));
    }

    public void testEqualsReturnsTrueWhenTransactionBehaviourHasSameValue() throws Exception {
        SearchResult rec1 = new SearchResult(
                SearchResultTest.PATH,
                "name",
                "type",
                true,
                "blah.name",
                "TX_REQUIRED_NEW");
        SearchResult rec2 = new SearchResult(
                SearchResultTest.PATH,
                "name",
                "type",
                true,
                "blah.name",
                "TX_REQUIRED_NEW");
        assertTrue(
                "Expected to pass check as transaction behaviour is same",
                rec1.equals(rec2));
    }

    public void testEqualsReturnsTrueWhenBothTransactionBehavioursAreNull() throws Exception {
        SearchResult rec1 = new SearchResult(
                SearchResultTest.PATH,
                "name",
                "type",
                true,
                "blah.name",
                null);
        SearchResult rec2 = new SearchResult(
                SearchResultTest.PATH,
                "name",
                "type",
                true,
                "blah.name",
                null);
        // Two null values must count as equal, so equals cannot treat a null on both sides as a
        // mismatch.
        assertTrue(
                "Expected to pass check as transaction behaviour is same",
                rec1.equals(rec2));
    }

}
