/*
 * Button field that builds a BoutonView and refreshes it from stored properties in majVue. The
 * property setters store image paths, alignments and styles, and some of them call rafraichir.
 * majVue then loads the background image and the icon, chooses the background colour, and sets the
 * text and its gravity. The package-visible fields are shared state read by BoutonView, and the
 * button's value is its label, so setValeur renames it.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.dessin.peintre.ImagePeintre;
import fr.pcsoft.wdjava.framework.ihm.graphics.font.FontBase;

/**
 * Bouton (vue BoutonView) : libellé, image de fond par état (sélecteur de ressources), icône, état grisé.
 * Un bouton de type abandon (3) répond aussi à la touche Retour.
 */
public class WDBouton extends FieldComponent
{
	private static final int TYPE_ABANDON = 3;

	// Lus par BoutonView
	BoutonView composant = null;
	boolean enfonce = false;
	ImagePeintre fond = null;
	ImagePeintre fondEnfonce = null;
	Drawable icone = null;
	boolean libelleVisible = true;
	boolean modeBascule = false;
	/**
	 * Icon position packed into the upper 16 bits by setImage; it stays 0 until setImage is called
	 * with a position.
	 */
	int options = 0;

	private int typeBouton = 0;
	private String imageFond = "";
	private String image = "";
	private int couleurCadre = -1;
	/**
	 * Horizontal alignment code, remapped in majVue: 2 and 5 become 2, 1 stays 1, and any other
	 * value becomes 0.
	 */
	private int alignementH = 1;
	private int alignementV = 1;

	@Override
	protected View creerVue(Context context)
	{
		composant = new BoutonView(this, context);
		return composant;
	}

	@Override
	protected void majVue(View v)
	{
		final BoutonView b = (BoutonView) v;
		composant = b;
		final Drawable imageDeFond = chargerImage(v.getContext(), imageFond);
		fond = imageDeFond != null ? new ImagePeintre(imageDeFond) : null;
		// The pressed background reuses the normal one, so both states look the same.
		fondEnfonce = fond;
		// A background image takes priority over the frame colour: couleurFond is -1 when an image
		// loaded, and otherwise the colour given to setStyleCadreRepos.
		couleurFond = fond != null ? -1 : couleurCadre;
		if (fond != null)
		{
			// Clears the view's own background so the image painted through fond is not stacked on
			// the default one.
			b.setBackground(null);
		}
		super.majVue(v);
		icone = chargerImage(v.getContext(), image);
		if (icone != null)
		{
			// The icon's side is the smaller design dimension scaled to the screen; a 40x120
			// button at scale 2 gives 80, so a 100x60 icon is bounded to 80x60.
			final int cote = Math.round(Math.min(hauteur, largeur) * WDLayout.getEchelle(v.getContext()));
			icone.setBounds(0, 0, Math.min(cote, icone.getIntrinsicWidth()), Math.min(cote, icone.getIntrinsicHeight()));
		}
		// A hidden label leaves the text empty, and libelleVisible carries that choice to
		// BoutonView.
		libelleVisible = presenceLibelle;
		b.setText(presenceLibelle ? libelle : "");
		// Keeps the label's case as typed instead of the platform's all-caps style for buttons.
		b.setAllCaps(false);
		// For example, alignementH 5 gives 2, 1 gives 1 and 3 gives 0; alignementV is passed on
		// unchanged.
		b.setGravity(gravite(alignementH == 2 || alignementH == 5 ? 2 : alignementH == 1 ? 1 : 0, alignementV));
	}

	public boolean isBoutonAbandon()
	{
		return typeBouton == TYPE_ABANDON;
	}

	// Valeur : le libellé

	@Override
	public WDObjet getValeur()
	{
		return new WDChaineU(libelle);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Assigning any value renames the button through setLibelle.
		setLibelle(valeur.getString());
	}

	// Propriétés

	public void setTypeBouton(int type)
	{
		this.typeBouton = type;
	}

	public void setTypeActionPredefinie(int action)
	{
	}

	public void setBoutonOnOff(boolean bascule)
	{
		this.modeBascule = bascule;
	}

	/**
	 * Icône : chemin, nombre d'états, position par rapport au libellé (2 : à gauche).
	 */
	public void setImage(String image, int etats, int position)
	{
		this.image = image;
		// Position 2 maps to Gravity.LEFT, 1 to Gravity.TOP and any other value to 0, then the
		// result is shifted 16 bits, so position 3 gives 0.
		options = (position == 2 ? Gravity.LEFT : position == 1 ? Gravity.TOP : 0) << 16;
		rafraichir();
	}

	public void setImage(String image)
	{
		this.image = image;
		rafraichir();
	}

	public void setImageEtat(int etats)
	{
	}

	public void setImageFondEtat(int etats)
	{
	}

	/**
	 * Image de fond (avec son suffixe d'états et de découpe), mode d'affichage.
	 */
	public void setImageFond(String image, int mode, int x, int y, int transparence)
	{
		this.imageFond = image;
		rafraichir();
	}

	public void setImageFond9Images(int[] modes, int gauche, int haut, int droite, int bas)
	{
	}

	public void setLibelleHAlign(int alignement)
	{
		this.alignementH = alignement;
	}

	public void setLibelleVAlign(int alignement)
	{
		this.alignementV = alignement;
	}

	public void setStyleLibelleRepos(int couleur, FontBase police)
	{
		// The resting style goes through setStyleLibelle with 0 as its last argument; the hover
		// and pressed styles are not stored.
		setStyleLibelle(couleur, police, 0);
	}

	public void setStyleLibelleSurvol(int couleur, FontBase police)
	{
	}

	public void setStyleLibelleEnfonce(int couleur, FontBase police)
	{
	}

	/**
	 * Cadre au repos : type, couleur de fond, couleur du bord, épaisseur, arrondis.
	 */
	public void setStyleCadreRepos(int type, int couleurFond, int couleurBord, int epaisseur, int arrondiX, int arrondiY)
	{
		// Only the background colour is kept; majVue uses it when no background image loads.
		this.couleurCadre = couleurFond;
	}

	public void setStyleCadreSurvol(int type, int couleurFond, int couleurBord, int epaisseur, int arrondiX, int arrondiY)
	{
	}

	public void setStyleCadreEnfonce(int type, int couleurFond, int couleurBord, int epaisseur, int arrondiX, int arrondiY)
	{
	}

	@Override
	public void release()
	{
		// Drops the view and drawable references before the parent release.
		composant = null;
		fond = null;
		fondEnfonce = null;
		icone = null;
		super.release();
	}
}
