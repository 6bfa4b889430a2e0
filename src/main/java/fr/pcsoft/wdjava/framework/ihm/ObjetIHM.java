/*
 * Base for interface objects that stores names, window and parent links, and initial geometry and
 * state, and that runs event handlers. Initialisation runs in a set order: the setters for initial
 * properties, then initialiserSousObjets, which terminerInitialisation runs only if it was
 * skipped. appelPCode wraps each handler between a push (initPCode) and a pop (finPCode) on the
 * shared execution context, and the pop still runs when the handler throws. release cuts the
 * window and parent links and marks the object released.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.FocusError;
import fr.pcsoft.wdjava.framework.exception.WindowError;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Objet d'interface (fenêtre, champ, option de menu, attribut de zone répétée) : son nom, sa fenêtre, son conteneur,
 * les propriétés communes posées à l'initialisation, et l'exécution de ses traitements (PCode) dans le contexte
 * d'exécution, pour que MoiMême / MaFenêtre y répondent.
 */
public abstract class ObjetIHM extends WDObjet
{
	// Identifiants des traitements (PCode)
	public static final int PCODE_DECLARATION = 2;
	/**
	 * Handler identifiers passed to appelPCode and dispatched in executerPCode; at this level only
	 * PCODE_INIT does anything.
	 */
	public static final int PCODE_INIT = 14;
	public static final int PCODE_PRISE_FOCUS = 12;
	public static final int PCODE_SELECTION_LIGNE = 33;
	public static final int PCODE_CLIC = 1102;
	public static final int PCODE_MODIFICATION = 1103;
	public static final int PCODE_ENTREE = 1106;
	public static final int PCODE_SORTIE = 1107;
	public static final int PCODE_AFFICHAGE_LIGNE = 1112;
	public static final int PCODE_SELECTION_MENU = 1114;

	protected String nom = "";
	protected int type = 0;
	protected WDFenetre fenetre = null;
	/**
	 * Explicit container; when it is null, getMonParent falls back to the window.
	 */
	protected ObjetIHM parentIHM = null;

	// Géométrie dans l'espace de conception (320 x 533)
	protected int posX = 0;
	protected int posY = 0;
	protected int largeur = 0;
	protected int hauteur = 0;
	protected boolean visible = true;
	/**
	 * Numeric state; input fields treat 0 as enabled and any other value as disabled.
	 */
	protected int etat = 0;
	protected String libelle = "";
	/**
	 * Set once by release and never cleared.
	 */
	private boolean released = false;
	/**
	 * Records that initialiserSousObjets has run, so that terminerInitialisation does not run it a
	 * second time.
	 */
	private boolean sousObjetsInitialises = false;
	/**
	 * Copy taken by sauverValeur; while it is still null, restaurerValeur does nothing.
	 */
	private WDObjet valeurSauvee = null;

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public String _getNom()
	{
		return nom;
	}

	public WDObjet getNom()
	{
		return new WDChaineU(nom);
	}

	public WDObjet getNomComplet()
	{
		// Prefixes the window's name, so window "FEN" and field "SAI" give "FEN.SAI"; a window
		// itself, or an object with no window, gives its bare name.
		return new WDChaineU(fenetre != null && fenetre != this ? fenetre._getNom() + "." + nom : nom);
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setFenetre(WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	public boolean isFenetre()
	{
		return false;
	}

	public boolean isReleased()
	{
		return released;
	}

	/**
	 * @return la fenêtre qui contient l'objet
	 */
	public ObjetIHM getFenetreMere()
	{
		return fenetre;
	}

	public WDFenetre getWDFenetre()
	{
		return fenetre;
	}

	public ObjetIHM getMonParent()
	{
		// With no explicit container this returns the window, and after release both links are
		// null, so it returns null.
		return parentIHM != null ? parentIHM : fenetre;
	}

	public Object getMaSource()
	{
		return this;
	}

	// Propriétés d'identification : conservées, sans effet à l'écran

	public void setQuid(long quid)
	{
	}

	public void setChecksum(String checksum)
	{
	}

	public void setNote(String note)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setPersistant(boolean persistant)
	{
	}

	public void setTailleMin(int largeurMin, int hauteurMin)
	{
	}

	public void setTailleMax(int largeurMax, int hauteurMax)
	{
	}

	// Géométrie et état

	public void setPositionInitiale(int x, int y)
	{
		this.posX = x;
		this.posY = y;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public void setVisibleInitial(boolean visible)
	{
		this.visible = visible;
	}

	/**
	 * Writes the same field as setVisibleInitial, so the initial and runtime visibility share one
	 * value.
	 */
	@Override
	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public WDBooleen getVisible()
	{
		return new WDBooleen(visible);
	}

	public void setEtatInitial(int etat)
	{
		this.etat = etat;
	}

	public void setEtat(int etat)
	{
		this.etat = etat;
	}

	public WDEntier getEtat()
	{
		return new WDEntier(etat);
	}

	public int _getEtat()
	{
		return etat;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
	}

	public WDObjet getLibelle()
	{
		return new WDChaineU(libelle);
	}

	public void setTitre(String titre)
	{
		// Title and label share one field, so setting a title replaces the label.
		setLibelle(titre);
	}

	public void setPlan(int plan)
	{
	}

	public WDObjet getPlan()
	{
		// Always 0 here, because setPlan stores nothing.
		return new WDEntier(0);
	}

	public void setCouleur(int couleur)
	{
	}

	public WDEntier getCouleur()
	{
		// Returns -1 whatever was passed to setCouleur, since that setter stores nothing.
		return new WDEntier(-1);
	}

	public WDEntier getCouleurFond()
	{
		return new WDEntier(-1);
	}

	public WDObjet getValeurAffichee()
	{
		return getValeur();
	}

	/**
	 * @return la valeur mémorisée (celle d'une liste ou d'une ligne liée à un fichier)
	 */
	public WDChaine getValeurMemorisee()
	{
		// Built from the string form of the current value, so by default the stored value and the
		// displayed value are the same.
		return new WDChaine(getValeur().getString());
	}

	public String _getValeurMemorisee()
	{
		return getValeurMemorisee().getString();
	}

	public String _getValeurAffichee()
	{
		return getValeurAffichee().getString();
	}

	public void setValeurMemorisee(String valeur)
	{
	}

	public void setCouleurFond(int couleur)
	{
	}

	/**
	 * Mémorise la valeur de l'objet ; restaurerValeur la lui remet.
	 */
	public void sauverValeur()
	{
		// Keeps the result of getClone rather than the live object; a second save replaces the
		// first.
		valeurSauvee = getValeur().getClone();
	}

	public void restaurerValeur()
	{
		// Without an earlier save this does nothing; the saved copy is kept, so restoring twice
		// sets the same value again.
		if (valeurSauvee != null)
		{
			setValeur(valeurSauvee);
		}
	}

	// Cycle d'initialisation écrit par le code généré

	public void initialiserObjet()
	{
	}

	/**
	 * Initialisation des sous-objets (options, attributs, champs d'un conteneur) ; terminerInitialisation la
	 * lance si le code généré ne l'a pas fait.
	 */
	public void initialiserSousObjets()
	{
		// Only marks completion here; a subclass that overrides this without calling it leaves the
		// flag false, and terminerInitialisation will then call it again.
		sousObjetsInitialises = true;
	}

	public void activerEcoute()
	{
	}

	public void terminerInitialisation()
	{
		if (!sousObjetsInitialises)
		{
			initialiserSousObjets();
		}
	}

	/**
	 * Traitement d'initialisation (PCode 14).
	 */
	public void init()
	{
	}

	// Exécution des traitements

	/**
	 * Exécute le traitement <i>type</i> de l'objet dans le contexte d'exécution (MoiMême = cet objet). Ferme et
	 * RepriseSaisie interrompent tout le traitement lancé par l'événement : le premier appel de la pile les arrête.
	 */
	public void appelPCode(int type)
	{
		// The context is fetched once and reused in the finally block, so the pop matches this
		// push even when executerPCode throws.
		final WDContexte contexte = WDAppelContexte.getContexte();
		contexte.initPCode(type, this);
		try
		{
			executerPCode(type);
		}
		catch (WindowError | FocusError interruption)
		{
			// A call stack deeper than one means this handler was called from another handler, so
			// the interruption is rethrown and only the outermost appelPCode, with a stack size of
			// 1, stops it. For example, if a click handler calls a procedure that closes the
			// window, the inner call rethrows and the outer call swallows the interruption.
			if (contexte.getTaillePileAppel() > 1)
			{
				throw interruption;
			}
			// At the outermost level a focus interruption gives focus through focusFenetre, and a
			// window interruption is simply swallowed.
			if (interruption instanceof FocusError)
			{
				((FocusError) interruption).focusFenetre();
			}
		}
		finally
		{
			// Runs on a normal return, a swallowed interruption or a rethrown one, which keeps the
			// context stack balanced.
			contexte.finPCode();
		}
	}

	/**
	 * Lance le traitement correspondant à <i>type</i> ; chaque genre d'objet y ajoute les siens.
	 */
	protected void executerPCode(int type)
	{
		// Identifiers that no subclass handles, other than PCODE_INIT, do nothing here.
		if (type == PCODE_INIT)
		{
			init();
		}
	}

	/**
	 * Procédure locale : empile son nom dans le contexte d'exécution.
	 */
	public void initExecProcLocale(String nomProcedure)
	{
		// Must be paired with finExecProcLocale, which pops the same context stack.
		WDAppelContexte.getContexte().initPCodeExecProcLocale(nomProcedure, this);
	}

	public void finExecProcLocale()
	{
		// Pops whatever entry is on top, so these calls must nest strictly with initExecProcLocale
		// and appelPCode.
		WDAppelContexte.getContexte().finPCode();
	}

	/**
	 * Donne le focus à l'objet.
	 */
	public void prendreFocus()
	{
	}

	public void release()
	{
		// After this, getFenetreMere, getWDFenetre and getMonParent return null, and getNomComplet
		// gives the bare name.
		released = true;
		fenetre = null;
		parentIHM = null;
	}
}
