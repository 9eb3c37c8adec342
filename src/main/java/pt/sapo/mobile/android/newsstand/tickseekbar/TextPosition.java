/*
 * Three int constants, zero to two, naming where text goes: nowhere, below or above.
 */
package pt.sapo.mobile.android.newsstand.tickseekbar;

public interface TextPosition {

    int NONE        = 0x00000000;
    int BELOW       = 0x00000001;
    int ABOVE       = 0x00000002;
}
