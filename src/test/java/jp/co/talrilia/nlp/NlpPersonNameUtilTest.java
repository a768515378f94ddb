/*
 * Checks how createNounMap turns user-dictionary CSV into a map, reading a file with the flag true
 * and a stream with it false.
 */
package jp.co.talrilia.nlp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NlpPersonNameUtilTest {

	@Test
	void createNounMapReadsKeyTextAndReading(@TempDir Path dir) throws Exception {
		// The second line is blank, and the third quotes a key that holds a comma.
		String csv = "Tim Cook,Tim Cook,ティム クック\n\n\"Cook, Tim\",Tim Cook,クック\nTIM COOK,Tim Cook,ティム・クック\n";
		Path file = Files.writeString(dir.resolve("user.dat"), csv, StandardCharsets.UTF_8);

		Map<String, NlpWord> en = NlpPersonNameUtil.createNounMap(file.toFile(), true);
		// With true, keys are lower-cased, so TIM COOK merges into tim cook; the later row's
		// reading is kept, and the score of 2 matches the two rows with that key.
		assertEquals(List.of("tim cook", "cook, tim"), List.copyOf(en.keySet()));
		NlpWord word = en.get("tim cook");
		assertEquals("Tim Cook", word.text);
		assertEquals("ティム・クック", word.reading);
		assertEquals(2, word.score);

		Map<String, NlpWord> ja = NlpPersonNameUtil
				.createNounMap(new ByteArrayInputStream(csv.getBytes(StandardCharsets.UTF_8)), false);
		// With false, keys keep their case, so all three rows stay apart, in file order.
		assertEquals(List.of("Tim Cook", "Cook, Tim", "TIM COOK"), List.copyOf(ja.keySet()));
	}
}
