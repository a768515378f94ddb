/*
 * Finds person names in English tokens with an OpenNLP NameFinderME model loaded from a classpath
 * resource, and turns each found span into an NlpElement. find loads the model on first use, joins
 * the tokens of each span with spaces, and rebuilds token wrappers that carry each token's surface
 * and its start offset from the matching entry of spans.
 */
package jp.co.talrilia.nlp;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.talrilia.base.core.BcUnicode;
import jp.co.talrilia.base.log.BcLoggableObject;

import opennlp.tools.namefind.NameFinderME;
import opennlp.tools.namefind.TokenNameFinderModel;
import opennlp.tools.util.Span;

public class NlpPersonNameFinderEN1 extends BcLoggableObject {
	
	NameFinderME nameFinder;

	public void init() throws Exception {
		try (InputStream is = this.getClass().getResourceAsStream("en-ner-person-1.5.bin")) {
			TokenNameFinderModel tokenNameFinderModel = new TokenNameFinderModel(is);
			nameFinder = new NameFinderME(tokenNameFinderModel);
		}
	}
	
	/**
	 * spans must hold one character-offset span per token, in the same order as tokens.
	 */
	public List<NlpElement> find(Span[] spans, String[] tokens) throws Exception {

		if (this.nameFinder == null) {
			init();
		}

		Span[] findSpans = this.nameFinder.find(tokens);

		List<NlpElement> elementList = new ArrayList<>();

		for (int i = 0; i < findSpans.length; i++) {
			Span findSpan = findSpans[i];
			String name = joinTokens(tokens, findSpan);

			NlpWord word = new NlpWord();
			// The key is the lower-cased joined name, so "John Smith" gives key "john smith"; the
			// text goes through NlpUtil.toCamelCase.
			word.key = name.toLowerCase();
			word.text = NlpUtil.toCamelCase(name);
			List<NlpTokenWrap> tokenWrapList = new ArrayList<>();
			// Token indexes from the found span index both tokens and spans, which is why the two
			// arrays must line up.
			for (int j = findSpan.getStart(); j < findSpan.getEnd(); j++) {
				Span span = spans[j];
				NlpToken nlpToken = new NlpToken();
				nlpToken.beginIndex = span.getStart();
				nlpToken.surface = tokens[j];
				NlpTokenWrap tokenWrap = new NlpTokenWrap();
				tokenWrap.token = nlpToken;
				tokenWrapList.add(tokenWrap);
			}
			NlpElement nlpElement = NlpUtil.createElement(word, tokenWrapList);
			elementList.add(nlpElement);
		}

		return elementList;
	}

	/**
	 * Joins tokens from the span start up to, but not including, the span end with single spaces
	 * and no leading separator; an empty span gives "".
	 */
	String joinTokens(String[] sentence, Span span) {
		StringBuilder sb = new StringBuilder();
		int cnt = 0;
		for (int i = span.getStart(); i < span.getEnd(); i++) {
			if (++cnt > 1)
				sb.append(BcUnicode.Unicode.SPACE.char_);
			sb.append(sentence[i]);
		}
		return sb.toString();
	}
}
