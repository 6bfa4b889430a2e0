/*
 * Helpers for naming language classes and for reflective access. Field lookup walks up the class
 * hierarchy, and method calls match the name without case and the parameter count.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Noms des classes et des éléments du langage, et accès par réflexion à leurs membres et méthodes.
 */
public class FormatteurValeur
{
	/**
	 * @return le nom de la classe générée (préfixe compris)
	 */
	public static String getNomClasse(Class<?> classe)
	{
		// getSimpleName drops the package, so a.b.C gives C.
		return classe.getSimpleName();
	}

	public static String formatClass(Class<?> classe)
	{
		return getNomClasse(classe);
	}

	public static String getNomType(WDClasse objet)
	{
		return getNomClasse(objet.getClass());
	}

	/**
	 * @return le nom d'un élément (traitement, procédure) tel qu'un message le cite
	 */
	public static String formaterNom(String nom)
	{
		// Null becomes an empty string so that messages can be concatenated safely.
		return nom != null ? nom : "";
	}

	public static Field findField(Class<?> classe, String nom, String prefixe)
	{
		// The prefix is simply put in front of the name; for example, prefix p and name x look for
		// px.
		return findField(classe, prefixe + nom);
	}

	/**
	 * @return le champ de ce nom (sans casse) de la classe ou de ses parents, null s'il n'y en a pas
	 */
	public static Field findField(Class<?> classe, String nom)
	{
		// Walks from the class up through its superclasses and checks declared fields of any
		// visibility. The nearest class wins.
		for (Class<?> c = classe; c != null; c = c.getSuperclass())
		{
			for (Field f : c.getDeclaredFields())
			{
				if (f.getName().equalsIgnoreCase(nom))
				{
					return f;
				}
			}
		}
		return null;
	}

	/**
	 * Appelle la méthode de ce nom (sans casse) qui prend autant de paramètres.
	 * 
	 * @return sa valeur de retour, null pour une méthode sans retour
	 */
	public static WDObjet invoquerMethode(WDClasse objet, String nom, WDObjet[] parametres)
	{
		// getMethods lists public methods, inherited ones included. The first one in its order
		// with a matching name and parameter count is called.
		for (Method m : objet.getClass().getMethods())
		{
			if (m.getName().equalsIgnoreCase(nom) && m.getParameterCount() == parametres.length)
			{
				try
				{
					Object resultat = m.invoke(objet, (Object[]) parametres);
					// A result that is not a language value, or the result of a void method, gives
					// null.
					return resultat instanceof WDObjet ? (WDObjet) resultat : null;
				}
				catch (InvocationTargetException e)
				{
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
				}
				catch (IllegalAccessException e)
				{
					WDErreurManager.throwError(nom + " : " + e);
				}
			}
		}
		// Reached when no method matches. The message carries the class name and the method name.
		WDErreurManager.throwError(getNomType(objet) + " : " + nom);
		return null;
	}
}
