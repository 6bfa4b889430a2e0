/*
 * Check-box field whose value is an integer bit set. creerVue makes one CheckBox per option;
 * majVue copies each option's label, colour, font and checked bit to its box; each box's listener
 * updates the bit and runs the modification code. setValeur stores the integer and refreshes, and
 * get(i) returns option i as a WDCaseACocher.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.cache.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Interrupteur : des options à cocher (WDCaseACocher, une case par option) ; sa valeur a le bit i-1 à 1 quand
 * l'option i est cochée. Cocher ou décocher lance le traitement de modification.
 */
public class WDInterrupteur extends FieldComponent
{
	/**
	 * Options are numbered from 1 in the order they are added; ajouterOption gives each its number
	 * and a link back to this field.
	 */
	final List<WDCaseACocher> options = new ArrayList<WDCaseACocher>();

	@Override
	protected View creerVue(Context context)
	{
		final LinearLayout cases = new LinearLayout(context);
		cases.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < options.size(); i++)
		{
			// One box per option that exists when the view is created; each gets equal weight so
			// they share the height.
			cases.addView(new CheckBox(context), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		}
		return cases;
	}

	@Override
	protected void majVue(View v)
	{
		super.majVue(v);
		final LinearLayout cases = (LinearLayout) v;
		for (int i = 0; i < cases.getChildCount(); i++)
		{
			final CheckBox c = (CheckBox) cases.getChildAt(i);
			// Box i shows option i + 1.
			final WDCaseACocher option = options.get(i);
			c.setText(option.libelle);
			c.setTextColor(ColorUtils.toArgbCode(option.couleur));
			if (option.police != null)
			{
				option.police.appliquer(c, WDLayout.getEchelle(c.getContext()));
			}
			c.setChecked(isCochee(i + 1));
			// Boxes are enabled only while etat is 0.
			c.setEnabled(etat == 0);
		}
	}

	@Override
	protected void installerEcouteurs(final View v)
	{
		super.installerEcouteurs(v);
		final LinearLayout cases = (LinearLayout) v;
		for (int i = 0; i < cases.getChildCount(); i++)
		{
			// A final copy of the option number for the listener.
			final int option = i + 1;
			((CheckBox) cases.getChildAt(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton bouton, boolean cochee)
				{
					// majEnCours is checked so that setChecked calls made while refreshing neither
					// change the value nor run the modification code.
					if (!majEnCours)
					{
						cocher(option, cochee);
						declencher(v, PCODE_MODIFICATION, ecouteModification);
					}
				}
			});
		}
	}

	boolean isCochee(int option)
	{
		// Example: value 5 (binary 101) with option 3 tests mask 4, so it is checked; option 2
		// tests mask 2, so it is not.
		return (valeurChamp.getInt() & (1 << (option - 1))) != 0;
	}

	void cocher(int option, boolean cochee)
	{
		// Example: unchecking option 1 of value 5 gives 5 & ~1 = 4; checking option 2 of 4 gives 4
		// | 2 = 6. A new WDEntier replaces the value each time.
		final int masque = 1 << (option - 1);
		valeurChamp = new WDEntier(cochee ? valeurChamp.getInt() | masque : valeurChamp.getInt() & ~masque);
	}

	/**
	 * @return l'option d'indice donné (à partir de 1) : sa valeur est vraie quand elle est cochée
	 */
	@Override
	public WDObjet get(int option)
	{
		// Option numbers start at 1; 0 or a number past the last option makes the list throw.
		return options.get(option - 1);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Keeps only the integer of the assigned value, then refreshes the boxes.
		valeurChamp = new WDEntier(valeur.getValeur().getInt());
		rafraichir();
	}

	public void ajouterOption(WDCaseACocher option)
	{
		option.interrupteur = this;
		option.indice = options.size() + 1;
		options.add(option);
	}

	public void positionnerOptions()
	{
	}

	public void setImageCoche(String image, int etats)
	{
	}

	public void setNombreColonne(int colonnes)
	{
	}

	public void setColonneProportionnelle(boolean proportionnelle)
	{
	}

	public void setHauteurOptionAuto(boolean auto)
	{
	}

	public void setLibelleMultiligne(boolean multiligne)
	{
	}
}
