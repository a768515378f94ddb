package jp.co.talrilia.base.core;

/**
 * A mutable int, for counters shared through recursion.
 */
public class BcInteger {

	/**
	 * Public and mutable, so a callee can change a count its caller reads.
	 */
	public int value;

	public BcInteger(int value) {
		this.value = value;
	}
}
