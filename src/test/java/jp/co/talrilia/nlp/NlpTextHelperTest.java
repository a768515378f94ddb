/*
 * Checks the text helpers: word casing, space removal, joining files, and the sentence reformer's
 * space and comma tests.
 */
package jp.co.talrilia.nlp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NlpTextHelperTest {

	@Test
	void reshapesText(@TempDir Path dir) throws Exception {
		// Each word gets an upper-case first letter and a lower-case rest.
		assertEquals("Credit Card", NlpUtil.toCamelCase("credit CARD"));
		assertEquals("abcd", NlpUtil.removeSpace("a b\tc\nd "));

		File first = Files.writeString(dir.resolve("1.txt"), "東京\n", StandardCharsets.UTF_8).toFile();
		File second = Files.writeString(dir.resolve("2.txt"), "大阪", StandardCharsets.UTF_8).toFile();
		// The two files are read in list order, and the result holds one line break between 東京 and
		// 大阪.
		assertEquals("東京\n大阪", NlpUtil.temp(List.of(first, second)).toString());

		NlpSentenceReformer reformer = new NlpSentenceReformer();
		assertEquals("東京 に", reformer.reform("東京 に"));
		// The full-width space counts as space and the underscore does not; the ASCII comma counts
		// as a comma and the ideographic comma 、 does not.
		assertTrue(reformer.isSpace('\u3000'));
		assertFalse(reformer.isSpace('_'));
		assertTrue(reformer.isComma(','));
		assertFalse(reformer.isComma('\u3001'));
	}
}
