/*
 * Runs each of the three Utility calls once on fixed inputs, prints what comes back to standard
 * output, and then ends the MIDlet. The form is made current on the display before the thumbnail
 * is made, and the thumbnail's size is printed next to the form's width. Two corner pixels of the
 * thumbnail are also printed, to show where the blue quarter landed.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * This MIDlet shows the three Utility calls on a few values of its own and prints what comes back.
 * 
 */
public class UtilityExample extends MIDlet
{
    public UtilityExample() {}

    protected void startApp()
    {
        System.out.println( "substringAfter: " + Utility.substringAfter( "key=value=more", "=" ) );

        String[] values = Utility.split( " red, green ,,  ,blue ", ',' );

        for ( int i = 0; i < values.length; i++ )
        {
            System.out.println( "split[" + i + "]: \"" + values[ i ] + "\"" );
        }

        Form form = new Form( "Thumbnail" );
        Display.getDisplay( this ).setCurrent( form );

        Image thumbnail = Utility.createThumbnail( createImage(), form );
        int[] left = new int[ 1 ], right = new int[ 1 ];
        // A scan length of 1 reads exactly one pixel; this one is the top left, which should be
        // red.
        thumbnail.getRGB( left, 0, 1, 0, 0, 1, 1 );
        // This reads the top right pixel, which falls inside the blue quarter.
        thumbnail.getRGB( right, 0, 1, thumbnail.getWidth() - 1, 0, 1, 1 );

        // Masking with 0xFFFFFF drops the alpha byte, so only the RGB hex value is printed.
        System.out.println( "createThumbnail: " + thumbnail.getWidth() + "x" + thumbnail.getHeight()
            + " for a form " + form.getWidth() + " wide, mutable " + thumbnail.isMutable()
            + ", left " + Integer.toHexString( left[ 0 ] & 0xFFFFFF )
            + ", right " + Integer.toHexString( right[ 0 ] & 0xFFFFFF ) );

        // All the work happens in this single startApp, so the MIDlet ends itself here.
        notifyDestroyed();
    }

    /**
     * Draws a 400x100 image, red but for a blue top right quarter.
     * 
     * @return The mutable image
     */
    static Image createImage()
    {
        Image image = Image.createImage( 400, 100 );
        Graphics g = image.getGraphics();
        g.setColor( 0xFF0000 );
        g.fillRect( 0, 0, 400, 100 );
        g.setColor( 0x0000FF );
        // This covers x 200 to 399 and y 0 to 49, the top right quarter of the red field.
        g.fillRect( 200, 0, 200, 50 );

        return image;
    }

    protected void pauseApp() {}

    protected void destroyApp( boolean unconditional ) {}
}
