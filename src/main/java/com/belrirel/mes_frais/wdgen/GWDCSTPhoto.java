/*
 * Describes a two-member structure, a Unicode string mWD_sChemin and a boolean mWD_bDepuisDonnees,
 * and exposes both members to the structure base class by lowercase name and by position. Any name
 * or index not handled here is passed on to the superclass.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCSTPhoto extends WDStructure
{
	public WDObjet mWD_sChemin;

	public WDObjet mWD_bDepuisDonnees;

	/**
	 * Both members are created here as fresh wrapper objects, so neither lookup below ever hands
	 * back a null member.
	 */
	public GWDCSTPhoto()
	{
		super();
		mWD_sChemin=new WDChaineU();
		mWD_bDepuisDonnees=new WDBooleen();
	}

	protected WDObjet getMembreByName(String vsNomMembre)
	{
		// Matching is exact and case-sensitive, so only the lowercase keys are found here;
		// "sChemin", for example, falls through to the superclass.
		return 	 vsNomMembre.equals("schemin")			?mWD_sChemin
				:vsNomMembre.equals("bdepuisdonnees")	?mWD_bDepuisDonnees
				:super.getMembreByName(vsNomMembre);
	}

	protected boolean getMembreByIndex(int vIdMembre, WDClasse.Membre voMembre)
	{
		boolean result=true;
		// Indexes 0 and 1 belong to this class, and anything higher is shifted down by 2 for the
		// superclass, so index 3 asks super for index 1.
		switch(vIdMembre)
		{
			case 0:
				voMembre.m_refMembre=mWD_sChemin;
				voMembre.m_strNomMembre="mWD_sChemin";
				voMembre.m_bStatique=false;
				break;
			case 1:
				voMembre.m_refMembre=mWD_bDepuisDonnees;
				voMembre.m_strNomMembre="mWD_bDepuisDonnees";
				voMembre.m_bStatique=false;
				break;
			default:
				result=super.getMembreByIndex(vIdMembre-2, voMembre);
				break;
		}
		return result;
	}

}
