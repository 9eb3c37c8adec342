/*
 * Gives ViewPager pages a parallax effect by sliding each visible page's news image against the
 * scroll.
 */
package pt.sapo.mobile.android.newsstand.helpers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import pt.sapo.mobile.android.newsstand.R;

public class MyTransformer implements ViewPager.PageTransformer {
  public void transformPage(@NonNull View view, float position) {

    if (position < -1 || position > 1) {
      view.setAlpha(1f);
    } else {
      View newsImage = view.findViewById(R.id.iv_news_details);
      // At position 0.5 on a 400px-wide page, scroll is 100, so the image moves by -100.
      float scroll = position * view.getWidth() / 2;
      newsImage.setTranslationX(-scroll);
    }
  }
}
