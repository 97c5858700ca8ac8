/*
 * Adapter that fills a grid with one image per entry of a list of drawable resource ids and marks
 * chosen cells with a ring. The marked positions come from the static NewPoslist of
 * emojigamescreen, which is read on each getView, so a change shows only when the grid redraws.
 * getItem returns null and getItemId returns 0, so a click gives its handler only the position.
 */
package boardgame.emojibingo.live.adeptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import boardgame.emojibingo.live.R;
import boardgame.emojibingo.live.emojigamescreen;

import java.util.ArrayList;

public class Emojinumbergrid_adeptor extends BaseAdapter {

    private Context mContext;
    private ArrayList<Integer> emojiimage;

    public Emojinumbergrid_adeptor(Context c, ArrayList<Integer> emojiarray) {

        mContext = c;
        emojiimage = emojiarray;
    }

    @Override
    public int getCount() {
        return emojiimage.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A cell is inflated once; a recycled view is reused and bound again below.
        if (convertView == null) {
            grid = inflater.inflate(R.layout.emojigrid_adeptor, null);
        } else {

            grid = convertView;
        }

        ImageView selecthint = (ImageView) grid
                .findViewById(R.id.selectround);
        ImageView emojiview = (ImageView) grid.findViewById(R.id.emojiview);
        emojiview.setImageResource(emojiimage.get(position));

        // An empty NewPoslist leaves the ring untouched, so a recycled cell keeps whatever
        // visibility it had before.
        if (emojigamescreen.NewPoslist.size() > 0) {

            if (emojigamescreen.NewPoslist.contains(position)) {

                selecthint.setVisibility(View.VISIBLE);

            } else {
                selecthint.setVisibility(View.GONE);
            }
        }

        return grid;
    }
}
