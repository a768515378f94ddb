/*
 * Looks up known English nouns: it tags the token array with an OpenNLP POS model, wraps each
 * token with its surface, offset and tag, and lets the shared noun finder helper scan the result.
 * Candidate runs are matched against the word maps registered through addWordMap, and the helper
 * skips tokens not tagged NNP, NN or ".". init loads the tagger, and getTags runs init the first
 * time it is called.
 */
package jp.co.talrilia.nlp;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.talrilia.base.log.BcLoggableObject;

import opennlp.tools.postag.POSModel;
import opennlp.tools.postag.POSTaggerME;
import opennlp.tools.util.Span;

public class NlpPersonNameFinderEN2 extends BcLoggableObject {
	
	private POSTaggerME posTagger;
	private NounFinderHelper nounFinderHelper = new NounFinderHelper();
	
	/**
	 * Searched in insertion order, so the first map that holds a key wins.
	 */
	private List<Map<String, NlpWord>> wordMapList = new ArrayList<>();
	
	public void addWordMap(Map<String, NlpWord> wordMap) throws Exception {
		wordMapList.add(wordMap);
	}
	
	public void init() throws Exception {
		InputStream modelIn = this.getClass().getResourceAsStream("en-pos-maxent-1.5.bin");
		POSModel posModel = new POSModel(modelIn);
		posTagger = new POSTaggerME(posModel);		
		modelIn.close();
	}
	
	/**
	 * spans must hold one character-offset span per token, in the same order as sentenceArray.
	 */
	public List<NlpElement> partOfSpeech(Span[] spans, String[] sentenceArray) throws Exception {
		
		// Tags are parallel to sentenceArray, one per token, which lets tags[i] and spans[i] be
		// read alongside sentenceArray[i].
		String[] tags = getTags(sentenceArray);
		
        List<NlpTokenWrap> tokenWrapList = new ArrayList<>();
		for (int i = 0; i < sentenceArray.length; i++) {
			NlpToken nlpToken = new NlpToken();
			nlpToken.surface = sentenceArray[i];
			nlpToken.beginIndex = spans[i].getStart();
			nlpToken.posLevel1 = tags[i];
			NlpTokenWrap nlpTokenWrap = new NlpTokenWrap();
			nlpTokenWrap.token = nlpToken;
			tokenWrapList.add(nlpTokenWrap);
		}
		
		// Each element keeps the tokens it matched.
		List<NlpElement> elementList = nounFinderHelper.find(tokenWrapList);
		return elementList;
	}
	
	public String[] getTags(String[] sentenceArray) throws Exception {
		
        if(this.posTagger == null) {
        	init();
        }
        String[] tags = this.posTagger.tag(sentenceArray);
        return tags;
	}
	
	public String getTag(String sentence) throws Exception {
        // Tags a single string as a one-token sentence, so the tagger sees no neighbouring words.
        String[] sentenceArray = new String[1];
        sentenceArray[0] = sentence;
        String[] tags = getTags(sentenceArray);
        return tags[0];
	}
	
	NlpWord getNoun(List<NlpTokenWrap> tokenWrapList) throws Exception {
		// The key comes from NlpUtil.toStringForEN, and the result is null when no registered map
		// holds that key.
		String key = NlpUtil.toStringForEN(tokenWrapList);
		NlpWord word = null;
		for (Map<String, NlpWord> wordMap : this.wordMapList) {
			word = wordMap.get(key);
			if(word != null) {
				break;
			}
		}		
		return word;
	}
	
	class NounFinderHelper extends NlpNounFinderHelper {
		
		@Override
		NlpWord getNoun(List<NlpTokenWrap> tokenWrapList) throws Exception {
			return NlpPersonNameFinderEN2.this.getNoun(tokenWrapList);
		}
		
		@Override
		protected boolean isSkip(NlpTokenWrap tokenWrap1) throws Exception {
			// A token is reported as skippable when its tag, compared ignoring case, is none of
			// NNP, NN or ".".
			if(!NlpUtil.EnglishPartOfSpeech.NNP.name().equalsIgnoreCase(tokenWrap1.token.posLevel1) &&
					!NlpUtil.EnglishPartOfSpeech.NN.name().equalsIgnoreCase(tokenWrap1.token.posLevel1) &&
					!".".equals(tokenWrap1.token.posLevel1)) {
				return true;
			} else {
				return false;
			}
		}
	}
}
