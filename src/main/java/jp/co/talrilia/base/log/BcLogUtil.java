/*
 * Holds one logger named after the library's root package, and sends debug messages to it at FINE.
 */
package jp.co.talrilia.base.log;

/**
 * Logging through the library's default logger.
 */
public final class BcLogUtil {

	private static final BcLogger defaultLogger = new BcLogger("jp.co.talrilia");

	private BcLogUtil() {
	}

	public static BcLogger getDefaultLogger() {
		return defaultLogger;
	}

	public static void debug(String message) {
		defaultLogger.debug(message);
	}
}
