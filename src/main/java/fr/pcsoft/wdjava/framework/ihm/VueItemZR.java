/*
 * Row view contract that exposes the ViewGroup which receives the editing area.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.ViewGroup;

/**
 * Vue d'une ligne de zone répétée qui reçoit la zone d'édition de ses champs (ZoneRepeteeEditionLayout).
 */
interface VueItemZR
{
	ViewGroup getConteneur();
}
