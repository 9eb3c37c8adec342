package pt.sapo.mobile.android.newsstand.tickseekbar;

/**
 * Plain int constants; NONE is 0, so an int left at zero means no ticks.
 */
public interface TickMarkType {

    /**
     * without ticks
     */
    int NONE        = 0x00000000;
    /**
     * show ticks as oval
     */
    int OVAL        = 0x00000001;
    /**
     * show ticks as square
     */
    int SQUARE      = 0x00000002;
    /**
     * show ticks as divider
     */
    int DIVIDER     = 0x00000003;
}
