package fr.pcsoft.wdjava.framework.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

/**
 * Classe de gestion de la connectivité oui/non
 */
public class ConnectivityHelper extends HostUtils
{
	private final static String serviceName = decrypt(prepareChars(""));

    /**
     * Indique si l'application est connecté à un réseau.
	 * @return True si l'application pense être connecté.
     */
    public final static boolean isConnected()
	{
    	ConnectivityManager connect = (ConnectivityManager)ActivityRegistry.getCurrentActivity().getSystemService(serviceName);
    	NetworkInfo infoActive = connect.getActiveNetworkInfo();
		return infoActive!=null ? infoActive.isConnectedOrConnecting() : false;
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
				case 0:cle=0x09;break;
				case 1:cle=0x7d;break;
				case 2:cle=0x06;break;
				case 3:cle=0x06;break;
				default:cle=0x1b;break;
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
		if (lValue.length<2)
			lValue[0]=(char)(lValue[0]^0x1b);
		return lValue;
	}
}
