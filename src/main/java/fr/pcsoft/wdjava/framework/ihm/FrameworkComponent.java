/*
 * Single-method contract for components that free their resources when asked.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Composant du framework qui libère ses ressources.
 */
public interface FrameworkComponent
{
	void release();
}
