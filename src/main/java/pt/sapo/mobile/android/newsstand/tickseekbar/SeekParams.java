package pt.sapo.mobile.android.newsstand.tickseekbar;

/**
 * Provided about seek bar seeking progress params.
 */
public class SeekParams {

    /**
     * thumb position摇动位置
     */
    public int thumbPosition;
    /**
     * current seekBar
     */
    public TickSeekBar seekBar;
    /**
     * current seekBar integer progress
     */
    public int progress;
    /**
     * current seekBar float progress
     */
    public float progressFloat;
    /**
     * is from user trigger then fromUser=true
     */
    public boolean fromUser;
    /**
     * tickMarkText
     */
    public String tickText;

    /**
     * Package-private, so only this package creates it. Fields other than seekBar keep Java
     * defaults until they are assigned.
     */
    SeekParams(TickSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
