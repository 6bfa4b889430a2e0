/*
 * Keeps style values in a map keyed by an integer type. setInfo replaces any earlier value for
 * that type, and liberer empties the whole map.
 */
package fr.pcsoft.wdjava.framework.ihm.style.infos;

import java.util.HashMap;

/**
 * Informations de style rangées par type.
 */
public class TableStyleInfos implements StyleInfos
{
	private final HashMap<Integer, Object> infos = new HashMap<Integer, Object>(4);

	@Override
	public Object getInfo(int type, boolean defaut)
	{
		// The defaut flag does not change the lookup, so a type that was never set gives null.
		return infos.get(type);
	}

	@Override
	public void setInfo(int type, Object valeur)
	{
		infos.put(type, valeur);
	}

	@Override
	public void liberer()
	{
		infos.clear();
	}
}
