package com.ixrolix.beehive.util.view;

import android.view.View;

/**
 * Pager adapter whose pages are cards, for {@link ShadowTransformer}: the card view of an
 * instantiated page (null otherwise) and the elevation the cards rest at.
 */
public interface CardAdapter {

    /** The selected card is raised by up to this many times the base elevation. */
    int MAX_ELEVATION_FACTOR = 4;

    /**
     * The elevation a card has when it is not centred.
     */
    float getBaseElevation();

    /**
     * Null for a position whose page is not instantiated. ShadowTransformer skips those.
     */
    View getCardViewAt(int position);

    int getCount();
}
