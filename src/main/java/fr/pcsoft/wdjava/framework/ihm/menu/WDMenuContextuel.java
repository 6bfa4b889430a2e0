/*
 * Context menu that keeps its options in insertion order. It builds a PopupMenu on an anchor view
 * from the visible ones, and runs the chosen option's selection code.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;
import fr.pcsoft.wdjava.framework.ihm.graphics.font.FontBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu contextuel (appui long sur un champ) : ses options visibles, dans l'ordre de leur numéro ; le choix d'une
 * option lance son traitement.
 */
public class WDMenuContextuel extends ObjetIHM implements MenuContainer
{
	public final List<WDOptionMenu> options = new ArrayList<WDOptionMenu>();

	public void ajouterMenu(WDOptionMenu option)
	{
		options.add(option);
	}

	/**
	 * Affiche le menu sur une vue.
	 */
	public void afficher(View ancre)
	{
		final PopupMenu popup = new PopupMenu(ancre.getContext(), ancre);
		// Each item's id is the option's index in the list and its order is its number. So [A
		// numbered 3, B hidden, C numbered 1] gives ids 0 and 2, with C shown first.
		for (int i = 0; i < options.size(); i++)
		{
			final WDOptionMenu option = options.get(i);
			if (option.getVisible().getBoolean())
			{
				// An item is enabled only when the option's state is 0.
				popup.getMenu().add(0, i, option.numero, option.getLibelle().getString()).setEnabled(option._getEtat() == 0);
			}
		}
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
		{
			@Override
			public boolean onMenuItemClick(MenuItem item)
			{
				// The id maps back to the list index, so the list must not be reordered or
				// shortened while the popup is open.
				options.get(item.getItemId()).appelPCode(PCODE_SELECTION_MENU);
				return true;
			}
		});
		popup.show();
	}

	public void setStyleOptionRepos(int couleur, int couleurFond, FontBase police)
	{
	}

	public void setStyleOptionSurvol(int couleur, int couleurFond, FontBase police)
	{
	}
}
