package fr.pcsoft.wdjava.framework.ihm.binding.fichier.core;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichierControle;

/**
 * Parcours d'un fichier en accès direct : la ligne en cours, et les rubriques mémorisée et affichée de son
 * enregistrement.
 */
public class PagingFichierAccesDirect extends PagingBase
{
	private int position = -1;

	public PagingFichierAccesDirect(ZoneRepeteeFichierControle zone)
	{
		super(zone);
	}

	@Override
	public void selectionner(int indice, int indiceFin, boolean parProgrammation)
	{
		position = indice;
		super.selectionner(indice, indiceFin, parProgrammation);
	}

	@Override
	public void positionner(int indice, boolean selection, boolean visible)
	{
		position = indice;
		super.positionner(indice, selection, visible);
	}

	/**
	 * @return la ligne affichée d'indice donné (à partir de 0), après lecture de son enregistrement
	 */
	@Override
	public Object getItem(int indice)
	{
		super.getItem(indice);
		return zone.getElement(indice);
	}

	/**
	 * Se place sur la ligne donnée (à partir de 1).
	 */
	public void setPosition(int ligne) throws WDException
	{
		positionner(ligne - 1, true, true);
	}

	/**
	 * @return la valeur de la zone répétée : la rubrique mémorisée de la ligne en cours, sinon son numéro
	 */
	public WDObjet getValeur()
	{
		return last != null && lire(position) ? new WDChaineU(last.getString()) : new WDEntier(position + 1);
	}

	public String getSavedValue()
	{
		return last != null && lire(position) ? last.getString() : "";
	}

	public String getDisplayValue()
	{
		final HFField affichee = getRubriqueAffichee().equals("") || dataFile == null ? current : dataFile.getRubrique(getRubriqueAffichee());
		return affichee != null && lire(position) ? affichee.getString() : "";
	}

	/**
	 * Toutes les lignes forment une seule page : rien à recalculer.
	 */
	public void recalculerTaillePage()
	{
	}
}
