package fr.pcsoft.wdjava.framework.ihm.margin;

/**
 * Interface des objets stockant les paramètres de marges externes d'une fenêtre
 * 
 */
public interface MarginParams
{
	public void setMarginLeft(final int nMarginLeft);
	public void setEnabled(final boolean bEnabled);
	public boolean isEnabled();
	public int getMarginTop();
	public void setMarginTop(final int nMarginTop);
	public int getMarginRight();
	public void setMarginRight(final int nMarginRight);
	public int getMarginLeft();
	public void setMarginBottom(final int nMarginBottom);
	public int getMarginBottom();
}
