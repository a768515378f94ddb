package jp.co.talrilia.base.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Constants shared by the library.
 */
public final class BcConstants {

	/** The charset of all bundled data and dictionaries. */
	public static final Charset charset = StandardCharsets.UTF_8;

	/**
	 * Holds only constants, so no instance is ever made.
	 */
	private BcConstants() {
	}
}
