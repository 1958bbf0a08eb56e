/*
 * Routes java.util.logging records from one named logger to Android Logcat. The static setup turns
 * off parent handlers and sets the level to OFF, so nothing is logged until setLevel raises it.
 * The single LogcatHandler then also requires MoPubSetup.debugMode and maps each record's level to
 * a Logcat priority. Both log methods emit at INFO.
 */
package ad.log;

import android.util.Log;

import ad.init.MoPubSetup;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class AdLog {

	public static final Logger logger = Logger.getLogger("com.logger.sdk.ad");
	public static final LogcatHandler logcatHandler = new LogcatHandler();

	static {
		logger.setUseParentHandlers(false); // 去掉默认的控制台输出
		logger.setLevel(Level.OFF); // 默认不输出
		// With the handler at FINE, isLoggable drops FINER and FINEST records even if the logger's
		// level lets them through.
		logcatHandler.setLevel(Level.FINE); // 输出详细日志

		LogManager.getLogManager().addLogger(logger); // 添加LogManager管理的Logger
		attachHandler(logger, logcatHandler); // 关联LogcatHandler
	}

	// 设置Logger对象的输出级别
	public static void setLevel(Level newLevel) {
		logger.setLevel(newLevel);
	}

	// 以INFO级别输出日志
	public static void log(String msg) {
		log(msg, null);
	}

	// 以INFO级别输出日志及异常
	public static void log(String message, Throwable t) {
		// The record passes only when the logger level is INFO or lower, e.g. after
		// setLevel(Level.FINE). At the default OFF it is dropped.
		logger.log(Level.INFO, message, t);
	}

	// 防止重复关联Handler
	public static void attachHandler(Logger logger, Handler handler) {
		// LogcatHandler does not override equals, so this is an identity check. Attaching the same
		// handler twice adds it once.
		for (Handler h : logger.getHandlers()) {
			if (h.equals(handler)) {
				return;
			}
		}
		logger.addHandler(handler);
	}

	// 将日志输出到Logcat的Handler
	public static final class LogcatHandler extends Handler {
		// 日志级别与Logcat级别关联
		public static final Map<Level, Integer> levelPriorities = new HashMap<Level, Integer>(7);

		static {
			levelPriorities.put(Level.FINEST, Log.VERBOSE);
			levelPriorities.put(Level.FINER, Log.VERBOSE);
			levelPriorities.put(Level.FINE, Log.VERBOSE);
			levelPriorities.put(Level.CONFIG, Log.DEBUG);
			levelPriorities.put(Level.INFO, Log.INFO);
			levelPriorities.put(Level.WARNING, Log.WARN);
			levelPriorities.put(Level.SEVERE, Log.ERROR);
		}

		@Override
		public void close() {
		}

		@Override
		public void flush() {
		}

		@Override
		public void publish(LogRecord record) {
			// This is checked before the level test, so with debugMode false nothing reaches
			// Logcat whatever the levels are.
			if (!MoPubSetup.debugMode) {
				return;
			}
			if (isLoggable(record)) {
				// Levels missing from the map, such as ALL or a custom Level, fall back to
				// VERBOSE.
				int logcatLevel = Log.VERBOSE;

				if (levelPriorities.containsKey(record.getLevel())) {
					logcatLevel = levelPriorities.get(record.getLevel());
				}

				// The newline puts any stack trace on its own line. A null message prints as
				// "null".
				String log = record.getMessage() + '\n';
				Throwable t = record.getThrown();
				if (t != null) {
					log += Log.getStackTraceString(t);
				}

				Log.println(logcatLevel, "AdLogger", log);
			}
		}
	}
}
