/*
 * Repeated zone shown as a ListView whose adapter shares the lignes list. Each visible row
 * (LigneZR) gets its own views of the zone's fields. To display a row, prendreLigne points the
 * fields at that row's views, then the attributes are written into them around the display code.
 * Events from a row's view make that row current through positionnerSurVue, and enregistrerLigne
 * writes field values back into the row's attributes. Line numbers seen by users are 1-based;
 * adapter positions are 0-based.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.HFSourceHolder;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichierControle;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.core.PagingBase;
import fr.pcsoft.wdjava.framework.ihm.cache.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleZR;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Zone répétée (vue ListView) : des lignes (ItemRepete) qui portent une valeur par attribut ; chaque ligne
 * affichée est une copie des champs de la zone, qui montrent les attributs qui leur sont associés. L'affichage
 * d'une ligne et la sélection d'une ligne lancent leurs traitements, la ligne devenant la ligne en cours.
 * Une zone répétée liée à un fichier (ZoneRepeteeFichier) construit ses lignes depuis les enregistrements que
 * son parcours (PagingBase) lui donne, chaque attribut lisant sa rubrique.
 */
public abstract class WDZoneRepetee extends ZoneRepeteeBase implements ChampListe
{
	/**
	 * Modèle des lignes : un adaptateur qui crée et remplit la vue de chaque ligne.
	 */
	public class ModeleDonneesZR extends ArrayAdapter<ItemRepete>
	{
		public ModeleDonneesZR(Context context, int colonne)
		{
			// ArrayAdapter works directly on the given list, so insert, sort and remove on the
			// adapter change lignes itself.
			super(context, 0, lignes);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Reuses a recycled row view when Android offers one; the position must be set before
			// afficherLigne reads it.
			final LigneZR ligne = convertView instanceof LigneZR ? (LigneZR) convertView : creerLigne(parent.getContext());
			ligne.position = position;
			afficherLigne(ligne);
			return ligne;
		}

		/**
		 * Chaque ligne reprend son rang (à partir de 0) après un ajout, un tri ou une suppression.
		 */
		@Override
		public void notifyDataSetChanged()
		{
			// Every row gets its 0-based rank back before the ListView is told to redraw.
			for (int i = 0; i < lignes.size(); i++)
			{
				lignes.get(i).setIndiceItem(i, false);
			}
			super.notifyDataSetChanged();
		}
	}

	/**
	 * Vue d'une ligne : les vues des champs de la zone.
	 */
	static final class LigneZR extends ZoneRepeteeItem implements VueItemZR
	{
		/**
		 * Views in the same order as the zone's fields; prendreLigne relies on that order.
		 */
		final List<View> vues = new ArrayList<View>();

		LigneZR(WDZoneRepetee zoneRepetee, Context context, int largeur, int hauteur)
		{
			super(zoneRepetee, context, largeur, hauteur);
		}

		@Override
		public ViewGroup getConteneur()
		{
			return this;
		}
	}

	/**
	 * Vue des lignes : l'élément d'une ligne de rang donné (à partir de 0).
	 */
	static final class ListeLignes extends ListView
	{
		ListeLignes(Context context)
		{
			super(context);
		}

		Object get(int position)
		{
			// Reads the row at a 0-based position through the adapter.
			return getAdapter().getItem(position);
		}
	}

	/**
	 * Vue qui dessine les lignes de la zone (RepeteeRenderer).
	 */
	public static abstract class AbstractRenderer extends View
	{
		public AbstractRenderer(Context context)
		{
			super(context);
		}
	}

	/**
	 * Déplacement d'une ligne : sa position dans la vue et le champ qui la porte.
	 */
	static final class Deplacement
	{
		private final int indiceVue;
		private final FieldComponent champ;

		Deplacement(int indiceVue, FieldComponent champ)
		{
			this.indiceVue = indiceVue;
			this.champ = champ;
		}

		int getIndiceVue()
		{
			return indiceVue;
		}

		FieldComponent getChamp()
		{
			return champ;
		}
	}

	/**
	 * Shared by the adapter, by ModeleZoneRepetee and by this class; changes made through any of
	 * them show in the others.
	 */
	final List<ItemRepete> lignes = new ArrayList<ItemRepete>();
	// Vrai pendant le traitement d'affichage d'une ligne, dont la vue est en train d'être remplie
	private boolean affichageEnCours = false;
	public ListView listeVue = null;
	ListeLignes listeLignes = null;
	protected ModeleZoneRepetee gestionModele = null;
	ModeleZR modeleZR = null;
	// Edition d'un champ dans une ligne, déplacement d'une ligne et dessin des lignes : aucun dans ce projet, où
	// chaque ligne a les vues de ses champs
	ZoneRepeteeEditionLayout layoutEdition = null;
	int ligneEnEdition = -1;
	Deplacement deplacement = null;
	RepeteeRenderer renderer = null;
	private int epaisseurSeparateur = 0;
	private int couleurSeparateur = 0;
	/**
	 * indiceSelection and indiceEnCours are 1-based, with -1 for none.
	 */
	protected int indiceSelection = -1;
	protected boolean valeurEnCoursDeModification = false;
	private int indiceEnCours = -1;
	private int largeurLigne = 0;
	private int hauteurLigne = 0;
	private WDMenuContextuel menu = null;
	private boolean ecouteAffichageLigne = false;
	private boolean selectionParProgrammation = false;
	private boolean initTermine = false;
	private WDAttributZR attributTri = null;
	private boolean triCroissant = true;

	@Override
	protected View creerVue(Context context)
	{
		// listeVue and listeLignes are the same object. ModeleInterneAdapter provides the adapter,
		// and gestionModele wraps it together with lignes.
		listeVue = listeLignes = new ListeLignes(context);
		listeVue.setDivider(null);
		modeleZR = new ModeleInterneAdapter(this);
		@SuppressWarnings("unchecked")
		final ArrayAdapter<ItemRepete> modele = (ArrayAdapter<ItemRepete>) modeleZR.getListe();
		gestionModele = new ModeleZoneRepetee(lignes, modele);
		listeVue.setAdapter(modele);
		return listeVue;
	}

	protected ArrayAdapter<ItemRepete> creerModeleInterne()
	{
		return new ModeleDonneesZR(fenetre.getActivite(), 0);
	}

	@Override
	protected void installerEcouteurs(View v)
	{
		// Clicks pass the 0-based position. A long click with no menu returns false, so Android
		// handles it further; otherwise it selects the row and shows the menu anchored on that
		// row.
		final ListView liste = (ListView) v;
		liste.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View ligne, int position, long id)
			{
				execPCodeSelectionLigne(position);
			}
		});
		liste.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View ligne, int position, long id)
			{
				if (menu == null)
				{
					return false;
				}
				selectionnerLigne(position + 1);
				menu.afficher(ligne);
				return true;
			}
		});
	}

	/**
	 * Sélection par l'utilisateur de la ligne d'indice donné (à partir de 0).
	 */
	protected void execPCodeSelectionLigne(int indice)
	{
		// Converts the 0-based position to a 1-based line before the selection code runs.
		selectionnerLigne(indice + 1);
		if (ecouteSelection)
		{
			appelPCode(PCODE_SELECTION_LIGNE);
		}
	}

	/**
	 * Affichage d'une ligne : son traitement d'affichage.
	 */
	protected void execPCodeAffichageLigne(ItemRepete item)
	{
		if (ecouteAffichageLigne)
		{
			appelPCode(PCODE_AFFICHAGE_LIGNE);
		}
	}

	@Override
	protected void executerPCode(int type)
	{
		// The row display code is routed to affichageLigne; every other type goes to the base
		// class.
		if (type == PCODE_AFFICHAGE_LIGNE)
		{
			affichageLigne();
		}
		else
		{
			super.executerPCode(type);
		}
	}

	/**
	 * Affichage d'une ligne.
	 */
	public void affichageLigne()
	{
	}

	public void activerEcouteurAffichageLigne()
	{
		ecouteAffichageLigne = true;
	}

	// Champs et attributs

	/**
	 * Ajoute un champ des lignes.
	 */
	public void ajouterChamp(String nomChamp, FieldComponent champ)
	{
		champs.put(nomChamp, champ);
		champ.parentIHM = this;
	}

	/**
	 * Crée un attribut pour la valeur de chaque champ qui n'en a pas, et retient les valeurs par défaut.
	 */
	public void creerAttributAuto()
	{
		for (FieldComponent champ : champs.values())
		{
			// Called for its effect of creating the value attribute of a field that has none;
			// defaults are stored only once every attribute exists.
			getAttributAssocie(champ, EWDPropriete.PROP_VALEUR);
		}
		for (WDAttributZR attribut : attributs)
		{
			attribut.memoriserDefaut();
		}
	}

	@Override
	public void terminerInitialisation()
	{
		super.terminerInitialisation();
		// initTermine must be true before afficher(true), or the file-bound re-read in afficher is
		// skipped.
		initTermine = true;
		postInit();
		afficher(true);
	}

	/**
	 * Après l'initialisation ; une zone répétée liée à un fichier y lit sa source.
	 */
	protected void postInit()
	{
	}

	// Lignes

	LigneZR creerLigne(Context context)
	{
		// Each row builds fresh views and listeners for every field, in field order. The row size
		// comes from setParamAffichage, or else from the zone size. Example: hauteurLigne 50 at
		// scale 2.25 gives a 113-pixel row, since 112.5 rounds up.
		final LigneZR ligne = new LigneZR(this, context, largeurLigne > 0 ? largeurLigne : largeur, hauteurLigne > 0 ? hauteurLigne : hauteur);
		for (FieldComponent champ : champs.values())
		{
			final View v = champ.creerVue(context);
			champ.installerEcouteurs(v);
			ligne.vues.add(v);
			ligne.ajouterVue(v, champ);
		}
		ligne.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				Math.round(ligne.hauteurConception * WDLayout.getEchelle(context))));
		return ligne;
	}

	/**
	 * Prend les vues d'une ligne pour champs de la zone, et fait de la ligne la ligne en cours.
	 */
	private void prendreLigne(LigneZR ligne)
	{
		int i = 0;
		for (FieldComponent champ : champs.values())
		{
			// Pointing each field at this row's view makes reads and writes through the fields act
			// on this row.
			champ.vue = ligne.vues.get(i++);
		}
		indiceEnCours = ligne.position + 1;
	}

	/**
	 * Remplit la vue d'une ligne : chaque attribut donne sa propriété à son champ, puis le traitement d'affichage.
	 */
	void afficherLigne(LigneZR ligne)
	{
		// A position with no row shows nothing.
		final ItemRepete item = getItem(ligne.position);
		if (item == null)
		{
			return;
		}
		// The current line is saved and restored, so drawing a row never changes which line is
		// current; the fields keep pointing at the last drawn row's views.
		final int ancien = indiceEnCours;
		prendreLigne(ligne);
		montrerAttributs(item, null);
		affichageEnCours = true;
		try
		{
			execPCodeAffichageLigne(item);
		}
		finally
		{
			affichageEnCours = false;
		}
		// Shown a second time so that attributes changed by the display code reach the views.
		montrerAttributs(item, null);
		indiceEnCours = ancien;
	}

	/**
	 * Les champs de la ligne montrent les attributs qui leur sont associés (ceux que le traitement d'affichage de
	 * la ligne vient de changer compris), sauf le champ donné.
	 */
	private void montrerAttributs(ItemRepete item, FieldComponent sauf)
	{
		for (WDAttributZR attribut : attributs)
		{
			// Attributes without a field are skipped, and so is sauf, so the field that raised an
			// event keeps what the user entered.
			if (attribut.getChampAssocie() != null && attribut.getChampAssocie() != sauf)
			{
				attribut.affecterValeurChampAssocie(attribut.getChampAssocie(), item.getValeurAttribut(attribut.getIndiceAttribut()));
			}
		}
	}

	/**
	 * Un événement d'un champ d'une ligne : la ligne de sa vue devient la ligne en cours, et ses autres champs
	 * reprennent les valeurs de la ligne (ils gardent celles de la dernière ligne affichée).
	 *
	 * @return la ligne, ou null
	 */
	ItemRepete positionnerSurVue(View source, FieldComponent champ)
	{
		View v = source;
		ViewParent p = v.getParent();
		// Walks up the parents until a row or a non-View parent; a view outside any row gives
		// null.
		while (!(v instanceof LigneZR) && p instanceof View)
		{
			v = (View) p;
			p = v.getParent();
		}
		if (v instanceof LigneZR)
		{
			prendreLigne((LigneZR) v);
			// The row that raised the event becomes both the selected line and the current line.
			indiceSelection = indiceEnCours;
			final ItemRepete item = getItem(indiceEnCours - 1);
			if (item != null)
			{
				montrerAttributs(item, champ);
			}
			return item;
		}
		return null;
	}

	/**
	 * Reporte dans les attributs de la ligne en cours les valeurs de ses champs (après une saisie dans la ligne),
	 * si elle est toujours la ligne donnée (le traitement n'a pas relu les lignes). Un attribut garde son type (un
	 * libellé rend un montant en texte, que le tri comparerait en texte).
	 */
	void enregistrerLigne(ItemRepete ligne)
	{
		final ItemRepete item = getItem(indiceEnCours - 1);
		// Writes only if the current row is still the same object, that is, if the code did not
		// reload the rows.
		if (item != null && item == ligne)
		{
			for (WDAttributZR attribut : attributs)
			{
				if (attribut.getChampAssocie() != null)
				{
					final WDObjet valeur = attribut.getChampAssocie().getProp(attribut.getProprieteAssocie()).getValeur();
					final WDObjet actuelle = item.getValeurAttribut(attribut.getIndiceAttribut());
					if (actuelle != null)
					{
						// An existing value object is updated in place, so it keeps its type; a
						// missing value takes the field's value object.
						actuelle.setValeur(valeur);
					}
					else
					{
						item.setValeurAttribut(attribut.getIndiceAttribut(), valeur);
					}
				}
			}
		}
	}

	void selectionnerLigne(int ligne)
	{
		// Out-of-range lines clear both indexes. Example: with 3 rows, 5 gives -1.
		indiceSelection = ligne >= 1 && ligne <= getNbElement() ? ligne : -1;
		indiceEnCours = indiceSelection;
	}

	public int getIndiceEnCours()
	{
		return indiceEnCours;
	}

	@Override
	public int getIndiceElementCourant()
	{
		return indiceEnCours;
	}

	@Override
	public boolean isValeurEnAjustement()
	{
		return valeurEnCoursDeModification;
	}

	@Override
	public ItemRepete getItem(int indice)
	{
		// null until creerVue has created gestionModele.
		return gestionModele != null ? gestionModele.getItem(indice) : null;
	}

	@Override
	public void notifModificationModele(int debut, int fin)
	{
		// The range is not used; the whole list is redrawn, except while a row is being displayed.
		if (gestionModele != null && !affichageEnCours)
		{
			gestionModele.getModeleInterne().notifyDataSetChanged();
		}
	}

	public int getNbElement()
	{
		return lignes.size();
	}

	public int _getOccurrence()
	{
		return getNbElement();
	}

	/**
	 * Insère une ligne à la position donnée (à partir de 0, ou à la fin).
	 *
	 * @return sa position
	 */
	protected int _insererItem(ItemRepete item, int position, boolean finRemplissage)
	{
		// getVue makes sure gestionModele exists. Any position outside 0..size appends. Example: 3
		// rows with position -1 inserts at 3.
		getVue();
		final int p = position >= 0 && position <= lignes.size() ? position : lignes.size();
		gestionModele.getModeleInterne().insert(item, p);
		return p;
	}

	/**
	 * Ajoute une ligne : les valeurs des attributs dans leur ordre (une rubrique ou un champ donne sa valeur).
	 */
	public void ajouterLigne(WDObjet[] valeurs)
	{
		final WDObjet[] ligne = new WDObjet[valeurs.length];
		for (int i = 0; i < valeurs.length; i++)
		{
			// getValeur takes each given value, so a field or file item passes its value rather
			// than itself; null entries stay null.
			ligne[i] = valeurs[i] != null ? valeurs[i].getValeur() : null;
		}
		_insererItem(new ItemRepete(this, ligne), -1, true);
	}

	/**
	 * Réaffiche les lignes ; une zone répétée liée à un fichier relit d'abord ses enregistrements si demandé.
	 */
	public void afficher(boolean relire)
	{
		// Only a file-bound zone re-reads, and only after init: it empties lignes, refreshes its
		// paging from the start, then reads and adds each record in turn. Every call ends with a
		// full redraw.
		if (relire && this instanceof ZoneRepeteeFichierControle && initTermine)
		{
			final ZoneRepeteeFichierControle zone = (ZoneRepeteeFichierControle) this;
			final PagingBase parcours = zone.getScrollerFichier();
			getVue();
			lignes.clear();
			parcours.rafraichir(0, false);
			for (int i = 0; i < parcours.getNbEnregistrements(); i++)
			{
				parcours.lire(i);
				parcours.addRow(i, (int) parcours.getEnregistrement(i));
			}
		}
		notifModificationModele(0, -1);
	}

	/**
	 * @return les valeurs des attributs d'une ligne liée à un fichier : celles des rubriques auxquelles ils sont
	 * liés, dans l'enregistrement en cours
	 */
	public WDObjet[] getValeurCelluleLiaisonFichier()
	{
		// One slot per attribute, filled by attribute index; attributes not bound to a file leave
		// null.
		final WDObjet[] valeurs = new WDObjet[attributs.size()];
		for (WDAttributZR attribut : attributs)
		{
			if (attribut.getFichierLie() != null)
			{
				valeurs[attribut.getIndiceAttribut()] = WDAPIHF.getFichierSansCasseNiAccent(attribut.getFichierLie())
						.getRubriqueSansCasseNiAccent(attribut.getRubriqueLiee()).getValeur();
			}
		}
		return valeurs;
	}

	public void supprimerTout()
	{
		lignes.clear();
		notifModificationModele(0, -1);
		// Both indexes are reset, since no row remains.
		indiceSelection = -1;
		indiceEnCours = -1;
	}

	/**
	 * Supprime la ligne donnée (à partir de 1).
	 */
	public void supprimerElementA(int ligne) throws WDException
	{
		if (gestionModele != null)
		{
			gestionModele.supprimerItem(ligne - 1);
			selectionnerLigne(Math.min(indiceSelection, getNbElement()));
		}
	}

	public void supprimerElementSelectionne()
	{
		// Does nothing when there is no selection.
		if (gestionModele != null && indiceSelection > 0)
		{
			gestionModele.supprimerItem(indiceSelection - 1);
			selectionnerLigne(Math.min(indiceSelection, getNbElement()));
		}
	}

	/**
	 * Trie les lignes sur un attribut.
	 */
	public void trier(WDAttributZR attribut, boolean croissant)
	{
		this.attributTri = attribut;
		this.triCroissant = croissant;
		trier();
	}

	/**
	 * Trie les lignes selon le dernier tri demandé.
	 */
	public void trier()
	{
		if (attributTri == null || gestionModele == null)
		{
			return;
		}
		// The attribute index is read once so the comparator does not reread the field.
		final int indice = attributTri.getIndiceAttribut();
		gestionModele.getModeleInterne().sort(new Comparator<ItemRepete>()
		{
			@Override
			public int compare(ItemRepete a, ItemRepete b)
			{
				final WDObjet va = a.getValeurAttribut(indice), vb = b.getValeurAttribut(indice);
				// Null values sort first. Other values compare with opInf and opSup, and equal
				// values give 0. A descending sort negates the result, so nulls then sort last.
				final int c = va == null || vb == null ? (va == null ? (vb == null ? 0 : -1) : 1) : va.opInf(vb) ? -1 : va.opSup(vb) ? 1 : 0;
				return triCroissant ? c : -c;
			}
		});
	}

	// Valeur : la ligne en cours

	@Override
	public WDObjet getValeur()
	{
		// The value of the zone is the current line, 1-based, or -1.
		return new WDEntier(indiceEnCours);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur.getInt());
	}

	@Override
	public void setValeur(int ligne)
	{
		selectionnerLigne(ligne);
		// Scrolls only to a valid selection, converted back to a 0-based position.
		if (listeVue != null && indiceSelection > 0)
		{
			listeVue.setSelection(indiceSelection - 1);
		}
	}

	/**
	 * @return la ligne donnée (à partir de 1)
	 */
	@Override
	public WDObjet get(int ligne)
	{
		// 1-based lines; 0 or past the end gives whatever getItem returns for that position.
		return getItem(ligne - 1);
	}

	@Override
	public WDEntier getOccurrence()
	{
		return new WDEntier(getNbElement());
	}

	public WDBooleen getVide()
	{
		return new WDBooleen(getNbElement() == 0);
	}

	// Contrat d'une zone répétée liée à un fichier (ZoneRepeteeFichierControle, surchargé par ZoneRepeteeFichier)

	/**
	 * @return la source de données de la zone répétée (aucune pour une zone répétée en mémoire)
	 */
	@Override
	public HFSourceHolder getMaSource()
	{
		return null;
	}

	public WDEntier getTypeRemplissage()
	{
		return new WDEntier(0);
	}

	public int getPosition()
	{
		return 1;
	}

	public void getPosition(int indice) throws WDException
	{
		setValeur(indice);
	}

	public boolean isFenetreCree()
	{
		return listeVue != null;
	}

	public void setTailleChamp(int largeur, int hauteur, boolean justifie)
	{
		setTailleInitiale(largeur, hauteur);
		// The ListView is asked for a new layout only once it exists.
		if (listeVue != null)
		{
			listeVue.requestLayout();
		}
	}

	/**
	 * @return la position (à partir de 0) de la première ligne, à partir de depart, dont l'attribut a la valeur, -1 sinon
	 */
	public int chercherElementSurAttribut(WDAttributZR attribut, String valeur, boolean sensibleCasse, int depart)
	{
		// A negative start is treated as 0. Values are compared as strings, with exact case or
		// ignoring case; rows without the attribute are skipped.
		for (int i = Math.max(0, depart); i < lignes.size(); i++)
		{
			final WDObjet v = lignes.get(i).getValeurAttribut(attribut.getIndiceAttribut());
			if (v != null && (sensibleCasse ? v.getString().equals(valeur) : v.getString().equalsIgnoreCase(valeur)))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Remplace la ligne à la position donnée (à partir de 0).
	 */
	protected boolean _modifierItem(ItemRepete item, int position)
	{
		// An invalid position changes nothing and returns false; otherwise the row is replaced in
		// lignes, then redrawn.
		if (position < 0 || position >= lignes.size())
		{
			return false;
		}
		lignes.set(position, item);
		notifModificationModele(position, position);
		return true;
	}

	public boolean isAccesDirect()
	{
		return false;
	}

	@Override
	public boolean isZoneRepetee()
	{
		return true;
	}

	public boolean isMemoire()
	{
		return true;
	}

	public boolean isSansSelection()
	{
		return false;
	}

	public boolean isOrientationVerticale()
	{
		return true;
	}

	public boolean isPositionnementDansFichierEnSelection()
	{
		return false;
	}

	protected int convertirIndiceVueVersModele(int indice)
	{
		return indice;
	}

	@Override
	protected int convertirIndiceModeleVersVue(int indice)
	{
		return indice;
	}

	public View getCompPrincipal()
	{
		return listeVue;
	}

	public Object getModeleDonnees()
	{
		return gestionModele;
	}

	public boolean isSelectionParProgrammation()
	{
		return selectionParProgrammation;
	}

	public void setSelectionParProgrammation(boolean selection)
	{
		selectionParProgrammation = selection;
	}

	public int getNbColonneZR()
	{
		return 1;
	}

	public int _getHauteurLigne()
	{
		// The row height from setParamAffichage, or else the zone height.
		return hauteurLigne > 0 ? hauteurLigne : hauteur;
	}

	public int getNbMaxColonneVisible()
	{
		return 1;
	}

	public int getNbMaxLigneVisible()
	{
		// Integer division counts only whole rows. Example: 420 / 50 gives 8.
		return _getHauteur() / _getHauteurLigne();
	}

	public void gestionSaisieCascade()
	{
	}

	public boolean isExecCodeInit()
	{
		return initTermine;
	}

	public void majAffichage()
	{
		notifModificationModele(0, -1);
	}

	public int getNbEnregAffiche()
	{
		return getNbElement();
	}

	public Object getElement(int indice)
	{
		return getItem(indice);
	}

	public int getPositionHFEnreg(int indice)
	{
		return -1;
	}

	public int getNbLigneAffiche()
	{
		return getNbElement();
	}

	public int getNbLigneAfficheApresAjout(int elements)
	{
		return getNbElement() + elements;
	}

	public int getHauteurElement()
	{
		return _getHauteurLigne();
	}

	public boolean isVide()
	{
		return getNbElement() == 0;
	}

	public void execCodeInit()
	{
		appelPCode(PCODE_INIT);
	}

	public void listeAffiche(int indice)
	{
		setValeur(indice);
	}

	public void listeAffiche(String valeur)
	{
	}

	public void _tableEnregistre()
	{
	}

	public void setValeurMemoriseeElement(int indice, WDObjet valeur)
	{
	}

	public void setPremierEnregVisible(int indice)
	{
		// listeVue must exist; the position is 0-based.
		listeVue.setSelection(indice);
	}

	public int getPremierEnregVisible()
	{
		return listeVue != null ? listeVue.getFirstVisiblePosition() : 0;
	}

	public void supprimerEnreg(int indice)
	{
		gestionModele.supprimerItem(indice);
	}

	public Object creerElement(String libelle, String image, int indiceImage)
	{
		return null;
	}

	public Object creerElement(String libelle, String image, WDObjet valeurMemorisee, int indiceImage)
	{
		return null;
	}

	public void ajouterEnreg(String libelle, String champAssocie, int indiceImage, int position)
	{
	}

	public void ajouterEnreg(String libelle, String champAssocie, WDObjet valeurMemorisee, int indiceImage, int position)
	{
	}

	public void setFiltre(WDObjet filtre)
	{
	}

	public WDChaine getFiltre()
	{
		return new WDChaine("");
	}

	public void setFichierParcouru(String fichier)
	{
	}

	public WDChaine getFichierParcouru()
	{
		return new WDChaine("");
	}

	public void setRubriqueParcourue(String rubrique)
	{
	}

	public WDChaine getRubriqueParcourue()
	{
		return new WDChaine("");
	}

	public void setRubriqueMemorisee(String rubrique)
	{
	}

	public WDChaine getRubriqueMemorisee()
	{
		return new WDChaine("");
	}

	public void setRubriqueAffichee(String rubrique)
	{
	}

	public WDChaine getRubriqueAffichee()
	{
		return new WDChaine("");
	}

	// Propriétés

	public void setMenuContextuel(WDMenuContextuel menu)
	{
		this.menu = menu;
	}

	/**
	 * Affichage des lignes : orientation, colonnes, largeur et hauteur d'une ligne.
	 */
	public void setParamAffichage(int orientation, int colonnes, int largeur, int hauteur)
	{
		// Only rows built afterwards by creerLigne use the new size.
		this.largeurLigne = largeur;
		this.hauteurLigne = hauteur;
	}

	public void setModeSelection(int mode)
	{
	}

	public void setSaisieEnCascade(boolean cascade)
	{
	}

	protected void setEnregistrementSortieLigne(boolean enregistrement)
	{
	}

	public void setModeAscenseur(int horizontal, int vertical)
	{
	}

	public void setBtnEnrouleDeroule(boolean boutons)
	{
	}

	public void setDessinerLigneVide(boolean dessiner)
	{
	}

	public void setCouleurCellule(int couleur, int couleurFond, int couleurSelection, int couleurFondSelection)
	{
	}

	public void setCadreCelluleSelection9Images(String image, int[] modes, int[] bords, int x, int y)
	{
	}

	public void setStyleSeparateurHorizontaux(int epaisseur, int couleur)
	{
		this.epaisseurSeparateur = epaisseur;
		this.couleurSeparateur = couleur;
	}

	/**
	 * Dessine le séparateur horizontal au bas d'une ligne de la taille donnée.
	 */
	void dessinerSeparateurs(Canvas canvas, int largeur, int hauteur)
	{
		// Draws nothing when the thickness is 0. Example: a 100-pixel row with thickness 2 fills y
		// from 98 to 100 across the full width.
		if (epaisseurSeparateur > 0)
		{
			final Paint pinceau = new Paint();
			pinceau.setColor(ColorUtils.toArgbCode(couleurSeparateur));
			canvas.drawRect(0, hauteur - epaisseurSeparateur, largeur, hauteur, pinceau);
		}
	}

	boolean isEditionEnCours()
	{
		// Editing counts as in progress only while an edit layout exists and points at a row view.
		return layoutEdition != null && layoutEdition.getIndiceVue() >= 0;
	}

	boolean isDeplacementEnCours()
	{
		return deplacement != null;
	}

	public void setStyleSeparateurVerticaux(boolean visible, int couleur)
	{
	}
}
