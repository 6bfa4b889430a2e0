/*
 * Shared state and behaviour of arrays: a one-dimension array keeps its values in elements, a
 * multi-dimension one keeps its sub-arrays in tabTableaux, and each reading method picks one of
 * the two by testing elements != null. Storage, search, sort and resizing are left to subclasses.
 * This class gives indexed access (1-based in get, a 0-based flat index for POUR TOUT), counts,
 * assignment from another array, and the ElementContainer hooks that CollectionParcours uses to
 * walk the elements.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.allocation.WDObjectFactory;
import fr.pcsoft.wdjava.framework.collection.ElementContainer;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.iterator.CollectionParcours;

/**
 * Tableau : éléments d'une dimension (elements) ou sous-tableaux (tabTableaux), indices à partir de 1.
 * Ses éléments se parcourent avec POUR TOUT (ElementContainer).
 */
public abstract class WDTableauBase extends WDObjet implements IWDTableau, ElementContainer
{
	/**
	 * Element type code, which WDObjectFactory.allocateObject uses together with allocateur to
	 * create the loop variable of a POUR TOUT.
	 */
	protected int typeElement;
	protected IWDAllocateur allocateur;
	protected int nbDimension;
	protected int tailleDimension;
	/**
	 * Sizes given for each dimension; getNbElementParDimension returns a clone of it with the
	 * first two entries replaced by nbElement and nbColonne.
	 */
	protected int[] nbElementsParDimension;
	protected int nbColonne;
	protected int nbElement;
	protected WDTableauBase[] tabTableaux;
	/**
	 * The readers pick between elements and tabTableaux by testing elements != null, so when
	 * elements is null, tabTableaux must be set.
	 */
	protected WDObjet[] elements;
	protected int compteur;
	protected boolean alloue;

	public abstract int ajouterElement(WDObjet element);

	public abstract int insererElement(WDObjet element, int rang);

	public abstract void supprimerElement(int rang);

	public abstract void supprimerTout();

	public abstract void allouerTableau(int nbDimension, int[] dimensions, int profondeur, int typeElement);

	public abstract void allouerTableau(int nbDimension, int[] dimensions, int profondeur, IWDAllocateur allocateur);

	public abstract void copierTableau(IWDTableau tableau);

	public abstract void redimensionner(int[] dimensions, int profondeur);

	public abstract void depuisChaine(String chaine, String separateurElement, String separateurColonne);

	public abstract void versChaine(StringBuffer sb, String separateurElement, String separateurColonne);

	public abstract boolean estDynamique();

	public abstract void liberer();

	protected abstract void liberationTableau();

	protected abstract int recherche(WDObjet[] tab, WDObjet valeur, int typeRecherche, int depart, int colonne);

	protected abstract int rechercheDichotomique(WDObjet[] tab, WDObjet valeur, int colonne);

	protected abstract int rechercheDichotomiqueClasse(WDObjet[] tab, WDObjet[] valeurs, String[] membres);

	protected abstract int rechercheMultiColonne(WDObjet[] tab, WDObjet[] valeurs, int typeRecherche, int depart, int[] colonnes);

	protected abstract int rechercheTableauClasse(WDObjet[] tab, String[] membres, WDObjet[] valeurs, int typeRecherche, int depart);

	protected abstract void trier(boolean croissant);

	protected abstract void trierColonne(int colonne, boolean croissant);

	protected abstract void trierColonnes(int[] colonnes);

	protected abstract void trierTableauAvecCallback(WDCallback callback);

	protected abstract void trierTableauClasse(String membres);

	protected abstract boolean verifCompatAffectation(WDTableauBase tableau);

	public WDObjet[] getTabValeur()
	{
		return elements;
	}

	public WDTableauBase[] getTabTableau()
	{
		return tabTableaux;
	}

	public int getNbDimension()
	{
		return nbDimension;
	}

	public int getTypeElement()
	{
		return typeElement;
	}

	/**
	 * @return le nombre d'éléments de chaque dimension, tel qu'il est après les ajouts et suppressions
	 */
	public int[] getNbElementParDimension()
	{
		// Cloned so the caller cannot change the stored sizes; with stored {3, 4}, nbElement 5 and
		// nbColonne 4, the result is {5, 4}.
		int[] dimensions = nbElementsParDimension.clone();
		dimensions[0] = nbElement;
		if (nbDimension > 1)
		{
			dimensions[1] = nbColonne;
		}
		return dimensions;
	}

	public int getNbColonne()
	{
		return nbColonne;
	}

	public boolean isAlloue()
	{
		return alloue;
	}

	public boolean isTableauFixe()
	{
		return false;
	}

	/**
	 * @return vrai pour un tableau d'instances de classes ou de structures
	 */
	public boolean isTableauClasse()
	{
		return typeElement == 36 || typeElement == 37;
	}

	@Override
	public boolean isTableau()
	{
		return true;
	}

	/**
	 * @return le nombre d'éléments, toutes dimensions comprises
	 */
	public long getNbElementTotal()
	{
		// Counts recursively: two sub-arrays of 3 elements each give 6.
		if (elements != null)
		{
			return elements.length;
		}
		long nb = 0;
		for (WDTableauBase t : tabTableaux)
		{
			nb += t.getNbElementTotal();
		}
		return nb;
	}

	/**
	 * @return l'élément de rang x (à partir de 1), les dimensions mises bout à bout
	 */
	public WDObjet getXiemeElement(int x)
	{
		// x - 1 turns the 1-based rank into the 0-based flat index that getElementByIndice
		// expects.
		return getElementByIndice(x - 1);
	}

	/**
	 * @return l'élément de rang donné (à partir de 1), ou le sous-tableau de ce rang
	 */
	@Override
	public WDObjet get(int rang)
	{
		// The rank is checked against whichever storage is in use; rank 0, or a rank past the end,
		// raises an error whose message gives the rank and the size.
		int taille = elements != null ? elements.length : tabTableaux.length;
		if (rang < 1 || rang > taille)
		{
			WDErreurManager.throwError(getNomType() + " : " + rang + " / " + taille);
		}
		return elements != null ? elements[rang - 1] : tabTableaux[rang - 1];
	}

	@Override
	public WDEntier getOccurrence()
	{
		// ..Occurrence reports nbElement rather than the storage length, so it follows the count
		// the subclass keeps.
		return new WDEntier(nbElement);
	}

	/**
	 * Affecte un autre tableau (ses dimensions et ses valeurs).
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// getValeur lets a field or rubric that carries an array be assigned; any other value
		// raises an error naming its type before the cast.
		if (!(valeur.getValeur() instanceof WDTableauBase))
		{
			WDErreurManager.throwError(getNomType() + " : " + valeur.getNomType());
		}
		copierTableau((WDTableauBase) valeur.getValeur());
	}

	// ElementContainer : POUR TOUT

	@Override
	public WDObjet getElementByIndice(long indice)
	{
		// The loop runs only over sub-arrays and subtracts each one's total until the index falls
		// inside one: with two sub-arrays of 3, index 4 skips the first (4 >= 3), becomes 1 and
		// returns element 1 of the second.
		for (int i = 0; elements == null && i < tabTableaux.length; i++)
		{
			long nb = tabTableaux[i].getNbElementTotal();
			if (indice < nb)
			{
				return tabTableaux[i].getElementByIndice(indice);
			}
			indice -= nb;
		}
		// An index outside elements gives null rather than an error.
		return elements != null && indice >= 0 && indice < elements.length ? elements[(int) indice] : null;
	}

	@Override
	public WDObjet getElementByName(String nom)
	{
		return null;
	}

	/**
	 * @param croissant l'option 2 du POUR TOUT (IWDParcours.REVERSE), que le code généré passe toujours : le
	 *            parcours va du premier élément au dernier
	 */
	@Override
	public IWDParcours creerParcours(WDObjet variable, WDObjet indice, WDObjet compteur, WDObjet fils, boolean croissant, boolean copie)
	{
		// fils is not used; every other argument goes unchanged to CollectionParcours.
		return new CollectionParcours(this, variable, indice, compteur, croissant, copie);
	}

	@Override
	public WDObjet creerVariableParcours()
	{
		// Each POUR TOUT gets a fresh object of the element type to receive the values.
		return WDObjectFactory.allocateObject(typeElement, allocateur);
	}

	@Override
	public void insererElement(WDObjet element, WDObjet rang)
	{
		insererElement(element, rang.getInt());
	}

	@Override
	public void supprimerElement(WDObjet rang)
	{
		supprimerElement(rang.getInt());
	}

	/**
	 * @return le rang (à partir de 1) du premier élément égal à la clé, -1 s'il n'y en a pas
	 */
	@Override
	public int chercher(int typeRecherche, WDObjet[] cle)
	{
		// Only the first key component is searched, among elements; -1 is passed as both the start
		// and the column.
		return recherche(elements, cle[0], typeRecherche, -1, -1);
	}

	@Override
	public void trier(int type, WDObjet critere)
	{
		// The sort type is ignored; a null criterion sorts ascending, otherwise the criterion's
		// boolean value decides.
		trier(critere == null || critere.getBoolean());
	}
}
