/*
 * Formats OpenNLP Span objects against a token array. toString concatenates tokens from the span
 * start up to its exclusive end with no separator, so ["New", "York"] gives "NewYork", and
 * createInfo adds the span type. The holder class creates the singleton on the first getInstance
 * call.
 */
package jp.co.talrilia.nlp;

import jp.co.talrilia.base.log.BcLoggableObject;

import opennlp.tools.util.Span;

public class OpenNlpUtil extends BcLoggableObject {
  private static final class SingletonHolder {
    private static final OpenNlpUtil instance = new OpenNlpUtil();
  }

  public static OpenNlpUtil getInstance() {
    return SingletonHolder.instance;
  }

  public static String toString(Span span, String[] sentenceArray) {
    StringBuilder sb = new StringBuilder();
    for (int i = span.getStart(); i < span.getEnd(); i++) {
        sb.append(sentenceArray[i]);
    }
    return sb.toString();
  }

  public static String createInfo(Span span, String[] sentenceArray) throws Exception {
    StringBuilder sb = new StringBuilder();
    sb.append("type: " + span.getType());
    sb.append(", words: " + toString(span, sentenceArray));
    return sb.toString();
  }
  
}
