package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class contains a few general utility methods.
 * 
 */
public final class Utility
{
    public Utility() {}
    
    /**
     * Similar to String.substring. Returns the substring of <code>value</code> after the given
     * delimiter, <code>before</code>.
     * 
     * @param value The String to be compared and returned if a partial match is found
     * @param before The delimeter for <code>value</code>
     * @return The substring of <code>value</code> after <code>before</code>.
     */
    public static java.lang.String substringAfter( java.lang.String value, java.lang.String before )
    {
        java.lang.String result = value;
        
        try
        {
            int index = 0;
            
            // keep everything after the first occurrence of "before"
            if ( ( index = value.indexOf( before ) ) != -1 )
            {
                result = value.substring( index + before.length() );
            }
        }
        catch ( java.lang.Exception e )
        {
            // A null value or delimiter lands here, and value is returned as passed.
            result = value;    
            java.lang.System.err.println( "Utility.substringAfter( String value, String before ): " + e.getMessage() );
        }
        
        // If the delimiter is absent, value is returned unchanged.
        return result;
    }

    /**
     * This method will split a delimited string into a String array containing
     * each trimmed value in the delimited string. Empty values are skipped.
     * 
     * @param delimiter A char value that will delimit the <code>String</code>
     * @param values The String that will be parsed into an array
     * @return A String array of the values that were separated, or null if <code>values</code> is null or empty
     */
    final public static java.lang.String[] split( java.lang.String values, char delimiter )
    {
        if ( values == null ) return null;

        // the length of the string
        int length = 0;

        // no values were provided
        if ( ( length = values.length() ) == 0 ) return null;

        // Search for value delimeter
        int i = 0, 
            start = 0;

        java.util.Vector vector = new java.util.Vector(); // keep track of the values to be returned
        boolean search = false;                           // determines whether the current value has any characters

        // search the entire length of the string
        while ( i < length )
        {
            // we found a delimeter
            if ( values.charAt( i ) == delimiter )
            {
                // Only a value with at least one character is added, and it is trimmed. A value of
                // spaces only is still added, as "".
                if ( search )
                {
                    vector.addElement( values.substring( start, i ).trim() );

                    search = false;
                }

                // Skip past the delimiter, so consecutive delimiters add no empty entry. For
                // example, "a,,b" split on ',' gives {"a", "b"}.
                start = ++i;
                
                continue;
            }

            // continue parsing through the string
            search = true;
            ++i;
        }

        // we have remaining data to add to our vector
        if ( search ) vector.addElement( values.substring( start, i ).trim() );

        // initialize the element array to be returned to the calling method
        String[] elements = new String[ vector.size() ];

        // copy contents of vector to string array elements
        vector.copyInto( elements );

        vector = null;

        return elements;
    }
    
    /**
     * Given an image, this method will return a copy scaled to the smaller of the image's width and the
     * displayable's width, keeping the aspect ratio.
     * 
     * @param image The image used to create the thumbnail
     * @param displayable The displayable whose width limits the thumbnail's width
     * @return The thumbnail image, or null if it could not be created.
     */
    public static javax.microedition.lcdui.Image createThumbnail( javax.microedition.lcdui.Image image, javax.microedition.lcdui.Displayable displayable )
    {
        javax.microedition.lcdui.Image scaled = null;
        
        javax.microedition.lcdui.Image result = null;
        
        try
        {
            int iw = image.getWidth();
            int ih = image.getHeight();
            int dw = ( image.getWidth() < displayable.getWidth() ) ? image.getWidth() : displayable.getWidth();
            // Height keeps the aspect ratio, truncated by integer division. For example, a 200x150
            // image with width 100 gives dh=75. A zero-width image throws ArithmeticException
            // here, which is caught, and null is returned.
            int dh = dw * ih / iw;
            
            scaled = javax.microedition.lcdui.Image.createImage( dw, dh );
            
            Graphics g = scaled.getGraphics();
            
            // draw each pixel to the graphics context
            for ( int y = 0; y < dh; y++ )
            {
                for ( int x = 0; x < dw; x++ )
                {
                    g.setClip( x, y, 1, 1 );
                    
                    // Each destination pixel (x, y) takes source pixel (x*iw/dw, y*ih/dh).
                    // Shifting the whole image left and up by the difference puts that pixel under
                    // the 1x1 clip. For example, with iw=200 and dw=100, x=10 draws at -10, so
                    // source pixel 20 lands at 10.
                    g.drawImage( image, x - x * iw / dw, y - y * ih / dh, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT );
                }
            }    
            
            // immutable copy of the scaled image
            result = Image.createImage( scaled );
        }
        catch ( java.lang.Exception e )
        {
            // On any failure the method returns null rather than a partial image.
            System.err.println( "Utility.createThumbnail( Image image, Displayable displayable ) : " + e.getMessage() );
        }
        
        return result;
    }
    
}
