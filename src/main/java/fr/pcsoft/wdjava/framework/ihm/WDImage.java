package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Image : sa valeur est le chemin de l'image (chemin de conception résolu par les ressources du projet, ou
 * fichier), affichée selon son mode (étirée, homothétique, centrée).
 */
public class WDImage extends FieldComponent
{
	private int mode = 1;

	@Override
	protected View creerVue(Context context)
	{
		return new ImageView(context);
	}

	@Override
	protected void majVue(View v)
	{
		super.majVue(v);
		final ImageView image = (ImageView) v;
		image.setScaleType(mode == 3 ? ImageView.ScaleType.FIT_XY : mode == 1 ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
		image.setImageDrawable(chargerImage(v.getContext(), valeurChamp.getString()));
	}

	/**
	 * Affichage : mode (1 normal, 3 étiré, 6 et 7 homothétique), position, lissage, pourcentage.
	 */
	public void setParamImage(int mode, int position, boolean lissage, int pourcentage)
	{
		this.mode = mode;
	}

	public void setTransparence(int transparence)
	{
	}

	public void setZoneClicage(boolean zone)
	{
	}

	public void setPCodeMultitouch(boolean multitouch)
	{
	}

	public void setSymetrie(int symetrie)
	{
	}
}
