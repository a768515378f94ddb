package jp.co.talrilia.base.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Stream helpers.
 */
public final class BcStreamUtil {

	private BcStreamUtil() {
	}

	/**
	 * Reads the stream to its end as text; the stream is left open.
	 */
	public static String readAsString(InputStream is, Charset charset) throws IOException {
		// Reads everything into memory at once; malformed bytes become replacement characters.
		return new String(is.readAllBytes(), charset);
	}
}
