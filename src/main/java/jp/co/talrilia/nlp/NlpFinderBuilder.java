/*
 * Assembles noun finders for Japanese and English from bundled classpath resources plus an
 * optional user dictionary stream. build_jp merges the decoded person-name data with the user
 * dictionary text into one Kuromoji user dictionary, then registers modules in this order:
 * dictionary person names, famous-person names, prefectures. The famous-person map is a static
 * field filled by createPersonNameFinder1 and then given to NlpPersonNameFinder2, so that call has
 * to come first, and each later build replaces the map for finders built after it. build_en wires
 * an OpenNLP tokenizer with two English person-name finders.
 */
package jp.co.talrilia.nlp;

import com.atilika.kuromoji.TokenizerBase;
import com.atilika.kuromoji.ipadic.Tokenizer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import jp.co.talrilia.base.core.BcConstants;
import jp.co.talrilia.base.io.BcStreamUtil;
import jp.co.talrilia.base.log.BcLogUtil;

import opennlp.tools.namefind.NameFinderME;
import opennlp.tools.namefind.TokenNameFinderModel;
import opennlp.tools.tokenize.TokenizerME;
import opennlp.tools.tokenize.TokenizerModel;

public class NlpFinderBuilder
{

	private NlpFinderBuilder()
	{
	}

	/**
	 * Shared across builds; assigned only inside createPersonNameFinder1.
	 */
	private static Map<String, NlpWord> famousPersonNounMap;

	/**
	 * The person-name resource is decoded twice: here as Kuromoji dictionary text, and again in
	 * createPersonNameFinder1 as a lookup map.
	 */
	public static NlpNounFinderJA build_jp(InputStream userDicIs)
			throws Exception
	{

		/* 形態素分析 ここから */
		InputStream is = NlpFinderBuilder.class
				.getResourceAsStream(NlpPersonNameUtil.person_name_ja_dat);
		ByteArrayInputStream bais = NlpPersonNameUtil.decode(is);
		StringBuilder sb = new StringBuilder();
		sb.append(BcStreamUtil.readAsString(bais, BcConstants.charset));
		String userDic = null;
		if (userDicIs != null)
		{
			userDic = BcStreamUtil.readAsString(userDicIs,
					BcConstants.charset);
			sb.append(userDic);
		}
		// Re-encodes the combined text in the shared charset so Kuromoji reads person names and
		// user entries as one user dictionary.
		bais = new ByteArrayInputStream(
				sb.toString().getBytes(BcConstants.charset));

		Tokenizer.Builder tokenizerBuilder = new Tokenizer.Builder()
				.mode(TokenizerBase.Mode.NORMAL);
		tokenizerBuilder.userDictionary(bais);
		Tokenizer tokenizer = tokenizerBuilder.build();
		NlpNounFinderJA nounFinder = new NlpNounFinderJA();
		nounFinder.setTokenizer(tokenizer);

		// Must run before famousPersonNounMap is handed to NlpPersonNameFinder2 below, because
		// this call is what assigns it.
		NlpPersonNameFinder1 personNameFinder1 = createPersonNameFinder1();
		if (userDicIs != null)
		{
			// userDicIs has been read to its end above, so the map is built from its text.
			Map<String, NlpWord> wordMap = NlpPersonNameUtil.createNounMap(
					new ByteArrayInputStream(userDic.getBytes(BcConstants.charset)),
					false);
			BcLogUtil.debug("User dictionary(JA):wordMap.size()="
					+ wordMap.size());
			// Added after the famous-person map, and getNoun stops at the first map that has the
			// key, so on a duplicate key the famous-person entry wins.
			personNameFinder1.addWordMap(wordMap);
		}
		nounFinder.addModule(personNameFinder1);

		NlpPersonNameFinder2 personNameFinder2 = new NlpPersonNameFinder2();
		personNameFinder2.famousPersonNounMap = famousPersonNounMap;
		nounFinder.addModule(personNameFinder2);

		nounFinder.addModule(new NlpPrefectureFinder());

		is = NlpFinderBuilder.class
				.getResourceAsStream("rondhuit-ja-ner-1.0.0.bin");
		// The model constructor reads the stream, which is then closed; the resulting finder goes
		// into tokenNameFinderList rather than moduleList.
		TokenNameFinderModel tokenNameFinderModel = new TokenNameFinderModel(
				is);
		is.close();
		nounFinder.tokenNameFinderList
				.add(new NameFinderME(tokenNameFinderModel));
		/* 形態素分析 ここまで */

		return nounFinder;
	}

	/**
	 * Besides returning the module, this replaces the static famousPersonNounMap;
	 * try-with-resources closes the resource stream once decoding is done.
	 */
	protected static NlpPersonNameFinder1 createPersonNameFinder1()
			throws Exception
	{
		// 有名人名の辞書を読み込む
		NlpPersonNameFinder1 personNameFinder1 = new NlpPersonNameFinder1();
		try (InputStream is = NlpFinderBuilder.class
				.getResourceAsStream(NlpPersonNameUtil.person_name_ja_dat))
		{
			ByteArrayInputStream bais = NlpPersonNameUtil.decode(is);
			famousPersonNounMap = NlpPersonNameUtil.createNounMap(bais, false);

			BcLogUtil.debug("famousPersonNounMap.size()="
					+ famousPersonNounMap.size());
			personNameFinder1.addWordMap(famousPersonNounMap);
		}
		return personNameFinder1;
	}

	/**
	 * Unlike build_jp, the user dictionary does not reach the tokenizer; its map is only added
	 * after the famous-person map in NlpPersonNameFinderEN2.
	 */
	public static NlpNounFinderEN build_en(InputStream userDicIs)
			throws Exception
	{
		NlpNounFinderEN nounFinder = new NlpNounFinderEN();
		InputStream is = NlpFinderBuilder.class
				.getResourceAsStream("en-token-1.5.bin");
		TokenizerModel tokenizerModel = new TokenizerModel(is);
		is.close();
		TokenizerME tokenizer = new TokenizerME(tokenizerModel);
		nounFinder.setTokenizer(tokenizer);

		// 一般的な名詞の抽出
		NlpPersonNameFinderEN1 personNameFinderEN1 = new NlpPersonNameFinderEN1();
		nounFinder.personNameFinderEN1 = personNameFinderEN1;

		// 有名人の名詞の抽出
		is = NlpFinderBuilder.class
				.getResourceAsStream(NlpPersonNameUtil.person_name_en_dat);
		ByteArrayInputStream bais = NlpPersonNameUtil.decode(is);
		Map<String, NlpWord> wordMap = NlpPersonNameUtil.createNounMap(bais,
				true);
		NlpPersonNameFinderEN2 personNameFinderEN2 = new NlpPersonNameFinderEN2();
		personNameFinderEN2.addWordMap(wordMap);

		if (userDicIs != null)
		{
			wordMap = NlpPersonNameUtil.createNounMap(userDicIs, true);
			BcLogUtil.debug("User dictionary(EN):wordMap.size()="
					+ wordMap.size());
			personNameFinderEN2.addWordMap(wordMap);
		}

		nounFinder.personNameFinderEN2 = personNameFinderEN2;

		return nounFinder;
	}

}
