package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.allocation.WDObjectFactory;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.FormatteurValeur;
import fr.pcsoft.wdjava.framework.poo.WDInstanceHolder;
import fr.pcsoft.wdjava.framework.poo.WDInstanceMarker;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;

import java.lang.reflect.Field;
import java.util.Arrays;

public class WDTableauSimple extends WDTableauBase {
	private static final String[] messages2;

	public WDTableauSimple() {
	}

	public WDTableauSimple(int size, int[] dimensions, int index, int value) {
		this(size, dimensions, index, value, null);
	}

	private WDTableauSimple(int size, int[] dimensions, int index, int type, IWDAllocateur allocateur) {
		this.typeElement = type;
		this.allocateur = allocateur;
		this.nbDimension = dimensions.length;
		this.tailleDimension = index + 1;
		this.nbElementsParDimension = dimensions;
		if (this.nbDimension > 1) {
			this.nbColonne = dimensions[1];
		}

		this.nbElement = dimensions[index];
		try {
			if (size > 1) {
				this.tabTableaux = new WDTableauSimple[dimensions[index]];
				--size;
				++index;

				try {
					for (int indice = 0; indice < this.tabTableaux.length; ++indice) {
						this.tabTableaux[indice] = new WDTableauSimple(size, dimensions, index, type,
								this.allocateur);
					}
				} catch (OutOfMemoryError e) {
					throw e;
				}

				this.elements = null;
			} else {
				this.tabTableaux = null;
				this.elements = new WDObjet[dimensions[index]];

				try {
					for (int indice = 0; indice < this.elements.length; ++indice) {
						this.elements[indice] = WDObjectFactory.allocateObject(type, this.allocateur);
					}
				} catch (OutOfMemoryError e) {
					throw e;
				}
			}
		} catch (OutOfMemoryError e) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[15]));
		}

		this.alloue = true;
	}

	public WDTableauSimple(int size, int[] value, int index, IWDAllocateur value2) {
		this(size, value, index, value2.getTypeWL(), value2);
	}

	private int computePosition(int recherche, int taille) {
		int position = -1;
		switch (recherche) {
			case 2 :
				position = 0;
				break;
			case 3 :
				position = this.compteur + 1;
				break;
			case 4 :
				position = this.compteur - 1;
				break;
			case 5 :
				position = taille - 1;
				break;
			default :
				ErrorLogger.log(messages2[17] + recherche);
		}

		return position;
	}

	private int binarySearch(WDObjet[] tableau, WDObjet policeById, int debut,
			int fitsToPrinter, int colonne) {
		if (debut > fitsToPrinter) {
			return -1;
		} else {
			int milieu = (debut + fitsToPrinter) / 2;
			if (milieu >= 0 && milieu < tableau.length) {
				WDObjet premier;
				WDObjet valeurMilieu;
				WDObjet dernier;
				if (colonne != -1) {
					premier = tableau[debut].get(colonne);
					valeurMilieu = tableau[milieu].get(colonne);
					dernier = fitsToPrinter > debut
							? tableau[fitsToPrinter - 1].get(colonne)
							: null;
				} else {
					premier = tableau[debut];
					valeurMilieu = tableau[milieu];
					dernier = fitsToPrinter > debut ? tableau[fitsToPrinter - 1] : null;
				}

				if (premier != null && dernier != null && premier.opSup(dernier)) {
					WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[7]));
					return -1;
				} else {
					return valeurMilieu.opInf(policeById) ? this.binarySearch(tableau, policeById,
							milieu + 1, fitsToPrinter, colonne) : (valeurMilieu.opSup(policeById)
									? this.binarySearch(tableau, policeById, debut, milieu - 1,
											colonne)
									: milieu);
				}
			} else {
				return -1;
			}
		}
	}

	private static String dechiffrer(char[] chars) {
		int longueur = chars.length;

		for (int indice = 0; longueur > indice; ++indice) {
			char c = chars[indice];
			int cle;
			switch (indice % 5) {
				case 0 :
					cle = 85;
					break;
				case 1 :
					cle = 80;
					break;
				case 2 :
					cle = 30;
					break;
				case 3 :
					cle = 127;
					break;
				default :
					cle = 9;
			}

			chars[indice] = (char) (cle ^ c);
		}

		return (new String(chars)).intern();
	}

	private static char[] chaineEnCaracteres(String chaine) {
		char[] chars = chaine.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 9;
		}

		return chars;
	}

	protected void _copierValeur(WDTableauBase tAiguilles) {
		int nombre;
		if (this.elements != null) {
			WDObjet[] valeurs = tAiguilles.getTabValeur();
			nombre = Math.min(valeurs.length, this.elements.length);

			for (int indice = 0; indice < nombre; ++indice) {
				this.elements[indice].setValeur(valeurs[indice]);
			}
		} else if (this.tabTableaux != null) {
			WDTableauBase[] tableaux = tAiguilles.getTabTableau();
			nombre = Math.min(this.tabTableaux.length, tableaux.length);

			for (int indice = 0; indice < nombre; ++indice) {
				((WDTableauSimple) this.tabTableaux[indice])._copierValeur(tableaux[indice]);
			}
		}
	}

	@Override
	public synchronized int ajouterElement(WDObjet objet) {
		if (this.nbDimension == 1) {
			boolean estTableau = objet != null && objet.isTableau() && !objet.isTableauAssociatif();
			int nbAjouts = estTableau ? (int) ((WDTableauBase) objet).getNbElementTotal() : 1;
			WDObjet[] nouveaux = new WDObjet[this.nbElement + nbAjouts];
			System.arraycopy(this.elements, 0, nouveaux, 0, this.elements.length);
			this.elements = nouveaux;
			this.nbElement += nbAjouts;
			if (estTableau) {
				for (int indice = 0; indice < nbAjouts; ++indice) {
					this.elements[this.nbElement - nbAjouts + indice] = WDObjectFactory
							.allocateObject(this.typeElement, this.allocateur);
					WDObjet element = ((WDTableauBase) objet).getXiemeElement(indice + 1);
					if (element != null) {
						this.elements[this.nbElement - nbAjouts + indice].setValeur(element);
					}
				}
			} else {
				this.elements[this.nbElement - 1] = WDObjectFactory
						.allocateObject(this.typeElement, this.allocateur);
				if (objet != null) {
					this.elements[this.nbElement - 1].setValeur(objet);
				}
			}

			return this.nbElement;
		} else {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[9]));
			return -1;
		}
	}

	@Override
	public void allouerTableau(int size, int[] value, int index, int value2) {
		this.allouerTableau(size, value, index, value2, null);
	}

	protected void allouerTableau(int size, int[] value, int index, int type, IWDAllocateur value2) {
		try {
			this.tabTableaux = null;
			this.elements = null;
			this.tailleDimension = 0;
			this.nbElement = 0;
			this.nbDimension = 0;
			this.typeElement = 0;
			this.nbColonne = 0;
			this.nbElementsParDimension = null;
			this.compteur = 0;
			this.typeElement = type;
			this.allocateur = value2;
			this.nbDimension = value.length;
			this.tailleDimension = index + 1;
			this.nbElementsParDimension = value;
			if (this.nbDimension > 1) {
				this.nbColonne = value[1];
			}
		} catch (OutOfMemoryError e) {
			throw e;
		}

		this.nbElement = value[index];

		try {
			if (size > 1) {
				this.tabTableaux = new WDTableauSimple[value[index]];
				--size;
				++index;

				try {
					for (int indice = 0; indice < this.tabTableaux.length; ++indice) {
						this.tabTableaux[indice] = new WDTableauSimple(size, value, index, type,
								this.allocateur);
					}
				} catch (OutOfMemoryError e) {
					throw e;
				}

				this.elements = null;
			} else {
				this.tabTableaux = null;
				this.elements = new WDObjet[value[index]];

				try {
					for (int indice = 0; indice < this.elements.length; ++indice) {
						this.elements[indice] = WDObjectFactory.allocateObject(type, this.allocateur);
					}
				} catch (OutOfMemoryError e) {
					throw e;
				}
			}
		} catch (OutOfMemoryError e) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[15]));
		}

		this.alloue = true;
	}

	@Override
	public void allouerTableau(int size, int[] value, int index, IWDAllocateur value2) {
		this.allouerTableau(size, value, index, value2.getTypeWL(), value2);
	}

	@Override
	public synchronized void copierTableau(IWDTableau iwdTableau) {
		if (!(iwdTableau instanceof WDTableauBase)) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[19]));
		}

		WDTableauBase source = (WDTableauBase) iwdTableau;
		if (this.nbDimension != source.getNbDimension()) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[22]));
		}

		if (this.typeElement != source.getTypeElement()) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[20]));
		}

		if (source.isTableauFixe()) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[21]));
		}

		this.redimensionner(source.getNbElementParDimension(), 0);
		this._copierValeur(source);
	}

	@Override
	public void depuisChaine(String str, String sepCol, String sepLign) {
		if (this.nbDimension > 2) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[0]));
		}

		boolean estInstance = this.typeElement == 36;
		if (estInstance && this.nbDimension > 1) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[6]));
		}

		if (this.allocateur != null && !estInstance) {
			String nomClasse = FormatteurValeur.formatClass(this.allocateur.getClasseWD());
			String nomAffiche = nomClasse.startsWith(messages2[2])
					? nomClasse.substring(messages2[2].length(), nomClasse.length())
					: nomClasse;

			WDErreurManager.throwError(WDMSG.formatText(messages2[1], nomAffiche));
		}

		String[] lignes = StringUtils.split(str, sepCol);
		int nbLignes = lignes.length;
		String[] colonnes = StringUtils.split(lignes[0], sepLign);
		int nbColonnes = colonnes.length;
		int nbDimensions;
		if (estInstance) {
			nbDimensions = 1;
		} else if (nbColonnes > 1) {
			nbDimensions = 2;
		} else {
			nbDimensions = 1;
		}

		if (nbDimensions != this.nbDimension || nbDimensions == 1 && this.nbElement != nbLignes
				|| nbDimensions == 2
						&& (this.nbElementsParDimension[0] != nbLignes
								|| this.nbElementsParDimension[1] != nbColonnes)) {
			int[] dimensions = nbDimensions == 1
					? new int[]{nbLignes}
					: new int[]{nbLignes, nbColonnes};
			this.redimensionner(dimensions, 0);
		}

		for (int ligne = 1; ligne <= nbLignes; ++ligne) {
			if (ligne > 1) {
				colonnes = StringUtils.split(lignes[ligne - 1], sepLign);
			}

			if (this.typeElement == 36) {
				if (this.nbDimension == 1) {
					((WDInstanceMarker) this.get(ligne)).chaineVersMembre(colonnes);
				}
			} else if (nbColonnes > 1) {
				for (int colonne = 1; colonne <= nbColonnes && colonne <= colonnes.length; ++colonne) {
					String valeur = colonnes[colonne - 1];
					// The last column receives the remaining values
					if (colonne == nbColonnes && colonnes.length > nbColonnes) {
						StringBuffer buffer = new StringBuffer(valeur);

						for (int suite = colonne + 1; suite <= colonnes.length; ++suite) {
							buffer.append(colonnes[suite - 1]);
						}

						valeur = buffer.toString();
					}

					WDObjet cellule = this.get(ligne).get(colonne);
					cellule.setValeur(valeur);
				}
			} else {
				this.get(ligne).setValeur(lignes[ligne - 1]);
			}
		}
	}

	protected int dichotomieTableauClasse(WDObjet[] objets, WDObjet recherche, int debut,
			int fin, Field champ) {
		if (debut > fin) {
			return -1;
		} else {
			int milieu = (debut + fin) / 2;
			if (milieu >= 0 && milieu < objets.length) {
				WDObjet premier;
				WDObjet valeurMilieu;
				WDObjet dernier;
				try {
					premier = (WDObjet) champ.get(
							objets[debut].checkType(WDInstanceHolder.class));
					valeurMilieu = (WDObjet) champ.get(
							objets[milieu].checkType(WDInstanceHolder.class));
					dernier = fin > debut
							? (WDObjet) champ.get(objets[fin - 1]
									.checkType(WDInstanceHolder.class))
							: null;
				} catch (IllegalAccessException e) {
					return -1;
				}

				if (premier != null && dernier != null && premier.opSup(dernier)) {
					WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[7]));
					return -1;
				} else {
					return valeurMilieu.opInf(recherche)
							? this.dichotomieTableauClasse(objets, recherche, milieu + 1, fin,
									champ)
							: (valeurMilieu.opSup(recherche)
									? this.dichotomieTableauClasse(objets, recherche, debut,
											milieu - 1, champ)
									: milieu);
				}
			} else {
				return -1;
			}
		}
	}

	@Override
	public boolean estDynamique() {
		return true;
	}

	@Override
	public synchronized int insererElement(WDObjet objet, int position) {
		if (this.nbDimension == 1) {
			if (position < 0 || position > this.nbElement + 1) {
				WDErreurManager.throwError(WDMSG.formatMessage(messages2[18],
						"", String.valueOf(this.nbElement), String.valueOf(position)));
			}

			if (position == 0) {
				position = this.nbElement + 1;
			}

			boolean estTableau = objet != null && objet.isTableau()
					&& !objet.isTableauAssociatif();
			int nbAjouts = estTableau ? (int) ((WDTableauBase) objet).getNbElementTotal() : 1;
			WDObjet[] nouveaux = new WDObjet[this.nbElement + nbAjouts];
			int debut = position - 1;
			int source = 0;

			for (int cible = 0; cible < nouveaux.length; ++cible) {
				if (!estTableau && cible != debut || estTableau && (cible < debut || cible >= debut + nbAjouts)) {
					nouveaux[cible] = this.elements[source];
					++source;
				} else {
					nouveaux[cible] = WDObjectFactory.allocateObject(this.typeElement, this.allocateur);
				}
			}

			this.elements = nouveaux;
			this.nbElement += nbAjouts;
			if (estTableau) {
				for (int indice = 0; indice < nbAjouts; ++indice) {
					this.elements[debut + indice] = WDObjectFactory.allocateObject(this.typeElement,
							this.allocateur);
					WDObjet element = ((WDTableauBase) objet).getXiemeElement(indice + 1);
					if (element != null) {
						this.elements[debut + indice].setValeur(element);
					}
				}
			} else if (objet != null) {
				this.elements[debut].setValeur(objet);
			}

			return position;
		} else {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[9]));
			return -1;
		}
	}

	@Override
	protected void liberationTableau() {
		if (this.elements != null) {
			Arrays.fill(this.elements, null);
		} else if (this.tabTableaux != null) {
			for (int indice = 0; indice < this.tabTableaux.length; ++indice) {
				this.tabTableaux[indice].liberationTableau();
			}
		}
	}

	@Override
	public void liberer() {
		WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[14]));
	}

	@Override
	protected synchronized int recherche(WDObjet[] tabObjet, WDObjet recherche,
			int typeRecherche, int depart, int colonne) {
		if (tabObjet == null) {
			this.compteur = -1;
			return -1;
		} else {
			boolean sensCroissant = typeRecherche != 4 && typeRecherche != 5;

			if (depart == -1) {
				depart = this.computePosition(typeRecherche, tabObjet.length);
				if (depart < 0) {
					this.compteur = -1;
					return -1;
				}
			}

			int indice;
			if (sensCroissant) {
				if (colonne != -1) {
					for (indice = depart; indice < tabObjet.length; ++indice) {
						if (tabObjet[indice].get(colonne).opEgal(recherche)) {
							this.compteur = indice;
							return indice + 1;
						}
					}
				} else {
					for (indice = depart; indice < tabObjet.length; ++indice) {
						if (tabObjet[indice].opEgal(recherche)) {
							this.compteur = indice;
							return indice + 1;
						}
					}
				}
			} else if (colonne != -1) {
				for (indice = depart; indice >= 0; --indice) {
					if (tabObjet[indice].get(colonne).opEgal(recherche)) {
						this.compteur = indice;
						return indice + 1;
					}
				}
			} else {
				for (indice = depart; indice >= 0; --indice) {
					if (tabObjet[indice].opEgal(recherche)) {
						this.compteur = indice;
						return indice + 1;
					}
				}
			}

			this.compteur = -1;
			return -1;
		}
	}

	@Override
	protected synchronized int rechercheDichotomique(WDObjet[] tabObjet,
			WDObjet recherche, int colonne) {
		if (tabObjet == null) {
			return -1;
		} else {
			int resultat = this.binarySearch(tabObjet, recherche, 0, tabObjet.length,
					colonne);
			if (resultat != -1) {
				++resultat;
			} else {
				resultat = -1;
			}

			return resultat;
		}
	}

	@Override
	protected synchronized int rechercheDichotomiqueClasse(WDObjet[] tabObjet,
			WDObjet[] recherche, String[] nomChamp) {
		if (tabObjet == null) {
			return -1;
		} else {
			if (this.getNbDimension() > 1) {
				WDErreurManager.throwError(
						WDMSG.getFormattedMessage(messages2[6]));
			}

			String nom = nomChamp[0];
			WDObjet valeur = recherche[0];
			Class classe = this.allocateur.getClasseWD();
			Field champ;
			if ((champ = FormatteurValeur.findField(classe, nom, messages2[3])) == null
					&& (champ = FormatteurValeur.findField(classe, nom,
							messages2[4])) == null) {
				WDErreurManager.throwError(WDMSG.formatText(messages2[5],
						nom, FormatteurValeur.formatClass(classe)));
			}

			champ.setAccessible(true);
			int resultat = this.dichotomieTableauClasse(tabObjet, valeur, 0,
					tabObjet.length, champ);
			if (resultat != -1) {
				++resultat;
			} else {
				resultat = -1;
			}

			return resultat;
		}
	}

	@Override
	protected synchronized int rechercheMultiColonne(WDObjet[] tabObjet,
			WDObjet[] recherche, int typeRecherche, int depart, int[] recherche2) {
		if (tabObjet == null) {
			this.compteur = -1;
			return -1;
		} else {
			boolean sensCroissant = typeRecherche != 4 && typeRecherche != 5;

			if (depart == -1) {
				depart = this.computePosition(typeRecherche, tabObjet.length);
				if (depart < 0) {
					this.compteur = -1;
					return -1;
				}
			}

			if (sensCroissant) {
				for (int indice = depart; indice < tabObjet.length; ++indice) {
					if (tabObjet[indice].get(recherche2[0]).opEgal(recherche[1])) {
						boolean egal = true;

						for (int colonne = 1; egal && colonne < recherche2.length; ++colonne) {
							egal = this.get(indice + 1).get(recherche2[colonne])
									.opEgal(recherche[colonne + 1]);
						}

						if (egal) {
							this.compteur = indice;
							return indice + 1;
						}
					}
				}
			} else {
				for (int indice = depart; indice >= 0; --indice) {
					if (tabObjet[indice].get(recherche2[0]).opEgal(recherche[1])) {
						boolean egal = true;

						for (int colonne = 1; egal && colonne < recherche2.length; ++colonne) {
							egal = this.get(indice + 1).get(recherche2[colonne])
									.opEgal(recherche[colonne + 1]);
						}

						if (egal) {
							this.compteur = indice;
							return indice + 1;
						}
					}
				}
			}

			this.compteur = -1;
			return -1;
		}
	}

	@Override
	protected synchronized int rechercheTableauClasse(WDObjet[] tabObjet,
			String[] nomsChamps, WDObjet[] recherche, int typeRecherche, int depart) {

		if (this.getNbDimension() > 1) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[6]));
		}

		if (tabObjet == null) {
			this.compteur = -1;
			return -1;
		} else {
			Class classe = this.allocateur.getClasseWD();
			Field[] champs = new Field[nomsChamps.length];

			for (int indice = 0; indice < nomsChamps.length; ++indice) {
				String nom = nomsChamps[indice];
				Field champ;
				if ((champ = FormatteurValeur.findField(classe, nom, messages2[3])) == null
						&& (champ = FormatteurValeur.findField(classe, nom,
								messages2[4])) == null) {
					WDErreurManager.throwError(WDMSG.formatText(messages2[5],
							nom, FormatteurValeur.formatClass(classe)));
				}

				champ.setAccessible(true);
				champs[indice] = champ;
			}

			boolean sensCroissant = typeRecherche != 4 && typeRecherche != 5;

			if (depart == -1) {
				depart = this.computePosition(typeRecherche, tabObjet.length);
				if (depart < 0) {
					this.compteur = -1;
					return -1;
				}
			}

			if (sensCroissant) {
				int nbObjets = tabObjet.length;

				for (int indice = depart; indice < nbObjets; ++indice) {
					int trouve = -1;

					for (int numChamp = 0; numChamp < champs.length; ++numChamp) {
						try {
							if (!((WDObjet) champs[numChamp]
									.get(tabObjet[indice].checkType(WDInstanceHolder.class)))
											.opEgal(recherche[numChamp])) {
								trouve = -1;
								break;
							}
						} catch (IllegalAccessException e) {
							return -1;
						}

						trouve = indice;
					}

					if (trouve >= 0) {
						this.compteur = indice;
						return indice + 1;
					}
				}
			} else {
				for (int indice = depart; indice >= 0; --indice) {
					int trouve = -1;

					for (int numChamp = 0; numChamp < champs.length; ++numChamp) {
						try {
							if (!((WDObjet) champs[numChamp].get(tabObjet[indice].checkType(WDInstanceHolder.class))).opEgal(recherche[numChamp])) {
								trouve = -1;
								break;
							}
						} catch (IllegalAccessException e) {
							return -1;
						}

						trouve = indice;
					}

					if (trouve >= 0) {
						this.compteur = indice;
						return indice + 1;
					}
				}
			}

			this.compteur = -1;
			return -1;
		}
	}

	@Override
	public void redimensionner(int[] value, int index) {
		if (value.length != this.nbDimension) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[8]));
		}

		if (this.nbDimension > 1) {
			this.nbColonne = value[1];
		}

		this.nbElement = Math.max(0, value[index]);
		this.nbElementsParDimension = value;
		if (this.tailleDimension != this.nbDimension) {
			WDTableauSimple[] sousTableaux = new WDTableauSimple[this.nbElement];
			System.arraycopy(this.tabTableaux, 0, sousTableaux, 0,
					Math.min(this.tabTableaux.length, sousTableaux.length));
			int dimensionSuivante = index + 1;
			if (sousTableaux.length > this.tabTableaux.length) {
				for (int indice = this.tabTableaux.length; indice < sousTableaux.length; ++indice) {
					sousTableaux[indice] = new WDTableauSimple(this.nbDimension - dimensionSuivante,
							value, dimensionSuivante, this.typeElement, this.allocateur);
				}
			}

			for (int indice = 0; indice < sousTableaux.length; ++indice) {
				sousTableaux[indice].redimensionner(value, dimensionSuivante);
			}

			this.tabTableaux = sousTableaux;
		} else {
			WDObjet[] nouveaux = new WDObjet[this.nbElement];
			System.arraycopy(this.elements, 0, nouveaux, 0,
					Math.min(this.elements.length, nouveaux.length));
			if (nouveaux.length > this.elements.length) {
				for (int indice = this.elements.length; indice < nouveaux.length; ++indice) {
					nouveaux[indice] = WDObjectFactory.allocateObject(this.typeElement,
							this.allocateur);
				}
			}

			this.elements = nouveaux;
		}
	}

	@Override
	public synchronized void supprimerElement(int position) {
		if (this.nbDimension == 1) {
			if (position < 1 || position > this.nbElement) {
				WDErreurManager.throwError(WDMSG.formatMessage(messages2[18],
						"", String.valueOf(this.nbElement), String.valueOf(position)));
			}

			WDObjet[] nouveaux = new WDObjet[this.nbElement - 1];
			int source = 0;
			int cible = 0;

			while (source < this.elements.length) {
				if (source != position - 1) {
					nouveaux[cible] = this.elements[source];
					++source;
					++cible;
				} else {
					++source;
				}
			}

			this.elements = nouveaux;
			--this.nbElement;
		} else {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[9]));
		}
	}

	@Override
	public synchronized void supprimerTout() {
		this.nbElement = 0;
		this.nbColonne = 0;
		this.compteur = 0;
		if (this.nbElementsParDimension != null) {
			for (int indice = 0; indice < this.nbElementsParDimension.length; ++indice) {
				this.nbElementsParDimension[indice] = 0;
			}
		}

		if (this.elements != null) {
			this.elements = new WDObjet[0];
		}

		if (this.tabTableaux != null) {
			int nombre = this.tabTableaux.length;

			for (int indice = 0; indice < nombre; ++indice) {
				this.tabTableaux[indice].supprimerTout();
			}

			this.tabTableaux = new WDTableauBase[0];
		}
	}

	@Override
	protected synchronized void trier(boolean croissant) {
		if (this.isTableauClasse()) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[11]));
		}

		if (this.nbDimension <= 2) {
			if (this.nbDimension == 1) {
				if (this.elements != null) {
					Arrays.sort(this.elements,
							new BooleanOrderComparator(croissant));
				}
			} else if (this.tabTableaux != null) {
				Arrays.sort(this.tabTableaux,
						new FieldOrderComparator(1, croissant));
			}
		} else {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[13]));
		}
	}

	@Override
	protected synchronized void trierColonne(int colonne, boolean croissant) {
		if (this.isTableauClasse()) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[11]));
		}

		if (this.getNbDimension() == 1) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[10]));
		}

		if (colonne < 1 || colonne > this.getNbColonne()) {
			WDErreurManager.throwError(WDMSG.formatText(messages2[12],
					String.valueOf(colonne), String.valueOf(this.getNbColonne())));
		}

		if (this.nbDimension <= 2) {
			if (this.tabTableaux != null) {
				Arrays.sort(this.tabTableaux,
						new FieldOrderComparator(colonne, croissant));
			}
		} else {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[13]));
		}
	}

	@Override
	protected synchronized void trierColonnes(int[] colonnes) {
		if (this.isTableauClasse()) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[11]));
		}

		if (this.getNbDimension() == 1) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[10]));
		}

		if (this.nbDimension <= 2) {
			if (this.tabTableaux != null) {
				Arrays.sort(this.tabTableaux, new MultiColumnComparator(colonnes));
			}
		} else {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[13]));
		}
	}

	@Override
	protected synchronized void trierTableauAvecCallback(WDCallback callback) {
		if (this.nbDimension == 1) {
			if (this.elements != null) {
				Arrays.sort(this.elements,
						new CallbackComparator(callback));
			}
		} else {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[16]));
		}
	}

	@Override
	protected synchronized void trierTableauClasse(String criteres) {
		String[] noms = criteres.split("");
		Field[] champs = new Field[noms.length];
		boolean[] croissants = new boolean[noms.length];
		Class classe = this.allocateur.getClasseWD();

		for (int indice = 0; indice < noms.length; ++indice) {
			Field champ;
			String nom;
			if (!(nom = noms[indice]).equals("")) {
				// A leading '+' or '-' gives the sort direction
				switch (nom.charAt(0)) {
					case '+' :
						croissants[indice] = true;
						nom = nom.substring(1, nom.length());
						break;
					case '-' :
						croissants[indice] = false;
						nom = nom.substring(1, nom.length());
						break;
					default :
						croissants[indice] = true;
				}

				if ((champ = FormatteurValeur.findField(classe, nom, messages2[3])) == null
						&& (champ = FormatteurValeur.findField(classe, nom,
								messages2[4])) == null) {
					WDErreurManager.throwError(WDMSG.formatText(messages2[5],
							nom, FormatteurValeur.formatClass(classe)));
				}

				champ.setAccessible(true);
				champs[indice] = champ;
			}
		}

		if (this.nbDimension == 1) {
			if (this.elements != null) {
				Arrays.sort(this.elements, new FieldComparator(champs, croissants));
			}
		} else {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[6]));
		}
	}

	@Override
	protected boolean verifCompatAffectation(WDTableauBase tableau) {
		return tableau instanceof WDTableauSimple;
	}

	@Override
	public synchronized void versChaine(StringBuffer function1,
			String function2, String separateur2) {
		if (this.nbDimension > 2) {
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messages2[0]));
		}

		String sepElements;
		if (this.getNbDimension() == 1) {
			sepElements = function2;
		} else {
			sepElements = separateur2;
		}

		if (this.allocateur != null && this.typeElement != 36) {
			String nomClasse = FormatteurValeur.formatClass(this.allocateur.getClasseWD());
			String nomAffiche = nomClasse.startsWith(messages2[2])
					? nomClasse.substring(messages2[2].length(), nomClasse.length())
					: nomClasse;

			WDErreurManager.throwError(WDMSG.formatText(messages2[1], nomAffiche));
		}

		if (this.tabTableaux != null) {
			int nombre = this.tabTableaux.length;

			for (int indice = 0; indice < nombre; ++indice) {
				if (indice > 0) {
					function1.append(function2);
				}

				this.tabTableaux[indice].versChaine(function1, function2, sepElements);
			}
		} else if (this.elements != null) {
			int nombre = this.elements.length;

			for (int indice = 0; indice < nombre; ++indice) {
				if (indice > 0) {
					function1.append(sepElements);
				}

				switch (this.typeElement) {
					case 17 :
					case 81 : {
						String chaine = this.elements[indice].getString();
						if (chaine.equals("")) {
							chaine = String.valueOf('\u0000');
						}
						function1.append(chaine);
						break;
					}
					case 27 : {
						function1.append(((WDDuree) this.elements[indice])._getMilliSeconde());
						break;
					}
					case 36 : {
						function1.append(((WDInstanceMarker) this.elements[indice])
								.membresVersChaine(separateur2));
						break;
					}
					default : {
						function1.append(this.elements[indice].getString());
						break;
					}
				}
			}
		}
	}

	static {
		messages2 = new String[]{dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres("")),
				dechiffrer(chaineEnCaracteres(""))};
	}
}
