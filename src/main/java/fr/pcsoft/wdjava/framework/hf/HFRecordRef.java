/*
 * Holds a snapshot of a file's state: its current values, its modification and validity flags and
 * its filter, so the file can be restored to it later. createEmpty stands for a file with no
 * record read.
 */
package fr.pcsoft.wdjava.framework.hf;

/**
 * État d'un fichier gardé pour y revenir : enregistrement lu, indicateurs et filtre.
 */
public class HFRecordRef
{
	private final boolean nouveau;
	private final boolean modifie;
	private final boolean valide;
	private final Object[] valeurs;
	private final Filtre filtre;
	private final boolean filtreActif;

	/**
	 * A state built here is never marked new. The values array and the filter are stored as given,
	 * not copied.
	 */
	public HFRecordRef(HFDataFile fichier, boolean modifie, boolean valide, Object[] valeurs, Filtre filtre, boolean filtreActif)
	{
		this.nouveau = false;
		this.modifie = modifie;
		this.valide = valide;
		this.valeurs = valeurs;
		this.filtre = filtre;
		this.filtreActif = filtreActif;
	}

	private HFRecordRef()
	{
		// The empty state counts as valid and unmodified, with no values and no active filter.
		nouveau = true;
		modifie = false;
		valide = true;
		valeurs = null;
		filtre = null;
		filtreActif = false;
	}

	/**
	 * @return l'état d'un fichier sans enregistrement lu
	 */
	public static HFRecordRef createEmpty()
	{
		return new HFRecordRef();
	}

	/**
	 * @return vrai pour l'état sans enregistrement lu
	 */
	public boolean isNew()
	{
		return nouveau;
	}

	public boolean isModified()
	{
		return modifie;
	}

	public boolean isValid()
	{
		return valide;
	}

	public Object[] getRecordValues()
	{
		return valeurs;
	}

	public Filtre getFilter()
	{
		return filtre;
	}

	public boolean isFiltered()
	{
		return filtreActif;
	}
}
