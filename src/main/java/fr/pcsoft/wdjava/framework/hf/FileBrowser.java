/*
 * Contract of the data-access session: information on its last error, lookups of named
 * connections, files, queries and fields, query links built from text parts, and actions on files;
 * being an IReleasable, it can be released.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.link.Link;
import fr.pcsoft.wdjava.framework.util.IReleasable;

/**
 * Service d'accès aux données attaché au contexte d'exécution (la session HF) : les messages de sa dernière
 * erreur, les objets qu'elle nomme, les liaisons qu'elle crée.
 */
public interface FileBrowser extends IReleasable
{
	/**
	 * @return l'information demandée sur la dernière erreur d'accès aux données (1070 : son message)
	 */
	String getInfo(int info);

	boolean compare(int mode, WDObjet value, WDObjet file);

	/**
	 * The DataKind argument says which kind of object the name in value is looked up as.
	 */
	WDDataAccess getData(String value, DataKind type);

	/**
	 * Each createRequete variant returns a Link built from the text parts it is given.
	 */
	Link createRequete(String query);

	Link createRequeteFromStrings(String project, String item);

	Link createRequeteFromTriple(String project, String statement, String index, String parameter, String item);

	Link createRequeteFromSix(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8);

	boolean isEnabled();

	void begin();

	/**
	 * Exécute une action prédéfinie de fichier sur le fichier et la rubrique parcourus.
	 *
	 * @return vrai si l'action a été exécutée
	 */
	boolean executeAction(int action, String fichier, String rubrique);
}
