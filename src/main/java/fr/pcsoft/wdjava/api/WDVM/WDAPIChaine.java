package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;

import java.util.Locale;

/**
 * Fonctions sur les chaînes.
 */
public class WDAPIChaine
{
	/**
	 * Option de chaineOccurrence : sans tenir compte de la casse.
	 */
	private static final int SANS_CASSE = 4;

	/**
	 * @return le chemin terminé par le séparateur de répertoires (un chemin vide reste vide)
	 */
	public static WDObjet completeRep(String chemin)
	{
		return new WDChaineU(FileUtils.withTrailingSeparator(chemin));
	}

	/**
	 * @return le motif où %1, %2 ... sont remplacés par les paramètres
	 */
	public static WDObjet chaineConstruit(WDObjet motif, String[] parametres)
	{
		return new WDChaineU(StringUtils.format(motif.getString(), parametres));
	}

	/**
	 * @return le caractère de code donné
	 */
	public static WDObjet caract(int code)
	{
		return new WDChaineU(String.valueOf((char) code));
	}

	/**
	 * @return le nombre d'occurrences (sans chevauchement) de la recherche dans le texte
	 */
	public static WDObjet chaineOccurrence(WDObjet texte, WDObjet recherche, int options)
	{
		String s = texte.getString(), r = recherche.getString();
		if ((options & SANS_CASSE) != 0)
		{
			s = s.toLowerCase(Locale.ROOT);
			r = r.toLowerCase(Locale.ROOT);
		}
		int nb = 0;
		for (int i = r.isEmpty() ? -1 : s.indexOf(r); i >= 0; i = s.indexOf(r, i + r.length()))
		{
			nb++;
		}
		return new WDEntier(nb);
	}

	/**
	 * @return le champ de rang donné (à partir de 1) du texte découpé par le séparateur, ou EOT (caract(4))
	 *         au-delà du dernier
	 */
	public static WDObjet extraitChaine(WDObjet texte, int rang, WDObjet separateur)
	{
		String[] champs = StringUtils.split(texte.getString(), separateur.getString());
		return new WDChaineU(rang >= 1 && rang <= champs.length ? champs[rang - 1] : "\u0004");
	}

	/**
	 * @return le nombre en tête du texte (0 s'il n'y en a pas)
	 */
	public static WDObjet val(WDObjet texte)
	{
		return new WDReel(new WDChaine(texte.getString()).atof());
	}

	public static WDObjet majuscule(WDObjet texte)
	{
		return new WDChaineU(texte.getString().toUpperCase(Locale.ROOT));
	}

	/**
	 * @return le texte sans les espaces de début et de fin
	 */
	public static WDObjet sansEspace(WDObjet texte)
	{
		return new WDChaineU(texte.getString().replaceAll("^[ \\t]+|[ \\t]+$", ""));
	}
}
