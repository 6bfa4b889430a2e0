package fr.pcsoft.wdjava.framework.ihm.binding;

/**
 * Liaison d'un champ à ses données.
 */
public abstract class AbstractBinding
{
	/**
	 * Libère ce que la liaison retient ; la liaison de base ne retient rien.
	 */
	public void liberer()
	{
	}
}
