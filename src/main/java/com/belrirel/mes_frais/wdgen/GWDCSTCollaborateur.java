/*
 * Structure holding an integer ID and a string Nom, with lookups by member name and by position
 * that override those of WDStructure.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCSTCollaborateur extends WDStructure {
  public WDObjet mWD_ID = new WDEntier();
  public WDObjet mWD_Nom = new WDChaineU();


  public GWDCSTCollaborateur()
  {
  }

  protected WDObjet getMembreByName(String name)
  {
    // Names must exactly match the lowercase literals; any other name goes to the parent lookup.
    if (name.equals("id"))
      return this.mWD_ID;
    else
    if (name.equals("nom"))
      return this.mWD_Nom;
    return super.getMembreByName(name);
  }

  protected boolean getMembreByIndex(int index, WDClasse.Membre membre)
  {
    switch(index) {
    case 0:
      membre.m_refMembre = this.mWD_ID;
      membre.m_strNomMembre = "mWD_ID";
      membre.m_bStatique = false;
      break;
    case 1:
      membre.m_refMembre = this.mWD_Nom;
      membre.m_strNomMembre = "mWD_Nom";
      membre.m_bStatique = false;
      break;
    default:
      // Indexes beyond this structure's two members are shifted down by 2 before going to the
      // parent, so index 3 becomes parent index 1.
      return super.getMembreByIndex(index - 2, membre);
    }
    return true;
  }

}
