/*
 * Keeps one window's state across the Android activity that displays it. ouvrir stores the opening
 * parameters and starts the activity class nested in the window class. activity_onCreate then
 * rebuilds the field and menu lists and the WDLayout, sets the root view, and runs the global
 * declaration, each field's init, the window's init and the initial plan, in that order. The
 * name-keyed field map feeds navigation, plan changes, screen/file copies, reset and the Back key.
 * ouverte becomes true in onCreate and false in ferme or in onDestroy of the same activity, which
 * also runs the closing listeners once.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.ihm.cache.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.cache.ParcoursCadre;
import fr.pcsoft.wdjava.framework.ihm.cache.ProgressManager;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.projet.EWDInfoPlateforme;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.util.GlobalVariableStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fenêtre : un objet unique créé avec le projet, ouvert dans sa propre activité (la classe WDActiviteFenetre
 * imbriquée dans la classe de la fenêtre). La création de l'activité construit les champs, les place, puis
 * exécute la déclaration des globales avec les paramètres d'ouverture, l'initialisation des champs et celle de
 * la fenêtre. Le plan 0 est toujours affiché, avec le plan en cours.
 */
public abstract class WDFenetre extends ObjetIHM implements ContextWindow, PlanManager, ParentWindow, UIWindow, GlobalVariableStore
{
	/**
	 * Set in activity_onCreate and cleared by release; the methods that touch it check for null,
	 * so they can be called before the window opens or after it is released.
	 */
	private Activity activite = null;
	private WDLayout layout = null;
	private boolean ouverte = false;
	// Valeur que la fenêtre renvoie en se fermant (action prédéfinie)
	private WDObjet valeurRenvoyee = null;
	/**
	 * Stored by ouvrir before the activity starts, and read later when activity_onCreate runs the
	 * declaration code; ouvrir must therefore come before the activity is created.
	 */
	private WDObjet[] parametres = null;
	/**
	 * Reset to 1 by every activity_onCreate and applied to the fields by the setPlan call at the
	 * end of it.
	 */
	int planEnCours = 1;
	/**
	 * -1 means no background colour: setCouleurFond keeps the value but paints nothing, and
	 * activity_onCreate applies the stored value to each new layout.
	 */
	private int couleurFondFenetre = -1;
	/**
	 * Kept so that a title set before the activity exists is applied in activity_onCreate.
	 */
	private String titre = "";
	/**
	 * activity_onResume runs the focus code only after activerEcouteurFocus has set this.
	 */
	private boolean ecouteFocus = false;
	/**
	 * A LinkedHashMap keeps the order in which fields are added; getChampPrecedent, raz and
	 * toucheRetour scan fields in that order, so the first match wins.
	 */
	private final Map<String, ObjetIHM> champs = new LinkedHashMap<String, ObjetIHM>();
	private final List<WDMenuContextuel> menus = new ArrayList<WDMenuContextuel>();
	/**
	 * Keyed by exact name; adding a variable under an existing name replaces the earlier one.
	 */
	private final Map<String, WDObjet> variablesGlobales = new HashMap<String, WDObjet>();
	/**
	 * Run and then emptied by activity_onDestroy, so each listener runs at most once per
	 * registration.
	 */
	private final List<Runnable> ecouteursFermeture = new ArrayList<Runnable>();
	// Ancrage : en cours de calcul, écouteurs prévenus quand les champs ont suivi la taille de la fenêtre
	boolean ancrageEnCours = false;
	List<EcouteurAncrageFenetre> ecouteursAncrage = null;

	/**
	 * Ecouteur prévenu quand les champs de la fenêtre ont suivi un changement de sa taille.
	 */
	public static abstract class EcouteurAncrageFenetre
	{
		public abstract void onAncrage();
	}

	/**
	 * @return la largeur de l'espace de conception des fenêtres
	 */
	static int getLargeurConception()
	{
		// Uses the screen width reported by the project, falling back to 320 when there is no
		// project or the value is 0 or less. Example: no WDProjet instance gives largeur 0, so 320
		// is returned. WDLayout divides the screen pixel width by this value to get its scale.
		final WDProjet projet = WDProjet.getInstance();
		final int largeur = projet != null ? projet.getInfoPlateforme(EWDInfoPlateforme.LARGEUR_ECRAN) : 0;
		return largeur > 0 ? largeur : 320;
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	@Override
	public boolean isFenetre()
	{
		return true;
	}

	@Override
	public ObjetIHM getFenetreMere()
	{
		return this;
	}

	@Override
	public WDFenetre getWDFenetre()
	{
		return this;
	}

	// Description de la fenêtre, surchargée par le code généré

	protected void creerChamps()
	{
	}

	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isAvecActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "";
	}

	@Override
	public String getNomFenetre()
	{
		return nom;
	}

	/**
	 * Déclaration des globales de la fenêtre, avec les paramètres d'ouverture.
	 */
	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	/**
	 * Prise de focus (ouverture, retour d'une fenêtre fille).
	 */
	public void priseDeFocus()
	{
	}

	public void activerEcouteurFocus()
	{
		ecouteFocus = true;
	}

	@Override
	protected void executerPCode(int type)
	{
		// Only the declaration and focus code are handled here; every other code type goes to
		// ObjetIHM.
		switch (type)
		{
			case PCODE_DECLARATION:
				declarerGlobale(parametres);
				break;
			case PCODE_PRISE_FOCUS:
				priseDeFocus();
				break;
			default:
				super.executerPCode(type);
		}
	}

	// Propriétés de la fenêtre

	@Override
	public void setTitre(String titre)
	{
		this.titre = titre;
		// The title is always stored; it reaches the screen now only if the activity exists,
		// otherwise in activity_onCreate.
		if (activite != null)
		{
			activite.setTitle(titre);
		}
	}

	@Override
	public void setCouleurFond(int couleur)
	{
		couleurFondFenetre = couleur;
		// With no layout yet, only the stored colour changes; a value of -1 is never painted.
		if (layout != null && couleur != -1)
		{
			layout.setBackgroundColor(ColorUtils.toArgbCode(couleur));
		}
	}

	public void setImageFond(String image, int mode, int x, int y)
	{
		if (layout != null)
		{
			// If the image cannot be loaded, the current background is left as it is.
			final android.graphics.drawable.Drawable fond = FieldComponent.chargerImage(activite, image);
			if (fond != null)
			{
				layout.setBackground(fond);
			}
		}
	}

	public void setGFI(boolean gfi)
	{
	}

	public void setAnimationFenetre(int animation)
	{
	}

	// Champs

	/**
	 * Enregistre un champ de la fenêtre sous son nom et place sa vue.
	 */
	public void ajouter(String nomChamp, ObjetIHM champ)
	{
		// layout is created in activity_onCreate just before creerChamps, so fields that have a
		// view can only be added from there on. A second field under the same name replaces the
		// first in the map.
		champs.put(nomChamp, champ);
		if (champ instanceof FieldComponent)
		{
			final FieldComponent c = (FieldComponent) champ;
			// The view is inserted by altitude, and its visibility is applied once it is attached.
			layout.ajouterVue(c.getVue(), c);
			c.appliquerVisibilite();
		}
	}

	public void ajouterMenuContextuel(WDMenuContextuel menu)
	{
		menus.add(menu);
	}

	/**
	 * @return les options des menus de la fenêtre
	 */
	public Iterator<WDOptionMenu> getIterateurOptionMenu()
	{
		// Builds a new list on every call, with options in the order their menus were added.
		final List<WDOptionMenu> options = new ArrayList<WDOptionMenu>();
		for (WDMenuContextuel menu : menus)
		{
			options.addAll(menu.options);
		}
		return options.iterator();
	}

	/**
	 * @return le champ de la fenêtre de ce nom, ou null
	 */
	public ObjetIHM getChamp(String nomChamp)
	{
		return champs.get(nomChamp);
	}

	@Override
	public UIField getChampNavigableSuivant()
	{
		return getChampNavigable(1);
	}

	@Override
	public UIField getChampNavigablePrecedent()
	{
		return getChampNavigable(-1);
	}

	/**
	 * @return le champ navigable après (sens 1) ou avant (sens -1) celui qui a le focus, dans l'ordre de
	 *         navigation, ou null
	 */
	private UIField getChampNavigable(int sens)
	{
		// Only FieldComponent fields take part; ParcoursCadre gives their navigation order.
		final List<FieldComponent> liste = new ArrayList<FieldComponent>();
		for (ObjetIHM champ : champs.values())
		{
			if (champ instanceof FieldComponent)
			{
				liste.add((FieldComponent) champ);
			}
		}
		final List<FieldComponent> ordre = new ParcoursCadre(liste).getChamps();
		// With no focused view, the start is one before the first field (forward) or one past the
		// last (backward), so one step lands on the first or last field. If several views report
		// focus, the last in order is used.
		int i = sens > 0 ? -1 : ordre.size();
		for (int j = 0; j < ordre.size(); j++)
		{
			if (ordre.get(j).vue != null && ordre.get(j).vue.hasFocus())
			{
				i = j;
			}
		}
		// Steps exactly once and does not skip a field that is not navigable. Example: 4 fields
		// with focus on index 3 going forward gives 4, which is out of range, so null is returned.
		i += sens;
		return i >= 0 && i < ordre.size() && ordre.get(i).estNavigable(true) ? ordre.get(i) : null;
	}

	@Override
	public WDObjet get(String nomChamp)
	{
		final ObjetIHM champ = getChamp(nomChamp);
		// A field name takes priority over any member with the same name that ObjetIHM would
		// return.
		return champ != null ? champ : super.get(nomChamp);
	}

	@Override
	public void ajouterVariableGlobale(String nomVariable, WDObjet variable)
	{
		variablesGlobales.put(nomVariable, variable);
	}

	@Override
	public WDObjet chercherVariableGlobale(String nomVariable)
	{
		return variablesGlobales.get(nomVariable);
	}

	/**
	 * Paramètre d'ouverture manquant : signalé, la déclaration continue.
	 */
	public void erreurPassageParametreFenetre(int nombreRecu, int nombreAttendu)
	{
	}

	public RuntimeException rethrowUnchecked(Throwable e)
	{
		// Errors are thrown from here; a RuntimeException is returned unchanged and any other
		// Throwable is wrapped, so a caller can throw the result.
		if (e instanceof Error)
		{
			throw (Error) e;
		}
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}

	// Ancrage

	/**
	 * Replace les champs selon leur ancrage (WDLayout les place à chaque mise en page, d'après la taille de la
	 * fenêtre).
	 */
	void appliquerAncrage(int modifLargeur, int modifHauteur, int modifX, int modifY)
	{
		// Requests a new layout pass; WDLayout recomputes every rectangle from the window's
		// current size while measuring.
		if (layout != null)
		{
			layout.requestLayout();
		}
	}

	public void supprimerEcouteurAncrageFenetre(EcouteurAncrageFenetre ecouteur)
	{
		if (ecouteursAncrage != null)
		{
			ecouteursAncrage.remove(ecouteur);
		}
	}

	// Plans

	@Override
	public void setPlan(int plan)
	{
		// The plan is stored before the fields are visited, so a PlanUpdater that reads it back
		// sees the new value.
		planEnCours = plan;
		parcourirChamps(new PlanUpdater(this, plan));
	}

	@Override
	public WDObjet getPlan()
	{
		return new WDEntier(planEnCours);
	}

	/**
	 * Applique un visiteur aux champs de la fenêtre.
	 */
	void parcourirChamps(ActionVisitor visiteur)
	{
		// The cast picks the ScreenFileMapper overload of visit at compile time; every other field
		// goes to the generic overload.
		for (ObjetIHM champ : champs.values())
		{
			if (champ instanceof ScreenFileMapper)
			{
				visiteur.visit((ScreenFileMapper) champ);
			}
			else
			{
				visiteur.visit(champ);
			}
		}
	}

	/**
	 * Copie des champs liés dans les rubriques du fichier.
	 */
	public void ecranVersFichier(String fichier)
	{
		parcourirChamps(new EcranFichierUpdater(null, fichier));
	}

	/**
	 * Copie des rubriques du fichier dans les champs liés.
	 */
	public void fichierVersEcran(String fichier)
	{
		parcourirChamps(new FichierEcranUpdater(null, fichier));
	}

	// Ouverture et fermeture

	/**
	 * Ouvre la fenêtre : démarre son activité depuis l'activité en cours.
	 */
	public void ouvrir(Activity depuis, WDObjet[] parametres)
	{
		// The parameters must be stored before startActivity, because the new activity's onCreate
		// reads them. The class name is the window's binary name plus "$WDActiviteFenetre"; if it
		// cannot be found, ClassNotFoundException becomes IllegalStateException.
		this.parametres = parametres;
		try
		{
			depuis.startActivity(new Intent(depuis, Class.forName(getClass().getName() + "$WDActiviteFenetre")));
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void afficherJauge(String message, int maximum, int position)
	{
		ProgressManager.getInstance().showProgress(message, false);
	}

	@Override
	public void masquerJauge()
	{
		ProgressManager.getInstance().hideProgress();
	}

	@Override
	public void ajouterEcouteurFermeture(Runnable ecouteur)
	{
		ecouteursFermeture.add(ecouteur);
	}

	@Override
	public boolean estOuverte()
	{
		return ouverte;
	}

	public void verifierOuverte()
	{
		// Raises an error through WDErreurManager, with the window name, whenever the window is
		// not open; getEtat checks this first.
		if (!ouverte)
		{
			WDErreurManager.throwError(nom);
		}
	}

	@Override
	public WDEntier getEtat()
	{
		verifierOuverte();
		return super.getEtat();
	}

	/**
	 * Ferme la fenêtre : termine son activité ; la fenêtre en dessous reprend le focus.
	 */
	public void ferme()
	{
		// The window counts as closed at once; the closing listeners only run later, from
		// activity_onDestroy.
		ouverte = false;
		if (activite != null)
		{
			activite.finish();
		}
	}

	// Actions prédéfinies (action.WDActionPredefinie)

	@Override
	public void ferme(boolean traitements, boolean animation, WDObjet valeurRenvoyee)
	{
		// A null return value keeps whatever setValeurRenvoyee stored earlier.
		if (valeurRenvoyee != null)
		{
			setValeurRenvoyee(valeurRenvoyee);
		}
		ferme();
	}

	@Override
	public void setValeurRenvoyee(WDObjet valeur)
	{
		this.valeurRenvoyee = valeur;
	}

	@Override
	public String getChampPrecedent()
	{
		// Returns the name of the first field, in insertion order, whose view has focus, or null
		// when none has it.
		for (Map.Entry<String, ObjetIHM> champ : champs.entrySet())
		{
			if (champ.getValue() instanceof FieldComponent && ((FieldComponent) champ.getValue()).vue != null
					&& ((FieldComponent) champ.getValue()).vue.hasFocus())
			{
				return champ.getKey();
			}
		}
		return null;
	}

	/**
	 * Passe l'application en arrière-plan.
	 */
	@Override
	public void iconise()
	{
		if (activite != null)
		{
			activite.moveTaskToBack(true);
		}
	}

	// Une fenêtre Android occupe l'écran (isMaximisee) : elle ne s'agrandit ni ne se restaure
	@Override
	public void maximise()
	{
	}

	@Override
	public void restaure()
	{
	}

	/**
	 * Android ne donne pas l'image de l'écran à une application : rien à capturer.
	 */
	@Override
	public void captureEcran()
	{
	}

	// Aucune fenêtre de ce projet ne parcourt de fichier
	@Override
	public String getFichierParcouru()
	{
		return "";
	}

	@Override
	public String getRubriqueParcourue()
	{
		return "";
	}

	/**
	 * Vide les champs de saisie de la fenêtre.
	 */
	@Override
	public void raz(boolean tous)
	{
		for (ObjetIHM champ : champs.values())
		{
			// Only WDChampSaisieSimple fields are emptied, by assigning an empty string; all other
			// fields keep their values.
			if (champ instanceof WDChampSaisieSimple)
			{
				champ.setValeur(new WDChaineU(""));
			}
		}
	}

	public Activity getActivite()
	{
		return activite;
	}

	@Override
	public Object getUIComp()
	{
		return activite;
	}

	// Cycle de vie de l'activité

	/**
	 * Création de l'activité : champs, mise en page, puis traitements d'ouverture.
	 */
	public void activity_onCreate(Activity activite)
	{
		// The activity is stored and registered as current first. Android requires
		// requestWindowFeature to be called before setContentView, which is why the title bar is
		// removed here.
		this.activite = activite;
		ActivityRegistry.setCurrentActivity(activite);
		if (!isAvecBarreDeTitre())
		{
			activite.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		if (!isAvecBarreSysteme())
		{
			activite.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// The same window object serves each new activity, so the plan, fields and menus are reset
		// before creerChamps rebuilds them.
		ouverte = true;
		planEnCours = 1;
		champs.clear();
		menus.clear();
		// The layout must exist before creerChamps, because ajouter places each field's view in
		// it.
		layout = new WDLayout(activite);
		creerChamps();
		initialiserObjet();
		// The design size is copied from largeur and hauteur after initialiserObjet, so WDLayout
		// measures against the window's initialised size.
		layout.largeurConception = largeur;
		layout.hauteurConception = hauteur;
		// Applies the stored colour to the new layout.
		setCouleurFond(couleurFondFenetre);
		View racine = layout;
		if (isAvecAscenseurAuto())
		{
			// setFillViewport makes the layout at least as tall as the screen while still
			// scrolling when it is taller.
			final FenetreScrollView defilement = new FenetreScrollView(this, activite);
			defilement.setFillViewport(true);
			defilement.addView(layout);
			racine = defilement;
		}
		activite.setContentView(racine);
		activite.setTitle(titre);

		// The declaration runs first so globals and parameters exist before field init, and the
		// window's init runs after all fields. Field init iterates over a copy, so init code that
		// adds fields does not break the loop.
		appelPCode(PCODE_DECLARATION);
		for (ObjetIHM champ : new ArrayList<ObjetIHM>(champs.values()))
		{
			champ.appelPCode(PCODE_INIT);
		}
		appelPCode(PCODE_INIT);
		setPlan(planEnCours);
	}

	public void activity_onStart(Activity activite)
	{
		ActivityRegistry.setCurrentActivity(activite);
	}

	/**
	 * Reprise de l'activité (ouverture ou retour d'une fenêtre fille) : prise de focus.
	 */
	public void activity_onResume(Activity activite)
	{
		ActivityRegistry.setCurrentActivity(activite);
		// Runs the focus code only when it is enabled and the window has not been closed.
		if (ecouteFocus && ouverte)
		{
			appelPCode(PCODE_PRISE_FOCUS);
		}
	}

	public void activity_onStop(Activity activite)
	{
	}

	/**
	 * Fin de l'activité : la fenêtre est fermée.
	 */
	public void activity_onDestroy(Activity activite)
	{
		// Only the destruction of the current activity closes the window, so an older activity
		// that is destroyed after a reopen does not close the new one.
		if (this.activite == activite)
		{
			ouverte = false;
			for (Runnable ecouteur : ecouteursFermeture)
			{
				ecouteur.run();
			}
			ecouteursFermeture.clear();
		}
	}

	/**
	 * Touche Retour : le bouton d'abandon de la fenêtre s'il y en a un, sinon la fermeture.
	 *
	 * @return vrai si la touche est traitée
	 */
	public boolean toucheRetour()
	{
		// The first visible cancel button, in insertion order, gets its click code and the key
		// counts as handled; false leaves the key to the caller.
		for (ObjetIHM champ : champs.values())
		{
			if (champ instanceof WDBouton && ((WDBouton) champ).isBoutonAbandon() && ((WDBouton) champ).isAffiche())
			{
				champ.appelPCode(PCODE_CLIC);
				return true;
			}
		}
		return false;
	}

	public void focusInitial()
	{
	}

	@Override
	public void release()
	{
		// Drops the fields, the menus and the references to the view and the activity before
		// ObjetIHM releases its own state.
		champs.clear();
		menus.clear();
		layout = null;
		activite = null;
		super.release();
	}
}
