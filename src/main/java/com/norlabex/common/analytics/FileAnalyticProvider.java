/*
 * Loads metric entries from a delimited text file and its numbered continuation files into
 * per-session lists, then turns them into per-node analytics (average time, share of time, entry
 * count) and per-transition traversal counts for one process definition. init must run first:
 * parseMetrics fills sessions, sids and definedMetricFlags. performAnalysis and
 * performTransitionAnalysis reset totalTime, record the process URL and read the arguments. They
 * then pass entries through getRelevantAnalyticDataToProcess, aggregate them in prepareAnalytics
 * or prepareTransitionAnalytics, and format the totals into result arrays. Flag filtering uses
 * state set beforehand through setRelevantMetricFlags and shouldFilterByMetricFlags.
 * getFlagHitsCount and getFlagHitsList count flagged node entries across every loaded session.
 */
package com.norlabex.common.analytics;

import com.norlabex.common.metrics.FileProviderArguments;
import com.norlabex.common.metrics.MetricEntryMessage;
import com.norlabex.common.metrics.MetricEntryMessageFactory;
import com.norlabex.common.metrics.NavigationNodeInEntry;
import com.norlabex.common.metrics.NavigationNodeOutEntry;
import com.norlabex.common.metrics.SessionBeginEntry;
import com.norlabex.common.metrics.TimestampedEntryMessage;
import com.norlabex.common.metrics.TransitionEntry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FileAnalyticProvider implements IAnalyticProvider, FileProviderArguments {
	/**
	 * Set on each analysis call. An exit entry whose nodeDefinition equals this value is the
	 * process itself, not one of its children.
	 */
	private String processURL;
	/**
	 * When true, prepareAnalytics groups exits by nodeDefinition, so all instances of a definition
	 * share one result. Otherwise it groups by node.
	 */
	private boolean collateInstances;
	/**
	 * Session ID to that session's accepted entries, filled only by parseMetrics.
	 */
	protected HashMap<String,SessionData> sessions = new HashMap<String,SessionData>();
	/**
	 * Session IDs in the order their first accepted entry was read. Analysis walks this array from
	 * the end, so the final element is treated as the last session.
	 */
	protected String[] sids;
	/**
	 * Sum of the durations aggregated by prepareAnalytics since the last reset.
	 * calculatePercentages uses it as the denominator, so it is only meaningful after
	 * prepareAnalytics has run in the same call.
	 */
	private long totalTime = 0;
	/**
	 * Distinct flags seen on kept NavigationNodeInEntry messages during parsing, in first-seen
	 * order.
	 */
	protected List<String> definedMetricFlags;
	/**
	 * When true, both node and transition collection require a match against relevantMetricFlags,
	 * so that list must have been supplied first.
	 */
	private boolean filterByMetricFlags = false;
	private List<String> relevantMetricFlags; // this list is used to flag which definedMetricFlags the user wants filter by
	
//  Supported Analytics
   private static final String AVG_TIME = "Average";
   private static final String AVG_TIME_DESC = "The average time in each navigation node";
   private static final String AVG_TIME_UNITS = "s";
   private static final String AVG_TIME_TOOLTIP = "The average time spent in this node";
   private static final String PERCENTAGE_TIME = "PercentageTime";
   private static final String PERCENTAGE_TIME_DESCRIPTION = "Distribution of time in each navigation node";
   private static final String PERCENTAGE_TIME_UNITS = "%";
   private static final String PERCENTAGE_TIME_TOOLTIP = "Distribution of time in this node";
   protected static final String TRAVERSALS = "Traversals";
   private static final String TRAVERSALS_DESCRIPTION = "The number of times a transition was traversed";
   private static final String TRAVERSALS_UNITS = "";
   private static final String TRAVERSALS_TOOLTIP = "";
   protected static final String COUNT = "Count";
   private static final String COUNT_DESCRIPTION = "The number of times each navigation node was entered";
   private static final String COUNT_UNITS = "";
   private static final String COUNT_TOOLTIP = "The number of times this node was entered";
    
	/**
	 * These four arrays are parallel. Index i in each describes the same analytic, and
	 * getSupportedAnalytics reads them by a shared index, so their lengths and orders must stay
	 * aligned.
	 */
	private static final String[] PROCESS_ANALYTICS = {
		FileAnalyticProvider.AVG_TIME, 
		FileAnalyticProvider.PERCENTAGE_TIME, 
		FileAnalyticProvider.COUNT
		};
	
	private static final String[] PROCESS_ANALYTICS_DESCRIPTIONS = {
		FileAnalyticProvider.AVG_TIME_DESC,
		FileAnalyticProvider.PERCENTAGE_TIME_DESCRIPTION, 
		FileAnalyticProvider.COUNT_DESCRIPTION
		};
	
	private static final String[] PROCESS_ANALYTICS_UNITS = {
		FileAnalyticProvider.AVG_TIME_UNITS,
		FileAnalyticProvider.PERCENTAGE_TIME_UNITS,
		FileAnalyticProvider.COUNT_UNITS
	};
	
	private static final String[] PROCESS_ANALYTICS_TIPS = {
		FileAnalyticProvider.AVG_TIME_TOOLTIP,
		FileAnalyticProvider.PERCENTAGE_TIME_TOOLTIP,
		FileAnalyticProvider.COUNT_TOOLTIP
	};
	
	/**
	 * Parallel arrays for transition analytics, read by a shared index in
	 * getSupportedTransitionAnalytics.
	 */
	private static final String[] TRANSITION_ANALYTICS = {
		FileAnalyticProvider.TRAVERSALS
		};
	
	private static final String[] TRANSITION_ANALYTIC_DESCRIPTIONS = {
		FileAnalyticProvider.TRAVERSALS_DESCRIPTION
		};
	
	private static final String[] TRANSITION_ANALYTICS_UNITS = {
		FileAnalyticProvider.TRAVERSALS_UNITS
		};
	
	private static final String[] TRANSITION_TIPS = {
		FileAnalyticProvider.TRAVERSALS_TOOLTIP
	};

	// Analytic arguments
	private static final String LAST_SESSION = "Last Session";
	/**
	 * These labels are offered to the user as argument choices and are also the keys that
	 * getArgumentValues reads back, so renaming one changes both.
	 */
	private static final String ALL_SESSIONS = "All Sessions";
	private static final boolean MULTI_SELECTION = false;
	private static final boolean TRANSITION_MULTI_SELECTION = false;

	private static final String COLLATE = "Collate";
	private static final String COLLATE_DESC = "Collate all instance data";
	private static final String COLLATE_UNITS = "";
	private static final String COLLATE_TOOLTIP = "";
	private static final String YES = "Yes";
	private static final String NO = "No";
	private static final String[] GLOBAL_OPTIONS_ARGS = { YES, NO };
	/**
	 * The only global option. performAnalysis reads the first global argument's Yes value into
	 * collateInstances.
	 */
	private static final SupportedAnalytic GLOBAL_ANALYTIC = new SupportedAnalytic( COLLATE, GLOBAL_OPTIONS_ARGS, COLLATE_DESC, COLLATE_UNITS, MULTI_SELECTION, COLLATE_TOOLTIP );
	private static final SupportedAnalytic[] GLOBAL_ANALYTIC_OPTIONS = { GLOBAL_ANALYTIC };
   
   private static final String[] SUPPORTED_ANALYTICS_ARGS = {
       FileAnalyticProvider.LAST_SESSION, 
       FileAnalyticProvider.ALL_SESSIONS 
   };
    
   private static final String[] SUPPORTED_TRANSITION_ARGS = {
        FileAnalyticProvider.LAST_SESSION, 
        FileAnalyticProvider.ALL_SESSIONS 
    };
   
	/**
	 * Per-group accumulator: the number of exits, the node name taken from the first exit seen for
	 * the group, and their summed durations.
	 */
	static class AnalyticData {
		int count              = 0;
		String nodeName;
		long m_totalTime          = 0;
	}
   
	/**
	 * Holds one session's accepted entries in the order they were read. sessionHasFlag depends on
	 * that order.
	 */
	protected static class SessionData
	{
	   ArrayList<MetricEntryMessage> sessionData = new ArrayList<MetricEntryMessage>();
	   SessionData (){}
	   
	   void addMetricEntry(MetricEntryMessage message) {
	       sessionData.add(message);
	   }
	}
	
	/**
	 * Drops the node name's last dot and suffix, then compares the rest case-insensitively with
	 * each URL. For example "a.b.proc.xml" becomes "a.b.proc" and matches "A.B.Proc". An empty
	 * collection gives false.
	 */
	protected boolean isContainedIn(Collection<String> processNavigationUrls, String node) {
		// Assumes that our "node" name is stored a URL with extension, i.e. .xml
//		Assume that we want to only want to match the Process URI name (the file),
//		with the child's url of the form: morphNamespace1.morphNamespace2.fileName
		
		int lastDot = node.lastIndexOf('.');
		String nodeParent = null;
		
		// A dot at index 0, as in ".xml", or no dot at all, as in "proc", returns false rather
		// than comparing an empty or whole name.
		if(lastDot > 0)
			nodeParent = node.substring(0, lastDot);	// Exclude the '.'
		else
			return false;
		
		Iterator<String> iter = processNavigationUrls.iterator();
		while(iter.hasNext()) {
			if(nodeParent.equalsIgnoreCase(iter.next())) {
				return true;
			}
		}
		
		return false;
	}
   
	/**
	 * Scans from start to the end of the session and reports whether any NavigationNodeInEntry
	 * carries any relevant flag. For a transition at index 3 it checks indexes 4 onward, so a
	 * flagged node entered much later still qualifies the transition.
	 */
	private boolean sessionHasFlag(List<MetricEntryMessage> sessionData, int start) {
		for (int i = start; i < sessionData.size(); i++) {
			MetricEntryMessage mEntry = sessionData.get(i);
			
            if (mEntry instanceof NavigationNodeInEntry) {
                NavigationNodeInEntry navigationNode = (NavigationNodeInEntry) mEntry;
                for (int j = 0; j < relevantMetricFlags.size(); j++) {
                	String flag = relevantMetricFlags.get(j);
                	//TODO: probably want to use matching instead of absolute equality
                	if (navigationNode.metricFlags.contains(flag)) {
                        return true;
                    }
                }
            }
		}
		return false;
	}
    
    /**
     * Walks sessions newest first. In transition mode it keeps TransitionEntry messages. Otherwise
     * it keeps NavigationNodeOutEntry exits whose containingProcess matches a process URL, that
     * are not the process's own exit, and that pass the flag filter. Each returned list holds only
     * one of these subtypes, which the prepare methods cast to without checking.
     */
    private List<MetricEntryMessage> getRelevantAnalyticDataToProcess(ArgumentResults args, boolean forTransitions) {
        ArrayList<MetricEntryMessage> entryArray = new ArrayList<MetricEntryMessage>();
        Collection<String> processNavigationUrls = getProcessNavigationUrl();
    	
        // Iterating from the end makes sids[length-1] the first session processed. With sids =
        // [s1, s2, s3] and lastSession set, only s3 contributes. An empty sids gives an empty
        // list.
        for (int i = sids.length - 1; i >= 0; i--) {
            SessionData sessionData = sessions.get(sids[i]);
            ArrayList<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
            
            for (int j = 0; j < sessionDataEntries.size(); j++) {
                MetricEntryMessage mEntry = sessionDataEntries.get(j);

                // Pulling data from transitions
                if (mEntry instanceof TransitionEntry && forTransitions) {
                	if(!filterByMetricFlags)
                		entryArray.add(mEntry);
					else if(filterByMetricFlags && sessionHasFlag(sessionDataEntries, j + 1))
		            	entryArray.add(mEntry);
                // Pulling data from navigation nodes
                } else if(mEntry instanceof NavigationNodeOutEntry && !forTransitions) {
                    NavigationNodeOutEntry navigationNode = (NavigationNodeOutEntry) mEntry;
                    boolean matchesMetricFlag = false;
                    if (filterByMetricFlags) {
                    	for (int k = 0; k < relevantMetricFlags.size(); k++) {
                        	String flag = relevantMetricFlags.get(k);
                        	//TODO: probably want to use matching instead of absolute equality
                        	if (navigationNode.metricFlags.contains(flag)) {
                            	matchesMetricFlag = true;
                            	break;
                        	}
                    	}
                    } else {
                    	matchesMetricFlag = true;
                    }
                	// Only include child navigation nodes of this process, and not of descending processes
                	if (isContainedIn(processNavigationUrls, navigationNode.containingProcess) && !navigationNode.nodeDefinition.equals(this.processURL) && matchesMetricFlag) {
    		            entryArray.add(mEntry);
                	}
                }
            }

            // The check runs after the newest session has been fully scanned. allSessions is not
            // read, so any selection without lastSession yields every session.
            if(args.lastSession) {
            	// only the most recent session is wanted, and it has been fully processed
            	return entryArray;
            }
        }
        
        return entryArray;
    }
    
    /**
     * Collects the containingProcess of every exit of the process itself, across all sessions
     * regardless of the session argument. isContainedIn matches child exits against this set.
     */
    private Collection<String> getProcessNavigationUrl() {
    	HashSet<String> processNavigationUrls = new HashSet<String>();
        for (int i = sids.length - 1; i >= 0; i--) {
            SessionData sessionData = sessions.get(sids[i]);
            ArrayList<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
            
            for (int j = 0; j < sessionDataEntries.size(); j++) {
                MetricEntryMessage mEntry = sessionDataEntries.get(j);

                if(mEntry instanceof NavigationNodeOutEntry) {
                    NavigationNodeOutEntry navigationNode = (NavigationNodeOutEntry) mEntry;
                	if (navigationNode.nodeDefinition.equals(this.processURL)) {
                		processNavigationUrls.add(navigationNode.containingProcess);
                	}
                }
            }
        }
		return processNavigationUrls;
    }
    
	/**
	 * Collect transitions, count them per from/to pair, then flatten the counts into results.
	 */
	private TransitionAnalysisResult[] getTransitionCountAnalytics(ArgumentResults args) {
        // Read Analytic Data
		List<MetricEntryMessage> data   = getRelevantAnalyticDataToProcess(args, true);
        Map<String, Map<String, Integer>> analyticData  = prepareTransitionAnalytics(data);
        return calculateTransitionCounts(analyticData);
    }
	
	private AnalysisResult[] getCountAnalytics(ArgumentResults args)
	{
        // Read Analytic Data
		List<MetricEntryMessage> data   = getRelevantAnalyticDataToProcess(args, false);
        Map<String, AnalyticData> analyticData  = prepareAnalytics(data);
      // Perform Calculation
        return calculateCount(analyticData);
	}
	
	/**
	 * One result per grouping key, holding the exit count as a decimal string. Order follows
	 * HashMap key iteration, which is unspecified.
	 */
	private AnalysisResult[] calculateCount(Map<String, AnalyticData> analytics) {
		Set<String> childProcesses = analytics.keySet();
		AnalysisResult[] countAnalytics = new AnalysisResult[childProcesses.size()];
		Iterator<String> iter           = childProcesses.iterator();
		int index                       = 0;
		
		while(iter.hasNext()) {
			String childProcessKey = iter.next();
			AnalyticData data      = analytics.get(childProcessKey);
			AnalysisResult analytic  = new AnalysisResult(data.nodeName, Integer.toString(data.count));
			countAnalytics[index++]    = analytic;
		}
		
		return countAnalytics;
	}   
   // Groups navigation node exits by node and accumulates their counts and durations
   private Map<String, AnalyticData> prepareAnalytics(List<MetricEntryMessage> analyticData) {
      Map<String, AnalyticData> analyticMap = new HashMap<String, AnalyticData>();
      for(int i = 0; i < analyticData.size(); i++) {
         NavigationNodeOutEntry entry = (NavigationNodeOutEntry)analyticData.get(i);
         
         String key = entry.nodeDefinition;
         // Keying by node instance keeps instances of one definition apart. In both modes the
         // displayed name is the first instance's node. For example, exits of A1 and A2 for
         // definition "A.xml" collate to one result named A1 with count 2.
         if(!collateInstances)
         {
        	 key = entry.node;
         }
         
         long time            = entry.duration;
         
         AnalyticData data = analyticMap.get(key);
         if(data == null) {
            data            = new AnalyticData();
            data.nodeName = entry.node;
            analyticMap.put(key, data);
         }
         data.count++;
         data.m_totalTime += time;
         // This field keeps growing across calls until it is reset, which is why both perform
         // methods set it to 0 first.
         totalTime += time;
      }
      return analyticMap;
   }
   
   /**
    * Builds fromNode to toNode to count. For example A->B, A->B, A->C gives {A: {B: 2, C: 1}}. The
    * first occurrence of a pair stores 1 and later ones increment it.
    */
   private Map<String, Map<String, Integer>> prepareTransitionAnalytics(List<MetricEntryMessage> analyticData) {
	   Map<String, Map<String, Integer>> transitionMap = new HashMap<String, Map<String, Integer>>();
		for(int i = 0; i < analyticData.size(); i++) {
	      TransitionEntry transition = (TransitionEntry)analyticData.get(i);
	
	      // Setup the From Map
	      Map<String, Integer> data = transitionMap.get(transition.fromNode);
	      if(data == null) {
	    	 Map<String, Integer> toData = new HashMap<String, Integer>();
	    	 toData.put(transition.toNode, 1);
	    	 transitionMap.put(transition.fromNode, toData);
	      } else {
	    	 Integer countValue = data.get(transition.toNode);
	    	 if(countValue == null) {
	    		 data.put(transition.toNode, 1);
	    	 } else {
	    		 int integerCountValue = countValue;
	    		 integerCountValue++;
	    		 data.put(transition.toNode, integerCountValue);
	    	 }
	      }
	   }
	   return transitionMap;
   }
   
   /**
    * Emits one result per from/to pair, in HashMap iteration order.
    */
   private TransitionAnalysisResult[] calculateTransitionCounts(Map<String, Map<String, Integer>> data) {
		List<TransitionAnalysisResult> values = new ArrayList<TransitionAnalysisResult>();
		
		Iterator<Map.Entry<String, Map<String, Integer>>> dataIterator = data.entrySet().iterator();
		while(dataIterator.hasNext()) {
			Map.Entry<String, Map<String, Integer>> dataEntry = dataIterator.next();
			String fromNode = dataEntry.getKey();
			Map<String, Integer> toProcessData = dataEntry.getValue();
			Iterator<Map.Entry<String, Integer>> toProcessIterator = toProcessData.entrySet().iterator();
			while(toProcessIterator.hasNext()) {
				Map.Entry<String, Integer> toProcessEntry = toProcessIterator.next();
				String toNode = toProcessEntry.getKey();
				Integer countValue = toProcessEntry.getValue();
				TransitionAnalysisResult analytic = new TransitionAnalysisResult(fromNode, toNode, countValue.toString());
				values.add(analytic);
			}
		}
		TransitionAnalysisResult[] result = values.toArray(new TransitionAnalysisResult[0]);
		return result;
	}

   /**
    * Integer division truncates to whole units. Total and count are divided first, then by 1000 to
    * match the "s" unit: 2500 + 4000 over 2 exits gives 6500 / 2 = 3250, then 3250 / 1000 = 3.
    * Every key's count is at least 1 because a group is created only when an exit is added.
    */
   private AnalysisResult[] calculateAverages(Map<String, AnalyticData> analytics) {
	   Set<String> childProcesses = analytics.keySet();
	   AnalysisResult[] averageAnalytics = new AnalysisResult[childProcesses.size()];
	   Iterator<String> iter           = childProcesses.iterator();
	   int index                       = 0;
	
	   while(iter.hasNext()) {
	      String childProcessKey = iter.next();
	      AnalyticData avgData   = analytics.get(childProcessKey);
	      String average = Long.toString(avgData.m_totalTime / avgData.count / 1000);
	      AnalysisResult analytic  = new AnalysisResult(avgData.nodeName, average);
	      averageAnalytics[index++]  = analytic;
	   }
	   return averageAnalytics;
   }
   
   //Percentage Time Analytic
   private AnalysisResult[] calculatePercentages(Map<String, AnalyticData> analytics) {
      
      Set<String> childProcesses = analytics.keySet();
      AnalysisResult[] percentageAnalytics = new AnalysisResult[childProcesses.size()];
      Iterator<String> iter           = childProcesses.iterator();
      int index                       = 0;
      while(iter.hasNext()) {
         String childProcessKey = iter.next();
         AnalyticData data = analytics.get(childProcessKey);
         // If every duration is 0, totalTime is 0 and this double division gives NaN instead of
         // throwing.
         Double percentage = new Double(((double)data.m_totalTime/(double)totalTime) * 100.0);
         DecimalFormat formattedPercentage = new DecimalFormat();
         formattedPercentage.setMaximumFractionDigits(2);
         String percentageString = formattedPercentage.format(percentage);
         AnalysisResult analytic = new AnalysisResult(data.nodeName, percentageString);
         percentageAnalytics[index++] = analytic;
      }
      return percentageAnalytics;
   }
   
	private AnalysisResult[] getPercentTimeAnalytics(ArgumentResults args) {
         // Read Analytic Data
		List<MetricEntryMessage> data   = getRelevantAnalyticDataToProcess(args, false);
        Map<String, AnalyticData> analyticData  = prepareAnalytics(data);
       // Perform Calculation
        return calculatePercentages(analyticData);
    }
   
	private AnalysisResult[] getAvgTimeAnalytics(ArgumentResults args) {
         // Read Analytic Data
		List<MetricEntryMessage> data   = getRelevantAnalyticDataToProcess(args, false);
         Map<String, AnalyticData> analyticData  = prepareAnalytics(data);
       // Perform Calculation
         return calculateAverages(analyticData);
     }
   
	/**
	 * Resets the running total, records the process URL and the Collate choice, then dispatches on
	 * the analytic name. An unrecognised name, including Traversals, returns null.
	 */
	@Override
	public AnalysisResult[] performAnalysis(SelectedAnalytic analytic, String processDefnUrl) 
	{
		totalTime = 0; // zero this out so that we don't end up multiplying the total by the number of times this analysis is called
		ArgumentResults args = getArgumentValues(analytic.getArguments());
		this.processURL = processDefnUrl;
		// getGlobalArguments is static, so the Collate choice is global rather than per analytic.
		// Index 0 corresponds to the single entry in GLOBAL_ANALYTIC_OPTIONS.
		this.collateInstances = SelectedAnalytic.getGlobalArguments()[0].getArgumentValue(YES);
		
		if(analytic.getAnalyticName().equals(FileAnalyticProvider.AVG_TIME))
			return getAvgTimeAnalytics(args);
		else if (analytic.getAnalyticName().equals(FileAnalyticProvider.PERCENTAGE_TIME))
			return getPercentTimeAnalytics(args);
		else if(analytic.getAnalyticName().equals(FileAnalyticProvider.COUNT))
			return getCountAnalytics(args);
		
	    return null;
	}
   
   /**
    * getArgumentValues fills only lastSession and allSessions.
    */
   static class ArgumentResults {
       boolean lastSession;
       boolean allSessions;
       boolean m_collateInstances;
       String metricFlag;
   }
   
   private ArgumentResults getArgumentValues(AnalyticArguments args) {
       ArgumentResults results = new ArgumentResults();
       results.allSessions = args.getArgumentValue(FileAnalyticProvider.ALL_SESSIONS);
       results.lastSession = args.getArgumentValue(FileAnalyticProvider.LAST_SESSION);
       return results;
   }
	
   /**
    * Handles only Traversals and returns null for any other name. It does not read Collate,
    * because transition counting is keyed by node names directly.
    */
   @Override
   public TransitionAnalysisResult[] performTransitionAnalysis(
		   SelectedAnalytic analytic, String processDefnUrl) {
	   totalTime = 0; // zero this out so that we don't end up multiplying the total by the number of times this analysis is called
       ArgumentResults args = getArgumentValues(analytic.getArguments());
       this.processURL = processDefnUrl;
	   if(analytic.getAnalyticName().equals(FileAnalyticProvider.TRAVERSALS))
          return getTransitionCountAnalytics(args);
	   return null;
   }
   
	@Override
	public String getTransitionLineThicknessAnalyticName() {
		// The analytic named here is the one whose count drives transition line thickness.
		return FileAnalyticProvider.TRAVERSALS;
	}
   
	/**
	 * Every process analytic offers Last Session and All Sessions as single-selection arguments,
	 * plus the shared Collate global option.
	 */
	@Override
	public SupportedAnalytics getSupportedAnalytics() {
		SupportedAnalytic[] analytics = new SupportedAnalytic[PROCESS_ANALYTICS.length];
        for(int i = 0; i < PROCESS_ANALYTICS.length; i++) {
           SupportedAnalytic analytic = new SupportedAnalytic(FileAnalyticProvider.PROCESS_ANALYTICS[i], FileAnalyticProvider.SUPPORTED_ANALYTICS_ARGS, FileAnalyticProvider.PROCESS_ANALYTICS_DESCRIPTIONS[i], FileAnalyticProvider.PROCESS_ANALYTICS_UNITS[i], false, FileAnalyticProvider.PROCESS_ANALYTICS_TIPS[i]);
           analytics[i] = analytic;
        }
        return new SupportedAnalytics(analytics, GLOBAL_ANALYTIC_OPTIONS);
	}
   
	@Override
	public SupportedAnalytics getSupportedTransitionAnalytics() {
	   // Built the same way as process analytics but from the transition arrays.
	   SupportedAnalytic[] analytics = new SupportedAnalytic[FileAnalyticProvider.TRANSITION_ANALYTICS.length];
	   for(int i = 0; i < FileAnalyticProvider.TRANSITION_ANALYTICS.length; i++) {
		  SupportedAnalytic analytic = new SupportedAnalytic(FileAnalyticProvider.TRANSITION_ANALYTICS[i], FileAnalyticProvider.SUPPORTED_TRANSITION_ARGS, FileAnalyticProvider.TRANSITION_ANALYTIC_DESCRIPTIONS[i], FileAnalyticProvider.TRANSITION_ANALYTICS_UNITS[i], FileAnalyticProvider.TRANSITION_MULTI_SELECTION, FileAnalyticProvider.TRANSITION_TIPS[i]);
		  analytics[i] = analytic;
	   }
	   return new SupportedAnalytics(analytics, GLOBAL_ANALYTIC_OPTIONS);
	}
	
   /**
    * filename and delimiter are required. timestampThreshold is optional, must be a Long and
    * defaults to 0. Reads the named file and then its continuations. Sessions are appended to the
    * existing map, so a second init adds to earlier data.
    */
   @Override
   public void init(Map<String, Object> arguments)
   		throws AnalyticProviderInstantiationException {
      String fileName;
      ArrayList<String> sidArray = new ArrayList<String>();
      definedMetricFlags = new ArrayList<String>();
      
      String originalFileName = (String)arguments.get("filename");
      if(originalFileName == null) {
    	  throw new AnalyticProviderInstantiationException("com.norlabex.common.analytics.FileAnalyticProvider", "Expected to find a filename argument");
      }
      
      fileName = originalFileName;
      
	  String delimiterChar = (String)arguments.get("delimiter");
      if(delimiterChar == null) {
    	  throw new AnalyticProviderInstantiationException("com.norlabex.common.analytics.FileAnalyticProvider","Expected to find a delimiter argument");
      }
      
      long timestampThreshold;
      // set the timestamp threshold - look up the timestamp from the arguments and set it
      if((Long)arguments.get("timestampThreshold") != null)
    	  timestampThreshold = (Long)arguments.get("timestampThreshold");
      else
    	  timestampThreshold = 0;
      
      int fileNumber = 0;
      File fileToOpen = new File(fileName);
      // Only the base file must exist. Continuation files are optional.
      if(fileToOpen.exists() == false) {
    	  throw new AnalyticProviderInstantiationException(
    	  		"com.norlabex.common.analytics.FileAnalyticProvider",
    	  		"Metrics file " + "\"" + originalFileName + "\"" + "does not exist"); 
      }
      try {
	      // read the named file, then its numbered continuations (name0, name1, ...) while they exist
	      while(fileToOpen.exists()) {
	         Reader r = new FileReader(fileName);
	         BufferedReader br = new BufferedReader(r);
	         try {
	            parseMetrics(sidArray, delimiterChar, timestampThreshold, br);
	         } finally {
	            r.close();
	            br.close();
	         }
	         // The counter is appended directly to the name, so "metrics.log" continues with
	         // "metrics.log0", "metrics.log1" and so on. Reading stops at the first missing
	         // number, so a gap ends it.
	         fileName = originalFileName + fileNumber;
	         fileToOpen = new File(fileName);
	         fileNumber++;
	      }
	      
	      // Built only after every file is read, so sids lists session IDs from all files in
	      // first-seen order.
	      sids = sidArray.toArray(new String[0]);
      } catch (Exception e) {
    	  throw new AnalyticProviderInstantiationException(
    	  		"com.norlabex.common.analytics.FileAnalyticProvider",
    	  		e.toString());
      }
   }
   
   /**
    * Lines the factory returns as null, SESSION_END and MDD lines are ignored. SESSION_BEGIN
    * records the session's containing process. Every other message is cast to
    * TimestampedEntryMessage and, if kept, appended to its session.
    */
   protected void parseMetrics(ArrayList<String> sidArray, String delimiterChar, long timestampThreshold, BufferedReader reader) throws IOException {

	   // Local to one reader. A session whose SESSION_BEGIN is in an earlier file is kept in a
	   // later file only if it already has entries in sessions; otherwise its entries there are
	   // dropped.
	   Map<String,String> sidMap = new HashMap<String,String>();
      String line = reader.readLine();
      while (line != null) {
    	 MetricEntryMessage msg 
    	 	= MetricEntryMessageFactory.getMetricEntryMessage(line, delimiterChar);
    	 
         if(msg == null || msg.getDescription().equals("SESSION_END") || msg.getDescription().equals("MDD")) {
            // Do nothing
         } else if(msg.getDescription().equals("SESSION_BEGIN")) {
        	 sidMap.put(msg.sessionID, ((SessionBeginEntry)msg).containingProcess);
         } else {
        	 // Entries older than the threshold are dropped, but SESSION_BEGIN is recorded
        	 // whatever its timestamp, so a session can still start from later entries.
        	 if(((TimestampedEntryMessage)msg).timestamp < timestampThreshold) {
        		 line = reader.readLine();
        		 continue;
        	 }
        	 
        	 String lastSID = msg.sessionID;
        	 
        	 SessionData thisSessionData = sessions.get(lastSID);
        	 // A session is created by its first accepted entry, not by SESSION_BEGIN, so a
        	 // session with no entries past the threshold never appears in sids.
        	 if(thisSessionData == null) {
        		 String mainProcess = sidMap.get(lastSID);
        		 // no SESSION_BEGIN was seen for this session, so don't collect
        		 // information for it
        		 if(mainProcess == null) {
        			 line = reader.readLine();
        			 continue;
        		 }
        		 thisSessionData = new SessionData();
        		 sessions.put(lastSID, thisSessionData);
        		 sidArray.add(lastSID);
        	 }
        	 
        	 thisSessionData.addMetricEntry(msg);
        	 
        	 // Flags come only from entries that passed the threshold and session checks, so
        	 // definedMetricFlags matches what analysis can actually see.
        	 if(msg instanceof NavigationNodeInEntry) {
        		// get all the metric flags from this Message
        		 List<String> flags = ((NavigationNodeInEntry)msg).metricFlags;
        		 for(int i = 0; i < flags.size(); i++) {
        			 String flagName = flags.get(i);
        			 if(!(definedMetricFlags.contains(flagName))) {
        				 definedMetricFlags.add(flagName);
        			 }
        		 }
        	 }
         }
         line = reader.readLine();
      }
   }
   
   /**
    * Counts NavigationNodeInEntry messages in every loaded session that carry flagName. Each entry
    * counts once, and session arguments and the flag filter are ignored.
    */
   public int getFlagHitsCount(String flagName) {
	   List<String> metricFlags = new ArrayList<String>();
	   metricFlags.add(flagName);
	   int flagHits = 0;
	   for(int i = 0; i < sids.length; i++) {
		   SessionData sessionData = sessions.get(sids[i]);
           List<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
			for (int j = 0; j < sessionDataEntries.size(); j++) {
				MetricEntryMessage mEntry = sessionDataEntries.get(j);
				if(mEntry instanceof NavigationNodeInEntry) {
             		NavigationNodeInEntry navigationNode = (NavigationNodeInEntry) mEntry;
             		if(navigationNode.metricFlags.contains(flagName)) {
             			flagHits++;
             		}
				}
			}
	   }
	   return flagHits;
   }
   
   /**
    * Returns listSize counts, one per equal slice of a window of timeInterval minutes that starts
    * at timestampThreshold. For example, 60 minutes over 12 slices gives 60000 * 5 = 300000 ms per
    * slice.
    */
   public List<Integer> getFlagHitsList(String flagName, long timestampThreshold, int timeInterval, int listSize) {
	   // width of one bucket in milliseconds; timeInterval is given in minutes
	   double timestampInc = 60000d * ((double)timeInterval / (double)listSize);
	   List<String> metricFlags = new ArrayList<String>();
	   metricFlags.add(flagName);
	   int[] flagHits = new int[listSize];
	   // initialize all hits to zero
	   for(int i = 0; i < flagHits.length; i++)
		   flagHits[i] = 0;
	   for(int i = 0; i < sids.length; i++) {
		   SessionData sessionData = sessions.get(sids[i]);
           List<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
			for (int j = 0; j < sessionDataEntries.size(); j++) {
				MetricEntryMessage mEntry = sessionDataEntries.get(j);
				if(mEntry instanceof NavigationNodeInEntry) {
             		NavigationNodeInEntry navigationNode = (NavigationNodeInEntry) mEntry;
             		if(navigationNode.metricFlags.contains(flagName)) {
             			long timestamp = navigationNode.timestamp;
             			// Bucket index for a timestamp, e.g. 700000 ms past timestampThreshold
             			// with 300000 ms buckets lands in bucket 2. A flagged timestamp outside
             			// the window that starts at timestampThreshold and spans timeInterval
             			// minutes falls in no bucket and is skipped.
             			int point = (int)((timestamp - timestampThreshold) / timestampInc);
             			// The cast truncates toward zero, so a timestamp just before the threshold
             			// would also give point 0. The explicit timestamp check keeps such entries
             			// out of the first bucket.
             			if(timestamp >= timestampThreshold && point < listSize)
             				flagHits[point]++;
             		}
				}
			}
	   }
	   
	   // Index 0 is the earliest bucket, and every bucket is present even when its count is 0.
	   List<Integer> list = new ArrayList<Integer>(listSize);
		for (int i = 0; i < listSize; i++)
			list.add(flagHits[i]);
	   
	   return list;
   }

	@Override
	public List<String> getDefinedMetricFlags() {
		// Returns the field itself, so changes made by the caller alter the provider's list.
		return this.definedMetricFlags;
	}
	
	@Override
	public void setRelevantMetricFlags(List<String> flags) {
		// Stores the caller's list reference, so later changes to it affect subsequent filtering.
		// It must be set before filtering is enabled.
		relevantMetricFlags = flags;
		
	}
	
	@Override
	public void shouldFilterByMetricFlags(boolean filter) {
		// Takes effect on the next analysis call. Earlier results are not recalculated.
		this.filterByMetricFlags = filter;
	}
}
