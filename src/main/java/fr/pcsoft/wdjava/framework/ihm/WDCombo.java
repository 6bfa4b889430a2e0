/*
 * Combo field whose value is a 1-based WDEntier index into a list of strings. setContenuInitial
 * fills the list. majVue rebuilds the adapter only when the number of elements changes, and moves
 * the selection to match valeurChamp. The selection listener writes the chosen index back and
 * raises the handler only when it differs from the stored one. setValeur, called by the program,
 * updates the value and refreshes without raising the handler.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.dessin.peintre.ImagePeintre;
import fr.pcsoft.wdjava.framework.ihm.graphics.font.FontBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Combo (vue ComboSpinner) : ses éléments, et pour valeur l'indice (à partir de 1) de l'élément sélectionné.
 * Le choix d'un élément par l'utilisateur lance le traitement de sélection.
 */
public class WDCombo extends FieldComponent
{
	// Lu par ComboSpinner
	ImagePeintre fond = null;

	/**
	 * Given to the adapter as its list, so the adapter shows this list's contents.
	 */
	private final List<String> elements = new ArrayList<String>();
	private String imageCadre = "";

	@Override
	protected View creerVue(Context context)
	{
		return avecLibelle(context, new ComboSpinner(this, context));
	}

	@Override
	protected void majVue(View v)
	{
		super.majVue(v);
		final ComboSpinner combo = (ComboSpinner) principal(v);
		final Drawable cadre = chargerImage(v.getContext(), imageCadre);
		// An inner-frame image replaces the spinner's own background, as the background image does
		// in WDBouton.
		fond = cadre != null ? new ImagePeintre(cadre) : null;
		if (fond != null)
		{
			combo.setBackground(null);
		}
		// The adapter is built on first display and rebuilt whenever the number of elements has
		// changed.
		if (combo.getAdapter() == null || combo.getAdapter().getCount() != elements.size())
		{
			combo.setAdapter(new ArrayAdapter<String>(v.getContext(), android.R.layout.simple_spinner_item, elements)
			{
				@Override
				public View getView(int position, View convertView, ViewGroup parent)
				{
					final TextView t = (TextView) super.getView(position, convertView, parent);
					// Each displayed row gets the field's text style through majTexte.
					majTexte(t);
					return t;
				}
			});
		}
		// Turns the 1-based value into a position, so value 3 selects position 2, while 0 or a
		// value past the end leaves the selection unchanged.
		final int indice = valeurChamp.getInt() - 1;
		if (indice >= 0 && indice < elements.size() && combo.getSelectedItemPosition() != indice)
		{
			// The position check avoids a redundant selection, and false turns off the animation.
			combo.setSelection(indice, false);
		}
	}

	@Override
	protected void installerEcouteurs(View v)
	{
		final ComboSpinner combo = (ComboSpinner) principal(v);
		super.installerEcouteurs(combo);
		combo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View vueElement, int position, long id)
			{
				// The spinner also reports selections made by the program or by the first display;
				// when the position matches the stored value nothing fires, so only real changes
				// raise the handler.
				if (position + 1 != valeurChamp.getInt())
				{
					valeurChamp = new WDEntier(position + 1);
					if (ecouteSelection)
					{
						declencher(parent, PCODE_SELECTION_LIGNE);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Stored as a WDEntier built from getInt; the spinner moves to it at the next majVue.
		valeurChamp = new WDEntier(valeur.getInt());
		rafraichir();
	}

	/**
	 * Eléments séparés par des retours à la ligne.
	 */
	public void setContenuInitial(String contenu)
	{
		elements.clear();
		// Splits on CRLF only, so "A\r\nB" gives two items and an empty string gives one empty
		// item.
		elements.addAll(Arrays.asList(contenu.split("\r\n")));
	}

	public void setTriee(boolean triee)
	{
	}

	public void setRetourneValeurProgrammation(boolean valeurMemorisee)
	{
	}

	public void setCadreInterne9Images(String image, int[] modes, int[] bords, int x, int y)
	{
		// Only the image path is kept, for use by majVue.
		this.imageCadre = image;
	}

	public void setStyleElement(int couleur, int couleurFond, FontBase police, int hauteur)
	{
	}

	public void setStyleSelection(int couleur, int couleurFond, FontBase police)
	{
	}
}
