/*
 * Computes call-quality statistics from the metric entries of sessions held by the
 * FileAnalyticProvider base class. For each id in sids it looks up the session in sessions and
 * scans that session's sessionData list. The totals count entries of one metric type, the average
 * takes the mean confidenceLevel of FieldFilledEntry records, and the list methods split a time
 * window after a threshold into equal buckets and count entries per bucket. Each method rescans
 * all sessions on every call and writes no fields, reading sids and sessions as they stand.
 */
package com.norlabex.common.analytics;

import com.norlabex.common.metrics.FieldFilledEntry;
import com.norlabex.common.metrics.HangupEntry;
import com.norlabex.common.metrics.MetricEntryMessage;
import com.norlabex.common.metrics.MisMatchEntry;
import com.norlabex.common.metrics.NoInputEntry;
import com.norlabex.common.metrics.NoMatchEntry;

import java.util.ArrayList;
import java.util.List;

public class FileVXMLAnalyticProvider extends FileAnalyticProvider {
	
	
/**
 * Counts NoMatchEntry records (subclasses included, since instanceof is used) across every session
 * whose id is in sids. An id listed twice in sids is counted twice, and an empty sids gives 0.
 */
public int getNoMatchCount()
{
    int noMatches = 0;
    for (int i = 0; i < sids.length; i++)
    {
        SessionData sessionData = sessions.get(sids[i]);
        ArrayList<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
            
        for (int j = 0; j < sessionDataEntries.size(); j++)
        {
            MetricEntryMessage metricEntry = sessionDataEntries.get(j);
            if (metricEntry instanceof NoMatchEntry)
            {
                noMatches++;
            }
            
        }            
    }
    
    return noMatches;
}

/**
 * Same scan as getNoMatchCount, counting NoInputEntry records.
 */
public int getNoInputCount()
{
    int noInputs = 0;
    for (int i = 0; i < sids.length; i++)
    {
        SessionData sessionData = sessions.get(sids[i]);
        ArrayList<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
            
        for (int j = 0; j < sessionDataEntries.size(); j++)
        {
            MetricEntryMessage metricEntry = sessionDataEntries.get(j);
            if (metricEntry instanceof NoInputEntry)
            {
                noInputs++;
            }
            
        }            
    }
    
    return noInputs;
}

/**
 * Same scan as getNoMatchCount, counting MisMatchEntry records.
 */
public int getMisMatchCount()
{
    int misMatches = 0;
    for (int i = 0; i < sids.length; i++)
    {
        SessionData sessionData = sessions.get(sids[i]);
        ArrayList<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
            
        for (int j = 0; j < sessionDataEntries.size(); j++)
        {
            MetricEntryMessage metricEntry = sessionDataEntries.get(j);
            if (metricEntry instanceof MisMatchEntry)
            {
                misMatches++;
            }
            
        }            
    }
    
    return misMatches;
}

/**
 * Sums confidenceLevel over every FieldFilledEntry in all listed sessions and divides by how many
 * were found. For example, two entries with 0.8 and 0.6 give 1.4 / 2 = 0.7.
 */
public double getAvgConfidence()
{
    double confidence = 0;
    double count = 0;
    for (int i = 0; i < sids.length; i++)
    {
        SessionData sessionData = sessions.get(sids[i]);
        ArrayList<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
            
        for (int j = 0; j < sessionDataEntries.size(); j++)
        {
            MetricEntryMessage metricEntry = sessionDataEntries.get(j);
            if (metricEntry instanceof FieldFilledEntry)
            {
                FieldFilledEntry filledEntry = (FieldFilledEntry)metricEntry;
                
                confidence = confidence + filledEntry.confidenceLevel;
                count++;
            }
            
        }            
    }
    
    // With no FieldFilledEntry the division would be 0.0 / 0.0, which is NaN, so 0.0 is returned
    // instead.
    if (count == 0)
        return 0.0;
    else
        return (confidence / count);
    
}

/**
 * Same scan as getNoMatchCount, counting HangupEntry records.
 */
public int getHangupCount()
{
    int hangups = 0;
    for (int i = 0; i < sids.length; i++)
    {
        SessionData sessionData = sessions.get(sids[i]);
        ArrayList<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
            
        for (int j = 0; j < sessionDataEntries.size(); j++)
        {
            MetricEntryMessage metricEntry = sessionDataEntries.get(j);
            if (metricEntry instanceof HangupEntry)
            {
                hangups++;
            }
            
        }            
    }
    
    return hangups;
}

/**
 * Splits the timeInterval minutes that start at timestampThreshold into listSize equal buckets and
 * counts NoMatchEntry records per bucket. Timestamps are compared in the same millisecond units as
 * the threshold. The result has listSize counts, with index 0 the earliest bucket.
 */
public List<Integer> getNoMatchList(long timestampThreshold, int timeInterval, int listSize)
{
	// bucket width in milliseconds (timeInterval is in minutes)
	double timestampInc = (60000.0 * ((double)timeInterval / listSize));
	
	int[] noMatches = new int[listSize];
	for (int i = 0; i < noMatches.length; i++)
	{
		noMatches[i] = 0;
	}
	
    for (int i = 0; i < sids.length; i++)
    {
        SessionData sessionData = sessions.get(sids[i]);
        List<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
        
        for (int j = 0; j < sessionDataEntries.size(); j++)
        {
            MetricEntryMessage metricEntry = sessionDataEntries.get(j);
            if (metricEntry instanceof NoMatchEntry)
            {
            	long timestamp = ((NoMatchEntry)metricEntry).timestamp;
            	// For example, timeInterval 60 and listSize 12 give 300000 ms buckets, and an
            	// entry 725000 ms after the threshold gives 2.41, so it lands in bucket 2. An
            	// entry before the threshold, or at or past the interval's end, falls in no bucket
            	// and is skipped.
            	int point = (int)((timestamp - timestampThreshold) / timestampInc);
            	// The threshold check is needed because the int cast truncates toward zero. An
            	// entry 100000 ms before the threshold with 300000 ms buckets gives -0.33, which
            	// would become bucket 0 without it.
            	if (timestamp >= timestampThreshold && point < listSize)
            		noMatches[point]++;
            }
            
        }            
    }
    
    // Copies the bucket counts into a List in bucket order so callers get one Integer per bucket,
    // including empty buckets as 0.
    List<Integer> list = new ArrayList<Integer>(listSize);
    for (int i = 0; i < listSize; i++)
    {
    	list.add(noMatches[i]);
    }
    
    return list;
}

/**
 * Same bucketing as getNoMatchList, for HangupEntry records. Entries outside the interval are
 * skipped.
 */
public List<Integer> getHangupList(long timestampThreshold, int timeInterval, int listSize)
{
	// bucket width in milliseconds (timeInterval is in minutes)
	double timestampInc = (60000.0 * ((double)timeInterval / listSize));
	
	int[] hangups = new int[listSize];
	for (int i = 0; i < hangups.length; i++)
	{
		hangups[i] = 0;
	}
	
    for (int i = 0; i < sids.length; i++)
    {
        SessionData sessionData = sessions.get(sids[i]);
        List<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
        
        for (int j = 0; j < sessionDataEntries.size(); j++)
        {
            MetricEntryMessage metricEntry = sessionDataEntries.get(j);
            if (metricEntry instanceof HangupEntry)
            {
            	long timestamp = ((HangupEntry)metricEntry).timestamp;
            	// Same formula as getNoMatchList. For example, with 10-minute buckets, a hangup
            	// exactly 600000 ms after the threshold starts bucket 1, not bucket 0.
            	int point = (int)((timestamp - timestampThreshold) / timestampInc);
            	if (timestamp >= timestampThreshold && point < listSize)
            		hangups[point]++;
            }
            
        }            
    }
    
    List<Integer> list = new ArrayList<Integer>(listSize);
    for (int i = 0; i < listSize; i++)
    {
    	list.add(hangups[i]);
    }
    
    return list;
}

/**
 * Same bucketing as getNoMatchList, for NoInputEntry records. Entries outside the interval are
 * skipped.
 */
public List<Integer> getNoInputList(long timestampThreshold, int timeInterval, int listSize)
{
	// bucket width in milliseconds (timeInterval is in minutes)
	double timestampInc = (60000.0 * ((double)timeInterval / listSize));
	
	int[] noInputs = new int[listSize];
	for (int i = 0; i < noInputs.length; i++)
	{
		noInputs[i] = 0;
	}
	
    for (int i = 0; i < sids.length; i++)
    {
        SessionData sessionData = sessions.get(sids[i]);
        List<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
        
        for (int j = 0; j < sessionDataEntries.size(); j++)
        {
            MetricEntryMessage metricEntry = sessionDataEntries.get(j);
            if (metricEntry instanceof NoInputEntry)
            {
            	long timestamp = ((NoInputEntry)metricEntry).timestamp;
            	// As in getNoMatchList, an entry exactly at the end of the interval gives point
            	// equal to listSize and is not counted.
            	int point = (int)((timestamp - timestampThreshold) / timestampInc);
            	if (timestamp >= timestampThreshold && point < listSize)
            		noInputs[point]++;
            }
            
        }            
    }
    
    List<Integer> list = new ArrayList<Integer>(listSize);
    for (int i = 0; i < listSize; i++)
    {
    	list.add(noInputs[i]);
    }
    
    return list;
}

/**
 * Same bucketing as getNoMatchList, for MisMatchEntry records. Entries outside the interval are
 * skipped.
 */
public List<Integer> getMisMatchList(long timestampThreshold, int timeInterval, int listSize)
{
	// bucket width in milliseconds (timeInterval is in minutes)
	double timestampInc = (60000.0 * ((double)timeInterval / listSize));
	
	int[] misMatches = new int[listSize];
	for (int i = 0; i < misMatches.length; i++)
	{
		misMatches[i] = 0;
	}
	
    for (int i = 0; i < sids.length; i++)
    {
        SessionData sessionData = sessions.get(sids[i]);
        List<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
        
        for (int j = 0; j < sessionDataEntries.size(); j++)
        {
            MetricEntryMessage metricEntry = sessionDataEntries.get(j);
            if (metricEntry instanceof MisMatchEntry)
            {
            	long timestamp = ((MisMatchEntry)metricEntry).timestamp;
            	// Bucket index for this MisMatchEntry, computed the same way as in getNoMatchList.
            	int point = (int)((timestamp - timestampThreshold) / timestampInc);
            	if (timestamp >= timestampThreshold && point < listSize)
            		misMatches[point]++;
            }
            
        }            
    }
    
    List<Integer> list = new ArrayList<Integer>(listSize);
    for (int i = 0; i < listSize; i++)
    {
    	list.add(misMatches[i]);
    }
    
    return list;
}

/**
 * Returns a flat list of pairs, one pair per FieldFilledEntry. The first value is the entry's age
 * relative to currentTime in minutes, negated. The second is its confidenceLevel. Pairs follow the
 * order of sids and then the order of entries within each session.
 */
public List<Double> getConfidenceLevelList(long timestampThreshold, int timeInterval, long currentTime)
{
	List<Double> confidences = new ArrayList<Double>();
	
	for (int i = 0; i < sids.length; i++)
    {
        SessionData sessionData = sessions.get(sids[i]);
        List<MetricEntryMessage> sessionDataEntries = sessionData.sessionData;
        
        for (int j = 0; j < sessionDataEntries.size(); j++)
        {
        	MetricEntryMessage metricEntry = sessionDataEntries.get(j);
            if (metricEntry instanceof FieldFilledEntry)
            {
            	FieldFilledEntry entry = (FieldFilledEntry)metricEntry;
            	
            	long timestamp = entry.timestamp;
            	// Converts milliseconds to minutes and negates, so older entries get more negative
            	// values. For example, an entry 90000 ms before currentTime gives -(90 / 60) =
            	// -1.5. An entry stamped after currentTime gives a positive value.
            	double difference = -((((double)(currentTime - timestamp)) / 1000.0) / 60.0 );
            	confidences.add(new Double(difference));
            	confidences.add(new Double(entry.confidenceLevel));
            }
        }
    }
	
	// The list length is twice the number of FieldFilledEntry records. Even indexes hold ages and
	// odd indexes hold confidences, and an empty list means none were found.
	return confidences;
}
}
