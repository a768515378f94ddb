/*
 * Converts Kuromoji tokens into NlpTokenWrap entries and flags them with counters that the later
 * dictionary matching in NlpNounFinderHelper.find_L2 uses to reject tokens. tokenWrapList builds
 * the wraps, recording each token's position in the list. check must run on that list before any
 * matching, raising the posLevel, comma and usage counters from the static part-of-speech label
 * lists. toTokenizedString joins the token surfaces with single spaces.
 */
package jp.co.talrilia.nlp;

import com.atilika.kuromoji.ipadic.Token;

import java.util.ArrayList;
import java.util.List;

import jp.co.talrilia.base.core.BcUnicode;

public class KuromojiUtil
{
	private KuromojiUtil()
	{
	}

	/**
	 * The constant's name doubles as the level-2 part-of-speech string compared against each
	 * token's posLevel2.
	 */
	public enum SpeechLevel
	{
		接尾,
		;
	}

	/**
	 * Level-1 part-of-speech labels; a token whose posLevel1 is in this list gets posLevel raised
	 * by one.
	 */
	static List<String> speechLevel1 = new ArrayList<String>();

	static
	{
		speechLevel1.add("助動詞");
		speechLevel1.add("助動詞");
	}

	/**
	 * Level-2 labels; a match adds one more to posLevel, so a token hitting both lists reaches 2.
	 */
	static List<String> speechLevel2 = new ArrayList<String>();

	static
	{
		speechLevel2.add("代名詞");
		speechLevel2.add("副詞可能");
		speechLevel2.add(SpeechLevel.接尾.name());
		speechLevel2.add("数");
	}

	/**
	 * The index stored in each wrap is the token's position in the input list, not a character
	 * offset.
	 */
	public static List<NlpTokenWrap> tokenWrapList(List<Token> tokenList)
			throws Exception
	{

		List<NlpTokenWrap> tokenWrapList = new ArrayList<NlpTokenWrap>();
		for (int i = 0; i < tokenList.size(); i++)
		{
			Token token = tokenList.get(i);
			NlpToken nlpToken = toNlpToken(token);
			NlpTokenWrap tokenWrap = new NlpTokenWrap();
			tokenWrap.index = i;
			tokenWrap.token = nlpToken;
			tokenWrapList.add(tokenWrap);
		}
		return tokenWrapList;
	}

	/**
	 * Level-2 labels for punctuation; a matching token gets comma raised, which makes find_L2
	 * reject any span containing it.
	 */
	static List<String> speechLevel2Comma = new ArrayList<String>();

	static
	{
		speechLevel2Comma.add("句点");
		speechLevel2Comma.add("読点");
	}

	/**
	 * Counters only ever increase, so calling this twice on the same list doubles them; any
	 * non-zero posLevel, comma or usage excludes the token from a dictionary span.
	 */
	public static void check(List<NlpTokenWrap> tokenWrapList) throws Exception
	{
		NlpTokenWrap preTokenWrap = null;
		for (int i = 0; i < tokenWrapList.size(); i++)
		{
			NlpTokenWrap tokenWrap = tokenWrapList.get(i);
			NlpToken token = tokenWrap.token;

			// 品詞構成
			if (speechLevel1.contains(token.posLevel1))
			{
				tokenWrap.posLevel++;
			}
			if (speechLevel2.contains(token.posLevel2))
			{
				tokenWrap.posLevel++;
			}

			// 句読点
			if (speechLevel2Comma.contains(token.posLevel2))
			{
				tokenWrap.comma++;
			}

			// =
			if ("=".equals(token.surface))
			{
				tokenWrap.usage++;
			}

			// 接尾語の直前のトークンは使用済みとして扱う
			if (SpeechLevel.接尾.name().equals(token.posLevel2)
					&& preTokenWrap != null)
			{
				preTokenWrap.usage++;
			}

			// Updated for every token, so the predecessor is always the immediately preceding
			// wrap, whatever flags it got.
			preTokenWrap = tokenWrap;
		}
	}

	public static String toTokenizedString(List<NlpTokenWrap> tokenWrapList)
			throws Exception
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < tokenWrapList.size(); i++)
		{
			NlpTokenWrap tokenWrap = tokenWrapList.get(i);
			if (i > 0)
			{
				sb.append(BcUnicode.Unicode.SPACE);
			}
			sb.append(tokenWrap.token.surface);
		}
		return sb.toString();
	}

	/**
	 * Copies every Kuromoji field into the library-independent NlpToken; beginIndex comes from
	 * getPosition, the token's character offset in the input text.
	 */
	public static NlpToken toNlpToken(Token krmjToken) throws Exception
	{
		NlpToken nlpToken = new NlpToken();
		nlpToken.baseForm = krmjToken.getBaseForm();
		nlpToken.conjugationForm = krmjToken.getConjugationForm();
		nlpToken.conjugationType = krmjToken.getConjugationType();
		nlpToken.posLevel1 = krmjToken.getPartOfSpeechLevel1();
		nlpToken.posLevel2 = krmjToken.getPartOfSpeechLevel2();
		nlpToken.posLevel3 = krmjToken.getPartOfSpeechLevel3();
		nlpToken.posLevel4 = krmjToken.getPartOfSpeechLevel4();
		nlpToken.pronunciation = krmjToken.getPronunciation();
		nlpToken.reading = krmjToken.getReading();
		nlpToken.surface = krmjToken.getSurface();
		nlpToken.beginIndex = krmjToken.getPosition();
		nlpToken.isKnown = krmjToken.isKnown();
		nlpToken.isUser = krmjToken.isUser();
		return nlpToken;
	}
}
