/*
 * Pairs a matched word with the token wraps it covers, as produced by finder modules and merged
 * through NlpUtil.
 */
package jp.co.talrilia.nlp;

import java.io.Serializable;
import java.util.List;

public class NlpElement implements Serializable
{
	private static final long serialVersionUID = 4233647866036938191L;
	public NlpWord word;
	public List<NlpTokenWrap> tokenWrapList;
}
