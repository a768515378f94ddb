package jp.co.talrilia.base.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A java.util.logging logger with debug (FINE), info and warning levels.
 */
public class BcLogger {

	private final Logger logger;

	public BcLogger(String name) {
		this.logger = Logger.getLogger(name);
	}

	public void debug(String message) {
		// debug maps to FINE, which JUL's default INFO level drops unless the logger level is
		// lowered.
		logger.log(Level.FINE, message);
	}

	public void info(String message) {
		logger.log(Level.INFO, message);
	}

	public void warning(String message) {
		logger.log(Level.WARNING, message);
	}
}
