package fr.pcsoft.wdjava.framework.ihm.cache;

import fr.pcsoft.wdjava.framework.ihm.graphics.font.FontBase;
import fr.pcsoft.wdjava.framework.ihm.graphics.font.FontFace;
import fr.pcsoft.wdjava.framework.ihm.graphics.font.FontImpl;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Permet de mettre en cache les polices de caractères.
 */
public class FontCache {

	/**
	 * Retourne la hauteur d'une police.
	 * 
	 * @param dTaille
	 *            taille en points.
	 * 
	 * @return la taille en pixels.
	 */
	public static int getPixelSize( double dTaille ) {
		int taille;
		if( dTaille == 0 ) {
			taille = (int) FontFace.getDefaultFont().getSize();
		} else {
			// Calcul de la taille de la fonte.
			taille = Math.abs( (int) Math.round( ( (double) ms_nDensiteEcran * dTaille ) / 72.0d ) );
		}
		return taille;
	}

	/**
	 * Convertit une taille de points en pixels.
	 * 
	 * @param dTaille
	 *            taille en points.
	 * @return taille en pixels.
	 */
	public static int toPixels( double dTaille ) {
		return dTaille <= 0 ? getPixelSize( dTaille ) : (int) Math.round( dTaille );
	}

	/**
	 * Convertit une taille de pixels en points.
	 * 
	 * @param nTaille
	 *            taille en pixels.
	 * @return taille en points.
	 */
	public static int toPoints( int nTaille ) {
		return ( nTaille * 72 ) / ms_nDensiteEcran;
	}

	/**
	 * Retourne une fonte en fonction du style.
	 * 
	 * @param sNom
	 *            nom de la police.
	 * @param taille
	 *            taille en points.
	 * @param bBold
	 *            vrai si la police doit être grasse.
	 * @param bItalic
	 *            vrai si la police doit être en "italique".
	 * @param bUnderline
	 *            vrai si la police doit être soulignée.
	 * @param bStrike
	 *            vrai si la police doit être barrée.
	 * @param nStyle
	 *            le style de la police.
	 * @return la fonte correspondante.
	 */
	public static FontBase createFontByStyle( String sNom, double taille, boolean bBold, boolean bItalic, boolean bUnderline,
											  boolean bStrike, int nStyle ) {
		FontBase font = null;
		switch( nStyle ) {
		case 0:
			// font reste null
			break;
		case 63:
			// Fonte mise en cache.
			font = createCachedFont( sNom, taille, bBold, bItalic, bUnderline, bStrike );
			break;
		default:
			font = new FontImpl( sNom, taille, bBold, bItalic, bUnderline, bStrike, nStyle );
		}
		return font;
	}

	/**
	 * Permet de créer une fonte mise en cache à partir d'une fonte standard.
	 * 
	 * @param sNom
	 *            nom de la police.
	 * @param taille
	 *            taille en points.
	 * @param bBold
	 *            vrai si la police doit être grasse.
	 * @param bItalic
	 *            vrai si la police doit être en "italique".
	 * @param bUnderline
	 *            vrai si la police doit être soulignée.
	 * @param bStrike
	 *            vrai si la police doit être barrée.
	 * @param bUseAdvancedMetrics
	 *            vrai si la taille doit être convertie en pixels.
	 * @return la fonte correspondante.
	 */
	public static final FontFace createScaledFont( String sNom, double taille, boolean bBold, boolean bItalic, boolean bUnderline,
											 boolean bStrike, boolean bUseAdvancedMetrics ) {
		return getOrCreateFont( sNom, bUseAdvancedMetrics ? getPixelSize( taille <= 0 ? (int) Math.ceil( ( taille * 58.0 ) / 72.0 ) : taille)
				: taille, bBold, bItalic, bUnderline, bStrike );
	}

	/**
	 * Permet de créer une fonte mise en cache à partir d'une fonte standard.
	 * 
	 * @param sNom
	 *            nom de la police.
	 * @param taille
	 *            taille en points.
	 * @param bBold
	 *            vrai si la police doit être grasse.
	 * @param bItalic
	 *            vrai si la police doit être en "italique".
	 * @return la fonte correspondante.
	 */
	public static FontFace createFont( String sNom, double taille, boolean bBold, boolean bItalic ) {
		return createScaledFont( sNom, taille, bBold, bItalic, false, false, true );
	}

	/**
	 * Permet de créer une fonte mise en cache à partir d'une fonte standard.
	 * 
	 * @param sName
	 *            le nom de la fonte
	 * @param nSize
	 *            la taille de la fonte en PIXELS.
	 * @param bBold
	 *            si la fonte doit être en gras
	 * @param bItalic
	 *            si la fonte doit être en italique
	 * @return la fonte
	 */
	public static FontFace createFontFromSize( String sName, int nSize, boolean bBold, boolean bItalic ) {
		return getOrCreateFont( sName, toPixels( (double) ( nSize <= 0 ? (int) Math.ceil( ( nSize * 58 ) / 72 ) : nSize ) ), bBold, bItalic, false,
				false );
	}

	/**
	 * Permet de créer une fonte mise en cache à partir d'une fonte standard.
	 * 
	 * @param sNom
	 *            nom de la police.
	 * @param taille
	 *            taille en points.
	 * @param bBold
	 *            vrai si la police doit être grasse.
	 * @param bItalic
	 *            vrai si la police doit être en "italique".
	 * @param bUnderline
	 *            vrai si la police doit être soulignée.
	 * @param bStrike
	 *            vrai si la police doit être barrée.
	 * @return la fonte correspondante.
	 */
	public static final FontFace createCachedFont( String sNom, double taille, boolean bBold, boolean bItalic, boolean bUnderline,
												   boolean bStrike ) {
		return createScaledFont( sNom, taille, bBold, bItalic, bUnderline, bStrike, true );
	}

	/**
	 * Retourne la fonte correspondant aux propriétés demandées en la créant au besoin.
	 * 
	 * @param sNom
	 *            nom de la police.
	 * @param taille
	 *            taille en points.
	 * @param bBold
	 *            vrai si la police doit être grasse.
	 * @param bItalic
	 *            vrai si la police doit être en "italique".
	 * @param bUnderline
	 *            vrai si la police doit être soulignée.
	 * @param bStrike
	 *            vrai si la police doit être barrée.
	 * @return la fonte correspondante.
	 */
	private static final FontFace getOrCreateFont( String sNom, double taille, boolean bBold, boolean bItalic, boolean bUnderline,
												   boolean bStrike ) {
		// Génération de la clé du cache.
		Integer cle = computeCacheKey( sNom, taille, bBold, bItalic, bUnderline, bStrike );
		// Lecture de la police concernée.
		FontFace fd = null;

		WeakReference weakReference = (WeakReference) ms_cachePolice.get( cle );
		if( weakReference != null ) {
			fd = (FontFace) weakReference.get();
			if( fd != null ) {
				return fd;
			}
		}

		// On crée la police manquante.
		fd = new FontFace( sNom, taille, bBold, bItalic, bUnderline, bStrike );

		// On met à jour le cache.
		ms_cachePolice.put( cle, new WeakReference( fd ) );
		if( ms_cachePolice.size() % 5 == 0 ) {
			Iterator it = ms_cachePolice.keySet().iterator();
			while( it.hasNext() ) {
				cle = (Integer) it.next();
				weakReference = (WeakReference) ms_cachePolice.get( cle );
				if( weakReference.get() == null ) {
					it.remove();
				}
			}
		}

		return fd;
	}

	/**
	 * Permet de créer une clé pour initialiser le cache.
	 * 
	 * @param sFont
	 *            le nom de la police de caractères.
	 * @param dTaille
	 *            la taille de la police en pixels.
	 * @param bBold
	 *            pour activer le gras.
	 * @param bItalic
	 *            pour activer l'italique.
	 * @param bUnderline
	 *            pour activer le soulignement.
	 * @param bBarre
	 *            pour barrer la fonte.
	 * @return la clé.
	 */
	private static final Integer computeCacheKey( String sFont, double dTaille, boolean bBold, boolean bItalic, boolean bUnderline,
												  boolean bBarre ) {

		int code = ( ( bBarre ? 8 : 0 ) + ( bUnderline ? 4 : 0 ) +
				( bBold ? 1 : 0 ) + ( bItalic ? 2 : 0 ) ) ^ ( ( (int) dTaille << 4 ) ^ sFont.hashCode() );

		return new Integer( code );
	}

	/**
	 * Le cache (géré avec WeakReference).
	 */
	public final static HashMap ms_cachePolice = new HashMap( 10 );

	/**
	 * La densité de l'écran en point (dot per inch).
	 */
	public static int ms_nDensiteEcran = ScreenDensity.getDpi();

	static {
		ms_nDensiteEcran = 184;
	}
}
