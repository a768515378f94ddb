/*
 * Finds Japanese nouns: tokenizes text with Kuromoji, wraps and flags the tokens through
 * KuromojiUtil, then runs each registered module over the same wrap list in registration order.
 * Modules built on NlpNounFinderHelper raise usage on tokens they match, so an earlier module's
 * match keeps later modules from reusing those tokens, and addModule order matters. Results are
 * merged by NlpUtil.organize and converted with toNownList(false). The array-based find instead
 * runs the OpenNLP name finders over pre-split strings.
 */
package jp.co.talrilia.nlp;

import com.atilika.kuromoji.ipadic.Token;
import com.atilika.kuromoji.ipadic.Tokenizer;

import java.util.ArrayList;
import java.util.List;

import jp.co.talrilia.base.core.BcStringUtil;
import jp.co.talrilia.base.core.BcUnicode;
import jp.co.talrilia.base.util.BcCollectionUtil;

import opennlp.tools.namefind.TokenNameFinder;
import opennlp.tools.util.Span;

public class NlpNounFinderJA extends NlpAbstractNounFinder
{

	private Tokenizer tokenizer;

	public Tokenizer getTokenizer()
	{
		return tokenizer;
	}

	public void setTokenizer(Tokenizer tokenizer)
	{
		this.tokenizer = tokenizer;
	}

	public List<NlpModule> moduleList = new ArrayList<>();

	/**
	 * 名詞とわかっているものを抜き出す
	 */
	List<TokenNameFinder> tokenNameFinderList = new ArrayList<>();

	@Override
	public List<NlpNoun> find(String src) throws Exception
	{

		if (BcStringUtil.isEmpty(src))
		{
			getLogger().warning("src is empty.");
		}

		List<Token> tokenList = tokenizer.tokenize(src);
		List<NlpTokenWrap> tokenWrapList = KuromojiUtil
				.tokenWrapList(tokenList);
		// Must precede the modules, since find_L2 rejects spans based on the counters this sets.
		KuromojiUtil.check(tokenWrapList);

		List<NlpElement> elementList1 = new ArrayList<>();
		for (int i = 0; i < moduleList.size(); i++)
		{
			NlpModule module = moduleList.get(i);
			List<NlpElement> elementList = module.find(tokenWrapList);
			elementList1.addAll(elementList);
		}

		List<NlpElement> elementList3 = NlpUtil.organize(elementList1);
		return NlpUtil.toNownList(elementList3, false);
	}

	/**
	 * Each span becomes a word whose key is its text with spaces removed, so text "New York" gets
	 * key "NewYork".
	 */
	protected List<NlpElement> find(String[] sentenceArray) throws Exception
	{

		List<NlpElement> elementList = new ArrayList<>();

		// 意味的に何か文字列の塊を見つける
		for (int i = 0; i < tokenNameFinderList.size(); i++)
		{
			TokenNameFinder tokenNameFinder = tokenNameFinderList.get(i);
			getLogger().debug("tokenNameFinder=" + tokenNameFinder);

			Span[] spans = tokenNameFinder.find(sentenceArray);
			if (!BcCollectionUtil.isEmpty(spans))
			{
				for (int j = 0; j < spans.length; j++)
				{
					Span span = spans[j];
					getLogger().debug(OpenNlpUtil.createInfo(span, sentenceArray));

					NlpWord noun = new NlpWord();
					noun.text = OpenNlpUtil.toString(span, sentenceArray);
					getLogger().warning(
							"TokenNameFinder:name=" + noun.text);
					// 空白区切りのものを連結させる
					noun.key = noun.text.replace(BcUnicode.Unicode.SPACE.string, "");

					NlpElement nlpElement = NlpUtil.createElement(noun, null);
					elementList.add(nlpElement);
				}
			}
			// Resets the finder's adaptive data so one call's results do not influence the next.
			tokenNameFinder.clearAdaptiveData();
		}

		return elementList;
	}

	protected void temp(List<NlpElement> elementList,
			List<NlpTokenWrap> tokenWrapList) throws Exception
	{
		for (int i = 0; i < elementList.size(); i++)
		{
			NlpElement element = elementList.get(i);
		}
	}

	/**
	 * Registration order is run order, and earlier modules claim tokens first.
	 */
	public void addModule(NlpModule nounFinder) throws Exception
	{
		moduleList.add(nounFinder);
	}

}
