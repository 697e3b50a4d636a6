/*
 * Shows one page of emoji handed in through newInstance. The array travels through the fragment's
 * arguments Bundle as a Serializable, and onCreateView reads it back into the emojicons field. The
 * adapter and the click listener both index that same field. Positions below the array length are
 * emoji, and the one extra position, equal to the length, is the backspace key, so dispatch only
 * has to compare a position with the length.
 */
package com.fenlatec.sim.ui.main.view.emoji;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.telvivio.swapshop.library.widget.emoji.util.Emojicon;

/**
 * One page of the emoji panel: its emoji in a 7-column grid, with a backspace key in the last
 * cell. Taps go to the host activity's OnEmojiconClickedListener and
 * EmojiconsFragment.OnEmojiconBackspaceClickedListener.
 */
public class EmojiconGridFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreateView; if the two differ, every page comes up
     * with no emoji.
     */
    private static final String ARG_EMOJICONS = "emojicons";
    private static final int COLUMNS = 7;
    /**
     * Label drawn on the backspace cell.
     */
    private static final String BACKSPACE = "\u232B";

    private Emojicon[] emojicons;

    public static EmojiconGridFragment newInstance(Emojicon[] emojicons) {
        EmojiconGridFragment fragment = new EmojiconGridFragment();
        Bundle args = new Bundle();
        // Keeping the array in the arguments rather than only in a field lets the system recreate
        // the fragment with the same emoji, since arguments survive recreation.
        args.putSerializable(ARG_EMOJICONS, emojicons);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // If the arguments are missing or hold a value of another type, an empty array is used
        // instead, so the page shows only the backspace cell at position 0 and never indexes null.
        Object data = args == null ? null : args.getSerializable(ARG_EMOJICONS);
        emojicons = data instanceof Emojicon[] ? (Emojicon[]) data : new Emojicon[0];

        GridView gridView = new GridView(inflater.getContext());
        gridView.setNumColumns(COLUMNS);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setGravity(Gravity.CENTER);
        // Converted once and reused for the row spacing and all four paddings.
        int spacing = dp(4);
        gridView.setVerticalSpacing(spacing);
        gridView.setPadding(spacing, spacing, spacing, spacing);
        gridView.setAdapter(new EmojiAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The activity is looked up on each tap. If it is gone or does not implement the
                // matching listener, the tap does nothing.
                FragmentActivity activity = getActivity();
                // With 20 emoji, positions 0 to 19 send that emoji and position 20 is the
                // backspace key.
                if (position < emojicons.length) {
                    if (activity instanceof OnEmojiconClickedListener) {
                        ((OnEmojiconClickedListener) activity).onEmojiconClicked(emojicons[position]);
                    }
                } else if (activity instanceof EmojiconsFragment.OnEmojiconBackspaceClickedListener) {
                    ((EmojiconsFragment.OnEmojiconBackspaceClickedListener) activity).onEmojiconBackspaceClicked(view);
                }
            }
        });
        return gridView;
    }

    /**
     * Converts dp to px for the current display, and the cast truncates: 6dp at density 1.75 gives
     * 10.5, stored as 10.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class EmojiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The emoji, then the backspace key.
            return emojicons.length + 1;
        }

        @Override
        public Object getItem(int position) {
            // Null at the backspace position, which carries no emoji.
            return position < emojicons.length ? emojicons[position] : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused as they are and only relabelled, so all one-time setup
            // stays inside the null branch.
            TextView cell = (TextView) convertView;
            if (cell == null) {
                cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                // GridView children need AbsListView layout params. Rows are a fixed 48dp tall,
                // and the width is set by the stretched columns.
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
            }
            cell.setText(position < emojicons.length ? emojicons[position].getEmoji() : BACKSPACE);
            return cell;
        }
    }

    /**
     * Implemented by the host activity to receive emoji taps. The fragment finds it through an
     * instanceof check on getActivity(), not through a setter.
     */
    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
