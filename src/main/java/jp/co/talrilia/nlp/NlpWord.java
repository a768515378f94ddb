/*
 * Holds a word's normalized spelling (text), the key that toNown uses as noun text, its reading
 * and an extra score; NlpUtil.score adds that score to one point each for non-empty text and
 * reading.
 */
package jp.co.talrilia.nlp;

import java.io.Serializable;

import jp.co.talrilia.base.util.BcCloneUtil;

/**
 * 解析対象となる文字列及び分類を表すクラスです。
 */
public class NlpWord implements Serializable, Cloneable {

    /** serialVersionUID */
    private static final long serialVersionUID = 3950816546656963042L;

    /**
     * 標準的表記です。
     * たとえば、絞り込み、返済予定表などの表記を集約します。
     * 絞りこみ -> 絞り込み
     */
    public String             text;

    public String             key;

    /** ふりがな */
    public String             reading;

    public int                score              = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return BcCloneUtil.createClone(this);
    }

}
