package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.framework.hf.requete.EWDOptionRequete;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR;
import fr.pcsoft.wdjava.framework.hf.requete.WDInvalidSQLException;

/**
 * Description de la requête SQL dynamique : WDR REQ_Liste_Notes.
 */
public class GWDRREQ_Liste_Notes extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "REQ_Liste_Notes";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// The {name#n} markers number the parameters in order of first appearance: pDateMin is 0,
		// pDateMax is 1 and pStatut is 2. pStatut appears twice but keeps index 2 both times, so
		// one value drives both tests.
		return "SELECT \r\n\tNoteDeFrais.IDFrais AS IDFrais,\t\r\n\tNoteDeFrais.Libellé AS Libellé,\t\r\n\tNoteDeFrais.Montant AS Montant,\t\r\n\tNoteDeFrais.Date AS DATE,\t\r\n\tNoteDeFrais.Statut AS Statut,\t\r\n\tNoteDeFrais.IDEnveloppe AS IDEnveloppe,\t\r\n\tDevise.Symbole AS Symbole,\r\n\tDevise.IDDevise AS IDDevise,\t\t\r\n\tCatégorie.Nom AS Nom_Ca,\r\n\tCatégorie.NomUS AS Nom_Ca_US\r\nFROM \r\n\tDevise,\t\r\n\tNoteDeFrais,\t\r\n\tCatégorie\r\nWHERE \r\n\tCatégorie.IDCatégorie = NoteDeFrais.IDCatégorie\r\n\tAND\t\tDevise.IDDevise = NoteDeFrais.IDDevise\r\n\tAND\r\n\t(\r\n\t\t(NoteDeFrais.Date >= {pDateMin#0} AND NoteDeFrais.Date <= {pDateMax#1})\r\n\t\tAND\t\r\n\t\t(\r\n\t\t\tNoteDeFrais.Statut = {pStatut#2}\r\n\t\t\tOR\t{pStatut#2}  = 0\r\n\t\t)\r\n\t)\r\nORDER BY \r\n\tDATE DESC";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select selectI;
		Rubrique rubriqueI;
		From fromI;
		Fichier fichierI;
		Requete requeteI;
		Expression expressionI;
		// Five slots are enough because at most five nested expressions are being assembled at
		// once. Slots are reused after each subtree has been attached to its parent.
		Expression[] tabExpressionI = new Expression[5];
		Parametre parametreI;
		Literal literalI;
		OrderBy orderByI;
		Limit limitI;
		Where whereI;

		selectI = new Select();

		selectI.setType(1);

		rubriqueI = new Rubrique();

		rubriqueI.setNom("IDFrais");
		rubriqueI.setAlias("IDFrais");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("NoteDeFrais");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("NoteDeFrais");

		selectI.ajouterElement(rubriqueI);

		rubriqueI = new Rubrique();

		rubriqueI.setNom("Libellé");
		rubriqueI.setAlias("Libellé");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("NoteDeFrais");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("NoteDeFrais");

		selectI.ajouterElement(rubriqueI);

		rubriqueI = new Rubrique();

		rubriqueI.setNom("Montant");
		rubriqueI.setAlias("Montant");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("NoteDeFrais");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("NoteDeFrais");

		selectI.ajouterElement(rubriqueI);

		rubriqueI = new Rubrique();

		rubriqueI.setNom("DATE");
		rubriqueI.setAlias("DATE");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("NoteDeFrais");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("NoteDeFrais");

		selectI.ajouterElement(rubriqueI);

		rubriqueI = new Rubrique();

		rubriqueI.setNom("Statut");
		rubriqueI.setAlias("Statut");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("NoteDeFrais");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("NoteDeFrais");

		selectI.ajouterElement(rubriqueI);

		rubriqueI = new Rubrique();

		rubriqueI.setNom("IDEnveloppe");
		rubriqueI.setAlias("IDEnveloppe");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("NoteDeFrais");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("NoteDeFrais");

		selectI.ajouterElement(rubriqueI);

		rubriqueI = new Rubrique();

		rubriqueI.setNom("Symbole");
		rubriqueI.setAlias("Symbole");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("Devise");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("Devise");

		selectI.ajouterElement(rubriqueI);

		rubriqueI = new Rubrique();

		rubriqueI.setNom("IDDevise");
		rubriqueI.setAlias("IDDevise");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("Devise");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("Devise");

		selectI.ajouterElement(rubriqueI);

		rubriqueI = new Rubrique();

		// Both Catégorie.Nom and Catégorie.NomUS are exposed under distinct aliases, Nom_Ca and
		// Nom_Ca_US. Callers read the results by these alias names.
		rubriqueI.setNom("Nom");
		rubriqueI.setAlias("Nom_Ca");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("Catégorie");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("Catégorie");

		selectI.ajouterElement(rubriqueI);

		rubriqueI = new Rubrique();

		rubriqueI.setNom("NomUS");
		rubriqueI.setAlias("Nom_Ca_US");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("Catégorie");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("Catégorie");

		selectI.ajouterElement(rubriqueI);

		// Tables are added in the same order that getNomFichier and getAliasFichier use for their
		// indices: Devise 0, NoteDeFrais 1, Catégorie 2.
		fromI = new From();

		fichierI = new Fichier();

		fichierI.setNom("Devise");

		fichierI.setAlias("Devise");

		fromI.ajouterElement(fichierI);

		fichierI = new Fichier();

		fichierI.setNom("NoteDeFrais");

		fichierI.setAlias("NoteDeFrais");

		fromI.ajouterElement(fichierI);

		fichierI = new Fichier();

		fichierI.setNom("Catégorie");

		fichierI.setAlias("Catégorie");

		fromI.ajouterElement(fichierI);

		requeteI = new Requete(1);
		requeteI.ajouterClause(selectI);
		requeteI.ajouterClause(fromI);

		// This is the root of the WHERE tree. Its children are the join conditions (slot 1) and
		// the date/status filter (slot 4).
		expressionI = new Expression(24, "AND",
				"Catégorie.IDCatégorie = NoteDeFrais.IDCatégorie\r\n\tAND\t\tDevise.IDDevise = NoteDeFrais.IDDevise\r\n\tAND\r\n\t(\r\n\t\t(NoteDeFrais.Date >= {pDateMin} AND NoteDeFrais.Date <= {pDateMax})\r\n\t\tAND\t\r\n\t\t(\r\n\t\t\tNoteDeFrais.Statut = {pStatut}\r\n\t\t\tOR\t{pStatut}  = 0\r\n\t\t)\r\n\t)");

		tabExpressionI[0] = expressionI;

		expressionI = new Expression(24, "AND",
				"Catégorie.IDCatégorie = NoteDeFrais.IDCatégorie\r\n\tAND\t\tDevise.IDDevise = NoteDeFrais.IDDevise");

		tabExpressionI[1] = expressionI;

		expressionI = new Expression(9, "=",
				"Catégorie.IDCatégorie = NoteDeFrais.IDCatégorie");

		tabExpressionI[2] = expressionI;

		rubriqueI = new Rubrique();

		// Inside expressions, items carry the table-qualified name, while select-list items use
		// the bare column name.
		rubriqueI.setNom("Catégorie.IDCatégorie");
		rubriqueI.setAlias("IDCatégorie");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("Catégorie");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("Catégorie");

		tabExpressionI[2].ajouterElement(rubriqueI);

		rubriqueI = new Rubrique();

		rubriqueI.setNom("NoteDeFrais.IDCatégorie");
		rubriqueI.setAlias("IDCatégorie");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("NoteDeFrais");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("NoteDeFrais");

		tabExpressionI[2].ajouterElement(rubriqueI);

		tabExpressionI[1].ajouterElement(tabExpressionI[2]);

		expressionI = new Expression(9, "=",
				"Devise.IDDevise = NoteDeFrais.IDDevise");

		tabExpressionI[3] = expressionI;

		rubriqueI = new Rubrique();

		rubriqueI.setNom("Devise.IDDevise");
		rubriqueI.setAlias("IDDevise");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("Devise");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("Devise");

		tabExpressionI[3].ajouterElement(rubriqueI);

		rubriqueI = new Rubrique();

		rubriqueI.setNom("NoteDeFrais.IDDevise");
		rubriqueI.setAlias("IDDevise");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("NoteDeFrais");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("NoteDeFrais");

		tabExpressionI[3].ajouterElement(rubriqueI);

		tabExpressionI[1].ajouterElement(tabExpressionI[3]);

		tabExpressionI[0].ajouterElement(tabExpressionI[1]);

		expressionI = new Expression(24, "AND",
				"(NoteDeFrais.Date >= {pDateMin} AND NoteDeFrais.Date <= {pDateMax})\r\n\t\tAND\t\r\n\t\t(\r\n\t\t\tNoteDeFrais.Statut = {pStatut}\r\n\t\t\tOR\t{pStatut}  = 0\r\n\t\t)");

		tabExpressionI[4] = expressionI;

		// Both date bounds are inclusive. Rows dated exactly pDateMin or pDateMax are returned.
		expressionI = new Expression(24, "AND",
				"NoteDeFrais.Date >= {pDateMin} AND NoteDeFrais.Date <= {pDateMax}");

		// Slot 1 is reused here. This is only valid because the join expression stored there
		// earlier was already attached to slot 0. Detaching or reordering that attach would drop
		// the join conditions from the tree.
		tabExpressionI[1] = expressionI;

		expressionI = new Expression(14, ">=",
				"NoteDeFrais.Date >= {pDateMin}");

		rubriqueI = new Rubrique();

		rubriqueI.setNom("NoteDeFrais.DATE");
		rubriqueI.setAlias("DATE");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("NoteDeFrais");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("NoteDeFrais");

		expressionI.ajouterElement(rubriqueI);

		parametreI = new Parametre();

		parametreI.setNom("pDateMin");

		expressionI.ajouterElement(parametreI);

		tabExpressionI[1].ajouterElement(expressionI);

		expressionI = new Expression(12, "<=",
				"NoteDeFrais.Date <= {pDateMax}");

		rubriqueI = new Rubrique();

		rubriqueI.setNom("NoteDeFrais.DATE");
		rubriqueI.setAlias("DATE");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("NoteDeFrais");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("NoteDeFrais");

		expressionI.ajouterElement(rubriqueI);

		parametreI = new Parametre();

		parametreI.setNom("pDateMax");

		expressionI.ajouterElement(parametreI);

		tabExpressionI[1].ajouterElement(expressionI);

		tabExpressionI[4].ajouterElement(tabExpressionI[1]);

		// A pStatut of 0 makes this OR true for every row, so 0 means "any status". A real status
		// stored as 0 could therefore never be selected on its own.
		expressionI = new Expression(25, "OR",
				"NoteDeFrais.Statut = {pStatut}\r\n\t\t\tOR\t{pStatut}  = 0");

		// Slot 2 is reused in the same way. The category join it held earlier is already a child
		// of slot 1, so overwriting the array entry leaves the tree intact.
		tabExpressionI[2] = expressionI;

		expressionI = new Expression(9, "=",
				"NoteDeFrais.Statut = {pStatut}");

		rubriqueI = new Rubrique();

		rubriqueI.setNom("NoteDeFrais.Statut");
		rubriqueI.setAlias("Statut");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("NoteDeFrais");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("NoteDeFrais");

		expressionI.ajouterElement(rubriqueI);

		parametreI = new Parametre();

		parametreI.setNom("pStatut");

		expressionI.ajouterElement(parametreI);

		tabExpressionI[2].ajouterElement(expressionI);

		// Parameter and literal are added in text order, {pStatut} then 0, matching how the
		// comparison is written.
		expressionI = new Expression(9, "=",
				"{pStatut}  = 0");

		parametreI = new Parametre();

		parametreI.setNom("pStatut");

		expressionI.ajouterElement(parametreI);

		literalI = new Literal();

		literalI.setValeur("0");

		// Type physique de la donnée
		literalI.setTypeWL(19);

		expressionI.ajouterElement(literalI);

		tabExpressionI[2].ajouterElement(expressionI);

		tabExpressionI[4].ajouterElement(tabExpressionI[2]);

		tabExpressionI[0].ajouterElement(tabExpressionI[4]);

		whereI = new Where();
		whereI.ajouterElement(tabExpressionI[0]);

		requeteI.ajouterClause(whereI);

		orderByI = new OrderBy();

		rubriqueI = new Rubrique();

		// The sort column is the unqualified DATE alias from the select list, matching "ORDER BY
		// DATE DESC" in the original SQL text.
		rubriqueI.setNom("DATE");
		rubriqueI.setAlias("DATE");

		// Nom du fichier auquel la rubrique appartient
		rubriqueI.setNomFichier("NoteDeFrais");
		// Alias du fichier auquel la rubrique appartient
		rubriqueI.setAliasFichier("NoteDeFrais");

		rubriqueI.ajouterOption(EWDOptionRequete.TRI, "1");
		// The index value is the zero-based position of DATE in the select list: IDFrais is 0,
		// Libellé 1, Montant 2, DATE 3. Inserting or moving a column before DATE means this value
		// must change too.
		rubriqueI.ajouterOption(EWDOptionRequete.INDEX_RUB, "3");

		orderByI.ajouterElement(rubriqueI);

		requeteI.ajouterClause(orderByI);

		limitI = new Limit();

		limitI.setType(0);

		limitI.setNbEnregs(-1);

		limitI.setOffset(0);

		requeteI.ajouterClause(limitI);

		return requeteI;
	}

	@Override
	public String getNomFichier(int indiceI)
	{
		String nomFichierI = null;

		switch (indiceI)
		{
			case 0:
				nomFichierI = "Devise";
				break;

			case 1:
				nomFichierI = "NoteDeFrais";
				break;

			case 2:
				nomFichierI = "Catégorie";
				break;

		}

		return nomFichierI;
	}

	@Override
	public String getAliasFichier(int indiceI)
	{
		String aliasFichierI = null;

		switch (indiceI)
		{
			case 0:
				aliasFichierI = "Devise";
				break;

			case 1:
				aliasFichierI = "NoteDeFrais";
				break;

			case 2:
				aliasFichierI = "Catégorie";
				break;

		}

		return aliasFichierI;
	}
}
