/*
 * Lets a predefined action run a field's handler through its numeric identifier.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ qui lance ses traitements (une action prédéfinie peut lancer le sien).
 */
public interface PCodeField
{
	void appelPCode(int type);
}
