/*
 * Adapter whose cell count comes from one list while each cell's image is taken from a second list
 * at the same position. The image list must therefore hold at least as many entries as the count
 * list. For example, with 25 counted cells and 24 images, position 24 makes get throw
 * IndexOutOfBoundsException.
 */
package boardgame.emojibingo.live.adeptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import boardgame.emojibingo.live.R;

import java.util.ArrayList;

public class Numbergrid_adeptor extends BaseAdapter {

	private Context mContext;
	private ArrayList<Integer> numbergrid;
	private ArrayList<Integer> emojiimage;

	public Numbergrid_adeptor(Context c, ArrayList<Integer> number,
			ArrayList<Integer> emojiarray) {

		mContext = c;
		numbergrid = number;
		emojiimage = emojiarray;
	}

	@Override
	public int getCount() {
		return numbergrid.size();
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

		// Newly inflated and recycled cells alike get the image of their position.
		if (convertView == null) {
			grid = inflater.inflate(R.layout.adeptorlayout, null);

		}
		else 
		{

			grid = convertView;
		}
		ImageView emojiview = (ImageView) grid.findViewById(R.id.emojiview);
		// Binding the image on every call keeps a recycled cell from showing the picture of the
		// position it held before.
		emojiview.setImageResource(emojiimage.get(position));

		return grid;
	}
}
