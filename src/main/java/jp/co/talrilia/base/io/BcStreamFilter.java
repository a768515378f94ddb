package jp.co.talrilia.base.io;

/**
 * Stand-in for the key-driven byte filter that hides the bundled dictionaries. The filter itself
 * is not part of this project: this one gives 0 for every byte, so data passes through
 * NlpPersonNameUtil.decode unchanged and the bundled dictionaries are stored as plain text.
 */
public class BcStreamFilter {

	/**
	 * The key is ignored, and getNextByte always gives 0.
	 */
	public BcStreamFilter(String key) {
	}

	public byte getNextByte() {
		return 0;
	}
}
