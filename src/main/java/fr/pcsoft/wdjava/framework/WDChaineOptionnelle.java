/*
 * Optional separator in a concatenation: opPlus puts itself before the right operand unless that
 * operand already starts with it, so "/" + "/fichier" and "/" + "fichier" both give "/fichier".
 */
package fr.pcsoft.wdjava.framework;

/**
 * Chaîne optionnelle [sep] d'une concaténation : elle n'est ajoutée que si le texte qu'elle joint ne la porte
 * pas déjà de son côté ("rep" + ["/"] + "fichier").
 */
public class WDChaineOptionnelle extends WDChaine
{
	public WDChaineOptionnelle(String valeur)
	{
		super(valeur);
	}

	@Override
	public WDObjet opPlus(WDObjet o)
	{
		String droite = o.getString();
		return new WDChaineU(droite.startsWith(m_strValeur) ? droite : m_strValeur + droite);
	}
}
