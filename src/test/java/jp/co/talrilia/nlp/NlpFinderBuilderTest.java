/*
 * Tests the Japanese and English noun finders that NlpFinderBuilder builds, with and without a
 * user dictionary. Each test compares the text, reading and character range of every noun found.
 * Dictionaries are fed as UTF-8 byte streams. A small log handler collects messages, so the
 * English location finder's debug output can be checked too.
 */
package jp.co.talrilia.nlp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class NlpFinderBuilderTest {

	/**
	 * Renders each noun as text/reading/begin-end, so a whole result list can be compared in one
	 * assertEquals; a missing reading prints as null.
	 */
	static List<String> describe(List<NlpNoun> nounList) {
		List<String> list = new ArrayList<>();
		for (NlpNoun noun : nounList) {
			list.add(noun.text + "/" + noun.reading + "/" + noun.beginIndex + "-" + noun.endIndex);
		}
		return list;
	}

	@Test
	void findsJapaneseNamesPrefecturesAndMunicipalities() throws Exception {
		NlpNounFinderJA finder = NlpFinderBuilder.build_jp(null);

		// Ranges index the input as given: 佐藤ﾀﾞｲｽｹ spans 17-24 over seven half-width characters
		// with a full-width reading, and 東京 都 spans 25-29 including its space while the text drops
		// it.
		assertEquals(List.of("夏目漱石/ナツメ ソウセキ/0-4", "東海林大翔/ショウジ ヒロト/5-10", "鈴木ゆうこ/スズキ ユウコ/11-16",
				"佐藤ﾀﾞｲｽｹ/サトウ ダイスケ/17-24", "東京都/トウキョウト/25-29", "横浜市/ヨコハマシ/30-34"),
				describe(finder.find("夏目漱石と東海林大翔と鈴木ゆうこと佐藤ﾀﾞｲｽｹは東京 都の横浜 市にいた")));
		// 大翔 reads ヒロト and ヤマト: a given name in kana is found by either reading.
		assertEquals(List.of("鈴木やまと/スズキ ヤマト/0-5"), describe(finder.find("鈴木やまとが来た")));
		// The token before a suffix is taken as used, so 東京都 written as one word is not looked up.
		assertEquals(List.of(), describe(finder.find("東京都に行く")));
	}

	/**
	 * A log handler that adds each message to the list.
	 */
	static Handler collect(List<String> messages) {
		// Only publish keeps anything; flush and close have nothing to release.
		return new Handler() {
			@Override
			public void publish(LogRecord record) {
				messages.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
	}

	/**
	 * User dictionaries are read from bytes, so the CSV text is encoded as UTF-8 here.
	 */
	static ByteArrayInputStream stream(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void findsNamesOfTheJapaneseUserDictionary() throws Exception {
		// The row has four columns, and the expected text has no space although the second column
		// holds one.
		NlpNounFinderJA finder = NlpFinderBuilder.build_jp(stream("本田宗一郎,本田 宗一郎,ホンダ ソウイチロウ,人名\n"));

		assertEquals(List.of("本田宗一郎/ホンダ ソウイチロウ/0-5"), describe(finder.find("本田宗一郎の車")));
	}

	@Test
	void findsNamesOfTheEnglishUserDictionary() throws Exception {
		NlpNounFinderEN finder = NlpFinderBuilder.build_en(stream("Tim Cook,Tim Cook,ティム クック\n"));

		assertEquals(List.of("Tim Cook/ティム クック/16-24"), describe(finder.find("Yesterday I met Tim Cook.")));
	}

	@Test
	void findsEnglishNamesByModelAndDictionary() throws Exception {
		NlpNounFinderEN finder = NlpFinderBuilder.build_en(null);

		// A name found only by the model carries no reading, so it prints as null.
		assertEquals(List.of("Michael Brown/null/10-23"), describe(finder.find("Yesterday Michael Brown visited his sister.")));
		List<NlpNoun> nounList = finder.find("The theory of gravity came from Isaac Newton.");
		assertEquals("Isaac Newton", nounList.get(0).text);
		assertEquals("アイザック ニュートン", nounList.get(0).reading);

		assertEquals(List.of("Isaac Newton/アイザック ニュートン/12-24", "Nelson Mandela/ネルソン マンデラ/29-43"),
				describe(finder.find("Books about Isaac Newton and Nelson Mandela sold well.")));
		// Bill Gates is found by the name model and by the dictionary, and comes out once.
		assertEquals(List.of("Bill Gates/null/10-20", "Steve Jobs/スティーブ ジョブズ/25-35"),
				describe(finder.find("Yesterday Bill Gates met Steve Jobs.")));
	}

	@Test
	void findsLocations() throws Exception {
		// init runs before find, and the class logger is raised to FINE so that the finder's debug
		// lines reach the handler.
		NlpLocationFinderEN finder = new NlpLocationFinderEN();
		finder.init();
		List<String> messages = new ArrayList<>();
		Handler handler = collect(messages);
		Logger logger = Logger.getLogger(NlpLocationFinderEN.class.getName());
		logger.setLevel(Level.FINE);
		logger.addHandler(handler);
		try {
			finder.find("The train from Tokyo arrived in New York late.");
		} finally {
			// The handler comes off in finally, so the shared logger stops collecting even if find
			// throws.
			logger.removeHandler(handler);
		}
		// Each location found is logged as one message, in the order it appears in the text.
		assertEquals(List.of("personName.getName()=Tokyo", "personName.getName()=New York"), messages);
	}
}
