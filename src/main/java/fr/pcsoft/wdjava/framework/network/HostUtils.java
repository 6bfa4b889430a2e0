/*
 * Static helpers resolve local and remote host names and addresses through InetAddress, build an
 * authorization value from a user and password, and read one system property. Each helper catches
 * lookup failures and returns a fallback string instead of throwing. Every public constant and
 * hostStrings entry is produced at class load by passing a literal through prepareChars and then
 * decrypt, so all of them are fixed before any method runs.
 */
package fr.pcsoft.wdjava.framework.network;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostUtils
{
	
	public final static String REQ_PROP_AUTORISATION = decrypt(prepareChars(""));
	public final static String REQ_PROP_PROXY_AUTORISATION = decrypt(prepareChars(""));
	
	private final static String[] hostStrings = {
		decrypt(prepareChars("")),
		decrypt(prepareChars("")),
		decrypt(prepareChars("")),
		decrypt(prepareChars(""))
	};
	
	
	/**
	 * On UnknownHostException, returns the first decoded host string in place of an address.
	 */
	public final static String getLocalHostAddress()
	{
		String retour = null;
		try
		{
			retour = InetAddress.getLocalHost().getHostAddress();
		}
		catch (UnknownHostException e)
		{
			return hostStrings[0];
		}
		return retour;
	}

	/**
	 * A null or empty server resolves the local host; an unknown host or a SecurityException
	 * leaves the empty-string result.
	 */
	public final static String getHostName2(String pServeur)
	{
		String retour="";
		InetAddress h=null;
		try
		{
			if (pServeur == null || pServeur.equals(""))
				h = InetAddress.getLocalHost();
			else
				h = InetAddress.getByName(pServeur);
			if (h!=null)
				retour=h.getHostName();
		}
		catch (UnknownHostException e) {}
		catch (SecurityException e) {}
		return retour;
	}

	/**
	 * Picks the address at index occur among all addresses of the host; an out-of-range occur
	 * (e.g. 2 for a host with two addresses) or an unknown host yields an empty string.
	 */
	public final static String getHostAddress2(String pServeur, int occur)
	{
		String retour = null;
		InetAddress hlist[]=null;
		try
		{
			retour="";
			hlist=InetAddress.getAllByName(pServeur==null||pServeur.equals("")?InetAddress.getLocalHost().getHostName():pServeur);
			if (occur>=0&&occur<hlist.length)
				retour=hlist[occur].getHostAddress();
		}
		catch (UnknownHostException e)
		{}
		return retour;
	}
	
	
	/**
	 * Joins user and password as user:password; a null user becomes empty and a null password
	 * leaves only the trailing colon. The pair is converted to bytes with the charset in
	 * hostStrings[3], passed through StringUtils.encode, turned back into text, and prefixed with
	 * hostStrings[2].
	 */
	public final static String buildAuthorizationValue(String user, String password)
	{
		String code=user==null?"":user;
		StringBuffer sb=new StringBuffer(code.length()+1+(password==null?0:password.length()));
		sb.append(code).append(':');
		
		if (password!=null)
		{
			code=password;
			sb.append(code);
		}

		return hostStrings[2] +ValueConverter.bytesToStringWithCharset(StringUtils.encode(ValueConverter.stringToBytesWithCharset(sb.toString(),hostStrings[3])),hostStrings[3]);
	}

	public final static String getSystemProperty()
	{
		String ret="";
		try
		{
			// Any exception from the lookup keeps the empty-string default.
			ret=System.getProperty(hostStrings[1]);
		}
		catch (Exception e)
		{
		}
		return ret;
	}

	
	/**
	 * Décodage des chaines de caractères de la classe
	 */
	private final static String decrypt(char[] pValue)
	{
		char car;
		// Each char is XORed with a key chosen by its position modulo 5, so the key pattern
		// repeats every five chars. The array is changed in place and the result is interned.
		for(int i=0,len=pValue.length;len>i;i++)
		{
			car = pValue[i];
			int cle = 0;
			switch(i % 5)
			{
				case 0:cle=0x77;break;
				case 1:cle=0x33;break;
				case 2:cle=0x79;break;
				case 3:cle=0x56;break;
				default:cle=0x55;break;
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
			lValue[0]=(char)(lValue[0]^0x55);
		return lValue;
	}

}
