/*
 * Drives an EditText input field whose settings live in the fields below and whose value lives in
 * valeurChamp; majVue copies both into the view. In text or numeric mode, typing stores the text
 * in valeurChamp and fires the modification event, unless majEnCours is set. In date mode the view
 * takes no keyboard input: a click opens a DatePickerDialog seeded from valeurChamp, and the
 * chosen date is stored as yyyymmdd before the modification event fires. getValeur turns numeric
 * input into a WDReel. Several property setters accept a value and keep nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.cache.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.graphics.font.FontBase;

/**
 * Champ de saisie (vue EditText) : texte, nombre (virgule ou point décimal) ou date choisie dans un sélecteur de
 * date et mémorisée "AAAAMMJJ". La modification par l'utilisateur lance le traitement de modification, pas
 * l'affectation par programme.
 */
public class WDChampSaisieSimple extends FieldComponent
{
	private String indication = "";
	/**
	 * 0 means no length limit; a positive value becomes a LengthFilter in majVue.
	 */
	private int tailleMax = 0;
	private boolean motDePasse = false;
	/**
	 * -1 keeps the view's own text colour; any other value goes through ColorUtils.toArgbCode.
	 */
	private int couleurSaisie = -1;
	private FontBase policeSaisie = null;

	@Override
	protected View creerVue(Context context)
	{
		return avecLibelle(context, new EditText(context));
	}

	/**
	 * @return vrai pour une saisie sur plusieurs lignes
	 */
	boolean isMultiLigne()
	{
		// Always false here, so majVue keeps a single line and never adds the multi-line flag; an
		// override changes both.
		return false;
	}

	@Override
	protected void majVue(View v)
	{
		super.majVue(v);
		final EditText t = (EditText) principal(v);
		if (policeSaisie != null)
		{
			policeSaisie.appliquer(t, WDLayout.getEchelle(t.getContext()));
		}
		if (couleurSaisie != -1)
		{
			t.setTextColor(ColorUtils.toArgbCode(couleurSaisie));
		}
		t.setHint(indication);
		// Only etat 0 enables the view; the click listener checks the same condition before
		// opening the date picker.
		t.setEnabled(etat == 0);
		if (isSaisieDate())
		{
			// The view is not focusable and has TYPE_NULL, so no keyboard opens; the click
			// listener opens the picker instead.
			t.setFocusable(false);
			t.setInputType(InputType.TYPE_NULL);
		}
		else
		{
			t.setSingleLine(!isMultiLigne());
			t.setInputType(isSaisieNumerique() ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED
					: InputType.TYPE_CLASS_TEXT | (motDePasse ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0)
							| (isMultiLigne() ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0));
		}
		// An empty filter array for zero or a negative size removes a limit set by an earlier
		// call.
		t.setFilters(tailleMax > 0 ? new InputFilter[] {new InputFilter.LengthFilter(tailleMax)} : new InputFilter[0]);
		final String texte = getTexteAffiche();
		// Calling setText with unchanged text would run the TextWatcher again and reset the
		// cursor, so it is skipped.
		if (!texte.equals(t.getText().toString()))
		{
			t.setText(texte);
		}
	}

	@Override
	protected void installerEcouteurs(final View v)
	{
		final EditText t = (EditText) principal(v);
		// The base listeners go on the inner EditText, not on v, because principal(v) may differ
		// from v.
		super.installerEcouteurs(t);
		t.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Date mode is skipped because onDateSet stores the value itself; numeric text
				// loses its spaces and takes '.' for ',', e.g. "1 234,5" becomes "1234.5".
				if (!majEnCours && !isSaisieDate())
				{
					final String texte = s.toString();
					valeurChamp = new WDChaineU(isSaisieNumerique() ? texte.replace(" ", "").replace(',', '.') : texte);
					declencher(v, PCODE_MODIFICATION, ecouteModification);
				}
			}
		});
		t.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View source)
			{
				if (isSaisieDate() && etat == 0)
				{
					choisirDate(source);
				}
			}
		});
	}

	/**
	 * Saisie d'une date : entrée dans le champ, sélecteur de date, modification, sortie du champ.
	 */
	private void choisirDate(final View source)
	{
		if (ecouteFocus)
		{
			// The entry event fires before the dialog, and the exit event fires on dismiss,
			// whether a date was set or the dialog was cancelled.
			declencher(source, PCODE_ENTREE);
		}
		final String s = valeurChamp.getString();
		final java.util.Calendar aujourdhui = java.util.Calendar.getInstance();
		// With at least 8 characters, chars 0-3 give the year, 4-5 the month minus one (DatePicker
		// counts months from 0) and 6-7 the day; parseInt throws NumberFormatException if they are
		// not digits. A shorter value, such as an empty one, opens on today.
		final boolean lisible = s.length() >= 8;
		final DatePickerDialog dialogue = new DatePickerDialog(source.getContext(), new DatePickerDialog.OnDateSetListener()
		{
			@Override
			public void onDateSet(DatePicker picker, int annee, int mois, int jour)
			{
				// The month goes back to 1-12, and %02d pads month and day so the stored value
				// always has 8 digits.
				setValeur(new WDChaineU(String.format("%04d%02d%02d", annee, mois + 1, jour)));
				declencher(source, PCODE_MODIFICATION, ecouteModification);
			}
		}, lisible ? Integer.parseInt(s.substring(0, 4)) : aujourdhui.get(java.util.Calendar.YEAR),
				lisible ? Integer.parseInt(s.substring(4, 6)) - 1 : aujourdhui.get(java.util.Calendar.MONTH),
				lisible ? Integer.parseInt(s.substring(6, 8)) : aujourdhui.get(java.util.Calendar.DAY_OF_MONTH));
		dialogue.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface d)
			{
				if (ecouteFocus)
				{
					declencher(source, PCODE_SORTIE);
				}
			}
		});
		dialogue.show();
	}

	/**
	 * @return la valeur saisie ; celle d'une saisie numérique est un nombre (0 quand elle est vide)
	 */
	@Override
	public WDObjet getValeur()
	{
		// Numeric input is parsed with atof and wrapped in a WDReel; other modes return the stored
		// value unchanged.
		return isSaisieNumerique() ? new WDReel(new WDChaine(super.getValeur().getString()).atof()) : super.getValeur();
	}

	// Propriétés de saisie

	public void setIndication(String indication)
	{
		this.indication = indication;
	}

	public void setTaille(int taille)
	{
		this.tailleMax = taille;
	}

	public void setMotDePasse(boolean motDePasse)
	{
		this.motDePasse = motDePasse;
	}

	/**
	 * couleurFond is accepted but not stored.
	 */
	public void setStyleSaisie(int couleur, int couleurFond, FontBase police)
	{
		this.couleurSaisie = couleur;
		this.policeSaisie = police;
	}

	/**
	 * This setter and the ones after it take their property and store nothing, so those values do
	 * not reach the view.
	 */
	public void setMasqueAffichage(WDObjet masque)
	{
	}

	public void setCadreInterne9Images(String image, int[] modes, int[] bords, int x, int y)
	{
	}

	public void setModeAscenseur(int horizontal, int vertical)
	{
	}

	public void setClavierEnSaisie(boolean clavier)
	{
	}

	public void setEffacementAutomatique(boolean effacement)
	{
	}

	public void setFinSaisieAutomatique(boolean fin)
	{
	}

	public void setSelectionEnAffichage(boolean selection)
	{
	}
}
