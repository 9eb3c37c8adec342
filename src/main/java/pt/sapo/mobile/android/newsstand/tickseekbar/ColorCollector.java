/*
 * Declares one callback that may write colors into a caller-supplied int array and returns whether
 * it did so.
 */
package pt.sapo.mobile.android.newsstand.tickseekbar;

public interface ColorCollector {

    /**
     * 收集section上的colors数组颜色，如无需收集，直接返回false，如需收集，则直接将颜色数值写入到colors[size]数组中，并返回true
     */
    boolean collectSectionTrackColor(int[] colors);
}
