package jp.co.talrilia.base.core;

/**
 * Named Unicode characters.
 */
public final class BcUnicode {

	private BcUnicode() {
	}

	public enum Unicode {
		SPACE('\u0020'),
		FULLWIDTH_SPACE('\u3000'),
		COMMA('\u002c'),
		;

		public final char char_;
		public final String string;

		/**
		 * The string is built once here, so toString gives the same instance every call.
		 */
		Unicode(char char_) {
			this.char_ = char_;
			this.string = String.valueOf(char_);
		}

		/**
		 * The character itself, so the constant can be appended as text.
		 */
		@Override
		public String toString() {
			return string;
		}
	}
}
