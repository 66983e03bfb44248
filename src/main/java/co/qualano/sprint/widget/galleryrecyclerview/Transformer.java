/*
 * Scales and fades each gallery item in a straight line with its distance from the centre, capped
 * at one item's size.
 */
package co.qualano.sprint.widget.galleryrecyclerview;

import android.view.View;

/**
 * Draws the gallery's centred item full size and the others smaller and fainter the further they
 * are from the centre.
 */
public class Transformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        // For example, fraction -0.5 gives distance 0.5, scale 0.85 and alpha 0.75. From one item
        // away onward, the item stays at scale 0.7 and alpha 0.5.
        float distance = Math.min(1f, Math.abs(fraction));
        float scale = 1f - 0.3f * distance;
        // A centred pivot keeps a shrunken item centred in its slot.
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - 0.5f * distance);
    }
}
