package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.zr.WDRuptureZR;

public abstract class RuptureAffichage {
	private WDRuptureZR hautRupture=null;
	private WDRuptureZR basRupture=null;

	protected RuptureAffichage(WDRuptureZR hautRupture, WDRuptureZR basRupture) {
		super();
		this.hautRupture = hautRupture;
		this.basRupture = basRupture;
	}

	/**
	 * Permet de controller l'affichage des ruptures bas pour un item particulier.
	 * @param modele : le item
	 * @param indiceItem : indice de l'item dans la zone repetee
	 * @param bAffiche : true si l'item doit être affiché
	 * @return true si l'affichage est permis par le code , false sinon
	 */
	public abstract boolean checkAffichageBasRupture(ItemRepete modele,int indiceItem,boolean bAffiche);
	
	/**
	 * Permet de controller l'affichage des ruptures haut pour un item particulier.
	 * @param modele : le item
	 * @param indiceItem : indice de l'item dans la zone repetee
	 * @param bAffiche : true si l'item doit être affiché
	 * @return true si l'affichage est permis par le code , false sinon
	 */
	public abstract boolean checkAffichageHautRupture(ItemRepete modele,int indiceItem,boolean bAffiche);

	public final WDRuptureZR getBasRupture() {
		return this.basRupture;
	}

	public final WDRuptureZR getHautRupture() {
		return this.hautRupture;
	}
	
	public void release() {
		this.hautRupture = null;
		this.basRupture = null;
	}
}
