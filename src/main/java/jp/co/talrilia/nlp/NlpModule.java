/*
 * Contract for a Japanese finder step that scans the shared token wraps and returns the elements
 * it matched.
 */
package jp.co.talrilia.nlp;

import java.util.List;

public interface NlpModule
{
	public List<NlpElement> find(List<NlpTokenWrap> tokenWrapList)
			throws Exception;
}
