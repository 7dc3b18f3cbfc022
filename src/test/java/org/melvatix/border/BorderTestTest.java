package org.melvatix.border;

import static org.junit.Assert.assertEquals;
import static org.melvatix.border.PanelBorderTest.assertNear;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Opens the demo frame and paints its content pane into an image.
 */
public class BorderTestTest {

	/**
	 * The demo frame holds two panels framed by a gradient PanelBorder.
	 */
	@Test
	public void testDemoFrame() throws Exception {
		BorderTest frame = new BorderTest();
		try {
			assertEquals( new Dimension( 416, 434 ), frame.getSize() );
			assertEquals( JFrame.DISPOSE_ON_CLOSE, frame.getDefaultCloseOperation() );
			Container content = frame.getContentPane();
			assertEquals( 2, content.getComponentCount() );
			// The constructor must have laid out the content pane, because a zero width or height
			// makes BufferedImage throw.
			BufferedImage image = new BufferedImage( content.getWidth(), content.getHeight(),
				BufferedImage.TYPE_INT_RGB );
			Graphics2D g = image.createGraphics();
			// On the event thread, which paints the shown frame through the same back buffer.
			SwingUtilities.invokeAndWait( () -> content.paint( g ) );
			// Released before the checks, since the image keeps the painted pixels.
			g.dispose();
			int widths[] = { 110, 280 };
			for( int i=0; i<2; i++ ) {
				JComponent panel = (JComponent) content.getComponent( i );
				assertEquals( widths[i], panel.getWidth() );
				PanelBorder border = (PanelBorder) panel.getBorder();
				assertEquals( "Testing", border.getTitle() );
				assertEquals( 31, border.getBorderInsets( panel ).top );
				// Rows 1 and 29 sample near the top and bottom of the 31-pixel top inset, three
				// pixels in from the panel's right edge.
				int x = panel.getX() + panel.getWidth() - 3;
				assertNear( new Color( 221, 232, 252 ), image, x, panel.getY() + 1, 6 );
				assertNear( new Color( 121, 150, 205 ), image, x, panel.getY() + 29, 6 );
			}
		}
		finally {
			// dispose() would exit the JVM.
			frame.setVisible( false );
		}
	}
}
