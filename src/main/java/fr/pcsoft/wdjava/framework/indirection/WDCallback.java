/*
 * Finds a procedure by name through reflection and calls it with language values. The current
 * window's instance methods are searched first, then the static methods of each procedure
 * collection class that the project names, in project order. The first match is wrapped together
 * with the object it must be invoked on: the window, or null for a static method. executerProcWL
 * chains the lookup and the call and turns reflection failures back into runtime exceptions.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Procédure appelée par son nom (timer, tri, parcours de fichiers) : procédure locale de la fenêtre en cours
 * ou procédure globale d'une collection du projet.
 */
public class WDCallback
{
	private final Object m_objet;
	private final Method m_methode;

	private WDCallback(Object objet, Method methode)
	{
		m_objet = objet;
		m_methode = methode;
		// Les collections de procédures sont des classes du paquet de l'application
		m_methode.setAccessible(true);
	}

	/**
	 * @param nom le nom de la procédure, avec ou sans le préfixe fWD_ du code généré
	 * @param nbParametres le nombre de paramètres, -1 pour n'importe lequel
	 * @return la procédure, null si ni la fenêtre en cours ni les collections du projet ne l'ont
	 */
	public static WDCallback chercherProcedure(String nom, int nbParametres)
	{
		Object fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		Method m = fenetre != null ? chercher(fenetre.getClass(), nom, nbParametres, false) : null;
		if (m != null)
		{
			return new WDCallback(fenetre, m);
		}
		WDProjet projet = WDProjet.getInstance();
		for (String collection : projet.getNomCollectionProcedure())
		{
			try
			{
				// The collection class is looked up in the same package as the project class. A
				// collection with no such class is skipped.
				m = chercher(Class.forName(projet.getClass().getPackage().getName() + "." + collection), nom, nbParametres, true);
			}
			catch (ClassNotFoundException e)
			{
				m = null;
			}
			if (m != null)
			{
				return new WDCallback(null, m);
			}
		}
		return null;
	}

	private static Method chercher(Class<?> classe, String nom, int nbParametres, boolean statique)
	{
		// Both the given name and the generated form, fWD_ followed by the normalized name, are
		// accepted, ignoring case.
		String nomGenere = "fWD_" + StringUtils.normalize(nom);
		for (Method m : classe.getMethods())
		{
			// Window procedures must be instance methods and collection procedures must be static.
			// The first public method in getMethods order that also has the required parameter
			// count wins, and a count of -1 accepts any count.
			if ((m.getName().equalsIgnoreCase(nom) || m.getName().equalsIgnoreCase(nomGenere))
					&& Modifier.isStatic(m.getModifiers()) == statique && (nbParametres < 0 || m.getParameterCount() == nbParametres))
			{
				return m;
			}
		}
		return null;
	}

	/**
	 * Exécute la procédure chercherProcedure(nom, nombre de paramètres).
	 * 
	 * @return sa valeur de retour (null sans retour)
	 */
	public static WDObjet executerProcWL(String nom, WDObjet[] parametres)
	{
		// The lookup requires exactly as many parameters as were passed.
		WDCallback procedure = chercherProcedure(nom, parametres.length);
		if (procedure == null)
		{
			WDErreurManager.throwError(nom);
		}
		try
		{
			return (WDObjet) procedure.executerProcedureCallback(parametres, 0);
		}
		catch (InvocationTargetException e)
		{
			// A RuntimeException thrown by the procedure is rethrown unchanged; any other cause is
			// wrapped in an IllegalStateException.
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static WDObjet creerParamCallback(String valeur)
	{
		return new WDChaineU(valeur);
	}

	public static WDObjet creerParamCallback(int valeur)
	{
		return new WDEntier(valeur);
	}

	public int getNbParametre()
	{
		return m_methode.getParameterCount();
	}

	/**
	 * Appelle la procédure : les paramètres en trop sont ignorés, ceux qui manquent valent Null.
	 * 
	 * @return sa valeur de retour (null sans retour)
	 */
	public Object executerProcedureCallback(WDObjet[] parametres, int mode) throws IllegalAccessException, InvocationTargetException
	{
		// Arrays.copyOf drops extra arguments and pads with null, and the loop then replaces each
		// null by WDObjet.NULL. For example, two arguments for a three-parameter procedure give a,
		// b, NULL.
		WDObjet[] valeurs = Arrays.copyOf(parametres, getNbParametre());
		for (int i = parametres.length; i < valeurs.length; i++)
		{
			valeurs[i] = WDObjet.NULL;
		}
		// For a void method, invoke returns null.
		return m_methode.invoke(m_objet, (Object[]) valeurs);
	}
}
