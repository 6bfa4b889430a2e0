/*
 * Walks an ElementContainer by position using a 1-based index; the element read is always the one
 * at index - 1. Each element can be cloned before it becomes current. A null element ends the
 * walk, and currentElement keeps the last element found. finParcours() copies that element into
 * the output variable.
 */
package fr.pcsoft.wdjava.framework.pourtout.iterator;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.ElementContainer;

public class CollectionParcours extends AbstractParcours {
	protected ElementContainer collection = null;
	private long index = 0;
	private WDObjet currentElement = null;

	public CollectionParcours(ElementContainer collection, WDObjet _outputVariable, WDObjet _indexVariable, WDObjet _countVariable, boolean forward, boolean cloneElements) {
		super(_outputVariable, _indexVariable, _countVariable,null,forward, cloneElements);
		// This assignment happens after the super constructor has already run prepare() and
		// initialize(); both are empty here, so they do not need the collection.
		this.collection = collection;
	}

	protected void prepare() {

	}

	protected boolean advance() {
		index++;

		boolean succes = false;
		WDObjet newElement = collection.getElementByIndice(index - 1);

		if (cloneElements && newElement != null)
			newElement = newElement.getClone();

		if (newElement != null) {
			currentElement = newElement;
			succes = true;
		}

		return succes;
	}

	protected boolean startForward() {
		// Index 1 maps to position 0, the first element.
		index = 1;

		boolean succes = false;
		WDObjet newElement = collection.getElementByIndice(index - 1);

		if (cloneElements && newElement != null)
			newElement = newElement.getClone();

		if (newElement != null) {
			currentElement = newElement;
			succes = true;
		}

		return succes;
	}

	protected void updateVariables() {
		// In a backward walk the index goes down while count still goes up: over 3 elements, index
		// reads 3, 2, 1 and count reads 1, 2, 3.
		if (indexVariable != null)
			indexVariable.setValeur(index);

		if (countVariable != null)
			countVariable.setValeur(count);
	}

	protected boolean startBackward() {
		// Starting from the element count makes the first read the last position: with 3 elements,
		// index is 3 and position 2 is read.
		index = collection.getNbElementTotal();

		boolean succes = false;
		WDObjet newElement = collection.getElementByIndice(index - 1);

		if (cloneElements && newElement != null)
			newElement = newElement.getClone();

		if (newElement != null) {
			currentElement = newElement;
			succes = true;
		}

		return succes;
	}

	protected boolean stepBackward() {
		// The walk stops only when getElementByIndice returns null, so the container's handling of
		// positions below 0 decides where a backward walk ends.
		index--;

		boolean succes = false;
		WDObjet newElement = collection.getElementByIndice(index - 1);

		if (cloneElements && newElement != null)
			newElement = newElement.getClone();

		if (newElement != null) {
			currentElement = newElement;
			succes = true;
		}

		return succes;
	}

	public void finParcours() {
		// If no element was ever found, the output variable is left unchanged.
		if (currentElement != null)
			outputVariable.setValeur(currentElement);
	}

	protected void initialize() {

	}

	/**
	 * Returns currentElement, not outputVariable; the output variable is only written by
	 * finParcours().
	 */
	public final Object getElementCourant() {
		return getVariableParcours();
	}

	public final WDObjet getSource() {
		return (WDObjet) collection;
	}

	public final WDObjet getVariableParcours() {
		return currentElement;
	}

	public void release() {
		super.release();
		currentElement = null;
		collection = null;
	}
}
