/*
 * Checks the text that the report helpers build from Kuromoji tokens, from an OpenNLP span and
 * from a found noun. It also checks that the list form of dispResult logs through the logger named
 * jp.co.talrilia.
 */
package jp.co.talrilia.nlp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.atilika.kuromoji.ipadic.Tokenizer;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Logger;

import jp.co.talrilia.base.core.BcStringUtil;

import opennlp.tools.util.Span;

import org.junit.jupiter.api.Test;

class NlpReportTest {

	@Test
	void describesTokens() throws Exception {
		// 東京に行く splits into three tokens, 東京, に and 行く, and every later assertion relies on that
		// count.
		List<NlpTokenWrap> tokenWrapList = KuromojiUtil.tokenWrapList(new Tokenizer().tokenize("東京に行く"));

		assertEquals("東京 に 行く", KuromojiUtil.toTokenizedString(tokenWrapList));
		assertEquals("東京 : 名詞" + BcStringUtil.lineSeparator + "に : 助詞" + BcStringUtil.lineSeparator + "行く : 動詞",
				NlpUtil.dispTokenWrapList(tokenWrapList));
		String first = "beginIndex=0 surface=東京 reading:=トウキョウ partOfSpeechLevel=名詞-固有名詞-地域-一般 isKnown=true user=false";
		assertEquals(first, NlpUtil.createInfo(tokenWrapList.get(0).token));
		String all = NlpUtil.createInfo2(tokenWrapList);
		// createInfo2 on the wrapped tokens must give the same lines as createInfo on the plain
		// token list, one line per token.
		assertEquals(all, NlpUtil.createInfo(NlpUtil.toTokenList(tokenWrapList, false)));
		assertEquals(first, all.split("\n")[0]);
		assertEquals(3, all.split("\n").length);
		// The span 0-2 takes the first two words and joins them with no space.
		assertEquals("type: person, words: 山田太郎",
				OpenNlpUtil.createInfo(new Span(0, 2, "person"), new String[] { "山田", "太郎", "が" }));
	}

	@Test
	void dispResultChecksTheRangeAndLogsEachNoun() {
		NlpNoun noun = new NlpNoun();
		noun.text = "東京";
		noun.reading = "トウキョウ";
		// beginIndex stays at its default of 0, so the noun covers 0-2, the characters 東京.
		noun.endIndex = 2;
		assertEquals("name=東京 reading=トウキョウ index=0-2", NlpUtil.dispResult(noun, "東京に行く"));

		List<String> messages = new ArrayList<>();
		Handler handler = NlpFinderBuilderTest.collect(messages);
		Logger logger = Logger.getLogger("jp.co.talrilia");
		logger.addHandler(handler);
		try {
			NlpUtil.dispResult(List.of(noun), "東京に行く");
		} finally {
			logger.removeHandler(handler);
		}
		assertEquals(List.of("name=東京 reading=トウキョウ index=0-2"), messages);

		// An end of 6 runs past the five-character text, and dispResult lets the substring error
		// through.
		noun.endIndex = 6;
		assertThrows(StringIndexOutOfBoundsException.class, () -> NlpUtil.dispResult(noun, "東京に行く"));
	}
}
