/*
 * Loads the native HF access library named by WDHF.m_sAccesHF, and unloads it again, through the
 * Cancellable contract. isCancelled performs the load and returns true unless an
 * UnsatisfiedLinkError escapes. cancel calls the native unload only while WDHF.loaded is set. A
 * static block fills the shared strings array, which both methods index for property names,
 * file-name pieces and message keys. Loading tries the system library path first, then an explicit
 * file path built from the execution directory.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.charset.Cancellable;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

class WDHFNativeLoader implements Cancellable
{
	static
	{
		final String[] encoded = new String[]
		{
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			""
		};
		for( int i=0, l=encoded.length; i < l; i++ )
		{
			// Each entry is overwritten in place, so strings holds only decoded, interned values
			// by the time any instance method runs.
			encoded[i] = decode( toChars( encoded[i] ) );
		}
		strings = encoded;
	}
	
	private static String decode( char[] chars )
	{
		int i, l;
		for( i =0, l=chars.length; i < l; i++ )
		{
			// Each char is XORed with a key that repeats every five positions (chosen by i % 5).
			// Because XOR is its own inverse, applying the same key twice returns the input.
			chars[i] = (char)((chars[i]) ^ (i % 5 == 0 ? 122 : i % 5 == 1 ? 29 :   i % 5 == 2 ? 74 : i % 5 == 3 ? 60 : 15)  );
		}
		return new String(chars).intern();
	}
	
	private static char[] toChars( String value )
	{
		final char[] chars = value.toCharArray();
		if( chars.length == 1 )
		{
			// Si une seule lettre on crypte par défaut pour ne pas lire le mot en clair.
			chars[0] ^= 15;
		}
		return chars;
	}
	
	private final static String[] strings;

	@Override
	public boolean isCancelled()
	{
		boolean r = true;
		try
		{
			if( WDProjet.OS_MAC  )
			{
				String valeur = System.getProperty( strings[2] );
				if( valeur != null )
				{
					try
					{
						// Si la valeur est inférieure à la version attendue, on signale l'erreur.
						if( StringUtils.compare( valeur, WDHF.requiredVersion, 128 ) < 0 )
						{
							WDErreurManager.reportError( WDMSG.formatMessage( strings[4],valeur, WDHF.requiredVersion ) );
						}
					}
					catch( UnsatisfiedLinkError e )
					{
						// Rethrowing hands the error to the outer catch, which reports it and
						// makes isCancelled return false.
						throw e;
					}
				}
			}
			try
			{
				// On tente de charger la lib par le chemin de recherche système
				System.loadLibrary( WDHF.m_sAccesHF );
			}
			catch( final UnsatisfiedLinkError e )
			{
				// On essaie dans le répertoire d'exécution
				final WDProjet projet = WDProjet.getInstance();
				final String repExe = projet.getRepertoireExecution();
				String repEssai = repExe;
				if( !new File( repEssai ).exists() )
				{
					// When the execution directory does not exist, the JVM's current working
					// directory is used instead.
					repEssai = new File( "" ).getAbsolutePath();
				}
				repEssai = FileUtils.withTrailingSeparator( repEssai );
				// The subdirectory is chosen by OS first, then by JRE bitness: strings[6] on Mac,
				// [1] or [9] on Unix for 64- or 32-bit, and [0] or [8] otherwise.
				final String sousRepertoireBitSpecifique = (WDProjet.OS_MAC ?  strings[6]    : (WDProjet.OS_UNIX ? ( WDProjet.JRE_64 ?  strings[1] : strings[9] ) : (  WDProjet.JRE_64 ? strings[0] : strings[8])));
				if( new File( repEssai + sousRepertoireBitSpecifique ).exists() )
				{
					// Aussi dans sous-répertoire spécifique à l'OS
					repEssai += sousRepertoireBitSpecifique;
				}
				// The platform-mapped file name is reshaped: a leading 3-character prefix is
				// dropped, and a matching 6-character suffix, compared case-insensitively, is
				// swapped for strings[10].
				String libHf = System.mapLibraryName( WDHF.m_sAccesHF );
				if( libHf.startsWith(  strings[3] ) )
				{
					libHf = libHf.substring( 3 );
				}
				if( libHf.toLowerCase().endsWith(  strings[7] ) )
				{
					libHf = libHf.substring( 0 , libHf.length() - 6 ) +  strings[10];
				}
				// The full path is stored on WDHF before System.load runs, so it stays set even
				// when that load throws.
				WDHF.m_sNomCompletAccesHF = FileUtils.withTrailingSeparator( repEssai ) + libHf;
				System.load( WDHF.m_sNomCompletAccesHF );
			}
		}
		catch( final UnsatisfiedLinkError e )
		{
			WDErreurManager.reportError( WDMSG.formatMessage( strings[5],WDHF.m_sAccesHF ) + "\n" + e.getMessage() + "\n" + e.toString() );
			r = false;
		}
		return r;
	}


	@Override
	public void cancel()
	{
		if( WDHF.loaded )
		{
			// The flag is cleared before the native call, so a failing unload is reported once and
			// is not retried by a later cancel.
			WDHF.loaded = false;
			try
			{
				// Call UnLoadHF si nécessaire
				WDHF.jniUnLoadHF();
			}
			catch (UnsatisfiedLinkError e)
			{
				WDErreurManager.reportError( WDMSG.formatMessage( strings[11],strings[12], WDHF.m_sAccesHF ) + "\n" + e.getMessage() + "\n" + e.getCause() );
			}
		}
	}
	
}
