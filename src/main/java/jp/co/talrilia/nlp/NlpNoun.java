/*
 * Result returned by NlpNounFinder.find, holding the found text, its reading, character range and
 * source tokens.
 */
package jp.co.talrilia.nlp;

import java.io.Serializable;
import java.util.List;

public class NlpNoun implements Serializable
{
	private static final long serialVersionUID = 4249362518186828317L;

	/** テキスト */
	public String text;

	/** 読み */
	public String reading;

	/** 開始位置 */
	public int beginIndex;

	/** 終了位置 */
	public int endIndex;

	public List<NlpToken> tokenList;
}
