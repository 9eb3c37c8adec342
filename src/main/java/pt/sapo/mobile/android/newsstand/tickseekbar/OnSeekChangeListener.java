package pt.sapo.mobile.android.newsstand.tickseekbar;

/**
 * Receives progress changes and the start and end of a user drag.
 */
public interface OnSeekChangeListener {

    /**
     * seeking changed listener
     */
    void onSeeking(SeekParams seekParams);

    /**
     * start track seekBar touch event
     */
    void onStartTrackingTouch(TickSeekBar seekBar);

    /**
     * stop track seekBar touch event
     */
    void onStopTrackingTouch(TickSeekBar seekBar);
}
