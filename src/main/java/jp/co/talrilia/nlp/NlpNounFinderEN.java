/*
 * Finds English nouns by tokenizing once into both spans and strings, then merging the output of
 * two finders. Multi-token candidates from NlpPersonNameFinderEN1 pass straight through, while
 * single-token ones are kept only when EN2 tags the word NNP. EN2's own part-of-speech elements
 * are then appended, and NlpUtil.organize followed by toNownList(true) shapes the final list. Both
 * finder fields must be set before find, as build_en does.
 */
package jp.co.talrilia.nlp;

import java.util.ArrayList;
import java.util.List;

import jp.co.talrilia.base.core.BcStringUtil;

import opennlp.tools.tokenize.TokenizerME;
import opennlp.tools.util.Span;

/**
 * 複数の抽出アルゴリズムを組み合わせ・結果を取りまとめ
 */
public class NlpNounFinderEN extends NlpAbstractNounFinder
{

	private TokenizerME tokenizer;
	NlpPersonNameFinderEN1 personNameFinderEN1;
	NlpPersonNameFinderEN2 personNameFinderEN2;

	public TokenizerME getTokenizer()
	{
		return tokenizer;
	}

	public void setTokenizer(TokenizerME tokenizer)
	{
		this.tokenizer = tokenizer;
	}

	@Override
	public List<NlpNoun> find(String src) throws Exception
	{

		// Empty input only logs a warning; tokenizing continues with the same value.
		if (BcStringUtil.isEmpty(src))
		{
			getLogger().warning("src is empty.");
		}

		// Spans and token strings come from the same input, so index i refers to the same token in
		// both arrays.
		Span[] spans = tokenizer.tokenizePos(src);
		String[] tokens = tokenizer.tokenize(src);

		List<NlpElement> elementListTmp = personNameFinderEN1.find(spans,
				tokens);
		List<NlpElement> elementList1 = new ArrayList<>();
		for (int i = 0; i < elementListTmp.size(); i++)
		{
			NlpElement nlpElement = elementListTmp.get(i);
			// Elements with other than one token, including empty ones, skip the tag check.
			if (nlpElement.tokenWrapList.size() != 1)
			{
				elementList1.add(nlpElement);
				continue;
			}

			NlpTokenWrap tokenWrap = nlpElement.tokenWrapList.get(0);
			String tag = personNameFinderEN2.getTag(tokenWrap.token.surface);
			if (isNNP(tag))
			{
				elementList1.add(nlpElement);
			}
		}

		List<NlpElement> elementList2 = personNameFinderEN2
				.partOfSpeech(spans, tokens);
		elementList1.addAll(elementList2);
		List<NlpElement> elementList3 = NlpUtil.organize(elementList1);
		return NlpUtil.toNownList(elementList3, true);
	}

	/**
	 * The comparison ignores case, and a null tag yields false.
	 */
	protected boolean isNNP(String tag) throws Exception
	{
		if (NlpUtil.EnglishPartOfSpeech.NNP.name().equalsIgnoreCase(tag))
		{
			return true;
		}
		return false;
	}
}
