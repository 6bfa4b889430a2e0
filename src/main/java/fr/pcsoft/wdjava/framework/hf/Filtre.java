/*
 * An immutable filter description; several getters return the same field name, and either bound
 * may be null.
 */
package fr.pcsoft.wdjava.framework.hf;

/**
 * Filtre posé sur un fichier : sa condition, la rubrique filtrée et ses bornes.
 */
public class Filtre
{
	private final String condition;
	private final String valeur;
	private final String rubrique;
	private final String borneMin;
	private final String borneMax;

	public Filtre(String condition, String valeur, String rubrique, String borneMin, String borneMax)
	{
		this.condition = condition;
		this.valeur = valeur;
		this.rubrique = rubrique;
		this.borneMin = borneMin;
		this.borneMax = borneMax;
	}

	public String getCondition()
	{
		return condition;
	}

	public String getKeyValue()
	{
		return valeur;
	}

	public String getKeyName()
	{
		return rubrique;
	}

	public String getFieldName()
	{
		return rubrique;
	}

	public String getNomRubrique()
	{
		return rubrique;
	}

	public String getBorneMin()
	{
		// A missing bound reads as an empty string.
		return borneMin != null ? borneMin : "";
	}

	public String getBorneMax()
	{
		return borneMax != null ? borneMax : "";
	}

	public boolean isAvecBornes()
	{
		// Tests the raw fields, so a bound given as "" still counts here, although getBorneMin
		// returns the same "" for it as for null.
		return borneMin != null || borneMax != null;
	}
}
