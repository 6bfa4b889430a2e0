package fr.pcsoft.wdjava.framework.ihm.margin;

/**
 * Données de marge par défaut : cet objet ne fait rien, sauf stocker la marge basse.
 * 
 */
public class DefaultMarginParams implements MarginParams
{
	private int marginBottom=0;	
	
	@Override
	public void setMarginLeft(final int nMarginLeft)
	{
		// null operation
	}
	
	@Override
	public void setEnabled(final boolean bEnabled)
	{
		// null operation
	}
	
	@Override
	public boolean isEnabled()
	{
		return false;
	}
	
	@Override
	public int getMarginTop()
	{
		return 0;
	}
	
	@Override
	public void setMarginTop(final int nMarginTop)
	{
		// null operation
	}
	
	@Override
	public int getMarginRight()
	{
		return 0;
	}
	
	@Override
	public void setMarginRight(final int nMarginRight)
	{
		// null operation
	}
	
	@Override
	public int getMarginLeft()
	{
		return 0;
	}
	
	@Override
	public void setMarginBottom(final int nMarginBottom)
	{
		this.marginBottom=nMarginBottom;
	}
	
	@Override
	public int getMarginBottom()
	{
		return marginBottom;
	}
}
