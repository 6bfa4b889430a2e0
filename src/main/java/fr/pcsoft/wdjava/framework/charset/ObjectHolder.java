/*
 * Holds one replaceable value of type T in a single-element array slot.
 */
package fr.pcsoft.wdjava.framework.charset;

public class ObjectHolder<T> {
    Object[] slot = new Object[1];

    public T get() {
    		@SuppressWarnings("unchecked")
		T value = (T) slot[0];
		return value;
    }

    public void set(T value) {
        slot[0] = value;
    }
}
