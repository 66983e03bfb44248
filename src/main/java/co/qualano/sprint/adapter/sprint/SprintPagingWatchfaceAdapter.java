/*
 * Shows display pages as one flat list split into an open group and a closed group, each led by a
 * header row that has no profile. The order is the open header, the open profiles, the
 * SECTION_CLOSE header, then the closed profiles. Rows move through the add and remove buttons via
 * append, or by dragging via doMove, and each path sets the profile's open flag from the group it
 * lands in. canRemove keeps at least one page open by gating the remove button, the start of a
 * drag and each drag step of an open page. getDisplayProfiles reads the profiles back in the
 * user's order.
 */
package co.qualano.sprint.adapter.sprint;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ItemSprintWatchfacePagingBinding;
import co.qualano.sprint.utils.DensityUtil;

import im.evrolio.lib.devices.sprint.entity.DisplayProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sprint 设置界面的分页表盘设置 RecyclerView Adapter
 */
public class SprintPagingWatchfaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Section ids kept in DisplayProfileHolder.section; they share values with the view type
     * constants but are a separate set.
     */
    private final int SECTION_OPEN_PAGE = 0;
    private final int SECTION_CLOSE_PAGE = 1;
    private final int VIEW_TYPE_DISPLAY_PROFILE = 1;
    private final int VIEW_TYPE_DISPLAY_PROFILE_SECTION = 2;
    /**
     * The closed group's header. append uses indexOf and doMove uses ==, and since the holder does
     * not override equals, both find this one instance by identity.
     */
    private final DisplayProfileHolder SECTION_CLOSE = new DisplayProfileHolder(SECTION_CLOSE_PAGE, null);
    private final List<DisplayProfileHolder> displayProfiles = new ArrayList<>();
    /**
     * Bound into every profile row. Add moves the row to the end of the open group, remove moves
     * it to the end of the list unless it is the last open page, and the drag handle starts a
     * drag.
     */
    private final PaingActionHandler paingActionHandler = new PaingActionHandler() {
        @Override
        public void onAdd(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            append(position, SECTION_OPEN_PAGE);
        }

        @Override
        public void onRemove(RecyclerView.ViewHolder holder) {
            if (!canRemove()) {
                return;
            }
            int position = holder.getAdapterPosition();
            append(position, SECTION_CLOSE_PAGE);
        }

        @Override
        public boolean onStartDrag(RecyclerView.ViewHolder holder) {
            startDrag(holder);
            return true;
        }
    };
    private boolean isEditMode;
    /**
     * Created in onAttachedToRecyclerView, so startDrag works only after the adapter is attached.
     */
    private ItemTouchHelper touchHelper;
    /**
     * Maps page codes to localized titles; a profile whose name is not a key is shown by its raw
     * name.
     */
    private ArrayMap<String, Integer> titles;

    public SprintPagingWatchfaceAdapter(List<DisplayProfile> profiles) {

        // profiles 分两组：open 的显示于 group1，close 的显示于 group2
        displayProfiles.add(new DisplayProfileHolder(SECTION_OPEN_PAGE, null));
        // Walks the profiles twice so the open ones come first in their given order. With A open,
        // B closed and C open, the list becomes open header, A, C, close header, B.
        for (DisplayProfile profile : profiles) {
            if (profile.isOpen()) {
                // open
                displayProfiles.add(new DisplayProfileHolder(SECTION_OPEN_PAGE, profile));
            }
        }
        displayProfiles.add(SECTION_CLOSE);
        for (DisplayProfile profile : profiles) {
            if (!profile.isOpen()) {
                // close
                displayProfiles.add(new DisplayProfileHolder(SECTION_CLOSE_PAGE, profile));
            }
        }

        titles = new ArrayMap<>();
        titles.put("No.1", R.string.device_sprint_settings_paging_first);
        titles.put("No.2", R.string.device_sprint_settings_paging_second);
        titles.put("No.3", R.string.device_sprint_settings_paging_third);
        titles.put("No.4", R.string.device_sprint_settings_paging_fourth);
        titles.put("No.5", R.string.device_sprint_settings_paging_fifth);
    }

    /**
     * The target index is taken before the removal. For open it is the close header's index, which
     * lies above any closed row and so does not shift. For closed it is the last index, which
     * after removal is one past the end. With [open header, A, B, close header, C], adding C puts
     * it at index 3 before the close header, and removing A puts it at index 4, the end.
     */
    private void append(int position, int section) {
        int sectionIndex;
        if (section == SECTION_OPEN_PAGE) {
            sectionIndex = displayProfiles.indexOf(SECTION_CLOSE);
        } else {
            sectionIndex = displayProfiles.size() - 1;
        }

        DisplayProfileHolder holder = displayProfiles.remove(position);
        holder.section = section;
        holder.displayProfile.setOpen((holder.section == SECTION_OPEN_PAGE));
        displayProfiles.add(sectionIndex, holder);
        notifyItemMoved(position, sectionIndex);
        // Both positions are rebound so the moved row shows its new open state.
        notifyItemChanged(position);
        notifyItemChanged(sectionIndex);
    }

    /**
     * Counts open profiles, skipping headers. Returns true only when more than one is open, so
     * removing or dragging one still leaves an open page.
     */
    private boolean canRemove() {
        int count = 0;

        for (DisplayProfileHolder profileHolder : displayProfiles) {
            if (profileHolder.displayProfile != null && profileHolder.section == SECTION_OPEN_PAGE) {
                count += 1;
            }
        }
        return count > 1;
    }

    /**
     * Swaps two rows for one drag step and reassigns sections. The dragged profile takes the
     * target's section, a profile target takes the dragged row's old section, and a header keeps
     * its own. With [open header, A, close header, C], dragging C onto the close header makes C
     * open and gives [open header, A, C, close header], while dragging A onto it makes A closed.
     */
    private boolean doMove(int fromPosition, int toPosition) {
        DisplayProfileHolder holder = displayProfiles.get(fromPosition);
        DisplayProfileHolder target = displayProfiles.get(toPosition);
        int oldSection = holder.section;
        int targetSection = target.section;

        if (oldSection == SECTION_CLOSE_PAGE && target.section == SECTION_CLOSE_PAGE
                && target == SECTION_CLOSE) {
            //关闭分页移动到关闭分页标题上时归入打开分页
            holder.section = SECTION_OPEN_PAGE;
        } else {
            holder.section = targetSection;
        }

        if (target.displayProfile != null) {
            target.section = oldSection;
        }

        holder.displayProfile.setOpen(holder.section == SECTION_OPEN_PAGE);
        Collections.swap(displayProfiles, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
        return true;
    }

    /**
     * Returns null for positions out of range and for header rows.
     */
    public DisplayProfile getDisplayProfile(int position) {
        DisplayProfileHolder holder = null;
        if (position >= 0 && position < displayProfiles.size()) {
            holder = displayProfiles.get(position);
        }

        return holder != null ? holder.displayProfile : null;
    }

    /**
     * Builds a new list in display order, skipping headers, so open pages come before closed ones
     * as the user arranged them.
     */
    public List<DisplayProfile> getDisplayProfiles() {
        List<DisplayProfile> displayProfileList = new ArrayList<>();
        for (DisplayProfileHolder holder : displayProfiles) {
            if (holder.displayProfile != null) {
                displayProfileList.add(holder.displayProfile);
            }
        }
        return displayProfileList;
    }

    @Override
    public int getItemCount() {
        return displayProfiles.size();
    }

    @Override
    public int getItemViewType(int position) {
        DisplayProfileHolder holder = displayProfiles.get(position);
        // A row is a header exactly when its holder has no profile.
        if (holder.displayProfile != null) {
            return VIEW_TYPE_DISPLAY_PROFILE;
        } else {
            return VIEW_TYPE_DISPLAY_PROFILE_SECTION;
        }
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Drags move only vertically and swiping is off. Long press is disabled, so a drag can
        // begin only through startDrag from the row's handler.
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
                // Rows can never be dropped on the open header at position 0, so nothing moves
                // above it.
                return target.getAdapterPosition() != 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                DisplayProfileHolder sourceHolder = displayProfiles.get(source.getAdapterPosition());
                // Refuses the step for the last open page, as startDrag does; it is checked again
                // here because doMove changes sections while a drag is under way.
                if (!canRemove() && sourceHolder.section == SECTION_OPEN_PAGE) {
                    return false;
                }

                return doMove(source.getAdapterPosition(), target.getAdapterPosition());
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DisplayProfileHolder profileHolder = displayProfiles.get(holder.getAdapterPosition());
        // Header rows are plain TextViews made in onCreateViewHolder, so their color, 12dp text
        // size and padding are set here in code.
        if (holder instanceof PagingSectionHolder) {
            final int section = profileHolder.section;
            PagingSectionHolder sectionHolder = (PagingSectionHolder) holder;
            Context context = sectionHolder.textView.getContext();
            TextView textView = sectionHolder.textView;
            textView.setTextColor(ContextCompat.getColor(context, R.color.c666666));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setText(section == SECTION_OPEN_PAGE ? R.string.device_sprint_settings_paging_watchface_open_page
                    : R.string.device_sprint_settings_paging_watchface_close_page);
            int tb = DensityUtil.dp2px(6);
            textView.setPadding(DensityUtil.dp2px(12), tb, 0, tb);
        } else {
            DisplayProfile profile = profileHolder.displayProfile;
            String pageCode = profile.getName();
            Integer res = titles.containsKey(pageCode) ? titles.get(pageCode) : null;
            String name = res != null ? holder.itemView.getContext().getString(res) : pageCode;
            ItemSprintWatchfacePagingBinding dataBinding = ((PagingHolder) holder).binding;
            // The binding gets this holder and the handler, so its buttons call back with the
            // holder and the handler reads the current adapter position from it.
            dataBinding.setIsEditMode(isEditMode);
            dataBinding.setIsOpen(profile.isOpen());
            dataBinding.setPageName(name);
            dataBinding.setViewHolder(holder);
            dataBinding.setHandler(paingActionHandler);
            dataBinding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder itemHolder = null;
        View itemView;
        // The two cases match the two values that getItemViewType returns.
        switch (viewType) {
            case VIEW_TYPE_DISPLAY_PROFILE:
                itemView = inflater.inflate(R.layout.item_sprint_watchface_paging, viewGroup, false);
                itemHolder = new PagingHolder(itemView);
                break;
            case VIEW_TYPE_DISPLAY_PROFILE_SECTION:
                TextView view = new TextView(viewGroup.getContext());
                itemHolder = new PagingSectionHolder(view);
                break;
        }
        return itemHolder;
    }

    /**
     * Replaces the profile at the position without changing its section or moving it.
     */
    public void setDisplayProfile(int position, DisplayProfile displayProfile) {
        displayProfiles.get(position).displayProfile = displayProfile;
        notifyItemChanged(position);
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Ignores drags on header rows and on the last open page; otherwise hands the holder to the
     * touch helper.
     */
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        DisplayProfileHolder holder = displayProfiles.get(viewHolder.getAdapterPosition());
        if (!canRemove() && holder.section == SECTION_OPEN_PAGE) {
            return;
        } else if (holder.displayProfile == null) {
            return;
        }
        touchHelper.startDrag(viewHolder);
    }

    public interface PaingActionHandler {
        void onAdd(RecyclerView.ViewHolder viewHolder);

        void onRemove(RecyclerView.ViewHolder viewHolder);

        boolean onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * One list entry: a profile with its current group, or a header when the profile is null.
     * append and doMove change the section in place.
     */
    private class DisplayProfileHolder {
        private int section;
        private DisplayProfile displayProfile;

        public DisplayProfileHolder(int section, DisplayProfile displayProfile) {
            this.section = section;
            this.displayProfile = displayProfile;
        }
    }

    static class PagingHolder extends RecyclerView.ViewHolder {
        ItemSprintWatchfacePagingBinding binding;

        public PagingHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    static class PagingSectionHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public PagingSectionHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }
}
