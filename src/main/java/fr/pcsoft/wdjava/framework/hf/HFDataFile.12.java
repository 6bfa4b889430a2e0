package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.WDHFRemote;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.rmi.RmiValueRef;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Classe d'accès à un fichier de HyperFile.
 */
public class HFDataFile extends WDDataAccess implements HFDataProvider, HyperFileApi {
    /**
     * Pour les messages d'erreur de la classe HFDataFile
     */
    static final private String[] strings;

    /**
     * Connexion par défaut du fichier.
     */
    protected String clef = null;

    /**
     * Nom de la variable du fichier.
     */
    protected String defaultValue = "";

    /**
     * Nom physique décrit du fichier.
     */
    private String nomParDefaut = "";

    /**
     * Nom physique du fichier, éventuellement composé de plusieurs noms séparés par SEPARATEUR.
     */
    private String nomPhysiqueComplet = null;

    /**
     * Séparateur entre les noms physiques concaténés.
     */
    private static final String SEPARATEUR;

    /**
     * Rubriques du fichier.
     */
    protected LinkedHashMap  columns = new LinkedHashMap();

    /**
     * Nom de la connexion associée au fichier.
     */
    protected String nomConnexion = "";

    /**
     * Nom d'alias du fichier.
     */
    private String abreviation = null;

    protected int position = 0;

    protected HFField rubriqueFiltree = null;

    protected boolean fini = false;

    protected boolean modifie = false;

    protected boolean autorisee = true;

    /**
     * Stocke les valeurs du tuple courant.
     */
    protected Object[] valeur = null;

    /**
     * Enregistrements chargés depuis le fichier.
     */
    protected Object[] rowCourante = null;

    /**
     * Sauvegarde les valeurs du tuple courant avant qu'elles soient modifiées
     */
    protected Object[] tupleSave = null;

    protected Filtre filtre = null;

    /**
     * A filter counts only when this is true, see isFiltreActif().
     */
    protected boolean filtreValide = false;

    /**
     * Rubrique principale du fichier, calculée à la demande.
     */
    protected HFField rubriqueCourante = null;

    /**
     * Cache des valeurs des constantes de sous-requete.
     */
    protected HashMap cacheValeurs=null;

    /**
     * null means not set. Only a non-null value is passed to files created from this one.
     */
    protected Boolean mutualiser = null;

    /**
     * Si true les noms physiques ajoutés sont concaténés.
     */
    protected boolean concatener = false;

    protected boolean autoRefresh = false;

    /**
     * Handle du fichier.
     */
    protected WDHFRemote fichierHandle = null;

    /**
     * Mode d'accès aux données (1 et 2 : HyperFile, 3 : base de type 17)
     */
    protected byte mode = 0;

    /**
     * Identifiant du fichier auprès de son handle.
     */
    long idFileSession;

    /**
     * Passed to setTransactional() of every file created by creerFichier.
     */
    protected boolean ouvertureSeule;

    private ArrayList listeTampon;

    /**
     * Fichier parent d'un fichier lié.
     */
    protected HFDataFile fichierParent;

    /**
     * Indique si un nouvel enregistrement a été créé.
     */
    private boolean nouvelEnregistrement;

    /**
     * Type de base.
     */
    private int typeBase;

    /**
     * Retourne le nom descriptif du fichier, celui du fichier parent pour un fichier lié.
     * @return Nom descriptif du fichier.
     */
    @Override
    public WDChaine getNomDecrit() {
        // A linked file with no parent falls back to its own name.
        if (isFichierLie() && fichierParent != null) {
            return new WDChaine(fichierParent.getNomFichier());
        } else {
            return new WDChaine(getNomFichier());
        }
    }

    /**
     * Retourne le nom physique du fichier.
     * @return le nom physique du fichier
     */
    @Override
    public WDChaine getNomPhysique() {
        final String nom = getDatabaseName(false, (SqlOperand) null);
        return new WDChaine(nom);
    }

    /**
     * Retourne le nom physique décrit du fichier.
     * <br>
     * @return le nom physique décrit du fichier
     */
    @Override
    public WDChaine getNomPhysiqueDecrit() {
        return new WDChaine(this.nomParDefaut);
    }

    /**
     * Retourne le nom de la source de données.
     * <br>
     * @return le nom du fichier
     */
    @Override
    public String getNomSourceDonnees() {
        return getNomFichier();
    }

    /**
     * Indique si un nouvel enregistrement a été créé.
     * @return true si un nouvel enregistrement a été ajouté.
     */
    @Override
    public WDBooleen getNouvelEnregistrement() {
        // The stored flag is the fallback. It is returned when no handle answers, including when
        // the handle call throws.
        boolean nouvelEnregistrement = this.nouvelEnregistrement;
        if (isOuvert()) {
            try {
                nouvelEnregistrement = getHandleFichier().isNouvelEnregistrement(idFileSession);
            } catch (IOFailureException e1) {
                WDErreurManager.reportException(e1);
            }
            catch (WDSerializableException e1) {
                WDErreurManager.showError(e1);
            }

        }
        return new WDBooleen(nouvelEnregistrement);
    }

    /**
     * Indique si le fichier supporte la valeur Null.
     */
    @Override
    public WDBooleen getNullSupporte() {
        return new WDBooleen(isNullSupporte());
    }

    /**
     * Retourne le nom de la rubrique filtrée, ou une chaîne vide sans filtre.
     */
    @Override
    public WDChaine getRubriqueFiltree() {
        // With no filter, an empty string is returned rather than null.
        String nomRubrique = filtre != null ? filtre.getNomRubrique() : "";
        return new WDChaine(nomRubrique);
    }

    /**
     * Retourne la rubrique du nom donné, une erreur est signalée si elle n'existe pas.
     */
    public WDDataAccess getRubriqueSansCasseNiAccent(String nom) {
        HFField rubrique = (HFField) chercherRubrique(nom);
        if (rubrique == null) {
            WDErreurManager.throwError(WDMSG.formatText(strings[28], nom, getNomFichier()));
        }
        return rubrique;
    }

    @Override
    public WDObjet getValeur() {
        return new WDChaine(getNomFichier());
    }

    public final int getPosition() {
        return position;
    }

    /**
     * Retourne l'identifiant du fichier, en le demandant au handle si besoin.
     * @param initialiser si true l'identifiant est obtenu s'il n'est pas encore connu
     */
    public long getIdFileSession(boolean initialiser) {
        long idFileSession = this.idFileSession;
        // -1 marks an identifier not obtained yet. When initialiser is false, -1 is returned
        // unchanged.
        if (idFileSession == -1L && initialiser) {
            try {
                WDHFRemote handle = getHandleFichier();
                // L'obtention du handle peut déjà avoir renseigné l'identifiant
                if (this.idFileSession == -1L) {
                    this.idFileSession = handle.getIdFichier(getNomFichier());
                }
            } catch (IOFailureException e1) {
                WDErreurManager.reportException(e1);
            } catch (WDSerializableException e1) {
                WDErreurManager.showError(e1);
            }
        }
        return this.idFileSession;
    }

    /**
     * Définit la connexion par défaut (si aucune connexion n'est encore associée) puis change la connexion.
     */
    public void setConnexionDefaut(String clef) {
        // The default is recorded only while no connection has been chosen yet. The connection is
        // changed on every call.
        if (nomConnexion.equals("")) {
            this.clef = clef;
        }
        changerConnexion(clef);
    }

    @Override
    public HFDataFile getSourceDonnees() {
        return this;
    }

    /**
     * Indique que l'élément est un fichier.
     */
    @Override
    public boolean isFichier() {
        return true;
    }

    /**
     * Indique que l'élément est une source de données.
     */
    @Override
    public boolean isSourceDonnees() {
        return true;
    }


    /**
     * Méthode interne permettant d'utiliser 2 noms physiques.
     * @param fichier
     */
    public void ajouterNomPhysique(String fichier) {
        if (concatener) {
            // Permet de concaténer 2 noms physiques.
            if (nomPhysiqueComplet == null) {
                // The first concatenation starts from getNomFichier(). Adding "B" then "C" to file
                // "A" gives "A" SEPARATEUR "B" SEPARATEUR "C". Without concatener, each call
                // replaces the name.
                nomPhysiqueComplet = getNomFichier() + SEPARATEUR + fichier;
            } else {
                nomPhysiqueComplet += SEPARATEUR + fichier;
            }
        } else {
            nomPhysiqueComplet = fichier;
        }
    }


    /**
     * Affecte le nom fourni comme étant l'alias du fichier de données.
     * @param nomAlias String - Nom d'alias associé au fichier
     */
    public void setNomAlias(String nomAlias) {
        abreviation = nomAlias;
    }

    /**
     * Indique si le fichier est en mode d'accès 1 ou 2, une erreur est alors signalée.
     */
    public final boolean isOuvert() {
        boolean etatConnexion = ( this.mode == 1 || this.mode == 2);
        if (etatConnexion) {
            WDErreurManager.throwError(WDMSG.formatText(strings[0],getNomFichier()));
        }
        return etatConnexion;
    }

    /**
     * Retourne le handle du fichier, en le créant à la première demande.
     */
    public WDHFRemote getHandleFichier() {
        if (fichierHandle == null) {
            // Every column is checked before a session handle is taken, so an unsupported column
            // stops creation of the handle.
            for (Iterator iterator= columns.values().iterator();iterator.hasNext();) {
                final HFField rubrique = (HFField) iterator.next();
                if (rubrique.isNonSupportee()) {
                    WDErreurManager.throwError(WDMSG.formatText(strings[33],rubrique.getNom(),getNomFichier()));
                };
            }
            HFSession session = HFSession.getInstance();
            // The handle is stored before the declaration. Later calls then return it without
            // declaring the file again.
            this.fichierHandle = session.getHandle();
            try {
                if (fichierHandle.isRemote()) {
                    // Définition des rubriques du fichier à transmettre au handle
                    RmiValueRef[] definitionFichier = new RmiValueRef[columns.size()];
                    RmiValueRef rub = null;
                    for (Iterator iterator= columns.values().iterator();iterator.hasNext();) {
                        HFField rubrique = (HFField) iterator.next();
                        rub = new RmiValueRef();
                        rub.setKey(rubrique.getNom());
                        rub.setPosition(rubrique.getPosition());
                        rub.setSize(rubrique.getIndice());
                        // The slot comes from getIndice(), not from the iteration order, so column
                        // indices must be distinct and lie between 0 and columns.size() - 1.
                        // Otherwise a slot stays null or the store goes out of bounds.
                        definitionFichier[rubrique.getIndice()] = rub;
                    }
                    idFileSession = fichierHandle.declarerFichier(getNomFichier(), definitionFichier);
                    // Mode 2 means a remote handle and mode 1 a local one; both make isOuvert()
                    // true.
                    mode = 2;
                } else {
                    idFileSession = getHF().getIdFichier(getNomFichier());
                    mode = 1;
                }
            } catch (IOFailureException e) {
                WDErreurManager.throwError(strings[66]);
            }
        }
        return this.fichierHandle;
    }


    /**
     * Crée un nouveau fichier lié à celui qui l'appelle.
     * <br>
     * @param nomVarFichier le nom de la variable d'appel (doit être unique)
     * @return Le nouveau fichier créé
     */
    public HFDataFile creerFichierLie(String nomVarFichier) throws WDException {
        // The variable name must not already name a file in the session; this is checked before
        // anything is created.
        if (HFSession.getInstance().getFichier(nomVarFichier) != null) {
            WDErreurManager.throwError(WDMSG.formatText(strings[40],nomVarFichier));
        }
        final HFDataFile newFile = creerFichier(nomVarFichier);
        // The parent is set before registration, so the new file reports the parent's name from
        // getNomDecrit().
        newFile.setParent(this);
        addRequete(newFile);
        return newFile;
    }

    /**
     * Mise à jour du nom physique par défaut.
     * <br>
     * @param nom
     */
    public void setNomPhysiqueDecrit(String nom) {
        nomParDefaut = nom;
    }

    /**
     * Indique si le fichier est autorisé.
     * <br>
     * @return Si true le fichier est autorisé
     */
    public final boolean isAutorisee() {
        return autorisee;
    }

    /**
     * Définit la connexion associé au fichier.
     * @param sConnexion
     */
    public void changerConnexion(String sConnexion) {
        // An empty name falls back to the default connection kept in clef.
        String cxName = (sConnexion.equals(""))?clef:sConnexion;
        nomConnexion = cxName;
        // No connection name means plain local HyperFile: mode 1, base type 1.
        if (nomConnexion.equals("")) {
            mode = 1;
            typeBase = 1;
            return;
        }
        HFSession session = HFSession.getInstance();
        WDHF_Connexion cx = session.getConnexion(nomConnexion);
        // For an unknown connection name, nomConnexion is updated but mode and typeBase keep their
        // previous values.
        if (cx != null) {
            if (!cx.isConnexionHyperFile()) {
                // Fermeture du ou des fichier(s)
                fermer();
                // RAZ le handle et l'identifiant du fichier
                fichierHandle = null;
                idFileSession = -1;
                // Among non-HyperFile connections, only base type 17 is accepted; it switches to
                // mode 3.
                if (cx._getTypeBase() == 17) {
                    mode = 3;
                    typeBase = 17;
                    return;
                } else {
                    WDErreurManager.throwError(WDMSG.formatText(strings[1],getNomFichier()));
                    return;
                }
            }
            // Changing to a HyperFile connection while the session is active is reported as an
            // error.
            if (session.isActive()) {
                WDErreurManager.throwError(WDMSG.formatText(strings[0],getNomFichier()));
            }
            mode = 1;
            try {
                // Mode 2 is kept only when an existing handle is remote. With no handle yet, or
                // after an I/O failure, mode stays 1.
                if (fichierHandle != null && fichierHandle.isRemote()) {
                    mode = 2;
                }
            } catch (IOFailureException e) {
                WDErreurManager.reportException(e);
            }
            // typeBase is taken from the connection only on the HyperFile path. The other paths
            // set it themselves above.
            typeBase = cx._getTypeBase();
        }
    }

    /**
     * Teste si le filtre est valide et actif.
     * <br>
     * @return vrai si le filtre est actif
     */
    protected final boolean isFiltreActif() {
        return (filtre != null && filtreValide);
    }

    /**
     * Réinitalise totalement l'accès au fichier à partir des paramètres du fichier
     * @return
     */
    public boolean reinitialiser() {
        Iterator iterator = columns.values().iterator();
        while(iterator.hasNext()) {
            HFField rubrique = (HFField) iterator.next();
            // Fields are reset and no longer marked as modified, so no pending change survives.
            rubrique.reinitialiser();
            rubrique.setModifiee(false);
        }
        autoRefresh = false;
        // Remise à zéro du parcours
        position = 0;
        fini = false;
        tupleSave = null;
        // Suppression du filtre
        filtre = null;
        filtreValide = false;
        if (cacheValeurs != null) {
            cacheValeurs.clear();
        }
        if (nomPhysiqueComplet != null) {
            // Only the first segment is dropped. For example, "A" SEPARATEUR "B" SEPARATEUR "C"
            // becomes "B" SEPARATEUR "C", and a name with no separator is kept as is.
            int idx = nomPhysiqueComplet.indexOf(SEPARATEUR);
            if (idx != -1) {
                nomPhysiqueComplet = nomPhysiqueComplet.substring(idx + SEPARATEUR.length(), nomPhysiqueComplet.length());
            }
        }
        concatener = false;
        return true;
    }

    /**
     * Crée un fichier
     */
    protected HFDataFile creerFichier(String nomFichier) {
        final HFDataFile newFile = new HFDataFile(nomFichier);
        newFile.setConnexionDefaut(clef);
        // mutualiser is copied only when set. Otherwise the new file keeps the value its
        // constructor gives.
        if (mutualiser != null) {
            newFile.mutualiser = mutualiser;
        }
        newFile.setTransactional(ouvertureSeule);
        for (Iterator iterator= columns.values().iterator();iterator.hasNext();) {
            HFField rubrique = (HFField)iterator.next();
            // Each column is duplicated so the new file gets its own fields rather than this
            // file's.
            newFile.addElement(rubrique.dupliquer());
        }
        return newFile;
    }

    /**
     * Retourne la liste des rubriques du fichier.
     * <br>
     *
     * @return La liste des rubriques du fichier
     */
    public final LinkedHashMap getRubriques() {
        return this.columns;
    }


    /**
     * Indique si l'enregistrement en cours de l'élément a été modifié et doit être sauvegardé.
     * <br>
     * @return vrai si l'enregistrement en cours a été modifié
     */
    public final boolean isModifie() {
        return modifie;
    }

    /**
     * Charge les enregistrements du fichier.
     */
    public void chargerEnregistrements() {
        try {
            // Uses the stored idFileSession as is, so the identifier must already be known. Here
            // -1 is not resolved.
            rowCourante = getHF().lireEnregistrements(idFileSession,columns.values().iterator(),columns.size());
        } catch (WDSerializableException e) {
            WDErreurManager.showError(e);
        }
    }

    /**
     * Libère les ressources mémoire utilisées par l'objet.
     */
    @Override
    public void release() {
        // After release columns is null, so no method that walks the columns can be used on this
        // object again.
        setModified(true);
        // on libère les variables
        defaultValue=null;
        nomParDefaut=null;
        nomPhysiqueComplet=null;
        abreviation=null;
        fichierHandle = null;
        fichierParent = null;
        // The buffer list is emptied before being dropped.
        if (listeTampon != null) {
            listeTampon.clear();
            listeTampon=null;
        }
        if (columns!=null) {
            for (Iterator iterator= columns.values().iterator();iterator.hasNext();) {
                HFField rubrique = (HFField)iterator.next();
                if (rubrique!=null) {
                    rubrique.release();
                }
            }
            columns.clear();
        }
        columns=null;
    }

    /**
     * Retourne le nom complet du fichier.
     *
     * @return Nom complet du fichier
     */
    public String getNomComplet() {
        return getDatabaseName(true, (SqlOperand) null);
    }

    /**
     * Change la connexion de la source de données asscociée à l'élément.
     * <br>
     * @param nomConnexion le nom de la connexion
     */
    @Override
    public void setConnexion(String nomConnexion) {
        WDHF_Connexion cx = HFSession.getInstance().getConnexion(nomConnexion);
        if (cx == null) {
            WDErreurManager.throwError(new String[]{WDMSG.formatText(strings[64],nomConnexion)});
        } else {
            reinitialiser();
            HFHelper.setDefaultConnection(this,cx);
        }
    }

    /**
     * Ne modifie pas le fichier.
     * <br>
     * @param valeur
     */
    @Override
    public void setValeur(WDObjet valeur) {
        WDMSG.formatText(strings[46],getNomFichier());
    }

    /**
     * Supprime l'enregistrement courant par une requête construite sur ses valeurs.
     * <br>
     * @return true si la requête a été exécutée sinon false en cas d'erreur
     */
    public boolean supprimerEnregistrements() {
        boolean result = false;
        StringBuffer requete = new StringBuffer(strings[49]).append(getNomComplet());
        StringBuffer where = new StringBuffer(strings[21]);

        // Construction de la clause WHERE de la requête
        int nbColonnes = 0;
        for (Iterator iterator= columns.values().iterator();iterator.hasNext();) {
            HFField rubrique = (HFField) iterator.next();
            // Ignored and non-comparable columns never take part in the WHERE clause.
            if (rubrique.isIgnoree()) {
                continue;
            }
            
            if (rubrique.isNonComparable()) {
                continue;
            }
            // Cette rubrique suffit seule à la clause WHERE
            if (rubrique.isIdentifiantAuto() || rubrique.isClefUnique()) {
                where = new StringBuffer(strings[21]);
                where.append(buildFieldSqlWithPrefix(rubrique,valeur[rubrique.getIndice()],1,true,true,true));
                break;
            }
            // strings[2] joins the conditions, so it is written only between two of them.
            if (nbColonnes > 0) {
                where.append(strings[2]);
            }
            nbColonnes++;

            where.append(buildFieldSqlWithPrefix(rubrique,valeur[rubrique.getIndice()],1,true,true,true));
        }

        // The closing parenthesis is always appended, even when no column produced a condition.
        requete.append(where.toString()).append(")");

        String erreurMessage = "";

        WDHF_Connexion cx = getConnexion2(erreurMessage,true,true);

        if (cx != null) {
            // true only when the DELETE runs. With no connection the result stays false.
            if (!cx.getDBAccess().execute(requete.toString(), 1)) {
                reportConnectionError(cx,erreurMessage);
            } else {
                result=true;
            }
        }
        return result;

    }

    /**
     * Active le filtre du fichier.
     * <p>
     * @return faux si l'activation auprès du handle a échoué
     */
    public boolean ouvrirFichier() {
        boolean result = true;
        if (!isOuvert()) {
            // Without a handle, activation is local: an inactive filter is marked valid and the
            // data is refreshed. With no filter, or one already active, nothing changes and true
            // is returned.
            if (filtre != null && !isFiltreActif()) {
                filtreValide = true;
                actualiser();
            }
            return result;
        }
        result = false;
        try {
            try {
                // The handle result decides the return value. On an I/O failure it stays false.
                result = getHandleFichier().activerFiltre(idFileSession);
                if (!result) {
                    HFHelper.showError(getHandleFichier());
                }
            } catch (IOFailureException e) {
                WDErreurManager.reportException(e);
            }
        } catch (WDSerializableException e1) {
            WDErreurManager.showError(e1);
        }

        return result;

    }

    /**
     * Retourne la rubrique principale : la rubrique filtrée si elle existe, sinon celle
     * de plus grande longueur (la première à égalité).
     * <br>
     * @return la rubrique principale
     */
    public HFField getRubriquePrincipale() {
        // Once computed, the result is cached. reinitialiser does not reset it, so later changes
        // to rubriqueFiltree or to the columns are not picked up.
        if (rubriqueCourante != null)
            return rubriqueCourante;
        //
        if (rubriqueFiltree != null) {
            rubriqueCourante = rubriqueFiltree;
            return rubriqueCourante;
        }
        // Columns are walked in insertion order and only a strictly longer column replaces the
        // current one, so ties keep the first. With no columns the result is null.
        for (Iterator iterator= columns.values().iterator();iterator.hasNext();) {
            HFField rubrique = (HFField) iterator.next();
            if (rubriqueCourante == null) {
                // Première rub, alors on la prend quoi qu'il en soit
                rubriqueCourante = rubrique;
            } else if (rubrique.getLongueur() > rubriqueCourante.getLongueur()){
                rubriqueCourante = rubrique;
            }
        }
        return rubriqueCourante;
    }

    /**
     * Retourne la connexion associé au fichier.
     * <br>
     * @return le nom de la connexion du fichier.
     */
    protected final String getNomConnexion() {
        return this.nomConnexion;
    }

    /**
     * Retourne la connexion associée au fichier, ou null après avoir signalé l'erreur.
     */
    protected WDHF_Connexion getConnexionActive() {
        HFSession session = HFSession.getInstance();
        WDHF_Connexion connexion = session.getConnexion(nomConnexion);
        // The error is signalled and null returned. Callers must test for null.
        if (connexion == null) {
            signalerErreur(WDMSG.formatText(strings[64],nomConnexion));
            connexion = null;
        }
        return connexion;

    }

    /**
     * Supprime l'enregistrement courant.
     * <br>
     * @return true si l'enregistrement a été supprimé sinon false si une erreur est rencontré.
     */
    public boolean supprimerEnregistrement() {
        boolean result;
        if (isOuvert()) {
            result = false;
            try {
                try {
                    result = getHandleFichier().supprimerEnregistrement(getNumeroEnregistrement());
                    if (!result) {
                        HFHelper.showError(getHandleFichier());
                    }
                } catch (IOFailureException e) {
                    WDErreurManager.reportException(e);
                }
            } catch (WDSerializableException e1) {
                WDErreurManager.showError(e1);
            }
        } else {
            WDHF_Connexion connexion = getConnexionActive();
            HFError erreur = new HFError(70405,WDMSG.formatText(strings[42],getNomFichier())
                                          ,0, "", getNomFichier(), "",connexion.getDriverJDBC(),connexion._getSourceConnexion());
            HFSession.getInstance().setProjectContext(erreur);
            result = false;
        }
        return result;
    }

    /**
     * Désactive le filtre du fichier.
     * <p>
     * @return faux si la désactivation auprès du handle a échoué
     */
    public boolean reouvrir() {
        boolean result = true;
        if (!isOuvert()) {
            // Local counterpart of ouvrirFichier: an active filter is invalidated and the data
            // refreshed; otherwise nothing changes.
            if (filtre != null && isFiltreActif()) {
                filtreValide = false;
                actualiser();
            }
            return result;
        }
        result = false;
        try {
            try {
                result = getHandleFichier().desactiverFiltre(idFileSession);
                if (!result) {
                    HFHelper.showError(getHandleFichier());
                }
            } catch (IOFailureException e) {
                WDErreurManager.reportException(e);
            }
        } catch (WDSerializableException e1) {
            WDErreurManager.showError(e1);
        }

        return result;
    }
}
