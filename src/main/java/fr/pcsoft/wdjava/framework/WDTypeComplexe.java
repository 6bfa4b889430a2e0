/*
 * Base of class and structure instances. Subclasses give access to members by name, convert
 * members to and from strings, bind members to a FichierHF, report their size, call methods by
 * name and reset or release the instance.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.hf.FichierHF;
import fr.pcsoft.wdjava.framework.poo.WDInstanceHolder;

/**
 * Type complexe du langage (classe, structure) : une valeur faite de membres.
 */
public abstract class WDTypeComplexe extends WDObjet implements WDInstanceHolder
{
	public abstract WDObjet getMembre(String nom);

	public abstract WDObjet getElement(String nom);

	public abstract void chaineVersMembre(String[] valeurs);

	public abstract String membresVersChaine(String separateur);

	/**
	 * Lie les membres aux rubriques de même nom du fichier : le fichier reçoit les membres si modif, sinon
	 * l'inverse.
	 */
	public abstract void binderFichier(FichierHF fichier, boolean modif);

	public abstract int getSizeOf();

	public abstract WDObjet invoquerMethode(String nom, WDObjet... parametres);

	protected abstract boolean isEvaluable();

	public abstract void razVariable();

	public abstract void release();

	/**
	 * @return un nouvel objet de la même classe, avec les valeurs de départ de ses membres
	 */
	@Override
	public WDObjet getClone()
	{
		// Unlike WDObjet.getClone, nothing is assigned from this object: the result has the values
		// of a new instance, not the current member values.
		return nouvelleInstance();
	}
}
