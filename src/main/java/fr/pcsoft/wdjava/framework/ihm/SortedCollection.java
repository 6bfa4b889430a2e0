/*
 * Abstract list field that keeps a flag for blocking user actions and a modified flag, and leaves
 * row counts and the selection to its subclasses.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ liste : ses éléments, leur sélection et leur affichage sont ceux de la liste qui en hérite.
 */
public abstract class SortedCollection extends FieldComponent
{
	/**
	 * Vrai tant que les actions de l'utilisateur sur la liste sont ignorées.
	 */
	protected boolean actionsBloquees = false;
	/**
	 * Set through setModifie; nothing here resets it.
	 */
	protected boolean modifie = false;

	/**
	 * Ecoute l'appui long sur la liste.
	 */
	protected void activerEcouteurLongPress()
	{
		// Only raises the inherited longClickActif flag; no listener is attached here.
		longClickActif = true;
	}

	/**
	 * @return la ligne sélectionnée (à partir de 1), -1 sans sélection
	 */
	public abstract int getElementSelectionne();

	public abstract int getNbElement();

	public abstract int getNbLigneAffichee();

	/**
	 * @return le nombre de lignes que la liste montre à la fois (entières seulement si <i>entieres</i>)
	 */
	public abstract int getNbLigneVisible(boolean entieres);

	/**
	 * @return vrai si la liste ignore le toucher en cours (défilement)
	 */
	public abstract boolean isBloqueTouchEvent();

	public void setModifie(boolean modifie)
	{
		this.modifie = modifie;
	}
}
