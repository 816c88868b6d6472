/*
 * Sets the changed flag before each notify, so every call reaches the registered observers.
 */
package las.gui;

import java.util.Observable;

class lasPlotFrameObservable extends Observable {
	  public void notifyObservers(Object arg) {
	    setChanged();
			super.notifyObservers(arg);
	  }
}
