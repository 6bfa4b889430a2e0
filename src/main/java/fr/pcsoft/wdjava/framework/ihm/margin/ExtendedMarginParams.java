/*
 * Keeps all four margins: the left, top and right values live in this class's own fields, and the
 * bottom value is stored by DefaultMarginParams, so every setter keeps its value. isEnabled still
 * comes from the parent and so always returns false.
 */
package fr.pcsoft.wdjava.framework.ihm.margin;

/**
 * Gestion des marges étendues
 * 
 */
public class ExtendedMarginParams extends DefaultMarginParams
{
	private int marginRight=0;
	private int marginTop=0;
	private int marginLeft=0;
	
	@Override
	public void setMarginLeft(final int nMarginLeft)
	{
		this.marginLeft=nMarginLeft;
	}

	@Override
	public int getMarginTop()
	{
		return marginTop;
	}
	
	@Override
	public void setMarginTop(final int nMarginTop)
	{
		this.marginTop=nMarginTop;
	}

	@Override
	public int getMarginRight()
	{
		return marginRight;
	}

	@Override
	public void setMarginRight(final int nMarginRight)
	{
		this.marginRight=nMarginRight;
	}

	@Override
	public int getMarginLeft()
	{
		return marginLeft;
	}

}
