package jp.co.talrilia.base.util;

import java.text.Normalizer;

/**
 * Converts kana to full-width katakana. Other characters are left as they are.
 */
public final class BcKanaUtil {

	/** Joins a voiced or semi-voiced sound mark with the kana before it, as in ｶﾞ to ガ. */
	private static final int JOIN_SOUND_MARK = 2;

	private BcKanaUtil() {
	}

	/**
	 * Half-width katakana to full-width katakana.
	 * 
	 * @param mode 2 to join a sound mark with the kana before it, or any other value to convert
	 *            each character alone
	 */
	public static String hanKanaToZenKana(String src, int mode) {
		StringBuilder sb = new StringBuilder(src.length());
		for (int i = 0; i < src.length(); i++) {
			int end = i + 1;
			// Gathers the following sound marks so NFKC composes ｶﾞ to ガ; otherwise each mark is
			// converted on its own.
			while (mode == JOIN_SOUND_MARK && end < src.length()
					&& (src.charAt(end) == '\uff9e' || src.charAt(end) == '\uff9f')) {
				end++;
			}
			String part = src.substring(i, end);
			// Only a part that starts with half-width katakana is normalized; any other part is
			// copied unchanged.
			sb.append(isHanKana(part.charAt(0)) ? Normalizer.normalize(part, Normalizer.Form.NFKC) : part);
			// Skips the sound marks already gathered.
			i = end - 1;
		}
		return sb.toString();
	}

	/**
	 * Hiragana to full-width katakana.
	 * 
	 * @param mode 2 to also join a combining sound mark with the kana before it, or any other
	 *            value to convert each character alone
	 */
	public static String hiraganaToZenKana(String src, int mode) {
		StringBuilder sb = new StringBuilder(src.length());
		for (char aChar : src.toCharArray()) {
			boolean isHiragana = (aChar >= '\u3041' && aChar <= '\u3096') || aChar == '\u309d' || aChar == '\u309e';
			// The hiragana and katakana blocks are 0x60 apart: あ U+3042 becomes ア U+30A2, and ゝ
			// U+309D becomes ヽ U+30FD.
			sb.append(isHiragana ? (char) (aChar + 0x60) : aChar);
		}
		// NFC joins a combining mark with the kana before it, as カ plus U+3099 gives ガ.
		return mode == JOIN_SOUND_MARK ? Normalizer.normalize(sb, Normalizer.Form.NFC) : sb.toString();
	}

	private static boolean isHanKana(char aChar) {
		// U+FF61 to U+FF9F, which takes in half-width punctuation and the sound marks.
		return aChar >= '\uff61' && aChar <= '\uff9f';
	}
}
