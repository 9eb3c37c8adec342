/*
 * Supplies the gallery pager with one PhotoViewFragment per photo. Each fragment gets its page
 * index, the starting index, the photo's mid-resolution and full URLs and this analytics tag, with
 * the three trailing arguments left empty.
 */
package pt.sapo.mobile.android.newsstand.ui.news.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.PhotoEntity;
import pt.sapo.mobile.android.newsstand.ui.base.photo_gallery.PhotoPagerAdapter;
import pt.sapo.mobile.android.newsstand.ui.base.photo_gallery.PhotoViewFragment;

public class GalleryPhotoPagerAdapter extends PhotoPagerAdapter {

    public static String ANALYTICS_TAG = "news_gallery_details";

    private List<PhotoEntity> photoEntities;


    public GalleryPhotoPagerAdapter(FragmentManager fm, List<PhotoEntity> photoEntities, int listPosition) {
        super(fm, listPosition);
        this.photoEntities = photoEntities;
        this.listPosition = listPosition;
    }

    @Override
    public Fragment getItem(int position) {
        // Each new fragment is recorded by position in registeredFragments, which is inherited
        // from PhotoPagerAdapter.
        PhotoViewFragment photoViewFragment = PhotoViewFragment.newInstance(position, listPosition, photoEntities.get(position).getMidResolutionUrl(), photoEntities.get(position).getUrl(), ANALYTICS_TAG,"","","");
        registeredFragments.put(position, photoViewFragment);
        return photoViewFragment;
    }

    @Override
    public int getCount() {
        return photoEntities.size();
    }
}
