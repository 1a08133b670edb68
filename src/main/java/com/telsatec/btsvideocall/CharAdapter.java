/*
 * Adapts CharActivity's list of Character records to its grid, inflating one character_row per
 * entry with the name, the number and the image. The list reference is stored as given, so the
 * adapter reads the caller's own ArrayList.
 */
package com.telsatec.btsvideocall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

public class CharAdapter extends BaseAdapter {
    ArrayList<Character> characterList;
    Context context;
    private LayoutInflater inflater = null;

    public CharAdapter(Context context, ArrayList<Character> arrayList) {
        this.characterList = arrayList;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.characterList.size();
    }

    /**
     * Returns the position itself rather than the Character. Code that needs the record reads
     * characterList.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new row on each call without using convertView, then fills the three views from
     * characterList.get(pos).
     */
    public View getView(int pos, View convertView, ViewGroup parent) {
        View rowview = inflater.inflate(R.layout.character_row, null);
        Holder holder = new Holder();
        holder.tv = (TextView) rowview.findViewById(R.id.text_row);
        holder.tv2 = (TextView) rowview.findViewById(R.id.text_row2);
        holder.img = (ImageView) rowview.findViewById(R.id.img_row);
        holder.video = (VideoView) rowview.findViewById(R.id.videoview);
        rowview.setTag(holder);
        holder.tv.setText(this.characterList.get(pos).getName());
        holder.tv2.setText(this.characterList.get(pos).getNumber());
        holder.img.setImageResource(this.characterList.get(pos).getImgId());
        return rowview;
    }

    /**
     * Groups the row's child views; getView stores it as the row's tag.
     */
    public class Holder {
        ImageView img;
        TextView tv;
        TextView tv2;
        VideoView video;
    }
}
