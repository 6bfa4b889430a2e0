package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/*
 * Main window. The button handler below creates the "categorie" table and fills it
 * with the default expense categories, each with its picture and labels.
 *
 * Members used here but declared elsewhere in the class:
 *   class GWDIMG_SAV extends WDImage
 */
public class GWDFFEN_Main extends WDFenetre
{
	/**
	 * This image control is the working buffer for each category's picture. It is overwritten once
	 * for every row added below.
	 */
	public  GWDIMG_SAV  mWD_IMG_SAV;

	/**
	 * Button that seeds the "categorie" file with the default expense categories. Each category is
	 * written as one row with its picture, a French and an English name, and a French and an
	 * English special label.
	 */
	class GWDBTN_SansNom4 extends WDBouton
	{
		/**
		 * Handles the left-click on the button. The order of steps inside it is: create the file,
		 * then for each category load the picture, reset the buffer, fill the items, and add the
		 * row. The sequence ends with a confirmation toast.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// The framework's own click handling runs before the file work begins.
			super.clicSurBoutonGauche();
			// The file is created before any row is written, because every later hRaz and hAjoute
			// acts on "categorie". Nothing in this handler checks for existing rows, so each click
			// appends the full default set again.
			WDAPIHF.hCreation(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			// The picture is loaded into the image control first, and the control itself is later
			// copied into the "picto" item. Each block must therefore load its own file before its
			// "picto" assignment, or the row gets the previous category's picture. completeRep
			// adds a trailing separator only when one is missing, so an executable folder of
			// "/app" gives "/app/FraisKm.png".
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("FraisKm.png"));
			// hRaz clears the record buffer before each row. Without it, an item a block does not
			// set would keep the value from the row added just before.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Frais Km");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Expense mile");
			// This stores the content of the image control, not a file path. The control must
			// already hold the picture loaded two lines above.
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			// "libellespecial" and "libellespecialus" are the French and English forms of an extra
			// label shown for the category. An example is the distance label on the mileage row.
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Kilométrage");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Mileage");
			// hAjoute appends the buffer as a new row. The return value is not checked, so a
			// failed add does not stop the following categories.
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Repas.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Repas");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Meal");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Invité");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Guest");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Hébergement.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Hébergement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Accomodation");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Nuitée");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Night");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Péage.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Péage");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Toll");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			// Categories with no special label store empty strings in both special-label items.
			// This keeps a row's own blank value and avoids relying on the buffer reset.
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Stationnement.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Stationnement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Parking");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Transport.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Transport en Commun");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Meal");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Déplacement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Move");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Voiture.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Voiture");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Car");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Déplacement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Move");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Train.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Train");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Train");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Déplacement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Move");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Avion.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Avion");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Aircraft");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Déplacement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Move");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Divers.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Divers");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Tool");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Courrier.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Courrier / Poste");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Mail");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Fourniture.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Fourniture");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Supplies");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("Nb Produits");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("Nb Products");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Presse.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Magazine / Revue / Presse");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Magazine / Journal / News");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Transporteur.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Transporteur");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Carrier");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Administration.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Administration");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Administration");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Communication.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Communication");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Communication");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Salon.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Salon");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Show");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Maintenance.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Maintenance");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Maintenance");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Cadeaux.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Cadeaux");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Gifts");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			mWD_IMG_SAV.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("Divertissement.png"));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nom").setValeur("Divertissement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("nomus").setValeur("Entertainement");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("picto").setValeur(mWD_IMG_SAV);
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecial").setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("categorie").getRubriqueSansCasseNiAccent("libellespecialus").setValeur("");
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("categorie"));
			// The toast is reached after the last hAjoute whatever the individual adds returned,
			// so it only confirms that the sequence ran to the end. The 0 is the duration argument
			// passed to toastAffiche.
			WDAPIToast.toastAffiche("Ok",0);
		}
	}
}
