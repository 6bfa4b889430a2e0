/*
 * Implements a fixed-size array that is fully built when it is constructed and then refuses any
 * operation that would change its shape or contents order. Adding, inserting, deleting, clearing,
 * copying, sorting, searching and string conversion all report an error through WDErreurManager
 * instead of acting. A multidimensional array is a tree of WDTableauFixe nodes, one level per
 * dimension: inner nodes hold tabTableaux and leaves hold WDObjet elements. The nodes are created
 * recursively by the private constructor, which the two public constructors call with or without
 * an allocator. Error texts come from the static messages table.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.allocation.WDObjectFactory;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDTableauFixe
extends WDTableauBase
{
	/**
	 * Five texts, each built once when the class initialises by passing a char array through
	 * call(char[]). Index 0 and 1 together make the text for refused operations, 2 is for
	 * resizing, 3 for running out of memory and 4 for the null test.
	 */
	@SuppressWarnings("nls")
	private final static String[] messages = {
		call(call("")),
		call(call("")),
		call(call("")),
		call(call("")),
		call(call(""))
	};
	
	
	// Décode une chaîne chiffrée par un XOR sur une clé de cinq caractères
	@SuppressWarnings("nls")
	private static String call(char[] p_cars) {
		int l_iLength = p_cars.length;
		char l_cKey;
		for(int i=0; l_iLength > i; ++i) {
			switch(i%5){
			case 0:
				l_cKey = 29;
				break;
			case 1:
				l_cKey = 4;
				break;
			case 2:
				l_cKey = 22;
				break;
			case 3:
				l_cKey = 76;
				break;
			default:
				l_cKey = 66;
				break;
			}
			// The array is modified in place, and XOR with the same key is its own inverse, so
			// applying this loop twice gives back the input characters.
			p_cars[i] = (char)(l_cKey ^ p_cars[i]);
		}
		// intern returns the pooled instance, so equal decoded texts share a single String object.
		return new String(p_cars).intern();
	}
	
	// Prépare les caractères à décoder ; une chaîne d'un seul caractère est d'abord masquée par 0x42
	private static char[] call(String p_str) {
		char[] l_cars = p_str.toCharArray();
		if (l_cars.length < 2) {
			l_cars[0] ^= (char)0x42;
		}
		return l_cars;
	}

	@Override
	public int ajouterElement(WDObjet p_element) {
		// Every refused operation builds the same text: messages[1] formatted with an empty
		// argument, a newline, then messages[0]; the -1 is returned only if control comes back
		// from throwError.
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
		return -1;
	}

	@Override
	public void copierTableau(IWDTableau p_tableau) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));		
	}

	@Override
	public void depuisChaine(String p_chaine, String p_sSepElement, String p_sSepColon) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));		
	}

	@Override
	public boolean estDynamique() {
		return false;
	}

	@Override
	public int insererElement(WDObjet p_element, int p_iRang) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));		
		return -1;
	}

	@Override
	public boolean isValeurNull() {
		// Unlike the other refusals, this one uses messages[4] filled in with the array's type
		// name.
		WDErreurManager.throwError((WDMSG.formatText(messages[4],getNomType())));
		return false;
	}

	@Override
	public boolean isTableauFixe() {
		return true;
	}

	@Override
	public int recherche(WDObjet[] p_elements, WDObjet p_element, int p_iRangDebut, int p_iTaille, int p_iPosChamp) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
		return -1;
	}

	@Override
	public int rechercheDichotomique(WDObjet[] p_elements, WDObjet p_element, int p_iPosChamp) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
		return -1;
	}

	@Override
	public int rechercheDichotomiqueClasse(WDObjet[] p_elements, WDObjet[] p_parametre, String[] p_chemin) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
		return -1;
	}

	@Override
	public int rechercheMultiColonne(WDObjet[] p_elements, WDObjet[] p_parametre, int p_iRangDebut, int p_iTaille, int[] p_tiPositionChamp) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
		return -1;
	}

	@Override
	public int rechercheTableauClasse(WDObjet[] p_elements, String[] p_chemin, WDObjet[] p_parametre, int p_iPosChamp, int p_iSensChamp) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
		return -1;
	}

	@Override
	public void redimensionner(int[] p_tiDimensions, int p_iTailleSupplementaire) {
		// Resizing has its own message, distinct from the one shared by the other refused
		// operations.
		WDErreurManager.throwError(WDMSG.getFormattedMessage(messages[2]));
	}

	/**
	 * Un tableau fixe est alloué à sa création, à sa taille : le réallouer revient à le redimensionner.
	 */
	@Override
	public void allouerTableau(int p_iNbDim, int[] p_tiDimensions, int p_iDepth, int p_iElementType) {
		// Both allouerTableau overloads end in redimensionner, so any request to reallocate is
		// refused just as a resize is.
		redimensionner(p_tiDimensions, p_iDepth);
	}

	@Override
	public void allouerTableau(int p_iNbDim, int[] p_tiDimensions, int p_iDepth, IWDAllocateur p_allocator) {
		redimensionner(p_tiDimensions, p_iDepth);
	}

	@Override
	public void liberer() {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
	}

	/**
	 * Oublie les éléments (ceux des sous-tableaux compris).
	 */
	@Override
	protected void liberationTableau() {
		// Only leaf nodes have elements; inner nodes have elements null and recurse into their
		// sub-arrays. Slots are set to null but each array keeps its length, so the shape stays
		// fixed.
		if (elements != null) {
			java.util.Arrays.fill(elements, null);
		} else {
			for (WDTableauBase sousTableau : tabTableaux) {
				sousTableau.liberationTableau();
			}
		}
	}

	@Override
	public void supprimerElement(int p_iRang) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
	}

	@Override
	public void supprimerTout() {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
	}

	@Override
	public void trier(boolean p_bCroissant) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
	}

	@Override
	public void trierColonne(int p_iPosChamp, boolean p_bCroissant) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
	}

	@Override
	public void trierColonnes(int[] p_tiPositionChamp) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
	}

	@Override
	public void trierTableauAvecCallback(WDCallback p_callBack) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
		
	}

	@Override
	public void trierTableauClasse(String p_cheminIdentifiantClasse) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
	}

	@Override
	protected boolean verifCompatAffectation(WDTableauBase p_param) {
		// Assignment is accepted only from another WDTableauFixe; any other WDTableauBase subclass
		// is rejected.
		return p_param instanceof WDTableauFixe;
	}

	@Override
	public void versChaine(StringBuffer p_buffer, String p_sSepElement, String p_sSepColon) {
		WDErreurManager.throwError((WDMSG.formatText(messages[1],""))+ '\n' + (WDMSG.getFormattedMessage(messages[0])));
	}

	
	/**
	 * @param p_iNbDim : le nombre de dimension du tableau
	 * @param p_tiNbElemParDim : les dimensions du tableau
	 * @param p_iDepth : la position du tableau
	 * @param p_iElementType le type des objets du tableau
	 */
	public WDTableauFixe(int p_iNbDim, int[] p_tiNbElemParDim,int p_iDepth, int p_iElementType) {
		// Passes a null allocator, so leaf objects are created from the element type alone.
		this(p_iNbDim,p_tiNbElemParDim,p_iDepth,p_iElementType,null);
	}

	/**
	 * Constructeur privé
	 * @param p_iNbDim : le nombre de dimension du tableau
	 * @param p_tiNbElemParDim : les dimensions du tableau
	 * @param p_iDepth : la position du tableau
	 * @param p_iElementType le type des objets du tableau
	 * @param p_allocator : l'allocateur des objets du tableau
	 */
	private WDTableauFixe(int p_iNbDim, int[] p_tiNbElemParDim,int p_iDepth, int p_iElementType, IWDAllocateur p_allocator) {
		typeElement = p_iElementType;
		allocateur = p_allocator;
		// The dimension count comes from the length of the sizes array; p_iNbDim only controls how
		// deep the recursion goes.
		nbDimension = p_tiNbElemParDim.length;
		// Records the depth as a 1-based level, e.g. the root (depth 0) gets 1 and its children
		// get 2.
		tailleDimension = p_iDepth + 1;
		nbElementsParDimension = p_tiNbElemParDim;	
		// The column count is only set when there is a second dimension and is always read from
		// index 1.
		if(nbDimension > 1)
			nbColonne = p_tiNbElemParDim[1];		
		// The element count is the size at this node's own level, not the total over all
		// dimensions.
		nbElement = p_tiNbElemParDim[p_iDepth];
		try {
			// For sizes {3,4} at depth 0 with p_iNbDim 2, this builds three child nodes at depth
			// 1, each a leaf holding four allocated objects. Every node stores the same sizes
			// array reference.
			if (p_iNbDim > 1) {
				tabTableaux = new WDTableauFixe[p_tiNbElemParDim[p_iDepth]];
				try {					
					for (int i = 0; i < tabTableaux.length; i++)
						tabTableaux[i] = new WDTableauFixe(p_iNbDim - 1,
								p_tiNbElemParDim, p_iDepth + 1, p_iElementType,p_allocator);
				} catch (OutOfMemoryError e) {
					// Rethrowing sends the error to the outer catch, so running out of memory at
					// any level ends in the same message.
					throw e;
				}
				// A null elements array marks an inner node, which liberationTableau relies on to
				// decide whether to recurse.
				elements = null;
			} else {
				tabTableaux = null;
				elements = new WDObjet[p_tiNbElemParDim[p_iDepth]];
				try {					
					for (int i = 0; i < elements.length; i++) {						
						// Each slot is filled with a new object from WDObjectFactory, so a fresh
						// fixed array never holds null elements.
						elements[i] = WDObjectFactory.allocateObject(p_iElementType,allocateur);
					}
				} catch (OutOfMemoryError e) {
					throw e;
				}
			}
		} catch (OutOfMemoryError e) {
			// Reports messages[3] when allocation runs out of memory anywhere in this node or its
			// children.
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages[3]));
		}
		alloue = true;
	}
	
	/**
	 * @param p_iNbDim : le nombre de dimention du tableau
	 * @param p_tiNbElemParDim : les dimentions du tableau
	 * @param p_iDepth : la position du tableau
	 * @param p_allocator : l'allocateur qui donne le type des objets du tableau
	 */
	public WDTableauFixe(int p_iNbDim, int[] p_tiNbElemParDim,int p_iDepth, IWDAllocateur p_allocator) {
		// The element type is read from the allocator, which is also kept and used to create every
		// leaf object.
		this(p_iNbDim,p_tiNbElemParDim,p_iDepth,p_allocator.getTypeWL(),p_allocator);
	}
}
