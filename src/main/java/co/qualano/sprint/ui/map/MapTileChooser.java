/*
 * Shows a popup for picking the map tile and applies the choice to a map fragment's adapter. show
 * builds the popup from initChooserView and dims the Activity window, and the dismiss listener
 * restores it. A click on a tile item asks the listener through beforeChange, updates the item
 * highlights, dismisses the popup and calls switchMap. switchMap changes the adapter's tile and
 * reports through afterChanged. tileType is the one piece of state shared by these steps.
 */
package co.qualano.sprint.ui.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import co.qualano.sprint.utils.DensityUtil;

import co.qualano.sprint.R;

public class MapTileChooser {
	private AbsMapFragment mapFragment;
	private PopupWindow tileTypePopup;
	/**
	 * Must stay in the range 0 to 2, because initChooserView indexes the item array with it.
	 */
	private int tileType;
	private MapTileChangedListener tileChangedListener;

	public MapTileChooser(AbsMapFragment mapFragment, int currentMapType, MapTileChangedListener tileChangedListener) {
		this.mapFragment = mapFragment;
		this.tileType = currentMapType;
		this.tileChangedListener = tileChangedListener;
	}

	private View initChooserView(Context context) {
		View chooserView = LayoutInflater.from(context).inflate(R.layout.layout_map_tile_chooser, null, false);
		// The array order matches the MAP_TILE constants, so each item's index, which is also
		// stored as its tag, is its tile id.
		final View[] layoutMapItems = {
				chooserView.findViewById(R.id.map_tile_item_google_normal),
				chooserView.findViewById(R.id.map_tile_item_google_satellite),
				chooserView.findViewById(R.id.map_tile_item_google_terrain)
		};
		View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View view) {
				int viewId = view.getId();
				if(tileChangedListener != null){
					// Returning false from beforeChange cancels the click before any highlight or
					// tile changes.
					if(!tileChangedListener.beforeChange()){
						return ;
					}
				}
				int selectedId = 0;
				if(tileType == IMapAdapter.MAP_TILE_NORMAL){
					selectedId = R.id.map_tile_item_google_normal;
				} else if(tileType == IMapAdapter.MAP_TILE_SATELLITE){
					selectedId = R.id.map_tile_item_google_satellite;
				} else if(tileType == IMapAdapter.MAP_TILE_TERRAIN){
					selectedId = R.id.map_tile_item_google_terrain;
				}
				// A click on the item that is already selected does nothing and leaves the popup
				// open.
				if(viewId == selectedId){
					return ;
				}
				if(tileTypePopup != null){
					// toggleTileItem ignores a null view, so a lookup that finds nothing only
					// skips removing the old highlight.
					View selectedItem = tileTypePopup.getContentView().findViewById(selectedId);
					toggleTileItem(context, selectedItem, false);
					toggleTileItem(context, view, true);
					int newTileType = (int) view.getTag();
					if(tileTypePopup != null){
						tileTypePopup.dismiss();
					}
					// The popup is dismissed before the switch, so its dismiss listener has
					// already restored the window alpha when afterChanged runs.
					switchMap(newTileType);
				}
			}
		};
		for(int i = 0; i < layoutMapItems.length; i++){
			layoutMapItems[i].setOnClickListener(listener);
			layoutMapItems[i].setTag(i);
		}
		// Marks the current tile when the view is built. A tileType outside 0 to 2 throws
		// ArrayIndexOutOfBoundsException here.
		toggleTileItem(context, layoutMapItems[tileType], true);

		return chooserView;
	}

	/**
	 * Runs only for a different tile. If the map is not ready, the adapter is null and no tile is
	 * changed, but tileType is still recorded and the listener is still notified.
	 */
	private void switchMap(int tileType) {
		if(this.tileType != tileType){
			IMapAdapter mapAdapter = mapFragment.getMapAdapter();
			if(mapAdapter != null){
				mapAdapter.changeMapTile(tileType);
			}
			this.tileType = tileType;

			if(tileChangedListener != null){
				tileChangedListener.afterChanged(mapFragment, tileType);
			}
		}
	}

	/**
	 * A selected item gets the yellow label, the selected background and 1dp of padding; an
	 * unselected one gets the grey label, the plain background and 0.5dp.
	 */
	private void toggleTileItem(Context context, View selectedItem, boolean selected) {
		if(selectedItem == null){
			return ;
		}
		TextView tileName = (TextView) selectedItem.findViewById(R.id.map_tile_label);
		tileName.setTextColor(context.getResources().getColor(selected ? R.color.global_yellow_color : R.color.grey_999999));
		ImageView tileImg = (ImageView) selectedItem.findViewById(R.id.map_tile_img);
		tileImg.setBackgroundResource(selected ? R.drawable.map_tile_item_selected_bg : R.drawable.map_tile_item_bg);
		int padding = DensityUtil.dp2px(context, selected ? 1 : 0.5f);
		tileImg.setPadding(padding, padding, padding, padding);
	}

	public void show(View anchor) {
		Activity activity = mapFragment.getActivity();
		final Context context = activity;
		int width = DensityUtil.dp2px(activity, 330);
		// A popup that is already showing is kept and not rebuilt, so its highlights stay as they
		// are.
		if(tileTypePopup == null || !tileTypePopup.isShowing()){
			tileTypePopup = new PopupWindow(initChooserView(activity), width, LinearLayout.LayoutParams.WRAP_CONTENT);
			tileTypePopup.setAnimationStyle(R.style.map_tile_type_popup_anim);
			tileTypePopup.setFocusable(true);
			// Setting a background together with focusability lets an outside touch or the back
			// key dismiss the popup, which then fires the alpha restore.
			tileTypePopup.setBackgroundDrawable(new BitmapDrawable());
			tileTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams params2 = ((Activity) context).getWindow().getAttributes();
					params2.alpha = 1f;
					((Activity) context).getWindow().setAttributes(params2);
				}
			});
		}
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = 0.6f;
		activity.getWindow().setAttributes(params);
		// The x offset aligns the popup's right edge with the anchor's. For example, a width of
		// 990px and an anchor 120px wide give -870. The y offset of minus the anchor's height
		// lifts the popup so its top lines up with the anchor's top.
		tileTypePopup.showAsDropDown(anchor, +(-width + anchor.getWidth()), -anchor.getHeight());
	}

	public interface MapTileChangedListener {
		boolean beforeChange();
		void afterChanged(AbsMapFragment fragment, int newTileType);
	}
}
