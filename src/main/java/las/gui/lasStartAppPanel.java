/*
 * Builds a white launch panel with an image button and an Enter caption below it. Pressing the
 * image opens a new lasStartFrame on the shared iqstratStruct, after closing any start frame this
 * panel opened before. When a host frame is given, an Exit button is added that closes the open
 * start frame, disposes the host and ends the JVM. Errors during construction are printed, not
 * rethrown.
 */
package las.gui;

import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class lasStartAppPanel extends JPanel implements ActionListener {
	private JFrame parent = null;
	private iqstratStruct stStruct = null;
	/**
	 * The one start frame this panel keeps open, or null; it is replaced on each image-button
	 * press.
	 */
	lasStartFrame frame = null;
	private JButton btn = null;
	private JButton btnExit = new JButton();

	public lasStartAppPanel(JFrame parent, iqstratStruct stStruct) {
		try {
			this.parent = parent;
			this.stStruct = stStruct;

			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		JPanel panel1 = new JPanel();
		JPanel panel2 = new JPanel();
		JLabel label = new JLabel();

		setLayout(new BorderLayout());
		setBackground(Color.white);
		panel1.setLayout(new BorderLayout());
		panel1.setBackground(Color.white);

		// Make the button.
		btn = new JButton(createImageIcon("/images/logdataLg.png"));
		btn.setBackground(Color.white);
		btn.addActionListener(this);

		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setFont(new java.awt.Font("Dialog", Font.BOLD, 20));
		label.setBackground(Color.white);
		label.setText("Enter");

		panel2.setLayout(new GridLayout());
		panel2.setBackground(Color.white);

		// Exit button.
		btnExit.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnExit.setText("Exit");
		btnExit.addActionListener(this);
		this.add(panel1, BorderLayout.CENTER);
		panel1.add(btn, BorderLayout.CENTER);
		panel1.add(label, BorderLayout.SOUTH);

		// The exit button is only shown when hosted in a frame.
		if (parent != null) {
			this.add(panel2, BorderLayout.SOUTH);
			panel2.add(btnExit, null);
		}
	}

	protected ImageIcon createImageIcon(String path) {
		// The path is looked up on the classpath relative to this class, and the leading slash
		// makes it absolute; if it is not found, null is returned and the button shows no image.
		URL imgURL = getClass().getResource(path);
		ImageIcon icon = null;
		if (imgURL != null) {
			icon = new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
		}
		return icon;
	}

	public void close() {
		stStruct = null;

		if (frame != null) {
			frame.close();
		}
		frame = null;

		// Dispose objects.
		btn = null;
		btnExit = null;

		// System.exit runs only when a host frame exists; with no frame, close only drops
		// references.
		if (parent != null) {
			parent.dispose();
			parent = null;
			System.exit(0);
		}
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == btn) {
			// The previous frame is closed first so this panel never holds more than one start
			// frame.
			if (frame != null) {
				frame.close();
			}
			frame = null;

			// Create the start frame.
			frame = new lasStartFrame(stStruct);
		}
		if (e.getSource() == btnExit) {
			close();
		}
	}

}
