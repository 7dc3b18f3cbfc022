/*
 * Opens a demo window with two panels side by side, each framed by a PanelBorder with a 30 pixel
 * title bar titled "Testing" and a top to bottom gradient. The constructor runs initialize, which
 * takes its content pane from getJPanel1; that getter builds the two bordered panels through
 * getJPanel and getJPanel2. Each getter creates its panel on the first call and returns the cached
 * one afterwards.
 */
package org.melvatix.border;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class BorderTest extends JFrame {

	/**
	 *	Serial version UID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 *	Title color of the panel 
	 */
	private final Color textColor 	= new Color(55, 84, 135);
	
	/**
	 *	First gradient color for the panel 
	 */
	private final Color firstColor	= new Color(221, 232, 252);
	
	/**
	 * Second gradient color for the panel
	 */
	private final Color secondColor = new Color(121, 150, 205);
	
	/**
	 *	Line surrounding the panel 
	 */
	private final Color lineColor 	= new Color(99, 99, 132);
	
	/**
	 *	Panel Text Font 
	 */
	private final Font  textFont	= new Font("Arial", Font.BOLD, 12);
	
	private JPanel jPanel = null;
	private JPanel jPanel1 = null;
	private JPanel jPanel2 = null;
	
	
	
	public BorderTest() throws HeadlessException {
		super();
		initialize();
	}
	
	/**
	 * DISPOSE_ON_CLOSE routes the close button here, so closing the frame ends the JVM with status
	 * 0.
	 */
	public void dispose() {
		System.exit( 0 );
	}

	public static void main(String[] args) {
		try{
			new BorderTest();
		}
		catch( Exception e ) {
			// The constructor already shows the frame; a HeadlessException from a missing display
			// is printed here.
			e.printStackTrace();
		}
	}
	
	private void initialize() {
		this.setContentPane( getJPanel1() );
		this.setSize(416, 434);
		this.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
		this.setVisible( true );
	}
	
	private JPanel getJPanel() {
		if( jPanel == null ) {
			jPanel = new JPanel();
			PanelBorder border;
			// Thickness 1 and height 30 give a top inset of 31 and 1 on the other sides, so the
			// 110 by 390 panel keeps 108 by 358 for children.
			border = new PanelBorder(lineColor, 1, 30);
			border.setTitle("Testing", textFont, textColor );
			border.setGradient(firstColor, secondColor, PanelBorder.DIRECTION_TOP_BOTTOM);
			jPanel.setBorder(border);
			jPanel.setPreferredSize(new Dimension(110, 390));
		}

		return jPanel;
	}

	private JPanel getJPanel1() {
		if( jPanel1 == null ) {
			jPanel1 = new JPanel();
			FlowLayout layout = new FlowLayout();
			layout.setHgap(2);
			layout.setVgap(2);
			layout.setAlignment(FlowLayout.LEFT);
			jPanel1.setLayout(layout);
			// Added in this order, the 110 wide panel sits left of the 280 wide one, 2 pixels
			// apart.
			jPanel1.add(getJPanel(), null);
			jPanel1.add(getJPanel2(), null);
		}
		return jPanel1;
	}

	private JPanel getJPanel2() {
		if( jPanel2 == null ) {
			jPanel2 = new JPanel();
			jPanel2.setPreferredSize(new Dimension(280, 390));
			PanelBorder border = new PanelBorder( lineColor, 1, 30);
			border.setTitle("Testing", textFont, textColor);
			border.setGradient(firstColor, secondColor, PanelBorder.DIRECTION_TOP_BOTTOM );
			jPanel2.setBorder(border);
		}
		return jPanel2;
	}

}
