package pt.sapo.mobile.android.newsstand.ui.base.photo_gallery;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Base of the full-screen photo pagers. Subclasses create one PhotoViewFragment per page and keep
 * it in registeredFragments by position; listPosition is the page the pager opened on.
 */
public abstract class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    protected SparseArray<Fragment> registeredFragments = new SparseArray<>();
    protected int listPosition;

    public PhotoPagerAdapter(FragmentManager fm, int listPosition) {
        // Only the visible page is resumed, so its onResume reports the screen shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.listPosition = listPosition;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
