package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.WDHFRemote;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Maps a query's fields (rubrique, kept in insertion order) to their current row values
 * (rowValues) and key values (valeurs), and builds insert statements from them.
 */
public class HFDataFile extends WDDataAccess implements HFDataSource, HyperFileApi
{
	private static final String[]	strings;

	protected String 				cle;

	private String 					nomParDefaut	= "";

	/**
	 * Nom de la connexion.
	 */
	protected String 				nomConnexion	= "";
	private String					abreviation		= null;

	/**
	 * Liste des {@link HFField} de la requete.
	 */
	protected LinkedHashMap			rubrique		= new LinkedHashMap();

	/**
	 * Indique celui de {@link #rubrique} en cours de traitement.
	 */
	protected HFField				rubriqueElementCourante			= null;
	protected int					index							= 0;
	protected boolean				fini							= false;
	protected boolean				modif							= false;
	protected boolean				valide							= true;
	
	/**
	 * Valeurs des rubriques utilisées pour les clés.
	 */
	protected Object[]				valeurs							= null;

	/**
	 * Valeurs des rubriques du la requete. 
	 */
	protected Object[]				rowValues						= null;
	
	protected Object[]				bookmarkValeurs					= null;

	protected Filtre				filtreElement					= null;
	
	/**
	 * Indique si on doit tenir compte du filtre.
	 */
	protected boolean				filtreActif						= false;

	protected HFField				parentElement					= null; // rubrique retournée par défaut par getRubrique

	protected HFField				rubriqueCourante				= null;

	protected HashMap 				cacheValeurs					= null;

	protected Boolean				cachedResult					= null;

	protected boolean				concatener						= false;

	protected boolean				auto=false;

	protected WDHFRemote			fichierHandle					= null;

	protected byte					mode							= 0;

	// handler du fichier en cours d'accès.
	long							handle;

	protected boolean				ouvertureSeule;

	private ArrayList 				listeTampon;

	protected boolean				affecterNaturalCount;

	/**
	 * Indique si on autorise le positionnement sur une nouvelle ligne.
	 * on passe à true quand on assigne une nouvelle valeur à une rubrique.
	 */
	private boolean 				nouvelEnregistrement;

	private int						versionHF;

	/**
	 * Insère une nouvelle ligne dans la table donnée.
	 * @param testAutorisation Indique si la méthode doit vérifier les clés automatiques et le type de base avant l'insertion.
	 * @return true si l'insertion a réussi.
	 */
	public boolean inserer(boolean testAutorisation)
	{
		// The insert statement is built in two parts: the column list here and the key clause in
		// lRequeteClefs. The key clause is appended only after every field has been visited.
		final StringBuffer		lRequete	= new StringBuffer(strings[75]).append(getDescription()).append(strings[76]);
		StringBuffer               lRequeteClefs;
		boolean	lPremier	= false;
		final LinkedList lListeValeurs                 = new LinkedList();

		lRequeteClefs = new StringBuffer(strings[21]);

		int compteur = 0;
		// On parcours les rubriques pour gérer les clefs comme il faut
		for(final Iterator lIter = rubrique.values().iterator(); lIter.hasNext();)
		{
			final HFField	lRubrique	= (HFField) lIter.next();
			// Composite keys are not columns of their own, so they add nothing to either part.
			if(lRubrique.isCleComposee())
				continue;

			if(lRubrique.isAutoIncrement())
			{
				long valeurCle;
				// The value must be non-null here. Anything that is not a Number is parsed from
				// its toString() through WDEntier, and only its int value is kept.
				if (rowValues[lRubrique.getIndiceValeur()] instanceof Number) {
					valeurCle = ((Number) rowValues[lRubrique.getIndiceValeur()]).longValue();
				}
				else {
					final WDEntier lEntier = new WDEntier(rowValues[lRubrique.getIndiceValeur()].toString());
					valeurCle = lEntier.getInt();
				}

				// With testAutorisation false, the auto key is left out of the column list and
				// becomes the only key. The continue skips compteur++, so the next column gets no
				// leading separator.
				if (testAutorisation) {
					// Une valeur de clé automatique négative est refusée
					if (valeurCle < 0)
					{
						this.reportMessage(WDMSG.formatText(strings[79],String.valueOf(valeurCle),this.getDisplayName()));
						return false;
					}
				}
				else {
					// La clé automatique devient la seule clé de la requete
					lRequeteClefs = new StringBuffer(strings[21])
					.append(buildFieldSqlWithPrefix(lRubrique,valeurs[lRubrique.getIndiceValeur()],1,true,true,true));
					lPremier	= true;
					continue;
				}
			}

			// compteur counts only the columns already written, so the separator goes before every
			// column except the first.
			if(compteur > 0)
				lRequete.append(strings[24]);

			// A type 30 value that is a WDChaine goes through lListeValeurs instead of being
			// inlined. The order of lListeValeurs must match the order of its placeholders in the
			// statement.
			if(lRubrique.getTypeRubrique() == 30) {
				// Les memos texte sont passés en paramètres de la requete
				Object value = rowValues[lRubrique.getIndiceValeur()];
				if (value != null && value instanceof WDChaine) {
					lListeValeurs.add(value);
					lRequete.append(lRubrique.getNomColonne()).append(strings[80]);
				}
				else
					// la valeur était null ou n'était pas une chaine
					lRequete.append(lRubrique.getNomColonne()).append(strings[77]);
			}
			else
				lRequete.append(buildFieldSqlWithPrefix(lRubrique,rowValues[lRubrique.getIndiceValeur()],1,true,false,true));

			// Une clé automatique ou unique remplace les clés déjà notées
			if(lRubrique.isAutoIncrement() || lRubrique.isCleUnique())
			{
				lRequeteClefs = new StringBuffer(strings[21]).append(buildFieldSqlWithPrefix(lRubrique,valeurs[lRubrique.getIndiceValeur()],1,true,true,true));
				lPremier	= true;
			}
			else if(lPremier == false)
			{
				if(lRubrique.getTypeRubrique() != 30)
				{
					// This tests compteur, which counts column-list entries and not key-clause
					// entries.
					if(compteur != 0)
						lRequeteClefs.append(strings[2]);
					lRequeteClefs.append(buildFieldSqlWithPrefix(lRubrique,valeurs[lRubrique.getIndiceValeur()],1,true,true,true));
				}
			}

			compteur++;
		}

		lRequete.append(lRequeteClefs.toString()).append(")");

		// The connection is only checked after the statement is built. A null connection returns
		// false without reporting anything.
		final WDHF_Connexion lConnexion = getConnexion2("",true,true);
		if(lConnexion == null)
			return false;

		// Test du type de base
		if(testAutorisation && lConnexion._getTypeBase() == 3) {
			this.reportMessage(WDMSG.getFormattedMessage(strings[78]));
			return false;
		}

		// On exécute la requete sur la connexion.
		if(!lConnexion.getDBAccess().executerRequete(lRequete.toString(),1,lListeValeurs.toArray()))
		{
			this.reportConnectionError(lConnexion,"");
			return false;
		}
		return true;
	}

	/**
	 * Retourne la rubrique dont le nom est donné. 
	 * @param pNomRubrique Nom de la rubrique à trouver (si vide la méthode retourne {@link #parentElement} ou {@link #getRubriquePrincipale() la rubrique principale}).
	 * @return La rubrique dont le nom est donné ou null si elle est inexistante.
	 */
	public HFField getRubrique(final String pNomRubrique)
	{

		HFField lResultat;
		
		// A null name throws NullPointerException. An empty name gives parentElement when it is
		// set, otherwise the main field.
		if (pNomRubrique.equals(""))
		{
			if (parentElement != null) {
				lResultat = parentElement;
			}
			else
				lResultat = getRubriquePrincipale();
		}
		else
			lResultat = (HFField) getField(pNomRubrique);
		
		return lResultat;
	}

	/**
	 * Indique si le filtre actuellement associé à la requete est pris en compte ou non.
	 * Si pas de filtre associé cela ne fait rien.
	 * 
	 * @param pActiver true pour activer le filre, false pour le désactiver.
	 */
	public void setFiltreActif(final boolean pActiver)
	{
		// Without a filter this does nothing, so filtreActif keeps its previous value.
		if (filtreElement != null)
			filtreActif = pActiver;
	}

	/**
	 * Positionne l'indicateur {@link #valide}.
	 * @param pModeAjout la nouvelle valeur de l'indicateur.
	 */
	public void setModeAjout(boolean pModeAjout)
	{
		// The value is stored in valide; there is no separate add-mode flag.
		valide = pModeAjout;
	}

	/**
	 * Vérifie le nom donné sur le fichier ouvert, puis l'enregistre comme nom physique
	 * (le nom par défaut si le nom donné est vide).
	 * 
	 * @param pNom le nom du fichier.
	 * @return false si la vérification sur le fichier ouvert a échoué.
	 */
	public boolean positionner(final String pNom)
	{
		boolean	lResultat	= true;

		if (isOuvert())
		{
			// If either exception is caught, lResultat stays true, so traiterErreur is not called
			// for it.
			try
			{
				lResultat = getHandleFichier().isNamedActive(handle,pNom);
			}
			catch (IOFailureException e)
			{
				WDErreurManager.reportException(e);
			}
			catch (WDSerializableException pErreur)
			{
				WDErreurManager.showError(pErreur);
			}

			if(!lResultat)
				HyperFileFunctions.traiterErreur(getHandleFichier());
		}
		else if (concatener)
		{
			// A closed, concatenated source returns true without recording any physical name.
			return lResultat;
		}

		// The name is recorded even when the check on the open file failed.
		if (pNom.equals(""))
			ajouterNomPhysique(nomParDefaut);
		else
			ajouterNomPhysique(pNom);

		return lResultat;
	}

	/**
	 * Retourne les valeurs des rubriques de la requetes.
	 * @return un tableau des valeurs des rubriques de la requete.
	 */
	public Object[] getValeurs()
	{
		return rowValues;
	}


	/** Trie la liste des rubriques.<br>
	 * La rubrique <code>pRubrique</code> doit etre placée en premier.
	 * 
	 * @param pRubrique Rubrique par rapport à laquelle le trie est effectué.
	 * @return La liste des rubriques triée.
	 */
	public Object[] getOrdreRubriques(final HFField pRubrique)
	{
		// A null field gives an empty array. The given field is always first in the result.
		if (pRubrique != null)
		{
				// Once a current field is set, the result has at most two entries and
				// affecterNaturalCount is not touched.
				if (rubriqueElementCourante != null)
				{
					// Une rubrique est déjà associée à la requete,
					// on la place en second sauf si c'est la rubrique donnée.
					return (rubriqueElementCourante.getNomRubrique().equals(pRubrique.getNomRubrique())) ?
						new HFField[]{pRubrique} :
						new HFField[]{pRubrique,rubriqueElementCourante};
				}

				final ArrayList	 vCleRub	= new ArrayList();
				final ArrayList  vNomRub 	= new ArrayList();

				vCleRub.add(pRubrique);
				vNomRub.add(pRubrique.getNomRubrique());

				// This stays true if the loop returns early on a unique key.
				affecterNaturalCount=true;

				boolean lTrouve	= false;
				int lElemPere	= -1;
				// Worked example: given A with B (type 0), C (type 2) and D (type 1), the order
				// grows [A] -> [A,B] -> [A,C,B] -> [A,D,C,B].
				for(final Iterator lIter = rubrique.values().iterator(); lIter.hasNext();)
				{
					final HFField lElem	= (HFField) lIter.next();
					if (!lElem.getNomRubrique().equals(pRubrique.getNomRubrique()))
					{
						// The first unique key found ends the search with just the given field and
						// that key.
						if(lElem.isCleUnique())
						{
							if (lElem.getNomRubrique().equals(pRubrique.getNomRubrique()))
							{
								return (Object[]) new HFField[]{pRubrique};
							}
							else
								return (Object[]) new HFField[]{pRubrique,lElem};
						}

						switch(lElem.getTypeColonne())
						{
							case 0 :
                                if(lElem.isMemo())
                                	// Les rubriques memo sont traitées à part
                                    break;
                                else if(!vNomRub.contains(lElem.getNomRubrique()))
                                {
                                    // lElemPere is the slot of the first type 0 field; type 2
                                    // fields are inserted before it.
                                    if(lElemPere == -1)
                                        lElemPere=vCleRub.size(); // emplacement d'insertion des rubriques suivantes

                                    vCleRub.add(lElem);
                                    vNomRub.add(lElem.getNomRubrique());
                                }
                                break;

                            case 1 :
                                // A composite key is added only if none of its components are
                                // already listed. Its component names are then recorded so later
                                // fields that overlap it are skipped.
                                if(lElem.isCleComposee()) {
                                    // La rubrique n'est ajoutée que si aucune de ses composantes n'est déjà présente
                                	final Iterator lIterComposantes	= lElem.iterateurComposantes();
                                    boolean lTrouver=true;
                                    for(;lIterComposantes.hasNext();)
                                    {
                                        final Object lComposante	= lIterComposantes.next();
                                        if (vNomRub.contains(lComposante.toString()))
                                        {
                                        	lTrouver=false;
                                        	break;
                                        }
                                    }
                                    if(lTrouver)
                                    {
                                        // Type 1 fields always go right after the given field, so
                                        // the last one visited ends up second.
                                        vCleRub.add(1,lElem);
                                        final Iterator lIterRub	= lElem.iterateurComposantes();
                                        while(lIterRub.hasNext()) {
                                        	final Object lRub = lIterRub.next();
                                            vNomRub.add(lRub.toString());
                                        }
                                    }
                                }
                                else if(!vNomRub.contains(lElem.getNomRubrique()))
                                {
                                    vCleRub.add(1,lElem);
                                    vNomRub.add(lElem.getNomRubrique());
                                }
                                // Any type 1 field, even one that was skipped, makes
                                // affecterNaturalCount true at the end.
                                lTrouve	= true;
                                break;

                            case 2 :
                                if(lElem.isCleComposee()) {
                                	final Iterator lIterComposantes	= lElem.iterateurComposantes();
                                    boolean lTrouver=true;
                                    for(;lIterComposantes.hasNext();)
                                    {
                                        final Object lComposante	= lIterComposantes.next();
                                        if (vNomRub.contains(lComposante.toString()))
                                        {
                                        	lTrouver=false;
                                        	break;
                                        }
                                    }
                                    if(lTrouver)
                                    {
                                        if(lElemPere == -1)
                                            vCleRub.add(lElem);
                                        else
                                            vCleRub.add(lElemPere,lElem);
                                        final Iterator lIterRub	= lElem.iterateurComposantes();
                                        while(lIterRub.hasNext()) {
                                        	final Object lRub = lIterRub.next();
                                            vNomRub.add(lRub.toString());
                                        }
                                    }
                                }
                                else if(!vNomRub.contains(lElem.getNomRubrique()))
                                {
                                    if(lElemPere == -1)
                                        vCleRub.add(lElem);
                                    else
                                        vCleRub.add(lElemPere,lElem);
                                    vNomRub.add(lElem.getNomRubrique());
                                }
                                break;
                        }
					}
				}

				affecterNaturalCount = lTrouve;
				return (Object[]) vCleRub.toArray();
			}

		return new HFField[0];
	}

	/**
	 * Copie dans un nouvel élement, les valeurs de l'instance courante.
	 * @return la copie de l'élément.
	 */
	public WDObjet copier()
	{
		HFDataFile	r = null;

		try
		{
			// clone() is shallow, so the fields, arrays and maps below are replaced to keep the
			// copy from sharing mutable state.
			r = (HFDataFile) clone();
		}
		catch (CloneNotSupportedException e)
		{
			ErrorLogger.log(strings[63],e);
			return null;
		}
		if(rubrique != null)
		{
			// The capacity of size / 0.75 lets all entries fit without a rehash at the 0.75 load
			// factor.
			r.rubrique = new LinkedHashMap((int)(rubrique.size() / 0.75),0.75F);
			for(final Iterator iter = rubrique.keySet().iterator(); iter.hasNext();)
			{
				final String nomRubrique	= (String) iter.next();
				// Each field is copied against r so that it belongs to the copy.
				r.rubrique.put(nomRubrique,((HFField) rubrique.get(nomRubrique)).copier(r));
			}
			
			// Current, parent and active fields are looked up again by name so they point at the
			// copied fields.
			if(rubriqueElementCourante != null)
				r.rubriqueElementCourante = (HFField) r.getField(rubriqueElementCourante.getNomRubrique());
			if(parentElement != null)
				r.parentElement = (HFField) r.getField(parentElement.getNomRubrique());
			if(rubriqueCourante != null)
				r.rubriqueCourante = (HFField) r.getField(rubriqueCourante.getNomRubrique());

			// These are shallow array clones: the slots are separate, but the element objects are
			// shared with the original.
			if(valeurs != null)
				r.valeurs = (Object[]) valeurs.clone();
			if(rowValues != null)
				r.rowValues = (Object[]) rowValues.clone();
			if(bookmarkValeurs != null)
				r.bookmarkValeurs = (Object[]) bookmarkValeurs.clone();

			if (cacheValeurs != null) {
				r.cacheValeurs = (HashMap) cacheValeurs.clone();
			}
			if(this.listeTampon!=null)
				r.listeTampon = (ArrayList) this.listeTampon.clone();

			// The copy never shares the open file. It starts with no handle and -1.
			r.fichierHandle	= null;
			r.handle		= -1;
		}

		return r;
	}

	/**
	 * Retourne la rubrique dont le nom est donné.<br>
	 * La méthode leve une erreur si la rubrique n'existe pas.
	 * 
	 * @param pNom Le nom de la rubrique à trouver.
	 * @return La rubrique ou null si elle n'existe pas.
	 */
	public HFField getRubriqueOuErreur(final String pNom)
	{
		HFField lRubrique = (HFField) getByName(pNom);
		// The null return only applies if throwError returns normally.
		if(lRubrique == null)
			WDErreurManager.throwError(WDMSG.formatText(strings[28],pNom,getDisplayName()));
		return lRubrique;
	}

	/**
	 * Réinitialise l'instance de la requete.
	 * @param toutReinitialiser true pour réinitialiser aussi la clé et le nom de la connexion.
	 */
	public void reinitialiser(boolean toutReinitialiser)
	{
		clearBuffers();

		if(toutReinitialiser)
		{
			cle=null;
			nomConnexion = "";
		}

		index = 0;
		fini = false;
		modif = false;
		valide = true;
		filtreActif = false;
		// After a reset, mode is 3, versionHF is 1 and a new record may be positioned.
		mode = 3;
		versionHF=1;
		ouvertureSeule=false;
		concatener=false;
		auto=false;
		affecterNaturalCount=false;
		nouvelEnregistrement=true;

		if(rubrique != null)
		{
			for(final Iterator iter = rubrique.values().iterator(); iter.hasNext();)
			{
				final HFField rubriqueRequete = (HFField) iter.next();
				if(rubriqueRequete != null)
					rubriqueRequete.reinitialiserRubrique();
			}
		}
		rubriqueElementCourante = null;

		// The arrays are cleared slot by slot and then dropped. Copies made by copier hold their
		// own arrays and are not affected.
		if(valeurs != null)
		{
			for(int i=0, length = valeurs.length; i<length; i++)
				valeurs[i] = null;
			valeurs = null;
		}
		if(rowValues != null)
		{
			for(int i=0, length = rowValues.length; i<length; i++)
				rowValues[i] = null;
			rowValues = null;
		}
		if(bookmarkValeurs != null)
		{
			for(int i=0, length = bookmarkValeurs.length; i<length; i++)
				bookmarkValeurs[i] = null;
			bookmarkValeurs = null;
		}

		filtreElement = null;
		parentElement = null;
		rubriqueCourante = null;

		if (cacheValeurs != null) {
			cacheValeurs.clear();
			cacheValeurs = null;
		}
		cachedResult = null;
	}

	/**
	 * Affecte la valeur de la rubrique donnée (toutes les valeurs si null).
	 */
	public boolean setValeurRubrique(HFField pRubriqueRequete)
	{
		boolean	valeurOk	= true;

		// The values are created lazily on first assignment.
		if (rowValues == null)
			rowValues = createValues();

		if(isOuvert())
			valeurOk = applyElement(pRubriqueRequete);
		else
		{
			// On a closed source, null rebuilds every value; otherwise only this field's slot is
			// updated. Either way, positioning on a new row becomes allowed.
			if (pRubriqueRequete == null)
				rowValues = createValues();
			else
				rowValues[pRubriqueRequete.getIndiceValeur()] = pRubriqueRequete.getValeurCourante();

			nouvelEnregistrement = true;
		}
		return valeurOk;
	}

	@Override
	public WDChaine getAbreviation()
	{
		final String valeur = (abreviation != null) ? abreviation : "";
		return new WDChaine(valeur);
	}

	//PROPERTY_READ
	@Override
	public WDChaine getBaseDeDonnees()
	{
		final WDHF_Connexion lConnexion = getConnexion2(nomConnexion,false,false);
		// Without a connection, the database name is empty.
		final String valeur = (lConnexion != null) ? lConnexion._getBaseDeDonneesConnexion() : "";
		return new WDChaine(valeur);
	}

	@Override
	public WDObjet getBorneMax()
	{
		final String valeur = (filtreElement != null) ? filtreElement.getBorneMax() : "";
		return new WDChaine(valeur);
	}

	//PROPERTY_READ
	@Override
	public WDObjet getBorneMin()
	{
		final String valeur = (filtreElement != null) ? filtreElement.getBorneMin() : "";
		return new WDChaine(valeur);
	}

	//PROPERTY_READ
	@Override
	public WDChaine getConditionFiltre()
	{
		// The condition is returned only while the filter is active; otherwise it is empty.
		final String valeur = isFiltreActif() ? filtreElement.getCondition() : "";
		return new WDChaine(valeur);
	}

	//PROPERTY_READ
	@Override
	public WDChaine getConnexion()
	{
		return new WDChaine(getNomConnexion());
	}

	@Override
	public WDObjet getElement(final String pNom)
	{
		WDObjet lObjet=chercherSousElement(pNom);
		if (lObjet == null)
		{
			WDErreurManager.throwError(WDMSG.formatText(strings[28],pNom,getDisplayName()));
			lObjet=null;
		}

		return lObjet;
	}

	//PROPERTY_READ
	@Override
	public WDBooleen getFiltreAvecBornes()
	{
		final WDBooleen r = new WDBooleen((filtreElement != null) ? filtreElement.isAvecBornes() : false);
		return r;
	}

	@Override
	public String getMessageAccesPropieteInterdite(final String pNomPropriete)
	{
		return WDMSG.formatText(strings[17],pNomPropriete,getDisplayName());
	}

	@Override
	public String getMessageLecturePropieteInterdite(final String pNomPropriete)
	{
		return WDMSG.formatText(strings[8],pNomPropriete,getDisplayName());
	}

	//PROPERTY_READ
	@Override
	public WDEntier getNbRubrique()
	{
		return new WDEntier(rubrique.size());
	}

	//PROPERTY_READ
	@Override
	public WDEntier getNbRubriqueCle()
	{
		int compteur = 0;
		for(final Iterator iter = rubrique.values().iterator(); iter.hasNext();)
		{
			// Only fields whose isCle() is true are counted; composite keys count once each.
			compteur = ((((HFField) iter.next()).isCle()) ? compteur + 1 : compteur);
		}
		
		return new WDEntier(compteur);
	}

	//PROPERTY_READ
	@Override
	public WDEntier getNbRubriqueMemo()
	{
		int compteur = 0;
		for(final Iterator iter = rubrique.values().iterator(); iter.hasNext();)
		{
			compteur = ((((HFField) iter.next()).isMemo()) ? compteur + 1 : compteur);
		}

		return new WDEntier(compteur);
	}

	//PROPERTY_READ
	@Override
	public WDChaine getNom()
	{
		return new WDChaine(getDisplayName());
	}
}
