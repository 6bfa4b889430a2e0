package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.charset.ValueConverter;

import java.util.GregorianCalendar;

/**
 * Définition des constantes générales de gestion des dates
 */
public interface DateConstants {

	/**
	 * Nombre de millisecondes dans une journée
	 */
	int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

	/**
	 * Nombre de millisecondes dans une heure
	 */
	int MILLIS_PER_HOUR = 60 * 60 * 1000;

	/**
	 * Nombre de millisecondes dans une minute
	 */
	int MILLIS_PER_MINUTE = 60 * 1000;

	/**
	 * Nombre maximal de jours dans un mois
	 */
	int MAX_DAYS_IN_MONTH = 31;

	/**
	 * Nombre de mois dans une année
	 */
	int MONTHS_PER_YEAR = 12;

	/**
	 * Nombre de millisecondes dans une seconde
	 */
	int MILLIS_PER_SECOND = 1000;

	byte MAX_TWO_DIGIT_VALUE = 99;

	int MAX_YEAR = 1799;

	byte MAX_TWO_DIGIT_YEAR = 99;

	/**
	 * Valeur vide
	 */
	String EMPTY_VALUE = ""; //$NON-NLS-1$
	/**
	 * Texte vide
	 */
	String EMPTY_TEXT = ""; //$NON-NLS-1$
	/**
	 * Valeur 0
	 */
	byte BYTE_ZERO = 0;
	
	byte BYTE_VALUE_B = '\002';
	byte BYTE_VALUE_N = '\002';
	byte BYTE_VALUE_L = '\003';
	byte BYTE_VALUE_X = '\003';
	byte BYTE_VALUE_S = '\004';
	byte BYTE_VALUE_E = '\004';
	byte BYTE_VALUE_P = '\004';
	byte BYTE_VALUE_W = '\001';
	byte BYTE_VALUE_O = '\001';
	byte BYTE_VALUE_H = '\000';
	byte BYTE_VALUE_K = '\000';
	byte BYTE_VALUE_T = '\002';
	byte BYTE_VALUE_C = '\000';
	/**
	 * Calendrier grégorien partagé
	 */
	GregorianCalendar CALENDAR =  ValueConverter.getCalendar();
}
