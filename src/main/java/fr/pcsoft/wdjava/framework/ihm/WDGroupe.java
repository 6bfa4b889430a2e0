/*
 * Groups fields so that one visibility change reaches them all: the group stores its own visible
 * flag, then each member recomputes its visibility.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;
import java.util.List;

/**
 * Groupe de champs : sa visibilité est celle de tous ses champs.
 */
public class WDGroupe extends ObjetIHM
{
	final List<FieldComponent> champs = new ArrayList<FieldComponent>();

	public void init(String nomGroupe)
	{
		setNom(nomGroupe);
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		for (FieldComponent champ : champs)
		{
			champ.appliquerVisibilite();
		}
	}
}
