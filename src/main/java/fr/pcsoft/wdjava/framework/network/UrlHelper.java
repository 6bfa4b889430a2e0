package fr.pcsoft.wdjava.framework.network;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

public class UrlHelper
{
	private final static String[] urlStrings = {
		decrypt(prepareChars("")),
		decrypt(prepareChars(""))
	};

	
	/**
	 * Gestion du NavigateURL.
	 */
	public final static void openUrl(String pUrl)
	{
		if (!URLUtil.isValidUrl(pUrl))
			pUrl = urlStrings[1] + pUrl;
		Intent intent = new Intent(urlStrings[0],Uri.parse(pUrl));
		ActivityRegistry.getCurrentActivity().startActivity(intent);
	}

	/**
	 * Permet de supprimer tout le code HTML d'une chaine.
	 *
	 * @param pValue
	 *            String La chaine à nettoyer
	 * @return String la chaîne nettoyé
	 */
	public final static String stripHtml(String pValue)
	{
		return StringUtils.replace(Html.fromHtml(pValue).toString(), String.valueOf('\uFFFC'), "");
	}

	/**
	 * Décodage des chaines de caractères de la classe
	 */
	private final static String decrypt(char[] pValue)
	{
		char car;
		for(int i=0,len=pValue.length;len>i;i++)
		{
			car = pValue[i];
			int cle = 0;
			switch(i % 5)
			{
				case 0:cle=0x1b;break;
				case 1:cle=0x14;break;
				case 2:cle=0x1d;break;
				case 3:cle=0x09;break;
				default:cle=0x6a;break;
			}
			car = (char) (car ^ cle);
			pValue[i] = car;
		}
		return new String(pValue).intern();
	}
	
	/**
	 * Préparation de la clé utilisée pour le décryptage.
	 */
	private final static char[] prepareChars(String pKey)
	{
		char[] lValue = pKey.toCharArray();
		// Si la clé a moins de deux caractères, on modifie son premier caractère
		if (lValue.length==1)
			lValue[0]=(char)(lValue[0]^0x6a);
		return lValue;
	}

}
