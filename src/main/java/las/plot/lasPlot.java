package las.plot;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import plot.plotSymbol;
import plot.plotSymbolStruct;
import plot.plotXYStruct;

/**
 * Canvas that draws an XY scatter plot from a plotXYStruct, with a grid, titles, a legend column
 * to the right and a circle of chosen radius around the point X = Y = 0.
 */
public class lasPlot extends Canvas {
	// ----- definitions
	private int			iPlot	= -1;		// lasPlot index used by main
	/**
	 * Held by reference, so the title and axis setters also change the caller's struct.
	 */
	private plotXYStruct	stPlot	= null;		// everything about the plot

	/**
	 * Points are drawn only when dStart <= depth < dEnd, so with both left at 0.0 nothing is drawn
	 * until setDepths is called.
	 */
	private double dStart	= 0.0;			// start depth for drawing
	private double dEnd		= 0.0;			// end depth for drawing
	private double dRadius	= 0.0;			// circle radius on depth plot
	private int		iXo		= 0;			// center of radius - X coordinates
	private int		iYo		= 0;			// center of radius - Y coordinates
	private int		iCircle	= 360;			// number of polygon vertices for radius
	/**
	 * Stay null until setRadius runs, and draw passes them to drawPolygon, so setRadius must be
	 * called before the first paint.
	 */
	private int[]	iXb		= null;			// X values for radius polygon
	private int[]	iYb		= null;			// Y values for radius polygon

	
	private int	iXBegin		= 80;	// starting pixel for X axis
	private int	iYBegin		= 60;	// starting pixel for Y axis
	private int	iWidth		= 550;	// width of plot window
	private int	iHeight		= 550;	// heigth of plot window
	
	private int		iRows	= 0;				// number of pts in each array
	private int[]	iX;
	private int[]	iY;
	
	private plotSymbolStruct[]	stSymbol;
	private int					iLegend	= 0;
	private plotSymbolStruct[]	stLegend;

	// drawing symbols on plots
	private plotSymbol			pSymbol	= new plotSymbol();

	public lasPlot( int iPlot, plotXYStruct stPlot ) {
		setBackground( Color.white );
		this.iPlot = iPlot;
		this.stPlot = stPlot;
		
		// set width and height of plot area
		if( stPlot.iWidth != 0 ) iWidth = stPlot.iWidth;
		if( stPlot.iHeight != 0 ) iHeight = stPlot.iHeight;
		
		// store the data--just copies references
		iRows = stPlot.iRows;
		if( stPlot.stSymbols != null ) stSymbol = stPlot.stSymbols;
		iLegend = stPlot.iLegend;
		if( stPlot.stLegend != null ) stLegend = stPlot.stLegend;
		
		// convert data from units to pixels
		convertDataToPixels();
	} // end lasPlot, Constructor
	
	public void close() {
		stPlot = null;
		iXb = null;
		iYb = null;
		iX = null;
		iY = null;
		stSymbol = null;
		stLegend = null;
		if( pSymbol != null ) pSymbol.close();
		pSymbol = null;
	} // end close
	
	// local routines
	/**
	 * This method converts the x,y values for all data points from user units
	 * to pixels for painting on the screen.
	 */
	private void convertDataToPixels() {
		// Maps data to pixels across iWidth by iHeight, offset by iXBegin and iYBegin. Each axis
		// needs maximum != minimum, and a log axis needs positive limits and values.
		int		i			= 0;
		int		iWidth2 	= 0;
		double	dLogMax		= 0.0;			// maximum value (10^x format)
		double	dLogMin		= 0.0;			// minimum value (10^x format)
		double	dLogNew		= 0.0;			// value to position (10^x format)
		double	dLogCycle	= 0.0;			// difference in maximum and minimum
		
		// --- assign memory to hold pixel values for data points ---
		iRows = stPlot.iRows;
		iX = new int[ iRows ];
		iY = new int[ iRows ];
		
		// --- convert all data values ---
		
		// convert x data units to pixels
		if( stPlot.iXLog == plotXYStruct.LINEAR ) {
			// Linear example: min -10, max 10, iWidth 550, x = 0 gives 275, so iX = 80 + 275 =
			// 355.
			for( i = 0; i < iRows; i++ ) {
				iWidth2 = (int)(iWidth * ( stPlot.dX[i] - stPlot.dXMinimum ) /
						( stPlot.dXMaximum - stPlot.dXMinimum ));
				iX[i] = iXBegin + iWidth2;
			} // for each data point
			} // normal X units
		else {
			// Base 10 logarithm taken as ln(v) / ln(10); the position is the fraction of the
			// decade span.
			dLogMax = Math.log( stPlot.dXMaximum ) / Math.log( 10.0 );
			dLogMin = Math.log( stPlot.dXMinimum ) / Math.log( 10.0 );
			for( i = 0; i < iRows; i++ ) {
				dLogNew = Math.log( stPlot.dX[i] ) / Math.log( 10.0 );
				iWidth2 = (int)(iWidth * ( dLogNew - dLogMin ) /
						( dLogMax - dLogMin ));
				iX[i] = iXBegin + iWidth2;
			} // for each data point
		} // log cycle X units
		
		// convert y data units to pixels
		if( stPlot.iYLog == plotXYStruct.LINEAR ) {
			for( i = 0; i < iRows; i++ ) {
				iWidth2 = (int)(iHeight * ( stPlot.dY[i] - stPlot.dYMinimum ) /
						( stPlot.dYMaximum - stPlot.dYMinimum ));
				// Screen Y grows downward, so the offset is subtracted from the bottom edge. y =
				// min gives 610 and y = max gives 60 with the defaults.
				iY[i] = iHeight + iYBegin - iWidth2;
			} // for each data point
		} // normal Y units
		else {
			dLogMax = Math.log( stPlot.dYMaximum ) / Math.log( 10.0 );
			dLogMin = Math.log( stPlot.dYMinimum ) / Math.log( 10.0 );
			dLogCycle = dLogMax - dLogMin;
			for( i = 0; i < iRows; i++ ) {
				dLogNew = Math.log( stPlot.dY[i] ) / Math.log( 10.0 );
				iWidth2 = (int)(iHeight * ( dLogNew - dLogMin ) / dLogCycle );
				iY[i] = iHeight + iYBegin - iWidth2;
			} // for each data point
		} // log cycle Y units
		
	} // end convertDataToPixels

	public int getPlotWidth() {
		// 200 extra pixels hold the legend column to the right of the plot.
		return( iXBegin + iWidth + 200 ); // plot width + legend
	} // end getPlotWidth

	public int getPlotHeight() {
		return( iYBegin + iHeight );
	} // end getPlotHeight
	
	// image saving routines
	public BufferedImage getImage() {
		BufferedImage		img	= null;
		Graphics2D			g2	= null;
		// Uses the component's current size, so the canvas must be sized first; BufferedImage
		// rejects a zero width or height.
		int					iWidth2 	= getWidth();
		int					iHeight2 	= getHeight();

		img = new BufferedImage( iWidth2, iHeight2, BufferedImage.TYPE_INT_RGB );
		g2 = img.createGraphics();
		g2.setColor( Color.white );
		// Fill first so areas paint leaves untouched come out white, not black.
		g2.fillRect( 0,  0, iWidth2, iHeight2 );
		paint( g2 );
		g2.dispose();
		return( img );
	} // end getImage

	// ---------------------------------------------------------------
	// Routines below this line change the appearance of the plot
	// ---------------------------------------------------------------

	public void setTitle1(String s) {
		stPlot.sTitle1 = new String( s );
		repaint();
	} // end setTitle1
	
	public void setTitle2(String s) {
		stPlot.sTitle2 = new String( s );
		repaint();
	} // end setTitle2
	
	public void setTitle3(String s) {
		stPlot.sTitle3 = new String( s );
		repaint();
	} // end setTitle3
	
	public void setAxes( double dMax, double dIncrement ) {
		// Both axes get the same symmetric range, -dMax to dMax, which keeps the radius circle
		// round when the plot is square.
		double	dMin	= -1.0 * dMax;
		
		// linear cycles in both X and Y directions
		stPlot.dXMaximum = dMax;
		stPlot.dXMinimum = dMin;
		stPlot.dXIncrement = dIncrement;
		stPlot.dYMaximum = dMax;
		stPlot.dYMinimum = dMin;
		stPlot.dYIncrement = dIncrement;
		
		convertDataToPixels();
		
		// repaint to force the changes
		repaint();
	} // end setAxes
	
	/**
	 * This method changes parameters for the X axis.
	 * 
	 * @param s String - X axis label
	 * @param iType int - 0 = normal; anything else = log
	 * @param dMax double - maxium value on X axis
	 * @param dMin double - minimum X axis value
	 * @param dIncrement double - linear X axis increment
	 * @param iCycle int - number of log cycles
	 */
	public void setXAxis( String s, int iType, double dMax, double dMin,
			double dIncrement, int iCycle ) {
		stPlot.sXAxis      = new String( s );
		stPlot.iXLog       = iType;
		stPlot.dXMaximum   = dMax;
		stPlot.dXMinimum   = dMin;
		stPlot.dXIncrement = dIncrement;
		stPlot.iXCycles    = iCycle;
		
		convertDataToPixels();
		
		// repaint to force the changes
		repaint();
	} // end setXAxis
	
	/**
	 * This method changes parameters for the Y axis.
	 * 
	 * @param s String - Y axis label
	 * @param iType int - 0 = normal; anything else = log
	 * @param dMax double - maxium value on Y axis
	 * @param dMin double - minimum Y axis value
	 * @param dIncrement double - linear Y axis increment
	 * @param iCycle int - number of log cycles
	 */
	public void setYAxis( String s, int iType, double dMax, double dMin,
			double dIncrement, int iCycle ) {
		stPlot.sYAxis      = new String( s );
		stPlot.iYLog       = iType;
		stPlot.dYMaximum   = dMax;
		stPlot.dYMinimum   = dMin;
		stPlot.dYIncrement = dIncrement;
		stPlot.iYCycles    = iCycle;
		
		convertDataToPixels();
		
		// repaint to force the changes
		repaint();
	} // end setYAxis
	
	public void setData( plotXYStruct stNew ) {
		// keep X,Y axis configuration
		double	dMax	= stPlot.dXMaximum;
		double	dIncrement = stPlot.dXIncrement;
		
		// store new data
		stPlot = stNew;
		iRows = stPlot.iRows;
		iLegend = stPlot.iLegend;
		if( stPlot.stLegend != null ) stLegend = stPlot.stLegend;
		if( stPlot.stSymbols != null ) stSymbol = stPlot.stSymbols;
		
		// set radius, which may have already been set
		setAxes( dMax, dIncrement );	// this converts data to pixels
		// Must follow setAxes, because the circle center and vertices depend on the axis ranges
		// just set.
		setRadius( dRadius );
		
		// force repaint
		repaint();
	} // end setData
	
	/**
	 * This method sets displays only a subset of the data points.
	 */
	public void setDepths( double dStart, double dEnd ) {
		this.dStart = dStart;
		this.dEnd = dEnd;
		
		// Example: 100.0 and 200.0 give the third title 100.0' to 200.0'.
		stPlot.sTitle3 = new String( "" + dStart + "' to " + dEnd + "'" );
		
		// force repaint
		repaint();
	} // end setDepths
	
	/**
	 * This method adds a circle to the plot, for measuring distance from the
	 * center of the plot.
	 * 
	 * @param dRadius double - radius of the circle in plot units
	 */
	public void setRadius( double dRadius ) {
		int		i		= 0;
		int		iX2 	= 0;
		int		iY2 	= 0;
		double	dX2		= 0.0;
		double	dY2		= 0.0;
		double	dAngle	= 0.0;
		
		this.dRadius = dRadius;
		
		// this plot shows a single point for the tool center X = Y = 0.0
		iX2 = (int)(iWidth * ( 0.0 - stPlot.dXMinimum ) /
				( stPlot.dXMaximum - stPlot.dXMinimum ));
		iXo = iXBegin + iX2;
		iY2 = (int)(iHeight * ( 0.0 - stPlot.dYMinimum ) /
				( stPlot.dYMaximum - stPlot.dYMinimum ));
		iYo = iHeight + iYBegin - iY2;

		// create polygon using convertDataToPixels conversion above
		iXb = new int[iCircle];
		iYb = new int[iCircle];
		for( i = 0; i < iCircle; i++ ) {
			// create point on circle of desired radius
			dAngle = Math.PI * i / (iCircle/2);		// in radians
			// Sine on X and cosine on Y start the polygon at the top of the circle and run
			// clockwise on screen.
			dX2 = dRadius * Math.sin( dAngle );				// radians for sin cos
			iX2 = (int)(iWidth * ( dX2 - stPlot.dXMinimum ) /
					( stPlot.dXMaximum - stPlot.dXMinimum ));
			iXb[i] = iXBegin + iX2;
			
			dY2 = dRadius * Math.cos( dAngle );
			iY2 = (int)(iHeight * ( dY2 - stPlot.dYMinimum ) /
					( stPlot.dYMaximum - stPlot.dYMinimum ));
			iYb[i] = iHeight + iYBegin - iY2;
		} // for each point on polygon
		
		// force repaint
		repaint();
	} // end setRadius
	
	// ---------------------------------------------------------------
	// Routines below this line draw the graphics image on the screen
	// ---------------------------------------------------------------
	/**
	 * This method draws the main title for the top of the graph.
	 * It is centered horizontally on the plot area.
	 */
	public void drawTitles( Graphics g ) {
		int		iWidth2 	= 0;
	
		g.setColor( Color.black );
		g.setFont( new Font( "Monospaced", Font.BOLD, 14 ) );
		
		if( stPlot.sTitle1 != null ) {
			// Assumes about 6 pixels per character and centers over iWidth without the iXBegin
			// offset. Math.abs keeps x positive for long titles. Example: 25 characters gives (550
			// - 150) / 2 = 200.
			iWidth2 = Math.abs( iWidth - ( 6 * stPlot.sTitle1.length() ) );
			g.drawString( stPlot.sTitle1, iWidth2 / 2, 10 );
		}
		if( stPlot.sTitle2 != null ) {
			iWidth2 = Math.abs( iWidth - ( 6 * stPlot.sTitle2.length() ) );
			g.drawString( stPlot.sTitle2, iWidth2 / 2, 30 );
		}
		if( stPlot.sTitle3 != null ) {
			iWidth2 = Math.abs( iWidth - ( 6 * stPlot.sTitle3.length() ) );
			g.drawString( stPlot.sTitle3, iWidth2 / 2, 50 );
		}
		
	} // end drawTitles

	/**
	 * This method draws the axes titles.
	 * X axis is centered horizontally.
	 * Y axis is centered vertically then rotated 90 degrees
	 */
	public void drawLabels( Graphics g ) {
		int			iWidth2 	= 0;
		Graphics2D	g2			= null;

		g.setColor( Color.black );
		if( stPlot.sXAxis != null ) {
			// Centers on about 3 pixels per half character. Example: 550 wide and 10 characters
			// gives 325 - 30 = 295.
			iWidth2 = (iWidth + 100) / 2;
			iWidth2 -= ( 3 * stPlot.sXAxis.length() );
			g.drawString( stPlot.sXAxis, iWidth2, iYBegin + iHeight + 35 );
		}

		if( stPlot.sYAxis != null ) {
			// rotate the coordinates to draw the label vertically
			g2 = (Graphics2D)g;
			iWidth2 = ( iHeight + 100 ) / 2;
			iWidth2 -= ( 3 * stPlot.sYAxis.length() );
			// After a +90 degree rotation a point (x, y) lands on screen at (-y, x), so (iWidth2,
			// -10) puts the text 10 pixels from the left edge, reading downward.
			g2.rotate( Math.PI / 2.0 );		// 90 degrees
			g2.drawString( stPlot.sYAxis, iWidth2, -10 );
			// Restores the transform; the same Graphics is used later for the grid and data.
			g2.rotate( -Math.PI / 2.0 );
		}
		
	} // end drawLabels

	/**
	 * This method draws a grid.
	 * X and Y axes can have log or linear scales that are drawn differently.
	 * 
	 * @param g Graphics
	 */
	public void drawGrid( Graphics g ) {
		
		// ----- draw X axis grid
		if( stPlot.iXLog == plotXYStruct.LINEAR ) {
			drawLinearXAxisGrid( g );
		} // linear axis
		else {
			drawLogXAxisGrid( g );
		} // log cycle axis
		
		// ----- draw Y axis grid
		if( stPlot.iYLog == plotXYStruct.LINEAR ) {
			drawLinearYAxisGrid( g );
		} // linear axis
		else {
			drawLogYAxisGrid( g );
		} // log cycle axis
		
	} // end drawGrid
	
	/**
	 * This method draws the grid lines for a linear X axis.
	 */
	public void drawLinearXAxisGrid( Graphics g ) {
		int		i		= 0;
		int		j		= 0;
		int		iLocal2	= 0;
		int		iWidth2	= 0;
		int		iWidth3	= 0;
		double	dNew	= 0.0;
		double	dNew2	= 0.0;
		
		// width of one increment in pixels
		iWidth3 = (int)(iWidth * stPlot.dXIncrement / (stPlot.dXMaximum - stPlot.dXMinimum));

		// draw vertical grid lines for X axis
		for( i = 0, iWidth2 = iXBegin; iWidth2 < iXBegin + iWidth + 5; i++ ) {
			dNew = stPlot.dXMinimum + i * stPlot.dXIncrement;
			iWidth2 = (int)(iWidth * ( dNew - stPlot.dXMinimum ) /
					( stPlot.dXMaximum - stPlot.dXMinimum ));
			iWidth2 = iXBegin + iWidth2;		// adjust for plot start position
			if( iWidth2 < iXBegin + iWidth + 5 ) {	// draw line for base increment
				g.setColor( Color.darkGray );
				g.drawLine( iWidth2, iYBegin, iWidth2, iYBegin + iHeight );
				
				// xxx label value only if user needs it

				g.setColor( Color.black );
				g.setFont( new Font( "Monospaced", Font.BOLD, 10 ) );
				// Rounds labels to three decimals so floating sums such as 0.30000000000000004
				// print short.
				dNew2 = Math.round( dNew * 1000.0 ) / 1000.0;
				g.drawString( "" + dNew2, iWidth2, iYBegin + iHeight + 15 );

				// add fifths between main lines
				for( j = 1; j < 5; j++ ) {
					// compute position of fifths
					iLocal2 = iWidth2 + j * iWidth3 / 5;
					if( iLocal2 < iXBegin + iWidth ) {
						g.setColor( Color.lightGray );
						g.drawLine( iLocal2, iYBegin, iLocal2, iYBegin + iHeight );
					} // ok to add fifth, won't go over edge
				} // for each position within a cycle or increment
			} // ok to draw vertical line
		}
	} // end drawLinearXAxisGrid
	
	/**
	 * This method draws the grid lines for a logarithmic X scale.
	 */
 	public void drawLogXAxisGrid( Graphics g ) {
		int			i		= 0;
		int			j		= 0;
		int			iWidth2	= 0;	// width of one X axis cycle in pixels
		int			iLocal	= 0;
		double		dLocal  = 0.0;

		// ----- draw vertical lines for each cycle of X axis
		iWidth2 = 1 + iWidth / stPlot.iXCycles;		// one X cycle in pixels
		g.setColor( Color.darkGray );
		g.drawLine( iXBegin, iYBegin, iXBegin, iYBegin + iHeight );
		for( i = iXBegin + iWidth2; i < iXBegin + iWidth + 10; ) {
			// draw major line between cycles
			g.setColor( Color.darkGray );
			g.drawLine( i, iYBegin, i, iYBegin + iHeight );
			
			// risky area: assume that line of form 1 * 10^n,2,3,4,...
			// draw lines between each factor of 10 within the cycle
			g.setColor( Color.lightGray );
			for( j = 2; j < 10; j++ ) {
				// Minor lines for 2 to 9 sit at log10(j) of the cycle width. Example: j = 2 with
				// 276 pixels gives 1 + 83.08, i.e. 84 pixels into the cycle.
				dLocal = 1.0 + (iWidth2 * Math.log(j)) / Math.log(10.0);
				iLocal = i - iWidth2 + (int)dLocal;	// next position
				g.drawLine( iLocal, iYBegin, iLocal, iYBegin + iHeight );
			}
			
			// update location of next major line
			i = i + iWidth2;	// fragile, picks up positions where a line was drawn
		}

		// ----- draw labels on X axis at caps of each control decade
		/* xxx improvements
		 * make subscripted numbers?
		 * allow a choice to use only 1/10, 1, 10, 100, 1000, 1e4, 1e5, etc.
		 * */
		
		g.setFont( new Font( "Monospaced", Font.BOLD, 10 ) );
		g.setColor( Color.black );
		j = 1;
		dLocal = 0.0 + stPlot.dXIncrement;
		g.drawString( "" +stPlot.dXMinimum, iXBegin - 10, iYBegin + iHeight + 15 );
		for( i = iXBegin + iWidth2; i < iXBegin + iWidth + 10; ) {
			// compute value at the top of this decade
			g.setColor( Color.darkGray );
			// Labels assume each cycle is a factor of ten above dXMinimum: min * 10, min * 100 and
			// so on.
			dLocal = j * 10.0 * stPlot.dXMinimum;
			j = j * 10;

			// draw label for each decade on axis
			g.setColor( Color.black );
			g.drawString( "" + dLocal, i - 10, iYBegin + iHeight + 15 );
			dLocal = stPlot.dXIncrement + dLocal;
			
			// update location of next major line
			i = i + iWidth2;	// fragile, picks up positions where a line was drawn
		}
	} // end drawLogXAxisGrid
	
	/**
	 * This method draws the grid lines for a linear Y axis.
	 */
	public void drawLinearYAxisGrid( Graphics g ) {
		int		i		= 0;
		int		j		= 0;
		int		iLocal2	= 0;
		int		iHeight2= 0;
		int		iHeight3= 0;
		double	dNew	= 0.0;
		double	dNew2	= 0.0;
		
		// height of one increment in pixels
		iHeight3 = (int)(iHeight * stPlot.dYIncrement / (stPlot.dYMaximum - stPlot.dYMinimum));
		// Counts upward from the bottom edge; the 5 pixel allowance lets the top line draw.
		// dYIncrement must be positive.
		for( i = 0, iHeight2 = iYBegin + iHeight; iHeight2 > iYBegin - 5; i++ ) {
			dNew = stPlot.dYMinimum + i * stPlot.dYIncrement;
			iHeight2 = (int)(iHeight * ( dNew - stPlot.dYMinimum ) /
					( stPlot.dYMaximum - stPlot.dYMinimum ));
			iHeight2 = iHeight + iYBegin - iHeight2;	// adjust for plot start position
			if( iHeight2 > iYBegin - 5 ) {		// draw line for base increment
				g.setColor( Color.darkGray );
				g.drawLine( iXBegin, iHeight2, iXBegin + iWidth, iHeight2 );

				// xxx label value only if user needs it
				g.setColor( Color.black );
				g.setFont( new Font( "Monospaced", Font.BOLD, 10 ) );
				dNew2 = Math.round( dNew * 1000.0 ) / 1000.0;
				g.drawString( "" + dNew2, iXBegin - 45, 
						iHeight2 );

				// add fifths between main lines
				for( j = 1; j < 5; j++ ) {
					// compute position of fifths
					iLocal2 = iHeight2 - j * iHeight3 / 5;
					if( iLocal2 > iYBegin ) {
						g.setColor( Color.lightGray );
						g.drawLine( iXBegin, iLocal2, iXBegin + iWidth, iLocal2 );
					} // ok to add fifth, won't go over edge
				} // for each position within a cycle or increment
			} // ok to draw horizontal line
		}	
	} // end drawLinearYAxisGrid

	/**
	 * This method draws the grid lines for a logarithmic Y axis.
	 */
 	public void drawLogYAxisGrid( Graphics g ) {
		int			i		= 0;
		int			j		= 1;
		int			iHeight2	= 0;	// height of one Y axis cycle in pixels
		// Keeps the last major line drawn so one more line can be added a cycle above it.
		int			iHeight3	= 1;	// used to hold last Y location
		int			iLocal	= 0;
		double		dLocal  = 0.0;

		// ----- draw horizontal lines for each cycle of Y axis
		iHeight2 = 1 + iHeight / stPlot.iYCycles;		// one Y cycle in pixels
		for( i = iYBegin + iHeight; i > iYBegin; ) {
			// draw major line between cycles
			iHeight3 = i;
			g.setColor( Color.darkGray );
			g.drawLine( iXBegin, i, iXBegin + iWidth, i );
			
			// risky area: assume that line of form 1 * 10^n,2,3,4,...
			// draw lines between each factor of 10 within the cycle
			g.setColor( Color.lightGray );
			for( j = 2; j < 10; j++ ) {
				dLocal = 1.0 + (iHeight2 * Math.log(j)) / Math.log(10.0);
				iLocal = i - (int)dLocal;	// next position
				g.drawLine( iXBegin, iLocal, iXBegin + iWidth, iLocal );
			}
			
			// update location of next major line
			i = i - iHeight2;	// fragile, picks up positions where a line was drawn
		}
		g.setColor( Color.darkGray );
		// Closes the top of the last cycle, which the loop stops before drawing.
		g.drawLine( iXBegin, iHeight3 - iHeight2, iXBegin + iWidth, iHeight3 - iHeight2 );

		// ----- draw labels on Y axis at caps of each control decade
		/* xxx improvements
		 * make superscripted numbers?
		 * allow a choice to use only 1/10, 1, 10, 100, 1000, 1e4, 1e5, etc.
		 * */
		
		g.setFont( new Font( "Monospaced", Font.BOLD, 10 ) );
		g.setColor( Color.black );
		j = 1;
		dLocal = 0.0;
		g.drawString( "" +stPlot.dYMinimum, iXBegin - 45, iYBegin + iHeight );
		for( i = iYBegin + iHeight; i > iYBegin; ) {
			// compute value at the top of this decade
			g.setColor( Color.darkGray );
			dLocal = j * 10.0 * stPlot.dYMinimum;
			j = j * 10;
			
			// draw label for each decade on axis
			g.setColor( Color.black );
			// Each label sits at the top of its cycle, one cycle above i.
			g.drawString( "" + dLocal, iXBegin - 45, i - iHeight2 );
			
			// update location of next major line
			i = i - iHeight2;	// fragile, picks up positions where a line was drawn
		}
	} // end drawLogYAxisGrid
	
 	/**
 	 * This method draws the plot data points.
 	 * 
 	 * @param g Graphics - access to graphics window on screen
 	 */
	public void drawPlotData( Graphics g ) {
		int			i			= 0;
		// flags used for drawing only some of the data
		int			iDraw		= 0;	// 1 = in range, draw it
		
		// draw plot data points
		for( i = 0; i < iRows; i++ ) {
			// draw only the points within the plot area
			if( iX[i] > iXBegin && iX[i] < iXBegin + iWidth &&
					iY[i] > iYBegin && iY[i] < iYBegin + iHeight ) {
				// chek depths
				iDraw = 0;
				// depths and stSymbol must hold at least iRows entries.
				if( stPlot.depths[i] >= dStart && stPlot.depths[i] < dEnd ) {
					iDraw = 1;
				}
				
				if( iDraw == 1 ) {
					pSymbol.drawSymbol( g, stSymbol[i], iX[i], iY[i] );
				} // symbol is in user range
			} // point is within 2d plot area
		} // for each point
		
	} // end drawPlotData
	
	/**
	 * This method draws the plot legend.
	 * The legend may be composed of a line sampling title, a legend title
	 * and legend lines which are plotted outside the main plot.
	 * 
	 * @param g Graphics - access to screen graphics
	 */
	public void drawLegend( Graphics g ) {
		int			i			= 0;
		int			iWidth2		= 0;
		int			iHeight2	= 0;

		// draw legend, plus title and sampling info
		g.setFont( new Font( "Monospaced", Font.BOLD, 11 ) );
		g.setColor( Color.black );
		// sampling and sLegTitle must not be null; an empty string skips the line.
		if( stPlot.sampling.length() > 0 ) {
			iWidth2 = iXBegin + iWidth + 10;
			iHeight2 = iYBegin - 26;
			g.drawString( stPlot.sampling, iWidth2, iHeight2 );
		}
		
		if( stPlot.sLegTitle.length() > 0 ) {
			iWidth2 = iXBegin + iWidth + 10;
			iHeight2 = iYBegin - 13;
			g.drawString( stPlot.sLegTitle, iWidth2, iHeight2 );
		}
		
		// draw each legend symbol and its respective text line
		for( i = 0; i < iLegend; i++ ) {
			// Legend rows are 13 pixels apart, with the text 8 pixels right of and 4 pixels below
			// each symbol.
			pSymbol.drawSymbol( g, stLegend[i], iXBegin + iWidth + 15, 
					iYBegin + i*13 );
			g.setColor( Color.black );
			g.drawString( stLegend[i].symbol, iXBegin + iWidth + 15 + 8, 
					iYBegin + 4 + i*13 );
		} // for each symbol in legend
	} // end drawLegend
	
	public void draw( Graphics g ) {
		String		sLine	= "";
		int			i		= 0;
		
		drawTitles( g );
		drawLabels( g );
		// The grid is drawn before the data so the symbols stay on top.
		drawGrid( g );
		drawPlotData( g );
		drawLegend( g );
		
		// ----- draw a radius circle and the text giving its value
		g.setColor( Color.black );
		g.setFont( new Font( "Monospaced", Font.BOLD, 12 ) );
		g.drawPolygon( iXb, iYb, iCircle );
		sLine = "Radius = " + dRadius + "\"";
		i = sLine.length();
		g.drawString( sLine, iXo - 4*i, iYo );
		
	} // end draw

	@Override
	public void paint( Graphics g ) { draw( g ); }
	
} // end lasPlot
