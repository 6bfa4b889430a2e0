/*
 * lookup never returns: it always throws IOException carrying the requested address as its
 * message.
 */
package fr.pcsoft.wdjava.framework.rmi;

import java.io.IOException;

/**
 * Annuaire des serveurs distants. Une application Android n'en joint aucun : la recherche échoue.
 */
public class WDNaming
{
	public static WDRemote lookup(String adresse) throws IOException
	{
		throw new IOException(adresse);
	}
}
