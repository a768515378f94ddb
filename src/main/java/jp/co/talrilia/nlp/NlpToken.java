package jp.co.talrilia.nlp;

import java.io.Serializable;

/**
 * 解析済みトークンを表すクラスです。
 */
public class NlpToken implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = 8570429370248115742L;

    /** 品詞 */
    public String               posLevel1           = null;

    /** 品詞細分類1 */
    public String               posLevel2           = null;

    /** 品詞細分類2 */
    public String               posLevel3           = null;

    /** 品詞細分類3 */
    public String               posLevel4           = null;

    /** 活用型 */
    public String               conjugationType     = null;

    /** 活用形 */
    public String               conjugationForm     = null;

    /** 原形 */
    public String               baseForm            = null;

    /** 読み */
    public String               reading             = null;

    /** 発音 */
    public String               pronunciation       = null;

    /**
     * 解析された文章全体を1つの文字列とみなした場合の文字の出現位置です。
     */
    public int                  beginIndex;

    /**
     * 既知語ならtrue,未知語ならfalse
     */
    public boolean              isKnown             = false;
    /** ユーザー辞書ならtrue,システム辞書ならfalse */
    public boolean              isUser              = false;
    /** 解析に使用されたテキスト */
    public String               surface             = null;

}
