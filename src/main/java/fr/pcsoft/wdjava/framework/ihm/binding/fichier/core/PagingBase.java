package fr.pcsoft.wdjava.framework.ihm.binding.fichier.core;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HFItem;
import fr.pcsoft.wdjava.framework.hf.HyperFileFunctions;
import fr.pcsoft.wdjava.framework.hf.link.ItemLink;
import fr.pcsoft.wdjava.framework.hf.link.Link;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichierControle;

/**
 * Côté données d'un champ lié à un fichier (zone répétée fichier) : le fichier parcouru dans l'ordre d'une
 * rubrique, dont la liste des enregistrements est prise à l'initialisation et à chaque rafraîchissement ;
 * la ligne de rang i charge son enregistrement dans le tampon du fichier, où les liaisons des attributs
 * lisent leurs valeurs. Toutes les lignes forment une seule page.
 */
public class PagingBase
{
	protected final ZoneRepeteeFichierControle zone;
	/** Fichier parcouru, rubrique de parcours (de tri) et rubrique mémorisée. */
	protected HFDataFile dataFile = null;
	protected HFField current = null;
	protected HFField last = null;
	private String fichierParcouru = "";
	private String rubriqueParcourue = "";
	private String rubriqueMemorisee = "";
	private String rubriqueAffichee = "";
	private String filtre = "";
	/** Enregistrements du fichier dans l'ordre de la rubrique parcourue, et le nombre affiché. */
	private long[] enregistrements = new long[0];
	private int nbEnregistrements = 0;

	public PagingBase(ZoneRepeteeFichierControle zone)
	{
		this.zone = zone;
	}

	/**
	 * @param rubriques rubrique mémorisée, rubrique parcourue, rubrique affichée
	 */
	public void setSourceRemplissage(String fichier, String[] rubriques, String filtre, boolean filtreGenerique, boolean modeFichier) throws WDException
	{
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
		current = rubriqueParcourue.equals("") ? null : dataFile.getRubrique(rubriqueParcourue);
		last = rubriqueMemorisee.equals("") ? null : dataFile.getRubrique(rubriqueMemorisee);
		rafraichir(0, false);
	}

	/**
	 * Relit la liste des enregistrements du fichier (affichage "Réexécute").
	 */
	public void rafraichir(int premier, boolean selection)
	{
		if (dataFile == null)
			return;
		enregistrements = dataFile.getEnregistrements(current, null, null);
		nbEnregistrements = enregistrements.length;
	}

	public void liberer()
	{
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
		return enregistrements[indice];
	}

	/**
	 * Charge dans le tampon du fichier l'enregistrement de la ligne de rang donné.
	 * @return faux si le rang n'est pas celui d'une ligne, ou si l'enregistrement n'existe plus
	 */
	public boolean lire(int indice)
	{
		return indice >= 0 && indice < nbEnregistrements && dataFile.chargerEnregistrement(enregistrements[indice]);
	}

	/**
	 * Charge l'enregistrement de la ligne ; la ligne elle-même est construite par la zone répétée.
	 */
	public Object getItem(int indice)
	{
		lire(indice);
		return null;
	}

	public void selectionner(int indice, int indiceFin, boolean parProgrammation)
	{
		lire(indice);
	}

	public void positionner(int indice, boolean selection, boolean visible)
	{
		lire(indice);
	}

	public int getDebutPage()
	{
		return 0;
	}

	public boolean isDansPage(int indice)
	{
		return indice >= 0 && indice < nbEnregistrements;
	}

	public void afficherIndice(int indice)
	{
		lire(indice);
	}

	public void afficherValeur(String valeur)
	{
		lire(chercherElement(current, valeur, true, 0));
	}

	/**
	 * @return le rang de la première ligne, à partir du rang donné, dont la rubrique a la valeur, -1 sinon
	 */
	public int chercherElement(HFItem rubrique, String valeur, boolean sensibleCasse, int depart)
	{
		for (int i = Math.max(0, depart); i < nbEnregistrements; i++)
		{
			if (lire(i))
			{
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
		return last != null ? new ItemLink(fichierParcouru, rubriqueMemorisee) : null;
	}

	/**
	 * Se place sur la ligne dont la rubrique mémorisée a la valeur donnée.
	 */
	public void setValeur(WDObjet valeur)
	{
		lire(chercherElement(last, valeur.getString(), true, 0));
	}

	public void setFiltre(WDObjet filtre, boolean relire)
	{
		this.filtre = filtre.getString();
	}

	public String getFiltre()
	{
		return filtre;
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
