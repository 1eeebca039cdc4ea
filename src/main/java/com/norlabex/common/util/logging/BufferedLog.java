/*
 * Records every logging call made through the ILog interface and withholds it from a wrapped ILog
 * until flush decides whether to replay it. Each call becomes a Message that pairs a reflectively
 * looked-up ILog method with its arguments, and String-first calls get a millisecond timestamp
 * prefixed at recording time. Error and fatal calls raise a shared flag. flush(false) replays the
 * whole buffer only if that flag is set, flush(true) always replays, and both then empty the
 * buffer and reset the flag. Configuration and lifecycle calls bypass the buffer and go straight
 * to the wrapped log.
 */
package com.norlabex.common.util.logging;

import com.norlabex.common.interfaces.ILog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds messages in memory and forwards them only on flush, so lower-level messages recorded
 * before an error reach the wrapped log together with that error. Nothing is forwarded while
 * recording, and no threshold is checked when a message is stored.
 */
public class BufferedLog implements ILog {

	/*****************************************************************
	 * PRIVATE STATIC CLASS Message - used to hide a logged message and how it
	 * should be processed until the buffer is flushed
	 * 
	 ****************************************************************/
	private static class Message {
		/**
		 * One constant per buffered ILog overload, resolved once when Message is initialised. The
		 * name and parameter types must match an ILog method exactly, or the constant is null. The
		 * array overloads must use Object[].class, not Object.class.
		 */
		public static final Method AS_DEBUG_STRING = findMethod("asDebug", parameters(String.class));
		public static final Method AS_DEBUG_THROWABLE = findMethod("asDebug", parameters(Throwable.class));
		public static final Method AS_DEBUG_STRING_STRING = findMethod("asDebug",
				parameters(String.class, String.class));
		public static final Method AS_DEBUG_STRING_OBJECT_STRING = findMethod("asDebug",
				parameters(String.class, Object.class, String.class));
		public static final Method AS_DEBUG_STRING_OBJECT_OBJECT_STRING = findMethod("asDebug",
				parameters(String.class, Object.class, Object.class, String.class));
		public static final Method AS_DEBUG_STRING_AOBJECT_STRING = findMethod("asDebug",
				parameters(String.class, Object[].class, String.class));
		public static final Method AS_ERROR_STRING = findMethod("asError", parameters(String.class));
		public static final Method AS_ERROR_THROWABLE = findMethod("asError", parameters(Throwable.class));
		public static final Method AS_ERROR_STRING_STRING = findMethod("asError",
				parameters(String.class, String.class));
		public static final Method AS_ERROR_STRING_OBJECT_STRING = findMethod("asError",
				parameters(String.class, Object.class, String.class));
		public static final Method AS_ERROR_STRING_OBJECT_OBJECT_STRING = findMethod("asError",
				parameters(String.class, Object.class, Object.class, String.class));
		public static final Method AS_ERROR_STRING_AOBJECT_STRING = findMethod("asError",
				parameters(String.class, Object[].class, String.class));
		public static final Method AS_FATAL_STRING = findMethod("asFatal", parameters(String.class));
		public static final Method AS_FATAL_THROWABLE = findMethod("asFatal", parameters(Throwable.class));
		public static final Method AS_FATAL_STRING_STRING = findMethod("asFatal",
				parameters(String.class, String.class));
		public static final Method AS_FATAL_STRING_OBJECT_STRING = findMethod("asFatal",
				parameters(String.class, Object.class, String.class));
		public static final Method AS_FATAL_STRING_OBJECT_OBJECT_STRING = findMethod("asFatal",
				parameters(String.class, Object.class, Object.class, String.class));
		public static final Method AS_FATAL_STRING_AOBJECT_STRING = findMethod("asFatal",
				parameters(String.class, Object[].class, String.class));
		public static final Method AS_INFO_STRING = findMethod("asInfo", parameters(String.class));
		public static final Method AS_INFO_THROWABLE = findMethod("asInfo", parameters(Throwable.class));
		public static final Method AS_INFO_STRING_STRING = findMethod("asInfo", parameters(String.class, String.class));
		public static final Method AS_INFO_STRING_OBJECT_STRING = findMethod("asInfo",
				parameters(String.class, Object.class, String.class));
		public static final Method AS_INFO_STRING_OBJECT_OBJECT_STRING = findMethod("asInfo",
				parameters(String.class, Object.class, Object.class, String.class));
		public static final Method AS_INFO_STRING_AOBJECT_STRING = findMethod("asInfo",
				parameters(String.class, Object[].class, String.class));
		public static final Method AS_TRACE_STRING = findMethod("asTrace", parameters(String.class));
		public static final Method AS_TRACE_THROWABLE = findMethod("asTrace", parameters(Throwable.class));
		public static final Method AS_TRACE_STRING_STRING = findMethod("asTrace",
				parameters(String.class, String.class));
		public static final Method AS_TRACE_STRING_OBJECT_STRING = findMethod("asTrace",
				parameters(String.class, Object.class, String.class));
		public static final Method AS_TRACE_STRING_OBJECT_OBJECT_STRING = findMethod("asTrace",
				parameters(String.class, Object.class, Object.class, String.class));
		public static final Method AS_TRACE_STRING_AOBJECT_STRING = findMethod("asTrace",
				parameters(String.class, Object[].class, String.class));
		public static final Method AS_WARNING_STRING = findMethod("asWarning", parameters(String.class));
		public static final Method AS_WARNING_THROWABLE = findMethod("asWarning", parameters(Throwable.class));
		public static final Method AS_WARNING_STRING_STRING = findMethod("asWarning",
				parameters(String.class, String.class));
		public static final Method AS_WARNING_STRING_OBJECT_STRING = findMethod("asWarning",
				parameters(String.class, Object.class, String.class));
		public static final Method AS_WARNING_STRING_OBJECT_OBJECT_STRING = findMethod("asWarning",
				parameters(String.class, Object.class, Object.class, String.class));
		public static final Method AS_WARNING_STRING_AOBJECT_STRING = findMethod("asWarning",
				parameters(String.class, Object[].class, String.class));
		/**
		 * The only constant for as_deprecated, because that method has a single String overload.
		 */
		public static final Method AS_DEPRECATED = findMethod("as_deprecated", parameters(String.class));

		/**
		 * ILog method replayed on flush; it is invoked on the wrapped log, never on this buffer.
		 */
		private final Method method;
		/**
		 * Argument values in the order the ILog method declares them; for the array overloads the
		 * caller's Object[] is one element here, not spread out.
		 */
		private final Object[] arguments;

		/*************************************************************
		 * Message - create message with stored arguments and method to call
		 *
		 * @param method
		 * @param arguments
		 ************************************************************/
		public Message(Method method, Object... arguments) {
			// The varargs array is stored as given, so objects passed in are held by reference
			// until the flush.
			this.arguments = arguments;
			this.method = method;
		}

		/*************************************************************
		 * findMethod - helper method to find methods using reflection
		 * 
		 * @param methodName
		 *            - method to locate
		 *
		 * @param parameterTypes
		 *            - parameter types used to locate method
		 * @return
		 ************************************************************/
		private static Method findMethod(String methodName, Class<?>[] parameterTypes) {
			// Stays null if the lookup fails, so a failed name or signature shows up only as a
			// printed stack trace during class initialisation.
			Method method = null;

			try {
				// getMethod on the interface finds only public methods, which every ILog method
				// is.
				method = ILog.class.getMethod(methodName, parameterTypes);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}

			return method;
		}

		/*************************************************************
		 * parameters - get Class<?>[] type from an actual list of parameters
		 * 
		 * @param classes
		 * @return
		 ************************************************************/
		private static Class<?>[] parameters(Class<?>... classes) {
			// Returns the varargs array itself, so each constant can name its parameter types
			// inline as a Class<?>[].
			return classes;
		}

		/*************************************************************
		 * invoke - call the located method on behalf of the message
		 * 
		 * @param log
		 *            - object to call method on
		 ************************************************************/
		public void invoke(ILog log) {
			try {
				// The stored Object[] is passed as Method.invoke's varargs array, so each element
				// becomes one argument of the target call.
				method.invoke(log, arguments);
			} catch (IllegalArgumentException e) {
				// Reflection failures are reported by calling asError(Throwable) directly on the
				// target log, so they are written immediately rather than buffered. An
				// InvocationTargetException wraps whatever the target method itself threw.
				log.asError(e);
			} catch (IllegalAccessException e) {
				log.asError(e);
			} catch (InvocationTargetException e) {
				log.asError(e);
			}
		}
	}

	/**
	 * Target of all replayed messages and of every pass-through call; the buffer never replaces
	 * it.
	 */
	private final ILog wrappedLog;
	/**
	 * Insertion order is kept so that flush replays messages in the order they were logged.
	 */
	private final List<Message> messageList = new LinkedList<Message>() {
		private static final long serialVersionUID = 7570423804186301340L;

		/*
		 * add - drops the oldest message once more than 10000 are stored
		 */
		@Override
		public boolean add(Message e) {
			// Trims before appending, so the list settles at 10001 entries: with 10000 stored
			// nothing is removed and the add makes 10001; with 10001 stored the oldest is removed
			// and the add restores 10001.
			if (this.size() > 10000) {
				this.remove(0);
			}
			return super.add(e);
		}
	};

	/**
	 * Set by every asError and asFatal overload and cleared only by flush; it decides whether
	 * flush(false) writes anything.
	 */
	private boolean hasErrored = false;

	/*************************************************************
	 * BufferedLog - constructor, saves log
	 * 
	 * @param log
	 *            - log to hold
	 ************************************************************/
	public BufferedLog(ILog log) {
		// The given log is kept for the lifetime of this buffer.
		wrappedLog = log;
	}

	/*************************************************************
	 * time - attach time to message
	 * 
	 * @param message
	 *            - message to work on
	 * @return - timestamp + " " + message
	 ************************************************************/
	public String time(String message) {
		// For example, at 1000 ms the text "boot" becomes "1000 boot". The time is taken when the
		// message is recorded, so replayed messages keep their original times even if flushed much
		// later.
		return Long.toString(currentTimeMillis()) + " " + message;
	}

	@Override
	public void asDebug(String text) {
		// The timestamp goes into the stored text now, not at replay.
		messageList.add(new Message(Message.AS_DEBUG_STRING, time(text)));
	}

	@Override
	public void asDebug(Throwable t) {
		// Throwable overloads carry no text, so they get no timestamp.
		messageList.add(new Message(Message.AS_DEBUG_THROWABLE, t));
	}

	@Override
	public void asDebug(String key, String str) {
		// Only the first String argument is timestamped; the remaining arguments are stored
		// unchanged.
		messageList.add(new Message(Message.AS_DEBUG_STRING_STRING, time(key), str));
	}

	@Override
	public void asDebug(String key, Object obj, String str) {
		messageList.add(new Message(Message.AS_DEBUG_STRING_OBJECT_STRING, time(key), obj, str));
	}

	@Override
	public void asDebug(String key, Object obj1, Object obj2, String str) {
		messageList.add(new Message(Message.AS_DEBUG_STRING_OBJECT_OBJECT_STRING, time(key), obj1, obj2, str));
	}

	@Override
	public void asDebug(String key, Object[] objects, String str) {
		// The array is stored as a single argument and is not copied, so later changes to it show
		// up in the replayed message.
		messageList.add(new Message(Message.AS_DEBUG_STRING_AOBJECT_STRING, time(key), objects, str));
	}

	@Override
	public void asError(String text) {
		// Error messages are buffered like every other level; they are written only when flush
		// runs.
		messageList.add(new Message(Message.AS_ERROR_STRING, time(text)));
		// Marks the buffer so that the next flush(false) replays everything, including earlier
		// debug and info messages.
		hasErrored = true;
	}

	@Override
	public void asError(Throwable t) {
		messageList.add(new Message(Message.AS_ERROR_THROWABLE, t));
		hasErrored = true;
	}

	@Override
	public void asError(String key, String text) {
		messageList.add(new Message(Message.AS_ERROR_STRING_STRING, time(key), text));
		hasErrored = true;
	}

	@Override
	public void asError(String key, Object obj, String str) {
		messageList.add(new Message(Message.AS_ERROR_STRING_OBJECT_STRING, time(key), obj, str));
		hasErrored = true;
	}

	@Override
	public void asError(String key, Object obj1, Object obj2, String str) {
		messageList.add(new Message(Message.AS_ERROR_STRING_OBJECT_OBJECT_STRING, time(key), obj1, obj2, str));
		hasErrored = true;
	}

	@Override
	public void asError(String key, Object[] objects, String str) {
		messageList.add(new Message(Message.AS_ERROR_STRING_AOBJECT_STRING, time(key), objects, str));
		hasErrored = true;
	}

	@Override
	public void asFatal(String text) {
		messageList.add(new Message(Message.AS_FATAL_STRING, time(text)));
		hasErrored = true;
	}

	@Override
	public void asFatal(Throwable t) {
		messageList.add(new Message(Message.AS_FATAL_THROWABLE, t));
		hasErrored = true;
	}

	@Override
	public void asFatal(String key, String str) {
		messageList.add(new Message(Message.AS_FATAL_STRING_STRING, time(key), str));
		hasErrored = true;
	}

	@Override
	public void asFatal(String key, Object obj, String str) {
		messageList.add(new Message(Message.AS_FATAL_STRING_OBJECT_STRING, time(key), obj, str));
		hasErrored = true;
	}

	@Override
	public void asFatal(String key, Object obj1, Object obj2, String str) {
		messageList.add(new Message(Message.AS_FATAL_STRING_OBJECT_OBJECT_STRING, time(key), obj1, obj2, str));
		hasErrored = true;
	}

	@Override
	public void asFatal(String key, Object[] objects, String str) {
		messageList.add(new Message(Message.AS_FATAL_STRING_AOBJECT_STRING, time(key), objects, str));
		hasErrored = true;
	}

	@Override
	public void asInfo(String text) {
		messageList.add(new Message(Message.AS_INFO_STRING, time(text)));
	}

	@Override
	public void asInfo(Throwable t) {
		messageList.add(new Message(Message.AS_INFO_THROWABLE, t));
	}

	@Override
	public void asInfo(String key, String str) {
		messageList.add(new Message(Message.AS_INFO_STRING_STRING, time(key), str));
	}

	@Override
	public void asInfo(String key, Object obj, String str) {
		messageList.add(new Message(Message.AS_INFO_STRING_OBJECT_STRING, time(key), obj, str));
	}

	@Override
	public void asInfo(String key, Object obj1, Object obj2, String str) {
		messageList.add(new Message(Message.AS_INFO_STRING_OBJECT_OBJECT_STRING, time(key), obj1, obj2, str));
	}

	@Override
	public void asInfo(String key, Object[] objects, String str) {
		messageList.add(new Message(Message.AS_INFO_STRING_AOBJECT_STRING, time(key), objects, str));
	}

	@Override
	public void asTrace(String text) {
		messageList.add(new Message(Message.AS_TRACE_STRING, time(text)));
	}

	@Override
	public void asTrace(Throwable t) {
		messageList.add(new Message(Message.AS_TRACE_THROWABLE, t));
	}

	@Override
	public void asTrace(String key, String str) {
		messageList.add(new Message(Message.AS_TRACE_STRING_STRING, time(key), str));
	}

	@Override
	public void asTrace(String key, Object obj, String str) {
		messageList.add(new Message(Message.AS_TRACE_STRING_OBJECT_STRING, time(key), obj, str));
	}

	@Override
	public void asTrace(String key, Object obj1, Object obj2, String str) {
		messageList.add(new Message(Message.AS_TRACE_STRING_OBJECT_OBJECT_STRING, time(key), obj1, obj2, str));
	}

	@Override
	public void asTrace(String key, Object[] objects, String str) {
		messageList.add(new Message(Message.AS_TRACE_STRING_AOBJECT_STRING, time(key), objects, str));
	}

	@Override
	public void asWarning(String text) {
		messageList.add(new Message(Message.AS_WARNING_STRING, time(text)));
	}

	@Override
	public void asWarning(Throwable t) {
		messageList.add(new Message(Message.AS_WARNING_THROWABLE, t));
	}

	@Override
	public void asWarning(String key, String str) {
		messageList.add(new Message(Message.AS_WARNING_STRING_STRING, time(key), str));
	}

	@Override
	public void asWarning(String key, Object obj, String str) {
		messageList.add(new Message(Message.AS_WARNING_STRING_OBJECT_STRING, time(key), obj, str));
	}

	@Override
	public void asWarning(String key, Object obj1, Object obj2, String str) {
		messageList.add(new Message(Message.AS_WARNING_STRING_OBJECT_OBJECT_STRING, time(key), obj1, obj2, str));
	}

	@Override
	public void asWarning(String key, Object[] objects, String str) {
		messageList.add(new Message(Message.AS_WARNING_STRING_AOBJECT_STRING, time(key), objects, str));
	}

	@Override
	public void as_deprecated(String text) {
		// Deprecation notices do not set the error flag.
		messageList.add(new Message(Message.AS_DEPRECATED, time(text)));
	}

	@Override
	public void close() {
		// Closes the wrapped log without replaying the buffer; messages still held here are not
		// written by this call.
		wrappedLog.close();
	}

	@Override
	public void closeRemoteLoggers() {
		wrappedLog.closeRemoteLoggers();
	}

	@Override
	public String getThreshold() {
		// Threshold, logging state and path queries are answered without consulting or changing
		// the buffer.
		return wrappedLog.getThreshold();
	}

	@Override
	public boolean isLogging() {
		return wrappedLog.isLogging();
	}

	@Override
	public void setThreshold(String newThreshold) {
		wrappedLog.setThreshold(newThreshold);
	}

	/*
	 * flush - flushes all messages from buffer and optionally ignores lastError
	 * 
	 * @param ignoreLastError - if true flushes all messages, if false, only
	 * flushes the log if it encountered an error/fatal
	 * 
	 * @see com.norlabex.common.interfaces.ILog#flush(boolean)
	 * 
	 */
	@Override
	public void flush(boolean ignoreLastError) {
		// override the error check if ignoreLast... is set true
		if (ignoreLastError || hasErrored) {
			// Each stored message is replayed on the wrapped log in recorded order; a reflection
			// failure on one message is logged there and the loop continues.
			for (Message message : messageList) {
				message.invoke(wrappedLog);
			}
		}

		// Cleared even when nothing was replayed, so an error from before a flush never causes a
		// later flush(false) to write.
		hasErrored = false;
		// After flush(false) without an error, the buffered messages are discarded and can never
		// be written.
		messageList.clear();
	}

	/*************************************************************
	 * currentTimeMillis - simple wrapper around System.currentTimeMillis() for
	 * mocking
	 * 
	 * @return
	 ************************************************************/
	protected long currentTimeMillis() {
		// time() reads the clock only through this method, so a subclass can override it to
		// produce fixed timestamps.
		return System.currentTimeMillis();
	}

	@Override
	public String getLogPath() {
		// Returns a constant and does not ask the wrapped log for its path.
		return "";
	}

}
