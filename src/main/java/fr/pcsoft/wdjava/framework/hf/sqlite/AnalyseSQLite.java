/*
 * Reads the analysis text, runs it on a throwaway in-memory SQLite base, and reads the resulting
 * schema back. Each user table becomes an HFDataFile with its creation SQL and one HFField per
 * column, and is added to the session. getTypeHF turns each declared column type into an HF type
 * code.
 */
package fr.pcsoft.wdjava.framework.hf.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HFSession;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Lit l'analyse du projet dans sa forme texte (res/raw/&lt;analyse&gt;) : un CREATE TABLE par fichier de
 * données, une colonne par rubrique. Le texte est joué sur une base en mémoire dont le schéma donne les
 * fichiers, leurs rubriques et leurs types, et l'ordre qui crée chaque fichier dans une base qui ne l'a pas.
 */
public class AnalyseSQLite
{
	/**
	 * Ajoute à la session un fichier par table de l'analyse.
	 * @return faux si le texte de l'analyse ne peut pas être lu
	 */
	public static boolean charger(HFSession session, InputStream flux)
	{
		String texte;
		try
		{
			// The whole stream is read and decoded as UTF-8; a read failure is the only case that
			// returns false.
			texte = new String(FileUtils.readBytes(flux, -1L), StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			return false;
		}
		SQLiteDatabase base = SQLiteDatabase.create(null);
		try
		{
			// Multiline mode removes each line starting with --, then the text is cut at every
			// semicolon; whitespace-only pieces, such as the tail after the last semicolon, are
			// skipped.
			for (String ordre : texte.replaceAll("(?m)^--.*$", "").split(";"))
			{
				if (!ordre.trim().isEmpty())
					base.execSQL(ordre);
			}
			try (Cursor tables = base.rawQuery("SELECT name, sql FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%'", null))
			{
				while (tables.moveToNext())
				{
					HFDataFile fichier = new HFDataFile(tables.getString(0));
					fichier.setOrdreCreation(tables.getString(1));
					try (Cursor colonnes = base.rawQuery("SELECT name, type, pk FROM pragma_table_info(?)", new String[] { tables.getString(0) }))
					{
						while (colonnes.moveToNext())
							fichier.addElement(new HFField(colonnes.getString(0), getTypeHF(colonnes.getString(1), colonnes.getInt(2) != 0)));
					}
					session.addStatement(fichier);
				}
			}
		}
		finally
		{
			// An SQLException from a bad statement propagates out of charger after the base is
			// closed, and before any file reaches the session.
			base.close();
		}
		return true;
	}

	/**
	 * @return le code de type HF d'une colonne d'après son type déclaré (voir l'en-tête de l'analyse)
	 */
	private static int getTypeHF(String typeDeclare, boolean clePrimaire)
	{
		switch (typeDeclare.toUpperCase())
		{
			case "INTEGER":
				return clePrimaire ? 24 : 5;
			case "REAL":
				return 7;
			case "CURRENCY":
				return 41;
			case "BOOLEAN":
				return 37;
			case "DATETEXT":
				return 14;
			case "BLOB":
				return 28;
			default:
				return 2;
		}
	}
}
