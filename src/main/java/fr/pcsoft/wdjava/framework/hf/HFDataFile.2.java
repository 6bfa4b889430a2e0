package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.WDHFRemote;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.rmi.RmiState;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class HFDataFile extends WDDataAccess implements HFDataSource, HyperFileApi
{
	// chaînes utilisées par la classe
	private static final String[]	strings;
	// caractères délimiteurs (triés pour la recherche dichotomique)
	private static final char[]		delimiters;
	// mots-clés (triés pour la recherche dichotomique)
	private static final String[]	keywords;

	/**
	 * Contient les colonnes du fichier
	 */
	protected LinkedHashMap			columns			= new LinkedHashMap<>();

	/**
	 * Contient la colonne courante (sert en mode Remote & Local)
	 */
	protected HFField				currentColumn	= null;

	/**
	 * Contient les valeurs de l'enregistrement
	 */
	protected Object[]				rowValues		= null;

	/**
	 * Cache des enregistrements par indice
	 */
	protected HashMap				cacheValeurs	= null;

	/**
	 * The value 2 selects the remote path in fetchValue.
	 */
	protected byte					mode			= 0;

	/**
	 * Passed with every local and remote read call.
	 */
	long							handle;

	protected HFDataFile			parent;

	// récupère les informations de requête et les transforme pour renvoyer une condition utilisable en SQL
	// on profite aussi de faire une analyse de syntaxe
	private String parseCondition(String where, LinkedList listeFils)
	{
		// la requete à retourner
		StringBuffer requete = new StringBuffer("");
		// On compte le nombre de parenthèses ouvrantes
		int nbPOpen = 0;
		// On compte le nombre de parenthèses fermantes
		int nbPClose = 0;
		// dernier opérateur lu
		String libelle = "";
		// dernier mot-clé lu
		String motCle = "";
		// dernier élément lu (nom ou valeur)
		String fullLibelle = "";
		// bascule à chaque élément lu : vrai après le premier membre d'une comparaison
		boolean guillemetOuvert = false;
		// Vrai si on vient de lire le premier membre d'une comparaison
		boolean sortieDeTete = false;
		// Vrai si on vient de lire le second membre d'une comparaison
		boolean eltApresComp = false;
		// Vrai si un mot-clé attend encore une comparaison
		boolean comparaisonAttendue = false;

		int taille = where.length();
		SqlOperand sqlOp = getSqlOperand();

		// on boucle sur la chaine
		for (int posChaine = 0; posChaine < taille; posChaine++)
		{
			// On lit le caractère suivant
			char c = where.charAt(posChaine);
			switch (c)
			{
				case ' ':
					// si on a un espace, on l'ajoute au résultat
					requete.append(' ');
					break;
				case '\'':
				{
					StringBuffer buffer = new StringBuffer("");
					// Skips the opening apostrophe. The loop stops on the closing one, and the for
					// increment moves past it. A doubled apostrophe ends the string, because there
					// is no escape handling.
					posChaine++;
					// on prend un char d'avance
					where.charAt(posChaine);
					// on boucle jusqu'à trouver la prochaine apostrophe ou
					// la fin de la chaine
					while (posChaine < taille)
					{
						// on prend le caractère
						char prc = where.charAt(posChaine);
						if (prc == '\'')
						{
							break;
						}
						buffer.append(prc);
						posChaine++;
					}
					// si on sort de la boucle sans apostrophe fermante, c'est une erreur
					if (posChaine >= taille)
					{
						reportErrorMessage(WDMSG.getMessage(strings[52]));
						// This break leaves only the switch; posChaine already equals taille, so
						// the outer loop ends next.
						break;
					}
					if (sortieDeTete || eltApresComp)
					{
						// On a déjà valué le membre courant de la clause
						reportErrorMessage(WDMSG.formatMessage(strings[61], buffer.toString()));
					}
					// On inverse l'état de la bascule
					guillemetOuvert = !guillemetOuvert;
					if (guillemetOuvert == false)
					{
						// After a "]" operator or strings[57], the value is wrapped in strings[59]
						// and strings[51] instead of plain apostrophes.
						if (libelle.equals("]") || libelle.equals(strings[57]))
						{
							requete.append(strings[59]).append(buffer.toString()).append(strings[51]);
						}
						else if (libelle.equals(strings[55]))
						{
							// Mettre la chaine à l'interieur sans chercher à la comparer
							requete.append('\'').append(buffer.toString()).append(strings[51]);
							eltApresComp = true;
							// This break skips the fullLibelle update below, so fullLibelle keeps
							// the previous element.
							break;
						}
						else
						{
							String chaine = buffer.toString();
							// On tente la coercition de type (champ de type Date par
							// exemple).
							HFField lastElt = (HFField) getField((String) (listeFils.size() > 0 ? listeFils.getLast()
									: ""));
							if (lastElt != null && lastElt.isConvertible())
							{
								requete.append(sqlOp.formatValue(lastElt,
										lastElt.convertValue(new WDChaine(chaine)), 0));
							}
							else
							{
								requete.append('\'').append(buffer.toString()).append('\'');
							}
						}
						eltApresComp = true;
					}
					else
					{
						requete.append('\'').append(buffer.toString()).append('\'');
						sortieDeTete = true;
						comparaisonAttendue = false;
					}
					fullLibelle = buffer.toString();
				}
					break;
				case '(':
					// On ajoute toujours une parenthèse ouvrante au résultat
					requete.append('(');
					// On incrémente le nombre de parenthèses ouvrantes
					nbPOpen++;
					break;
				case ')':
					// On ajoute toujours une parenthèse fermante au résultat
					requete.append(')');
					// On incrémente le nombre de parenthèses fermantes
					nbPClose++;
					break;
				case '<':
				{
					requete.append(c);
					libelle = String.valueOf(c);
					int nbBlancs = countLeadingWhitespace(where, posChaine);
					// Reads the first non-blank character after the operator. When it completes a
					// two-character operator, posChaine jumps over the blanks and that character,
					// so "< =" is emitted as "<=".
					char successeur = where.charAt(posChaine + 1 + nbBlancs);
					if (successeur == '=' || successeur == '>')
					{
						requete.append(successeur);
						posChaine += nbBlancs + 1;
						libelle += successeur;
					}
					if (sortieDeTete == false)
					{
						// Erreur : pas de premier membre avant la comparaison
						reportErrorMessage(WDMSG.formatMessage(strings[61], libelle));
					}
					sortieDeTete = false;
				}
					break;
				case '=':
				{
					libelle = String.valueOf(c);
					int nbBlancs = countLeadingWhitespace(where, posChaine);
					char successeur = where.charAt(posChaine + 1 + nbBlancs);
					if (successeur == '=')
					{
						posChaine += nbBlancs + 1;
						libelle += successeur;
					}
					// Both "=" and "==" are emitted as strings[14].
					requete.append(strings[14]);
					if (sortieDeTete == false)
					{
						// Erreur : pas de premier membre avant la comparaison
						reportErrorMessage(WDMSG.formatMessage(strings[61], libelle));
					}
					sortieDeTete = false;
				}
					break;
				case '>':
				{
					requete.append(c);
					libelle = String.valueOf(c);
					int nbBlancs = countLeadingWhitespace(where, posChaine);
					char successeur = where.charAt(posChaine + 1 + nbBlancs);
					if (successeur == '=')
					{
						requete.append(successeur);
						posChaine += nbBlancs + 1;
						libelle += successeur;
					}
					if (sortieDeTete == false)
					{
						// Erreur : pas de premier membre avant la comparaison
						reportErrorMessage(WDMSG.formatMessage(strings[61], libelle));
					}
					sortieDeTete = false;
				}
					break;
				case ']':
				{
					libelle = String.valueOf(c);
					int nbBlancs = countLeadingWhitespace(where, posChaine);
					char successeur = where.charAt(posChaine + 1 + nbBlancs);
					if (successeur == '=')
					{
						posChaine += nbBlancs + 1;
						libelle += successeur;
					}
					// Both "]" and "]=" are emitted as strings[15], the same output as "~]".
					requete.append(strings[15]);
					if (sortieDeTete == false)
					{
						// Erreur : pas de premier membre avant la comparaison
						reportErrorMessage(WDMSG.formatMessage(strings[61], libelle));
					}
					sortieDeTete = false;
				}
					break;
				case '~':
				{
					libelle = String.valueOf(c);
					int nbBlancs = countLeadingWhitespace(where, posChaine);
					char successeur = where.charAt(posChaine + 1 + nbBlancs);
					// For any other follower, the error is reported and posChaine is not advanced,
					// so that character is parsed next.
					if (successeur != '=' && successeur != '~' && successeur != ']')
					{
						reportErrorMessage(WDMSG.formatMessage(strings[61], libelle));
					}
					else
					{
						posChaine += nbBlancs + 1;
						libelle += successeur;
					}
					switch (successeur)
					{
						// "~=" and "~~" are reported as unsupported and add nothing to the query.
						case '=':
						case '~':
							// opérateur non géré
							reportErrorMessage(WDMSG.formatMessage(strings[56], libelle));
							break;
						case ']':
							requete.append(strings[15]);
							break;
						default:
							break;
					}
					if (sortieDeTete == false)
					{
						// Erreur : pas de premier membre avant la comparaison
						reportErrorMessage(WDMSG.formatMessage(strings[61], libelle));
					}
					sortieDeTete = false;
				}
					break;
				default:
				{
					// on prend un mot jusqu'au prochain délimiteur
					StringBuffer mot = new StringBuffer("");
					while (posChaine < taille)
					{
						// on prend le caractère
						char prc = where.charAt(posChaine);
						if (Arrays.binarySearch(delimiters, prc) >= 0)
						{
							break;
						}
						mot.append(prc);
						posChaine++;
					}
					String motLu = mot.toString();
					// les mots-clés sont comparés en majuscules
					int indMCle = Arrays.binarySearch(keywords, motLu.toUpperCase());
					// si on a un mot-clé
					if (indMCle >= 0)
					{
						if (eltApresComp == false)
						{
							// Erreur : la comparaison précédente n'est pas complète
							reportErrorMessage(WDMSG.formatMessage(strings[61], motLu));
						}
						// Each pair of spellings maps to one output word. Other keywords only
						// update the parser state and emit nothing.
						if (motLu.equalsIgnoreCase(strings[60]) || motLu.equalsIgnoreCase(strings[53]))
						{
							requete.append(strings[53]);
						}
						else if (motLu.equalsIgnoreCase(strings[58]) || motLu.equalsIgnoreCase(strings[50]))
						{
							requete.append(strings[58]);
						}
						motCle = motLu;
						eltApresComp = false;
						comparaisonAttendue = true;
						// le délimiteur sera traité au tour suivant
						posChaine--;
						break;
					}
					if (sortieDeTete || eltApresComp)
					{
						// On a déjà valué le membre courant de la clause
						reportErrorMessage(WDMSG.formatMessage(strings[61], motLu));
					}
					// On inverse l'état de la bascule
					guillemetOuvert = !guillemetOuvert;
					if (guillemetOuvert)
					{
						sortieDeTete = true;
						comparaisonAttendue = false;
					}
					else
					{
						eltApresComp = true;
					}
					// si c'est un double, on le met tel quel dans le résultat
					boolean isDouble = true;
					try
					{
						Double.parseDouble(motLu);
					}
					catch (NumberFormatException e)
					{
						isDouble = false;
					}
					if (isDouble == false)
					{
						requete.append(!isPlainText() ? StringUtils.quoteIdentifier(motLu) : motLu);
						// On examine si le nom est préfixé : fichier.rubrique
						int pts = motLu.indexOf('.');
						String sChamp;
						if (pts >= 0)
						{
							String cPerso = motLu.substring(0, pts);
							// le préfixe doit être le nom du fichier
							if (StringUtils.compare(getFullName(), cPerso, 20) != 0)
							{
								reportErrorMessage(WDMSG.formatMessage(strings[54], cPerso));
							}
							// Only the first dot splits: "a.b.c" gives prefix "a" and field "b.c".
							sChamp = motLu.substring(pts + 1, motLu.length());
						}
						else
						{
							sChamp = motLu;
						}
						// listeFils belongs to the caller and is only appended to, so names from
						// earlier calls stay in it.
						listeFils.add(sChamp);
						fullLibelle = motLu;
					}
					else
					{
						// on se contente de mettre le double tel quel (pour les cst)
						requete.append(motLu);
						fullLibelle = motLu;
					}
					// le délimiteur sera traité au tour suivant
					posChaine--;
				}
					break;
			}
		}
		// S'il manque des parenthèses, c'est une erreur
		if (nbPOpen < nbPClose)
		{
			reportErrorMessage(WDMSG.formatMessage(strings[61], ")"));
		}
		if (nbPOpen > nbPClose)
		{
			reportErrorMessage(WDMSG.formatMessage(strings[61], "("));
		}
		// un premier membre sans comparaison
		if (sortieDeTete)
		{
			reportErrorMessage(WDMSG.formatMessage(strings[61], fullLibelle));
		}
		// une comparaison sans second membre
		if (guillemetOuvert)
		{
			reportErrorMessage(WDMSG.formatMessage(strings[61], libelle));
		}
		// un mot-clé sans comparaison derrière
		if (comparaisonAttendue)
		{
			reportErrorMessage(WDMSG.formatMessage(strings[61], motCle));
		}
		// on retourne la requete adaptée à l'utilisation en SQL
		return requete.toString();
	}

	private final void storeValue(Integer index, HFRecordRef rec)
	{
		// The cache is created on the first store. Storing the same index again replaces the
		// earlier record.
		if (cacheValeurs == null)
		{
			cacheValeurs = new HashMap<>();
		}
		cacheValeurs.put(index, rec);
	}

	private final void reportEvent(String utilisateur,
		String libelle,
		int type,
		String msg)
	{
		String driver = "";
		String connection = "";
		// Without a connection, the driver and source are logged as empty strings.
		WDHF_Connexion conn = getConnexion2("", false, false);
		if (conn != null)
		{
			driver = conn.getDriverJDBC();
			connection = conn._getSourceConnexion();
		}
		HyperFileFunctions.logEvent(utilisateur, type, msg, getFullName(), libelle, driver,
			connection);
	}

	private final void reportError(int errNumber,
		String libelle,
		String msg)
	{
		String driver = "";
		String connection = "";
		WDHF_Connexion conn = getConnexion2("", false, false);
		if (conn != null)
		{
			driver = conn.getDriverJDBC();
			connection = conn._getSourceConnexion();
		}
		HyperFileFunctions.logError(errNumber, libelle, getFullName(), msg, driver, connection);
	}

	private void setParent(HFDataFile p)
	{
		parent = p;
	}

	private boolean fetchValue(int mode, boolean reload)
	{
		WDHFRemote remote = getRemote();
		boolean result = false;
		try
		{
			// The field mode, not the parameter, chooses the path. The parameter is only passed on
			// as the read mode.
			if (this.mode == 2)
			{
				RmiState state = new RmiState();
				state.setValues(rowValues);
				if (currentColumn == null || reload)
				{
					result = remote.hasRecord(state, handle, mode);
				}
				else
				{
					// mono colonne
					state = remote.findRecord(state, currentColumn.getIndex(), handle, mode);
					if (state != null)
					{
						// Assignment inside the test: result takes isPending(). If state is null,
						// result stays false.
						if (result = state.isPending())
						{
							rowValues[currentColumn.getIndex()] = state.getValues()[0];
						}
					}
				}
			}
			else
			{
				// Columns are rebound to rowValues before every read, so the read fills that
				// array.
				getHF().bindColumns(handle, columns.values().toArray(), rowValues);
				result = getHF().read(handle, mode);
				if (result && !reload)
				{
					if (currentColumn != null)
					{
						try
						{
							// Type 24 is read as a Long and every other type as an Integer.
							if (currentColumn.getType() == 24)
							{
								rowValues[currentColumn.getIndex()] = Long.valueOf(getHF().readLong(
									currentColumn.getFieldName()));
							}
							else
							{
								rowValues[currentColumn.getIndex()] = new Integer(getHF().readInt(
									currentColumn.getFieldName()));
							}
						}
						catch (IllegalArgumentException e)
						{
							// la colonne n'est pas encore liée : on la lie puis on relit
							currentColumn.bind(getRemote(), handle);
							if (currentColumn.getType() == 24)
							{
								rowValues[currentColumn.getIndex()] = Long.valueOf(getHF().readLong(
									currentColumn.getFieldName()));
							}
							else
							{
								rowValues[currentColumn.getIndex()] = new Integer(getHF().readInt(
									currentColumn.getFieldName()));
							}
						}
					}
				}
			}
		}
		catch (WDSerializableException q)
		{
			WDErreurManager.handleException(q);
			// After an exception, the error display below is skipped.
			return result;
		}
		catch (IOFailureException s)
		{
			WDErreurManager.handleIOFailure(s);
			return result;
		}
		if (result == false)
		{
			// Only a read that returned false without an exception shows the error.
			try
			{
				HyperFileFunctions.showError(getRemote());
			}
			catch (WDSerializableException q)
			{
				WDErreurManager.handleException(q);
			}
		}
		return result;
	}
}
