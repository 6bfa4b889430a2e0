/*
 * Contract for objects that free their resources through release.
 */
package fr.pcsoft.wdjava.framework.util;

/**
 * Objet qui libère ses ressources en fin de vie.
 */
public interface IReleasable
{
	void release();
}
