/*
 * Japanese person-name module that delegates scanning to an inner NlpNounFinderHelper subclass.
 * That subclass's getNoun calls back into the outer class, so matching uses the maps added through
 * addWordMap. Maps are searched in the order added and the first hit wins, so earlier maps take
 * precedence on duplicate keys.
 */
package jp.co.talrilia.nlp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.talrilia.base.log.BcLoggableObject;

/**
 * 日本語の人名抽出
 * 
 * <p>
 * 
 * 対応可能なもの
 * <ul>
 * <li>一般的・有名な人名</li>
 * <li>ユーザー辞書による人名</li>
 * </ul>
 */
public class NlpPersonNameFinder1 extends BcLoggableObject implements NlpModule
{
	private NounFinderHelper nounFinderHelper = new NounFinderHelper();
	private List<Map<String, NlpWord>> wordMapList = new ArrayList<>();

	@Override
	public List<NlpElement> find(List<NlpTokenWrap> tokenWrapList)
			throws Exception
	{
		List<NlpElement> elementList = nounFinderHelper.find(tokenWrapList);
		return elementList;
	}

	public void addWordMap(Map<String, NlpWord> wordMap) throws Exception
	{
		wordMapList.add(wordMap);
	}

	/**
	 * 登録順に辞書を引き、最初に見つかった語を返す
	 */
	NlpWord getNoun(List<NlpTokenWrap> tokenWrapList) throws Exception
	{
		// The key is built by NlpUtil.toStringForJA from the wraps find_L2 kept, with interior
		// spaces already dropped.
		String key = NlpUtil.toStringForJA(tokenWrapList);
		NlpWord word = null;
		for (Map<String, NlpWord> wordMap : wordMapList)
		{
			word = wordMap.get(key);
			if (word != null)
			{
				break;
			}
		}
		return word;
	}

	/**
	 * An inner class, so the helper can reach the outer instance's map list through
	 * NlpPersonNameFinder1.this.
	 */
	class NounFinderHelper extends NlpNounFinderHelper
	{

		@Override
		NlpWord getNoun(List<NlpTokenWrap> tokenWrapList) throws Exception
		{
			return NlpPersonNameFinder1.this.getNoun(tokenWrapList);
		}
	}
}
