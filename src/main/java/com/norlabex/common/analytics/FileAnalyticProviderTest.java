/*
 * Tests FileAnalyticProvider against a fixed metrics log. setUp parses the inline METRICS_INFO
 * text into a fresh provider before each test, and sets a single default global AnalyticArguments.
 * The tests then run a Count, Average or Traversals analytic for a process name, or ask for flag
 * hits over a time window, and check the numbers the log implies. One test instead writes a
 * session with FileMetricProvider and reads the file back through init. The private helpers turn
 * each result array into a Hashtable keyed by node, or by "from,to", holding the value as a
 * string.
 */
package com.norlabex.common.analytics;

import com.norlabex.common.metrics.FileMetricProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import junit.framework.TestCase;

/**
 * A JUnit test class that tests the FileAnalyticProvider. The metrics log
 * analysed by the tests is held inline in METRICS_INFO and the expected
 * results of the metrics analysis depend on its contents.
 */

public class FileAnalyticProviderTest extends TestCase
{
	/**
	 * The log holds sessions ending _1 to _6, plus a lone "HotUpdate Session" SESSION_BEGIN with
	 * no further entries. The sixth session has no SESSION_END, and its last line has no trailing
	 * newline. The node name is the sixth field and the process name the seventh, and every
	 * NAVIGATION_OUT ends with a duration. child21 runs process MetricsTest.Test.Child2, and
	 * child9 runs CQTest.Child9, so one node name can stand for another process and vice versa.
	 */
	private static final String METRICS_INFO = "SESSION_BEGIN,10.77.40.234_2556_1,1140798501541,df,MetricsTest.Test\n" +
		"NAVIGATION_IN,10.77.40.234_2556_1,1140798501635,df,Test,Test,MetricsTest.Test,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_1,1140798502026,df,Test.child1,child1,MetricsTest.Test.Child1,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_1,1140798504119,df,Test.child1,child1,MetricsTest.Test.Child1,<default>,2093\n" +
		"TRANSITION,10.77.40.234_2556_1,1140798504119,Test,child1,child2\n" +
		"NAVIGATION_IN,10.77.40.234_2556_1,1140798504119,df,Test.child2,child2,MetricsTest.Test.Child2,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_1,1140798504135,df,Test.child2.child3,child3,MetricsTest.Test.Child3,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_1,1140798504151,df,Test.child2.child3.child4,child4,MetricsTest.Test.Child3.Child4,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_1,1140798505104,df,Test.child2.child3.child4,child4,MetricsTest.Test.Child3.Child4,<default>,953\n" +
		"TRANSITION,10.77.40.234_2556_1,1140798505104,Test.child2.child3,child4,child5\n" +
		"NAVIGATION_IN,10.77.40.234_2556_1,1140798505119,df,Test.child2.child3.child5,child5,MetricsTest.Test.Child3.Child5,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_1,1140798505713,df,Test.child2.child3.child5,child5,MetricsTest.Test.Child3.Child5,<default>,594\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_1,1140798506369,df,Test.child2.child3,child3,MetricsTest.Test.Child3,<default>,2234\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_1,1140798507635,df,Test.child2,child2,MetricsTest.Test.Child2,<default>,3516\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_1,1140798507651,df,Test,Test,MetricsTest.Test,<default>,6016\n" +
		"SESSION_END,10.77.40.234_2556_1,1140798507651\n" +

		"SESSION_BEGIN,10.77.40.234_2556_2,1140798521604,ds,MetricsTest.Test\n" +
		"NAVIGATION_IN,10.77.40.234_2556_2,1140798521666,ds,Test,Test,MetricsTest.Test,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_2,1140798521666,ds,Test.child1,child1,MetricsTest.Test.Child1,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_2,1140798523432,ds,Test.child1,child1,MetricsTest.Test.Child1,<default>,1766\n" +
		"TRANSITION,10.77.40.234_2556_2,1140798523447,Test,child1,child21\n" +
		"NAVIGATION_IN,10.77.40.234_2556_2,1140798523447,ds,Test.child21,child21,MetricsTest.Test.Child2,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_2,1140798523447,ds,Test.child21.child3,child3,MetricsTest.Test.Child3,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_2,1140798523463,ds,Test.child21.child3.child4,child4,MetricsTest.Test.Child3.Child4,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_2,1140798524354,ds,Test.child21.child3.child4,child4,MetricsTest.Test.Child3.Child4,<default>,891\n" +
		"TRANSITION,10.77.40.234_2556_2,1140798524354,Test.child21.child3,child4,child5\n" +
		"NAVIGATION_IN,10.77.40.234_2556_2,1140798524354,ds,Test.child21.child3.child5,child5,MetricsTest.Test.Child3.Child5,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_2,1140798524916,ds,Test.child21.child3.child5,child5,MetricsTest.Test.Child3.Child5,<default>,562\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_2,1140798525463,ds,Test.child21.child3,child3,MetricsTest.Test.Child3,<default>,2016\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_2,1140798526244,ds,Test.child21,child21,MetricsTest.Test.Child2,<default>,2797\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_2,1140798526244,ds,Test,Test,MetricsTest.Test,<default>,4578\n" +
		"SESSION_END,10.77.40.234_2556_2,1140798526244\n" +

		"SESSION_BEGIN,10.77.40.234_2556_3,1140798535900,ds,MetricsTest.Test\n" +
		"NAVIGATION_IN,10.77.40.234_2556_3,1140798535947,ds,Test,Test,MetricsTest.Test,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_3,1140798535963,ds,Test.child1,child1,MetricsTest.Test.Child1,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_3,1140798538447,ds,Test.child1,child1,MetricsTest.Test.Child1,<default>,2484\n" +
		"TRANSITION,10.77.40.234_2556_3,1140798538447,Test,child1,child9\n" +
		"NAVIGATION_IN,10.77.40.234_2556_3,1140798538447,ds,Test.child9,child9,CQTest.Child9,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_3,1140798538463,ds,Test.child9.nonChild,nonChild,MetricsTest.NonChild,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_3,1140798539353,ds,Test.child9.nonChild,nonChild,MetricsTest.NonChild,<default>,890\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_3,1140798539353,ds,Test.child9,child9,CQTest.Child9,<default>,906\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_3,1140798539353,ds,Test,Test,MetricsTest.Test,<default>,3406\n" +
		"SESSION_END,10.77.40.234_2556_3,1140798539353\n" +

		"SESSION_BEGIN,10.77.40.234_2556_4,1140798553697,ds,MetricsTest.Test\n" +
		"NAVIGATION_IN,10.77.40.234_2556_4,1140798553744,ds,Test,Test,MetricsTest.Test,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_4,1140798553760,ds,Test.child1,child1,MetricsTest.Test.Child1,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_4,1140798555197,ds,Test.child1,child1,MetricsTest.Test.Child1,<default>,1437\n" +
		"TRANSITION,10.77.40.234_2556_4,1140798555197,Test,child1,nonChild\n" +
		"NAVIGATION_IN,10.77.40.234_2556_4,1140798555197,ds,Test.nonChild,nonChild,MetricsTest.NonChild,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_4,1140798556447,ds,Test.nonChild,nonChild,MetricsTest.NonChild,<default>,1250\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_4,1140798556447,ds,Test,Test,MetricsTest.Test,<default>,2703\n" +
		"SESSION_END,10.77.40.234_2556_4,1140798556447\n" +

		"SESSION_BEGIN,10.77.40.234_2556_5,1140798566166,ds,MetricsTest.Test\n" +
		"NAVIGATION_IN,10.77.40.234_2556_5,1140798566213,ds,Test,Test,MetricsTest.Test,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_5,1140798566228,ds,Test.child1,child1,MetricsTest.Test.Child1,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_5,1140798567541,ds,Test.child1,child1,MetricsTest.Test.Child1,<default>,1313\n" +
		"TRANSITION,10.77.40.234_2556_5,1140798567541,Test,child1,child2\n" +
		"NAVIGATION_IN,10.77.40.234_2556_5,1140798567541,ds,Test.child2,child2,MetricsTest.Test.Child2,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_5,1140798567556,ds,Test.child2.child3,child3,MetricsTest.Test.Child3,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_5,1140798567556,ds,Test.child2.child3.child4,child4,MetricsTest.Test.Child3.Child4,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_5,1140798568431,ds,Test.child2.child3.child4,child4,MetricsTest.Test.Child3.Child4,<default>,875\n" +
		"TRANSITION,10.77.40.234_2556_5,1140798568431,Test.child2.child3,child4,child5\n" +
		"NAVIGATION_IN,10.77.40.234_2556_5,1140798568447,ds,Test.child2.child3.child5,child5,MetricsTest.Test.Child3.Child5,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_5,1140798568947,ds,Test.child2.child3.child5,child5,MetricsTest.Test.Child3.Child5,<default>,500\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_5,1140798569525,ds,Test.child2.child3,child3,MetricsTest.Test.Child3,<default>,1969\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_5,1140798570056,ds,Test.child2,child2,MetricsTest.Test.Child2,<default>,2515\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_5,1140798570056,ds,Test,Test,MetricsTest.Test,<default>,3843\n" +
		"SESSION_END,10.77.40.234_2556_5,1140798570056\n" +

		"SESSION_BEGIN,HotUpdate Session,1140798650400,gtxdebug,GT.Runtime.Scripts.ProcessRunner.Main\n" +

		"SESSION_BEGIN,10.77.40.234_2556_6,1140798900336,sa,MetricsTest.Test\n" +
		"NAVIGATION_IN,10.77.40.234_2556_6,1140798900382,sa,Test,Test,MetricsTest.Test,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_6,1140798900398,sa,Test.child1,child1,MetricsTest.Test.Child1,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_6,1140798902257,sa,Test.child1,child1,MetricsTest.Test.Child1,<default>,1859\n" +
		"TRANSITION,10.77.40.234_2556_6,1140798902257,Test,child1,child9\n" +
		"NAVIGATION_IN,10.77.40.234_2556_6,1140798902257,sa,Test.child9,child9,CQTest.Child9,<default>\n" +
		"NAVIGATION_IN,10.77.40.234_2556_6,1140798902257,sa,Test.child9.nonChild,nonChild,MetricsTest.NonChild,<default>\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_6,1140798906648,sa,Test.child9.nonChild,nonChild,MetricsTest.NonChild,<default>,4391\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_6,1140798906648,sa,Test.child9,child9,CQTest.Child9,<default>,4391\n" +
		"NAVIGATION_OUT,10.77.40.234_2556_6,1140798906648,sa,Test,Test,MetricsTest.Test,<default>,6266";

	/**
	 * JUnit runs setUp before every test method, so each test starts from a freshly parsed
	 * provider; the file-based test replaces it with one built through init.
	 */
	FileAnalyticProvider provider;

	protected void setUp() throws Exception
	{
		super.setUp();
		
		BufferedReader br = new BufferedReader(new StringReader(METRICS_INFO));
		ArrayList<String> sidArray = new ArrayList<String>();

		provider = new FileAnalyticProvider();
		// parseMetrics is called directly here rather than through init, so the fields around it
		// are filled by hand: definedMetricFlags before the parse, and sids afterwards from the
		// list that parseMetrics fills.
		provider.definedMetricFlags = new ArrayList<String>();
		provider.parseMetrics(sidArray, "," , 0L, br);
		provider.sids = sidArray.toArray(new String[0]);
		// The reader wraps an in-memory string, so closing it only releases the reader; it is
		// closed after parsing because parseMetrics no longer needs it.
		br.close();
		
		// A one-element array of default arguments is installed globally before any test runs an
		// analytic.
		AnalyticArguments[] args = { new AnalyticArguments() };
		SelectedAnalytic.setGlobalArguments(args);
	}

	public void testPerformAnalysisForTopLevelProcess() throws Exception
	{
		Hashtable<String, String> resultTable = performTestAnalysis("MetricsTest.Test");

		// Integer.parseInt throws NumberFormatException if a node is absent from the table, so a
		// missing node fails the test rather than comparing as zero. Each of the six sessions
		// enters child1 once, giving 6.
		assertEquals( Integer.parseInt(resultTable.get("child1")), 6);
		// Under MetricsTest.Test, only session 2 enters child21, session 1 and session 5 enter
		// child2, and sessions 3 and 6 enter child9. nonChild is entered directly under Test only
		// in session 4; in sessions 3 and 6 it sits under child9, whose process is CQTest.Child9.
		assertEquals( Integer.parseInt(resultTable.get("child21")), 1);
		assertEquals( Integer.parseInt(resultTable.get("child2")), 2);
		assertEquals( Integer.parseInt(resultTable.get("child9")), 2);
		assertEquals( Integer.parseInt(resultTable.get("nonChild")), 1);
	}
	
	public void testPerformAnalysisForReusedSubProcess() throws Exception
	{
		Hashtable<String, String> resultTable = performTestAnalysis("MetricsTest.Test.Child2");

		// child3 is counted under the MetricsTest.Test.Child2 process, whichever node runs it:
		// child2 in sessions 1 and 5, and child21 in session 2, for 3 in total.
		assertEquals( Integer.parseInt(resultTable.get("child3")), 3);
	}

	public void testPerformTransitionAnalysisForTopLevelProcess() throws Exception
	{
		Hashtable<String, String> resultTable = performTestTransitionAnalysis("MetricsTest.Test");

		// Each TRANSITION line out of child1 under Test is counted by its target: child21 once
		// (session 2), child2 twice (sessions 1 and 5), child9 twice (sessions 3 and 6) and
		// nonChild once (session 4).
		assertEquals( Integer.parseInt(resultTable.get("child1,child21")), 1);
		assertEquals( Integer.parseInt(resultTable.get("child1,child2")), 2);
		assertEquals( Integer.parseInt(resultTable.get("child1,child9")), 2);
		assertEquals( Integer.parseInt(resultTable.get("child1,nonChild")), 1);
	}

	public void testPerformTransitionAnalysisForSubProcess() throws Exception
	{
		Hashtable<String, String> resultTable = performTestTransitionAnalysis("MetricsTest.Test.Child3");

		// The child4 to child5 transition inside MetricsTest.Test.Child3 appears in sessions 1, 2
		// and 5, so it is counted 3 times, whether child3 sits under child2 or child21.
		assertEquals( Integer.parseInt(resultTable.get("child4,child5")), 3);
	}

	/**
	 * A one-minute window from the third session's begin, in two 30 s buckets: the third and
	 * fourth sessions fill the first bucket, the fifth the second. The first two sessions, before
	 * the window, and the sixth, after it, are skipped.
	 */
	public void testFlagHitsListSkipsEntriesOutsideTheWindow() throws Exception
	{
		// The window starts at session 3's begin time, 1140798535900. The first bucket runs to
		// 1140798565900, covering sessions 3 and 4, which end at 1140798556447. Session 5 begins
		// at 1140798566166, inside the second bucket. The expected 7 matches the four
		// NAVIGATION_IN lines of session 3 plus the three of session 4, and 6 matches the six of
		// session 5.
		assertEquals("[7, 6]", provider.getFlagHitsList("<default>", 1140798535900L, 1, 2).toString());
	}

	/**
	 * A session that FileMetricProvider logs and flushes reads back from its file through init:
	 * child1 is entered twice for 2000 and 4000 ms.
	 */
	public void testAnalysesTheFileThatFileMetricProviderWrites() throws Exception
	{
		// A temporary file is used so that FileMetricProvider writes somewhere the test can read;
		// deleteOnExit removes it when the JVM ends.
		File file = File.createTempFile("metrics", ".txt");
		file.deleteOnExit();
		Map<Object, Object> parameters = new HashMap<Object, Object>();
		parameters.put(FileMetricProvider.FILENAME, file.getPath());
		FileMetricProvider metrics = new FileMetricProvider();
		metrics.init(parameters);
		// The Main node spans 6100 ms, and child1 is entered twice, for 2000 and 4000 ms, with one
		// transition from child1 back to child1.
		metrics.logSessionBegin(1000, "s1", "P.Main", "agent");
		metrics.logNavigationNodeIn(1000, "s1", "Main", "Main", "P.Main", "agent", null, null);
		metrics.logNavigationNodeIn(1100, "s1", "Main.child1", "child1", "P.Child1", "agent", null, null);
		metrics.logNavigationNodeOut(1100, "s1", "Main.child1", "child1", "P.Child1", "agent", 2000, null, null);
		metrics.logTransition(3100, "s1", "Main", "child1", "child1");
		metrics.logNavigationNodeIn(3100, "s1", "Main.child1", "child1", "P.Child1", "agent", null, null);
		metrics.logNavigationNodeOut(3100, "s1", "Main.child1", "child1", "P.Child1", "agent", 4000, null, null);
		metrics.logNavigationNodeOut(1000, "s1", "Main", "Main", "P.Main", "agent", 6100, null, null);
		metrics.logSessionEnd(7100, "s1");
		metrics.flush();
		// The loop re-reads the file until SESSION_END appears, or until 100 tries 50 ms apart
		// (about five seconds) have passed. This keeps the parse from starting before the whole
		// session is in the file.
		for (int i = 0; i < 100 && !new String(Files.readAllBytes(file.toPath())).contains("SESSION_END"); i++) {
			Thread.sleep(50);
		}

		// init takes its input from the filename and delimiter arguments instead of the hand-set
		// fields used in setUp.
		Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put("filename", file.getPath());
		arguments.put("delimiter", ",");
		provider = new FileAnalyticProvider();
		provider.init(arguments);

		// Count gives 2 for the two entries into child1. Average gives (2000 + 4000) / 2 = 3000
		// ms, and the expected "3" shows the result reported as 3.
		assertEquals("2", performTestAnalysis("P.Main").get("child1"));
		assertEquals("3", performTestAnalysis("Average", "P.Main").get("child1"));
	}

	private Hashtable<String, String> performTestAnalysis(String processURL)
	{
		// Count is the default analytic for the single-argument overload.
		return performTestAnalysis("Count", processURL);
	}

	private Hashtable<String, String> performTestAnalysis(String analyticName, String processURL)
	{
		// Only the analytic name is given; every other field of SupportedAnalytic is null or
		// false, so the provider chooses its analysis from the name alone.
		SupportedAnalytic analytic = new SupportedAnalytic(analyticName, null, null, null, false, null);
		SelectedAnalytic selectAnalytic = new SelectedAnalytic(analytic, new AnalyticArguments());

        AnalysisResult[] results = provider.performAnalysis(selectAnalytic, processURL);
        Hashtable<String, String> table = new Hashtable<String, String>();

        for (int i = 0; i < results.length; i++)
        {
        	// Hashtable.put replaces an earlier value for the same node, so a node returned twice
        	// keeps only its last value. A null node or value would throw NullPointerException.
        	table.put(results[i].getNode(), results[i].getValue());
        }
        
        return table;
	}
	
	private Hashtable<String, String> performTestTransitionAnalysis(String processURL)
	{
		SupportedAnalytic analytic = new SupportedAnalytic("Traversals", null, null, null, false, null);
		SelectedAnalytic selectAnalytic = new SelectedAnalytic(analytic, new AnalyticArguments());

        TransitionAnalysisResult[] results = provider.performTransitionAnalysis(selectAnalytic, processURL);
        Hashtable<String, String> table = new Hashtable<String, String>();

        for (int i = 0; i < results.length; i++)
        {
        	// The key joins the from and to nodes with a comma, matching the "child1,child2" form
        	// the transition assertions look up.
        	table.put(results[i].getFromNode() + "," + results[i].getToNode(), results[i].getValue());
        }
        
        return table;
	}
}
