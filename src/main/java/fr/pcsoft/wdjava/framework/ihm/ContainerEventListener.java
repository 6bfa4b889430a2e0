/*
 * Visitor that restores the stored value of each visited UI object. Screen-file mapper events are
 * accepted but have no effect here.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Remettre les valeurs dans les champs
 * <br>
 */
class ContainerEventListener implements ActionVisitor {
    final WDConteneurManager manager;

    ContainerEventListener(WDConteneurManager manager) {
        this.manager = manager;
    }

    @Override
    public void restoreValue(final ObjetIHM objetIHM) {
        objetIHM.restaurerValeur();
    }

    @Override
    public void handleEvent(final ScreenFileMapper screenFileMapper) {

    }
}
