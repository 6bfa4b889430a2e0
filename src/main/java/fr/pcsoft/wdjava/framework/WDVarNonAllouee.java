/*
 * A single shared instance, ref, with a private constructor, stands for an unallocated variable.
 * Its getValeur raises an error, so every forwarded read, write or operator fails, while isNotNull
 * lets callers test it without error.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/**
 * Variable globale déclarée mais pas encore allouée : elle est remplacée par sa valeur à l'initialisation.
 */
public class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	/**
	 * Une variable non allouée n'a pas de valeur : toute lecture ou écriture est une erreur.
	 */
	@Override
	public WDObjet getValeur()
	{
		WDErreurManager.throwError(getNomType());
		return null;
	}

	@Override
	public boolean isNotNull()
	{
		return false;
	}
}
