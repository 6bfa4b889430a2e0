package fr.pcsoft.wdjava.framework.ihm;

/**
 * Objet qui gère des plans (la fenêtre).
 */
public interface PlanManager
{
}
