/*
 * Supplies a new GalleryLayoutManager, built with 0, each time it is invoked.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import co.qualano.sprint.widget.galleryrecyclerview.GalleryLayoutManager

internal object GalleryLayoutManagerProvider : () -> GalleryLayoutManager {

    override fun invoke(): GalleryLayoutManager {
        return GalleryLayoutManager(0)
    }
}
