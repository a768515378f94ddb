/*
 * Scans a token-wrap list for the longest dictionary match starting at each position, leaving the
 * lookup to subclasses through getNoun. find tries spans from longest to shortest, and find_L2
 * rejects any span with a flagged token before building the lookup list. On a match, every token
 * in the span gets usage raised, so later matches, including those of other modules sharing the
 * list, cannot reuse it.
 */
package jp.co.talrilia.nlp;

import java.util.ArrayList;
import java.util.List;

import jp.co.talrilia.base.core.BcStringUtil;
import jp.co.talrilia.base.log.BcLoggableObject;

public abstract class NlpNounFinderHelper extends BcLoggableObject
{

	/**
	 * Caps the extra tokens after the start, so spans hold at most max+1 tokens.
	 */
	protected int max = 6;

	protected List<NlpElement> find(List<NlpTokenWrap> tokenWrapList)
			throws Exception
	{
		List<NlpElement> elementList = new ArrayList<>();
		for (int i = 0; i < tokenWrapList.size(); i++)
		{
			NlpTokenWrap tokenWrap1 = tokenWrapList.get(i);

			if (isSkip(tokenWrap1))
			{
				continue;
			}

			// Example: 10 tokens, i=2 gives loopMax=min(6,7)=6. j=0 yields toIndex 9, a 7-token
			// span, and j=5 yields toIndex 4, a 2-token span. Span length is loopMax-j+1, so a
			// single-token span is never tried, and the last token starts nothing.
			int loopMax = Math.min(max, tokenWrapList.size() - i - 1);

			// 長い並びから順に辞書と照合する
			for (int j = 0; j < loopMax; j++)
			{
				int toIndex = i + loopMax - j + 1;
				if (toIndex > tokenWrapList.size())
				{
					continue;
				}
				List<NlpTokenWrap> tokenWrapList2 = tokenWrapList.subList(i,
						toIndex);

				NlpWord noun = find_L2(tokenWrapList2);
				if (noun != null)
				{
					NlpElement nlpElement = NlpUtil.createElement(noun,
							tokenWrapList2);
					elementList.add(nlpElement);
					// Moves past the matched span; the loop's own i++ then lands on the token
					// after it.
					i += tokenWrapList2.size() - 1;

					for (int k = 0; k < tokenWrapList2.size(); k++)
					{
						NlpTokenWrap tokenWrap2 = tokenWrapList2.get(k);
						tokenWrap2.usage++;
					}
					break;
				}
			}
		}
		return elementList;
	}

	protected NlpWord find_L2(List<NlpTokenWrap> tokenWrapList)
			throws Exception
	{
		List<NlpTokenWrap> tokenWrapList2 = new ArrayList<>();
		for (int i = 0; i < tokenWrapList.size(); i++)
		{
			NlpTokenWrap tokenWrap = tokenWrapList.get(i);
			// A grammatical tag, earlier use or punctuation anywhere in the span fails the whole
			// span.
			if (tokenWrap.posLevel > 0)
			{
				return null;
			}
			if (tokenWrap.usage > 0)
			{
				return null;
			}
			if (tokenWrap.comma > 0)
			{
				return null;
			}

			// Space tokens inside the span are left out of the lookup list; a space at the last
			// position is kept, and find never starts a span on one.
			if (i != 0 && i != tokenWrapList.size() - 1)
			{
				if (isSkip(tokenWrap))
				{
					continue;
				}
			}

			tokenWrapList2.add(tokenWrap);
		}

		NlpWord noun = getNoun(tokenWrapList2);
		return noun;
	}

	protected boolean isSkip(NlpTokenWrap tokenWrap1) throws Exception
	{
		if (BcStringUtil.isSpace(tokenWrap1.token.surface))
		{
			return true;
		}
		return false;
	}

	abstract NlpWord getNoun(List<NlpTokenWrap> tokenWrapList) throws Exception;
}
