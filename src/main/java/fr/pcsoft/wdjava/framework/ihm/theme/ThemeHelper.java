package fr.pcsoft.wdjava.framework.ihm.theme;

import android.app.Activity;

import fr.pcsoft.compat.AndroidVersion;
import fr.pcsoft.wdjava.framework.ihm.ContextWindow;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Classe d'aide à l'injection d'un thème géré si besoin.
 * 
 */
public class ThemeHelper
{
	private static final String TAG_SYSTEM_WINDOW = decode(toChars(""));
	public static final String TAG_IMG_SYSTEM = decode(toChars(""));
	
	
	private static final String GABARIT_HOLO = decode(toChars(""));
	private static final String GABARIT_LIGHT = decode(toChars(""));
	
	private static final String[] STRINGS=
	new String[]
	{
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};

	
	/**
	 * Permet d'appliquer le thème idoine à la fenêtre (pour les Honeycomb et suivants uniquement)
	 * 
	 * @param activity Activité courante
	 * @param fenetre fenêtre
	 */
	public final static void applyTheme(final Activity activity,final WDFenetre fenetre)
	{
		if(WDProjet.getInstance().isVersionCompatible(AndroidVersion.HONEYCOMB.getNumero()))
		{
			int nID=0;
						
			final String strThemeName=fenetre.getNomGabarit();
			
			if(strThemeName.equalsIgnoreCase(GABARIT_LIGHT))
			{
				if(fenetre.isMaximisee())
				{
					if(!fenetre.isAvecActionBar())
					{
						nID=activity.getResources().getIdentifier(STRINGS[0],STRINGS[2],activity.getPackageName());
					}
					if(nID==0)
					{
						nID=android.R.style.Theme_Holo_Light;
					}						
				}
				else
				{
					nID=android.R.style.Theme_Holo_Light_Dialog;
				}
			}
			else
			if(strThemeName.equalsIgnoreCase(GABARIT_HOLO))
			{
				if(fenetre.isMaximisee())
				{
					if(!fenetre.isAvecActionBar())
					{
						nID=activity.getResources().getIdentifier(STRINGS[1],STRINGS[2],activity.getPackageName());
					}
					if(nID==0)
					{
						nID=android.R.style.Theme_Holo;
					}						
				}
				else
				{
					nID=android.R.style.Theme_Holo_Dialog;
				}
			}
			if(nID>0)
			{
				activity.setTheme(nID);
			}
		}
	}

	/**
	 * Teste si un gabarit correspond à un gabarit de Type Holo
	 * @param contexte le contexte courant.
	 * @return true si type Holo, false sinon.
	 */
	private final static boolean isHoloGabarit(final ContextWindow contexte)
	{
		final String strThemeName=contexte.getNomGabarit();
		return strThemeName.equalsIgnoreCase(GABARIT_LIGHT) || strThemeName.equalsIgnoreCase(GABARIT_HOLO);
	}
	
	/**
	 * Indique si une image système est autorisée dans un cadre donné
	 * @param path chemin de l'image
	 * @param contexte contexte de la fenêtre.
	 * @return true si autorisée, false sinon
	 */
	public final static boolean isSystemImageAllowed(final String path,final ContextWindow contexte)
	{
		boolean bReturn=false;
		
		if(path.startsWith(TAG_IMG_SYSTEM))
		{
			if(isHoloGabarit(contexte))
			{
				// En mode gabarit Holo, il faut que la version soit compatible Honeycomb
				bReturn=WDProjet.getInstance().isVersionCompatible(AndroidVersion.HONEYCOMB.getNumero());
			}
			else
			{
				// Les images systèmes sont autorisées dans les autres gabarits quelle que soit la version
				bReturn=true;
			}
		}
		
		return bReturn;
	}	
	
	
	/**
	 * Décryptage d'une chaîne de caractères
	 */
	private static String decode(final char[] tt)
	{
		for(int i=tt.length;i-->0;)
		{
			switch(i%5)
			{
				case 0: tt[i]^=27;break;
				case 1: tt[i]^=106;break;
				case 2: tt[i]^=37;break;
				case 3: tt[i]^=18;break;
				default: tt[i]^=14;break;
			}
		}
		return new String(tt).intern();
	}
	

	private static char[] toChars(String value)
	{
		final char[] t=value.toCharArray();
		if(t.length<2)
		{
			t[0] ^= 0x0e;
		}
		return t;
	}	
	
}
