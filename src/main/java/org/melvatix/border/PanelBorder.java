package org.melvatix.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * Line border with a title bar of panelHeight pixels along its top edge, filled with a solid color
 * or a gradient and holding an optional aligned title.
 */
public class PanelBorder extends LineBorder implements Border {

	/**
	 *   Serial Version ID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 *   Gradient Direction Top to Bottom
	 */
	public static final int DIRECTION_TOP_BOTTOM	= 0;
	/**
	 *   Gradient Direction Bottom to Top
	 */
	public static final int DIRECTION_BOTTOM_TOP	= 1;
	/**
	 *   Gradient Direction Left to Right
	 */
	public static final int DIRECTION_LEFT_RIGHT	= 2;
	/**
	 *   Gradient Direction Right to Left
	 */
	public static final int DIRECTION_RIGHT_LEFT	= 3;
	/**
	 *   Horizontal Title Alignment to the Left  
	 */
	public static final int HORIZONTAL_LEFT		= 0;
	/**
	 *   Horizontal Title Alignment to the Center 
	 */
	public static final int HORIZONTAL_CENTER	= 1;
	/**
	 *   Horizontal Title Alignment to the Right 
	 */
	public static final int HORIZONTAL_RIGHT	= 2;
	/**
	 *   Vertical Title Alignment to the Top 
	 */
	public static final int VERTICAL_TOP		= 0;
	/**
	 *   Vertical Title Alignment to the Middle 
	 */
	public static final int VERTICAL_MIDDLE		= 1;
	/**
	 *   Vertical Title Alignment to the Bottom 
	 */
	public static final int VERTICAL_BOTTOM		= 2;

	/** 
	 *   Default font for title
	 */
	protected static final Font DEFAULT_FONT 	= new Font( "Dialog", Font.PLAIN, 12 );
	/** 
	 *   Default horizontal padding
	 */
	protected static final int DEFAULT_HORIZONTAL_PADDING = 5;
	/** 
	 *   Default vertical padding 
	 */
	protected static final int DEFAULT_VERTICAL_PADDING = 2;
	/** 
	 *   Default panel height
	 */
	protected static final int DEFAULT_PANEL_HEIGHT = 20;
	/** 
	 *   Default border thickness 
	 */
	protected static final int DEFAULT_THICKNESS = 1;

	/**
	 *   Title to be shown on top of the panel
	 */
	protected String title = null;
	/**
	 *   Font used for the title of the panel
	 */
	protected Font titleFont = DEFAULT_FONT;
	/**
	 *   Color of the title of the panel
	 */
	protected Color titleColor = Color.BLACK;
	/**
	 *   Height of the gradient panel
	 */
	protected int panelHeight = DEFAULT_PANEL_HEIGHT;
	/**
	 *   Horizontal alignment of the title 
	 */
	protected int horizontalAlignment = HORIZONTAL_LEFT;
	/**
	 *   Always in pixels
	 */
	protected int horizontalPadding = DEFAULT_HORIZONTAL_PADDING;
	/**
	 *   Vertical alignment of the title   
	 */
	protected int verticalAlignment = VERTICAL_MIDDLE;
	/**
	 *   Always in pixels
	 */
	protected int verticalPadding = DEFAULT_VERTICAL_PADDING;
	/**
	 *   First color for the gradient on the panel
	 */
	protected Color firstColor = Color.WHITE;
	/**
	 *   Second color for the gradient on the panel
	 */
	protected Color secondColor = Color.WHITE;
	/**
	 *   How the gradient is drawn, Top to Bottom by default  
	 */
	protected int direction = DIRECTION_TOP_BOTTOM;
	/**
	 *   Inner Background of the panel
	 */
	protected Color innerBackground = null;
	/**
	 *   Outer Background of the panel
	 */
	protected Color outerBackground = null;

	/**
	 * 	 Constructor for the panel border without title, and a default height
	 * @param lineColor The color of the surrounding lines
	 */
	public PanelBorder( Color lineColor ) {
		this( lineColor, DEFAULT_THICKNESS, DEFAULT_PANEL_HEIGHT );
	}

	/**
	 * Constructor for the panel border with provided panel height and thickness
	 * @param lineColor
	 * @param thickness
	 * @param panelHeight
	 */
	public PanelBorder( Color lineColor, int thickness, int panelHeight ) {
		super( lineColor, thickness, false );
		this.panelHeight = panelHeight;
	}

    /* (non-Javadoc)
     * @see javax.swing.border.Border#getBorderInsets(java.awt.Component)
     */
    public Insets getBorderInsets(Component c) {
        // The top inset covers both the line and the title bar so the content begins below the
        // bar.
        return new Insets( this.thickness+panelHeight, this.thickness, this.thickness, this.thickness);
    }
    
    /**
     * Fills the caller's Insets in place, with the same values as the single argument form.
     */
    public Insets getBorderInsets(Component c, Insets insets) {
        insets.bottom = thickness;
        insets.right = thickness;
        insets.left = thickness;
        insets.top = this.thickness+this.panelHeight;
        return insets;
    }
    /* (non-Javadoc)
     * @see javax.swing.border.Border#paintBorder(java.awt.Component, java.awt.Graphics, int, int, int, int)
     */
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height ) {
		Color old = g.getColor();
		Color colorOne = getFirstColor();
		Color colorTwo = getSecondColor();
		// The corner arc is half the title bar height, so the rounded top corners are about as
		// tall as the bar; a 0 height bar uses an arc of 10.
		int curveRad = panelHeight/2;
		if( panelHeight == 0 ) curveRad = 10;
		if( roundedCorners && getOuterBackground() != null ) {
			g.setColor( getOuterBackground() );
			// The outer background fills only around the rounded corners, meaning in the strips
			// outside the arcs at the top and bottom.
			g.fillRect( x, y, width, panelHeight-curveRad );
			g.fillRect( x, y+height-curveRad, width, panelHeight-curveRad );
		}
		if( getInnerBackground() != null ) {
			g.setColor( getInnerBackground() );
			if( !roundedCorners ) {
				g.fillRect( x, y, width, height );
			}
			else {
				g.fillRoundRect( x, y, width, height, curveRad, curveRad );
			}
		}
		// Equal colors use a plain fill and skip building a GradientPaint.
		if( colorOne.equals( colorTwo )) {
			g.setColor( colorOne );
			if( !roundedCorners ) {
				g.fillRect( x, y, width, panelHeight );
			}
			else {
				// The rounded fill rounds every corner, so the fillRect after it covers the lower
				// half of the bar again to make the bottom edge square.
				g.fillRoundRect( x, y+1, width, panelHeight-1, curveRad, curveRad );
				g.fillRect( x, y+curveRad, width, panelHeight-curveRad );
			}
		}
		else {
			Point points[] = getGradientPoints( x, y, width, panelHeight );
			Graphics2D g2D = (Graphics2D) g;
			// Non-cyclic paint, so points past the end point keep the second color.
			GradientPaint gPaint = new GradientPaint( points[0], colorOne,
				points[1], colorTwo, false);
			g2D.setPaint( gPaint );
			if( !roundedCorners ) {
				g2D.fillRect( x, y, width, panelHeight );
			}
			else {
				// As in the solid case, the rectangle drawn next squares off the bottom corners of
				// the bar.
				g2D.fillRoundRect( x, y, width, panelHeight, curveRad+1, curveRad );
				g2D.fillRect( x, y+curveRad, width, panelHeight-curveRad );
			}
		}
		// The line is drawn after the fills so it stays on top of the background and the bar.
		g.setColor( lineColor );
		// A one pixel outline per unit of thickness, each moved one pixel inward.
		for( int i=0; i<thickness; i++) {
			if( !roundedCorners ) {
				g.drawRect( x+i, y+i, width-i-i-1, height-i-i-1 );
			}
			else {
				g.drawRoundRect( x+i, y+i, width-i-i-1, height-i-i-1, curveRad, curveRad );
			}
		}
		// A null or empty title draws no text.
		if( (title != null) && (title.length() > 0) ) {
			g.setFont( getTitleFont() );
			g.setColor( getTitleColor() );
			Point pos = getTitlePosition( title, x, y, width, panelHeight, g.getFontMetrics() );
			g.drawString(title, pos.x, pos.y );
		}
		// The Graphics color is put back because the same Graphics object is used after the border
		// is painted.
		g.setColor( old );
	}

	/**
	 * 	Method that gets the position where the title will be drawn, based on the alignments
	 * @param title
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param fontMetrics
	 * @return
	 */
	private Point getTitlePosition( String title, int x, int y, int width, int height, FontMetrics fontMetrics ) {
		Point position = new Point( x, y );
		int titleWidth = fontMetrics.stringWidth( title );
		// This is ascent minus descent, the height the glyphs rise above the baseline once the
		// descent is taken off, and it is used to center text vertically.
		int ascent = fontMetrics.getAscent()-fontMetrics.getDescent();
		switch( horizontalAlignment ) {
			case HORIZONTAL_RIGHT:
				// Right alignment keeps horizontalPadding free on the right; if the title is wider
				// than the bar it starts at the left edge.
				int rest = width - titleWidth - horizontalPadding;
				position.x = rest >= 0 ? position.x+rest : position.x;
				break;
			case HORIZONTAL_CENTER:
				rest = (width/2) - (titleWidth/2);
				position.x = rest >= 0 ? position.x+rest : position.x;
				break;
			case HORIZONTAL_LEFT:
			default:
				// Left alignment keeps horizontalPadding free on the left.
				position.x += horizontalPadding;
			}
		switch( verticalAlignment ) {
			case VERTICAL_MIDDLE:
			default:
				// The baseline goes below the middle by half the adjusted ascent; for a 30 pixel
				// bar and an adjusted ascent of 9 the baseline sits at 15 + 5 = 20, clamped to the
				// bar bottom.
				int y_rest = (height/2)+(int) Math.round(ascent/2.0 );
				position.y = (y_rest <= height) ? position.y+y_rest : position.y+height;
				break;
			case VERTICAL_BOTTOM:
				// Bottom alignment puts the baseline verticalPadding above the bar bottom, or at
				// the top if the bar is shorter than the padding.
				int rest = height-verticalPadding;
				position.y = (rest >= 0) ? position.y+rest : position.y;
				break;
			case VERTICAL_TOP:
				rest = ascent + verticalPadding;
				position.y = (rest <= height) ? position.y + rest : position.y+height;
			}
		return position;
	}

	/**
	 * 	Method to get the start and ending points for the gradient fill.
	 * The result should always be a two element array.
	 * @param x position of the title top left point
	 * @param y position of the title top left point
	 * @param width of the title bar
	 * @param height of the title bar
	 * @return An array of two Points, start and end
	 */
	private Point[] getGradientPoints(int x, int y, int width, int height) {
		Point points[] = null;
		// Start and end points follow the direction constant, spanning the full bar width or
		// height; unknown values draw top to bottom.
		switch( direction ) {
			case DIRECTION_BOTTOM_TOP:
				points =  new Point[] {
					new Point( x, y+height ),
					new Point( x, y )
				};
				break;
			case DIRECTION_LEFT_RIGHT:
				points = new Point[] {
					new Point( x, y ),
					new Point( x+width, y )
				};
				break;
			case DIRECTION_RIGHT_LEFT:
				points = new Point[] {
					new Point( x+width, y ),
					new Point( x, y )
				};
				break;
			case DIRECTION_TOP_BOTTOM:
			default:
				points = new Point[] {
					new Point( x, y ),
					new Point( x, y+height )
				};
		}
		return points;
	}

	/**
	 * @return Returns the title.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param _title The title to set.
	 */
	public void setTitle(String _title) {
		title = _title;
	}

	/**
	 * Method used to set all title properties at the same time.
	 * @param _title
	 * @param font
	 * @param color
	 */
	public void setTitle( String _title, Font font, Color color ) {
		setTitle( _title );
		setTitleFont( font );
		setTitleColor( color );
	}
	/**
	 * 	@return Returns the titleFont.
	 */
	public Font getTitleFont() {
		// A null font is replaced by the default here, so painting always has a font.
		if( titleFont == null ) {
			titleFont = DEFAULT_FONT;
		}
		return titleFont;
	}

	/**
	 * 	@param titleFont The titleFont to set.
	 */
	public void setTitleFont( Font _titleFont) {
		titleFont = _titleFont;
	}

	/**
	 * 	@return Returns the titleColor.
	 */
	public Color getTitleColor() {
		if( titleColor == null ) {
			titleColor = Color.BLACK;
		}
		return titleColor;
	}

	/**
	 * 	@param titleColor The titleColor to set.
	 */
	public void setTitleColor( Color _titleColor) {
		titleColor = _titleColor;
	}

	/**
	 * Method to set the line color only
	 * @param color
	 */
	public void setLineColor( Color color ) {
		lineColor = color;
	}

	/**
	 * @return the panelHeight
	 */
	public int getPanelHeight() {
		return panelHeight;
	}

	/**
	 * @param panelHeight the panelHeight to set
	 */
	public void setPanelHeight(int panelHeight) {
		this.panelHeight = panelHeight;
	}

	/** 
	 *  @return Returns the firstColor.
	 */
	public Color getFirstColor() {
		// A null color falls back to white here; with both colors null the bar is filled with
		// solid white.
		if( firstColor == null ) {
			firstColor = Color.WHITE;
		}
		return firstColor;
	}

	/**
	 *  @param firstColor The firstColor to set.
	 */
	public void setFirstColor(Color _firstColor) {
		firstColor = _firstColor;
	}

	/**
	 * @return Returns the secondColor.
	 */
	public Color getSecondColor() {
		if( secondColor == null ) {
			secondColor = Color.WHITE;
		}
		return secondColor;
	}

	/**
	 * @param secondColor The secondColor to set.
	 */
	public void setSecondColor(Color _secondColor) {
		secondColor = _secondColor;
	}
	
	/**
	 * Set the color values of this panel.
	 * @param _firstColor is the first Color that shall fill 
	 *        the gradient working from upper left corner
	 * @param _secondColor is the Color that shall fill
	 *        the gradient at the other end, depending on the 
	 *        gradient direction.
	 */
	public void setColors( Color _firstColor, Color _secondColor ) {
		setFirstColor( _firstColor );
		setSecondColor( _secondColor );
	}

	/**
	 * All in one method to set gradient properties
	 * @param one color
	 * @param two color
	 * @param direction gradient
	 */
	public void setGradient( Color one, Color two, int _direction ) {
		setFirstColor( one );
		setSecondColor( two );
		setGradientDirection( _direction );
	}

	/**
	 * @return Returns the direction.
	 */
	public int getGradientDirection() {
		return direction;
	}

	/**
	 * @param direction The direction to set.
	 */
	public void setGradientDirection( int _gradientDirection ) {
		direction = _gradientDirection;
	}

	/**
	 * @return Returns the horizontalAlignment.
	 */
	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}

	/**
	 * @param _horizontalAlignment The horizontalAlignment to set.
	 */
	public void setHorizontalAlignment(int _horizontalAlignment) {
		horizontalAlignment = _horizontalAlignment;
	}

	/**
	 * @return Returns the verticalAlignment.
	 */
	public int getVerticalAlignment() {
		return verticalAlignment;
	}

	/**
	 * @param _verticalAlignment The verticalAlignment to set.
	 */
	public void setVerticalAlignment(int _verticalAlignment) {
		verticalAlignment = _verticalAlignment;
	}

	/**
	 * Method to set the title alignment in both horizontal
	 * and vertical dimensions.
	 * @param horizontal
	 * @param vertical
	 */
	public void setTitleAlignment( int horizontal, int vertical ) {
		setHorizontalAlignment( horizontal );
		setVerticalAlignment( vertical );
	}

	/**
	 * Method to have an independent internal panel background color
	 * @return Returns the innerBackground.
	 */
	public Color getInnerBackground() {
		return innerBackground;
	}

	/**
	 * @param innerBackground The innerBackground to set.
	 */
	public void setInnerBackground(Color innerBackground) {
		this.innerBackground = innerBackground;
	}

	/**
	 * Method to have an independent external panel background color.
	 * This color is used when the corners are rounded.
	 * @return Returns the outerBackground.
	 */
	public Color getOuterBackground() {
		return outerBackground;
	}

	/**
	 * @param outerBackground The outerBackground to set.
	 */
	public void setOuterBackground(Color outerBackground) {
		this.outerBackground = outerBackground;
	}

	/**
	 * Method to set the outer and inner background of the panel.
	 * @param _outerBackground
	 * @param _innerBackgroud
	 */
	public void setBackground( Color _outerBackground, Color _innerBackgroud ) {
		outerBackground = _outerBackground;
		innerBackground = _innerBackgroud;
	}

	/**
	 * @param roundedCorners The roundedCorners to set.
	 */
	public void setRoundedCorners(boolean roundedCorners) {
		this.roundedCorners = roundedCorners;
	}

	/**
	 * Method to set all the panel properties at a time.
	 * @param firstColor of the panel gradient
	 * @param secondColor of the panel gradient
	 * @param titleColor of the panel
	 * @param lineColor surrounding the panel
	 * @param direction of the panel gradient
	 * @param roundedCorners of the panel
	 */
	public void setPanelProperties( Color firstColor, Color secondColor, Color titleColor, Color lineColor, int direction, 
			boolean roundedCorners ) {
		// Fields are set directly without the setters, so null colors stay null until the getters
		// replace them at paint time.
		this.firstColor 	= firstColor;
		this.secondColor 	= secondColor;
		this.titleColor 	= titleColor;
		this.lineColor 		= lineColor;
		this.direction 		= direction;
		this.roundedCorners = roundedCorners;
	}

}
