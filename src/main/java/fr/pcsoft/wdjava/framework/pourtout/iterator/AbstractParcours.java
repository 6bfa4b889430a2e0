/*
 * Base for PourTout iterators. On its first call, testParcours() calls startForward or
 * startBackward; after that it calls advance or stepBackward. The direction is fixed at
 * construction. Each successful step increments count, so count is 1 at the first element, and
 * then updateVariables() lets the subclass publish the index and count.
 */
package fr.pcsoft.wdjava.framework.pourtout.iterator;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public abstract class AbstractParcours implements IWDParcours {
	protected WDObjet outputVariable = null;
	protected WDObjet indexVariable = null;
	protected WDObjet extraVariable = null;
	protected WDObjet countVariable = null;
	/**
	 * Counts successful steps in either direction, so it only ever increases.
	 */
	protected long count = 0;
	protected boolean forward = true;
	private boolean started = false;
	protected boolean cloneElements = false;

	protected AbstractParcours(WDObjet _outputVariable, WDObjet _indexVariable, WDObjet _countVariable, WDObjet _extraVariable, boolean forward, boolean cloneElements) {
		outputVariable = _outputVariable;
		indexVariable = _indexVariable;
		countVariable = _countVariable;
		this.forward = forward;
		this.cloneElements = cloneElements;
		this.extraVariable = _extraVariable;
		// Both hooks run inside this constructor, before any subclass constructor assigns its own
		// fields, so overrides must not depend on those fields.
		prepare();
		initialize();
	}

	protected abstract void prepare();

	protected abstract boolean advance();

	protected abstract boolean startForward();

	protected abstract void updateVariables();

	protected abstract boolean startBackward();

	protected abstract boolean stepBackward();

	protected abstract void initialize();

	public void release() {
		outputVariable = null;
		indexVariable = null;
		countVariable = null;
	}

	public boolean testParcours() {
		boolean nextCount = false;

		if (started == false) {
			started = true;

			if (forward == true) {
				nextCount = startForward();
			} else {
				nextCount = startBackward();
			}
		} else {
			if (forward == true) {
				nextCount = advance();
			} else {
				nextCount = stepBackward();
			}
		}

		// A false result leaves count and the output variables as they were after the last
		// successful step.
		if (nextCount == true) {
			count++;
			updateVariables();
		}

		return nextCount;
	}
}
