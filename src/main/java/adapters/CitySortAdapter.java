/*
 * Backs the city list with a list of CitySort entries, inflating item_city_sort rows or reusing
 * recycled ones. Each row shows its city's name, and the letter only on the first row of that
 * letter. A tap hands the row's position, not the city, to the OnItemSelectListener.
 * getSectionForPosition and getPositionForSection map between positions and first letters. The
 * letter header is right only while cities sharing a first letter sit next to each other in the
 * list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnolio.moto.R;
import com.belnolio.moto.model.bo.CitySort;

import java.util.List;

import callback.OnItemSelectListener;

/**
 * The cities of the city picker, in their sort order; the first city of each letter shows the
 * letter above it. A tap hands the row's position to the select listener.
 */
public class CitySortAdapter extends BaseAdapter {
    private final Context context;
    private List<CitySort> list;
    private OnItemSelectListener<Integer> onItemSelectListener;

    public CitySortAdapter(Context context, List<CitySort> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setData(List<CitySort> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener<Integer> onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_city_sort, parent, false);
        CitySort item = list.get(position);
        TextView letterText = view.findViewById(R.id.letter_text);
        TextView nameText = view.findViewById(R.id.name_text);
        // A row is first when its letter's first position is its own; e.g. with letters A, A, B,
        // position 1 maps to 'A', whose first position is 0, so its letter is hidden.
        boolean first = position == getPositionForSection(getSectionForPosition(position));
        letterText.setVisibility(first ? View.VISIBLE : View.GONE);
        letterText.setText(item.getSortLetters());
        nameText.setText(item.getName());
        // The listener field is read at tap time, so a listener set after the rows were bound
        // still gets the tap.
        view.setOnClickListener(v -> {
            if (onItemSelectListener != null) {
                onItemSelectListener.onItemSelected(position);
            }
        });
        return view;
    }

    /** The letter that the city at this position is listed under. */
    public char getSectionForPosition(int position) {
        // The sort letters must not be empty, or charAt(0) throws.
        return list.get(position).getSortLetters().charAt(0);
    }

    /** The position of the first city listed under this letter, or -1 when there is none. */
    public int getPositionForSection(char section) {
        // A linear scan that stops at the first match, so the header check in getView costs up to
        // the index of the letter's first city.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
