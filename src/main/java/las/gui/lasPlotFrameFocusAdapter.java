/*
 * Passes focus-lost events on to the wrapped lasPlotFrame; focus-gained events do nothing.
 */
package las.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class lasPlotFrameFocusAdapter extends FocusAdapter {
	lasPlotFrame adaptee;

	lasPlotFrameFocusAdapter(lasPlotFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
		adaptee.focusLost(e);
  }
}
