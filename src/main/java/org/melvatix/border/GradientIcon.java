package org.melvatix.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.Icon;

/**
 * Icon that fills its whole size with a two-color gradient and can draw a solid frame of a given
 * thickness around it.
 */
public class GradientIcon implements Icon {


	/**
	 *   Gradient Direction Left to Right
	 */
	public static final int DIRECTION_LEFT_RIGHT = 0;
	/**
	 *   Gradient Direction Top to Bottom
	 */
	public static final int DIRECTION_TOP_BOTTOM = 1;
	/**
	 *   Width of the Icon
	 */
	protected int width = 0;
	/**
	 *   Height of the Icon
	 */
	protected int height = 0;
	/**
	 *   First Color of the gradient
	 */
	protected Color firstColor = Color.WHITE;
	/**
	 *   Second Color of the gradient
	 */
	protected Color secondColor = Color.WHITE;
	/**
	 *   Direction of the gradient
	 */
	protected int direction = DIRECTION_TOP_BOTTOM;
	/**
	 *   Border Thickness (if 0, no border will be painted)
	 */
	protected int borderThickness = 0;
	/**
	 *   Border Color
	 */
	protected Color borderColor = Color.BLACK;

	/**
	 * Constructor for the GradientIcon.
	 * @param width for the Icon
	 * @param height for the Icon
	 * @param firstColor for the gradient
	 * @param secondColor for the gradient
	 */
	public GradientIcon( int width, int height, Color firstColor,
			Color secondColor ) {
		this.width 		= width;
		this.height 	= height;
		this.firstColor = firstColor;
		this.secondColor = secondColor;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
	 */
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// The gradient area shrinks by the frame on both sides; for a 20 wide icon with thickness
		// 3 the fill is 14 wide, and clamps to 0 when the frame is thicker than half the icon.
		int width = this.width - ( 2 * borderThickness );
		if( width < 0 ) width = 0;
		int height = this.height - ( 2 * borderThickness );
		if( height < 0 ) height = 0;
		// Gradient points start where the fill starts, inside the frame.
		Point points[] = getGradientPoints( x+borderThickness, y+borderThickness, width, height );
		Graphics2D g2 = (Graphics2D) g;
		// Cyclic paint, so the colors repeat beyond the end point rather than staying at the
		// second color.
		GradientPaint gp = new GradientPaint( points[0],
			firstColor, points[1], secondColor, true );
		g2.setPaint( gp );
		g2.fillRect( x+borderThickness, y+borderThickness, width, height);
		if( borderThickness > 0 ) {
			g.setColor( borderColor );
			// Each pass draws a one pixel rectangle one step further in, so thickness 3 gives
			// three nested outlines on the full icon size.
			for( int i=0; i<borderThickness; i++ ) {
				g.drawRect( x+i, y+i, this.width-i-i-1, this.height-i-i-1 );
			}
		}
	}

	/**
	 * Method to get the start and ending points for the gradient fill.
	 * The result should always be a two element array.
	 * @param x position of the paint icon
	 * @param y position of the paint icon
	 * @param width available for painting
	 * @param height available for painting
	 * @return An array of two Points, start and end
	 */
	private Point[] getGradientPoints( int x, int y, int width, int height ) {
		Point points[] = null;
		switch( direction ) {
			case DIRECTION_LEFT_RIGHT:
				points = new Point[] {
					new Point( x, y ),
					new Point( x+width, y )
				};
				break;
			case DIRECTION_TOP_BOTTOM:
			// Unknown direction values are treated as top to bottom.
			default:
				points = new Point[] {
					new Point( x, y ),
					new Point( x, y+height )
				};
		}
		return points;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.Icon#getIconHeight()
	 */
	public int getIconHeight() {
		return this.height;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.Icon#getIconWidth()
	 */
	public int getIconWidth() {
		return this.width;
	}

	/**
	 * Set the border drawn to this icon, if no border is required, Thickness
	 * should be set to zero.
	 * @param color of the border
	 * @param thickness of the border
	 */
	public void setBorder( Color color, int thickness ) {
		this.borderColor = color;
		this.borderThickness = thickness;
		// Negative thickness is stored as 0, which turns the frame off.
		if( this.borderThickness < 0 ) {
			this.borderThickness = 0;
		}
	}

	/**
	 * Set the gradient Direction.	
	 * @param direction
	 */
	public void setGradientDirection( int direction ) {
		this.direction = direction;
	}
}
