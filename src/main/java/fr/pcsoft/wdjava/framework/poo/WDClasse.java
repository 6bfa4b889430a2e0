package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.WDTypeComplexe;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hf.FichierHF;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Classe de base des classes du langage.<br>
 * Les membres sont parcourus via getMembreByIndex et recherchés via getMembreByName, à surcharger dans
 * les classes dérivées.
 */
public abstract class WDClasse extends
		WDTypeComplexe
		implements
		ClasseDynamique,
		fr.pcsoft.wdjava.framework.serialization.XMLSerializable {
	private static final String[] encodedStrings = { decrypt(prepareChars("")),
			decrypt(prepareChars("")), decrypt(prepareChars("")),
			decrypt(prepareChars("")), decrypt(prepareChars("")),
			decrypt(prepareChars("")), decrypt(prepareChars("")),
			decrypt(prepareChars("")) };

	/**
	 * Description d'un des membres d'une classe
	 */
	public static class Membre {
		/**
		 * Le nom du membre
		 */
		public String m_strNomMembre = "";

		/**
		 * La référence vers le membre (modifiable)
		 */
		public WDObjet m_refMembre = null;

		/**
		 * Indique si le membre de la classe est statique ou pas
		 */
		public boolean m_bStatique = false;

		/**
		 * Permet d'exécuter l'action voulue sur la variable courante
		 */
		protected void action() {
		}
	}

	/**
	 * Permet de savoir si un membre est contenu dans la classe
	 * 
	 * @param p_strNomMembre
	 *            Nom du membre
	 * 
	 * @return L'objet WDObjet représentant le membre, ou <code>null</code> si le membre n'est pas défini dans
	 *         la classe
	 */
	private WDObjet findMembre(String p_strNomMembre) {
		return getMembreByName(StringUtils.normalize(p_strNomMembre
				.toLowerCase()));
	}

	/***
	 * @param p_bStatique
	 *            indique si on prend en compte les propriètes statiques ou non.
	 * @param p_traitement
	 *            Permet d'exécuter l'action voulue sur les variables de la classe. La méthode action est
	 *            définie par un objet de type Membre cf @see WDClasse.Membre#action()
	 */
	private void forEachMembre(boolean p_bStatique,
			WDClasse.Membre p_traitement) {
		int l_idObjet = 0;
		while (getMembreByIndex(l_idObjet, p_traitement) == true) {
			if (p_bStatique == true || p_traitement.m_bStatique == false) {
				p_traitement.action();
			}
			l_idObjet++;
		}
	}

	/**
	 * Indique la fin d'exécution d'une méthode dans une classe
	 */
	protected static void finExecMethodeClasse() {
		WDAppelContexte.getContexte().finPCode();
	}

	/**
	 * Indique que l'on entre dans une méthode statique d'une classe, sans objet dans lequel elle s'exécute
	 * 
	 * @param p_strNomMethode
	 *            Le nom de la méthode
	 * 
	 * @param p_strNomClasse
	 *            Le nom de la classe
	 */
	protected static void initExecMethodeStatiqueClasse(
			String p_strNomMethode, String p_strNomClasse) {
		WDAppelContexte.getContexte().initPCodeExecMethodeClasse(
				p_strNomMethode, null, p_strNomClasse);
	}

	// Décodage des chaînes de la classe
	private static String decrypt(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 58;
				break;
			case 1:
				key = 17;
				break;
			case 2:
				key = 85;
				break;
			case 3:
				key = 16;
				break;
			default:
				key = 100;
				break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] prepareChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x64;
		}
		return chars;
	}

	@Override
	public void binderFichier(FichierHF p_fichier, boolean p_bModif) {
		Membre l_traitement = new MemberBinder(this, p_fichier, p_bModif);
		forEachMembre(false, l_traitement);
	}

	@Override
	public void chaineVersMembre(String[] p_tabStrValeurs) {
		int l_nNbValeur = p_tabStrValeurs.length;
		// Le dernier membre rempli reçoit les valeurs en trop
		Membre l_traitement = new Membre();
		for (int i = 0; i < l_nNbValeur; i++) {
			if (getMembreByIndex(i, l_traitement) == true) {
				l_traitement.m_refMembre.setValeur(p_tabStrValeurs[i]);
			} else {
				if (l_traitement.m_refMembre != null) {
					StringBuffer l_sbSuite = new StringBuffer(
							p_tabStrValeurs[i]);
					for (int j = i + 1; j < p_tabStrValeurs.length; j++) {
						l_sbSuite.append(p_tabStrValeurs[j]);
					}
					l_traitement.m_refMembre.setValeur(l_traitement.m_refMembre.opPlus(l_sbSuite.toString()));
				}
				break;
			}
		}
	}

	/**
	 * Permet d'initialiser la classe à partir d'un flux XML.
	 */
	@Override
	public void deserialiser_XML(
			fr.pcsoft.wdjava.framework.serialization.DeserializationContext p_contexte,
			fr.pcsoft.wdjava.framework.xml.reader.XMLNodeReader reader)
			throws fr.pcsoft.wdjava.framework.exception.ValueException {
		String strNomType = FormatteurValeur.getNomType(this);

		try {
			if (!reader.getNodeName().equals(strNomType)) {
				throw new fr.pcsoft.wdjava.framework.exception.ValueException(
						WDMSG.getMessage(encodedStrings[7]));
			} else if (reader.moveToFirstChild()) {
				do {
					switch (reader.getNodeType()) {
					case 1:
						try {
							// On a le nom du membre
							String strNomMembre = reader.getNodeName();
							WDObjet refMembre = findMembre(strNomMembre);
							if (refMembre != null) {
								WDInstanceBase instanceDynamique = refMembre
										.checkType(WDInstanceBase.class);
								if (instanceDynamique != null) {
									if (!instanceDynamique.isAllloue()) {
										instanceDynamique
												.allouer();
									}
									// On va essayer d'initialiser
									int l_nPosFluxDebut = reader.getPosition();
									reader.applyFilter(
											encodedStrings[5], false,
											2,
											16, false, 1);
									if (reader
											.findNode(null)) {
										WDObjet l_objetRef = p_contexte
												.resolveReference(reader
														.getValue());
										if (l_objetRef == null) {
											throw new fr.pcsoft.wdjava.framework.exception.ValueException(
													WDMSG.getMessage(encodedStrings[7]));
										} else {
											if (refMembre instanceof WDInstanceDynamique) {
												refMembre
														.setValeur(l_objetRef);
											} else {
												String l_strNomFieldCible = encodedStrings[6]
														+ strNomMembre;
												Field l_fieldCible = FormatteurValeur
														.findField(
																getClass(),
																l_strNomFieldCible);
												if (l_fieldCible != null) {
													l_fieldCible
															.set(this,
																	l_objetRef);
												}
											}
										}
									}
									reader.removeFilter();
									reader.setPosition(
											l_nPosFluxDebut, 0);
								} else {
									WDObjet l_refObjetMembre = refMembre
											.getValeur();
									if (l_refObjetMembre instanceof fr.pcsoft.wdjava.framework.serialization.XMLSerializable) {
										int l_nPosFluxDebut = reader
												.getPosition();
										((fr.pcsoft.wdjava.framework.serialization.XMLSerializable) l_refObjetMembre)
												.deserialiser_XML(
														p_contexte,
														reader);
										reader.setPosition(
												l_nPosFluxDebut, 0);
									} else {
										// On va maintenant s'occuper de
										// réinitialiser la variable
										l_refObjetMembre
												.setValeurXMLDeserialisation(reader
														.getValue());
									}
								}
							}
						} catch (Exception e) {
							WDErreurManager.showError(e.getMessage(), e.getStackTrace());
						}
						break;
					default:
						break;
					}
				} while (reader.moveToNextSibling());
			}
		} catch (fr.pcsoft.wdjava.framework.xml.XMLParseException e) {
			throw new fr.pcsoft.wdjava.framework.exception.ValueException(
					WDMSG.getMessage(encodedStrings[7]));
		}
	}

	/**
	 * Destructeur de la classe. Surchargez cette méthode pour exécuter certaines actions avant la fin de vie
	 * de l'objet.
	 */
	protected void destructeur() {
	}

	/**
	 * Indique la fin d'exécution d'un constructeur de la classe
	 */
	protected void finExecConstructeurClasse() {
		WDAppelContexte.getContexte().finPCode();
	}

	/**
	 * Indique la fin d'exécution d'un destructeur
	 */
	protected void finExecDestructeurClasse() {
		WDAppelContexte.getContexte().finPCode();
	}

	@Override
	protected void finalize() throws Throwable {
	}

	@Override
	public WDObjet get(String p_strNomMembre) {
		return getMembre(p_strNomMembre);
	}

	/**
	 * Cette méthode renvoie une copie de l'objet, dans laquelle chacun des membres est recopié.
	 * 
	 * @return La copie de l'objet
	 */
	@Override
	public WDObjet getClone() {
		WDObjet l_refClone = super.getClone();

		WDClasse.Membre l_traitement = new MemberCloner(this, l_refClone);
		forEachMembre(false, l_traitement);

		return l_refClone;
	}

	@Override
	public WDObjet getElement(String p_strNomElement) {
		return getMembre(p_strNomElement);
	}

	/**
	 * Permet d'obtenir une référence vers un membre de la classe. L'objet retourné est le membre de la classe
	 * (et non une copie), et donc modifiable. Une erreur est signalée si le membre n'existe pas.
	 * 
	 * @param p_strNomMembre
	 *            Nom du membre à accéder
	 * 
	 * @return L'objet WDObjet référencé
	 */
	@Override
	public WDObjet getMembre(String p_strNomMembre) {
		WDObjet l_refObjet = findMembre(p_strNomMembre);
		if (l_refObjet == null) {
			WDErreurManager.throwError(new String[]{WDMSG.formatText(encodedStrings[1],
					FormatteurValeur.getNomType(this), p_strNomMembre)});
		}

		return l_refObjet;
	}

	/**
	 * Permet d'obtenir un membre de la classe par son numéro
	 * 
	 * @param p_nIdObjet
	 *            Numéro du membre (commence à 0)
	 * @param p_traitement
	 *            Le membre à renseigner
	 * @return VRAI si le membre a été trouvé, FAUX sinon.
	 */
	protected boolean getMembreByIndex(int p_nIdObjet,
			WDClasse.Membre p_traitement) {
		// A surcharger
		return false;
	}

	/**
	 * Permet de savoir si un membre est contenu dans la classe
	 * 
	 * @param p_strNomMembre
	 *            Nom du membre
	 * 
	 * @return L'objet WDObjet représentant le membre, ou <code>null</code> si le membre n'est pas défini dans
	 *         la classe
	 */
	protected WDObjet getMembreByName(String p_strNomMembre) {
		// A surcharger
		return null;
	}

	/**
	 * Obtenir le nom du type
	 * 
	 * @return Le nom du type
	 */
	@Override
	public String getNomType() {
		return FormatteurValeur.getNomType(this);
	}

	@Override
	public int getSizeOf() {
		final int[] tab = new int[]{0};
		forEachMembre(false, new MemberSizeCounter(this, tab));

		return tab[0];
	}

	/**
	 * Retourne le type de variable de l'objet.
	 * 
	 * @see WDObjet#getTypeVar()
	 */
	@Override
	public int getTypeVar() {
		return 37;
	}

	/**
	 * Retourne la référence de l'objet lui-même.
	 * 
	 * @return Une référence vers l'objet, jamais <code>null</code>
	 * @see WDObjet#getValeur()
	 */
	@Override
	public WDObjet getValeur() {
		return this;
	}

	/**
	 * Indique que l'on entre dans le constructeur de la classe
	 */
	protected void initExecConstructeurClasse() {
		WDAppelContexte.getContexte().initPCodeExecConstructeurClasse(
				FormatteurValeur.getNomType(this), this);
	}

	/**
	 * Indique que l'on entre dans le destructeur de la classe
	 */
	protected void initExecDestructeurClasse() {
		WDAppelContexte.getContexte().initPCodeExecDestructeurClasse(
				FormatteurValeur.getNomType(this), this);
	}

	/**
	 * Indique que l'on entre dans une méthode de la classe
	 * 
	 * @param p_strNomMethode
	 *            Le nom de la méthode de l'objet courant dans lequel on entre
	 */
	protected void initExecMethodeClasse(String p_strNomMethode) {
		WDAppelContexte.getContexte().initPCodeExecMethodeClasse(
				p_strNomMethode, this, FormatteurValeur.getNomClasse(getClass()));
	}

	/**
	 * Invoque une méthode sur cet objet
	 * 
	 * @param p_strNomMethode
	 *            le nom de la methode a exécuter sur cet objet
	 * @param p_ptabParam
	 *            les paramètres d'appel de la méthode
	 * 
	 * @return la valeur de retour de la méthode
	 */
	@Override
	public WDObjet invoquerMethode(String p_strNomMethode,
			WDObjet... p_ptabParam) {
		return FormatteurValeur.invoquerMethode(this, p_strNomMethode,
				p_ptabParam);
	}

	@Override
	protected boolean isEvaluable() {
		return false;
	}

	@Override
	public String membresVersChaine(String p_strSeparateur) {
		StringBuffer l_sb = new StringBuffer();
		final int[] tab = new int[]{0};
		forEachMembre(false, new MemberStringWriter(this, tab, l_sb,
				p_strSeparateur));

		return l_sb.toString();
	}

	/**
	 * Remettre à zéro l'objet.
	 */
	@Override
	public void razVariable() {
		forEachMembre(false, new MemberResetter(this));
	}

	@Override
	public void release() {
	}

	/**
	 * Sérialiser une classe
	 * 
	 * @param p_writer
	 *            Le flux XML dans lequel la classe doit être sérialisée
	 */
	@Override
	public void serialiser_XML(fr.pcsoft.wdjava.framework.serialization.XMLWriter p_writer)
			throws IOException {
		String l_strNamePCode = FormatteurValeur.getNomClasse(getClass());
		if (l_strNamePCode.startsWith(encodedStrings[4])) {
			l_strNamePCode = l_strNamePCode.substring(encodedStrings[4].length());
		}

		p_writer.increaseIndent();
		p_writer.write(
				StringUtils.format(encodedStrings[2], new String[]{
						l_strNamePCode, p_writer.getObjectId(this, false)}));
		// On va écrire la liste des membres de la classe
		p_writer.increaseIndent();

		final IOException[] tabException = new IOException[]{null};

		forEachMembre(false, new MemberSerializer(this, p_writer, tabException));
		if (tabException[0] != null) {
			throw tabException[0];
		}
		p_writer.decreaseIndent();
		p_writer.write(StringUtils.format(encodedStrings[3], new String[]{
				l_strNamePCode}));
		p_writer.decreaseIndent();
	}

	/**
	 * Affecter la valeur de l'objet donné en paramètre. L'objet donné en paramètre peut être une classe du
	 * même type ou une série.
	 * 
	 * @param p_refObjet
	 *            L'objet dont la valeur doit être lue.
	 * 
	 * @see fr.pcsoft.wdjava.framework.WDObjet#setValeur(fr.pcsoft.wdjava.framework.WDObjet)
	 */
	@Override
	public void setValeur(WDObjet p_refObjet) {
		WDClasse l_refClasse = p_refObjet.checkType(WDClasse.class);
		if (l_refClasse != null && l_refClasse.getTypeVar() == getTypeVar()
				&& getClass().getName().equals(l_refClasse.getClass().getName())) {
			// On recopie le contenu de la classe dans la variable
			l_refClasse.forEachMembre(false, new MemberCopier(this));
		} else {
			// On regarde si c'est une série
			if (p_refObjet.isSerie() == true) {
				WDObjet[] tab = ((WDSerie) p_refObjet).getTabValeurs();

				int l_nNbValeur = tab.length;
				for (int i = 0; i < l_nNbValeur; i++) {
					WDClasse.Membre l_traitement = new WDClasse.Membre();
					if (getMembreByIndex(i, l_traitement) == true) {
						if (l_traitement.m_refMembre != null) {
							l_traitement.m_refMembre.setValeur(tab[i]);
						}
					} else {
						break;
					}
				}
			} else {
				WDErreurManager.throwError(WDMSG.getMessage(encodedStrings[0]));
			}
		}
	}
}
