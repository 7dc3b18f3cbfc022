package org.melvatix.border;

import static org.junit.Assert.assertEquals;
import static org.melvatix.border.PanelBorderTest.assertNear;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Paints GradientIcon into images and reads the pixels back.
 */
public class GradientIconTest {

	/**
	 * Paints the icon at the origin of an image of its own size.
	 */
	private static BufferedImage paint( GradientIcon icon ) {
		BufferedImage image = new BufferedImage( icon.getIconWidth(), icon.getIconHeight(),
			BufferedImage.TYPE_INT_RGB );
		Graphics2D g = image.createGraphics();
		// No component is passed, so painting must not need one.
		icon.paintIcon( null, g, 0, 0 );
		g.dispose();
		return image;
	}

	/**
	 * Size and fill of an icon without a frame, in both directions.
	 */
	@Test
	public void testFill() {
		GradientIcon icon = new GradientIcon( 20, 10, Color.WHITE, Color.BLACK );
		assertEquals( 20, icon.getIconWidth() );
		assertEquals( 10, icon.getIconHeight() );
		BufferedImage image = paint( icon );
		assertNear( Color.WHITE, image, 10, 0, 0 );
		// Ten rows end one step short of black, which is 255 / 10 ≈ 26 per channel.
		assertNear( Color.BLACK, image, 10, 9, 26 );
		icon.setGradientDirection( GradientIcon.DIRECTION_LEFT_RIGHT );
		image = paint( icon );
		assertNear( Color.WHITE, image, 0, 5, 0 );
		// Twenty columns give a step of 255 / 20 ≈ 13.
		assertNear( Color.BLACK, image, 19, 5, 13 );
	}

	/**
	 * The frame rings and the fill inside them.
	 */
	@Test
	public void testFrame() {
		GradientIcon icon = new GradientIcon( 20, 20, Color.WHITE, Color.BLACK );
		icon.setBorder( Color.RED, 3 );
		BufferedImage image = paint( icon );
		// Each of the three rings is checked at the middle of every side.
		for( int i=0; i<3; i++ ) {
			assertNear( Color.RED, image, 10, i, 0 );
			assertNear( Color.RED, image, i, 10, 0 );
			assertNear( Color.RED, image, 19-i, 10, 0 );
			assertNear( Color.RED, image, 10, 19-i, 0 );
		}
		// The 14 pixel fill runs from the first color to within a step of the second.
		assertNear( Color.WHITE, image, 10, 3, 0 );
		assertNear( Color.BLACK, image, 10, 16, 19 );
		icon.setGradientDirection( GradientIcon.DIRECTION_LEFT_RIGHT );
		image = paint( icon );
		assertNear( Color.WHITE, image, 3, 10, 0 );
		assertNear( Color.BLACK, image, 16, 10, 19 );
		// A negative thickness draws no frame, so the corner pixel takes the first fill color.
		icon.setBorder( Color.RED, -2 );
		assertNear( Color.WHITE, paint( icon ), 0, 0, 0 );
	}
}
