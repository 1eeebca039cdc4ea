/*
 * Fans each logging, flushing and closing call out to every added log in turn, in the order they
 * were added, so one message can reach several logs. The list starts empty and only grows; with no
 * logs, the calls do nothing and isLogging reports false. An exception thrown by one log ends the
 * loop, so the logs after it miss that call. The threshold is kept here and pushed to the children
 * only by setThreshold; add does not apply it.
 */
package com.norlabex.common.util.logging;

import com.norlabex.common.interfaces.ILog;

import java.util.ArrayList;
import java.util.List;

/**
 * a wrapper class for one or more ILog's This allows us to be able to put
 * logging info to more than one log
 */
public class LogMultiplexer implements ILog {
	/**
	 * Duplicates are allowed, so a log added twice receives every call twice; a null entry would
	 * make the next fan-out throw NullPointerException.
	 */
	private final List<ILog> logList = new ArrayList<ILog>();
	/**
	 * getThreshold reports this value without asking the children, so it can differ from their
	 * levels until setThreshold is called.
	 */
	private String threshold = "DEBUG";

	/**
	 * Every level and overload below has this shape: the arguments pass through unchanged with no
	 * threshold check here, so each child filters by its own level.
	 */
	public void asDebug(String text) {
		for (ILog log : logList) {
			log.asDebug(text);
		}
	}

	public void asDebug(Throwable t) {
		for (ILog log : logList) {
			log.asDebug(t);
		}
	}

	public void asDebug(String key, String message) {
		for (ILog log : logList) {
			log.asDebug(key, message);
		}
	}

	public void asDebug(String key, Object arg, String message) {
		for (ILog log : logList) {
			log.asDebug(key, arg, message);
		}
	}

	public void asDebug(String key, Object arg1, Object arg2, String message) {
		for (ILog log : logList) {
			log.asDebug(key, arg1, arg2, message);
		}

	}

	public void asDebug(String key, Object[] args, String message) {
		for (ILog log : logList) {
			log.asDebug(key, args, message);
		}
	}

	public void asError(String text) {
		for (ILog log : logList) {
			log.asError(text);
		}
	}

	public void asError(Throwable t) {
		for (ILog log : logList) {
			log.asError(t);
		}
	}

	public void asError(String key, String message) {
		for (ILog log : logList) {
			log.asError(key, message);
		}
	}

	public void asError(String key, Object arg, String message) {
		for (ILog log : logList) {
			log.asError(key, arg, message);
		}
	}

	public void asError(String key, Object arg1, Object arg2, String message) {
		for (ILog log : logList) {
			log.asError(key, arg1, arg2, message);
		}
	}

	public void asError(String key, Object[] args, String message) {
		for (ILog log : logList) {
			log.asError(key, args, message);
		}
	}

	public void asFatal(String text) {
		for (ILog log : logList) {
			log.asFatal(text);
		}
	}

	public void asFatal(Throwable t) {
		for (ILog log : logList) {
			log.asFatal(t);
		}
	}

	public void asFatal(String key, String message) {
		for (ILog log : logList) {
			log.asFatal(key, message);
		}
	}

	public void asFatal(String key, Object arg, String message) {
		for (ILog log : logList) {
			log.asFatal(key, arg, message);
		}
	}

	public void asFatal(String key, Object arg1, Object arg2, String message) {
		for (ILog log : logList) {
			log.asFatal(key, arg1, arg2, message);
		}
	}

	public void asFatal(String key, Object[] args, String message) {
		for (ILog log : logList) {
			log.asFatal(key, args, message);
		}
	}

	public void asInfo(String text) {
		for (ILog log : logList) {
			log.asInfo(text);
		}
	}

	public void asInfo(Throwable t) {
		for (ILog log : logList) {
			log.asInfo(t);
		}
	}

	public void asInfo(String key, String message) {
		for (ILog log : logList) {
			log.asInfo(key, message);
		}
	}

	public void asInfo(String key, Object arg1, String message) {
		for (ILog log : logList) {
			log.asInfo(key, arg1, message);
		}
	}

	public void asInfo(String key, Object arg1, Object arg2, String message) {
		for (ILog log : logList) {
			log.asInfo(key, arg1, arg2, message);
		}
	}

	public void asInfo(String key, Object[] args, String message) {
		for (ILog log : logList) {
			log.asInfo(key, args, message);
		}
	}

	public void asTrace(String text) {
		for (ILog log : logList) {
			log.asTrace(text);
		}
	}

	public void asTrace(Throwable t) {
		for (ILog log : logList) {
			log.asTrace(t);
		}
	}

	public void asTrace(String key, String message) {
		for (ILog log : logList) {
			log.asTrace(key, message);
		}
	}

	public void asTrace(String key, Object arg, String message) {
		for (ILog log : logList) {
			log.asTrace(key, arg, message);
		}
	}

	public void asTrace(String key, Object arg1, Object arg2, String message) {
		for (ILog log : logList) {
			log.asTrace(key, arg1, arg2, message);
		}
	}

	public void asTrace(String key, Object[] args, String message) {
		for (ILog log : logList) {
			log.asTrace(key, args, message);
		}
	}

	public void asWarning(String text) {
		for (ILog log : logList) {
			log.asWarning(text);
		}
	}

	public void asWarning(Throwable t) {
		for (ILog log : logList) {
			log.asWarning(t);
		}
	}

	public void asWarning(String key, String message) {
		for (ILog log : logList) {
			log.asWarning(key, message);
		}
	}

	public void asWarning(String key, Object arg, String message) {
		for (ILog log : logList) {
			log.asWarning(key, arg, message);
		}
	}

	public void asWarning(String key, Object arg1, Object arg2, String message) {
		for (ILog log : logList) {
			log.asWarning(key, arg1, arg2, message);
		}
	}

	public void asWarning(String key, Object[] args, String message) {
		for (ILog log : logList) {
			log.asWarning(key, args, message);
		}
	}

	public void as_deprecated(String text) {
		for (ILog log : logList) {
			log.as_deprecated(text);
		}
	}

	/**
	 * Closing does not empty the list, so later calls still reach the closed logs.
	 */
	public void close() {
		for (ILog log : logList) {
			log.close();
		}
	}

	public void closeRemoteLoggers() {
		for (ILog log : logList) {
			log.closeRemoteLoggers();
		}
	}

	/**
	 * forceWrite is passed on as given; each child decides what it means.
	 */
	public void flush(boolean forceWrite) {
		for (ILog log : logList) {
			log.flush(forceWrite);
		}
	}

	public String getThreshold() {
		return threshold;
	}

	@Override
	public boolean isLogging() {
		// Starts as false for an empty list, then ANDs in each child, so children reporting true
		// and false give false. Every child is still asked after one answers false.
		boolean result = logList.size() > 0;
		for (ILog log : logList) {
			result &= log.isLogging();
		}
		return result;
	}

	@Override
	public void setThreshold(String newThreshold) {
		// Validation runs before any state changes, so a rejected name leaves this object and all
		// children untouched; Enum valueOf is case-sensitive and throws NullPointerException for
		// null.
		validateThreshold(newThreshold);
		this.threshold = newThreshold;
		for (ILog log : logList) {
			log.setThreshold(newThreshold);
		}
	}

	/**
	 * There is no null check, and the current threshold is not applied, so the new log keeps
	 * whatever level it already had.
	 */
	public void add(ILog log) {
		logList.add(log);
	}

	/**
	 * Check whether the supplied threshold is valid.
	 */
	private void validateThreshold(String newThreshold) {
		// throws IllegalArgumentException if newThreshold is
		// not a valid member of the LogLevel enum.
		BaseLog.LogLevel.valueOf(newThreshold);
	}

	@Override
	public String getLogPath() {
		// The first non-null, non-empty path in add order is returned; an empty string means no
		// child had one.
		for (ILog log : logList) {
			String path = log.getLogPath();
			if (path != null && ! path.isEmpty()) {
				return path;
			}
		}
		
		return "";
	}
}
