/*
 * Holds one analysed NlpToken plus four integer fields; the NlpUtil methods shown read only the
 * wrapped token and never these integers.
 */
package jp.co.talrilia.nlp;

import java.io.Serializable;

public class NlpTokenWrap implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = -7012565743357041236L;

    public NlpToken           token              = null;

    public int                posLevel           = 0;

    public int                usage              = 0;

    public int                comma              = 0;

    public int                index              = 0;

}
