/*
 * Single callback receiving the adapter position of a clicked group row; returns a boolean.
 */
package pt.sapo.mobile.android.newsstand.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
  boolean onGroupClick(int flatPos);
}
