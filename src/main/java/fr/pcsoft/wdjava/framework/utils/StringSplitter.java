package fr.pcsoft.wdjava.framework.utils;

import java.util.ArrayList;

/**
 * Découpe d'une chaîne sur un séparateur littéral, parties vides comprises.
 */
public class StringSplitter
{
	public static String[] split(String chaine, String separateur)
	{
		ArrayList<String> parties = new ArrayList<>();
		int debut = 0;
		for (int i; !separateur.isEmpty() && (i = chaine.indexOf(separateur, debut)) >= 0; debut = i + separateur.length())
			parties.add(chaine.substring(debut, i));
		parties.add(chaine.substring(debut));
		return parties.toArray(new String[0]);
	}
}
