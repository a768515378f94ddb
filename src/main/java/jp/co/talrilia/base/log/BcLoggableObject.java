package jp.co.talrilia.base.log;

/**
 * Base of the classes that log, each under its own class name.
 */
public class BcLoggableObject {

	/**
	 * Transient and made lazily, so a deserialized object builds its logger again on first use.
	 */
	private transient BcLogger logger;

	public BcLogger getLogger() {
		if (logger == null) {
			logger = new BcLogger(getClass().getName());
		}
		return logger;
	}
}
