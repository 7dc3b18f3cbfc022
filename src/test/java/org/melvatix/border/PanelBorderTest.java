package org.melvatix.border;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Paints PanelBorder into images and reads the pixels back.
 */
public class PanelBorderTest {

	/**
	 *	Color the image holds before the border is painted
	 */
	private static final Color BACKGROUND = Color.GRAY;

	/**
	 * Paints the border over a gray image of the given size.
	 */
	static BufferedImage paint( PanelBorder border, int width, int height ) {
		BufferedImage image = new BufferedImage( width, height, BufferedImage.TYPE_INT_RGB );
		Graphics2D g = image.createGraphics();
		g.setColor( BACKGROUND );
		g.fillRect( 0, 0, width, height );
		// No component is passed, so painting must not need one, and pixels the border leaves
		// alone stay BACKGROUND.
		border.paintBorder( null, g, 0, 0, width, height );
		g.dispose();
		return image;
	}

	/**
	 * Asserts that each channel of the pixel is within tolerance of the expected color.
	 */
	static void assertNear( Color expected, BufferedImage image, int x, int y, int tolerance ) {
		Color actual = new Color( image.getRGB( x, y ) );
		assertTrue( "pixel (" + x + "," + y + ") is " + actual + ", expected " + expected,
			Math.abs( actual.getRed() - expected.getRed() ) <= tolerance
			&& Math.abs( actual.getGreen() - expected.getGreen() ) <= tolerance
			&& Math.abs( actual.getBlue() - expected.getBlue() ) <= tolerance );
	}

	/**
	 * Bounds of the pixels of exactly the given color, or null when there are none.
	 */
	private static Rectangle bounds( BufferedImage image, Color color ) {
		Rectangle bounds = null;
		for( int y=0; y<image.getHeight(); y++ ) {
			for( int x=0; x<image.getWidth(); x++ ) {
				// Only exact matches count, so antialiased text edges in blended colors fall
				// outside the bounds.
				if( image.getRGB( x, y ) == color.getRGB() ) {
					Rectangle pixel = new Rectangle( x, y, 1, 1 );
					bounds = bounds == null ? pixel : bounds.union( pixel );
				}
			}
		}
		return bounds;
	}

	/**
	 * A red "Title" on a 200x60 bar with the given alignments.
	 */
	private static PanelBorder titled( int horizontal, int vertical ) {
		PanelBorder border = new PanelBorder( Color.BLACK, 1, 60 );
		border.setTitle( "Title", null, Color.RED );
		border.setTitleAlignment( horizontal, vertical );
		return border;
	}

	/**
	 * Insets of both forms and the line of the given thickness.
	 */
	@Test
	public void testInsetsAndLine() {
		PanelBorder border = new PanelBorder( Color.BLUE, 3, 20 );
		// The top inset is bar height plus thickness, 20 + 3 = 23, and the other sides are the
		// thickness.
		assertEquals( new Insets( 23, 3, 3, 3 ), border.getBorderInsets( null ) );
		Insets insets = new Insets( 0, 0, 0, 0 );
		// The two-argument form fills and returns the given object.
		assertTrue( insets == border.getBorderInsets( null, insets ) );
		assertEquals( new Insets( 23, 3, 3, 3 ), insets );
		BufferedImage image = paint( border, 100, 80 );
		for( int i=0; i<3; i++ ) {
			assertNear( Color.BLUE, image, 50, i, 0 );
			assertNear( Color.BLUE, image, i, 40, 0 );
			assertNear( Color.BLUE, image, 99-i, 40, 0 );
			assertNear( Color.BLUE, image, 50, 79-i, 0 );
		}
		// The first pixel past the 3-pixel line on the left and at the bottom is left unpainted.
		assertNear( BACKGROUND, image, 3, 40, 0 );
		assertNear( BACKGROUND, image, 50, 76, 0 );
	}

	/**
	 * Solid, gradient and null colored title bars.
	 */
	@Test
	public void testBarFill() {
		PanelBorder border = new PanelBorder( Color.BLACK, 1, 30 );
		border.setColors( Color.GREEN, Color.GREEN );
		BufferedImage image = paint( border, 200, 60 );
		// With a 1-pixel line the bar covers rows 1 to 29 and columns 1 to 198, and row 30 stays
		// background.
		for( int y=1; y<30; y++ ) {
			for( int x=1; x<199; x++ ) {
				assertNear( Color.GREEN, image, x, y, 0 );
			}
		}
		assertNear( BACKGROUND, image, 100, 30, 0 );
		// direction, then the pixel at its start side and the pixel at its end side
		int cases[][] = {
			{ PanelBorder.DIRECTION_TOP_BOTTOM, 100, 1, 100, 29 },
			{ PanelBorder.DIRECTION_BOTTOM_TOP, 100, 29, 100, 1 },
			{ PanelBorder.DIRECTION_LEFT_RIGHT, 1, 15, 198, 15 },
			{ PanelBorder.DIRECTION_RIGHT_LEFT, 198, 15, 1, 15 } };
		for( int i=0; i<cases.length; i++ ) {
			border.setGradient( Color.RED, Color.BLUE, cases[i][0] );
			image = paint( border, 200, 60 );
			assertNear( Color.RED, image, cases[i][1], cases[i][2], 10 );
			assertNear( Color.BLUE, image, cases[i][3], cases[i][4], 10 );
		}
		border.setColors( null, null );
		image = paint( border, 200, 60 );
		// With null colors the bar is filled white.
		assertNear( Color.WHITE, image, 1, 1, 0 );
		assertNear( Color.WHITE, image, 198, 29, 0 );
	}

	/**
	 * The title lands where its alignments put it.
	 */
	@Test
	public void testTitlePlacement() {
		int horizontal[] = { PanelBorder.HORIZONTAL_LEFT, PanelBorder.HORIZONTAL_CENTER,
			PanelBorder.HORIZONTAL_RIGHT };
		for( int i=0; i<3; i++ ) {
			Rectangle title = bounds( paint( titled( horizontal[i], PanelBorder.VERTICAL_MIDDLE ), 200, 100 ), Color.RED );
			assertTrue( title.y + title.height <= 60 );
			// Thirds of the 200-pixel width map the title's centre to 0, 1 or 2, so a centre at
			// 150 gives 450 / 200 = 2.
			assertEquals( "horizontal " + i, i, ( title.x + title.width/2 ) * 3 / 200 );
		}
		int vertical[] = { PanelBorder.VERTICAL_TOP, PanelBorder.VERTICAL_MIDDLE,
			PanelBorder.VERTICAL_BOTTOM };
		for( int i=0; i<3; i++ ) {
			Rectangle title = bounds( paint( titled( PanelBorder.HORIZONTAL_LEFT, vertical[i] ), 200, 100 ), Color.RED );
			assertTrue( title.y + title.height <= 60 );
			// The same holds for the 60-pixel bar, where a centre at 30 gives 90 / 60 = 1.
			assertEquals( "vertical " + i, i, ( title.y + title.height/2 ) * 3 / 60 );
		}
		// What was painted before does not move the title.
		PanelBorder border = titled( PanelBorder.HORIZONTAL_LEFT, PanelBorder.VERTICAL_MIDDLE );
		paint( border, 200, 100 );
		// Changing the alignment after a paint must give the same red bounds as a border built
		// right-aligned.
		border.setHorizontalAlignment( PanelBorder.HORIZONTAL_RIGHT );
		assertEquals( bounds( paint( titled( PanelBorder.HORIZONTAL_RIGHT, PanelBorder.VERTICAL_MIDDLE ), 200, 100 ), Color.RED ),
			bounds( paint( border, 200, 100 ), Color.RED ) );
	}

	/**
	 * An empty or null title draws nothing.
	 */
	@Test
	public void testNoTitle() {
		PanelBorder border = titled( PanelBorder.HORIZONTAL_LEFT, PanelBorder.VERTICAL_MIDDLE );
		border.setTitle( "" );
		// bounds is null when no pixel is exactly red.
		assertNull( bounds( paint( border, 200, 100 ), Color.RED ) );
		border.setTitle( null );
		assertNull( bounds( paint( border, 200, 100 ), Color.RED ) );
	}

	/**
	 * Rounded corners show the outer background, the inside the inner one.
	 */
	@Test
	public void testRoundedCorners() {
		PanelBorder border = new PanelBorder( Color.BLACK, 1, 30 );
		border.setGradient( Color.RED, Color.BLUE, PanelBorder.DIRECTION_LEFT_RIGHT );
		border.setRoundedCorners( true );
		border.setBackground( Color.GREEN, Color.YELLOW );
		BufferedImage image = paint( border, 200, 100 );
		// Corners cut off by the rounding show the outer background, and the area inside the line
		// below the bar shows the inner one.
		assertNear( Color.GREEN, image, 0, 0, 0 );
		assertNear( Color.GREEN, image, 199, 99, 0 );
		assertNear( Color.YELLOW, image, 100, 60, 0 );
		PanelBorder properties = new PanelBorder( Color.WHITE, 1, 30 );
		properties.setPanelProperties( Color.RED, Color.BLUE, Color.BLACK, Color.BLACK,
			PanelBorder.DIRECTION_LEFT_RIGHT, true );
		properties.setBackground( Color.GREEN, Color.YELLOW );
		// The combined setter must give the same image, pixel for pixel, as the separate setters,
		// despite the white line given to the constructor.
		BufferedImage other = paint( properties, 200, 100 );
		for( int y=0; y<100; y++ ) {
			for( int x=0; x<200; x++ ) {
				assertEquals( image.getRGB( x, y ), other.getRGB( x, y ) );
			}
		}
	}
}
