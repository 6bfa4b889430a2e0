/*
 * Visitor whose four callbacks all default to doing nothing, so an implementation overrides only
 * the cases it handles.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Action appliquée à chaque champ d'une fenêtre ou d'un conteneur.
 */
public interface ActionVisitor
{
	default void visit(ObjetIHM objetIHM)
	{
	}

	default void visit(ScreenFileMapper screenFileMapper)
	{
	}

	default void restoreValue(ObjetIHM objetIHM)
	{
	}

	default void handleEvent(ScreenFileMapper screenFileMapper)
	{
	}
}
