package fr.pcsoft.wdjava.framework.ihm.binding.fichier.core;

import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichierControle;

/**
 * Parcours du fichier d'une zone répétée en accès direct.
 */
public class PagingZoneRepeteeAccesDirect extends PagingFichierAccesDirect
{
	public PagingZoneRepeteeAccesDirect(ZoneRepeteeFichierControle zone)
	{
		super(zone);
	}
}
