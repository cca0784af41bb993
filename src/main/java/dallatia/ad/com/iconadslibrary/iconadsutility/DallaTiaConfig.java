package dallatia.ad.com.iconadslibrary.iconadsutility;

/**
 * Settings of the icon-ad strip, read by AdRecyclerView when it is built.
 */
public class DallaTiaConfig {

    /**
     * The icon-ad server; by default the stand-in that stubs/iconad-server runs on this machine.
     */
    public static String SERVER_LINK = "http://localhost:8765/";

    /**
     * Sent to the server, which leaves this app out of the ads it answers.
     */
    public static String PACKAGE_NAME_APP = "";

    /**
     * Shown above the ads as "Ads by: " and this name.
     */
    public static String ADS_SERVICE_OWNERNAME = "";

    /**
     * True shows the ads as one horizontal row; false as a grid of ICON_GRID_NUMBER columns.
     */
    public static boolean IS_HORIZONTAL_ENABLE = false;

    public static int ICON_GRID_NUMBER = 4;
}
