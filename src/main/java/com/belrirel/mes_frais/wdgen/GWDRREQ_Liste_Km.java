/*
 * Describes a query that returns ten columns of each KmParcouru record whose travel date lies in
 * an inclusive range given by pDateMin and pDateMax. Results are sorted on the starting odometer
 * value in descending order. The SQL text and the clause tree from initArbre express the same
 * query, so editing one without the other leaves them out of step. The index lookups report the
 * single file the query reads.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.framework.hf.requete.EWDOptionRequete;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR;
import fr.pcsoft.wdjava.framework.hf.requete.WDInvalidSQLException;

public class GWDRREQ_Liste_Km extends WDDescRequeteWDR {
	@Override
	public String getNomLogique() {
		return "REQ_Liste_Km";
	}

	@Override
	public String getCodeSQLOriginal() {
		// The number after # in each placeholder indexes the parameter: pDateMin is #0 and
		// pDateMax is #1. IDDevise is selected under the lower-case alias idDevise, so results
		// expose the column under that name.
		return "\r\nSELECT \r\nKmParcouru.IDKmParcouru AS IDKmParcouru,\t\r\nKmParcouru.DateDeplacement AS DateDeplacement,\t\r\nKmParcouru.KmDepart AS KmDepart,\t\r\nKmParcouru.KmArrivee AS KmArrivee,\t\r\nKmParcouru.MotifDeplacement AS MotifDeplacement,\r\nKmParcouru.PrixKm AS PrixKm,\r\nKmParcouru.IDEnveloppe AS IDEnveloppe,\t\r\nKmParcouru.IDFrais AS IDFrais,\r\nKmParcouru.Statut AS Statut,\r\nKmParcouru.IDDevise AS idDevise\r\nFROM \t\r\nKmParcouru\r\nWHERE \r\n(KmParcouru.DateDeplacement >= {pDateMin#0} AND KmParcouru.DateDeplacement <= {pDateMax#1})\r\n\r\nORDER BY \r\nKmDepart DESC\r\n\r\n\r\n\r\n";
	}


	/**
	 * Adds clauses in the order select, from, where, order by, limit. Each comparison node holds
	 * its field and its parameter as children.
	 */
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {

		WDDescRequeteWDR.Select select = new WDDescRequeteWDR.Select();
		select.setType(1);
		// Select entries follow the column order of the SQL text, with each column name, alias and
		// file set explicitly.
		WDDescRequeteWDR.Rubrique rubrique =  new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("IDKmParcouru");
		rubrique.setAlias("IDKmParcouru");
		rubrique.setNomFichier("KmParcouru");
		rubrique.setAliasFichier("KmParcouru");
		select.ajouterElement(rubrique);
		WDDescRequeteWDR.Rubrique rubrique1 =  new WDDescRequeteWDR.Rubrique();
		rubrique1.setNom("DateDeplacement");
		rubrique1.setAlias("DateDeplacement");
		rubrique1.setNomFichier("KmParcouru");
		rubrique1.setAliasFichier("KmParcouru");
		select.ajouterElement(rubrique1);
		WDDescRequeteWDR.Rubrique rubrique2 =  new WDDescRequeteWDR.Rubrique();
		rubrique2.setNom("KmDepart");
		rubrique2.setAlias("KmDepart");
		rubrique2.setNomFichier("KmParcouru");
		rubrique2.setAliasFichier("KmParcouru");
		select.ajouterElement(rubrique2);
		WDDescRequeteWDR.Rubrique rubrique3 =  new WDDescRequeteWDR.Rubrique();
		rubrique3.setNom("KmArrivee");
		rubrique3.setAlias("KmArrivee");
		rubrique3.setNomFichier("KmParcouru");
		rubrique3.setAliasFichier("KmParcouru");
		select.ajouterElement(rubrique3);
		WDDescRequeteWDR.Rubrique rubrique4 =  new WDDescRequeteWDR.Rubrique();
		rubrique4.setNom("MotifDeplacement");
		rubrique4.setAlias("MotifDeplacement");
		rubrique4.setNomFichier("KmParcouru");
		rubrique4.setAliasFichier("KmParcouru");
		select.ajouterElement(rubrique4);
		WDDescRequeteWDR.Rubrique rubrique5 =  new WDDescRequeteWDR.Rubrique();
		rubrique5.setNom("PrixKm");
		rubrique5.setAlias("PrixKm");
		rubrique5.setNomFichier("KmParcouru");
		rubrique5.setAliasFichier("KmParcouru");
		select.ajouterElement(rubrique5);
		WDDescRequeteWDR.Rubrique rubrique6 =  new WDDescRequeteWDR.Rubrique();
		rubrique6.setNom("IDEnveloppe");
		rubrique6.setAlias("IDEnveloppe");
		rubrique6.setNomFichier("KmParcouru");
		rubrique6.setAliasFichier("KmParcouru");
		select.ajouterElement(rubrique6);
		WDDescRequeteWDR.Rubrique rubrique7 =  new WDDescRequeteWDR.Rubrique();
		rubrique7.setNom("IDFrais");
		rubrique7.setAlias("IDFrais");
		rubrique7.setNomFichier("KmParcouru");
		rubrique7.setAliasFichier("KmParcouru");
		select.ajouterElement(rubrique7);
		WDDescRequeteWDR.Rubrique rubrique8 =  new WDDescRequeteWDR.Rubrique();
		rubrique8.setNom("Statut");
		rubrique8.setAlias("Statut");
		rubrique8.setNomFichier("KmParcouru");
		rubrique8.setAliasFichier("KmParcouru");
		select.ajouterElement(rubrique8);
		// This is the only entry whose alias differs from its column name, matching the "AS
		// idDevise" of the SQL text.
		WDDescRequeteWDR.Rubrique rubrique9 =  new WDDescRequeteWDR.Rubrique();
		rubrique9.setNom("IDDevise");
		rubrique9.setAlias("idDevise");
		rubrique9.setNomFichier("KmParcouru");
		rubrique9.setAliasFichier("KmParcouru");
		select.ajouterElement(rubrique9);

		WDDescRequeteWDR.From from = new WDDescRequeteWDR.From();
		WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
		fichier.setNom("KmParcouru");
		fichier.setAlias("KmParcouru");
		from.ajouterElement(fichier);

		WDDescRequeteWDR.Requete requete = new WDDescRequeteWDR.Requete(1);
		requete.ajouterClause(select);
		requete.ajouterClause(from);

		// Root of the WHERE condition: an AND of two comparisons on DateDeplacement, with both
		// bounds included. Example: with pDateMin on 1 May and pDateMax on 31 May, a trip dated 31
		// May passes both comparisons. A trip dated 1 June fails the <= comparison and is left
		// out.
		WDDescRequeteWDR.Expression expression = new WDDescRequeteWDR.Expression(24,"AND","KmParcouru.DateDeplacement >= {pDateMin} AND KmParcouru.DateDeplacement <= {pDateMax}");
			WDDescRequeteWDR.Expression expression1 = new WDDescRequeteWDR.Expression(14,">=","KmParcouru.DateDeplacement >= {pDateMin}");
			WDDescRequeteWDR.Rubrique rubrique10 =  new WDDescRequeteWDR.Rubrique();
			// Inside conditions, the field name is qualified with the file, while the alias stays
			// the bare column name.
			rubrique10.setNom("KmParcouru.DateDeplacement");
			rubrique10.setAlias("DateDeplacement");
			rubrique10.setNomFichier("KmParcouru");
			rubrique10.setAliasFichier("KmParcouru");
			expression1.ajouterElement(rubrique10);
			// The parameter node carries only the name; the #0 and #1 indexes appear only in the
			// SQL text.
			WDDescRequeteWDR.Parametre parametre = new WDDescRequeteWDR.Parametre();
			parametre.setNom("pDateMin");
			expression1.ajouterElement(parametre);
		expression.ajouterElement(expression1);
			WDDescRequeteWDR.Expression expression2 = new WDDescRequeteWDR.Expression(12,"<=","KmParcouru.DateDeplacement <= {pDateMax}");
			WDDescRequeteWDR.Rubrique rubrique11 =  new WDDescRequeteWDR.Rubrique();
			rubrique11.setNom("KmParcouru.DateDeplacement");
			rubrique11.setAlias("DateDeplacement");
			rubrique11.setNomFichier("KmParcouru");
			rubrique11.setAliasFichier("KmParcouru");
			expression2.ajouterElement(rubrique11);
			WDDescRequeteWDR.Parametre parametre1 = new WDDescRequeteWDR.Parametre();
			parametre1.setNom("pDateMax");
			expression2.ajouterElement(parametre1);
		expression.ajouterElement(expression2);

		WDDescRequeteWDR.Where where = new WDDescRequeteWDR.Where();
		where.ajouterElement(expression);
		requete.ajouterClause(where);
		// The order-by entry repeats the column and file of the KmDepart select entry and stands
		// for the DESC sort in the SQL text.
		WDDescRequeteWDR.OrderBy orderby = new WDDescRequeteWDR.OrderBy();
		WDDescRequeteWDR.Rubrique rubrique12 =  new WDDescRequeteWDR.Rubrique();
		rubrique12.setNom("KmDepart");
		rubrique12.setAlias("KmDepart");
		rubrique12.setNomFichier("KmParcouru");
		rubrique12.setAliasFichier("KmParcouru");
		// The sort option and the column-index option are attached as string values before the
		// entry is added to the order-by clause.
		rubrique12.ajouterOption(EWDOptionRequete.TRI,"1");
		rubrique12.ajouterOption(EWDOptionRequete.INDEX_RUB,"2");
		orderby.ajouterElement(rubrique12);
		requete.ajouterClause(orderby);
		// The limit clause is built from fixed values and has no counterpart in the SQL text.
		WDDescRequeteWDR.Limit limit = new WDDescRequeteWDR.Limit();
		limit.setType(0);
		limit.setNbEnregs(-1);
		limit.setOffset(0);
		requete.ajouterClause(limit);

		return requete;

	}

	/**
	 * Maps a file index to its name. Only index 0 exists, since one file is read; any other index,
	 * including a negative one, returns null.
	 */
	@Override
	public String getNomFichier(int nIndice) {
		String result;
		switch (nIndice) {
			case 0 : 
				result = "KmParcouru";
				break;
			default : 
				result = null;
				break;}
		return result;
	}

	/**
	 * Same mapping for the file alias, which equals the file name because the FROM clause gives no
	 * separate alias.
	 */
	@Override
	public String getAliasFichier(int nIndice) {
		String result;
		switch (nIndice) {
			case 0 : 
				result = "KmParcouru";
				break;
			default : 
				result = null;
				break;}
		return result;
	}

}
