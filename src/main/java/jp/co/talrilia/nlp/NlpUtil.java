/*
 * Static helpers that turn analyser output into text, nouns and log lines. Token-wrap lists are
 * flattened by toTokenList and joined by toString, either verbatim for Japanese or
 * space-separated, period-free and lowercased for English. Candidate elements pair an NlpWord with
 * its token wraps; organize keeps one element per start offset, compare picks the higher-scoring
 * word, and toNown turns an element into an NlpNoun with character offsets. The createInfo,
 * dispResult and dispTokenWrapList methods only format this data for debugging.
 */
package jp.co.talrilia.nlp;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.talrilia.base.core.BcConstants;
import jp.co.talrilia.base.core.BcStringUtil;
import jp.co.talrilia.base.core.BcUnicode;
import jp.co.talrilia.base.io.BcStreamUtil;
import jp.co.talrilia.base.log.BcLogUtil;
import jp.co.talrilia.base.log.BcLogger;
import jp.co.talrilia.base.util.BcCollectionUtil;

public class NlpUtil {
    private NlpUtil() {
    }

    public static enum EnglishPartOfSpeech {
        /** 名詞, 単数形 */
        NN,
        /** 名詞, 複数形 */
        NNS,
        /** 名詞, 固有名詞, 単数形 */
        NNP,
        /** 動詞, 三人称単数形 */
        VBZ,
        /** 動詞, -ing形,動名詞, 現在分詞 */
        VBG
    }

    /**
     * Token Listの連結
     * 
     * @param tokenWrapList
     * @param spaceExclusion trueの場合はスペース文字を除外します。
     * @return Token List
     * @throws Exception
     */
    public static List<NlpToken> toTokenList(List<NlpTokenWrap> tokenWrapList, boolean spaceExclusion) throws Exception {
        // Order is kept; with spaceExclusion only tokens whose surface is exactly one half-width
        // space are dropped, so tabs or full-width spaces survive, and a null surface throws
        // NullPointerException here.
        List<NlpToken> tokenList = new ArrayList<NlpToken>();
        for (int i = 0; i < tokenWrapList.size(); i++) {
            NlpTokenWrap tokenWrap = tokenWrapList.get(i);
            if (spaceExclusion) {
                if (!tokenWrap.token.surface.equals(" ")) {
                    tokenList.add(tokenWrap.token);
                }
            } else {
                tokenList.add(tokenWrap.token);
            }
        }
        return tokenList;
    }

    /**
     * Token Listの連結文字列の作成
     * 
     * @param tokenList
     * @param space 半角スペースを追加
     * @return
     * @throws Exception
     */
    public static String toString(List<NlpToken> tokenList, boolean space) throws Exception {
        // The separator goes only between tokens, never before the first or after the last; a null
        // surface is appended as the text "null".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tokenList.size(); i++) {
            NlpToken token = tokenList.get(i);
            if (i > 0 && space) {
                sb.append(BcUnicode.Unicode.SPACE.char_);
            }
            sb.append(token.surface);
        }
        return sb.toString();
    }

    /**
     * 日本の場合
     * 
     * @param tokenWrapList
     * @return
     * @throws Exception
     */
    public static String toStringForJA(List<NlpTokenWrap> tokenWrapList) throws Exception {
        // No token is dropped and no separator is added, so the analysed text, spaces included, is
        // reproduced as it was.
        List<NlpToken> tokenList = toTokenList(tokenWrapList, false);
        String text = toString(tokenList, false);
        return text;
    }

    /**
     * Spaces are dropped and then re-added as single separators, so tokens "New", " ", "York", "."
     * give "New York ." and, after period removal and lowercasing, "new york " with a trailing
     * space.
     */
    public static String toStringForEN(List<NlpTokenWrap> tokenWrapList) throws Exception {
        List<NlpToken> tokenList = toTokenList(tokenWrapList, true);
        String text = toString(tokenList, true);
        // 半角ピリオド除去
        text = text.replace(".", "");
        text = text.toLowerCase();
        return text;
    }

    public static NlpElement createElement(NlpWord word, List<NlpTokenWrap> tokenWrapList) throws Exception {
        NlpElement nlpElement = new NlpElement();
        nlpElement.word = word;
        nlpElement.tokenWrapList = tokenWrapList;

        return nlpElement;
    }

    /**
     * 同一範囲を除去します。 開始位置が同じ場合は、最初の要素に集約します。
     * 
     * @param elementList
     * @return
     * @throws Exception
     */
    public static List<NlpElement> organize(List<NlpElement> elementList) throws Exception {
        // A LinkedHashMap keyed by the first token's beginIndex keeps only the first element seen
        // for each start offset, even if a later one spans more tokens. For start offsets 0, 0, 5
        // the first and third elements remain. Elements that overlap but start at different
        // offsets are all kept, and an element with an empty tokenWrapList throws
        // IndexOutOfBoundsException.
        Map<Integer, NlpElement> indexMap = new LinkedHashMap<Integer, NlpElement>();
        for (int i = 0; i < elementList.size(); i++) {
            NlpElement element = elementList.get(i);
            NlpTokenWrap tokenWrap = element.tokenWrapList.get(0);
            NlpElement existing = indexMap.get(tokenWrap.token.beginIndex);
            if (existing == null) {
                indexMap.put(tokenWrap.token.beginIndex, element);
            }
        }
        // The result follows first-insertion order of the start offsets, not sorted offset order.
        List<NlpElement> organizedList = new ArrayList<NlpElement>();
        for (Map.Entry<Integer, NlpElement> mapEntry : indexMap.entrySet()) {
            organizedList.add(mapEntry.getValue());
        }
        return organizedList;
    }

    public static NlpElement compare(NlpElement firstElement, NlpElement secondElement) throws Exception {
        // Ties go to firstElement.
        if (score(firstElement.word) >= score(secondElement.word)) {
            return firstElement;
        } else {
            return secondElement;
        }
    }

    public static int score(NlpWord word) throws Exception {
        // One point each when text and reading are non-empty by BcStringUtil.isEmpty, plus the
        // word's own score; text set, reading empty and score 3 gives 4.
        int score = 0;
        if (!BcStringUtil.isEmpty(word.text)) {
            score++;
        }
        if (!BcStringUtil.isEmpty(word.reading)) {
            score++;
        }
        score += word.score;
        return score;
    }

    public static NlpNoun toNown(NlpElement element, boolean isEN) throws Exception {
        // The noun's text comes from word.key, camel-cased only for English, not from word.text.
        NlpNoun noun = new NlpNoun();
        if (isEN) {
            noun.text = toCamelCase(element.word.key);
        } else {
            noun.text = element.word.key;
        }
        noun.reading = element.word.reading;
        noun.tokenList = NlpUtil.toTokenList(element.tokenWrapList, false);
        NlpToken firstToken = BcCollectionUtil.getFirst(noun.tokenList);
        NlpToken lastToken = BcCollectionUtil.getLast(noun.tokenList);

        // The end offset is exclusive: a last token "予定表" at beginIndex 12 gives endIndex 15, so a
        // first token at 10 yields the range 10-15.
        noun.beginIndex = firstToken.beginIndex;
        noun.endIndex = lastToken.beginIndex + lastToken.surface.length();

        return noun;
    }

    public static List<NlpNoun> toNownList(List<NlpElement> elementList, boolean isEN) throws Exception {
        // Produces one noun per element, in input order.
        List<NlpNoun> nounList = new ArrayList<NlpNoun>();
        for (NlpElement element : elementList) {
            NlpNoun noun = toNown(element, isEN);
            nounList.add(noun);
        }
        return nounList;
    }

    /**
     * キャメルケースに変換します。
     * 
     * @param src
     * @return
     */
    public static String toCamelCase(String src) {
        // Each character is uppercased when the previous one fails BcStringUtil.isAlphabet and
        // lowercased otherwise, with '\0' as the previous character for the first position. If
        // isAlphabet accepts only letters, "new york-city" becomes "New York-City". The output has
        // the same length as the input.
        StringBuilder sb = new StringBuilder(src.length());
        int pos = -1;
        char preChar = '\0';
        while (true) {
            pos++;
            if (pos >= src.length()) {
                break;
            }
            char aChar = src.charAt(pos);
            if (!BcStringUtil.isAlphabet(preChar)) {
                sb.append(Character.toUpperCase(aChar));
            } else {
                sb.append(Character.toLowerCase(aChar));
            }
            preChar = aChar;
        }
        return sb.toString();
    }

    public static String createInfo(NlpToken token) throws Exception {
        // Builds a one-line description of a token; null fields print as "null", and the four
        // posLevel values are joined with "-".
        StringBuilder sb = new StringBuilder();
        // beginIndex
        sb.append("beginIndex=" + token.beginIndex);
        // surface
        sb.append(" surface=" + token.surface);
        // reading
        sb.append(" reading:=" + token.reading);
        // posLevel
        sb.append(" partOfSpeechLevel=");
        sb.append(token.posLevel1);
        sb.append("-");
        sb.append(token.posLevel2);
        sb.append("-");
        sb.append(token.posLevel3);
        sb.append("-");
        sb.append(token.posLevel4);
        // isKnown
        sb.append(" isKnown=" + token.isKnown);
        // isUser
        sb.append(" user=" + token.isUser);
        return sb.toString();

    }

    public static String createInfo(List<NlpToken> tokenList) throws Exception {
        // Lines are separated by "\n" with no trailing newline.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tokenList.size(); i++) {
            NlpToken token = tokenList.get(i);
            if (i > 0) {
                sb.append("\n");
            }
            sb.append(createInfo(token));
        }
        return sb.toString();
    }

    public static String createInfo2(List<NlpTokenWrap> tokenWrapList) throws Exception {
        // Same format as createInfo(List), read through each wrap's token.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tokenWrapList.size(); i++) {
            NlpTokenWrap tokenWrap = tokenWrapList.get(i);
            if (i > 0) {
                sb.append("\n");
            }
            sb.append(NlpUtil.createInfo(tokenWrap.token));
        }
        return sb.toString();
    }

    public static void dispResult(Collection<NlpNoun> nounCollection, String src) {
        // The count is logged at debug level and each noun at info level; a noun whose offsets
        // fall outside src throws from dispResult and stops the remaining output.
        BcLogger logger = BcLogUtil.getDefaultLogger();
        logger.debug("nounCollection.size()=" + nounCollection.size());

        for (NlpNoun noun : nounCollection) {
            logger.info(NlpUtil.dispResult(noun, src));
        }

    }

    public static String dispResult(NlpNoun noun, String src) {
        // 範囲外の位置であれば例外となる
        src.substring(noun.beginIndex, noun.endIndex);
        StringBuilder sb = new StringBuilder();
        sb.append("name=" + noun.text);
        sb.append(" reading=" + noun.reading);
        sb.append(" index=" + noun.beginIndex + "-" + noun.endIndex);
        return sb.toString();
    }

    public static String dispTokenWrapList(List<NlpTokenWrap> tokenWrapList) throws Exception {
        // One "surface : posLevel1" line per token, separated by BcStringUtil.lineSeparator.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tokenWrapList.size(); i++) {
            NlpTokenWrap nlpTokenWrap = tokenWrapList.get(i);
            NlpToken nlpToken = nlpTokenWrap.token;
            if (i > 0) {
                sb.append(BcStringUtil.lineSeparator);
            }
            sb.append(nlpToken.surface);
            sb.append(" : ");
            sb.append(nlpToken.posLevel1);
        }
        return sb.toString();
    }

    public static StringBuilder temp(Collection<File> fileCollection) throws Exception {
        // Concatenates the files in the collection's iteration order, decoded with
        // BcConstants.charset, with nothing inserted between them.
        StringBuilder sb = new StringBuilder();
        for (File file : fileCollection) {
            FileInputStream fis = new FileInputStream(file);
            String content = BcStreamUtil.readAsString(fis, BcConstants.charset);
            sb.append(content);
        }
        return sb;
    }

    /**
     * スペースを除去します。
     * 
     * @param src
     * @return
     */
    public static String removeSpace(String src) {
        // Java's \s matches only ASCII whitespace by default, so full-width spaces (U+3000) are
        // kept.
        return src.replaceAll("\\s", "");
    }

}
