package pt.sapo.mobile.android.newsstand.tickseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar whose thumb stops only on its ticks. Progress runs from 0 to 100, so five ticks sit
 * at 0, 25, 50, 75 and 100. Changes the user makes reach the OnSeekChangeListener; setProgress
 * moves the thumb without reporting.
 */
public class TickSeekBar extends SeekBar {

    private static final float MAX = 100f;
    private final int ticksCount = 5;
    private OnSeekChangeListener listener;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The underlying SeekBar counts ticks, 0 to ticksCount - 1.
        setMax(ticksCount - 1);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int tick, boolean fromUser) {
                if (listener != null && fromUser) {
                    SeekParams params = new SeekParams(TickSeekBar.this);
                    params.thumbPosition = tick;
                    params.progressFloat = tickToProgress(tick);
                    params.progress = Math.round(params.progressFloat);
                    params.fromUser = true;
                    listener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(TickSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(TickSeekBar.this);
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to the tick nearest progress (0 to 100). */
    public void setProgress(float progress) {
        super.setProgress(Math.round(progress / MAX * (ticksCount - 1)));
    }

    private float tickToProgress(int tick) {
        return tick * MAX / (ticksCount - 1);
    }
}
