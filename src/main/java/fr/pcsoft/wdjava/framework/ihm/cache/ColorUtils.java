package fr.pcsoft.wdjava.framework.ihm.cache;

import fr.pcsoft.wdjava.framework.ihm.graphics.color.Color;
import fr.pcsoft.wdjava.framework.ihm.graphics.color.ColorTable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public class ColorUtils {

	public static final int					COULEUR_PAR_DEFAUT	= -9999;
	private static final double				MAX_LIGHTNESS		= 92;
	private static final double				LIGHTNESS_STEP		= 4.5;
	private static final int				STEP_DIVISOR		= 2;
	private static final int				CYCLE_LENGTH		= 11;
	private static final double				MIN_LIGHTNESS		= 10;
	private static final int[]				PALETTE				= {};
	private static int						paletteIndex		= 0;
	public final static HashMap				ms_cacheCouleur		= new HashMap( 16 );

	/**
	 * Retourne une couleur (pas l'index) en fonction de sa position dans la palette.
	 * 
	 * @param nIndicePalette
	 *            indice demandé dans la palette.
	 * @return la couleur.
	 */
	public static final int nextPaletteColor( int nIndicePalette ) {
		int c;

		int indice = nIndicePalette - 1;
		if( indice == -1 ) {
			indice = paletteIndex;
			paletteIndex += 1;
		}

		indice = indice < 0 ? 0 : indice;
		if( indice < PALETTE.length ) {
			c = PALETTE[indice];
		} else {
			c = PALETTE[indice % PALETTE.length];
			int[] hls = rgbToHsl( c );
			int div = ( indice / PALETTE.length );
			int mod = div % CYCLE_LENGTH;
			if( mod != 0 ) {
				double lum;
				if( mod <= STEP_DIVISOR ) {
					// Augmentation
					lum = hls[2] + ( (double) mod * LIGHTNESS_STEP );
				} else {
					lum = hls[2] - ( (double) ( mod - STEP_DIVISOR ) * LIGHTNESS_STEP );
				}
				lum = lum >= MAX_LIGHTNESS ? MAX_LIGHTNESS : lum;
				lum = lum < MIN_LIGHTNESS ? MIN_LIGHTNESS : lum;
				c = hslToRgb( hls[0], (int) lum, hls[1] );
			}
		}

		return c;
	}

	/**
	 * Retourne la couleur correspondant au registre donné.
	 * 
	 * @param nRegCode
	 *            le code du registre.
	 * @return la couleur prédéfinie ou la couleur correspondant au code.
	 */
	public static Color toColorObject( int nRegCode ) {
		Color c = Color.getPredefined( nRegCode );
		if( c == null ) {
			c = cachedColor( toOpaqueSwapped( nRegCode ) );
		}

		return c;
	}

	/**
	 * Retourne une couleur en ARGB convertie à partir d'une couleur en RGB.
	 * 
	 * @param rgbCode
	 *            la couleur à convertir.
	 * @return la couleur au format ARGB.
	 */
	public static int toOpaqueSwapped( int rgbCode ) {
		return ( rgbCode & 0xFF ) << 16 | 0xFF000000 | ( rgbCode & 0xFF00 ) | ( rgbCode & 0xFF0000 ) >> 16;
	}

	/**
	 * Retourne le code ARGB correspondant au registre donné.
	 * 
	 * @param nRegCode
	 *            le code du registre.
	 * @return le code ARGB de la couleur prédéfinie ou de la couleur correspondant au code.
	 */
	public static int toArgbCode( int nRegCode ) {
		Color c = Color.getPredefined( nRegCode );
		return c != null ? c.getArgb() : toOpaqueSwapped( nRegCode );
	}

	/**
	 * Permet de gérer la transformation HUE vers RGB.
	 * 
	 * @return la composante sous forme d'entier [0-255].
	 */
	private static int hueToChannel( double p, double q, double t ) {
		double channel = q;
		if( t > 360 ) {
			t -= 360;
		} else if( t < 0 ) {
			t += 360;
		}

		if( t < 60 ) {
			channel = p + ( ( ( q - p ) * t ) / 60d );
		} else if( t < 180 ) {
			channel = q;
		} else if( t < 240 ) {
			channel = p + ( ( ( q - p ) * ( 240 - t ) ) / 60d );
		} else {
			channel = p;
		}
		channel = Math.round( channel * 255 );
		int channelVal = (int) channel;
		if( channelVal < 0 ) {
			channelVal = 0;
		} else if( channelVal > 255 ) {
			channelVal = 255;
		}
		return channelVal;
	}

	/**
	 * Retourne une couleur en faisant varier la luminosité.
	 * 
	 * @param color
	 *            la couleur ARGB depart.
	 * @param percent
	 *            la variation exprimée en pourcentage -100 = noir et 100 = blanc).
	 * @return la couleur résultante.
	 */
	public final static int adjustBrightness( int color, int percent ) {
		int alpha = getAlpha( color ) << 24;
		int red = getRed( color );
		red += ( percent * 2.55 );
		if( red < 0 )
			red = 0;
		else if( red > 255 )
			red = 255;
		int green = getGreen( color );
		green += ( percent * 2.55 );
		if( green < 0 )
			green = 0;
		else if( green > 255 )
			green = 255;
		int blue = getBlue( color );
		blue += ( percent * 2.55 );
		if( blue < 0 )
			blue = 0;
		else if( blue > 255 )
			blue = 255;
	
		return alpha | ( red ) << 16 | ( green ) << 8 | ( blue );
	}

	/**
	 * Retourne la couleur en RGB (format Android) depuis le format HSL.
	 * 
	 * @param H
	 *            la position dans le cercle chromatique [0-360].
	 * @param L
	 *            la luminosité [0-100].
	 * @param S
	 *            la saturation [0-100].
	 * @return la couleur résultante en RGB/Android.
	 */
	public static int hslToRgb( int H, int L, int S ) {
		int[] rgb = new int[3];
		if( S == 0 ) {
			rgb[0] = Math.max( 0, Math.min( 255, ( L * 255 ) / 100 ) );
			rgb[1] = rgb[0];
			rgb[2] = rgb[0];
		} else {
			double h = H;
			double s = (double) S / 100;
			double l = (double) L / 100;

			double q;
			if( l <= 0.5 ) {
				q = s * l + l;
			} else {
				q = ( l + s ) - ( l * s );
			}

			double p = 2 * l - q;

			double r_channel = hueToChannel( p, q, h + 120 );
			double g_channel = hueToChannel( p, q, h );
			double b_channel = hueToChannel( p, q, h - 120 );
			rgb[0] = (int) r_channel;
			rgb[1] = (int) g_channel;
			rgb[2] = (int) b_channel;

		}
		return ( ( 0xff << 24 ) | ( ( ( rgb[0] & 0xff ) << 16 ) | ( ( rgb[1] & 0xff ) << 8 ) | ( ( rgb[2] & 0xff ) << 0 ) ) );
	}

	/**
	 * Retourne le mélange de deux couleurs.
	 * 
	 * @param color1
	 *            la couleur source.
	 * @param color2
	 *            la couleur destination.
	 * @param percent
	 *            le pourcentage de la couleur source.
	 * @return la couleur résultante.
	 */
	public static Color blendColors( int color1, int color2, int percent ) {
		double percentActual = (double) percent / 100.0d;
		int blue = (int) ( getBlue( color1 ) * percentActual + getBlue( color2 ) * ( 1 - percentActual ) );
		int green = (int) ( getGreen( color1 ) * percentActual + getGreen( color2 ) * ( 1 - percentActual ) );
		int red = (int) ( getRed( color1 ) * percentActual + getRed( color2 ) * ( 1 - percentActual ) );

		if( blue > 0xff )
			blue = 0xff;
		if( green > 0xff )
			green = 0xff;
		if( red > 0xff )
			red = 0xff;
		return new Color( red, green, blue, 255 );
	}
	
	/**
	 * Retourne une couleur assombrie de 64.
	 * 
	 * @param color
	 *            la couleur depart.
	 * @return la couleur resultante.
	 */
	public final static Color darken( int color ) {
		Color c = ColorTable.getDarkColor( color );
		if( c == null ) {
			c = cachedColor( packArgb(Math.max(0, getRed(color) - 64), Math.max(0, getGreen(color) - 64), Math.max(0, getBlue(color) - 64), getAlpha(color)) );
		}
		return c;
	}
	
	/**
	 * Retourne une couleur éclaircie de 64.
	 * 
	 * @param color
	 *            la couleur depart.
	 * @return la couleur resultante.
	 */
	public static Color lighten( int color ) {
		Color c = ColorTable.getLightColor( color );
		if( c == null ) {
			c = cachedColor( packArgb(Math.min(0xff, getRed(color) + 64), Math.min(0xff, getGreen(color) + 64), Math.min(0xff, getBlue(color) + 64), getAlpha(color)) );
		}

		return c;
	}
	
	/**
	 * Permet de retourner une couleur qui est l'inverse de la couleur en paramètres.
	 * 
	 * @param rgbCode
	 *            le code couleur en RGB.
	 * @return la couleur inversée.
	 */
	public static Color invert( int rgbCode ) {
		return new Color( (int) ( 0xFF - getRed( rgbCode ) ), //
				(int) ( 0xFF - getGreen( rgbCode ) ), //
				(int) ( 0xFF - getBlue( rgbCode ) ), //
				getAlpha( rgbCode ) );
	}

	/**
	 * Indique si la couleur vaut -1 ou 0xFF000000.
	 * 
	 * @param argb
	 *            le code couleur.
	 * @return vrai si la couleur vaut l'une de ces deux valeurs.
	 */
	public final static boolean isUnsetColor( int argb ) {
		return ( argb == -1 || argb == -16777216 );
	}

	/**
	 * Permet de retourner le code couleur à partir d'une couleur donnée.
	 * 
	 * @param c
	 *            la couleur.
	 * @return le code couleur.
	 */
	public static int colorToInt(Color c){
		return swapRedBlue(c.getArgb());
	}
	
	public static int swapRedBlue(int color){
		if( getAlpha( color ) == 0 ) {
			return -1;
		} 

		return (color & 0xFF0000) >> 16 |// 
			color & 0xFF00 |// 
			(color & 0xFF) << 16;
	}
	
	/**
	 * Retourne l'alpha d'une couleur sous la forme argb.
	 * 
	 * @param argb
	 *            La couleur.
	 * @return L'alpha.
	 */
	public static final int getAlpha( int argb ) {
		return argb >> 24 & 0xFF;
	}
	
	/**
	 * Retourne le rouge à partir d'une couleur en ARGB.
	 * 
	 * @param argb
	 *            la couleur complete.
	 * @return la composante rouge de la couleur.
	 */
	public static final int getRed( int argb ) {
		return ( argb >> 16 ) & 0xFF;
	}

	/**
	 * Retourne le vert à partir d'une couleur en ARGB.
	 * 
	 * @param argb
	 *            la couleur complete.
	 * @return la composante verte de la couleur.
	 */
	public static final int getGreen( int argb ) {
		return ( argb >> 8 ) & 0xFF;
	}

	/**
	 * Retourne le bleu à partir d'une couleur en ARGB.
	 * 
	 * @param argb
	 *            la couleur complete.
	 * @return la composante bleu de la couleur.
	 */
	public static final int getBlue( int argb ) {
		return ( argb >> 0 ) & 0xFF;
	}
	
	/**
	 * Permet de retourner une couleur en fonction du code de la couleur.
	 * 
	 * @param argb
	 *            le code de la couleur.
	 * @return la couleur en fonction de son code.
	 */
	public final static Color cachedColor( int argb ) {
		Integer cle = new Integer( argb );
		// Lecture de la couleur concernée.
		Color c = null;

		WeakReference weakReference = (WeakReference) ms_cacheCouleur.get( cle );
		if( weakReference != null ) {
			c = (Color) weakReference.get();
			if( c != null ) {
				return c;
			}
		}

		// On crée la couleur manquante.
		c = new Color( argb );

		// On met à jour le cache.
		ms_cacheCouleur.put( cle, new WeakReference( c ) );
		if( ms_cacheCouleur.size() % 5 == 0 ) {
			Iterator it = ms_cacheCouleur.keySet().iterator();
			while( it.hasNext() ) {
				cle = (Integer) it.next();
				weakReference = (WeakReference) ms_cacheCouleur.get( cle );
				if( weakReference.get() == null ) {
					it.remove();
				}
			}
		}

		return c;
	}
	
	
	private final static int packArgb(int red, int green, int blue, int alpha){
		return ( ( alpha & 0x0000FF ) << 24 ) | ( ( red & 0x0000FF ) << 16 ) | ( ( green & 0x0000FF ) << 8 ) | ( ( blue & 0x0000FF ) << 0 );
	
	}

	/**
	 * Permet de retourner la couleur résultant de la conversion d'une couleur en HSL en RGB.
	 * 
	 * @param color
	 *            la couleur source en ARGB.
	 * @param deltaTeinte
	 *            le delta de teinte appliquée.
	 * @param deltaSaturation
	 *            le delta de saturation.
	 * @param deltaLuminosite
	 *            le delta de luminosité.
	 * @return la couleur résultante en ARGB.
	 */
	public static final int adjustHsl( int color, int deltaTeinte, int deltaSaturation, int deltaLuminosite ) {
		int alpha = getAlpha( color );
		int hsl[] = rgbToHsl( color );
		hsl[0] = Math.max( 0, Math.min( 360, ( ( hsl[0] + deltaTeinte ) % 360 + 360 ) % 360 ) );
		hsl[1] = Math.max( 0, Math.min( 100, hsl[1] + deltaSaturation ) );
		hsl[2] = Math.max( 0, Math.min( 100, hsl[2] + deltaLuminosite ) );
		return ( alpha << 24 ) | ( hslToRgb( hsl[0], hsl[2], hsl[1] ) & 0xFFFFFF );
	}

	/**
	 * Permet de convertir une couleur en RGB en HSL.
	 * 
	 * @param rgb
	 *            la couleur en RGB à convertir.
	 * @return la couleur en HSL (teinte, saturation, luminosité).
	 */
	public static int[] rgbToHsl( int rgb ) {
		double r = (double) getRed( rgb ) / 255;
		double g = (double) getGreen( rgb ) / 255;
		double b = (double) getBlue( rgb ) / 255;
		double h, s, l;
		double var_Min = Math.min( r, Math.min( g, b ) );
		double var_Max = Math.max( r, Math.max( g, b ) );
		double del_Max = var_Max - var_Min;

		l = ( var_Max + var_Min ) / 2;

		if( del_Max == 0 ) {
			h = 0;
			s = 0;
		} else {
		
			if( l <= 0.5 ) {
				s = del_Max / ( var_Max + var_Min );
			} else {
				s = del_Max / ( 2 - ( var_Max + var_Min ) );
			}

			double del_R = ( var_Max - r ) / del_Max;
			double del_G = ( var_Max - g ) / del_Max;
			double del_B = ( var_Max - b ) / del_Max;

			if( r == var_Max ) {
				h = 60 * ( 6 + del_B - del_G );
			} else if( g == var_Max ) {
				h = 60 * ( 2 + del_R - del_B );
			} else {
				h = 60 * ( 4 + del_G - del_R );
			}

		}

		if( h < 0 ) {
			h += 360;
		}

		int[] retValue = new int[3];
		retValue[0] = (int) Math.round( h ) % 360;
		retValue[1] = Math.max( 0, Math.min( (int) Math.round( s * 100 ), 100 ) );
		retValue[2] = Math.max( 0, Math.min( (int) Math.round( l * 100 ), 100 ) );

		return retValue;
	}

}
