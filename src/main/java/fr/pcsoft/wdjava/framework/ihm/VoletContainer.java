/*
 * Container that adds child fields under a menu label and reports its panel position.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface VoletContainer extends FrameworkComponent
{

  void ajouterFils( String libelleDansMenu, FieldComponent composant );

  int[] getPositionVolet();

}
