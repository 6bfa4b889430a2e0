/*
 * Maps each named Android release to its API level, which getNumero returns for comparison with
 * the device's level.
 */
package fr.pcsoft.compat;

/**
 * Versions d'Android (niveau d'API) auxquelles le code compare celle de l'appareil.
 */
public enum AndroidVersion
{
	FROYO(8), GINGERBREAD(9), HONEYCOMB(11);

	private final int numero;

	AndroidVersion(int numero)
	{
		this.numero = numero;
	}

	public int getNumero()
	{
		return numero;
	}
}
