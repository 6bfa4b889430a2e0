/*
 * Empty procedure collection deriving from WDCollProcAndroid.
 */
package com.belrirel.mes_frais.wdgen;

import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;

class GWDCPCOL_Preferences extends WDCollProcAndroid {

}
