/*
 * Writes metric entries as delimited text lines to a file, batching them in memory and rolling to
 * a numbered file after a set count. Each log call builds an entry and passes it to log(entry),
 * which adds it to a list under the instance lock. When the batch size is reached, the list goes
 * to a new thread that formats and writes it. When the per-file count is reached, another thread
 * closes the writer and opens the next file. Writers live in a JVM-wide map keyed by the base file
 * name, so providers given one name share a writer and follow each other's rolls. init must run
 * before any entry is logged.
 */
package com.norlabex.common.metrics;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.jms.Message;
import javax.jms.ObjectMessage;

public class FileMetricProvider implements IMetricProvider, FileProviderArguments {
	private static final long serialVersionUID = -3671771004154293554L;
	
    /**
     * Maps each base file name to the writer currently in use for it. A roll replaces the value
     * under the same base name, so every lookup by that name reaches the newest file.
     */
    static Map<String, PrintWriter> cachedPrintWriters = new HashMap<String, PrintWriter>();
	
	private static final String MAX_CACHE_ENTRIES = "maxCacheEntries";
	private static final String MAX_FILE_ENTRIES = "maxFileEntries";
	private static final int DEFAULT_CACHE_ENTRIES = 100;
	private static final int DEFAULT_FILE_ENTRIES = 1000;
	private static final String DEFAULT_DELIMITER = ",";
	
	String	 filename;
	private int maxCacheEntries = DEFAULT_CACHE_ENTRIES;
	private int maxFileEntries = DEFAULT_FILE_ENTRIES;
	String delimiter = DEFAULT_DELIMITER;
	/**
	 * Entries added since the last batch was handed to a LogThread.
	 */
	private int cacheEntries = 0;
	/**
	 * Entries logged since the last roll; changeFile resets it.
	 */
	private int fileEntries = 0;
	/**
	 * Rolls seen so far, also used as the suffix of the next file: base metrics.txt with
	 * fileChanges 0 rolls to metrics.txt0.
	 */
	int fileChanges = 0;
	/**
	 * LogThread writes through the cached writer, not this field. ChangeFileThread compares this
	 * field with the cached writer to tell whether another provider has rolled the file.
	 */
	PrintWriter output;
	
	/**
	 * Replaced by a new list each time it is handed to a LogThread, so that thread owns the old
	 * list.
	 */
	private List<MetricEntryMessage> data = new ArrayList<MetricEntryMessage>();
	/**
	 * Per-instance guard for data, the counters and output, taken by log, flush and both worker
	 * threads.
	 */
	Object lock = new Object();
	
	public void beginClientEvent() {
		// no-op
	}

	public void endClientEvent() {
		// no-op
	}

	/**
	 * Returns false for every level.
	 */
	public boolean isEnabled(int level) {
		return false;
	}

	public void log(int eventClass, String msg, IMetricCallLocation location) {
		// not implemented atm
	}

	public void logKeyed(int eventClass, String key, String msg, IMetricCallLocation location) {
		// not implemented atm
	}
	
	/**
	 * Throws without a filename entry. The file is opened for append, so earlier content is kept,
	 * and a writer already cached for that name is reused instead of opening a second one.
	 */
	public void init (Map<Object, Object> metricProviderArguments) throws MetricProviderException {
		if (metricProviderArguments.get(FILENAME) != null) {
		filename =  metricProviderArguments.get(FILENAME).toString();
			
			try {
				// Non-null only after an earlier init on this instance, which then keeps its
				// writer.
				if (output == null) {
				    output = cachedPrintWriters.get(filename);
	                if (output == null) {
	                    output = new PrintWriter(new FileWriter(filename, true));
	                    cachedPrintWriters.put(filename, output);
	                }
				}
			} catch (IOException ioe) {
				// An unopenable path, such as one in a directory that does not exist, ends here.
				throw new MetricProviderException("Problem creating the output stream. Check the filename argument of the MetricProvider in System Properties");				
			}

		} else {
			throw new MetricProviderException("Initialisation of FileMetricProvider failed. Missing filename argument");
		}
		
		// A non-numeric value leaves the default in place, and zero or a negative value is reset
		// to 100.
		if (metricProviderArguments.get(MAX_CACHE_ENTRIES) != null) {
		    try {
		        maxCacheEntries = Integer.parseInt(metricProviderArguments.get(MAX_CACHE_ENTRIES).toString());
		        if (maxCacheEntries <= 0) {
		            maxCacheEntries = DEFAULT_CACHE_ENTRIES;
		        }
		    } catch (Exception e) { 
		        // Failure is okay.
		    }
		}

        if (metricProviderArguments.get(MAX_FILE_ENTRIES) != null) {
            try {
                maxFileEntries = Integer.parseInt(metricProviderArguments.get(MAX_FILE_ENTRIES).toString());
                if (maxFileEntries <= 0) {
                    maxFileEntries = DEFAULT_FILE_ENTRIES;
                }
                
                // Keeps a batch no larger than a file: maxFileEntries 1 with the default cache of
                // 100 gives batches of 1. This cap runs only when maxFileEntries is supplied.
                if (maxCacheEntries > maxFileEntries) {
                    maxCacheEntries = maxFileEntries;
                }
            } catch (Exception e) { 
                // Failure is okay.
            }
        }
        
        // Only the first character is used, e.g. "||" becomes "|", and an empty value falls back
        // to a comma.
        if (metricProviderArguments.get(DELIMITER) != null) {
            delimiter = metricProviderArguments.get(DELIMITER).toString();
            if (delimiter.length() > 0) {
                delimiter = delimiter.substring(0,1);
            } else {
                delimiter = DEFAULT_DELIMITER;
            }
        }
	}

    /**
     * Each logX method copies its arguments into a new entry of the matching type and queues it
     * through log(entry). Nothing is written until a batch fills or flush runs.
     */
    public void logSessionBegin(long timestamp, String sessionID, String mainProcess, String agentID) {
        SessionBeginEntry entry = new SessionBeginEntry();
        
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.agentID = agentID;
        entry.containingProcess = mainProcess;
        
        log(entry);
    }

    public void logSessionEnd(long timestamp, String sessionID) {
        SessionEndEntry entry = new SessionEndEntry();
        
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        
        log(entry);
    }

    public void logNavigationNodeIn(long timestamp, String sessionID, String process, String node,
            String nodeDefinition, String agent, List<IMetricData> metricData, List<String> flags) {
        NavigationNodeInEntry entry = new NavigationNodeInEntry();
        
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.agent = agent;
        entry.containingProcess = process;
        entry.node = node;
        entry.nodeDefinition = nodeDefinition;
        
        // The lists are stored by reference and formatted later on another thread, so changes a
        // caller makes in the meantime show up in the output.
        entry.metrics = metricData;
        entry.metricFlags = flags;
        
        log(entry);
    }

    public void logNavigationNodeOut(long timestamp, String sessionID, String process, String node,
            String nodeDefinition, String agent, long duration, List<IMetricData> metricData, List<String> flags) {
        NavigationNodeOutEntry entry = new NavigationNodeOutEntry();
        
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.agent = agent;
        entry.containingProcess = process;
        entry.node = node;
        entry.nodeDefinition = nodeDefinition;
        
        entry.metrics = metricData;
        entry.duration = duration;
        
        entry.metricFlags = flags;
        
        log(entry);
    }

    public void logTransition(long timestamp, String sessionID, String process, String fromNode, String toNode) {
        TransitionEntry entry = new TransitionEntry();
        
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.containingProcess = process;
        entry.fromNode = fromNode;
        entry.toNode = toNode;
        
        log(entry);
    }
    
    /**
     * Hands over whatever is pending, even below the batch size. With nothing pending, it still
     * starts a thread that writes an empty string.
     */
    public void flush() {
        synchronized (lock) {
            log();
        }
    }

    /**
     * Both checks apply to the same entry. With both limits at 1, one call starts a roll thread
     * and a write thread, and they take the lock in whatever order they run.
     */
    public void log(MetricEntryMessage entry) {
    	synchronized (lock) {
    		data.add(entry);
    		
    		cacheEntries++;
    		fileEntries++;

    		if (fileEntries >= maxFileEntries) {
    			changeFile();
    		}

    		if (cacheEntries >= maxCacheEntries) {
    			log();
    		}
    	}
    }
    
    /**
     * Resets the count at once, under the caller's lock, so later entries count toward the next
     * file while the roll runs on its own thread.
     */
    private void changeFile() {
    	fileEntries = 0;
    	
    	Thread thread = new Thread(new ChangeFileThread());
    	thread.start();
    }
    
    /**
     * The caller must hold lock. The handed-over list is swapped for a fresh one, so entries
     * logged after this point start a new batch.
     */
    private void log() {
		Thread thread = new Thread(new LogThread(data));
		thread.start();
		
		cacheEntries = 0;
		data = new ArrayList<MetricEntryMessage>();
    }
    
    /**
     * Rolls to the next numbered file while holding lock; changeFile starts it on its own thread.
     */
    class ChangeFileThread implements Runnable {
    	public void run() {
    		synchronized (lock) {
    			// Another provider on the same file may have rolled it already: take up its writer,
    			// and count that roll so that this provider's next file gets the next number.
    			if (output != cachedPrintWriters.get(filename)) {
    				output = cachedPrintWriters.get(filename);
    				fileChanges++;
    				return;
    			}
    			// Reached only while this provider's writer is still the cached one. It is closed
    			// here, so other providers that share it reach the replacement only through the
    			// map.
    			output.flush();
    			output.close();
    			
    			String newFilename = filename; 
            	
                // For example, metrics.txt with fileChanges 1 gives metrics.txt1.
                newFilename += fileChanges;
                
    			try {
    				output = cachedPrintWriters.get(newFilename);
    	            if (output == null) {
    	                // Opened without append, so an existing file with that name is
    	                // overwritten.
    	                output = new PrintWriter(new FileWriter(newFilename));
    	                // Stored under the base name rather than newFilename, so LogThread and
    	                // providers that look up filename reach the new file.
    	                cachedPrintWriters.put(filename, output);
    	            }
    			} catch (Exception e) {
    				// Ignored.
    			}
    			
        		// Counted even when opening failed, because the exception above is swallowed.
        		fileChanges++;
    		}
    	}
    }
    
	private class LogThread implements Runnable {
		private final List<MetricEntryMessage> logData;

		public LogThread(List<MetricEntryMessage> data) {
			logData = data;
		}

		public void run() {
			// The text is built outside the lock, so only the print and flush wait for it.
			StringBuffer message = new StringBuffer("");
			MetricEntryMessage theEntry;

			// Create a text string of the data in the cache
			for (int i = 0; i < logData.size(); i++) {
				theEntry = logData.get(i);
				// Each entry appends its fields using the delimiter as read when the thread runs;
				// a transition gives TRANSITION,s1,1000,Main,a,b.
				theEntry.appendTo(message, delimiter);
				message.append("\n");
			}

			synchronized(lock) {
				// The file's current writer, which another provider on the same file may have rolled.
				PrintWriter current = cachedPrintWriters.get(filename);
				current.print(message.toString());
				current.flush();
			}
		}
	}

    /**
     * Expects an ObjectMessage that holds a MetricEntryMessage. Any other message, or a failure
     * reading its payload, is printed and returns false. True means only that the entry was
     * queued, not that it was written.
     */
    public boolean onMessage(Message message) {
        boolean retval = true;
        try {
            ObjectMessage objectMessage = (ObjectMessage) message;
            log((MetricEntryMessage) objectMessage.getObject());
        } catch (Exception e) {
            e.printStackTrace();
            retval = false;
        }
        return retval;

    }

	/**
	 * Loads the properties file named by the first argument and passes it to init, which opens the
	 * named file. With no argument, the empty properties make init fail on the missing filename,
	 * and that exception is printed.
	 */
	public static void main(String args[]) {
	    Properties properties = new Properties();
	    try {
	        if (args.length > 0) {
	            properties.load(new FileInputStream(args[0]));
	        }
            FileMetricProvider fmp = new FileMetricProvider();
            fmp.init(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Returns the base name; rolls never change it.
	 */
	public String getFilename() {
		return filename;
	}
	
	public String getDelimiter() {
	    return delimiter;
	}
}
