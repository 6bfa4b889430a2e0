/*
 * Base of a window field backed by an Android view. Setters store properties and call rafraichir,
 * which does nothing until terminerInitialisation has run; after that it builds the view on demand
 * through getVue, reapplies properties through majVue and updates visibility from isAffiche. The
 * activerEcouteurXxx flags are read when getVue creates the view, and the listeners they install
 * go through declencher to executerPCode and the overridable handlers. Values are kept as strings,
 * formatted for display by getTexteAffiche and exchanged with bound data-file items by
 * ecranVersFichier and fichierVersEcran.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.cache.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.cache.FontCache;
import fr.pcsoft.wdjava.framework.ihm.graphics.font.FontBase;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.ressource.ResourceManager;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Champ d'une fenêtre sur une vue Android : position et taille dans l'espace de conception avec leur ancrage,
 * plan, visibilité, état, libellé, couleurs, police, images, valeur, liaison fichier, et les écouteurs que
 * activerEcouteurXxx pose et qui lancent les traitements du champ.
 */
public abstract class FieldComponent extends ObjetIHM implements ScreenFileMapper, Cloneable, UIElement, UIField, PCodeField
{
	/**
	 * Prefix that chargerImage strips from an image path before looking it up in resources or on
	 * disk.
	 */
	private static final String PREFIXE_IMAGE_SYSTEME = "##SYSTEM##";

	// Bits de l'ancrage : déplacement vertical, étirement vertical, déplacement horizontal, étirement horizontal
	private static final int ANCRAGE_BAS = 1;
	private static final int ANCRAGE_HAUTEUR = 2;
	private static final int ANCRAGE_DROITE = 4;
	private static final int ANCRAGE_LARGEUR = 8;

	/**
	 * Vue Android du champ (pour un champ de zone répétée, celle de la ligne en cours d'affichage).
	 */
	protected View vue = null;
	protected int plan = 0;
	protected int altitude = 0;
	private int numTab = 0;
	private boolean navigable = true;
	private int ancrage = 0;
	/**
	 * Per-mille rates that calculerRect applies to the container's growth for move X, move Y,
	 * width and height; 1000 passes the full growth on.
	 */
	private final int[] tauxAncrage = {1000, 1000, 1000, 1000};
	protected boolean presenceLibelle = true;
	/**
	 * -1 means no colour was set, and majVue and majTexte then leave the view's own colour
	 * untouched; the same holds for couleurFond.
	 */
	protected int couleurTexte = -1;
	protected int couleurFond = -1;
	protected FontBase police = null;
	protected int cadrageHorizontal = 0;
	protected int cadrageVertical = 0;
	/**
	 * Always held as a string, because setValeur stores the string form of whatever value it
	 * receives.
	 */
	protected WDObjet valeurChamp = new WDChaineU("");
	// Types de saisie : texte, numérique, date, monétaire
	static final int SAISIE_NUMERIQUE = 1;
	static final int SAISIE_DATE = 2;
	static final int SAISIE_MONETAIRE = 4;
	/**
	 * Zero, or any unlisted code, means plain text; only the codes above change how
	 * getTexteAffiche formats the value.
	 */
	protected int typeSaisie = 0;
	protected String masqueSaisie = "";
	/**
	 * Bound file and item stay null until setLiaisonFichier; while fichierLie is null the field is
	 * never bound.
	 */
	private String fichierLie = null;
	private String rubriqueLiee = null;
	private WDGroupe groupe = null;
	private final Rect rectLibelle = new Rect();
	private final Rect rectPrincipal = new Rect();
	/**
	 * Until terminerInitialisation sets this, rafraichir does nothing, so initialisation setters
	 * only store their values.
	 */
	private boolean initTermine = false;
	// Vrai pendant que rafraichir met la vue à jour
	boolean majEnCours = false;

	// Ecouteurs demandés par activerEcoute
	boolean ecouteClic = false;
	boolean ecouteModification = false;
	boolean ecouteFocus = false;
	boolean ecouteSelection = false;
	// Appui long écouté ; traitement multitouch demandé (setPCodeMultitouch)
	boolean longClickActif = false;
	protected boolean pcodeMultitouch = false;
	// Dans une zone répétée : les attributs qui montrent le champ, et sa copie éditée dans une ligne
	public final List<WDAttributZR> attributsZR = new ArrayList<WDAttributZR>();
	/**
	 * Created lazily by clonerChampPourZR; its existence is what isValeurModifiee reports.
	 */
	private FieldComponent cloneZR = null;

	/**
	 * Crée une vue du champ (la vue du champ, ou celle d'une ligne de zone répétée).
	 */
	protected abstract View creerVue(Context context);

	/**
	 * Applique les propriétés du champ à une de ses vues.
	 */
	protected void majVue(View v)
	{
		// Only state 4 disables the view; every other state leaves it enabled.
		v.setEnabled(etat != 4);
		if (couleurFond != -1)
		{
			v.setBackgroundColor(ColorUtils.toArgbCode(couleurFond));
		}
		// A CadreLibelle gets the text settings on its label, which shows libelle and is GONE when
		// presenceLibelle is false; a bare TextView gets only the text settings.
		if (v instanceof CadreLibelle)
		{
			final TextView t = ((CadreLibelle) v).libelle;
			majTexte(t);
			t.setText(libelle);
			t.setVisibility(presenceLibelle ? View.VISIBLE : View.GONE);
		}
		else if (v instanceof TextView)
		{
			majTexte((TextView) v);
		}
	}

	/**
	 * Vue d'un champ qui a un libellé à côté de sa partie principale (saisie, combo, interrupteur).
	 */
	static final class CadreLibelle extends FrameLayout
	{
		final TextView libelle;
		final View principal;

		CadreLibelle(Context context, View principal)
		{
			super(context);
			this.libelle = new TextView(context);
			this.principal = principal;
		}
	}

	/**
	 * @return la vue du champ : la partie principale, avec son libellé à la place que le champ lui donne s'il en a une
	 */
	protected final View avecLibelle(Context context, View principal)
	{
		// Rect.isEmpty is true for zero width or height, the state of both rectangles until
		// setRectLibelle and setRectCompPrincipal run; then the principal view is returned alone
		// and majVue skips the label.
		if (rectLibelle.isEmpty() || rectPrincipal.isEmpty())
		{
			return principal;
		}
		final CadreLibelle cadre = new CadreLibelle(context, principal);
		cadre.addView(cadre.libelle, parametres(context, rectLibelle));
		cadre.addView(principal, parametres(context, rectPrincipal));
		return cadre;
	}

	private static FrameLayout.LayoutParams parametres(Context context, Rect r)
	{
		// Design units are scaled by the layout factor and rounded: with scale 1.5, a 100x20
		// rectangle at (10, 4) becomes 150x30 pixels with margins 15 and 6.
		final float echelle = WDLayout.getEchelle(context);
		final FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(Math.round(r.width() * echelle), Math.round(r.height() * echelle));
		p.leftMargin = Math.round(r.left * echelle);
		p.topMargin = Math.round(r.top * echelle);
		return p;
	}

	/**
	 * @return la partie principale d'une vue du champ
	 */
	static View principal(View v)
	{
		return v instanceof CadreLibelle ? ((CadreLibelle) v).principal : v;
	}

	/**
	 * Applique couleur, police et cadrage du libellé à une vue texte.
	 */
	protected final void majTexte(TextView t)
	{
		// Padding is zeroed so that text placement depends only on the gravity set below.
		t.setIncludeFontPadding(false);
		t.setPadding(0, 0, 0, 0);
		if (couleurTexte != -1)
		{
			t.setTextColor(ColorUtils.toArgbCode(couleurTexte));
		}
		if (police != null)
		{
			police.appliquer(t, WDLayout.getEchelle(t.getContext()));
		}
		t.setGravity(gravite(cadrageHorizontal, cadrageVertical));
	}

	static int gravite(int horizontal, int vertical)
	{
		// Code 1 centres, and 2 goes right or bottom; any other value falls back to left and top.
		// Example: gravite(2, 1) gives RIGHT | CENTER_VERTICAL.
		return (horizontal == 1 ? Gravity.CENTER_HORIZONTAL : horizontal == 2 ? Gravity.RIGHT : Gravity.LEFT)
				| (vertical == 1 ? Gravity.CENTER_VERTICAL : vertical == 2 ? Gravity.BOTTOM : Gravity.TOP);
	}

	/**
	 * Pose sur une vue du champ les écouteurs demandés par activerEcoute.
	 */
	protected void installerEcouteurs(final View v)
	{
		// Click listens on the whole view and focus on its principal part; the focus callback
		// still hands declencher the whole view v, not the part whose focus changed.
		if (ecouteClic)
		{
			v.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View source)
				{
					declencher(source, PCODE_CLIC);
				}
			});
		}
		if (ecouteFocus)
		{
			principal(v).setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View source, boolean focus)
				{
					declencher(v, focus ? PCODE_ENTREE : PCODE_SORTIE);
				}
			});
		}
	}

	/**
	 * Evénement d'une vue du champ : lance le traitement s'il est demandé ; dans une zone répétée, la ligne de la
	 * vue devient la ligne en cours, et ses attributs reçoivent ensuite les valeurs de ses champs.
	 */
	protected final void declencher(View source, int pcode, boolean traitement)
	{
		// Only a field whose direct parent is a WDZoneRepetee gets line handling; elsewhere ligne
		// stays null and only the treatment runs.
		final WDZoneRepetee zone = parentIHM instanceof WDZoneRepetee ? (WDZoneRepetee) parentIHM : null;
		// The line under the source view becomes the current one before the treatment runs, so the
		// treatment works on that line.
		final ItemRepete ligne = zone != null ? zone.positionnerSurVue(source, this) : null;
		if (traitement)
		{
			appelPCode(pcode);
		}
		// The line's attributes are written back after the treatment, even when traitement is
		// false.
		if (zone != null)
		{
			zone.enregistrerLigne(ligne);
		}
	}

	protected final void declencher(View source, int pcode)
	{
		declencher(source, pcode, true);
	}

	@Override
	protected void executerPCode(int type)
	{
		// Known codes go to the overridable handlers below; any other code is left to the parent
		// class.
		switch (type)
		{
			case PCODE_CLIC:
				clicSurBoutonGauche();
				break;
			case PCODE_MODIFICATION:
				modification();
				break;
			case PCODE_ENTREE:
				entreeChamp();
				break;
			case PCODE_SORTIE:
				sortieChamp();
				break;
			case PCODE_SELECTION_LIGNE:
				selectionLigne();
				break;
			default:
				super.executerPCode(type);
		}
	}

	// Traitements que le code généré surcharge

	public void clicSurBoutonGauche()
	{
	}

	public void modification()
	{
	}

	public void entreeChamp()
	{
	}

	public void sortieChamp()
	{
	}

	public void selectionLigne()
	{
	}

	// Ecouteurs

	public void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	public void activerEcouteurModification()
	{
		ecouteModification = true;
	}

	public void activerEcouteurFocus()
	{
		ecouteFocus = true;
	}

	public void activerEcouteurSelection()
	{
		ecouteSelection = true;
	}

	public boolean isPCodeMultitouch()
	{
		return pcodeMultitouch;
	}

	/**
	 * Passe le focus au champ suivant de la vue.
	 */
	public void transfererFocus()
	{
		// focusSearch looks forward for the next focusable view; with no view yet, or nothing
		// after it, focus stays where it is.
		final View suivant = vue != null ? vue.focusSearch(View.FOCUS_FORWARD) : null;
		if (suivant != null)
		{
			suivant.requestFocus();
		}
	}

	// Vue

	/**
	 * @return la vue du champ, créée au premier besoin dans l'activité de sa fenêtre
	 */
	public View getVue()
	{
		if (vue == null)
		{
			// The view is made in the window's activity on the first call, and listeners are
			// installed only at that moment.
			vue = creerVue(fenetre.getActivite());
			installerEcouteurs(vue);
		}
		return vue;
	}

	@Override
	public Object getUIComp()
	{
		return vue;
	}

	@Override
	public void terminerInitialisation()
	{
		// The field is marked initialised before rafraichir so that this first refresh actually
		// reaches the view.
		super.terminerInitialisation();
		initTermine = true;
		rafraichir();
	}

	/**
	 * Réapplique les propriétés à la vue, une fois le champ initialisé ; pendant ce temps, les écouteurs de la vue
	 * ne lancent pas les traitements réservés aux actions de l'utilisateur.
	 */
	protected final void rafraichir()
	{
		// With no window or no activity there is nothing to draw into, and the call does nothing.
		if (initTermine && fenetre != null && fenetre.getActivite() != null)
		{
			// The flag is cleared in finally so an exception inside majVue cannot leave it stuck
			// at true.
			majEnCours = true;
			try
			{
				majVue(getVue());
			}
			finally
			{
				majEnCours = false;
			}
			appliquerVisibilite();
		}
	}

	/**
	 * @return vrai si le champ est à afficher : visible, de son groupe visible, et du plan 0 ou du plan de sa fenêtre
	 */
	boolean isAffiche()
	{
		// A field inside another container, or with no window, ignores window planes. Example:
		// plan 2 while the window's planEnCours is 1 hides the field; plan 0 shows on every plane.
		return visible && (groupe == null || groupe.visible)
				&& (plan == 0 || parentIHM != null || fenetre == null || plan == fenetre.planEnCours);
	}

	public void appliquerVisibilite()
	{
		appliquerVisibilite(true);
	}

	/**
	 * Montre le champ s'il est à afficher et que visible est vrai, le cache sinon.
	 */
	public void appliquerVisibilite(boolean visible)
	{
		if (vue != null)
		{
			// Passing false always hides; true shows only when isAffiche agrees. GONE also frees
			// the field's layout space.
			vue.setVisibility(visible && isAffiche() ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Changement de plan de la fenêtre.
	 */
	public void majPlan(int planFenetre)
	{
		// Visibility is recomputed against the window's own planEnCours through isAffiche.
		appliquerVisibilite();
	}

	@Override
	public void prendreFocus()
	{
		if (vue != null)
		{
			principal(vue).requestFocus();
		}
	}

	@Override
	public boolean isChamp()
	{
		return true;
	}

	public boolean isZoneRepetee()
	{
		return false;
	}

	@Override
	public void copier()
	{
		actionTexte(android.R.id.copy);
	}

	@Override
	public void couper()
	{
		actionTexte(android.R.id.cut);
	}

	@Override
	public void coller()
	{
		actionTexte(android.R.id.paste);
	}

	/**
	 * Action du menu d'édition d'Android sur le texte sélectionné du champ, s'il montre un texte.
	 */
	private void actionTexte(int action)
	{
		// Copy, cut and paste act only on a principal part that is a TextView; any other view, or
		// no view, ignores them.
		final View v = vue != null ? principal(vue) : null;
		if (v instanceof TextView)
		{
			((TextView) v).onTextContextMenuItem(action);
		}
	}

	// Géométrie

	/**
	 * Rectangle du champ dans l'espace de conception, son conteneur ayant grandi de dx, dy.
	 */
	void calculerRect(int dx, int dy, Rect r)
	{
		// Each anchor bit adds a share of the growth, with the product divided by 1000 in integer
		// arithmetic: posX 10, dx 50 and rate 500 give 10 + 25000/1000 = 35, while dx 3 at rate
		// 500 adds only 1.
		int px = posX, py = posY, l = largeur, h = hauteur;
		if ((ancrage & ANCRAGE_DROITE) != 0)
		{
			px += dx * tauxAncrage[0] / 1000;
		}
		if ((ancrage & ANCRAGE_BAS) != 0)
		{
			py += dy * tauxAncrage[1] / 1000;
		}
		if ((ancrage & ANCRAGE_LARGEUR) != 0)
		{
			l += dx * tauxAncrage[2] / 1000;
		}
		if ((ancrage & ANCRAGE_HAUTEUR) != 0)
		{
			h += dy * tauxAncrage[3] / 1000;
		}
		// Rect takes right and bottom edges, so width and height are added to the moved origin.
		r.set(px, py, px + l, py + h);
	}

	private void replacer()
	{
		if (vue != null)
		{
			// Only a layout pass is requested on the existing view; with no view yet, nothing
			// happens.
			vue.requestLayout();
		}
	}

	public void setAltitude(int altitude)
	{
		this.altitude = altitude;
	}

	public void setAncrage(int ancrage)
	{
		this.ancrage = ancrage;
	}

	public void setTauxAncrage(int x, int y, int largeur, int hauteur)
	{
		tauxAncrage[0] = x;
		tauxAncrage[1] = y;
		tauxAncrage[2] = largeur;
		tauxAncrage[3] = hauteur;
	}

	public void setColonne(int x)
	{
		this.posX = x;
		replacer();
	}

	public void setLigne(int y)
	{
		this.posY = y;
		replacer();
	}

	public WDObjet getColonne()
	{
		return new WDEntier(posX);
	}

	public WDObjet getLigne()
	{
		return new WDEntier(posY);
	}

	public WDObjet getLargeur()
	{
		return new WDEntier(largeur);
	}

	public WDObjet getHauteur()
	{
		return new WDEntier(hauteur);
	}

	public int _getX()
	{
		return posX;
	}

	public int _getY()
	{
		return posY;
	}

	public int _getLargeur()
	{
		return largeur;
	}

	public int _getHauteur()
	{
		return hauteur;
	}

	public void setPositionChamp(int x, int y, boolean justifie)
	{
		setPositionInitiale(x, y);
		replacer();
	}

	public void setTailleChamp(int largeur, int hauteur, boolean justifie)
	{
		setTailleInitiale(largeur, hauteur);
		replacer();
	}

	// Propriétés posées à l'initialisation sans effet sur Android

	public void setNumTab(int numTab)
	{
		this.numTab = numTab;
	}

	public void setNavigable(boolean navigable)
	{
		this.navigable = navigable;
	}

	@Override
	public int _getNumTab()
	{
		return numTab;
	}

	public int _getAltitude()
	{
		return altitude;
	}

	/**
	 * @return vrai si le champ prend le focus en passant d'un champ à l'autre : navigable, actif, et affiché si
	 *         <i>affiche</i>
	 */
	public boolean estNavigable(boolean affiche)
	{
		// Only state 0 is navigable; with affiche false, a hidden field still counts.
		return navigable && etat == 0 && (!affiche || isAffiche());
	}

	public void setLettreAppel(int lettre)
	{
	}

	public void setEllipse(int ellipse)
	{
	}

	public void setRectLibelle(int x, int y, int largeur, int hauteur)
	{
		// Stored as left, top, right and bottom in design units; avecLibelle reads both rectangles
		// only when the view is created.
		rectLibelle.set(x, y, x + largeur, y + hauteur);
	}

	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur)
	{
		rectPrincipal.set(x, y, x + largeur, y + hauteur);
	}

	// Plan, visibilité, état

	@Override
	public void setPlan(int plan)
	{
		this.plan = plan;
		appliquerVisibilite();
	}

	@Override
	public WDObjet getPlan()
	{
		return new WDEntier(plan);
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		appliquerVisibilite();
	}

	@Override
	public void setEtat(int etat)
	{
		super.setEtat(etat);
		rafraichir();
	}

	public void setGroupe(WDGroupe groupe)
	{
		this.groupe = groupe;
		// The field also registers itself in the group's list, and isAffiche then follows the
		// group's visibility.
		groupe.champs.add(this);
	}

	// Apparence

	@Override
	public void setLibelle(String libelle)
	{
		super.setLibelle(libelle);
		rafraichir();
	}

	public void setPresenceLibelle(boolean presence)
	{
		// No rafraichir follows, so the change shows at the next refresh.
		this.presenceLibelle = presence;
	}

	public void setCadrageHorizontal(int cadrage)
	{
		this.cadrageHorizontal = cadrage;
	}

	public void setCadrageVertical(int cadrage)
	{
		this.cadrageVertical = cadrage;
	}

	/**
	 * Style du libellé : couleur, police, options.
	 */
	public void setStyleLibelle(int couleur, FontBase police, int options)
	{
		this.couleurTexte = couleur;
		this.police = police;
	}

	/**
	 * Style du libellé : couleur, couleur de fond, police, options.
	 */
	public void setStyleLibelle(int couleur, int couleurFond, FontBase police, int options)
	{
		setStyleLibelle(couleur, police, options);
		// The background is set after the shorter overload; -1 leaves the view background
		// untouched in majVue.
		this.couleurFond = couleurFond;
	}

	/**
	 * Cadre extérieur : type, couleur de fond, couleur du bord, épaisseur, arrondis.
	 */
	public void setCadreExterieur(int type, int couleurFond, int couleurBord, int epaisseur, int arrondiX, int arrondiY)
	{
		// Only a set background colour (not -1) is kept; -1 keeps the earlier couleurFond.
		if (couleurFond != -1)
		{
			this.couleurFond = couleurFond;
		}
	}

	@Override
	public void setCouleur(int couleur)
	{
		this.couleurTexte = couleur;
		rafraichir();
	}

	@Override
	public void setCouleurFond(int couleur)
	{
		this.couleurFond = couleur;
		rafraichir();
	}

	/**
	 * Police créée par le code généré (taille négative : en points ; options : 1 gras, 2 italique, 4 souligné, 8 barré).
	 */
	public static FontBase creerPolice(String nom, double taille, int options)
	{
		// Each option bit becomes one flag, so options 3 gives bold and italic; the font comes
		// from FontCache.
		return FontCache.createCachedFont(nom, taille, (options & 1) != 0, (options & 2) != 0, (options & 4) != 0, (options & 8) != 0);
	}

	/**
	 * Image d'un chemin de conception (avec son suffixe) par les ressources enregistrées par ajouterFichierAssocie,
	 * ou d'un fichier ; null si rien ne lui correspond.
	 */
	static Drawable chargerImage(Context context, String chemin)
	{
		if (chemin == null || chemin.equals(""))
		{
			return null;
		}
		// Once the prefix is removed, the path is looked up like any other.
		if (chemin.startsWith(PREFIXE_IMAGE_SYSTEME))
		{
			chemin = chemin.substring(PREFIXE_IMAGE_SYSTEME.length());
		}
		final int id = ResourceManager.getResourceId(chemin);
		// A positive resource id takes precedence over a file at the same path; otherwise the path
		// is tried as a file, and a file that doesn't decode yields null.
		if (id > 0)
		{
			return context.getResources().getDrawable(id, context.getTheme());
		}
		if (new File(chemin).isFile())
		{
			final Bitmap bitmap = BitmapFactory.decodeFile(chemin);
			if (bitmap != null)
			{
				return new BitmapDrawable(context.getResources(), bitmap);
			}
		}
		return null;
	}

	// Valeur

	@Override
	public WDObjet getValeur()
	{
		return valeurChamp;
	}

	@Override
	public String getString()
	{
		return getValeur().getString();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Storing the string form means a later getValeur returns a string object, whatever type
		// was passed.
		valeurChamp = new WDChaineU(valeur.getString());
		rafraichir();
	}

	public void setValeurInitiale(String valeur)
	{
		setValeur(new WDChaineU(valeur));
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// Label, visibility, state and value are served here; every other property goes to the
		// parent class.
		switch (propriete)
		{
			case PROP_LIBELLE:
				return getLibelle();
			case PROP_VISIBLE:
				return new WDBooleen(visible);
			case PROP_ETAT:
				return getEtat();
			case PROP_VALEUR:
				return getValeur();
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		// Each known property goes through its own setter, so refresh and visibility follow the
		// same path as direct calls.
		switch (propriete)
		{
			case PROP_LIBELLE:
				setLibelle(valeur.getString());
				break;
			case PROP_VISIBLE:
				setVisible(valeur.getBoolean());
				break;
			case PROP_ETAT:
				setEtat(valeur.getInt());
				break;
			case PROP_VALEUR:
				setValeur(valeur);
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}

	// Saisie et affichage de la valeur

	public void setTypeSaisie(int type)
	{
		this.typeSaisie = type;
	}

	public void setMasqueSaisie(WDObjet masque)
	{
		this.masqueSaisie = masque.getString();
	}

	public void setFormatMemorise(String format)
	{
	}

	boolean isSaisieDate()
	{
		return typeSaisie == SAISIE_DATE;
	}

	boolean isSaisieNumerique()
	{
		// Monetary input is formatted the same way as numeric input.
		return typeSaisie == SAISIE_NUMERIQUE || typeSaisie == SAISIE_MONETAIRE;
	}

	/**
	 * @return la valeur telle qu'affichée : une date selon le masque des dates du projet, un nombre selon le
	 *         masque de saisie (décimales après la virgule, chiffres groupés par 3 si le masque a des espaces)
	 */
	String getTexteAffiche()
	{
		final String texte = valeurChamp.getString();
		if (isSaisieDate())
		{
			// An empty date stays empty rather than being converted.
			return texte.equals("") ? "" : WDAPIDate.dateVersChaine(valeurChamp).getString();
		}
		// Numeric formatting needs a 9 in the mask and a non-empty value; otherwise the plain
		// branch below runs.
		if (isSaisieNumerique() && masqueSaisie.indexOf('9') >= 0 && !texte.equals(""))
		{
			try
			{
				final int virgule = masqueSaisie.indexOf(',');
				// Decimals are the characters after the first comma. Example: mask "999 999,99"
				// has its comma at 7 and length 10, so 10 - 7 - 1 = 2 decimals and the integer
				// part "999 999".
				final int decimales = virgule < 0 ? 0 : masqueSaisie.length() - virgule - 1;
				final String entier = virgule < 0 ? masqueSaisie : masqueSaisie.substring(0, virgule);
				final DecimalFormatSymbols symboles = new DecimalFormatSymbols();
				symboles.setDecimalSeparator(',');
				symboles.setGroupingSeparator(' ');
				// Two decimals give the pattern "0.00"; the space in the integer part turns on
				// grouping by 3, so 1234567.5 shows as "1 234 567,50".
				final DecimalFormat format = new DecimalFormat(decimales > 0 ? "0." + "0000000000".substring(0, decimales) : "0", symboles);
				format.setGroupingUsed(entier.indexOf(' ') >= 0);
				format.setGroupingSize(3);
				// A comma in the stored value is read as the decimal point, so "12,5" parses as
				// 12.5.
				return format.format(new BigDecimal(texte.trim().replace(',', '.')));
			}
			catch (NumberFormatException e)
			{
				// A value that doesn't parse as a number is shown unchanged.
				return texte;
			}
		}
		// CRLF line breaks are shown as single LF.
		return texte.replace("\r\n", "\n");
	}

	// Liaison fichier

	public void setLiaisonFichier(String fichier, String rubrique)
	{
		this.fichierLie = fichier;
		this.rubriqueLiee = rubrique;
	}

	private boolean isLie(String fichier)
	{
		// Both names go through the same case- and accent-insensitive lookup, and the field counts
		// as bound when the two lookups return the same object.
		return fichierLie != null && WDAPIHF.getFichierSansCasseNiAccent(fichierLie) == WDAPIHF.getFichierSansCasseNiAccent(fichier);
	}

	@Override
	public void ecranVersFichier(String fichier)
	{
		if (isLie(fichier))
		{
			// The whole value object is handed to the bound item's setValeur.
			WDAPIHF.getFichierSansCasseNiAccent(fichierLie).getRubriqueSansCasseNiAccent(rubriqueLiee).setValeur(getValeur());
		}
	}

	@Override
	public void fichierVersEcran(String fichier)
	{
		if (isLie(fichier))
		{
			// The item object itself goes to setValeur, which keeps only its string form.
			setValeur(WDAPIHF.getFichierSansCasseNiAccent(fichierLie).getRubriqueSansCasseNiAccent(rubriqueLiee));
		}
	}

	/**
	 * Crée dans la fenêtre une copie du champ sous un autre nom, à la position donnée (-1 : celle du champ).
	 */
	public void clonerChamp(String nouveauNom, int x, int y)
	{
		final FieldComponent copie = dupliquer();
		copie.nom = nouveauNom;
		// Any negative coordinate keeps the original's position, so -1 places the copy over the
		// field.
		copie.posX = x >= 0 ? x : this.posX;
		copie.posY = y >= 0 ? y : this.posY;
		fenetre.ajouter(nouveauNom, copie);
		// rafraichir then builds and fills the copy's own view, as far as initTermine and the
		// window's activity allow.
		copie.rafraichir();
	}

	private FieldComponent dupliquer()
	{
		try
		{
			final FieldComponent copie = (FieldComponent) clone();
			// Resetting these makes the copy build its own view on the next getVue, and its own
			// line-edit copy, instead of sharing the original's.
			copie.vue = null;
			copie.cloneZR = null;
			return copie;
		}
		catch (CloneNotSupportedException e)
		{
			// The checked exception is rethrown unchecked, so callers don't have to declare it.
			throw new IllegalStateException(e);
		}
	}

	// Edition dans une ligne de zone répétée (ZoneRepeteeLayout, ZoneRepeteeEditionLayout)

	/**
	 * Dans ce projet chaque ligne d'une zone répétée a les vues de ses champs : aucun ne s'y édite par une copie.
	 */
	public boolean isChampEditableDansZR()
	{
		return false;
	}

	/**
	 * @return la copie du champ qui s'édite dans une ligne de zone répétée, créée au premier appel
	 */
	public FieldComponent clonerChampPourZR()
	{
		// Created once and returned on every later call.
		if (cloneZR == null)
		{
			cloneZR = dupliquer();
		}
		return cloneZR;
	}

	public FieldComponent getCloneZR()
	{
		return cloneZR;
	}

	/**
	 * @return la vue qui contient le champ
	 */
	public View getCompConteneur()
	{
		return getVue();
	}

	/**
	 * @return vrai si la copie d'édition existe : sa valeur est reportée dans la ligne (telle quelle si elle n'a
	 *         pas changé)
	 */
	public boolean isValeurModifiee()
	{
		// True from the first clonerChampPourZR call on; nothing in this class clears it again.
		return cloneZR != null;
	}

	@Override
	public void release()
	{
		// Dropping the view means a later getVue builds a fresh one and installs its listeners
		// again.
		vue = null;
		super.release();
	}
}
