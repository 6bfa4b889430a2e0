/*
 * Label field: its value and its label are the same text, and majVue shows getTexteAffiche in a
 * TextView.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Libellé : un texte (sa valeur, qui est aussi son libellé), affiché selon son masque.
 */
public class WDLibelle extends FieldComponent
{
	@Override
	protected View creerVue(Context context)
	{
		return new TextView(context);
	}

	@Override
	protected void majVue(View v)
	{
		super.majVue(v);
		((TextView) v).setText(getTexteAffiche());
	}

	@Override
	public void setLibelle(String libelle)
	{
		// The value is replaced before the label is passed up, so any refresh triggered there
		// already sees the new text.
		valeurChamp = new WDChaineU(libelle);
		super.setLibelle(libelle);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Every assignment goes through setLibelle, so the value is always stored as a string.
		setLibelle(valeur.getString());
	}
}
