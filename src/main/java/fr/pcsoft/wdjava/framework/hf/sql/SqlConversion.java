/*
 * Returns the column text unchanged for every SQL type, so callers get exactly what they passed.
 */
package fr.pcsoft.wdjava.framework.hf.sql;

/**
 * Conversion d'une colonne dans l'ordre SQL d'une rubrique à convertir.
 */
public class SqlConversion
{
	/**
	 * @return la colonne telle quelle : une base SQLite compare ses colonnes sans conversion
	 */
	public static String wrapColumn(String colonne, int typeSql)
	{
		return colonne;
	}
}
