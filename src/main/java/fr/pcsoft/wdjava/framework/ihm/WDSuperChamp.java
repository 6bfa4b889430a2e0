/*
 * Container field whose child fields are laid out in their own WDLayout. creerVue builds that
 * layout, wrapped in a ScrollView when the useful height exceeds the field height. ajouter places
 * children in it, and init and screen/file copies are passed down to every child.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Superchamp : un conteneur de champs placés dans son propre espace (sa taille utile), déplacé d'un bloc.
 */
public class WDSuperChamp extends FieldComponent
{
	private final Map<String, FieldComponent> champs = new LinkedHashMap<String, FieldComponent>();
	private int largeurUtile = 0;
	private int hauteurUtile = 0;

	private WDLayout contenu = null;

	/**
	 * Vue : les champs du superchamp dans son espace (ses positions sont celles de la fenêtre, à partir de la
	 * position initiale du superchamp), qui défile verticalement s'il est plus haut que le superchamp.
	 */
	@Override
	protected View creerVue(Context context)
	{
		// The inner layout is at least as large as the field and as the useful size. Its origin is
		// the superchamp's position, so children placed in window coordinates land at the right
		// local spot.
		contenu = new WDLayout(context, Math.max(largeur, largeurUtile), Math.max(hauteur, hauteurUtile));
		contenu.origineX = posX;
		contenu.origineY = posY;
		// Only vertical overflow scrolls; a useful width larger than the field is not scrolled.
		if (hauteurUtile <= hauteur)
		{
			return contenu;
		}
		final ScrollView defilement = new ScrollView(context);
		defilement.addView(contenu);
		return defilement;
	}

	/**
	 * Ajoute un champ au superchamp.
	 */
	public void ajouter(String nomChamp, FieldComponent champ)
	{
		champs.put(nomChamp, champ);
		champ.parentIHM = this;
		// getVue is called for its effect of creating the view, which sets contenu before the
		// child is placed.
		getVue();
		contenu.ajouterVue(champ.getVue(), champ);
		champ.appliquerVisibilite();
	}

	@Override
	protected void executerPCode(int type)
	{
		// The superchamp's own init runs before its children's; the children are taken from a copy
		// of the map.
		super.executerPCode(type);
		if (type == PCODE_INIT)
		{
			final List<FieldComponent> liste = new ArrayList<FieldComponent>(champs.values());
			for (FieldComponent champ : liste)
			{
				champ.appelPCode(PCODE_INIT);
			}
		}
	}

	@Override
	public void ecranVersFichier(String fichier)
	{
		for (FieldComponent champ : champs.values())
		{
			champ.ecranVersFichier(fichier);
		}
	}

	@Override
	public void fichierVersEcran(String fichier)
	{
		for (FieldComponent champ : champs.values())
		{
			champ.fichierVersEcran(fichier);
		}
	}

	public void setTailleUtile(int largeur, int hauteur)
	{
		// Read only by creerVue, so it must be set before the view is created.
		this.largeurUtile = largeur;
		this.hauteurUtile = hauteur;
	}
}
