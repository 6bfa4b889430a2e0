/*
 * Serves the rows of a file-bound repeater from a single page holding every record of a file, in
 * the order of the browsed field. setSourceRemplissage or the name setters store the names.
 * initialiser resolves them to the file and its fields and takes the record list, and rafraichir
 * retakes it. Each row access loads the record of that rank into the file's buffer through lire,
 * where fields are then read, so the buffer always holds the last row touched. Subclasses supply
 * filling, reloading, index search and selection on top of the shared record array and
 * scrollOffset.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.core;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HFItem;
import fr.pcsoft.wdjava.framework.hf.HyperFileFunctions;
import fr.pcsoft.wdjava.framework.hf.link.ItemLink;
import fr.pcsoft.wdjava.framework.hf.link.Link;
import fr.pcsoft.wdjava.framework.ihm.ZoneRepeteeBase;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichier;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichierControle;

/**
 * Côté données d'un champ lié à un fichier (zone répétée fichier) : le fichier parcouru dans l'ordre d'une
 * rubrique, dont la liste des enregistrements est prise à l'initialisation et à chaque rafraîchissement ;
 * la ligne de rang i charge son enregistrement dans le tampon du fichier, où les liaisons des attributs
 * lisent leurs valeurs. Toutes les lignes forment une seule page, que la pagination (AbstractPagingBinding,
 * PagingBinding) lit et remplit.
 */
public abstract class PagingBase
{
	/**
	 * The repeater whose displayed rows, column count and stored record positions the paging
	 * methods read and change.
	 */
	protected final ZoneRepeteeFichierControle zone;
	/** Fichier parcouru, rubrique de parcours (de tri) et rubrique mémorisée. */
	protected HFDataFile dataFile = null;
	/**
	 * Resolved by initialiser from rubriqueParcourue and rubriqueMemorisee; each stays null when
	 * its name is the empty string.
	 */
	protected HFField current = null;
	protected HFField last = null;
	private String fichierParcouru = "";
	private String rubriqueParcourue = "";
	private String rubriqueMemorisee = "";
	private String rubriqueAffichee = "";
	private String filtre = "";
	/** Enregistrements du fichier dans l'ordre de la rubrique parcourue, et le nombre affiché. */
	private long[] enregistrements = new long[0];
	/**
	 * Bounds every rank check. It may be set below the array length through setNbEnregistrements,
	 * and rafraichir resets it to the full length.
	 */
	private int nbEnregistrements = 0;
	/** Sens du parcours, et rang du premier enregistrement de la page. */
	protected boolean ascending = true;
	/**
	 * Rank of the record shown in the first row; row positions inside the zone are ranks minus
	 * this offset.
	 */
	protected int scrollOffset = 0;

	public PagingBase(ZoneRepeteeFichierControle zone)
	{
		this.zone = zone;
	}

	/**
	 * @param rubriques rubrique mémorisée, rubrique parcourue, rubrique affichée
	 */
	public void setSourceRemplissage(String fichier, String[] rubriques, String filtre, boolean filtreGenerique, boolean modeFichier) throws WDException
	{
		// Names are taken from rubriques by position (0 memorized, 1 browsed, 2 displayed), so the
		// array needs at least three entries; nothing is looked up until initialiser runs.
		fichierParcouru = fichier;
		rubriqueMemorisee = rubriques[0];
		rubriqueParcourue = rubriques[1];
		rubriqueAffichee = rubriques[2];
		this.filtre = filtre;
	}

	/**
	 * Trouve le fichier et ses rubriques, puis lit la liste de ses enregistrements.
	 */
	public void initialiser() throws WDException
	{
		dataFile = HyperFileFunctions.getDataFileByName(fichierParcouru);
		// An empty name leaves the field null; isBound then reports false for a missing browsed
		// field.
		current = rubriqueParcourue.equals("") ? null : dataFile.getRubrique(rubriqueParcourue);
		last = rubriqueMemorisee.equals("") ? null : dataFile.getRubrique(rubriqueMemorisee);
		// Must run after dataFile is set, or rafraichir returns without reading.
		rafraichir(0, false);
	}

	/**
	 * Relit la liste des enregistrements du fichier (affichage "Réexécute").
	 */
	public void rafraichir(int premier, boolean selection)
	{
		// Before initialiser or after liberer there is no file, and the previous list stays as it
		// is.
		if (dataFile == null)
			return;
		// Takes the records ordered by the browsed field, so each rank matches a position in that
		// order.
		enregistrements = dataFile.getEnregistrements(current, null, null);
		nbEnregistrements = enregistrements.length;
	}

	public void liberer()
	{
		// Once the file is cleared, isBound is false and rafraichir does nothing until initialiser
		// runs again; the resolved fields are kept.
		dataFile = null;
		enregistrements = new long[0];
		nbEnregistrements = 0;
	}

	public HFDataFile getSource()
	{
		return dataFile;
	}

	public HFField getRubriqueCle()
	{
		return current;
	}

	public int getNbEnregistrements()
	{
		return nbEnregistrements;
	}

	public void setNbEnregistrements(int nombre)
	{
		nbEnregistrements = nombre;
	}

	/**
	 * @return l'enregistrement de la ligne de rang donné, à relire par HFDataFile.lire(enregistrement, options)
	 */
	public long getEnregistrement(int indice)
	{
		// The index is not checked, so a rank outside the array throws
		// ArrayIndexOutOfBoundsException; lire checks the range first.
		return enregistrements[indice];
	}

	/**
	 * Charge dans le tampon du fichier l'enregistrement de la ligne de rang donné.
	 * @return faux si le rang n'est pas celui d'une ligne, ou si l'enregistrement n'existe plus
	 */
	public boolean lire(int indice)
	{
		// The range test runs before any array access, so -1 (the not-found result of
		// chercherElement) returns false without touching the file.
		return indice >= 0 && indice < nbEnregistrements && dataFile.chargerEnregistrement(enregistrements[indice]);
	}

	/**
	 * Charge l'enregistrement de la ligne ; la ligne elle-même est construite par la zone répétée.
	 */
	public Object getItem(int indice)
	{
		// Called for its side effect: the record is in the file buffer when the zone builds the
		// row.
		lire(indice);
		return null;
	}

	public void selectionner(int indice, int indiceFin, boolean parProgrammation)
	{
		lire(indice);
	}

	public void positionner(int indice, boolean selection, boolean visible)
	{
		selectIndex(indice);
	}

	public int getDebutPage()
	{
		return getFirstVisibleIndex();
	}

	public boolean isDansPage(int indice)
	{
		// Every record is on the page, so any rank between 0 and the record count counts as being
		// on it.
		return indice >= 0 && indice < nbEnregistrements;
	}

	public void afficherIndice(int indice)
	{
		showIndex(indice, true);
	}

	public void afficherValeur(String valeur)
	{
		applyValue(valeur);
	}

	/**
	 * @return le rang de la première ligne, à partir du rang donné, dont la rubrique a la valeur, -1 sinon
	 */
	public int chercherElement(HFItem rubrique, String valeur, boolean sensibleCasse, int depart)
	{
		// A negative start is clamped to 0. Each candidate is loaded into the buffer before its
		// field is read, so after a miss the buffer holds the last readable record.
		for (int i = Math.max(0, depart); i < nbEnregistrements; i++)
		{
			if (lire(i))
			{
				// The field is read from the buffer that lire has just filled, so this rank's
				// record is compared; the cast needs an HFField.
				String v = ((HFField) rubrique).getString();
				if (sensibleCasse ? v.equals(valeur) : v.equalsIgnoreCase(valeur))
					return i;
			}
		}
		return -1;
	}

	/**
	 * @return la liaison de la rubrique mémorisée, null sans rubrique mémorisée
	 */
	public Link getLiaisonMemorisee()
	{
		// Builds a new link from the stored names on each call; a memorized name that resolved to
		// no field gives null.
		return last != null ? new ItemLink(fichierParcouru, rubriqueMemorisee) : null;
	}

	/**
	 * Se place sur la ligne dont la rubrique mémorisée a la valeur donnée.
	 */
	public void setValeur(WDObjet valeur)
	{
		seekValue(valeur);
	}

	public void setFiltre(WDObjet filtre, boolean relire)
	{
		applyFilter(filtre.getString());
	}

	public String getFiltre()
	{
		return filtre;
	}

	// ---- Pagination (PagingBinding) : ici la page a toutes les lignes, du rang scrollOffset ----

	public boolean isBound()
	{
		// Paging needs both the file and the browsed field, since the record order comes from that
		// field.
		return dataFile != null && current != null;
	}

	public int getRecordCount()
	{
		return getNbEnregistrements();
	}

	public int getEstimatedCount()
	{
		return getNbEnregistrements();
	}

	public int getFirstVisibleIndex()
	{
		return scrollOffset;
	}

	/**
	 * @return le nombre de lignes (de getNbMaxColonneVisible éléments) de la page
	 */
	public int getVisibleRowCount()
	{
		final int colonnes = zone.getNbMaxColonneVisible();
		// This is a ceiling division. With 7 displayable records and 3 columns, (7 + 2) / 3 = 3
		// rows, the last holding one record. It needs at least one column.
		return (getDisplayableCount(false) + colonnes - 1) / colonnes;
	}

	/**
	 * @return le nombre d'enregistrements que la page peut montrer
	 */
	public int getDisplayableCount(boolean visible)
	{
		// Counts the records from scrollOffset to the end; with 10 records and offset 4 it gives
		// 6.
		return nbEnregistrements - scrollOffset;
	}

	/**
	 * @return le nombre d'éléments de la dernière ligne de la page
	 */
	public int getLastRowColumnCount()
	{
		final int colonnes = zone.getNbMaxColonneVisible();
		// With 7 rows displayed over 3 columns, the remainder 1 is the last row's count. With 6
		// the remainder is 0, and a full row of 3 is returned.
		final int n = zone.getNbEnregAffiche() % colonnes;
		return n != 0 ? n : colonnes;
	}

	/**
	 * @return vrai si la page montre le dernier enregistrement
	 */
	public boolean isAtEnd()
	{
		// With offset 0, 10 rows shown and 10 records, 0 + 10 >= 10, so the page is at its end.
		return scrollOffset + zone.getNbEnregAffiche() >= nbEnregistrements;
	}

	/**
	 * @return l'enregistrement de la première (de la dernière) ligne de la page, -1 sans ligne
	 */
	protected int getFirstRowPosition()
	{
		// Reads the record position stored with the first row; no file read takes place.
		return zone.getPositionHFEnreg(0);
	}

	protected int getLastRowPosition()
	{
		// Uses the last displayed row; the count must be positive for the index to point at a row.
		return zone.getPositionHFEnreg(zone.getNbEnregAffiche() - 1);
	}

	/**
	 * Retire des lignes de la page, à son début ou à sa fin.
	 * @return le nombre de lignes retirées
	 */
	protected int removeRows(int nombre, boolean debut)
	{
		int n = 0;
		// Stops early once the zone is empty, so the result can be lower than the number asked.
		// For example, asking for 5 rows with 3 displayed returns 3.
		for (; n < nombre && zone.getNbEnregAffiche() > 0; n++)
			zone.supprimerEnreg(debut ? 0 : zone.getNbEnregAffiche() - 1);
		return n;
	}

	/**
	 * Ajoute à la page, à la position donnée, la ligne de l'enregistrement en cours du fichier (lu à la position
	 * donnée du fichier) : les attributs prennent les valeurs des rubriques auxquelles ils sont liés, la ligne
	 * mémorise la valeur de la rubrique mémorisée.
	 */
	public void addRow(int position, int enregistrement)
	{
		// The zone must also be a ZoneRepeteeFichier for the cell values. The memorized value is
		// read from the buffer now, so the wanted record must already be loaded.
		zone.ajouterEnreg(((ZoneRepeteeFichier) zone).getValeurCelluleLiaisonFichier(), last != null ? last.getString() : null, position, enregistrement);
	}

	/**
	 * Remplit la page à partir de l'enregistrement en cours du fichier, à sa fin ou à son début.
	 */
	protected abstract void fillRows(boolean fin, boolean avant);

	protected abstract void reload();

	protected abstract void resetRows();

	/**
	 * @return la ligne de rang donné (à partir de 0)
	 */
	public abstract Object getElementAt(int indice);

	/**
	 * @return la ligne de l'enregistrement en cours du fichier, de rang donné
	 */
	protected Object readElement(int indice)
	{
		return getItem(indice);
	}

	/**
	 * @return le rang (à partir de 1) de la n-ième ligne dont la rubrique (la rubrique parcourue par défaut) a la
	 * valeur, -1 sinon
	 */
	public abstract int findIndex(HFItem rubrique, String valeur, boolean croissant, int occurrence);

	/**
	 * Montre la ligne de l'enregistrement en cours du fichier (celui de la rubrique parcourue, à recalculer).
	 * @return son rang (à partir de 0), -1 sans enregistrement
	 */
	public abstract int computeIndex(boolean calculIndex, boolean supAsc);

	/**
	 * Se place sur la ligne dont la rubrique mémorisée a la valeur donnée.
	 * @return faux sans une telle ligne
	 */
	public abstract boolean seekValue(WDObjet valeur);

	/**
	 * Se place sur la ligne dont la rubrique mémorisée a la valeur du tampon donné.
	 */
	public boolean updateBuffer(WDObjet buffer, boolean forceUpdate)
	{
		// The forceUpdate flag plays no part, so this always does the same as seekValue on the
		// buffer.
		return seekValue(buffer);
	}

	/**
	 * Se place sur la première ligne dont la rubrique parcourue a la valeur donnée (commence par le préfixe).
	 */
	public boolean applyValue(String valeur)
	{
		// A miss gives -1, and lire(-1) returns false without reading. A hit is read a second
		// time, so the buffer ends on the found record.
		return lire(chercherElement(current, valeur, true, 0));
	}

	public boolean applyPrefix(String prefixe)
	{
		for (int i = 0; i < nbEnregistrements; i++)
		{
			// The scan stops at the first record whose browsed field starts with the prefix,
			// leaving it in the buffer; with no match the buffer holds the last readable record.
			if (lire(i) && current.getString().startsWith(prefixe))
				return true;
		}
		return false;
	}

	/**
	 * Pose le filtre de la liste.
	 * @return vrai s'il a changé
	 */
	public boolean applyFilter(String valeur) throws WDException
	{
		// Only the text is compared and stored; no record list is read again here.
		final boolean change = !valeur.equals(filtre);
		filtre = valeur;
		return change;
	}

	/**
	 * Lit l'enregistrement de la ligne de rang donné et montre la ligne ; une page à laquelle il manque des lignes
	 * est relue depuis le début, puisqu'elle a toutes les lignes.
	 */
	public void showIndex(int indice, boolean visible)
	{
		// If fewer rows are displayed than the page can show, all rows are cleared and rebuilt
		// through the subclass before any row is shown.
		if (zone.getNbEnregAffiche() < getDisplayableCount(false))
		{
			resetRows();
			reload();
		}
		// Rank 12 with offset 0 makes zone row 12 the first visible one; when the record can no
		// longer be read, the view does not move.
		if (lire(indice) && visible)
			zone.setPremierEnregVisible(indice - scrollOffset);
	}

	public abstract void ensureVisible(int indice, boolean premier, boolean forcer);

	public abstract void selectIndex(int indice);

	/**
	 * La rubrique parcourue devient la rubrique en cours du fichier, que ses lectures suivent.
	 */
	protected void prepareRead(boolean selection)
	{
		// Later reads of the file follow this field, which keeps them in the same order as the
		// record list.
		dataFile.setRubriqueCourante(current);
	}

	/**
	 * Montre la ligne de l'enregistrement en cours du fichier.
	 */
	protected void syncSelection()
	{
		// The loop does not break, so when several rows hold the same record the last one becomes
		// first visible; with no match the view stays put.
		final int enregistrement = (int) dataFile.getCurrentRecordId();
		for (int i = 0; i < zone.getNbEnregAffiche(); i++)
		{
			if (zone.getPositionHFEnreg(i) == enregistrement)
				zone.setPremierEnregVisible(i);
		}
	}

	/**
	 * Redessine les lignes de la zone.
	 */
	protected void refreshDisplay()
	{
		((ZoneRepeteeBase) zone).notifModificationModele(0, -1);
	}

	/**
	 * The whole zone is redrawn, whatever value is passed.
	 */
	protected void notifyChange(String valeur)
	{
		refreshDisplay();
	}

	public void setFichierParcouru(String fichier)
	{
		fichierParcouru = fichier;
	}

	public String getFichierParcouru()
	{
		return fichierParcouru;
	}

	public void setRubriqueParcourue(String rubrique)
	{
		rubriqueParcourue = rubrique;
	}

	public String getRubriqueParcourue()
	{
		return rubriqueParcourue;
	}

	public void setRubriqueMemorisee(String rubrique)
	{
		rubriqueMemorisee = rubrique;
	}

	public String getRubriqueMemorisee()
	{
		return rubriqueMemorisee;
	}

	public void setRubriqueAffichee(String rubrique)
	{
		rubriqueAffichee = rubrique;
	}

	public String getRubriqueAffichee()
	{
		return rubriqueAffichee;
	}
}
