/*
 * Turns an argument into the variable a procedure works on: a scalar is passed through or copied
 * into a new variable of the declared type, and an array is passed through or copied into a new
 * array of the declared shape.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauBase;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.allocation.WDObjectFactory;

/**
 * Paramètres reçus par une procédure ou une fenêtre : la variable locale de chacun.
 */
public class WDParametre
{
	/**
	 * @param valeur la valeur reçue
	 * @param rang la position du paramètre
	 * @param reference vrai si la procédure travaille sur la variable de l'appelant quand elle a déjà le type
	 * @param type le code du type déclaré (8 entier, 10 monétaire, 16 chaîne), 0 sans type
	 * @return la valeur reçue si le paramètre est sans type ou passé par référence avec son type, sinon une
	 *         variable du type déclaré qui en reçoit la valeur
	 */
	public static WDObjet traiterParametre(WDObjet valeur, int rang, boolean reference, int type)
	{
		// && binds before ||, so this reads: untyped, or by reference with a value already of the
		// declared type; e.g. type 8 by reference with an integer value returns the caller's
		// variable, while a string value (16) gets a new integer copy that the caller never sees.
		if (type == 0 || reference && valeur.getValeur().getTypeVar() == type)
		{
			return valeur;
		}
		WDObjet local = WDObjectFactory.createObject(type);
		local.setValeur(valeur);
		return local;
	}

	/**
	 * @return le tableau reçu (ou Null, paramètre absent) s'il est passé par référence, sinon sa copie dans un
	 *         tableau des dimensions et du type d'éléments déclarés
	 */
	public static WDObjet traiterParametreTableau(WDObjet valeur, int rang, boolean reference, int[] dimensions, int typeElement, IWDAllocateur allocateur)
	{
		if (reference || !(valeur.getValeur() instanceof WDTableauBase))
		{
			return valeur;
		}
		// An allocator, when given, takes the place of typeElement for the elements, and the
		// array's rank is the number of declared dimensions.
		WDTableauSimple local = allocateur != null ? new WDTableauSimple(dimensions.length, dimensions, 0, allocateur)
				: new WDTableauSimple(dimensions.length, dimensions, 0, typeElement);
		local.copierTableau((WDTableauBase) valeur.getValeur());
		return local;
	}
}
