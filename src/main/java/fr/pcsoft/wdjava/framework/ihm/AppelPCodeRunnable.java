/*
 * Runnable that, when run, calls appelPCode(31) on the stored field.
 */
package fr.pcsoft.wdjava.framework.ihm;

class AppelPCodeRunnable implements Runnable {
	final FieldComponent champ;
	AppelPCodeRunnable(FieldComponent champ){
		this.champ = champ;
	}
	@Override
	public void run() {
		champ.appelPCode(31);
	}
}
