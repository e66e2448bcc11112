/*
 * Sets up a MicroEmulator device without a window once, before any test, so that Form and Image
 * can be created under JUnit. Each test then calls one Utility method on fixed inputs and checks
 * the result, including null and empty cases. The thumbnail tests use the form's width as the
 * target and check the size, the mutability and, for the wide image, every pixel's colour.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.InputStream;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Tests of the three Utility calls, the thumbnail on a MicroEmulator device with no window.
 * 
 */
public class UtilityTest
{
    @BeforeClass
    public static void setUpDevice() throws Exception
    {
        // The context supplies J2SE display, font and input objects, and it returns no display
        // component because there is no window.
        EmulatorContext context = new EmulatorContext()
        {
            DeviceDisplay display = new J2SEDeviceDisplay( this );
            FontManager fonts = new J2SEFontManager();
            InputMethod input = new J2SEInputMethod();

            public DisplayComponent getDisplayComponent() { return null; }
            public InputMethod getDeviceInputMethod() { return input; }
            public DeviceDisplay getDeviceDisplay() { return display; }
            public FontManager getDeviceFontManager() { return fonts; }
            public InputStream getResourceAsStream( String name ) { return getClass().getResourceAsStream( name ); }
            public boolean platformRequest( String url ) { return false; }
        };
        // A device is registered here because Form and Image creation in the tests run against it;
        // @BeforeClass ensures this happens before any test.
        DeviceFactory.setDevice( DeviceImpl.create( context, UtilityTest.class.getClassLoader(), DeviceImpl.DEFAULT_LOCATION, J2SEDevice.class ) );
    }

    @Test
    public void substringAfterGivesTheTextAfterTheFirstDelimiter()
    {
        assertEquals( "value=more", Utility.substringAfter( "key=value=more", "=" ) );
    }

    @Test
    public void substringAfterReturnsValueWhenDelimiterIsAbsentOrNull()
    {
        assertEquals( "key", Utility.substringAfter( "key", "=" ) );
        assertEquals( "key", Utility.substringAfter( "key", null ) );
        assertNull( Utility.substringAfter( null, "=" ) );
    }

    @Test
    public void splitGivesTheTrimmedValues()
    {
        assertArrayEquals( new String[] { "a", "b c", "d" }, Utility.split( " a , b c,d ", ',' ) );
    }

    @Test
    public void splitSkipsEmptyValuesAndKeepsSpacesOnlyAsEmpty()
    {
        // The expected result shows that empty fields are dropped, including those at each end and
        // between the double commas. A field of spaces only is kept, as "".
        assertArrayEquals( new String[] { "a", "", "b" }, Utility.split( ",a,,  ,b,", ',' ) );
        assertNull( Utility.split( null, ',' ) );
        // An empty string is expected to give null, not an empty array.
        assertNull( Utility.split( "", ',' ) );
    }

    @Test
    public void createThumbnailScalesAWideImageToTheFormWidth()
    {
        // 400x100, red but for a blue top right quarter
        Form form = new Form( "Thumbnail" );
        Image thumbnail = Utility.createThumbnail( UtilityExample.createImage(), form );

        // The height follows the source's 4:1 aspect ratio with integer division; for example, a
        // form 240 wide gives dh = 240 * 100 / 400 = 60.
        int dw = form.getWidth(), dh = dw * 100 / 400;
        // The image must be wider than the form for the scaling path to be tested at all.
        assertTrue( dw < 400 );
        assertEquals( dw, thumbnail.getWidth() );
        assertEquals( dh, thumbnail.getHeight() );
        assertFalse( thumbnail.isMutable() );
        int[] pixels = new int[ dw * dh ];
        thumbnail.getRGB( pixels, 0, dw, 0, 0, dw, dh );
        for ( int i = 0; i < pixels.length; i++ )
        {
            // Each thumbnail pixel is mapped back to source coordinates. With dw 240 and dh 60, i
            // = 120 gives column 120 * 400 / 240 = 200 and row 0, which is inside the blue
            // quarter.
            boolean blue = ( i % dw ) * 400 / dw >= 200 && ( i / dw ) * 100 / dh < 50;
            assertEquals( "pixel " + i, blue ? 0x0000FF : 0xFF0000, pixels[ i ] & 0xFFFFFF );
        }
    }

    @Test
    public void createThumbnailKeepsANarrowImageAndGivesNullForNull()
    {
        Form form = new Form( "Thumbnail" );
        // A 40x30 image is expected to come back at its own size.
        Image thumbnail = Utility.createThumbnail( Image.createImage( 40, 30 ), form );
        assertEquals( 40, thumbnail.getWidth() );
        assertEquals( 30, thumbnail.getHeight() );
        assertNull( Utility.createThumbnail( null, form ) );
    }
}
