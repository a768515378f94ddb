package jp.co.talrilia.nlp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NlpFinderBuilderTest {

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

		assertEquals(List.of("夏目漱石/ナツメ ソウセキ/0-4", "東海林大翔/ショウジ ヒロト/5-10", "鈴木ゆうこ/スズキ ユウコ/11-16",
				"東京都/トウキョウト/17-21", "横浜市/ヨコハマシ/22-26"),
				describe(finder.find("夏目漱石と東海林大翔と鈴木ゆうこは東京 都の横浜 市にいた")));
		// The token before a suffix is taken as used, so 東京都 written as one word is not looked up.
		assertEquals(List.of(), describe(finder.find("東京都に行く")));
	}

	@Test
	void findsEnglishNamesByModelAndDictionary() throws Exception {
		NlpNounFinderEN finder = NlpFinderBuilder.build_en(null);

		assertEquals(List.of("Michael Brown/null/10-23"), describe(finder.find("Yesterday Michael Brown visited his sister.")));
		List<NlpNoun> nounList = finder.find("The theory of gravity came from Isaac Newton.");
		assertEquals("Isaac Newton", nounList.get(0).text);
		assertEquals("アイザック ニュートン", nounList.get(0).reading);
	}

	@Test
	void findsLocations() throws Exception {
		NlpLocationFinderEN finder = new NlpLocationFinderEN();
		finder.init();
		finder.find("Yesterday I flew from Tokyo to Paris with my friend.");
	}
}
