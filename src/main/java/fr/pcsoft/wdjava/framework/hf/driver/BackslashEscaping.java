package fr.pcsoft.wdjava.framework.hf.driver;

/**
 * Marque l'accès à une base dont les motifs LIKE échappent leurs caractères par une barre oblique inverse.
 */
public interface BackslashEscaping
{
}
