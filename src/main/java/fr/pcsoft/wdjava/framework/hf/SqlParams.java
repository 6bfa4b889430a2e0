/*
 * Holds a block of rows read while browsing one field, with a cursor over that block. addRow
 * appends rows, and the fetch and read methods then move a position relative to the block. They
 * return null, without moving, when the requested index falls outside the block. debut shifts that
 * position to an absolute one, and croissant decides which end counts as first. limite together
 * with sansLimite tells whether a full block means more rows may follow. setValue and removeKey
 * empty the block and reset the position, so the next read starts over.
 */
package fr.pcsoft.wdjava.framework.hf;

import java.util.ArrayList;

/**
 * Bloc des enregistrements lus pour le parcours d'une rubrique : les lignes lues (addRow), la position
 * dans le bloc, le sens de lecture, et la recherche qui l'a rempli (valeur, paramètres).
 */
public class SqlParams
{
	private final HFField rubrique;
	private final ArrayList<Object[]> lignes = new ArrayList<>();
	/**
	 * -1 means no row has been read yet, so the first fetchNextRow returns row 0.
	 */
	private int position = -1;
	private int debut;
	private int limite = -1;
	private int index;
	private int lignesParBloc = 10;
	private boolean croissant = true;
	private boolean sansLimite;
	private boolean ouvert = true;
	private boolean comptage = true;
	private boolean depuisCourant = true;
	private boolean enAttente;
	private boolean donneesValidees;
	private boolean modification;
	private String valeur = "";
	private Object[] parametres;

	public SqlParams(HFField rubrique, int index)
	{
		this.rubrique = rubrique;
		this.index = index;
	}

	public SqlParams(HFField rubrique, int index, String valeur, boolean donneesValidees, boolean modification)
	{
		this(rubrique, index);
		this.valeur = valeur;
		this.donneesValidees = donneesValidees;
		this.modification = modification;
	}

	// Remplissage

	public void addRow(Object[] ligne, int rang)
	{
		lignes.add(ligne);
	}

	public void setRowsPerFetch(int lignesParBloc)
	{
		this.lignesParBloc = lignesParBloc;
	}

	public int getSize()
	{
		return lignes.size();
	}

	public int getCount()
	{
		return lignes.size();
	}

	public boolean isLoaded()
	{
		return !lignes.isEmpty();
	}

	/**
	 * @return vrai tant que le dernier bloc lu était plein : la base peut avoir d'autres lignes
	 */
	public boolean hasMore()
	{
		// Example: with a limit of 10 and 10 rows loaded this returns true. The default limit of
		// -1, or the unlimited flag, always gives false.
		return !sansLimite && limite > 0 && lignes.size() >= limite;
	}

	// Lecture

	private Object[] ligne(int rang)
	{
		// An out-of-range request leaves the position unchanged, so reading past either end keeps
		// the last valid row current.
		if (rang < 0 || rang >= lignes.size())
			return null;
		position = rang;
		return lignes.get(rang);
	}

	public Object[] fetchRows(HFDataFile fichier)
	{
		// Returns the first row in reading order: index 0 when ascending, the last index when
		// descending. An empty block gives null.
		return ligne(croissant ? 0 : lignes.size() - 1);
	}

	public Object[] fetchRowReverse(HFDataFile fichier)
	{
		return ligne(croissant ? lignes.size() - 1 : 0);
	}

	public Object[] fetchNextRow(HFDataFile fichier)
	{
		return ligne(position + 1);
	}

	public Object[] fetchPrevRow(HFDataFile fichier)
	{
		return ligne(position - 1);
	}

	public Object[] fetchRowsAt(int rang, HFDataFile fichier)
	{
		return ligne(rang);
	}

	public Object[] fetchRowsAtReverse(int rang, HFDataFile fichier)
	{
		// Counts from the end: with 5 rows, rang 0 gives index 4 and rang 4 gives index 0.
		return ligne(lignes.size() - 1 - rang);
	}

	public Object[] readNext(HFDataFile fichier)
	{
		return fetchNextRow(fichier);
	}

	public Object[] readPrevious(HFDataFile fichier)
	{
		return fetchPrevRow(fichier);
	}

	public boolean isAtEnd()
	{
		// An empty block reports being at its end, since -1 >= -1.
		return position >= lignes.size() - 1;
	}

	public int getPosition()
	{
		// The stored position is relative to debut: with debut 20 and position 3 this returns 23,
		// and setPosition(23) stores 3 again.
		return debut + position;
	}

	public void setPosition(int position)
	{
		this.position = position - debut;
	}

	/**
	 * Note que le bloc suit l'enregistrement en cours.
	 */
	public void setRefreshed(boolean relu)
	{
		ouvert = relu;
	}

	// Réglages de la lecture

	public void setStart(int debut)
	{
		this.debut = debut;
	}

	public void setLimit(int limite)
	{
		this.limite = limite;
	}

	public void setUnlimited(boolean sansLimite)
	{
		this.sansLimite = sansLimite;
	}

	public boolean isForward()
	{
		return croissant;
	}

	public void setForward(boolean croissant)
	{
		this.croissant = croissant;
	}

	/**
	 * @return 1 en lecture croissante, 0 en lecture décroissante
	 */
	public int getDirection()
	{
		return croissant ? 1 : 0;
	}

	public boolean isReversible()
	{
		return true;
	}

	public boolean isLocked()
	{
		// This reads the same flag that setOpen and setRefreshed write.
		return !ouvert;
	}

	public void setOpen(boolean ouvert)
	{
		this.ouvert = ouvert;
	}

	public boolean isCountable()
	{
		return comptage;
	}

	public void setCounting(boolean comptage)
	{
		this.comptage = comptage;
	}

	public void setNoCount(boolean sansComptage)
	{
		// This is the inverse of setCounting and writes the same flag.
		comptage = !sansComptage;
	}

	public boolean isFromCurrent()
	{
		return depuisCourant;
	}

	public void setFromCurrent(boolean depuisCourant)
	{
		this.depuisCourant = depuisCourant;
	}

	public void setPending(boolean enAttente)
	{
		this.enAttente = enAttente;
	}

	public boolean isCommitData()
	{
		return donneesValidees;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	/**
	 * @return le texte de filtre du bloc : aucun, le bloc suit la rubrique seule
	 */
	public String getFilterText()
	{
		return null;
	}

	public String getValue()
	{
		return valeur;
	}

	public void setValue(String valeur)
	{
		// A null value is stored as an empty string. Any change of the searched value drops the
		// loaded rows.
		this.valeur = valeur != null ? valeur : "";
		lignes.clear();
		position = -1;
	}

	/**
	 * Oublie les lignes lues, après la suppression de l'enregistrement donné.
	 */
	public void removeKey(Integer enregistrement)
	{
		// Every loaded row is dropped, not only the one for the deleted record.
		lignes.clear();
		position = -1;
	}

	public Object[] getParams()
	{
		return parametres;
	}

	public void setParams(Object[] parametres)
	{
		this.parametres = parametres;
	}
}
