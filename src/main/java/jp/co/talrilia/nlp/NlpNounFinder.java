/*
 * Entry point both language finders implement: raw text in, found nouns out.
 */
package jp.co.talrilia.nlp;

import java.util.List;

public interface NlpNounFinder
{

	public List<NlpNoun> find(String src) throws Exception;
}
