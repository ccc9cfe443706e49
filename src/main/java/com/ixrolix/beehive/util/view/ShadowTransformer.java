package com.ixrolix.beehive.util.view;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer of the car card pager: the page in the centre is full size, its neighbours are
 * shrunk by up to {@link #SCALE_DROP}, and the centre card is raised above its base elevation.
 * The card views come from the adapter given here while it is the pager's adapter.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    static final float SCALE_DROP = 0.1f;

    private final ViewPager mViewPager;
    private final CardAdapter mAdapter;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
    }

    @Override
    public void transformPage(View page, float position) {
        // position is the page's offset from the centre in page widths: 0 centred, -1 / 1 beside.
        float offset = Math.min(1f, Math.abs(position));
        // E.g. position 0.5 gives scale 0.95. Anything a page or more away stays at 0.9.
        float scale = 1f - SCALE_DROP * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Scaling works with any adapter. Elevation needs this adapter, because the card views are
        // looked up in it.
        if (mViewPager.getAdapter() != mAdapter) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View card = mAdapter.getCardViewAt(i);
            // The card must be a direct child of the page to be matched.
            if (card != null && card.getParent() == page) {
                float base = mAdapter.getBaseElevation();
                // Goes from base at offset 1 to base × 4 at offset 0. E.g. base 2 and offset 0.5
                // give 2 + 2 × 3 × 0.5 = 5.
                ViewCompat.setElevation(card, base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * (1f - offset));
            }
        }
    }
}
