/*
 * Describes to the database query layer a query that returns the name, identifier, start date and
 * end date of each Enveloppe record whose start date or end date falls inside an inclusive range
 * set by two parameters. The query exists twice: once as SQL text and once as the clause tree that
 * initArbre builds. A change to one has to be made in the other as well, or the two will describe
 * different queries. The two index lookups report the single file that the FROM clause reads.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR;
import fr.pcsoft.wdjava.framework.hf.requete.WDInvalidSQLException;

public class GWDRREQ_Enveloppe extends WDDescRequeteWDR {
	@Override
	public String getNomLogique() {
		return "REQ_Enveloppe";
	}

	/**
	 * Placeholders carry a name and a number. pDateDébut is always #0 and pDateFin is always #1 in
	 * both OR branches, so each name binds one value that is used twice.
	 */
	@Override
	public String getCodeSQLOriginal() {
		return "SELECT \r\n\tEnveloppe.Nom AS Nom,\t\r\n\tEnveloppe.IDEnveloppe AS IDEnveloppe,\t\r\n\tEnveloppe.DateDébut AS DateDébut,\t\r\n\tEnveloppe.DateFin AS DateFin\r\nFROM \r\n\tEnveloppe\r\nWHERE \r\n\t((Enveloppe.DateDébut >= {pDateDébut#0} AND Enveloppe.DateDébut <= {pDateFin#1})\r\n\tOR\t(Enveloppe.DateFin >= {pDateDébut#0} AND Enveloppe.DateFin <= {pDateFin#1}))";
	}


	/**
	 * Builds the same query as a tree of clauses, added to the Requete in a fixed order: select,
	 * from, where, limit. Each comparison node holds its field and its parameter as child
	 * elements.
	 */
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {

		// Each Rubrique pairs a column name and alias with its file name and file alias. The four
		// entries are added in the same order as the SQL select list.
		WDDescRequeteWDR.Select select = new WDDescRequeteWDR.Select();
		select.setType(1);
		WDDescRequeteWDR.Rubrique rubrique =  new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("Nom");
		rubrique.setAlias("Nom");
		rubrique.setNomFichier("Enveloppe");
		rubrique.setAliasFichier("Enveloppe");
		select.ajouterElement(rubrique);
		WDDescRequeteWDR.Rubrique rubrique1 =  new WDDescRequeteWDR.Rubrique();
		rubrique1.setNom("IDEnveloppe");
		rubrique1.setAlias("IDEnveloppe");
		rubrique1.setNomFichier("Enveloppe");
		rubrique1.setAliasFichier("Enveloppe");
		select.ajouterElement(rubrique1);
		WDDescRequeteWDR.Rubrique rubrique2 =  new WDDescRequeteWDR.Rubrique();
		rubrique2.setNom("DateDébut");
		rubrique2.setAlias("DateDébut");
		rubrique2.setNomFichier("Enveloppe");
		rubrique2.setAliasFichier("Enveloppe");
		select.ajouterElement(rubrique2);
		WDDescRequeteWDR.Rubrique rubrique3 =  new WDDescRequeteWDR.Rubrique();
		rubrique3.setNom("DateFin");
		rubrique3.setAlias("DateFin");
		rubrique3.setNomFichier("Enveloppe");
		rubrique3.setAliasFichier("Enveloppe");
		select.ajouterElement(rubrique3);

		WDDescRequeteWDR.From from = new WDDescRequeteWDR.From();
		WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
		fichier.setNom("Enveloppe");
		fichier.setAlias("Enveloppe");
		from.ajouterElement(fichier);

		WDDescRequeteWDR.Requete requete = new WDDescRequeteWDR.Requete(1);
		requete.ajouterClause(select);
		requete.ajouterClause(from);

		// Root of the WHERE condition, an OR over two AND ranges. Example: with pDateDébut on 1
		// March and pDateFin on 31 March, a record running from 15 February to 10 March fails the
		// first branch because its start date is before the range. It passes the second branch
		// because its end date lies within the range.
		WDDescRequeteWDR.Expression expression = new WDDescRequeteWDR.Expression(25,"OR","(Enveloppe.DateDébut >= {pDateDébut} AND Enveloppe.DateDébut <= {pDateFin})\r\n\tOR\t(Enveloppe.DateFin >= {pDateDébut} AND Enveloppe.DateFin <= {pDateFin})");
			WDDescRequeteWDR.Expression expression1 = new WDDescRequeteWDR.Expression(24,"AND","Enveloppe.DateDébut >= {pDateDébut} AND Enveloppe.DateDébut <= {pDateFin}");
				WDDescRequeteWDR.Expression expression2 = new WDDescRequeteWDR.Expression(14,">=","Enveloppe.DateDébut >= {pDateDébut}");
				// Inside conditions, the field name is qualified with the file
				// ("Enveloppe.DateDébut"), while the alias stays the bare column name used in the
				// select list.
				WDDescRequeteWDR.Rubrique rubrique4 =  new WDDescRequeteWDR.Rubrique();
				rubrique4.setNom("Enveloppe.DateDébut");
				rubrique4.setAlias("DateDébut");
				rubrique4.setNomFichier("Enveloppe");
				rubrique4.setAliasFichier("Enveloppe");
				expression2.ajouterElement(rubrique4);
				// A Parametre node carries only the name, without the #0 index used in the SQL
				// text. The same names are reused in the second branch below, so both branches
				// compare against the same two values.
				WDDescRequeteWDR.Parametre parametre = new WDDescRequeteWDR.Parametre();
				parametre.setNom("pDateDébut");
				expression2.ajouterElement(parametre);
			expression1.ajouterElement(expression2);
				WDDescRequeteWDR.Expression expression3 = new WDDescRequeteWDR.Expression(12,"<=","Enveloppe.DateDébut <= {pDateFin}");
				WDDescRequeteWDR.Rubrique rubrique5 =  new WDDescRequeteWDR.Rubrique();
				rubrique5.setNom("Enveloppe.DateDébut");
				rubrique5.setAlias("DateDébut");
				rubrique5.setNomFichier("Enveloppe");
				rubrique5.setAliasFichier("Enveloppe");
				expression3.ajouterElement(rubrique5);
				WDDescRequeteWDR.Parametre parametre1 = new WDDescRequeteWDR.Parametre();
				parametre1.setNom("pDateFin");
				expression3.ajouterElement(parametre1);
			expression1.ajouterElement(expression3);
		expression.ajouterElement(expression1);
			WDDescRequeteWDR.Expression expression4 = new WDDescRequeteWDR.Expression(24,"AND","Enveloppe.DateFin >= {pDateDébut} AND Enveloppe.DateFin <= {pDateFin}");
				WDDescRequeteWDR.Expression expression5 = new WDDescRequeteWDR.Expression(14,">=","Enveloppe.DateFin >= {pDateDébut}");
				WDDescRequeteWDR.Rubrique rubrique6 =  new WDDescRequeteWDR.Rubrique();
				rubrique6.setNom("Enveloppe.DateFin");
				rubrique6.setAlias("DateFin");
				rubrique6.setNomFichier("Enveloppe");
				rubrique6.setAliasFichier("Enveloppe");
				expression5.ajouterElement(rubrique6);
				WDDescRequeteWDR.Parametre parametre2 = new WDDescRequeteWDR.Parametre();
				parametre2.setNom("pDateDébut");
				expression5.ajouterElement(parametre2);
			expression4.ajouterElement(expression5);
				WDDescRequeteWDR.Expression expression6 = new WDDescRequeteWDR.Expression(12,"<=","Enveloppe.DateFin <= {pDateFin}");
				WDDescRequeteWDR.Rubrique rubrique7 =  new WDDescRequeteWDR.Rubrique();
				rubrique7.setNom("Enveloppe.DateFin");
				rubrique7.setAlias("DateFin");
				rubrique7.setNomFichier("Enveloppe");
				rubrique7.setAliasFichier("Enveloppe");
				expression6.ajouterElement(rubrique7);
				WDDescRequeteWDR.Parametre parametre3 = new WDDescRequeteWDR.Parametre();
				parametre3.setNom("pDateFin");
				expression6.ajouterElement(parametre3);
			expression4.ajouterElement(expression6);
		expression.ajouterElement(expression4);

		WDDescRequeteWDR.Where where = new WDDescRequeteWDR.Where();
		where.ajouterElement(expression);
		requete.ajouterClause(where);
		// The limit clause is built from fixed values and has no counterpart in the SQL text.
		WDDescRequeteWDR.Limit limit = new WDDescRequeteWDR.Limit();
		limit.setType(0);
		limit.setNbEnregs(-1);
		limit.setOffset(0);
		requete.ajouterClause(limit);

		return requete;

	}

	/**
	 * Maps a file index to its name. Only index 0 exists, because the FROM clause lists one file;
	 * any other index, including a negative one, returns null.
	 */
	@Override
	public String getNomFichier(int nIndice) {
		String result;
		switch (nIndice) {
			case 0 : 
				result = "Enveloppe";
				break;
			default : 
				result = null;
				break;}
		return result;
	}

	/**
	 * Same mapping for the file alias, which equals the file name because the query gives the file
	 * no separate alias.
	 */
	@Override
	public String getAliasFichier(int nIndice) {
		String result;
		switch (nIndice) {
			case 0 : 
				result = "Enveloppe";
				break;
			default : 
				result = null;
				break;}
		return result;
	}

}
