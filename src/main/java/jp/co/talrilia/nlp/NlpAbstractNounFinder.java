/*
 * Base type joining the logging superclass with the NlpNounFinder contract for the language
 * finders.
 */
package jp.co.talrilia.nlp;

import jp.co.talrilia.base.log.BcLoggableObject;

public abstract class NlpAbstractNounFinder extends BcLoggableObject implements
		NlpNounFinder
{
}
