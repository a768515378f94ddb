package jp.co.talrilia.base.core;

/**
 * String helpers.
 */
public final class BcStringUtil {

	public static final String lineSeparator = System.lineSeparator();

	private BcStringUtil() {
	}

	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	/**
	 * True when str is made only of white space, the full-width space included.
	 */
	public static boolean isSpace(String str) {
		// Null and empty give false; Character.isWhitespace counts U+3000 as white space.
		return !isEmpty(str) && str.chars().allMatch(Character::isWhitespace);
	}

	/**
	 * True for the letters A to Z and a to z.
	 */
	public static boolean isAlphabet(char aChar) {
		// Full-width letters do not count.
		return (aChar >= 'A' && aChar <= 'Z') || (aChar >= 'a' && aChar <= 'z');
	}
}
