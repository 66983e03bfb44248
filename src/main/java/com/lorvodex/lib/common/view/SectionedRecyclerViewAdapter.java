package com.lorvodex.lib.common.view;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implementation of {@link RecyclerView.Adapter} that provides separate headers and footers for each section.
 *
 * @param <H> A {@link RecyclerView.ViewHolder} subclass for the section headers.
 * @param <VH> A {@link RecyclerView.ViewHolder} subclass for the section items.
 * @param <F> A {@link RecyclerView.ViewHolder} subclass for the section footers.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
    VH extends RecyclerView.ViewHolder,
    F extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements PinnedHeaderRecyclerView.SectionHeaderAdapter {

  /**
   * Section index gets 12 bits (0..4095) at bits 16-27; higher section numbers would spill into
   * the type bits and wrap.
   */
  private static final int SECTION_INDEX_MASK = 0xFFF;
  private static final int SECTION_INDEX_SHIFT = 16;
  /**
   * Position within a section gets 16 bits (0..65535); a larger item index would overwrite the
   * section bits.
   */
  private static final int ITEM_POSITION_MASK = 0xFFFF;
  private static final int POSITION_TYPE_MASK = 0xF;
  /**
   * Type sits in the top nibble, so unpacking uses >>> to avoid sign extension when bit 31 is set.
   */
  private static final int POSITION_TYPE_SHIFT = 28;
  private static final int POSITION_TYPE_HEADER = 1;
  private static final int POSITION_TYPE_FOOTER = 2;
  private static final int POSITION_TYPE_ITEM = 4;

  /**
   * Negative so they stay apart from non-negative view types a subclass may return for its items.
   */
  protected static final int TYPE_SECTION_HEADER = -1;
  protected static final int TYPE_SECTION_FOOTER = -2;
  protected static final int TYPE_ITEM = -3;

  public SectionedRecyclerViewAdapter() {
    // Every data change notification rebuilds the position table, so subclasses only need to call
    // the usual notify methods.
    registerAdapterDataObserver(new SectionDataObserver());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (isSectionHeaderViewType(viewType)) {
      return onCreateSectionHeaderViewHolder(parent, viewType);
    } else if (isSectionFooterViewType(viewType)) {
      return onCreateSectionFooterViewHolder(parent, viewType);
    } else {
      return onCreateItemViewHolder(parent, viewType);
    }
  }

  @Override
  public int getItemCount() {
    // Count comes from the packed table, not the sections, so it is zero until setupIndices has
    // run once.
    return (mPackedPositions != null ? mPackedPositions.size() : 0);
  }

  /**
   * returns the count of the sections
   */
  @Override
  public abstract int getSectionCount();

  /**
   * return the item count of given section
   * @param section
   */
  protected abstract int getItemCountForSection(int section);

  /**
   * Returns the adapter position of the given section's header, or of its first row if the
   * section has no header; -1 if the section is not found.
   */
  public int getItemPosition(int section) {
    for (int i = 0; i < getItemCount(); i++) {
      int position = mPackedPositions.get(i);
      int s = unpackSectionIndex(position);
      if (hasHeaderInSection(s)) {
        if (isHeaderType(position) && s == section) return i;
      } else {
        if (s == section) return i;
      }
    }
    return -1;
  }

  @Override
  public int getItemViewType(int position) {
    // getItemViewType can be called before attach, so the table is built lazily here.
    if (mPackedPositions == null) {
      setupIndices();
    }
    int packed = getPackedPosition(position);
    int sectionIndex = unpackSectionIndex(packed);
    int positionInSection = unpackPositionInSection(packed);
    // Header and footer checks go by the packed type, not the view type, so subclasses may return
    // custom view types for them.
    if (isSectionHeaderPosition(position)) {
      return getSectionHeaderViewType(sectionIndex);
    } else if (isSectionFooterPosition(position)) {
      return getSectionFooterViewType(sectionIndex);
    } else {
      return getSectionItemViewType(sectionIndex, positionInSection);
    }
  }

  /**
   * @param position The position of the item.
   * @return The position of the item within the given section.
   */
  public int getPositionInSection(int position) {
    // Throws if no table has been built yet, because mPackedPositions is still null.
    return unpackPositionInSection(mPackedPositions.get(position));
  }

  /**
   * @param position The position of the item.
   * @return The section to which the item at the given position belongs.
   */
  @Override
  public int getSectionForPosition(int position) {
    return unpackSectionIndex(mPackedPositions.get(position));
  }

  protected boolean hasHeaderInSection(int section) {
    return true;
  }

  protected abstract CharSequence getSectionTitle(int section);

  /**
   * Returns the view type of the given section's header.
   * Defaults to {@link #TYPE_SECTION_HEADER}.
   *
   * @param section The section for which a view type should be returned.
   * @return The view type of the section header.
   */
  @Override
  public int getSectionHeaderViewType(int section) {
    return TYPE_SECTION_HEADER;
  }

  protected abstract boolean hasFooterInSection(int section);

  /**
   * Returns the view type of the given section's footer.
   * Defaults to {@link #TYPE_SECTION_FOOTER}.
   *
   * @param section The section for which a view type should be returned.
   * @return The view type of the section footer.
   */
  protected int getSectionFooterViewType(int section) {
    return TYPE_SECTION_FOOTER;
  }

  /**
   * Returns the view type of an item in a section.
   * Defaults to {@link #TYPE_ITEM}.
   *
   * @param section   The section for which a view type should be returned.
   * @param itemIndex The index of the item in given section.
   * @return The view type of the item.
   */
  protected int getSectionItemViewType(int section, int itemIndex) {
    return TYPE_ITEM;
  }

  /**
   * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent an
   * item.
   *
   * @param viewType The view type of the new {@link RecyclerView.ViewHolder}.
   * @return A new ViewHolder that can represent an item of the given type.
   */
  protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

  /**
   * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent a
   * section header.
   *
   * @param viewType The view type of the new {@link RecyclerView.ViewHolder}.
   * @return A new ViewHolder that can represent a section header of the given type.
   */
  protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

  /**
   * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent a
   * section footer.
   *
   * @param viewType The view type of the new {@link RecyclerView.ViewHolder}.
   * @return A new ViewHolder that can represent a section footer of the given type.
   */
  protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

  /**
   * Called by RecyclerView to display the data at the specified position. This method should
   * update the contents of the {@link RecyclerView.ViewHolder} to reflect the item at the given position.
   *
   * @param holder The {@link RecyclerView.ViewHolder} which should be updated to represent the
   *               contents of the item at the given position in the data set.
   * @param section     The section index of the item at the given position.
   * @param relativePosition The position of the item within its section.
   */
  protected abstract void onBindItemViewHolder(VH holder, int section, int relativePosition);

  /**
   * Called by RecyclerView to display the data at the specified position. This method should
   * update the contents of the {@link RecyclerView.ViewHolder} to reflect the header in section at the given
   * position.
   *
   * @param holder   The {@link RecyclerView.ViewHolder} which should be updated to represent the
   *                 contents of the items in section at the given position in the data set.
   * @param section        The section index of the item at the given position.
   */
  protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

  /**
   * Called by RecyclerView to display the data at the specified position. This method should
   * update the contents of the {@link RecyclerView.ViewHolder} to reflect the footer in section at the given
   * position.
   * @param holder   The {@link RecyclerView.ViewHolder} which should be updated to represent the
   *                 contents of the items in section at the given position in the data set.
   * @param section        The section index of the item at the given position.
   */
  protected abstract void onBindSectionFooterViewHolder(F holder, int section);

  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // A missing table yields 0 here, which unpacks as section 0, position 0 with no type bits, and
    // falls through to the item branch.
    int packed = getPackedPosition(position);
    int sectionIndex = unpackSectionIndex(packed);
    int positionInSection = unpackPositionInSection(packed);
    if (isSectionHeaderPosition(position)) {
      onBindSectionHeaderViewHolder((H) holder, sectionIndex);
    } else if (isSectionFooterPosition(position)) {
      onBindSectionFooterViewHolder((F) holder, sectionIndex);
    } else {
      onBindItemViewHolder((VH) holder, sectionIndex, positionInSection);
    }
  }

  protected boolean isSectionHeaderViewType(int viewType) {
    return viewType == TYPE_SECTION_HEADER;
  }

  protected boolean isSectionFooterViewType(int viewType) {
    return viewType == TYPE_SECTION_FOOTER;
  }

  @Override
  public boolean isSectionHeaderPosition(int position) {
    if (mPackedPositions == null) {
      setupIndices();
    }
    return isHeaderType(getPackedPosition(position));
  }

  public boolean isSectionFooterPosition(int position) {
    if (mPackedPositions == null) {
      setupIndices();
    }
    return isFooterType(getPackedPosition(position));
  }

  /**
   * Rows go header, items, footer per section. Example: two sections with 2 and 1 items, headers
   * on, footers off gives header 0, item 0/0, item 0/1, header 1, item 1/0, five rows in all.
   */
  protected void setupIndices() {
    if (mPackedPositions == null) {
      // Reuses one SparseIntArray and clears it, so stale rows never survive a shrink.
      mPackedPositions = new SparseIntArray();
    }
    mPackedPositions.clear();
    int pos = 0;
    for (int s = 0, n = getSectionCount(); s < n; s++) {
      if (hasHeaderInSection(s)) {
        mPackedPositions.put(pos, packIndices(POSITION_TYPE_HEADER, s, 0));
        pos++;
      }

      int itemCount = getItemCountForSection(s);
      for (int i = 0; i < itemCount; i++, pos++) {
        mPackedPositions.put(pos, packIndices(POSITION_TYPE_ITEM, s, i));
      }
      if (hasFooterInSection(s)) {
        mPackedPositions.put(pos, packIndices(POSITION_TYPE_FOOTER, s, 0));
        pos++;
      }
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // Rebuild on attach so the counts are current before the first layout.
    setupIndices();
  }

  private static int unpackSectionIndex(int packed) {
    // Example: packed 0x10020005 unpacks as section 2, position in section 5, type header (1).
    return (packed >>> SECTION_INDEX_SHIFT) & SECTION_INDEX_MASK;
  }

  private static int unpackPositionInSection(int packed) {
    return packed & ITEM_POSITION_MASK;
  }

  private static boolean isFooterType(int packed) {
    return ((packed >>> POSITION_TYPE_SHIFT) & POSITION_TYPE_MASK) == POSITION_TYPE_FOOTER;
  }

  private static boolean isHeaderType(int packed) {
    return ((packed >>> POSITION_TYPE_SHIFT) & POSITION_TYPE_MASK) == POSITION_TYPE_HEADER;
  }

  private SparseIntArray mPackedPositions = null;

  private int getPackedPosition(int position) {
    // Positions missing from the table read as 0, which is neither header nor footer type.
    return mPackedPositions != null ? mPackedPositions.get(position) : 0;
  }

  private class SectionDataObserver extends RecyclerView.AdapterDataObserver {
    @Override
    public void onChanged() {
      // Every change, however narrow, rebuilds the whole table, because inserts shift the
      // positions of all later sections.
      setupIndices();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      setupIndices();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      setupIndices();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      setupIndices();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      setupIndices();
    }
  }

  // Packed layout: bits 28-31 position type, bits 16-27 section index, bits 0-15 position in section.
  private static int packIndices(int positionType, int section, int positionInSection) {
    // Example: packIndices(POSITION_TYPE_ITEM, 3, 7) = 0x40030007.
    return (section << SECTION_INDEX_SHIFT) | (positionType << POSITION_TYPE_SHIFT) | positionInSection;
  }
}
