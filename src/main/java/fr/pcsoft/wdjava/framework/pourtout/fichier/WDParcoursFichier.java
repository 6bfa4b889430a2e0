package fr.pcsoft.wdjava.framework.pourtout.fichier;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HFSession;
import fr.pcsoft.wdjava.framework.hf.HyperFileFunctions;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.iterator.AbstractParcours;

/**
 * POUR TOUT sur un fichier ou une requête : chaque tour charge l'enregistrement suivant dans le tampon. La
 * liste des enregistrements est prise au premier tour, si bien qu'une lecture ou une modification du même
 * fichier dans la boucle ne change pas les tours suivants. La fin du parcours remet l'enregistrement qui était en
 * cours avant lui, avec les valeurs que son tampon avait (une fenêtre peut y garder un enregistrement pas encore
 * écrit).
 */
public class WDParcoursFichier extends AbstractParcours
{
	private final HFDataFile fichier;
	private final HFField cle;
	private long[] enregistrements;
	private int position;
	private int enregistrementAvant;
	private WDObjet[] tamponAvant;

	public static IWDParcours pourTout(WDObjet fichier, WDObjet cle, boolean option)
	{
		HFSession session = HFSession.get();
		session.reset();
		return new WDParcoursFichier(HyperFileFunctions.getDataFile(session, fichier, true), cle == null ? null : HyperFileFunctions.getRubrique(session, cle, false));
	}

	private WDParcoursFichier(HFDataFile fichier, HFField cle)
	{
		super(null, null, null, null, true, false);
		this.fichier = fichier;
		this.cle = cle;
	}

	@Override
	protected void prepare()
	{
	}

	@Override
	protected void initialize()
	{
	}

	@Override
	protected boolean startForward()
	{
		enregistrementAvant = fichier.savePosition(null);
		tamponAvant = new WDObjet[fichier.getRubriques().size()];
		int i = 0;
		for (Object rubrique : fichier.getRubriques().values())
			tamponAvant[i++] = ((HFField) rubrique).getValeur().getClone();
		enregistrements = fichier.getEnregistrements(cle, null, null);
		position = -1;
		return advance();
	}

	@Override
	protected boolean advance()
	{
		while (++position < enregistrements.length)
		{
			if (fichier.chargerEnregistrement(enregistrements[position]))
				return true;
		}
		return false;
	}

	@Override
	protected boolean startBackward()
	{
		return false;
	}

	@Override
	protected boolean stepBackward()
	{
		return false;
	}

	@Override
	protected void updateVariables()
	{
	}

	@Override
	public WDObjet getSource()
	{
		return fichier;
	}

	@Override
	public Object getElementCourant()
	{
		return fichier;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return null;
	}

	@Override
	public void finParcours()
	{
		enregistrements = new long[0];
		if (tamponAvant != null)
		{
			fichier.lire(enregistrementAvant, 0);
			int i = 0;
			for (Object rubrique : fichier.getRubriques().values())
				((HFField) rubrique).setValeur(tamponAvant[i++]);
			tamponAvant = null;
		}
	}
}
