/*
 * Offers sentence helpers: reform returns its input unchanged, and isSpace and isComma test a
 * character against public arrays that callers may replace.
 */
package jp.co.talrilia.nlp;

import jp.co.talrilia.base.core.BcUnicode;
import jp.co.talrilia.base.log.BcLoggableObject;

public class NlpSentenceReformer extends BcLoggableObject {
	
	public String reform(String src) throws Exception {
		return src;
	}

	/**
	 * Both the ASCII space and the full-width space count as spaces.
	 */
	public char[] SPACE_CHARS = {BcUnicode.Unicode.SPACE.char_, BcUnicode.Unicode.FULLWIDTH_SPACE.char_};
	
	public boolean isSpace(char aChar) {
		for (int i = 0; i < SPACE_CHARS.length; i++) {
			if (aChar == SPACE_CHARS[i]) {
				return true;
			}
		}
		return false;
	}
	
	public char[] COMMA_CHARS = {BcUnicode.Unicode.COMMA.char_};
	
	public boolean isComma(char aChar) {
		for (int i = 0; i < COMMA_CHARS.length; i++) {
			if (aChar == COMMA_CHARS[i]) {
				return true;
			}
		}
		return false;
	}
}
